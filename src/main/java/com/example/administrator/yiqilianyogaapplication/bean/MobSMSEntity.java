package com.example.administrator.yiqilianyogaapplication.bean;

/** The error that the SMS SDK reports as JSON: status, detail and description. */
public class MobSMSEntity {
    private int status;
    private String detail;
    private String description;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
