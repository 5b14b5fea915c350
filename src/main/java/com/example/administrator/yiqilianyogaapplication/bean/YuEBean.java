/*
 * Carries the low-balance reminder list: code and msg describe the reply, and tdata lists one
 * TdataBean per card. Each entry pairs the member's details with the card's name, number, type,
 * expiry and balance. All card values are Strings, so balance can only be read correctly together
 * with card_type, and both may be null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 会员卡余额不足提醒列表（vnremind_getCardVal）
 */
public class YuEBean {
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

    /**
     * One card with a low balance. card_type "1" counts lessons, "2" days, otherwise money.
     */
    public static class TdataBean {
        private String user_id;
        private String realname;
        private String moblie;
        private String headimg;
        private String urole;
        private String status;
        private String card_name;
        private String card_number;
        /**
         * Decides how balance reads. With balance "3", card_type "1" means three lessons left and
         * "2" means three days. Any other value means a money amount.
         */
        private String card_type;
        /**
         * Kept as text in whatever form it was set. Nothing here parses it or compares it with the
         * current date.
         */
        private String valid_till;
        /**
         * A String whatever the card type, so sorting by it needs parsing: as text, "20" sorts
         * before "3".
         */
        private String balance;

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

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getValid_till() {
            return valid_till;
        }

        public void setValid_till(String valid_till) {
            this.valid_till = valid_till;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
