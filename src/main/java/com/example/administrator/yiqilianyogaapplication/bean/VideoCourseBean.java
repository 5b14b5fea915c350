/*
 * Describes one page of video courses. The wrapper carries only tdata, and each TdataBean holds a
 * course's texts, pictures, play address, buyer limit, prices, pay codes and bonus fields, all as
 * Strings, plus a local choose flag. TdataBean implements Parcelable by hand: writeToParcel writes
 * seventeen Strings and one byte in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR links the two for the platform. The wrapper itself is neither
 * Parcelable nor Serializable, so only entries, not whole pages, can be written to a Parcel this
 * way.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of video_getVideoList / video_getVideoLists / video_getVideoColumnLimitList: a page of
 * video courses. An entry travels between screens as a Parcelable.
 */
public class VideoCourseBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean implements Parcelable {

        private String id;
        private String name;
        private String desc;
        /**
         * Id of the uploaded video at the video service.
         */
        private String scode;
        private String time_long;
        private String size;
        private String pic_1;
        private String pic_2;
        /**
         * Address the video plays from.
         */
        private String url;
        private String hits;
        /**
         * Who may buy: "1" visitors, "10" members, "11" both.
         */
        private String usrlimit;
        /**
         * Prices stay as text, so sums or comparisons need parsing first. As Strings, "9.9" sorts
         * after "10".
         */
        private String hprice;
        private String fprice;
        /**
         * Comma-joined pay codes: "0" WeChat, "1" count card, "2" time-limit card, "3" stored-value
         * card.
         */
        private String payment;
        private String obonus;
        private String tbonus;
        /**
         * "1" shown on WeChat, "0" hidden.
         */
        private String is_weixin;
        /**
         * Ticked in the course picker; not part of the reply.
         */
        private boolean choose;

        /**
         * Leaves every String field null and choose false. The Parcel constructor below is the
         * other way an entry is made.
         */
        public TdataBean() {
        }

        /**
         * Reads the Parcel in exactly the order writeToParcel wrote it. The stream has no field
         * names, so each read is matched to a write only by position. Adding a field means adding
         * a write and a read at the same place in both lists, or every later field shifts. For
         * example, a new write before hits with no matching read would put its value into hits and
         * hits' value into usrlimit.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            desc = in.readString();
            scode = in.readString();
            time_long = in.readString();
            size = in.readString();
            pic_1 = in.readString();
            pic_2 = in.readString();
            url = in.readString();
            hits = in.readString();
            usrlimit = in.readString();
            hprice = in.readString();
            fprice = in.readString();
            payment = in.readString();
            obonus = in.readString();
            tbonus = in.readString();
            is_weixin = in.readString();
            // choose travels as one byte, written as 1 or 0. Any nonzero byte reads back as true.
            choose = in.readByte() != 0;
        }

        /**
         * The platform reads this static field to rebuild entries from a Parcel. newArray returns
         * a typed array of the requested size, filled with nulls.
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

        @Override
        public int describeContents() {
            // 0 says the entry holds no file descriptors; it holds only Strings and a byte.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null field is written as a null String and read back as null, so unset fields
            // survive a round trip unchanged.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(desc);
            dest.writeString(scode);
            dest.writeString(time_long);
            dest.writeString(size);
            dest.writeString(pic_1);
            dest.writeString(pic_2);
            dest.writeString(url);
            dest.writeString(hits);
            dest.writeString(usrlimit);
            dest.writeString(hprice);
            dest.writeString(fprice);
            dest.writeString(payment);
            dest.writeString(obonus);
            dest.writeString(tbonus);
            dest.writeString(is_weixin);
            dest.writeByte((byte) (choose ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getTime_long() {
            return time_long;
        }

        public void setTime_long(String time_long) {
            this.time_long = time_long;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPic_1() {
            return pic_1;
        }

        public void setPic_1(String pic_1) {
            this.pic_1 = pic_1;
        }

        public String getPic_2() {
            return pic_2;
        }

        public void setPic_2(String pic_2) {
            this.pic_2 = pic_2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getHprice() {
            return hprice;
        }

        public void setHprice(String hprice) {
            this.hprice = hprice;
        }

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getObonus() {
            return obonus;
        }

        public void setObonus(String obonus) {
            this.obonus = obonus;
        }

        public String getTbonus() {
            return tbonus;
        }

        public void setTbonus(String tbonus) {
            this.tbonus = tbonus;
        }

        public String getIs_weixin() {
            return is_weixin;
        }

        public void setIs_weixin(String is_weixin) {
            this.is_weixin = is_weixin;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
