/*
 * Holds fourteen string fields for one item, with a getter and a setter for each. It has no
 * Parcelable support, no validation and no derived values. Every field starts null and keeps
 * whatever its setter last stored, including null or an empty string.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class CourseShowBean {

    /**
     * The field is spelled Id with a capital letter while its accessors are getId and setId. Tools
     * that match by field name and tools that match by accessor name therefore see different
     * spellings.
     */
    private String Id;
    private String ven_id;
    private String type_id;
    private String fee;
    private String name;
    private String ltime;
    private String color;
    private String hard;
    private String coach_id;
    private String status;
    private String galleryful;
    /**
     * The descrition spelling is kept in the field and in getDescrition and setDescrition, so
     * callers must use that exact name.
     */
    private String descrition;
    private String realname;
    /**
     * course_img is declared last but its accessors come first in the class; declaration order has
     * no effect on behaviour here.
     */
    private String course_img;

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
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

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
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
}
