/*
 * Holds one screening option: its name, an extend string kept beside it and a choose flag that
 * starts false and changes only through setChoose.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class ScreenBean {

    private String name;
    private String extend;
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
