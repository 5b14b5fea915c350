/*
 * Holds one card's data as plain string properties, each with a getter and a setter. Nothing is
 * parsed, checked or derived, so each value stays null until its setter is called and is returned
 * exactly as it was set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class CardBean {

    private String id;
    private String card_name;
    private String card_class;
    private String card_type;
    /**
     * is_day is a flag held as a String rather than a boolean, as are is_send and is_hide, so
     * callers must compare them as text and allow for null.
     */
    private String is_day;
    /**
     * card_expiry, price, card_amount, credit and fee hold numbers as text, and this class does no
     * conversion; code that computes with them must parse them first and handle null or
     * non-numeric input.
     */
    private String card_expiry;
    private String price;
    private String card_amount;
    private String credit;
    private String is_send;
    private String is_hide;
    /**
     * cardimg_url is stored as given, since the setter checks nothing.
     */
    private String cardimg_url;
    private String fee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_class() {
        return card_class;
    }

    public void setCard_class(String card_class) {
        this.card_class = card_class;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getIs_day() {
        return is_day;
    }

    public void setIs_day(String is_day) {
        this.is_day = is_day;
    }

    public String getCard_expiry() {
        return card_expiry;
    }

    public void setCard_expiry(String card_expiry) {
        this.card_expiry = card_expiry;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(String card_amount) {
        this.card_amount = card_amount;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getCardimg_url() {
        return cardimg_url;
    }

    public void setCardimg_url(String cardimg_url) {
        this.cardimg_url = cardimg_url;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
