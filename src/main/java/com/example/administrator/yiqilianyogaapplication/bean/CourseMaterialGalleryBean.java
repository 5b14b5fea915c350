/*
 * Holds an int code, a message and a list of TdataBean entries that each carry a single url
 * String. code defaults to 0 and the other fields default to null until they are set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply with the stock course pictures to choose from.
 */
public class CourseMaterialGalleryBean {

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

    public static class TdataBean {

        /**
         * This is the entry's only field, and nothing checks its form.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
