/*
 * Holds a response whose tdata is a single object made of thirteen lists: twelve string lists
 * named in pairs with _s and _e suffixes, plus a weeks list of integers. The class only stores and
 * returns these lists; it has no Parcelable or serialization code and no method that reads,
 * combines or checks them.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 私教预约时间
 */

public class PrivateWorkTimeBean {

    private int code;
    private String msg;
    private String _token;

    /**
     * A single object rather than a list, null until set.
     */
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * Every field is a list, and every getter returns the stored list itself, not a copy, so
     * sorting or clearing it through a getter changes the bean.
     */
    public static class TdataBean {
        /**
         * Each _e list has a partner _s list declared next to it, but nothing in the class checks
         * that a pair is non-null or of equal length; code that reads index i from both must check
         * both sizes first.
         */
        private List<String> lunch_time_e;
        private List<String> lunch_time_s;
        private List<String> udtime_e;
        private List<String> udtime_s;
        /**
         * Boxed Integer elements: an element may be null, and unboxing it into an int throws
         * NullPointerException.
         */
        private List<Integer> weeks;
        private List<String> otime1_e;
        private List<String> otime1_s;
        private List<String> otime2_e;
        private List<String> otime2_s;
        private List<String> otime3_e;
        private List<String> otime3_s;
        private List<String> supper_time_e;
        private List<String> supper_time_s;

        public List<String> getOtime2_s() {
            return otime2_s;
        }

        public void setOtime2_s(List<String> otime2_s) {
            this.otime2_s = otime2_s;
        }

        public List<String> getOtime2_e() {
            return otime2_e;
        }

        public void setOtime2_e(List<String> otime2_e) {
            this.otime2_e = otime2_e;
        }

        public List<String> getOtime3_s() {
            return otime3_s;
        }

        public void setOtime3_s(List<String> otime3_s) {
            this.otime3_s = otime3_s;
        }

        public List<String> getOtime3_e() {
            return otime3_e;
        }

        public void setOtime3_e(List<String> otime3_e) {
            this.otime3_e = otime3_e;
        }

        public List<String> getOtime1_e() {
            return otime1_e;
        }

        public void setOtime1_e(List<String> otime1_e) {
            this.otime1_e = otime1_e;
        }

        public List<String> getOtime1_s() {
            return otime1_s;
        }

        public void setOtime1_s(List<String> otime1_s) {
            this.otime1_s = otime1_s;
        }

        public List<Integer> getWeeks() {
            return weeks;
        }

        public void setWeeks(List<Integer> weeks) {
            this.weeks = weeks;
        }

        public List<String> getUdtime_s() {
            return udtime_s;
        }

        public void setUdtime_s(List<String> udtime_s) {
            this.udtime_s = udtime_s;
        }

        public List<String> getUdtime_e() {
            return udtime_e;
        }

        public void setUdtime_e(List<String> udtime_e) {
            this.udtime_e = udtime_e;
        }

        public List<String> getLunch_time_s() {
            return lunch_time_s;
        }

        public void setLunch_time_s(List<String> lunch_time_s) {
            this.lunch_time_s = lunch_time_s;
        }

        public List<String> getLunch_time_e() {
            return lunch_time_e;
        }

        public void setLunch_time_e(List<String> lunch_time_e) {
            this.lunch_time_e = lunch_time_e;
        }

        public List<String> getSupper_time_s() {
            return supper_time_s;
        }

        public void setSupper_time_s(List<String> supper_time_s) {
            this.supper_time_s = supper_time_s;
        }

        public List<String> getSupper_time_e() {
            return supper_time_e;
        }

        public void setSupper_time_e(List<String> supper_time_e) {
            this.supper_time_e = supper_time_e;
        }
    }
}
