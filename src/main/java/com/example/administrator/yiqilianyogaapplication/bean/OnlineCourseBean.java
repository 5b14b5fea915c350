/*
 * Holds one record as the nested TdataBean with nine text fields: card_number, card_type, money,
 * orderid, otype, payname, pic, stime and vname. Each has a getter and a setter.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Declares no members and only scopes TdataBean, which other code names
 * OnlineCourseBean.TdataBean.
 */
public class OnlineCourseBean {

    public static class TdataBean {

        /**
         * All nine fields are strings and null until set. money and stime in particular need
         * parsing before any sum or date comparison.
         */
        private String card_number;
        private String card_type;
        private String money;
        /**
         * orderid is held as text, so leading zeros or letters in it are kept exactly as given.
         */
        private String orderid;
        private String otype;
        private String payname;
        private String pic;
        private String stime;
        private String vname;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }
    }
}
