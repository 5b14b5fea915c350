/*
 * A plain holder for a card's name and two int codes, type and status, which callers set and read.
 * Both ints start at 0, and what each number means is decided outside this class.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class MemberCardManageBean {

    private String name;
    private int type;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
