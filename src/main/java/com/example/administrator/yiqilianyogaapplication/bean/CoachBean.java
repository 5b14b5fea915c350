package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Holds one coach's id, name, avatar URL and sex as strings, plus three independent boolean flags:
 * choose, checked and first. The flags start false, and nothing in the class links them, so
 * setting one never clears another. Any exclusivity a list needs, such as a single chosen coach,
 * must be kept by the code that calls the setters.
 */
public class CoachBean {

    private String admin_id;
    private String realname;
    private String avatarurl;
    private String sex;
    private boolean choose;
    private boolean checked;
    private boolean first;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
