/*
 * Holds a result made of an int code, a message, a token and a list of TdataBean records, each of
 * which can carry a list of ZsCardsBean entries. TdataBean and ZsCardsBean implement Parcelable
 * and the outer class does not, so only the records can pass through a Parcel or Bundle. The
 * parcel layout follows writeToParcel, not the order of the field declarations: 24 strings, the
 * int flag, the zs_cards list, then six more strings. TdataBean(Parcel) reads them back in that
 * same sequence. The zs_cards list is written by handing each item to ZsCardsBean.writeToParcel
 * and is rebuilt with ZsCardsBean.CREATOR.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself; when data must cross a Parcel, pass the getTdata() elements, which are.
 */
public class MaiZengBean {

    /**
     * An int, so it reads 0 before setCode is called, while the String fields read null.
     */
    private int code;
    private String msg;
    private String _token;

    /**
     * The accessor names keep the field's leading underscore.
     */
    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    /**
     * Null until setTdata runs; the getter hands back the very list that was set, with no copy.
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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * All fields are Strings except the int flag and the zs_cards list. The only constructor
     * declared takes a Parcel, so there is no no-argument constructor.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String ven_id;
        private String card_id;
        private String price;
        private String mtype;
        private String name;
        private String pictop;
        private String pic1;
        private String pic2;
        private String pic3;
        private String pic4;
        private String pic5;
        private String pic6;
        private String mnum;
        private String znum;
        private String usrlimit;
        private String lusrlimit;
        private String status;
        private String mprice;
        private String stime;
        private String etime;
        private String notice;
        private String hits;
        private String card_name;
        /**
         * The one primitive field: it reads 0 when never set, and it travels through writeInt and
         * readInt rather than as a string.
         */
        private int flag;
        /**
         * Declared here but placed in the parcel after zs_cards; the order of declarations has no
         * effect on the parcel layout.
         */
        private String zs_num;

        private String open_opt;
        private String opencard_time;
        private String sold_out;

        /**
         * Null until it is set, or when a null list is unparcelled; the getter returns the stored
         * reference itself.
         */
        private List<ZsCardsBean> zs_cards;

        private String is_limit;
        private String slimit;

        public String getZs_num() {
            return zs_num;
        }

        public void setZs_num(String zs_num) {
            this.zs_num = zs_num;
        }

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

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getZnum() {
            return znum;
        }

