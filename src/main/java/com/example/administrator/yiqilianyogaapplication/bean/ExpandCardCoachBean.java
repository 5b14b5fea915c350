/*
 * Holds a response envelope (code, msg, _token) with a list of TdataBean rows. Each row pairs a
 * course_id and course_type with a coach's realname, an avatar URL and two counts, ke_count and
 * total. Every row value is a string, so counts such as the sample's 21 and 50 must be parsed
 * before comparison or arithmetic.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class ExpandCardCoachBean {

    /**
     * code : 200
     * msg : 成功
     */

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called, so check it before iterating.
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

    public static class TdataBean {
        /**
         * ke_count : 21
         * course_id : 4
         * avatarurl : null
         * total : 50
         * course_type : 1
         */

        private String ke_count;
        private String course_id;
        /**
         * realname is absent from the sample comment and avatarurl is null there, so either may be
         * null when read.
         */
        private String realname;
        private String avatarurl;
        /**
         * A string field can hold null or empty text, so check for both before calling
         * Integer.parseInt on total or ke_count.
         */
        private String total;
        private String course_type;

        public String getKe_count() {
            return ke_count;
        }

        public void setKe_count(String ke_count) {
            this.ke_count = ke_count;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }
    }
}
