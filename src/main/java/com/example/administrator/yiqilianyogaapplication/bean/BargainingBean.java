/*
 * Holds a result wrapper whose payload is a list of TdataBean items; each item carries twenty-nine
 * String fields and one int flag. Beside the list, the wrapper keeps an int code, msg and _token,
 * and offers only plain getters and setters. Only the item type implements Parcelable, so single
 * items or lists of items can be written into a Parcel, and from there into an Intent or Bundle;
 * the wrapper itself cannot. Item parcelling works only while writeToParcel and the Parcel
 * constructor handle the same fields in the same order.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable, and has only the implicit no-argument constructor; code starts at 0 and the
 * strings and list start as null until their setters run.
 */
public class BargainingBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called, so callers iterating it must handle null as well as an empty
     * list.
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

    /**
     * Returns the stored reference itself rather than a copy, so changes a caller makes to the
     * list are seen through this object and by anyone else holding it.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Every field is a String except flag, so prices, counts and times stay as text, and any
     * caller doing arithmetic must parse them and cope with null or non-numeric values. The only
     * constructor takes a Parcel and is protected, so callers outside the package and its
     * subclasses get instances through CREATOR.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String ven_id;
        private String name;
        private String price;
        private String mtype;
        private String card_id;
        private String stime;
        private String etime;
        private String minprice;
        private String mnum;
        private String usrlimit;
        private String kprice1;
        private String kprice2;
        private String status;
        private String pictop;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String notice;
        private String hits;
        private String cardname;
        /**
         * The only int field; it sits between cardname and open_opt in the parcel layout, and
         * because a primitive cannot be null, an item whose flag was never set parcels as 0.
         */
        private int flag;

        private String open_opt;
        private String opencard_time;
        private String sold_out;
        private String is_limit;
        private String slimit;

        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel is read
         * sequentially and carries no field names. If a string were added after name in
         * writeToParcel but not here, price would receive that string, every later field would
         * shift by one, and readInt for flag would land on string data.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            ven_id = in.readString();
            name = in.readString();
            price = in.readString();
            mtype = in.readString();
            card_id = in.readString();
            stime = in.readString();
            etime = in.readString();
            minprice = in.readString();
            mnum = in.readString();
            usrlimit = in.readString();
            kprice1 = in.readString();
            kprice2 = in.readString();
            status = in.readString();
            pictop = in.readString();
            pic1 = in.readString();
            pic2 = in.readString();
            pic3 = in.readString();
            pic4 = in.readString();
            pic5 = in.readString();
            pic6 = in.readString();
            notice = in.readString();
            hits = in.readString();
            cardname = in.readString();
            // Must stay readInt to match the writeInt in writeToParcel; reading it as a string
            // would misalign all five fields that follow.
            flag = in.readInt();

            open_opt = in.readString();
            opencard_time = in.readString();
            sold_out = in.readString();
            is_limit = in.readString();
            slimit = in.readString();
        }

        /**
         * The Android runtime looks up this public static field by the name CREATOR to rebuild
         * items, for example from an Intent extra; renaming it or making it non-static breaks
         * unparcelling.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel in) {
                return new TdataBean(in);
            }

            @Override
            public TdataBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls, for Parcel to fill
                // when it reads an array of items.
                return new TdataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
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

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getKprice1() {
            return kprice1;
        }

        public void setKprice1(String kprice1) {
            this.kprice1 = kprice1;
        }

        public String getKprice2() {
            return kprice2;
        }

        public void setKprice2(String kprice2) {
            this.kprice2 = kprice2;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPictop() {
            return pictop;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getPic5() {
            return pic5;
        }

        public void setPic5(String pic5) {
            this.pic5 = pic5;
        }

        public String getPic6() {
            return pic6;
        }

        public void setPic6(String pic6) {
            this.pic6 = pic6;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getOpen_opt() {
            return open_opt;
        }

        public void setOpen_opt(String open_opt) {
            this.open_opt = open_opt;
        }

        public String getOpencard_time() {
            return opencard_time;
        }

        public void setOpencard_time(String opencard_time) {
            this.opencard_time = opencard_time;
        }

        public String getSold_out() {
            return sold_out;
        }

        public void setSold_out(String sold_out) {
            this.sold_out = sold_out;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }

        public String getSlimit() {
            return slimit;
        }

        public void setSlimit(String slimit) {
            this.slimit = slimit;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors, which matches fields
         * that are all Strings or an int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same field sequence that the Parcel constructor reads, with writeInt for flag
         * at the same position. writeString accepts null and readString gives null back, so unset
         * fields round-trip as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(ven_id);
            parcel.writeString(name);
            parcel.writeString(price);
            parcel.writeString(mtype);
            parcel.writeString(card_id);
            parcel.writeString(stime);
            parcel.writeString(etime);
            parcel.writeString(minprice);
            parcel.writeString(mnum);
            parcel.writeString(usrlimit);
            parcel.writeString(kprice1);
            parcel.writeString(kprice2);
            parcel.writeString(status);
            parcel.writeString(pictop);
            parcel.writeString(pic1);
            parcel.writeString(pic2);
            parcel.writeString(pic3);
            parcel.writeString(pic4);
            parcel.writeString(pic5);
            parcel.writeString(pic6);
            parcel.writeString(notice);
            parcel.writeString(hits);
            parcel.writeString(cardname);
            // Written here, between cardname and open_opt, because the constructor reads flag at
            // exactly this point.
            parcel.writeInt(flag);
            parcel.writeString(open_opt);
            parcel.writeString(opencard_time);
            parcel.writeString(sold_out);
            parcel.writeString(is_limit);
            parcel.writeString(slimit);
        }
    }
}
