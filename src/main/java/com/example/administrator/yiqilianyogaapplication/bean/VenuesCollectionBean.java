/*
 * Holds the venue list reply: code, msg and one TdataBean per venue with its id and venuename.
 * Each entry also carries two booleans that the reply does not fill. After parsing both are false,
 * so no row is the all-venues row and none is ticked until code sets them.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 场馆列表（admin_venueList），用于积分清零选择场馆
 */
public class VenuesCollectionBean {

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
        private String venuename;
        /**
         * Local only: the "全部场馆" row and the check state.
         */
        private boolean all;
        /**
         * Held per row, so the set of picked venues is found by walking tdata. No field here keeps
         * a count or a separate selection.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }

        public boolean isAll() {
            return all;
        }

        public void setAll(boolean all) {
            this.all = all;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
