/*
 * Wraps a list of TdataBean entries, each with nine String fields, plain accessors and no checks.
 * The list is stored and returned by reference, so changes made through getTdata affect the bean.
 * The list stays null until setTdata is called.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** A page of timetable entries for one day. */
public class CurriculumTableBean {
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Unlike CourseManagementBean's records, this type is neither Serializable nor Parcelable, so
     * an instance cannot be put in an Intent extra as it stands.
     */
    public static class TdataBean {
        private String id;
        /**
         * status is text, so a check against it must use equals, not ==.
         */
        private String status;
        private String course_img;
        private String course_name;
        private String coach_name;
        private String roomname;
        private String hard;
        /**
         * stime and etime are independent Strings, and sorting entries by them as Strings compares
         * character by character, not numerically.
         */
        private String stime;
        private String etime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getHard() {
            return hard;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }
}
