/*
 * Wraps the reply for one venue staff user: code and msg for the reply, tdata for the person. Only
 * the nested TdataBean implements Serializable and the wrapper does not, so it is TdataBean that
 * can be passed on as a Serializable.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;

/**
 * A staff user of the venue: name, sex and avatar. The user travels to the profile screen as a
 * Serializable.
 */
public class VenueUserBean {

    /**
     * A String here, unlike the int code of other replies in this package, so compare it with
     * equals, not ==.
     */
    private String code;
    private String msg;
    private TdataBean tdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean implements Serializable {

        private String realname;
        private String sex;
        private String avatarurl;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }
    }
}
