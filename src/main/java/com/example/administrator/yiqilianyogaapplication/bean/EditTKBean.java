/*
 * Holds an int code, a msg String and one TdataBean that groups three parts: a list of VenueBean
 * (id and venuename), a list of CourseBean (course_id and piont) and a single ListBean with three
 * String settings. All values are Strings except code. Every accessor passes values through
 * without checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** Reply of brand_cardTList: an all-venue card's venues, courses and settings. */
public class EditTKBean {
    private int code;
    private String msg;
    private TdataBean tdata;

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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * venue and course are independent lists, and nothing here links a course to a venue or
         * keeps their sizes equal.
         */
        private List<VenueBean> venue;
        /**
         * Each CourseBean pairs a course_id with its own piont. A course repeated in the list can
         * therefore carry two different piont values, and nothing here removes duplicates.
         */
        private List<CourseBean> course;
        /**
         * Despite its name, list holds one ListBean object rather than a List.
         */
        private ListBean list;

        public List<VenueBean> getVenue() {
            return venue;
        }

        public void setVenue(List<VenueBean> venue) {
            this.venue = venue;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class VenueBean {
            private String id;
            private String venuename;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVenuename() {
                return venuename;
            }

            public void setVenuename(String venuename) {
                this.venuename = venuename;
            }
        }

        public static class CourseBean {
            private String course_id;
            /**
             * Kept as text, so numeric use needs parsing, which throws NumberFormatException on
             * null or non-numeric text.
             */
            private String piont;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getPiont() {
                return piont;
            }

            public void setPiont(String piont) {
                this.piont = piont;
            }
        }

        public static class ListBean {
            private String credit;
            /**
             * is_send and is_hide are Strings, not booleans, so a caller testing them must compare
             * text with equals.
             */
            private String is_send;
            private String is_hide;

            public String getCredit() {
                return credit;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public String getIs_send() {
                return is_send;
            }

            public void setIs_send(String is_send) {
                this.is_send = is_send;
            }

            public String getIs_hide() {
                return is_hide;
            }

            public void setIs_hide(String is_hide) {
                this.is_hide = is_hide;
            }
        }
    }
}
