/*
 * Holds a status code, a message, a token and a list of card entries. The outer class is a plain
 * holder, while the entry type implements Parcelable, so single entries can be written to and
 * rebuilt from an Android Parcel. Writing and reading follow one fixed field order: writeToParcel
 * emits each String field in turn, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point the platform uses to rebuild entries. Only the entry type is
 * parcelable; the outer class is not.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineShowBean {


    private int code;
    private String msg;
    private String _token;
    /**
     * tdata is null until set, and the getter returns the stored list itself rather than a copy.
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
     * Declared static, so the platform can build entries through CREATOR without any outer
     * LineShowBean instance.
     */
    public static class TdataBean implements Parcelable {

        private String isweixin;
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
        private String course_ids;
        /**
         * remark is typed Object rather than String, so callers must check its runtime type before
         * treating it as text.
         */
        private Object remark;
        private String status;
        private String cardimg_url;

        public String getCardimg_url() {
            return cardimg_url;
        }

        public void setCardimg_url(String cardimg_url) {
            this.cardimg_url = cardimg_url;
        }

        public String getIsweixin() {
            return isweixin;
        }

        public void setIsweixin(String isweixin) {
            this.isweixin = isweixin;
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

        public String getCourse_ids() {
            return course_ids;
        }

        public void setCourse_ids(String course_ids) {
            this.course_ids = course_ids;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * This public no-argument constructor is needed alongside the Parcel constructor, because
         * declaring any constructor removes the implicit one. Without it, code that creates empty
         * entries and fills them by setter would stop compiling.
         */
        public TdataBean() {
        }


        /**
         * Returns 0 because no field is a file descriptor, which is the only special content this
         * flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each of the fourteen String fields in a fixed order, and Parcel.writeString
         * accepts null, so unset fields travel as null. Adding a field means adding a write here
         * and a read at the same position in the Parcel constructor; otherwise every later value
         * is read into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isweixin);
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
            dest.writeString(this.course_ids);
            dest.writeString(this.status);
            dest.writeString(this.cardimg_url);
        }

        /**
         * Reads the values back in exactly the order writeToParcel wrote them. For example, the
         * seventh read goes to is_day because is_day is the seventh string written. It is
         * protected, so outside code rebuilds entries through CREATOR instead.
         */
        protected TdataBean(Parcel in) {
            this.isweixin = in.readString();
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
            this.course_ids = in.readString();
            this.status = in.readString();
            this.cardimg_url = in.readString();
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild parcelled objects,
         * so its name and modifiers must stay as they are.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            // Returns an array of the requested size for use when an array of this type is needed;
            // every slot starts null.
            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };
    }
}
