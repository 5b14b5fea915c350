/*
 * Holds code, msg and a tdata list of point-change rows; each TdataBean keeps note, addtime, num
 * and newcredit as strings, read and written directly.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 会员积分记录（user_userCreditLog）
 */
public class IntegralRecordBean {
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

    /**
     * Returns the list itself, not a copy, or null when never set.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * One change of a member's points. newcredit is the balance after it.
     */
    public static class TdataBean {
        private String note;
        private String addtime;
        /**
         * Text; parse num and newcredit before arithmetic, since "100" + "20" with + is "10020",
         * not 120.
         */
        private String num;
        private String newcredit;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNewcredit() {
            return newcredit;
        }

        public void setNewcredit(String newcredit) {
            this.newcredit = newcredit;
        }
    }
}
