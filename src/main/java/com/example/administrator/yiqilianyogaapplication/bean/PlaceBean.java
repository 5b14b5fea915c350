/*
 * Wraps a reply of an int code, a msg and a list of places, each an id, code and name kept as
 * Strings; code defaults to 0 and the rest to null when absent.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 省市区列表（brand_provinceCityCountyList）
 */
public class PlaceBean {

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
        private String id;
        /**
         * This code is a String and belongs to one place; it is separate from the outer int code
         * of the reply.
         */
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
