/*
 * Models the marketing activity reply: an int code, msg, and tdata with open_year and a list of
 * activities. Each activity is Parcelable, so a screen can put one into an Intent or Bundle and
 * the receiving screen rebuilds it through CREATOR. writeToParcel and the Parcel constructor must
 * handle the thirteen fields in the same order. All activity fields are kept as Strings exactly as
 * received.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 海报模板的营销活动列表（activity_getActivityLists）: tdata holds open_year and the activities.
 */
public class MarketingActivityBean {

    /**
     * Unlike the String code of some other replies here, this code is an int, so it reads as 0
     * when the reply leaves it out.
     */
    private int code;
    private String msg;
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

        /**
         * open_year is text and sits beside the list, not inside each activity.
         */
        private String open_year;
        private List<ListBean> list;

        public String getOpen_year() {
            return open_year;
        }

        public void setOpen_year(String open_year) {
            this.open_year = open_year;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One activity; passed to the poster editor as a Parcelable.
         */
        public static class ListBean implements Parcelable {

            private String id;
            private String mtype;
            private String card_name;
            /**
             * price and mprice are text. Showing them needs no conversion, but any sum or
             * comparison needs parsing first, because "9.9" compared with "10" as strings sorts
             * the wrong way.
             */
            private String price;
            private String mprice;
            private String stime;
            private String etime;
            private String stime1;
            private String etime1;
            private String num;
            private String mnum;
            private String status;
            private String minnum;

            /**
             * Leaves every field null. Values arrive later through setters or the JSON mapping.
             */
            public ListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them, from id through
             * minnum. A Parcel holds no field names, so any added field must go in the same place
             * in both methods, or every later value lands in the wrong field.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                mtype = in.readString();
                card_name = in.readString();
                price = in.readString();
                mprice = in.readString();
                stime = in.readString();
                etime = in.readString();
                stime1 = in.readString();
                etime1 = in.readString();
                num = in.readString();
                mnum = in.readString();
                status = in.readString();
                minnum = in.readString();
            }

            /**
             * Android finds this field by the name CREATOR when it unparcels a ListBean, so it
             * must stay public, static and final with this name.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(mtype);
                dest.writeString(card_name);
                dest.writeString(price);
                dest.writeString(mprice);
                dest.writeString(stime);
                dest.writeString(etime);
                dest.writeString(stime1);
                dest.writeString(etime1);
                dest.writeString(num);
                dest.writeString(mnum);
                dest.writeString(status);
                dest.writeString(minnum);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMtype() {
                return mtype;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMprice() {
                return mprice;
            }

            public void setMprice(String mprice) {
                this.mprice = mprice;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getStime1() {
                return stime1;
            }

            public void setStime1(String stime1) {
                this.stime1 = stime1;
            }

            public String getEtime1() {
                return etime1;
            }

            public void setEtime1(String etime1) {
                this.etime1 = etime1;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMnum() {
                return mnum;
            }

            public void setMnum(String mnum) {
                this.mnum = mnum;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMinnum() {
                return minnum;
            }

            public void setMinnum(String minnum) {
                this.minnum = minnum;
            }
        }
    }
}
