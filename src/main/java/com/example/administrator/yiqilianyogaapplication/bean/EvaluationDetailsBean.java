/*
 * Holds a list of evaluation entries in tdata, each a TdataBean of plain strings. Unlike several
 * sibling replies it has no code or msg field, so success cannot be read from this object. Every
 * accessor reads or writes its field directly, with no parsing.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class EvaluationDetailsBean {

    private List<TdataBean> tdata;

    /**
     * Returns the stored list itself, or null when tdata was never set, so guard before iterating.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String coachname;
        private String etime;
        /**
         * Kept as text; parse it before comparing or averaging, and expect parsing a null or
         * non-numeric value to throw.
         */
        private String grade;
        private String headimg;
        private String itime;
        private String msg;
        private String realname;
        private String sex;
        private String stime;

        public String getCoachname() {
            return coachname;
        }

        public void setCoachname(String coachname) {
            this.coachname = coachname;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getItime() {
            return itime;
        }

        public void setItime(String itime) {
            this.itime = itime;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }
}
