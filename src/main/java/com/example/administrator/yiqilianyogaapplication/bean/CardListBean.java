/*
 * Holds a result wrapper with an int code, msg, _token and a list of TdataBean items. Each item is
 * a plain holder of thirty-one String fields with one getter and one setter apiece, and no logic
 * beyond reading and writing fields. Unlike the item classes of the other wrappers, this TdataBean
 * does not implement Parcelable, so its items cannot be written to a Parcel or put into an Intent
 * or Bundle as Parcelable extras.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Plain holder with the implicit no-argument constructor; code starts at 0 and the other fields
 * start as null.
 */
public class CardListBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until set; getTdata hands out this same list reference rather than a copy, so edits
     * made through it change this object.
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
     * Has the implicit no-argument constructor, since no constructor is declared, and every field
     * starts as null. All values, amount and txcash included, are text that callers must parse and
     * null-check before any arithmetic or comparison.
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
        private String amount;
        private String txcash;
        private String mktype;
        private String mkid;
        private String cashordid;
        private String cashtime;
        private String status;
        private String faka;
        /**
         * This item-level code is a String and is independent of the wrapper's int code, so
         * getCode on an item and getCode on the wrapper return different fields of different
         * types.
         */
        private String code;
        private String stime;

        private String urole;


        private String address;
        private String credit;
        private String zf_id;
        private String ordtype;
        private String voucher_id;

        private String card_name;
        private String user_realname;
        private String avatarurl;
        private String headimg;
        private String sex;
        private String admin_realname;

        /**
         * The urole accessors come first in the class but behave like every other pair here: a
         * direct read and write of the field with no checks or conversion.
         */
        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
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

        /**
         * Returns amount exactly as stored; this class does no formatting, rounding or currency
         * handling.
         */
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
         * Returns the item's String code, not the wrapper's int code; comparing it with a number
         * needs a null check and parsing first.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getZf_id() {
            return zf_id;
        }

        public void setZf_id(String zf_id) {
            this.zf_id = zf_id;
        }

        public String getOrdtype() {
            return ordtype;
        }

        public void setOrdtype(String ordtype) {
            this.ordtype = ordtype;
        }

        public String getVoucher_id() {
            return voucher_id;
        }

        public void setVoucher_id(String voucher_id) {
            this.voucher_id = voucher_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }

        /**
         * avatarurl and headimg are separate fields with separate accessors, and nothing here
         * falls back from one to the other when one is null.
         */
        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAdmin_realname() {
            return admin_realname;
        }

        public void setAdmin_realname(String admin_realname) {
            this.admin_realname = admin_realname;
        }
    }
}
