/*
 * Holds one entry of a multiple-choice screening list: a title and a checked flag that starts
 * false.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class ScreeningGeneralMultipleBean {

    private String title;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
