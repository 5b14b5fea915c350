/*
 * Holds the list of today's classes: code and msg describe the reply, and tdata has one TdataBean
 * per class. Each entry is nineteen Strings. They cover the course, coach and room, the date and
 * weekday, and the start and end times, plus further fields such as hard, galleryful, user_num,
 * sign_num, flag, paidui, queue_flag and status. None has a default, so every getter of an entry
 * can return null. Nothing here orders the list, checks that etime follows stime, or relates the
 * fields to one another.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** Reply of index_getTodayYuyue: today's classes. */
public class YuyueBean {
    /**
     * An int, so it is 0 until set and never null, unlike the String fields of each entry.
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

    public static class TdataBean {
        private String id;
        private String course_name;
        private String course_type;
        private String course_img;
        private String coach_name;
        private String roomname;
        private String roomswitch;
        /**
         * sdate and week are separate fields. Nothing here checks that the weekday matches the
         * date.
         */
        private String sdate;
        private String week;
        /**
         * Start and end times are text. Ordering classes by time needs them parsed unless every
         * value shares one fixed-width format, which this type does not enforce.
         */
        private String stime;
        private String etime;
        private String hard;
        /**
         * galleryful, user_num and sign_num are text, so comparing them as Strings misleads: "9"
         * is greater than "10". Parse them to numbers before any check between them.
         */
        private String galleryful;
        private String user_num;
        private String sign_num;
        /**
         * flag, paidui, queue_flag and status are separate Strings, each compared with equals. No
         * field here combines them into one state.
         */
        private String flag;
        private String paidui;
        private String queue_flag;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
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

        public String getRoomswitch() {
            return roomswitch;
        }

        public void setRoomswitch(String roomswitch) {
            this.roomswitch = roomswitch;
        }

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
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

        public String getHard() {
            return hard;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public String getGalleryful() {
            return galleryful;
        }

        public void setGalleryful(String galleryful) {
            this.galleryful = galleryful;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPaidui() {
            return paidui;
        }

        public void setPaidui(String paidui) {
            this.paidui = paidui;
        }

        public String getQueue_flag() {
            return queue_flag;
        }

        public void setQueue_flag(String queue_flag) {
            this.queue_flag = queue_flag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
