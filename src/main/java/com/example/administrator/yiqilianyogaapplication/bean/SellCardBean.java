/*
 * Holds a card-sales statistics response as nested plain objects: a status code and message at the
 * top, then tdata with a totals object, a shipinnum string and a list of individual sales. Each
 * sale row carries the fields for both card sales and video-course sales, and vedio tells a reader
 * which group of fields to use. Every value except code and vedio is kept as a string. Nothing is
 * parsed, validated or defaulted, so any field left unset stays null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 售卡统计（tongji_shoukaCount）: the totals in data, the sales in lists.
 */
public class SellCardBean {
    /**
     * An int, so an unset code reads 0 rather than signalling an error.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before reaching data, shipinnum or lists.
     */
    private TdataBean tdata;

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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private DataBean data;
        /**
         * shipinnum sits beside the totals object rather than inside it, so code reading the
         * counts must take it from tdata, not from data.
         */
        private String shipinnum;
        /**
         * Left null until set; callers need to handle both a null list and an empty one.
         */
        private List<ListsBean> lists;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getShipinnum() {
            return shipinnum;
        }

        public void setShipinnum(String shipinnum) {
            this.shipinnum = shipinnum;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class DataBean {
            /**
             * Counts and money totals are text, so comparing offline_total plus online_total with
             * totalmoney needs each value parsed by the caller first.
             */
            private String member_num;
            private String offline_total;
            private String online_total;
            private String totalmoney;

            public String getMember_num() {
                return member_num;
            }

            public void setMember_num(String member_num) {
                this.member_num = member_num;
            }

            public String getOffline_total() {
                return offline_total;
            }

            public void setOffline_total(String offline_total) {
                this.offline_total = offline_total;
            }

            public String getOnline_total() {
                return online_total;
            }

            public void setOnline_total(String online_total) {
                this.online_total = online_total;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }
        }

        /**
         * One sale. vedio 1 is a video course sale (name, realname, money), otherwise a card sale.
         */
        public static class ListsBean {
            /**
             * Because it defaults to 0, a row whose vedio was never set is treated as a card sale.
             */
            private int vedio;
            private String card_name;
            private String card_type;
            private String venuename;
            /**
             * urealname and arealname are two separate name fields used for card sales, distinct
             * from realname used for video sales, so a view showing both kinds must pick the field
             * according to vedio.
             */
            private String urealname;
            private String arealname;
            private String payment;
            private String stime;
            /**
             * amount is the value read for card sales, while the video-sale value sits in money
             * below; both are text.
             */
            private String amount;
            private String cardimg_url;
            private String stype;
            private String name;
            private String realname;
            private String money;

            public int getVedio() {
                return vedio;
            }

            public void setVedio(int vedio) {
                this.vedio = vedio;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getVenuename() {
                return venuename;
            }

            public void setVenuename(String venuename) {
                this.venuename = venuename;
            }

            public String getUrealname() {
                return urealname;
            }

            public void setUrealname(String urealname) {
                this.urealname = urealname;
            }

            public String getArealname() {
                return arealname;
            }

            public void setArealname(String arealname) {
                this.arealname = arealname;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCardimg_url() {
                return cardimg_url;
            }

            public void setCardimg_url(String cardimg_url) {
                this.cardimg_url = cardimg_url;
            }

            public String getStype() {
                return stype;
            }

            public void setStype(String stype) {
                this.stype = stype;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
