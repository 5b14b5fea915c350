/*
 * Holds code, msg and one TdataBean with two brand switches, each kept as a string flag.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 品牌设置（brand_getBrandInfo）：通卡预约、教练同步
 */
public class GeneralCardSubscribeBean {

    private int code;
    private String msg;
    private TdataBean tdata;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * "1" 开启通卡预约
         */
        private String is_tongka;
        /**
         * "1" 开启教练同步
         */
        private String is_coach;

        public String getIs_tongka() {
            return is_tongka;
        }

        public void setIs_tongka(String is_tongka) {
            this.is_tongka = is_tongka;
        }

        public String getIs_coach() {
            return is_coach;
        }

        public void setIs_coach(String is_coach) {
            this.is_coach = is_coach;
        }
    }
}
