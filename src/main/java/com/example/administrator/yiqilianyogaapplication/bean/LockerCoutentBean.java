/*
 * Carries one reply with code, msg and a list of locker entries. Each entry has an id, the group
 * it belongs to, a name, a status and the holder fields. There are only getters and setters, and
 * any field the reply leaves out stays null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * The lockers of one area. Status "1" is a free locker; a rented one carries its holder's
 * user_id, realname and phone.
 */
public class LockerCoutentBean {

    /**
     * code is a String here, while several other replies in this package use an int code. Compare
     * it as text, for example "200".equals(getCode()), and not with ==.
     */
    private String code;
    private String msg;
    private List<TdataBean> tdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        private String id;
        /**
         * Links the locker to the group, or area, it belongs to. It is text and is not checked
         * against anything here.
         */
        private String group_id;
        private String name;
        private String status;
        /**
         * Read these holder fields only for a rented locker. Where the reply leaves them out, they
         * read as null, so check them before showing them.
         */
        private String user_id;
        private String realname;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
