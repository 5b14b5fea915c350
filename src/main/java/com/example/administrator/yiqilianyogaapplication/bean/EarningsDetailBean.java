/*
 * Wraps one TdataBean that holds two String totals, dtotal and total, and a list of ListBean rows
 * with nine String fields each. Nothing here derives the totals from the rows, because all three
 * are set separately. A total can therefore disagree with the sum of money values in list unless
 * the code filling the bean keeps them in step.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class EarningsDetailBean {

    /**
     * Null until setTdata is called, so a chained getTdata().getList() then throws
     * NullPointerException.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String dtotal;
        private String total;
        /**
         * Held by reference and may be null. An empty list and an unset one are different states
         * for callers that iterate it.
         */
        private List<ListBean> list;

        public String getDtotal() {
            return dtotal;
        }

        public void setDtotal(String dtotal) {
            this.dtotal = dtotal;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside TdataBean, so code outside refers to it as
         * EarningsDetailBean.TdataBean.ListBean.
         */
        public static class ListBean {

            private String buyname;
            private String card_name;
            /**
             * ftype is a free String, and nothing restricts it to a known set.
             */
            private String ftype;
            private String headimg;
            /**
             * money and txcash are text, so summing them needs each one parsed. Adding the Strings
             * with + would join them, so "5" plus "3" gives "53".
             */
            private String money;
            private String stime;
            private String txcash;
            private String urole;
            private String user_id;

            public String getBuyname() {
                return buyname;
            }

            public void setBuyname(String buyname) {
                this.buyname = buyname;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getFtype() {
                return ftype;
            }

            public void setFtype(String ftype) {
                this.ftype = ftype;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getTxcash() {
                return txcash;
            }

            public void setTxcash(String txcash) {
                this.txcash = txcash;
            }

            public String getUrole() {
                return urole;
            }

            public void setUrole(String urole) {
                this.urole = urole;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
