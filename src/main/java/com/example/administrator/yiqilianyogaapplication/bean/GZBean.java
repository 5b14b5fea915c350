/*
 * Holds code, msg and one TdataBean with the brand's logo and bname as strings; both are read and
 * written directly, with no defaults, so either may be null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 馆主品牌信息（venue_brandLogoUrl）
 */
public class GZBean {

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

    /**
     * Null when tdata was never set; check it before calling getLogo or getBname.
     */
    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private String logo;
        private String bname;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }
    }
}
