package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * One return visit (follow-up) of a member or visitor: the note, when (itime, seconds) and who made
 * it.
 */
public class ReturnVisitBean {

    private String note;
    private String itime;
    private String realname;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
