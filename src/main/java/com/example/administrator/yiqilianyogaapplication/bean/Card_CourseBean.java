package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;

/**
 * One card-course link: the card type, the course and the points (price) the course costs on that
 * card. Serializable: a list of them travels as the "List" extra.
 */
public class Card_CourseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cardtype_id;
    private String course_id;
    private String piont;

    public String getCardtype_id() {
        return cardtype_id;
    }

    public void setCardtype_id(String cardtype_id) {
        this.cardtype_id = cardtype_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPiont() {
        return piont;
    }

    public void setPiont(String piont) {
        this.piont = piont;
    }
}
