/*
 * Holds a venue list reply: a code, a message and Serializable venue entries. Each entry mixes
 * reply values (ids, names, extend, status and headquarters) with three booleans, checked, choose
 * and first. The booleans start false and change only through their setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** A list of venues. */
public class CGListBean {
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
        /**
         * venuename and name are separate fields; nothing here fills one from the other.
         */
        private String venuename;
        private String admin_id;
        private String arealname;
        /**
         * arealname and realname are likewise independent strings with no link kept between them.
         */
        private String realname;
        private String name;
        private String extend;
        /**
         * An int while status is a String, so headquarters compares with == and status with
         * equals; it stays 0 when never set.
         */
        private int headquarters;
        private String status;
        /**
         * Plain non-transient fields, so these flags travel with the entry when it is serialized.
         */
        private boolean checked;
        private boolean choose;
        /**
         * No rule here stops several entries from having first set at once.
         */
        private boolean first;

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

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getArealname() {
            return arealname;
        }

        public void setArealname(String arealname) {
            this.arealname = arealname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public int getHeadquarters() {
            return headquarters;
        }

        public void setHeadquarters(int headquarters) {
            this.headquarters = headquarters;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
