package com.example.administrator.yiqilianyogaapplication.bean;

/** One time slot of a coach's day and its state ("0" free). */
public class TimeStateBean {
    private String time;
    private String state;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
