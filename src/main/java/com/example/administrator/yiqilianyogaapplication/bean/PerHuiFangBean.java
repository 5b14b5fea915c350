/*
 * Holds one record of seven text fields, with a getter and a setter each and no logic. No
 * constructor is declared, so every field stays null until its setter runs, and setters store any
 * value, including null, without checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class PerHuiFangBean {

    private String id;
    private String ven_id;
    private String user_id;
    private String note;
    private String admin_id;
    private String itime;
    private String realname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVen_id() {
        return ven_id;
    }

    public void setVen_id(String ven_id) {
        this.ven_id = ven_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    /**
     * itime is kept as raw text. Sorting records by it with String comparison is lexical, so the
     * order depends on the text format used.
     */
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
