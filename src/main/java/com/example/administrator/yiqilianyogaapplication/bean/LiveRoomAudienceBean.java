/*
 * Holds a live room's audience list under tdata, one entry per viewer with headimg, is_shutup,
 * realname and uid. Every field is kept as the text received, and the class only stores and
 * returns values.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class LiveRoomAudienceBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String headimg;
        /**
         * Kept as a String and never checked or converted here, so the values it can take come
         * only from the reply. Compare it as text.
         */
        private String is_shutup;
        private String realname;
        private String uid;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getIs_shutup() {
            return is_shutup;
        }

        public void setIs_shutup(String is_shutup) {
            this.is_shutup = is_shutup;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
