/*
 * Holds the home banner reply: a code, a message and a list of pictures, each with an id, a title,
 * a picture address and a jump address. Only the entries are Serializable, so one picture can be
 * passed on whole.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of article_scrolPic: the home banner's pictures. */
public class BannerBean {
    private int code;
    private String msg;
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
        /**
         * The picture address is under url here, where AdvertisingBean calls it img_url, so code
         * shared between the two must pick the right getter.
         */
        private String url;
        /**
         * Null until set; check it before following a tap.
         */
        private String jump_url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }
}
