/*
 * Holds a response envelope (code, msg, _token) with a list of TdataBean card records, each
 * keeping its values as strings: name, class, type, expiry, prices, commission, image URL and
 * status. Only TdataBean is Parcelable, so single cards or lists of them can be passed between
 * Android components, but the envelope cannot. Its Parcel constructor and writeToParcel move
 * eighteen strings in one fixed order, and both sides must keep that order, not the order of the
 * accessors. The sample contains both null (empaward in the second entry) and empty strings
 * (pictop, commission), and the parcel carries each unchanged.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FenXiaoBean {

    /**
     * code : 200
     * msg : 成功
     * tdata : [{"empaward":"2","aid":"1","pictop":"","id":"1","venue_id":"1","card_name":"哈哈卡","card_class":"1","card_type":"1","is_day":"1","card_expiry":"4","price":"1","card_amount":"1","commission":"","remark":"1","status":"1","isuni":"0","cardimg_url":"1","mprice":"1"},{"empaward":null,"aid":"1","pictop":"","id":"2","venue_id":"1","card_name":"222222","card_class":"2","card_type":"1","is_day":"22","card_expiry":"1","price":"","card_amount":"1","commission":"","remark":"222222","status":"22","isuni":"2","cardimg_url":"22","mprice":"2"}]
     */

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called. Each element is a separate Parcelable card.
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
     * Its only declared constructor reads from a Parcel and is protected, so code outside this
     * package and its subclasses obtains instances through CREATOR rather than through new.
     */
    public static class TdataBean implements Parcelable {
        /**
         * empaward : 2
         * aid : 1
         * pictop :
         * id : 1
         * venue_id : 1
         * card_name : 哈哈卡
         * card_class : 1
         * card_type : 1
         * is_day : 1
         * card_expiry : 4
         * price : 1
         * card_amount : 1
         * commission :
         * remark : 1
         * status : 1
         * isuni : 0
         * cardimg_url : 1
         * mprice : 1
         */

        private String empaward;
        private String aid;
        private String pictop;
        private String id;
        private String venue_id;
        private String card_name;
        private String card_class;
        private String card_type;
        /**
         * Held as text. The two sample entries show "1" and "22", and no range is enforced here.
         */
        private String is_day;
        private String card_expiry;
        /**
         * price and mprice are separate strings. In the sample's second entry price is empty while
         * mprice is "2", so check for empty text before parsing either one.
         */
        private String price;
        private String card_amount;
        private String commission;
        private String remark;
        private String status;
        private String isuni;
        private String cardimg_url;
        private String mprice;

        /**
         * Reads the eighteen strings in the order writeToParcel writes them, from empaward through
         * mprice. Inserting a field into one list but not the other misaligns every later value.
         */
        protected TdataBean(Parcel in) {
            empaward = in.readString();
            aid = in.readString();
            pictop = in.readString();
            id = in.readString();
            venue_id = in.readString();
            card_name = in.readString();
            card_class = in.readString();
            card_type = in.readString();
            is_day = in.readString();
            card_expiry = in.readString();
            price = in.readString();
            card_amount = in.readString();
            commission = in.readString();
            remark = in.readString();
            status = in.readString();
            isuni = in.readString();
            cardimg_url = in.readString();
            mprice = in.readString();
        }

        /**
         * Android looks up this static CREATOR by name when it unparcels a card. newArray supplies
         * correctly typed arrays for parceled lists.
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
         * The mprice and cardimg_url accessors come first, yet these two values are last in the
         * parcel order, so moving accessors has no effect on parceling.
         */
        public String getMprice() {
            return mprice;
        }

        public void setMprice(String mprice) {
            this.mprice = mprice;
        }

        public String getCardimg_url() {
            return cardimg_url;
        }

        public void setCardimg_url(String cardimg_url) {
            this.cardimg_url = cardimg_url;
        }

        public String getEmpaward() {
            return empaward;
        }

        public void setEmpaward(String empaward) {
            this.empaward = empaward;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getPictop() {
            return pictop;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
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

        /**
         * 0 signals that no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the same order the Parcel constructor reads them. The flags
         * argument i is not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(empaward);
            parcel.writeString(aid);
            parcel.writeString(pictop);
            parcel.writeString(id);
            parcel.writeString(venue_id);
            parcel.writeString(card_name);
            parcel.writeString(card_class);
            parcel.writeString(card_type);
            parcel.writeString(is_day);
            parcel.writeString(card_expiry);
            parcel.writeString(price);
            parcel.writeString(card_amount);
            parcel.writeString(commission);
            parcel.writeString(remark);
            parcel.writeString(status);
            parcel.writeString(isuni);
            parcel.writeString(cardimg_url);
            parcel.writeString(mprice);
        }
    }
}
