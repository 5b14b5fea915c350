/*
 * Wraps a single TdataBean, not a list, holding twenty fields for one entry. All of them are
 * Strings except flag, an int that reads 0 until setFlag is called. Getters return fields as
 * stored and setters overwrite them without checks. Any parsing, range checking or null handling
 * therefore falls to the code that reads the bean.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/** One timetable entry, as the edit screens load it. */
public class CurriculumDetailBean {
    /**
     * Null until setTdata runs, so a chained getTdata().getX() throws NullPointerException on an
     * unfilled bean.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * course_type and tuan_type are free text, and nothing here limits them to a set of
         * values.
         */
        private String course_type;
        private String tuan_type;
        private String user_num;
        private String status;
        private String course_id;
        private String course_name;
        private String coach_id;
        private String coach_name;
        private String room_id;
        private String roomname;
        private String duration;
        /**
         * user_num, galleryful and min_user are kept as text. Comparing them as Strings goes
         * character by character, so "9" ranks above "10", and any size comparison needs parsing
         * first.
         */
        private String galleryful;
        private String color;
        /**
         * Because this is a primitive, an absent value cannot be told apart from a real 0.
         */
        private int flag;
        private String min_user;
        private String auto_relase_time;
        /**
         * stime and etime are separate, unrelated Strings. Nothing here keeps etime after stime,
         * so a caller that needs that order must check it.
         */
        private String stime;
        private String etime;
        private String week;
        /**
         * smoney, like duration, is text, so arithmetic on either needs parsing, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String smoney;

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getTuan_type() {
            return tuan_type;
        }

        public void setTuan_type(String tuan_type) {
            this.tuan_type = tuan_type;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getGalleryful() {
            return galleryful;
        }

        public void setGalleryful(String galleryful) {
            this.galleryful = galleryful;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getMin_user() {
            return min_user;
        }

        public void setMin_user(String min_user) {
            this.min_user = min_user;
        }

        public String getAuto_relase_time() {
            return auto_relase_time;
        }

        public void setAuto_relase_time(String auto_relase_time) {
            this.auto_relase_time = auto_relase_time;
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

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getSmoney() {
            return smoney;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }
    }
}
