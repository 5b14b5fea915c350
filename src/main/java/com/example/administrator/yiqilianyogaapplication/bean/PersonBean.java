/*
 * Carries one profile as eighteen String fields behind plain getters and setters, and implements
 * Parcelable so it can ride in an Intent. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must change together. No field is parsed or checked: numeric-looking values such as height
 * or credit stay text, and any field never set stays null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member's or visitor's profile (tdata of the profile replies). Parcelable: the detail screens
 * hand it to the edit screens as the "editBean" extra.
 */
public class PersonBean implements Parcelable {

    private String id;
    private String user_id;
    private String realname;
    private String moblie;
    private String sex;
    private String headimg;
    private String birthday;
    private String height;
    private String credit;
    private String chanel;
    private String chanel_name;
    private String consoler;
    private String user_consoler;
    private String admin_id;
    private String isexp;
    private String jointime;
    private String notice;
    private String remark;

    /**
     * Leaves every field null; code that builds a profile by hand fills it through the setters
     * afterwards.
     */
    public PersonBean() {
    }

    /**
     * Parcel strings carry no keys, only position, so this read order must match writeToParcel
     * line for line. Inserting a field after sex in only one of the two places would put the
     * headimg text into birthday and shift every later field. A null that was written comes back
     * as null.
     */
    protected PersonBean(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        realname = in.readString();
        moblie = in.readString();
        sex = in.readString();
        headimg = in.readString();
        birthday = in.readString();
        height = in.readString();
        credit = in.readString();
        chanel = in.readString();
        chanel_name = in.readString();
        consoler = in.readString();
        user_consoler = in.readString();
        admin_id = in.readString();
        isexp = in.readString();
        jointime = in.readString();
        notice = in.readString();
        remark = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the bean from
     * a Parcel, so it must keep that name; createFromParcel just hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel in) {
            return new PersonBean(in);
        }

        // newArray returns an array of nulls of the requested size, for unparcelling arrays of
        // profiles.
        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Returned exactly as set or unparcelled, with no formatting applied; it is null when neither
     * the reply nor a caller gave a value.
     */
    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public String getChanel_name() {
        return chanel_name;
    }

    public void setChanel_name(String chanel_name) {
        this.chanel_name = chanel_name;
    }

    public String getConsoler() {
        return consoler;
    }

    public void setConsoler(String consoler) {
        this.consoler = consoler;
    }

    public String getUser_consoler() {
        return user_consoler;
    }

    public void setUser_consoler(String user_consoler) {
        this.user_consoler = user_consoler;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getIsexp() {
        return isexp;
    }

    public void setIsexp(String isexp) {
        this.isexp = isexp;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Zero because the bean holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; each of the eighteen fields is written once, nulls
     * included, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(user_id);
        parcel.writeString(realname);
        parcel.writeString(moblie);
        parcel.writeString(sex);
        parcel.writeString(headimg);
        parcel.writeString(birthday);
        parcel.writeString(height);
        parcel.writeString(credit);
        parcel.writeString(chanel);
        parcel.writeString(chanel_name);
        parcel.writeString(consoler);
        parcel.writeString(user_consoler);
        parcel.writeString(admin_id);
        parcel.writeString(isexp);
        parcel.writeString(jointime);
        parcel.writeString(notice);
        parcel.writeString(remark);
    }
}
