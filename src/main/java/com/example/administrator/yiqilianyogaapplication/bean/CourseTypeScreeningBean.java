/*
 * Pairs a name String with a choose flag that starts false; both are set and read only through the
 * plain accessors, with no checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class CourseTypeScreeningBean {

    private String name;
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
