/*
 * Holds the referrer search reply as a code, a message and a list of TdataBean entries, and lets
 * one entry travel between screens inside a Parcel. The entry's Parcel constructor and
 * writeToParcel handle the same seven strings in the same fixed order, and CREATOR uses that
 * constructor to rebuild the entry on the receiving side.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the referrer search: staff, members and visitors matching a name or phone.
 */
public class AppleCardReferralsBean {

    private int code;
    private String msg;
    /**
     * Null until set; getTdata hands back this same list, so changing the returned list changes
     * the bean.
     */
    private List<TdataBean> tdata;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * One referrer. Parcelable: the search screen hands the picked one back as the
     * "cardReferralsBean" extra.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String realname;
        private String moblie;
        private String sex;
        private String urole;
        private String headimg;
        private String avatarurl;

        /**
         * Leaves every field null until the setters fill it in.
         */
        public TdataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; adding a field means adding it at the
         * same position in both, or every later string lands in the wrong field.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            realname = in.readString();
            moblie = in.readString();
            sex = in.readString();
            urole = in.readString();
            headimg = in.readString();
            avatarurl = in.readString();
        }

        /**
         * Parcelable types need this public static CREATOR so the system can rebuild an entry, for
         * example when the picked referrer is read back from an Intent extra.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel in) {
                return new TdataBean(in);
            }

            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Null strings are allowed here: Parcel.writeString records null and readString gives
            // null back.
            parcel.writeString(id);
            parcel.writeString(realname);
            parcel.writeString(moblie);
            parcel.writeString(sex);
            parcel.writeString(urole);
            parcel.writeString(headimg);
            parcel.writeString(avatarurl);
        }
    }
}
