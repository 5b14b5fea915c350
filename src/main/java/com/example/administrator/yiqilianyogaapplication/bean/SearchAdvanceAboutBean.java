/*
 * Carries a card search reply whose tdata splits the cards found into three lists, tongka, keyong
 * and bkeyong, each with its own class. TongkaBean and KeyongBean have the same fields, while
 * BkeyongBean lacks piont, balance and valid_till. The three classes share no supertype, so code
 * that handles cards from more than one list must deal with each class on its own or copy fields
 * across. There is no code or msg here, only tdata.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** Member cards found for a booking: all-venue, usable and unusable ones. */
public class SearchAdvanceAboutBean {
    /**
     * The only field; it is null if the reply has no tdata, so check it before reaching any list.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * Each list stays null when the reply omits it, which is a different case from an empty
         * list.
         */
        private List<TongkaBean> tongka;
        /**
         * Holds KeyongBean objects, which carry piont, balance and valid_till like TongkaBean.
         */
        private List<KeyongBean> keyong;
        /**
         * Holds BkeyongBean objects, which have the smaller field set.
         */
        private List<BkeyongBean> bkeyong;

        public List<TongkaBean> getTongka() {
            return tongka;
        }

        public void setTongka(List<TongkaBean> tongka) {
            this.tongka = tongka;
        }

        public List<KeyongBean> getKeyong() {
            return keyong;
        }

        public void setKeyong(List<KeyongBean> keyong) {
            this.keyong = keyong;
        }

        public List<BkeyongBean> getBkeyong() {
            return bkeyong;
        }

        public void setBkeyong(List<BkeyongBean> bkeyong) {
            this.bkeyong = bkeyong;
        }

        /**
         * Has the same fields as KeyongBean; a change to the fields of one class is not carried
         * over to the other.
         */
        public static class TongkaBean {
            /**
             * The record id as text, kept apart from card_number, which is a separate field.
             */
            private String id;
            private String realname;
            private String moblie;
            private String card_name;
            private String card_number;
            /**
             * card_type and type_id are both text, and neither is checked against the other.
             */
            private String card_type;
            private String type_id;
            /**
             * Parsed as an int, so it is 0 when the reply omits it, and that 0 cannot be told
             * apart from a real zero.
             */
            private int piont;
            /**
             * Text; "12.50" must be parsed into a number before it is compared or added.
             */
            private String balance;
            /**
             * Stays in the reply's own text format; nothing here parses it or checks it against
             * today's date.
             */
            private String valid_till;
            /**
             * Kept as text exactly as sent; its values are not checked here.
             */
            private String isuni;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            /**
             * Returns the int as parsed, so no conversion from text is needed, unlike balance.
             */
            public int getPiont() {
                return piont;
            }

            public void setPiont(int piont) {
                this.piont = piont;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getValid_till() {
                return valid_till;
            }

            public void setValid_till(String valid_till) {
                this.valid_till = valid_till;
            }

            public String getIsuni() {
                return isuni;
            }

            public void setIsuni(String isuni) {
                this.isuni = isuni;
            }
        }

        /**
         * Same fields as TongkaBean, read from the keyong list; piont again defaults to 0 when
         * missing.
         */
        public static class KeyongBean {
            private String id;
            private String realname;
            private String moblie;
            private String card_name;
            private String card_number;
            private String card_type;
            private String type_id;
            private int piont;
            /**
             * balance and valid_till are text here as well, so they need the same parsing as in
             * TongkaBean.
             */
            private String balance;
            private String valid_till;
            private String isuni;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public int getPiont() {
                return piont;
            }

            public void setPiont(int piont) {
                this.piont = piont;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getValid_till() {
                return valid_till;
            }

            public void setValid_till(String valid_till) {
                this.valid_till = valid_till;
            }

            public String getIsuni() {
                return isuni;
            }

            public void setIsuni(String isuni) {
                this.isuni = isuni;
            }
        }

        /**
         * Has only eight fields and no getter for piont, balance or valid_till, so code written
         * for the other two classes will not compile against this one.
         */
        public static class BkeyongBean {
            private String id;
            private String realname;
            private String moblie;
            private String card_name;
            private String card_number;
            private String card_type;
            private String type_id;
            /**
             * Like every other field here, isuni stays null when the reply omits it.
             */
            private String isuni;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getIsuni() {
                return isuni;
            }

            public void setIsuni(String isuni) {
                this.isuni = isuni;
            }
        }
    }
}
