/*
 * Maps a reply made of a text code, a msg and a tdata list whose items hold id, title, coverURL
 * and url as strings. The class stores and returns them without checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** A page of the novice guide videos: cover, title and play address of each. */
public class NoviceVideoListBean {

    /**
     * code is a String here, unlike the int code of NoClassBean, so it is compared with equals
     * rather than ==.
     */
    private String code;
    private String msg;
    private List<TdataBean> tdata;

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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String id;
        private String title;
        /**
         * coverURL and url are kept as given; nothing here checks that they are well formed or
         * non-null.
         */
        private String coverURL;
        private String url;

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

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