        public void setZnum(String znum) {
            this.znum = znum;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getLusrlimit() {
            return lusrlimit;
        }

        public void setLusrlimit(String lusrlimit) {
            this.lusrlimit = lusrlimit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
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

        public List<ZsCardsBean> getZs_cards() {
            return zs_cards;
        }

        public void setZs_cards(List<ZsCardsBean> zs_cards) {
            this.zs_cards = zs_cards;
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
         * 0 because no file descriptors are written, only strings, one int and a typed list.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 24 strings, flag, zs_cards and then six strings, in exactly the order
         * TdataBean(Parcel) reads them. A Parcel stores no names, so changing one method without
         * the other shifts every later value. For example, dropping the writeInt here would make
         * the constructor read the zs_cards size as flag and misread everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.ven_id);
            dest.writeString(this.card_id);
            dest.writeString(this.price);
            dest.writeString(this.mtype);
            dest.writeString(this.name);
            dest.writeString(this.pictop);
            dest.writeString(this.pic1);
            dest.writeString(this.pic2);
            dest.writeString(this.pic3);
            dest.writeString(this.pic4);
            dest.writeString(this.pic5);
            dest.writeString(this.pic6);
            dest.writeString(this.mnum);
            dest.writeString(this.znum);
            dest.writeString(this.usrlimit);
            dest.writeString(this.lusrlimit);
            dest.writeString(this.status);
            dest.writeString(this.mprice);
            dest.writeString(this.stime);
            dest.writeString(this.etime);
            dest.writeString(this.notice);
            dest.writeString(this.hits);
            dest.writeString(this.card_name);
            // Written as a 4-byte int, so the read side must call readInt at the same position,
            // not readString.
            dest.writeInt(this.flag);
            // writeTypedList writes the size and then each ZsCardsBean through its own
            // writeToParcel, with no class name, so the reader must supply ZsCardsBean.CREATOR; a
            // null list is stored as a null marker.
            dest.writeTypedList(this.zs_cards);
            dest.writeString(this.zs_num);
            dest.writeString(this.open_opt);
            dest.writeString(this.opencard_time);
            dest.writeString(this.sold_out);
            dest.writeString(this.is_limit);
            dest.writeString(this.slimit);
        }

        /**
         * Mirrors writeToParcel field for field; readString yields null for any String that was
         * null when it was written.
         */
        protected TdataBean(Parcel in) {
            this.id = in.readString();
            this.ven_id = in.readString();
            this.card_id = in.readString();
            this.price = in.readString();
            this.mtype = in.readString();
            this.name = in.readString();
            this.pictop = in.readString();
            this.pic1 = in.readString();
            this.pic2 = in.readString();
            this.pic3 = in.readString();
            this.pic4 = in.readString();
            this.pic5 = in.readString();
            this.pic6 = in.readString();
            this.mnum = in.readString();
            this.znum = in.readString();
            this.usrlimit = in.readString();
            this.lusrlimit = in.readString();
            this.status = in.readString();
            this.mprice = in.readString();
            this.stime = in.readString();
            this.etime = in.readString();
            this.notice = in.readString();
            this.hits = in.readString();
            this.card_name = in.readString();
            // Must stay between card_name and zs_cards to match the writeInt position in
            // writeToParcel.
            this.flag = in.readInt();
            // Rebuilds the list with ZsCardsBean.CREATOR; a null list comes back as null and an
            // empty list as an empty ArrayList.
            this.zs_cards = in.createTypedArrayList(ZsCardsBean.CREATOR);
            this.zs_num = in.readString();
            this.open_opt = in.readString();
            this.opencard_time = in.readString();
            this.sold_out = in.readString();
            this.is_limit = in.readString();
            this.slimit = in.readString();
        }

        /**
         * Android looks this field up by reflection to unparcel a TdataBean, so its name and its
         * public static final modifiers must not change.
         */
        public static final Parcelable.Creator<TdataBean> CREATOR = new Parcelable.Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            // Allocates the array that Parcel.createTypedArray then fills, with the length read
            // from the parcel.
            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };

        /**
         * A pair of strings nested in each record, with a public no-argument constructor. count is
         * text, so a caller must parse it before doing arithmetic, and Integer.parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        public static class ZsCardsBean implements Parcelable {
            private String cardid;
            private String count;

            public ZsCardsBean() {
            }

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * Only two strings are written, so there are no file descriptors and the value is 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes cardid and then count; ZsCardsBean(Parcel) reads them in the same order. The
             * zs_cards read in TdataBean depends on each item taking up exactly these two strings.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cardid);
                dest.writeString(this.count);
            }

            /**
             * Reads back exactly the two strings writeToParcel wrote, which keeps the stream
             * aligned for the next list item.
             */
            protected ZsCardsBean(Parcel in) {
                this.cardid = in.readString();
                this.count = in.readString();
            }

            /**
             * Passed to createTypedArrayList in TdataBean(Parcel); it must also stay public,
             * static, final and named CREATOR so Android's reflective lookup can find it.
             */
            public static final Creator<ZsCardsBean> CREATOR = new Creator<ZsCardsBean>() {
                @Override
                public ZsCardsBean createFromParcel(Parcel source) {
                    return new ZsCardsBean(source);
                }

                @Override
                public ZsCardsBean[] newArray(int size) {
                    return new ZsCardsBean[size];
                }
            };
        }
    }
}
