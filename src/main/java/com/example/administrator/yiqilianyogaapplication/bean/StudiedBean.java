package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * One course the user has studied: its picture, name, coach, type, media type (mv_type "mp4" a
 * video, else audio) and whether it is ticked for deletion.
 */
public class StudiedBean {

    private String imgUrl;
    private String name;
    private String coach;
    private String type;
    private String mv_type;
    private boolean check;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMv_type() {
        return mv_type;
    }

    public void setMv_type(String mv_type) {
        this.mv_type = mv_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
