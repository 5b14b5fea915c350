/*
 * Plain holder for one card-use record: course name, venue, card type, amount consumed, status,
 * start time and a group type, each stored as a String behind a getter and setter with no checks
 * or conversions, so any field never set reads back as null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/** One class that a card was used for. */
public class StudyRecordBean {
    private String course_name;
    private String venuename;
    private String card_type;
    /**
     * Kept as text, so a caller that sums or compares amounts has to parse it first and handle a
     * null or non-numeric value itself.
     */
    private String consume;
    private String status;
    private String stime;
    private String tuan_type;

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getVenuename() {
        return venuename;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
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

    public String getTuan_type() {
        return tuan_type;
    }

    public void setTuan_type(String tuan_type) {
        this.tuan_type = tuan_type;
    }
}
