/*
 * Holds code, msg and a tdata list of setting rows, with both members of each row kept as strings.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 积分设置（user_creditList）: one code_name/vall pair per setting.
 */
public class IntegralDetalisBean {
    private int code;
    private String msg;
    private List<TdataBean> tdata;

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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * The list has no index by code_name, so finding one setting means scanning tdata with
         * equals; nothing here stops two rows sharing a code_name.
         */
        private String code_name;
        /**
         * Text; parse it before any numeric use.
         */
        private String vall;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public String getVall() {
            return vall;
        }

        public void setVall(String vall) {
            this.vall = vall;
        }
    }
}
