/*
 * Wraps a list of goods records in tdata. Each TdataBean has eight text fields and a choose flag,
 * and can be parcelled. Its writeToParcel and its Parcel constructor share one field order, with
 * choose carried last as a single byte.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 百万私教 商品: the goods a million-personal-trainer activity can be made of.
 */
public class MillionPersonalTrainerCommodityBean {

    /**
     * Null until setTdata is called. getTdata hands back this same list object, so changes made
     * through it change the bean's own list.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Only this nested type is Parcelable; the outer class is not, so parcelling means handling
     * the items rather than the outer object.
     */
    public static class TdataBean implements Parcelable {

        private String desc;
        private String id;
        private String mnum;
        private String money;
        private String name;
        private String pic1;
        private String pictop;
        private String price;
        /**
         * Not a reply field: marks the goods already chosen in the picker.
         */
        private boolean choose;

        /**
         * Kept because the protected Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public TdataBean() {
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eight strings, then choose as one byte (1 for true, 0 for false), in the
         * order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.desc);
            dest.writeString(this.id);
            dest.writeString(this.mnum);
            dest.writeString(this.money);
            dest.writeString(this.name);
            dest.writeString(this.pic1);
            dest.writeString(this.pictop);
            dest.writeString(this.price);
            dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in the writing order. The last byte becomes choose by a test for non-zero, so a
         * written 1 gives true and a written 0 gives false.
         */
        protected TdataBean(Parcel in) {
            this.desc = in.readString();
            this.id = in.readString();
            this.mnum = in.readString();
            this.money = in.readString();
            this.name = in.readString();
            this.pic1 = in.readString();
            this.pictop = in.readString();
            this.price = in.readString();
            this.choose = in.readByte() != 0;
        }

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
