/*
 * Holds one record that joins course values with coach values, as the sample keys show, and offers
 * only plain accessors with no logic. Most values are strings, but fee and headimg are declared as
 * Object, so their runtime type depends on whatever filled them, and callers must test or convert
 * them before use. The class is not Parcelable and has no nested types.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class Course_CoachBean {

    /**
     * Id : 4
     * ven_id : 1
     * type_id : 1
     * fee : 10
     * ltime : 60
     * color : #964b00
     * hard : 100
     * coach_id : 3
     * status : 1
     * galleryful : 78
     * descrition : 喜欢的课程
     * smoney : null
     * admin_id : 3
     * headimg : null
     * avatarurl : null
     * fee_id : 4
     */

    private String Id;
    private String ven_id;
    private String type_id;
    /**
     * Declared as Object rather than String, so the sample's 10 could be held as a number or as
     * text. Check it for null, then convert it to a string before parsing or displaying it.
     */
    private Object fee;
    private String name;
    private String ltime;
    private String color;
    private String hard;
    private String coach_id;
    private String status;
    private String galleryful;
    private String descrition;
    private String realname;
    /**
     * realname, moblie and sex are not in the sample comment, but they are held the same way as
     * the other strings and stay null until set.
     */
    private String moblie;
    /**
     * The sample shows null here. Because the field starts as null, an unset value reads back as
     * null rather than as an empty string.
     */
    private String smoney;
    private String admin_id;
    /**
     * Object like fee, and null in the sample, so check for null before casting it to any type.
     */
    private Object headimg;
    private String avatarurl;
    /**
     * Kept separate from Id. Nothing here ties fee_id to fee or keeps the two consistent.
     */
    private String fee_id;
    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getVen_id() {
        return ven_id;
    }

    public void setVen_id(String ven_id) {
        this.ven_id = ven_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public Object getFee() {
        return fee;
    }

    public void setFee(Object fee) {
        this.fee = fee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHard() {
        return hard;
    }

    public void setHard(String hard) {
        this.hard = hard;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGalleryful() {
        return galleryful;
    }

    public void setGalleryful(String galleryful) {
        this.galleryful = galleryful;
    }

    public String getDescrition() {
        return descrition;
    }

    public void setDescrition(String descrition) {
        this.descrition = descrition;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getSmoney() {
        return smoney;
    }

    public void setSmoney(String smoney) {
        this.smoney = smoney;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public Object getHeadimg() {
        return headimg;
    }

    public void setHeadimg(Object headimg) {
        this.headimg = headimg;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getFee_id() {
        return fee_id;
    }

    public void setFee_id(String fee_id) {
        this.fee_id = fee_id;
    }
}
