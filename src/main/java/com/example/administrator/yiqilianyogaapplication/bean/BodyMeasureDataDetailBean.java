/*
 * Holds a result wrapper with an int code, msg, _token and a single TdataBean payload rather than
 * a list. The item holds nineteen private String fields, a List<String> picture and a public
 * user_name. It implements Parcelable, so one item can go into a Parcel, Intent or Bundle; the
 * wrapper does not implement it. Parcelling works only while writeToParcel and the Parcel
 * constructor visit the same fields in the same order, with picture handled by the list methods
 * rather than by writeString.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable; code starts at 0 and the other fields start as null until the setters run.
 */
public class BodyMeasureDataDetailBean {

    private int code;
    private String msg;
    /**
     * Null until setTdata is called, so callers must check it before reading any measurement
     * field.
     */
    private TdataBean tdata;
    private String _token;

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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    /**
     * Every measurement, bmi included, is kept as text. Nothing here computes bmi from
     * height_value and weight_value or checks that they agree, so callers must parse the strings
     * themselves. The only constructor is the protected Parcel constructor.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String user_id;
        private String ven_id;
        private String bmi;
        private String height_value;
        private String weight_value;
        private String fat_value;
        private String l_uarm_girth;
        private String r_darm_girth;
        private String chest_value;
        private String waistline_value;
        private String hipline_value;
        private String l_thigh_value;
        private String r_thigh_value;
        private String l_calf_value;
        private String r_calf_value;
        private String suggest;
        private String stime;
        private String status;
        /**
         * Parcelled with writeStringList and rebuilt with createStringArrayList, so a non-null
         * list comes back as an ArrayList whatever list type was set, and null comes back as null.
         */
        private List<String> picture;
        /**
         * Public, unlike the other fields, so it can be changed directly as well as through
         * setUser_name; it is the last value in the parcel layout.
         */
        public String user_name;

        /**
         * Reads in the same order writeToParcel writes, since a Parcel has no field names.
         * Swapping the reads of status and picture here alone would read the bytes of status as a
         * list, and user_name would then be read from the wrong position.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            user_id = in.readString();
            ven_id = in.readString();
            bmi = in.readString();
            height_value = in.readString();
            weight_value = in.readString();
            fat_value = in.readString();
            l_uarm_girth = in.readString();
            r_darm_girth = in.readString();
            chest_value = in.readString();
            waistline_value = in.readString();
            hipline_value = in.readString();
            l_thigh_value = in.readString();
            r_thigh_value = in.readString();
            l_calf_value = in.readString();
            r_calf_value = in.readString();
            suggest = in.readString();
            stime = in.readString();
            status = in.readString();
            picture = in.createStringArrayList();
            user_name = in.readString();
        }

        /**
         * The runtime finds this public static field by the name CREATOR to rebuild items, so it
         * must keep that name; newArray returns an array of nulls for Parcel to fill.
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        /**
         * Returns bmi exactly as it was stored or parcelled; no value is derived here.
         */
        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getHeight_value() {
            return height_value;
        }

        public void setHeight_value(String height_value) {
            this.height_value = height_value;
        }

        public String getWeight_value() {
            return weight_value;
        }

        public void setWeight_value(String weight_value) {
            this.weight_value = weight_value;
        }

        public String getFat_value() {
            return fat_value;
        }

        public void setFat_value(String fat_value) {
            this.fat_value = fat_value;
        }

        public String getL_uarm_girth() {
            return l_uarm_girth;
        }

        public void setL_uarm_girth(String l_uarm_girth) {
            this.l_uarm_girth = l_uarm_girth;
        }

        public String getR_darm_girth() {
            return r_darm_girth;
        }

        public void setR_darm_girth(String r_darm_girth) {
            this.r_darm_girth = r_darm_girth;
        }

        public String getChest_value() {
            return chest_value;
        }

        public void setChest_value(String chest_value) {
            this.chest_value = chest_value;
        }

        public String getWaistline_value() {
            return waistline_value;
        }

        public void setWaistline_value(String waistline_value) {
            this.waistline_value = waistline_value;
        }

        public String getHipline_value() {
            return hipline_value;
        }

        public void setHipline_value(String hipline_value) {
            this.hipline_value = hipline_value;
        }

        public String getL_thigh_value() {
            return l_thigh_value;
        }

        public void setL_thigh_value(String l_thigh_value) {
            this.l_thigh_value = l_thigh_value;
        }

        public String getR_thigh_value() {
            return r_thigh_value;
        }

        public void setR_thigh_value(String r_thigh_value) {
            this.r_thigh_value = r_thigh_value;
        }

        public String getL_calf_value() {
            return l_calf_value;
        }

        public void setL_calf_value(String l_calf_value) {
            this.l_calf_value = l_calf_value;
        }

        public String getR_calf_value() {
            return r_calf_value;
        }

        public void setR_calf_value(String r_calf_value) {
            this.r_calf_value = r_calf_value;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getPicture() {
            return picture;
        }

        public void setPicture(List<String> picture) {
            this.picture = picture;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Returning 0 means no file descriptors are written, which fits fields that are all
         * strings or a string list.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirror of the Parcel constructor: the nineteen strings, then the picture list, then
         * user_name. A field added on one side must be added at the same position on the other, or
         * every later value shifts.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(user_id);
            parcel.writeString(ven_id);
            parcel.writeString(bmi);
            parcel.writeString(height_value);
            parcel.writeString(weight_value);
            parcel.writeString(fat_value);
            parcel.writeString(l_uarm_girth);
            parcel.writeString(r_darm_girth);
            parcel.writeString(chest_value);
            parcel.writeString(waistline_value);
            parcel.writeString(hipline_value);
            parcel.writeString(l_thigh_value);
            parcel.writeString(r_thigh_value);
            parcel.writeString(l_calf_value);
            parcel.writeString(r_calf_value);
            parcel.writeString(suggest);
            parcel.writeString(stime);
            parcel.writeString(status);
            // Must stay paired with createStringArrayList in the constructor; writing picture with
            // any other method would not match that read.
            parcel.writeStringList(picture);
            parcel.writeString(user_name);
        }
    }
}
