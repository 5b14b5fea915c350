/*
 * Holds code, msg and a tdata list; each TdataBean pairs an mca string and a note with an int
 * status.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** Reply of admin_checkIndexRight: the home entries and whether the admin may use each. */
public class HomeMenuBean {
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
         * Match entries by mca with equals; nothing here keeps mca values unique.
         */
        private String mca;
        /**
         * An int, unlike most fields here, so a bean built with the no-arg constructor reads 0
         * until set; compare it numerically.
         */
        private int status;
        private String note;

        public String getMca() {
            return mca;
        }

        public void setMca(String mca) {
            this.mca = mca;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
