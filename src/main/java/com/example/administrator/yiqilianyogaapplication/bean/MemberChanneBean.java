/*
 * Holds the channel list reply: an int code, msg and channel entries. Each entry has an id and
 * name from the reply, plus two ints, status and itemType. There is no logic beyond getters and
 * setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * The member channels (where members come from): the default ones and the venue's own. status and
 * itemType are kept by the custom channel list for its rows.
 */
public class MemberChanneBean {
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
        private int status;
        /**
         * Both ints start at 0 when the reply leaves them out. A list that reads them for row kind
         * or row state must set them on each entry before it shows the entry.
         */
        private int itemType;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
