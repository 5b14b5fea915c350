/*
 * Holds one leave request as a flat bean of eleven string fields, each with a getter and a setter.
 * It has no nested types, no Parcelable support and no checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * One leave request of a member's card: who asked (user_id, urole "10" a member, "0"/"1" a
 * visitor), the card, the period and the reason. Status 0 is pending, 1 agreed, 2 refused,
 * 3 leave ended.
 */
public class PendingBean {

    /**
     * id is separate from user_id, and both are text.
     */
    private String id;
    private String user_id;
    private String urole;
    private String headimg;
    private String nickname;
    /**
     * sdate and edate are strings. Finding the length of the leave means parsing both, and nothing
     * here checks that sdate comes before edate.
     */
    private String sdate;
    private String edate;
    private String card_name;
    private String card_number;
    private String remark;
    /**
     * status is text, so the codes in the class comment are compared as strings, for example
     * status.equals("0") for a pending request. A null status matches none of them.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUrole() {
        return urole;
    }

    public void setUrole(String urole) {
        this.urole = urole;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
