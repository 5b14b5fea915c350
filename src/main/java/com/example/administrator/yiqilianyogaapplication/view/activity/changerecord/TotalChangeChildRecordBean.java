/*
 * A plain mutable holder of twenty string values, each with a getter and a setter that read or
 * replace that one field and nothing else. Every field starts as null and the class enforces no
 * rule between fields, so an instance carries only what was set on it and everything else stays
 * null. There is no constructor logic, validation, equality or copying.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changerecord;

/**
 * One detail row under a change record. ChangeFragment fills the fields that the record's type
 * needs.
 */
public class TotalChangeChildRecordBean {

    private String id;
    private String card_id;
    private String type_id;
    /**
     * days, delay, money and balance are kept as text like every other field, so no parsing or
     * range check happens here; code that does arithmetic with them must parse them itself and
     * cope with null or non-numeric values.
     */
    private String days;
    private String type_name;
    private String optime;
    private String opuser;
    private String note;
    private String changelog;
    private String delay;
    private String kaHao;
    private String kaiKaShiJian;
    /**
     * Unlike its neighbours this field name begins with a capital letter, while its accessors are
     * getYouXiaoQi and setYouXiaoQi; anything that maps values by field name has to use this exact
     * spelling.
     */
    private String YouXiaoQi;
    /**
     * yuE and balance are two independent fields; setting one leaves the other unchanged.
     */
    private String yuE;
    private String balance;
    private String card_name;
    private String card_type;
    private String realname;
    private String money;
    private String stype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public String getOpuser() {
        return opuser;
    }

    public void setOpuser(String opuser) {
        this.opuser = opuser;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getKaHao() {
        return kaHao;
    }

    public void setKaHao(String kaHao) {
        this.kaHao = kaHao;
    }

    public String getKaiKaShiJian() {
        return kaiKaShiJian;
    }

    public void setKaiKaShiJian(String kaiKaShiJian) {
        this.kaiKaShiJian = kaiKaShiJian;
    }

    public String getYouXiaoQi() {
        return YouXiaoQi;
    }

    public void setYouXiaoQi(String YouXiaoQi) {
        this.YouXiaoQi = YouXiaoQi;
    }

    public String getYuE() {
        return yuE;
    }

    public void setYuE(String yuE) {
        this.yuE = yuE;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStype() {
        return stype;
    }

    /**
     * Like every setter here it stores the reference as given, null included, with no trimming or
     * check.
     */
    public void setStype(String stype) {
        this.stype = stype;
    }
}
