/*
 * Holds one record as the nested TdataBean, which has seventeen text fields, a getter and setter
 * for each, and Android Parcelable support so an instance can be written into a Parcel and rebuilt
 * from it. writeToParcel and the Parcel constructor must walk the fields in the same order.
 * CREATOR is the entry point the platform uses to rebuild instances and arrays.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declares no fields or methods of its own and only scopes TdataBean, which other code names
 * MillionPersonalTrainerBean.TdataBean to keep it apart from the other TdataBean classes in this
 * package.
 */
public class MillionPersonalTrainerBean {

    public static class TdataBean implements Parcelable {

        /**
         * Every field is a String, even those that read like numbers or flags, such as price, days
         * and is_voucher. They stay null until set, and any arithmetic or comparison needs the
         * caller to parse the text first.
         */
        private String cards;
        private String days;
        private String etime;
        private String face_value;
        private String goods_id;
        private String id;
        private String is_voucher;
        private String mnum;
        private String mprice;
        private String name;
        private String notice;
        private String pic1;
        private String pictop;
        private String price;
        private String status;
        private String stime;
        private String usrlimit;

        /**
         * Needed next to the protected Parcel constructor: once any constructor is declared, Java
         * adds no default one, so without this line new TdataBean() would not compile.
         */
        public TdataBean() {
        }

        public String getCards() {
            return cards;
        }

        public void setCards(String cards) {
            this.cards = cards;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getFace_value() {
            return face_value;
        }

        public void setFace_value(String face_value) {
            this.face_value = face_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_voucher() {
            return is_voucher;
        }

        public void setIs_voucher(String is_voucher) {
            this.is_voucher = is_voucher;
        }

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getMprice() {
            return mprice;
        }

        public void setMprice(String mprice) {
            this.mprice = mprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPictop() {
            return pictop;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seventeen fields as strings in a fixed order. A Parcel keeps no field names,
         * so the Parcel constructor must read them in exactly this order, and a field added here
         * must be added there at the same position. writeString accepts null, so unset fields
         * travel as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cards);
            dest.writeString(this.days);
            dest.writeString(this.etime);
            dest.writeString(this.face_value);
            dest.writeString(this.goods_id);
            dest.writeString(this.id);
            dest.writeString(this.is_voucher);
            dest.writeString(this.mnum);
            dest.writeString(this.mprice);
            dest.writeString(this.name);
            dest.writeString(this.notice);
            dest.writeString(this.pic1);
            dest.writeString(this.pictop);
            dest.writeString(this.price);
            dest.writeString(this.status);
            dest.writeString(this.stime);
            dest.writeString(this.usrlimit);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them: the first string read
         * becomes cards and the second becomes days. If two lines were swapped in only one of the
         * two methods, the days value would land in cards without any error.
         */
        protected TdataBean(Parcel in) {
            this.cards = in.readString();
            this.days = in.readString();
            this.etime = in.readString();
            this.face_value = in.readString();
            this.goods_id = in.readString();
            this.id = in.readString();
            this.is_voucher = in.readString();
            this.mnum = in.readString();
            this.mprice = in.readString();
            this.name = in.readString();
            this.notice = in.readString();
            this.pic1 = in.readString();
            this.pictop = in.readString();
            this.price = in.readString();
            this.status = in.readString();
            this.stime = in.readString();
            this.usrlimit = in.readString();
        }

        /**
         * The platform finds this static field by the name CREATOR when unparcelling.
         * createFromParcel defers to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size for the caller to fill.
         */
        public static final Parcelable.Creator<TdataBean> CREATOR = new Parcelable.Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };
    }
}
