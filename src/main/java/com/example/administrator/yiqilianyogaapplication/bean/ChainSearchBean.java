/*
 * Holds an envelope of an int code, a message, a token and a list of TdataBean entries. Each entry
 * has six string fields with plain getters and setters. No value is computed or checked. Neither
 * class is Parcelable, so unlike the sibling beans these objects cannot be written to a Parcel.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class ChainSearchBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called; nothing here substitutes an empty list.
     */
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Every field starts null, and each accessor reads or writes one field with no conversion.
     */
    public static class TdataBean {

        private String realname;
        /**
         * The field and its accessors keep the spelling moblie, so any code reading this value
         * must use getMoblie and setMoblie.
         */
        private String moblie;
        private String urole;
        private String venuename;
        private String ven_id;
        private String user_id;

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }
    }
}
