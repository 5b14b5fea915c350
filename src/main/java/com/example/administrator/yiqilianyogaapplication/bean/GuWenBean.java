/*
 * Holds code, msg and a tdata list of consultants, each an admin_id and realname string read and
 * written directly.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply with the venue's consultants; an empty admin_id stands for "no consultant".
 */
public class GuWenBean {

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

    /**
     * Returns the list itself, not a copy, or null when never set.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        /**
         * Test for the empty id with TextUtils.isEmpty, or a null check before isEmpty(), since
         * calling isEmpty() on a null id throws.
         */
        private String admin_id;
        private String realname;

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
