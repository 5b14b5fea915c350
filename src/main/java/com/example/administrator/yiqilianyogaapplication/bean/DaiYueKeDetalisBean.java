/*
 * Wraps a list of TdataBean records with twelve String fields each. Nothing here fills, sorts or
 * checks them, and getters hand back exactly what setters stored, including null. The list itself
 * is shared by reference with whoever passed it to setTdata.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The bookings made on one class. */
public class DaiYueKeDetalisBean {
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * This type carries no Serializable or Parcelable marker, so a record must be reduced to its
     * fields before it can go in an Intent extra.
     */
    public static class TdataBean {
        private String id;
        private String user_id;
        private String realname;
        private String headimg;
        private String urole;
        /**
         * ystatus, status and flag are separate Strings with no link enforced between them, so
         * setting one leaves the others as they were.
         */
        private String ystatus;
        private String card_name;
        /**
         * Numeric use of balance or user_seat needs parsing, and Integer.parseInt or
         * Double.parseDouble throw on null or non-numeric text.
         */
        private String balance;
        private String flag;
        private String user_seat;
        private String status;
        /**
         * Stays null unless set, so concatenating it unchecked into display text shows the word
         * "null".
         */
        private String qxremark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getYstatus() {
            return ystatus;
        }

        public void setYstatus(String ystatus) {
            this.ystatus = ystatus;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getUser_seat() {
            return user_seat;
        }

        public void setUser_seat(String user_seat) {
            this.user_seat = user_seat;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getQxremark() {
            return qxremark;
        }

        public void setQxremark(String qxremark) {
            this.qxremark = qxremark;
        }
    }
}
