/*
 * Holds only a tdata list, without code or msg, where each entry is a person with seven String
 * fields behind getters and setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Unlike the reply wrappers in this package, this class has no code field, so a failed reply
 * cannot be detected from it.
 */
public class ReferralsPeopleBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String avatarurl;
        private String id;
        /**
         * istk and istk_name sit side by side, but nothing here derives one from the other, so
         * setting one does not update the other.
         */
        private String istk;
        private String istk_name;
        private String moblie;
        /**
         * qrcode is held as the text received; nothing here renders or checks it.
         */
        private String qrcode;
        private String realname;

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIstk() {
            return istk;
        }

        public void setIstk(String istk) {
            this.istk = istk;
        }

        public String getIstk_name() {
            return istk_name;
        }

        public void setIstk_name(String istk_name) {
            this.istk_name = istk_name;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
