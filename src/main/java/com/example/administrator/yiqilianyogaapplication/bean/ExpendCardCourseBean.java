/*
 * Carries the per-course card-usage reply: code, msg and a tdata list with one TdataBean per
 * course. Its counts arrive as strings, so any sum or sort is done by the caller after parsing.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 耗卡统计-按课程（tongji_haokaCount）
 */
public class ExpendCardCourseBean {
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

    /**
     * Lessons held and people served for one course.
     */
    public static class TdataBean {
        private String course_name;
        /**
         * Text, not a number: adding "3" and "12" with + gives "312", so parse both to int first
         * to get 15.
         */
        private String course_num;
        private String user_num;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_num() {
            return course_num;
        }

        public void setCourse_num(String course_num) {
            this.course_num = course_num;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }
    }
}
