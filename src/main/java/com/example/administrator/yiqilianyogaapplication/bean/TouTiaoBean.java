/*
 * Holds a page of headline articles: a code, a message and a list of TdataBean entries, each with
 * an id, title, name, top picture, publish time and detail link. All entry values are Strings kept
 * exactly as set, with no parsing or checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** A page of headlines. */
public class TouTiaoBean {
    private int code;
    private String msg;
    /**
     * Null when never set, and may also be an empty list; callers must handle both before
     * iterating.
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

    public static class TdataBean {
        private String id;
        private String title;
        private String name;
        private String pictop;
        /**
         * Kept as text, so any date formatting or sorting by time has to parse it first.
         */
        private String pubtime;
        /**
         * Stored as given; nothing here checks that it is a usable link before a caller opens it.
         */
        private String detail_url;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPictop() {
            return pictop;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public String getPubtime() {
            return pubtime;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
