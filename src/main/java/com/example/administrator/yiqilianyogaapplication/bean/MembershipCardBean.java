/*
 * Models a response envelope with an int code, a msg, a _token and a list of card records. Each
 * record can be written to an Android Parcel and rebuilt from one. writeToParcel emits the
 * record's 29 string fields in a fixed sequence, and the protected Parcel constructor reads them
 * back in that same sequence. CREATOR gives the framework its entry point to that constructor.
 * Only the nested record is Parcelable; the outer envelope is not, so a whole response can only
 * cross a Parcel by sending its tdata records.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MembershipCardBean {

    /**
     * Nothing in this class interprets code or msg; they are stored and returned unchanged.
     */
    private int code;
    private String msg;
    private String _token;
    /**
     * tdata is null until set. getTdata returns the list object itself, so changes made through it
     * show up in the bean.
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
     * Its only constructor is the protected Parcel one, so outside this package and its
     * subclasses, new records come from CREATOR rather than from a no-argument constructor.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String venue_id;
        private String type_id;
        private String card_name;
        private String card_number;
        private String user_id;
        private String open_opt;
        private String valid_till;
        private String hairpin_time;
        private String opencard_time;
        private String status;
        private String remark;
        /**
         * balance, balance0 and cbalance are three independent text fields. Nothing here derives
         * one from another or checks that they agree.
         */
        private String balance;
        private String discount;
        private String invest_id;
        private String isuni;
        private String balance0;
        private String venid;
        private String card_type;
        private String card_class;
        private String amount;
        private String price;
        private String cardimg_url;
        private String venuenames;
        private String realname;
        private String flag;
        private String moblie;
        private String sex;
        private String cbalance;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Parcel strings carry no
         * field names, so position alone decides where each value lands. If a field were written
         * after card_name but not read here, card_number would receive that value, every later
         * field would shift by one, and cbalance would take the wrong slot.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            venue_id = in.readString();
            type_id = in.readString();
            card_name = in.readString();
            card_number = in.readString();
            user_id = in.readString();
            open_opt = in.readString();
            valid_till = in.readString();
            hairpin_time = in.readString();
            opencard_time = in.readString();
            status = in.readString();
            remark = in.readString();
            balance = in.readString();
            discount = in.readString();
            invest_id = in.readString();
            isuni = in.readString();
            balance0 = in.readString();
            venid = in.readString();
            card_type = in.readString();
            card_class = in.readString();
            amount = in.readString();
            price = in.readString();
            cardimg_url = in.readString();
            venuenames = in.readString();
            realname = in.readString();
            flag = in.readString();
            moblie = in.readString();
            sex = in.readString();
            cbalance = in.readString();
        }

        /**
         * Android looks up a public static final field named exactly CREATOR when unparcelling.
         * createFromParcel simply defers to the constructor above.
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
         * Accessors only read and write fields. Changing a field after writeToParcel has run does
         * not alter what was already written.
         */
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

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOpen_opt() {
            return open_opt;
        }

        public void setOpen_opt(String open_opt) {
            this.open_opt = open_opt;
        }

        public String getValid_till() {
            return valid_till;
        }

        public void setValid_till(String valid_till) {
            this.valid_till = valid_till;
        }

        public String getHairpin_time() {
            return hairpin_time;
        }

        public void setHairpin_time(String hairpin_time) {
            this.hairpin_time = hairpin_time;
        }

        public String getOpencard_time() {
            return opencard_time;
        }

        public void setOpencard_time(String opencard_time) {
            this.opencard_time = opencard_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getInvest_id() {
            return invest_id;
        }

        public void setInvest_id(String invest_id) {
            this.invest_id = invest_id;
        }

        public String getIsuni() {
            return isuni;
        }

        public void setIsuni(String isuni) {
            this.isuni = isuni;
        }

        public String getBalance0() {
            return balance0;
        }

        public void setBalance0(String balance0) {
            this.balance0 = balance0;
        }

        public String getVenid() {
            return venid;
        }

        public void setVenid(String venid) {
            this.venid = venid;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_class() {
            return card_class;
        }

        public void setCard_class(String card_class) {
            this.card_class = card_class;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCardimg_url() {
            return cardimg_url;
        }

        public void setCardimg_url(String cardimg_url) {
            this.cardimg_url = cardimg_url;
        }

        public String getVenuenames() {
            return venuenames;
        }

        public void setVenuenames(String venuenames) {
            this.venuenames = venuenames;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCbalance() {
            return cbalance;
        }

        public void setCbalance(String cbalance) {
            this.cbalance = cbalance;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(venue_id);
            parcel.writeString(type_id);
            parcel.writeString(card_name);
            parcel.writeString(card_number);
            parcel.writeString(user_id);
            parcel.writeString(open_opt);
            parcel.writeString(valid_till);
            parcel.writeString(hairpin_time);
            parcel.writeString(opencard_time);
            parcel.writeString(status);
            parcel.writeString(remark);
            parcel.writeString(balance);
            parcel.writeString(discount);
            parcel.writeString(invest_id);
            parcel.writeString(isuni);
            parcel.writeString(balance0);
            parcel.writeString(venid);
            parcel.writeString(card_type);
            parcel.writeString(card_class);
            parcel.writeString(amount);
            parcel.writeString(price);
            parcel.writeString(cardimg_url);
            parcel.writeString(venuenames);
            parcel.writeString(realname);
            parcel.writeString(flag);
            parcel.writeString(moblie);
            parcel.writeString(sex);
            parcel.writeString(cbalance);
        }
    }
}
