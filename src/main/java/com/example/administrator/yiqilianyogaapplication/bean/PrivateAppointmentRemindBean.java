/*
 * Flat record of nine String fields with getters and setters. Unlike the reply wrappers it has no
 * code, msg or tdata, and nothing is parsed, so every value stays as text and unset ones are null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * One row of the private-lesson booking reminders (vnremind_getYueKeMyRemindList).
 * The reply's tdata is a list of these.
 */
public class PrivateAppointmentRemindBean {
    private String user_id;
    private String realname;
    private String headimg;
    private String urole;
    /**
     * ystatus and status are two separate fields; nothing here maps one to the other, so each must
     * be read on its own.
     */
    private String ystatus;
    private String course_name;
    /**
     * ytime and stime are kept as raw strings; any date handling or comparison is left to the
     * reader.
     */
    private String ytime;
    private String status;
    private String stime;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUrole() {
        return urole;
    }

    public void setUrole(String urole) {
        this.urole = urole;
    }

    public String getYstatus() {
        return ystatus;
    }

    public void setYstatus(String ystatus) {
        this.ystatus = ystatus;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getYtime() {
        return ytime;
    }

    public void setYtime(String ytime) {
        this.ytime = ytime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }
}
