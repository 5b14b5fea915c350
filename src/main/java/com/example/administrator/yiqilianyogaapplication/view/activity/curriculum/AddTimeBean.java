/*
 * Holds one picked class time as plain fields (year, month, start time, weeks, a user count and a
 * timestamp), read and written only through paired getters and setters with no checks or derived
 * values.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

/** One class time picked on the add-timetable screens. */
public class AddTimeBean {
    private String years;
    private String month;
    private String startTime;
    private String weeks;
    private int user_num;
    /**
     * Stored as given; nothing in this class derives it from the string fields, so callers keep
     * the two in step.
     */
    private long timeStamp;

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
