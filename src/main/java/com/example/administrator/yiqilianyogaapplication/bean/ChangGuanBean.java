/*
 * Carries one venue's details as independent string properties with plain getters and setters:
 * names, contact people, phone numbers, address parts, a description and a QR code address. No
 * value is parsed, checked or derived from another, and each field stays null until it is set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 场馆信息（venue info: the reply's tdata）
 */
public class ChangGuanBean {

    private String venuename;
    private String contacts;
    private String headquarters;
    /**
     * moblie and contacts_tel are two separate phone strings kept unformatted; moblie keeps its
     * spelling because its accessors getMoblie and setMoblie follow it, and callers use those
     * names.
     */
    private String moblie;
    private String contacts_tel;
    /**
     * pname, cname and tname sit beside province, city and county as separate fields; neither
     * group is filled from the other here, so each must be set on its own.
     */
    private String pname;
    private String cname;
    private String tname;
    private String address;
    /**
     * descrption keeps this spelling, and its accessors getDescrption and setDescrption follow it.
     */
    private String descrption;
    private String province;
    private String city;
    private String county;
    /**
     * qrcodeaddress is stored as given, with no check of its form.
     */
    private String qrcodeaddress;

    public String getVenuename() {
        return venuename;
    }

    public void setVenuename(String venuename) {
        this.venuename = venuename;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getHeadquarters() {
        return headquarters;
    }

    public void setHeadquarters(String headquarters) {
        this.headquarters = headquarters;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getContacts_tel() {
        return contacts_tel;
    }

    public void setContacts_tel(String contacts_tel) {
        this.contacts_tel = contacts_tel;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getQrcodeaddress() {
        return qrcodeaddress;
    }

    public void setQrcodeaddress(String qrcodeaddress) {
        this.qrcodeaddress = qrcodeaddress;
    }
}
