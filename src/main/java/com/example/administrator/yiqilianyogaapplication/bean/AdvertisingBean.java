/*
 * Holds the opening ads reply: a code, a message and a list of entries, each with an id, a title,
 * an image address, a jump address and an integer time_long. The entries are Serializable, so one
 * can be put whole into a Bundle or Intent; the outer reply is not Serializable.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of article_getAdList: the opening ads. */
public class AdvertisingBean {
    private int code;
    private String msg;
    /**
     * Null until set; getTdata returns this same list.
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

    public static class TdataBean implements Serializable {
        private String id;
        private String title;
        private String img_url;
        private String jump_url;
        /**
         * Stays 0 when never set.
         */
        private int time_long;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public int getTime_long() {
            return time_long;
        }

        public void setTime_long(int time_long) {
            this.time_long = time_long;
        }
    }
}
