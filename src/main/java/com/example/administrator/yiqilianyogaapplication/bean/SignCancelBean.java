/*
 * Holds a list of check-in records under a status code and message, one TdataBean per record with
 * user, course, venue, card and time fields. All record fields are strings stored without parsing,
 * and the list itself is null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 签到记录（brand_getCourseRecordList）
 */
public class SignCancelBean {

    private int code;
    private String msg;
    /**
     * A list rather than a single object, so callers handle both a null list and an empty one.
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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private String id;
        private String user_id;
        /**
         * "10" 学员，"0"/"1" 会员
         */
        private String urole;
        private String headimg;
        private String realname;
        private String course_name;
        private String venuename;
        private String cardname;
        /**
         * stime is raw text; any formatting or sorting by time is left to the caller.
         */
        private String stime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }
}
