/*
 * Holds a single TdataBean in tdata rather than a list, next to code and msg; its three values are
 * strings with no parsing or checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Reply with a card's current leave: its first and last day and its length in days.
 */
public class ExtendedLeaveBean {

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

    /**
     * Null when tdata was never set, so check it before reading the dates.
     */
    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String stime;
        private String etime;
        /**
         * Text, e.g. "7"; convert with Integer.parseInt before arithmetic, which throws on null or
         * empty text.
         */
        private String days;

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

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }
}
