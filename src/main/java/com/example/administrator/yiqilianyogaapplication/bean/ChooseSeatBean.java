/*
 * Holds one seat's title, an int state and a checked flag, each read and set through plain
 * accessors that do no checking.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class ChooseSeatBean {

    private String title;
    private int state;
    /**
     * Starts false, and state starts at 0, until a setter is called.
     */
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
