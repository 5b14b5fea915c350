/*
 * Holds only a tdata list, with no code or msg, where each entry carries a course id, name and
 * ltime as Strings.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The private courses a coach teaches. */
public class PrivateDialogCourseBean {
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private String id;
        private String name;
        /**
         * ltime stays unparsed text; a caller needing a number must parse it and guard against
         * null.
         */
        private String ltime;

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

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }
    }
}
