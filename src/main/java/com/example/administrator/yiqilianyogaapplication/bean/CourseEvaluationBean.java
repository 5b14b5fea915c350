/*
 * Carries a list of TdataBean records, each holding seven String values reached only through plain
 * getters and setters. The outer object keeps the list by reference, and callers read or replace
 * it through getTdata and setTdata. Nothing here checks, copies or orders the entries.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** Courses with their evaluation counts. */
public class CourseEvaluationBean {
    /**
     * Null until setTdata runs, and getTdata then returns null, so callers must check before
     * iterating.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Only this nested type is Serializable, so a single record can be serialized on its own, but
     * passing the outer wrapper to ObjectOutputStream throws NotSerializableException.
     */
    public static class TdataBean implements Serializable {
        private String id;
        private String name;
        private String type_id2;
        private String course_img;
        private String ltime;
        private String hard;
        /**
         * Any numeric use of num needs parsing by the caller.
         */
        private String num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType_id2() {
            return type_id2;
        }

        public void setType_id2(String type_id2) {
            this.type_id2 = type_id2;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getHard() {
            return hard;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
