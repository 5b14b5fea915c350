/*
 * Wraps a reply of an int code, a msg and a list of TdataBean rows; each row keeps eight values as
 * Strings, with nothing parsed or checked here.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 课程取消提醒列表（vnremind_getResetCouse）
 */
public class QuXiaoBean {
    /**
     * code is an int here, while msg and every row field are Strings.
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

    /**
     * One cancelled lesson. tuan_type is "1" to "5"; hard is the difficulty as an integer string.
     */
    public static class TdataBean {
        private String course_name;
        /**
         * Because tuan_type is a String, branching on it needs "1".equals(tuan_type), which
         * returns false for null, rather than ==; a switch on a null String throws
         * NullPointerException.
         */
        private String tuan_type;
        /**
         * qx_time, stime and etime stay raw strings; the bean neither parses them nor checks that
         * stime comes before etime.
         */
        private String qx_time;
        private String realname;
        private String stime;
        private String etime;
        private String roomname;
        /**
         * Converting hard needs Integer.parseInt: "3" gives 3, but null, empty or non-digit text
         * throws NumberFormatException.
         */
        private String hard;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getTuan_type() {
            return tuan_type;
        }

        public void setTuan_type(String tuan_type) {
            this.tuan_type = tuan_type;
        }

        public String getQx_time() {
            return qx_time;
        }

        public void setQx_time(String qx_time) {
            this.qx_time = qx_time;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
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
    }
}
