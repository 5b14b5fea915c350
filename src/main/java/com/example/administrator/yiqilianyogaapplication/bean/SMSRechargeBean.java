/*
 * Carries a reply whose tdata lists recharge records, each with mnun, price and stime kept as
 * text.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The SMS recharges of a venue: count of messages, price paid and time. */
public class SMSRechargeBean {
    private int code;
    private String msg;
    /**
     * Null until filled, and an empty list is a different case from a missing one.
     */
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

    /**
     * All three values are strings, so a price such as "100.00" must be parsed before it is
     * summed, and stime keeps the reply's own format.
     */
    public static class TdataBean {
        private String mnun;
        private String price;
        private String stime;

        public String getMnun() {
            return mnun;
        }

        public void setMnun(String mnun) {
            this.mnun = mnun;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }
}
