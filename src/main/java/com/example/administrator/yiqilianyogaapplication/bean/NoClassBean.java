/*
 * Holds a reply envelope: an int code, a text msg and a tdata list of TdataBean members with eight
 * string fields each. Nothing here checks code. tdata stays null until set, so a caller iterating
 * it must allow for null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 多天未上课的会员列表（vnremind_getNosign）
 */
public class NoClassBean {
    /**
     * code is an int here, while NoviceVideoListBean keeps its code as a String, so a check
     * written against one does not carry over to the other.
     */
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

    /**
     * One member who has not attended for some days; userinfo is the line shown for it.
     */
    public static class TdataBean {
        private String user_id;
        private String realname;
        private String moblie;
        private String headimg;
        private String urole;
        /**
         * status and urole are strings, so they are compared as text with equals, not with ==.
         */
        private String status;
        private String uc_realname;
        /**
         * userinfo is a field of its own, not built from realname or any other field, so setting
         * realname leaves it unchanged.
         */
        private String userinfo;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUc_realname() {
            return uc_realname;
        }

        public void setUc_realname(String uc_realname) {
            this.uc_realname = uc_realname;
        }

        public String getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(String userinfo) {
            this.userinfo = userinfo;
        }
    }
}
