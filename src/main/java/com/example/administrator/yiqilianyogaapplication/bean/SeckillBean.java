/*
 * Carries a list of flash-sale items, each a TdataBean that can be written to an Android Parcel
 * and rebuilt from it, so it can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor move the 25 fields in one fixed order. CREATOR is the entry point Android calls to
 * rebuild one item or allocate an array of them. The outer wrapper only stores the list and is not
 * Parcelable, so items can be written to a Parcel but the wrapper cannot. Values are kept as
 * given, 24 of them as strings, with no parsing or checks.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SeckillBean {

    /**
     * Left null until set; getTdata returns the same list reference that was stored, so changes
     * made through it are seen by every holder of the wrapper.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Each item is Parcelable on its own, independent of the wrapper, so one item can be written
     * to a Parcel without the rest of the list.
     */
    public static class TdataBean implements Parcelable {

        private String card_id;
        private String cardname;
        private String etime;
        /**
         * flag is the only int among the 25 fields; it is written with writeInt and read with
         * readInt, both in the fourth slot, and must keep matching positions in both methods.
         */
        private int flag;
        private String id;
        private String is_limit;
        private String mnum;
        private String mprice;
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
        /**
         * Prices such as price and mprice are held as text; any comparison or sum needs the caller
         * to parse them first, and a null or non-numeric value is not caught here.
         */
        private String price;
        private String slimit;
        private String sold_out;
        private String status;
        private String stime;
        private String usrlimit;

        /**
         * Builds an empty item, every string null and flag 0, for code that fills it through
         * setters.
         */
        public TdataBean() {
        }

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

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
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

        @Override
        public int describeContents() {
            // Returns 0 because the item writes only strings and one int, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.card_id);
            dest.writeString(this.cardname);
            dest.writeString(this.etime);
            dest.writeInt(this.flag);
            dest.writeString(this.id);
            dest.writeString(this.is_limit);
            dest.writeString(this.mnum);
            dest.writeString(this.mprice);
            dest.writeString(this.name);
            dest.writeString(this.notice);
            dest.writeString(this.open_opt);
            dest.writeString(this.opencard_time);
            dest.writeString(this.pic1);
            dest.writeString(this.pic2);
            dest.writeString(this.pic3);
            dest.writeString(this.pic4);
            dest.writeString(this.pic5);
            dest.writeString(this.pic6);
            dest.writeString(this.pictop);
            dest.writeString(this.price);
            dest.writeString(this.slimit);
            dest.writeString(this.sold_out);
            dest.writeString(this.status);
            dest.writeString(this.stime);
            dest.writeString(this.usrlimit);
        }

        /**
         * Reads the 25 values in the order writeToParcel wrote them; it is protected, so code
         * outside the package and subclasses reaches it through CREATOR.
         */
        protected TdataBean(Parcel in) {
            this.card_id = in.readString();
            this.cardname = in.readString();
            this.etime = in.readString();
            this.flag = in.readInt();
            this.id = in.readString();
            this.is_limit = in.readString();
            this.mnum = in.readString();
            this.mprice = in.readString();
            this.name = in.readString();
            this.notice = in.readString();
            this.open_opt = in.readString();
            this.opencard_time = in.readString();
            this.pic1 = in.readString();
            this.pic2 = in.readString();
            this.pic3 = in.readString();
            this.pic4 = in.readString();
            this.pic5 = in.readString();
            this.pic6 = in.readString();
            this.pictop = in.readString();
            this.price = in.readString();
            this.slimit = in.readString();
            this.sold_out = in.readString();
            this.status = in.readString();
            this.stime = in.readString();
            this.usrlimit = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR when unparcelling, so renaming it
         * or making it non-static stops items being read back; createFromParcel delegates to the
         * Parcel constructor and newArray only allocates an array of nulls of the given size.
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
