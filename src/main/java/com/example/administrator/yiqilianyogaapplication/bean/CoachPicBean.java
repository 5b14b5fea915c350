package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Wraps tdata, a list of pictures that each have an id, a picture URL and a choosed flag; choosed
 * starts false and is separate for each entry, so keeping only one picture chosen falls to the
 * caller, and tdata stays null until it is set.
 */
public class CoachPicBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String id;
        private String picurl;
        private boolean choosed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
