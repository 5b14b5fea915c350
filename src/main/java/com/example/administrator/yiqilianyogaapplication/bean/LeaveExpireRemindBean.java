/*
 * Holds a status code, a message, a token and a list of entries, each entry a flat set of String
 * fields with getters and setters. Neither the outer class nor the nested type carries logic:
 * values stay exactly as set, and a new instance has null references and a code of 0.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class LeaveExpireRemindBean {


    /**
     * code is a primitive int, so an instance whose code was never set reads 0, which cannot be
     * told apart from an explicit 0.
     */
    private int code;
    private String msg;
    private String _token;
    /**
     * tdata is null until set, so callers iterating it must check for null as well as for an empty
     * list. The setter keeps the given list reference and the getter returns it, so later changes
     * to that list show through getTdata.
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
     * Declared static, so entries can be created and held in the list without an outer instance.
     */
    public static class TdataBean {

        private String id;
        private String ven_id;
        private String stype;
        private String user_id;
        private String userinfo;
        private String status;
        private String itime;
        private String urole;
        private String realname;
        private String card_name;
        private String valid_till;
        /**
         * headimg and avatarurl are two separate image fields, and nothing here prefers one or
         * falls back to the other when one is null or empty.
         */
        private String headimg;
        private String avatarurl;
        private String sex;
        /**
         * days, itime, valid_till and end_time are kept as text, so sorting, comparing or doing
         * arithmetic on them needs parsing by the caller.
         */
        private String days;
        private String moblie;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(String userinfo) {
            this.userinfo = userinfo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getItime() {
            return itime;
        }

        public void setItime(String itime) {
            this.itime = itime;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getValid_till() {
            return valid_till;
        }

        public void setValid_till(String valid_till) {
            this.valid_till = valid_till;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        /**
         * moblie keeps its spelling in the field and in both accessors, so a rename must change
         * all three together.
         */
        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
