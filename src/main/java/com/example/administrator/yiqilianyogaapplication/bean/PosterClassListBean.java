/*
 * Wraps a reply of an int code, a msg and a list of poster classes, each holding an id, a name and
 * icon_addr as Strings, with getters and setters only.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 海报分类列表（activity_getPosterClassList）
 */
public class PosterClassListBean {

    /**
     * An int, so a reply without code leaves it at 0.
     */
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
        private String name;
        /**
         * Stored and returned exactly as received; nothing here checks that it is a usable
         * address, and it is null when absent.
         */
        private String icon_addr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_addr() {
            return icon_addr;
        }

        public void setIcon_addr(String icon_addr) {
            this.icon_addr = icon_addr;
        }
    }
}
