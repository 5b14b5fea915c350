/*
 * Holds an envelope of an int code, a message, a token and a list of TdataBean items. Each
 * TdataBean is a MultiItemEntity from the BaseRecyclerViewAdapterHelper library: its getItemType
 * returns the itemType given at construction, which that library's multi-type adapters use to
 * choose a layout per item. It is also Parcelable, moving twenty-three fields through one shared
 * write and read order. TYPE_HEADER (1) and TYPE_DATA (2) are the two item-type values declared
 * here. isChoosed and count are extra per-item state that travel through the Parcel with the other
 * fields.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CardTypeEntity {

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called; nothing here creates an empty list.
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
     * Has no no-arg constructor. Every instance is made with an item type, optionally with a
     * pinned header name, or is rebuilt from a Parcel through CREATOR.
     */
    public static class TdataBean implements MultiItemEntity, Parcelable {

        private String id;
        private String venue_id;
        private String card_name;
        private String card_class;
        private String card_type;
        private String is_day;
        private String card_expiry;
        private String price;
        private String card_amount;
        private String commission;
        private String remark;
        private String status;
        private String isuni;
        private String cardimg_url;
        private String sort;
        private String credit;
        private String is_send;
        private String vname;
        /**
         * These constants are static, so they are not written to the Parcel. Only the itemType
         * chosen from them is parceled.
         */
        public static final int TYPE_HEADER = 1;
        public static final int TYPE_DATA = 2;
        /**
         * Starts false. It is parceled as one byte: 1 for true, 0 for false.
         */
        private boolean isChoosed;
        /**
         * Starts at 0 and is parceled as an int right after the isChoosed byte.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * Value reported by getItemType. Because it is parceled, a rebuilt copy keeps the same
         * kind, for example 2 for TYPE_DATA.
         */
        private int itemType;
        /**
         * Public, and also reachable through its getter and setter. It is null unless the
         * two-argument constructor or the setter sets it.
         */
        public String pinnedHeaderName;
        private String fee;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        /**
         * Changes what getItemType reports after construction, for example from TYPE_DATA (2) to
         * TYPE_HEADER (1).
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Sets only itemType. All strings stay null, isChoosed false and count 0.
         */
        public TdataBean(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Delegates to the one-argument constructor for itemType, then stores the header name.
         */
        public TdataBean(int itemType, String pinnedHeaderName) {
            this(itemType);
            this.pinnedHeaderName = pinnedHeaderName;
        }

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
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

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_class() {
            return card_class;
        }

        public void setCard_class(String card_class) {
            this.card_class = card_class;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getIs_day() {
            return is_day;
        }

        public void setIs_day(String is_day) {
            this.is_day = is_day;
        }

        public String getCard_expiry() {
            return card_expiry;
        }

        public void setCard_expiry(String card_expiry) {
            this.card_expiry = card_expiry;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCard_amount() {
            return card_amount;
        }

        public void setCard_amount(String card_amount) {
            this.card_amount = card_amount;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        /**
         * Returns the stored itemType as-is; no check limits it to TYPE_HEADER or TYPE_DATA.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the eighteen card strings, then isChoosed, count, itemType, pinnedHeaderName and
         * fee, in that order. The flags argument is not used. The Parcel constructor must read the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.venue_id);
            dest.writeString(this.card_name);
            dest.writeString(this.card_class);
            dest.writeString(this.card_type);
            dest.writeString(this.is_day);
            dest.writeString(this.card_expiry);
            dest.writeString(this.price);
            dest.writeString(this.card_amount);
            dest.writeString(this.commission);
            dest.writeString(this.remark);
            dest.writeString(this.status);
            dest.writeString(this.isuni);
            dest.writeString(this.cardimg_url);
            dest.writeString(this.sort);
            dest.writeString(this.credit);
            dest.writeString(this.is_send);
            dest.writeString(this.vname);
            // A boolean becomes a byte: true writes 1 and false writes 0.
            dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
            dest.writeInt(this.count);
            // itemType, pinnedHeaderName and fee come after the numeric state. A new field belongs
            // at one matching position in both methods.
            dest.writeInt(this.itemType);
            dest.writeString(this.pinnedHeaderName);
            dest.writeString(this.fee);
        }

        /**
         * Reads in exactly the writeToParcel order. A skipped or extra read shifts every later
         * field, for example putting the count int where itemType is expected.
         */
        protected TdataBean(Parcel in) {
            this.id = in.readString();
            this.venue_id = in.readString();
            this.card_name = in.readString();
            this.card_class = in.readString();
            this.card_type = in.readString();
            this.is_day = in.readString();
            this.card_expiry = in.readString();
            this.price = in.readString();
            this.card_amount = in.readString();
            this.commission = in.readString();
            this.remark = in.readString();
            this.status = in.readString();
            this.isuni = in.readString();
            this.cardimg_url = in.readString();
            this.sort = in.readString();
            this.credit = in.readString();
            this.is_send = in.readString();
            this.vname = in.readString();
            // Any non-zero byte reads back as true, so the 1 written for true restores true and 0
            // restores false.
            this.isChoosed = in.readByte() != 0;
            this.count = in.readInt();
            this.itemType = in.readInt();
            this.pinnedHeaderName = in.readString();
            this.fee = in.readString();
        }

        /**
         * Must stay public static final and named CREATOR, because Android looks it up by that
         * name when reading a Parcel.
         */
        public static final Parcelable.Creator<TdataBean> CREATOR = new Parcelable.Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            @Override
            public TdataBean[] newArray(int size) {
                // Returns an array of the given size with all slots null.
                return new TdataBean[size];
            }
        };
    }
}
