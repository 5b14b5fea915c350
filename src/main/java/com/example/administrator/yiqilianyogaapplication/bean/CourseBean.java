package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Holds one course's id, name and fee as strings, plus a choosed flag that starts false; fee is
 * text and must be parsed before any arithmetic, and nothing here validates any value.
 */
public class CourseBean {

    private String id;
    private String name;
    private String fee;
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
