package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;

/**
 * One banner of the WeChat home page: its picture url and the page it links to (wxaddr "0" none,
 * "1" to "7" the timetable, album and activity lists). Passed to the edit screen as a
 * Serializable.
 */
public class WeiBannerBean implements Serializable {

    private String id;
    private String url;
    private String wxaddr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWxaddr() {
        return wxaddr;
    }

    public void setWxaddr(String wxaddr) {
        this.wxaddr = wxaddr;
    }
}
