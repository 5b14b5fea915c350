/*
 * Holds one row of a weekly schedule table: a title cell followed by seven day cells, each a plain
 * String that stays null until it is set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 作息时间表的一行：标题列加周一到周日。The field names are the table's column field names.
 */
public class WorkTimeTableBean {

    /**
     * The row's label column. The seven day fields sit beside it in Monday-to-Sunday order.
     */
    private String title;
    /**
     * There is no indexed access, so code that maps a weekday number to a cell has to pick one of
     * the seven getters itself. For example, with Monday as 1, the number 3 maps to
     * getWednesday().
     */
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }
}
