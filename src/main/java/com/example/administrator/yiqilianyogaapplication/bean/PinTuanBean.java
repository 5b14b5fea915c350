/*
 * Holds a response made of an int code, a msg string, a _token string and a list of TdataBean
 * items, where each item can be flattened into an Android Parcel and rebuilt from one.
 * TdataBean.writeToParcel writes its thirty scalar fields and then its list of TieredPricingBean
 * entries, and the Parcel constructor reads them back in exactly that sequence, so the two methods
 * form one format that must change together. Only the nested item types are Parcelable; the outer
 * holder is a plain object with getters and setters and no logic of its own.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拼团bean
 */

public class PinTuanBean {

    private String _token;
    private int code;
    private String msg;
    /**
     * Null until set; getTdata hands back this same list object, so a caller that adds, removes or
     * reorders items changes what the bean holds.
     */
    private List<TdataBean> tdata;

    public String get_token() { return _token; }

    public void set_token(String _token) { this._token = _token; }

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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Each item of tdata; implementing Parcelable lets one item, or a list of them, be put into an
     * Intent or Bundle and rebuilt on the other side through CREATOR.
     */
    public static class TdataBean implements Parcelable {

        private String card_id;
        private String cardname;
        private String etime;
        /**
         * The only int field: it is written with writeInt and read with readInt at the fourth
         * position, so changing its type means changing both methods, or every later field is read
         * from the wrong bytes.
         */
        private int flag;
        private String hits;
        private String id;
        private String is_limit;
        private String minnum;
        private String mnum;
        private String mprice;
        private String mtype;
        private String name;
        private String notice;
        private String open_opt;
        private String opencard_time;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String pictop;
        private String price;
        private String slimit;
        private String sold_out;
        private String status;
        private String stime;
        private String usrlimit;
        private String ven_id;
        private String vuetime;
        /**
         * A null list survives a parcel round trip as null, because writeTypedList writes a length
         * of -1 for null and createTypedArrayList returns null when it reads that; an empty list
         * comes back as an empty list.
         */
        private List<TieredPricingBean> tiered_pricing;

        /**
         * Leaves every String and the list null and flag at 0, for code that builds an item
         * through the setters instead of from a Parcel.
         */
        public TdataBean(){}

        /**
         * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
         * names, so if writeToParcel gained a string between etime and flag and this method did
         * not, readInt would consume that string's data and each later field would shift by one.
         */
        protected TdataBean(Parcel in) {
            card_id = in.readString();
            cardname = in.readString();
            etime = in.readString();
            flag = in.readInt();
            hits = in.readString();
            id = in.readString();
            is_limit = in.readString();
            minnum = in.readString();
            mnum = in.readString();
            mprice = in.readString();
            mtype = in.readString();
            name = in.readString();
            notice = in.readString();
            open_opt = in.readString();
            opencard_time = in.readString();
            pic1 = in.readString();
            pic2 = in.readString();
            pic3 = in.readString();
            pic4 = in.readString();
            pic5 = in.readString();
            pic6 = in.readString();
            pictop = in.readString();
            price = in.readString();
            slimit = in.readString();
            sold_out = in.readString();
            status = in.readString();
            stime = in.readString();
            usrlimit = in.readString();
            ven_id = in.readString();
            vuetime = in.readString();
            // Read last because it is written last; createTypedArrayList calls
            // TieredPricingBean.CREATOR once per element to rebuild the tiers.
            tiered_pricing = in.createTypedArrayList(TieredPricingBean.CREATOR);
        }

        /**
         * Android looks up this public static final field by the name CREATOR when it unparcels a
         * TdataBean, so renaming or removing it breaks reading items back.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel in) {
                return new TdataBean(in);
            }

            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };

        /**
         * No getter or setter here parses or validates anything: every value except flag stays a
         * raw String, so callers that need a number must parse it and handle null or non-numeric
         * text themselves.
         */
        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getCardname() {
            return cardname;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        /**
         * Returns 0 when flag was never set, since int fields default to 0.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }

        public String getMinnum() {
            return minnum;
        }

        public void setMinnum(String minnum) {
            this.minnum = minnum;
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

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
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

        public String getSlimit() {
            return slimit;
        }

        public void setSlimit(String slimit) {
            this.slimit = slimit;
        }

        public String getSold_out() {
            return sold_out;
        }

        public void setSold_out(String sold_out) {
            this.sold_out = sold_out;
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

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getVuetime() {
            return vuetime;
        }

        public void setVuetime(String vuetime) {
            this.vuetime = vuetime;
        }

        /**
         * Returns the stored list itself or null; nothing in this class replaces null with an
         * empty list.
         */
        public List<TieredPricingBean> getTiered_pricing() {
            return tiered_pricing;
        }

        public void setTiered_pricing(List<TieredPricingBean> tiered_pricing) {
            this.tiered_pricing = tiered_pricing;
        }

        /**
         * One tier of tiered_pricing with its own two-string parcel format; its minnum and mprice
         * are separate from the TdataBean fields of the same names, and nothing here copies values
         * between them.
         */
        public static class TieredPricingBean implements Parcelable {

            private String minnum;
            private String mprice;

            public TieredPricingBean(){}

            /**
             * Reads minnum then mprice, the same order writeToParcel uses for its two writes.
             */
            protected TieredPricingBean(Parcel in) {
                minnum = in.readString();
                mprice = in.readString();
            }

            /**
             * Used by createTypedArrayList in the TdataBean Parcel constructor to build each tier.
             */
            public static final Creator<TieredPricingBean> CREATOR = new Creator<TieredPricingBean>() {
                @Override
                public TieredPricingBean createFromParcel(Parcel in) {
                    return new TieredPricingBean(in);
                }

                @Override
                public TieredPricingBean[] newArray(int size) {
                    return new TieredPricingBean[size];
                }
            };

            public String getMinnum() {
                return minnum;
            }

            public void setMinnum(String minnum) {
                this.minnum = minnum;
            }

            public String getMprice() {
                return mprice;
            }

            public void setMprice(String mprice) {
                this.mprice = mprice;
            }

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags argument is ignored; a null string is written as a null marker and read
             * back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(minnum);
                dest.writeString(mprice);
            }
        }

        /**
         * Returns 0 because neither this item nor its tiers write file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Defines the item's parcel layout: 29 strings and one int in a fixed order, then the tier
         * list; any field added here needs a matching read at the same position in the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(card_id);
            dest.writeString(cardname);
            dest.writeString(etime);
            dest.writeInt(flag);
            dest.writeString(hits);
            dest.writeString(id);
            dest.writeString(is_limit);
            dest.writeString(minnum);
            dest.writeString(mnum);
            dest.writeString(mprice);
            dest.writeString(mtype);
            dest.writeString(name);
            dest.writeString(notice);
            dest.writeString(open_opt);
            dest.writeString(opencard_time);
            dest.writeString(pic1);
            dest.writeString(pic2);
            dest.writeString(pic3);
            dest.writeString(pic4);
            dest.writeString(pic5);
            dest.writeString(pic6);
            dest.writeString(pictop);
            dest.writeString(price);
            dest.writeString(slimit);
            dest.writeString(sold_out);
            dest.writeString(status);
            dest.writeString(stime);
            dest.writeString(usrlimit);
            dest.writeString(ven_id);
            dest.writeString(vuetime);
            // Writes the list length, or -1 for null, then each tier; the Parcel constructor must
            // read it with createTypedArrayList as its final step.
            dest.writeTypedList(tiered_pricing);
        }
    }
}
