/*
 * Models a response envelope with an int code, a msg, a _token and a list of records, each record
 * holding 24 string fields behind plain getters and setters. Unlike the card records in
 * MembershipCardBean, these records are not Parcelable. They also declare no constructor, so every
 * field of a new record is null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class MenDianCard {

    /**
     * The envelope's code is an int, while each record has its own String code. They are unrelated
     * members, so getCode on the envelope and getCode on a record return different types.
     */
    private int code;
    private String msg;
    private String _token;
    /**
     * tdata is null until set, and getTdata returns the stored list itself.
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Has no Parcelable support, so a record cannot be written to a Parcel as it stands.
     */
    public static class TdataBean {

        private String id;
        private String venue_id;
        private String user_id;
        private String card_id;
        private String stype;
        private String payment;
        private String wxordid;
        private String admin_id;
        private String itime;
        /**
         * amount and txcash are text. Adding or comparing them requires parsing, and parsing null
         * or empty text throws.
         */
        private String amount;
        private String txcash;
        private String mktype;
        private String mkid;
        private String cashordid;
        private String cashtime;
        private String status;
        private String faka;
        /**
         * This is the record-level code as text, separate from the envelope's int code.
         */
        private String code;
        private String urealname;
        private String card_name;
        private String card_type;
        private String card_class;
        private String cardimg_url;
        private String isuni;

        /**
         * Accessor order here differs from field order. Each getter and setter still maps only to
         * its same-named field.
         */
        public String getIsuni() {
            return isuni;
        }

        public void setIsuni(String isuni) {
            this.isuni = isuni;
        }

        public String getCardimg_url() {
            return cardimg_url;
        }

        public void setCardimg_url(String cardimg_url) {
            this.cardimg_url = cardimg_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getStype() {
            return stype;
        }

        public void setStype(String stype) {
            this.stype = stype;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getWxordid() {
            return wxordid;
        }

        public void setWxordid(String wxordid) {
            this.wxordid = wxordid;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getItime() {
            return itime;
        }

        public void setItime(String itime) {
            this.itime = itime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTxcash() {
            return txcash;
        }

        public void setTxcash(String txcash) {
            this.txcash = txcash;
        }

        public String getMktype() {
            return mktype;
        }

        public void setMktype(String mktype) {
            this.mktype = mktype;
        }

        public String getMkid() {
            return mkid;
        }

        public void setMkid(String mkid) {
            this.mkid = mkid;
        }

        public String getCashordid() {
            return cashordid;
        }

        public void setCashordid(String cashordid) {
            this.cashordid = cashordid;
        }

        public String getCashtime() {
            return cashtime;
        }

        public void setCashtime(String cashtime) {
            this.cashtime = cashtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFaka() {
            return faka;
        }

        public void setFaka(String faka) {
            this.faka = faka;
        }

        /**
         * Returns this record's String code, never the envelope's int code.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUrealname() {
            return urealname;
        }

        public void setUrealname(String urealname) {
            this.urealname = urealname;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        /**
         * card_type and card_class are set independently. Nothing checks that the pair is
         * consistent.
         */
        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_class() {
            return card_class;
        }

        public void setCard_class(String card_class) {
            this.card_class = card_class;
        }
    }
}
