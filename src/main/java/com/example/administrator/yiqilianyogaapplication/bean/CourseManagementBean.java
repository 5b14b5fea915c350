/*
 * Carries a list of TdataBean records, each mixing String values with an int coach_num and a
 * boolean choose. The String fields start as null, and the int and boolean start at 0 and false
 * until a setter changes them. The list is held by reference, so edits made through getTdata
 * change the bean itself.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class CourseManagementBean {

    /**
     * setTdata keeps the caller's list object rather than a copy, so later changes to that list
     * show through getTdata.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * This type is Serializable with no serialVersionUID, so the runtime derives one from the
     * class shape. Adding, removing or retyping a field changes that value and stops older
     * serialized records from being read back.
     */
    public static class TdataBean implements Serializable {

        private String coach_id;
        private int coach_num;
        private String color;
        private String course_img;
        private String fee;
        private String galleryful;
        private String hard;
        private String id;
        private String ltime;
        private String name;
        private String realname;
        /**
         * This flag is not marked transient, so its state is serialized with the other fields and
         * travels with the record.
         */
        private boolean choose;

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public int getCoach_num() {
            return coach_num;
        }

        public void setCoach_num(int coach_num) {
            this.coach_num = coach_num;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getGalleryful() {
            return galleryful;
        }

        public void setGalleryful(String galleryful) {
            this.galleryful = galleryful;
        }

        public String getHard() {
            return hard;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
