/*
 * Holds an envelope of an int code, a message string, a token string and a single nested
 * TdataBean. Every outer member is a plain getter or setter with no checks. TdataBean carries
 * twelve string fields, three string lists and a time_check string, and can be sent through an
 * Android Parcel. Its writeToParcel writes the fields in one fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR rebuilds an object by calling that
 * constructor.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardSeniorBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Unlike the list-shaped tdata in the sibling beans, this is one object; it stays null until
     * setTdata is called.
     */
    private TdataBean tdata;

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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * Parcelable copy of the nested data. The write order in writeToParcel and the read order in
     * the Parcel constructor form one shared layout. A field added to one method must be added at
     * the same position in the other.
     */
    public static class TdataBean implements Parcelable{

        private String id;
        private String type_id;
        private String rule_type;
        private String times;
        private String days;
        private String date;
        private String single_appoint_limit;
        private String oneday_appoint_limit;
        private String oneweek_appoint_limit;
        private String onemonth_appoint_limit;
        private String oneday_interval_limit;
        private String full;
        /**
         * The three lists are written with writeStringList and read with createStringArrayList. A
         * null list comes back as null, and a non-null one comes back as a new ArrayList holding
         * the same strings in the same order.
         */
        private List<String> weekss;
        private List<String> usable_start;
        private List<String> usable_end;
        /**
         * The "1" default holds only for objects built with the no-arg constructor. The Parcel
         * constructor overwrites it with whatever was written, which can be null.
         */
        private String time_check = "1";




        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getRule_type() {
            return rule_type;
        }

        public void setRule_type(String rule_type) {
            this.rule_type = rule_type;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSingle_appoint_limit() {
            return single_appoint_limit;
        }

        public void setSingle_appoint_limit(String single_appoint_limit) {
            this.single_appoint_limit = single_appoint_limit;
        }

        public String getOneday_appoint_limit() {
            return oneday_appoint_limit;
        }

        public void setOneday_appoint_limit(String oneday_appoint_limit) {
            this.oneday_appoint_limit = oneday_appoint_limit;
        }

        public String getOneweek_appoint_limit() {
            return oneweek_appoint_limit;
        }

        public void setOneweek_appoint_limit(String oneweek_appoint_limit) {
            this.oneweek_appoint_limit = oneweek_appoint_limit;
        }

        public String getOnemonth_appoint_limit() {
            return onemonth_appoint_limit;
        }

        public void setOnemonth_appoint_limit(String onemonth_appoint_limit) {
            this.onemonth_appoint_limit = onemonth_appoint_limit;
        }

        public String getOneday_interval_limit() {
            return oneday_interval_limit;
        }

        public void setOneday_interval_limit(String oneday_interval_limit) {
            this.oneday_interval_limit = oneday_interval_limit;
        }

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public List<String> getWeekss() {
            return weekss;
        }

        public void setWeekss(List<String> weekss) {
            this.weekss = weekss;
        }

        public List<String> getUsable_start() {
            return usable_start;
        }

        public void setUsable_start(List<String> usable_start) {
            this.usable_start = usable_start;
        }

        public List<String> getUsable_end() {
            return usable_end;
        }

        public void setUsable_end(List<String> usable_end) {
            this.usable_end = usable_end;
        }

        public String getTime_check() {
            return time_check;
        }

        public void setTime_check(String time_check) {
            this.time_check = time_check;
        }

        /**
         * Returns 0 because only strings and string lists are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the twelve strings first, then the three lists, then time_check. The flags
         * argument i is not used. Inserting a write, say a new string after id, without the
         * matching read would make type_id receive that new value and shift every later field by
         * one.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.type_id);
            parcel.writeString(this.rule_type);
            parcel.writeString(this.times);
            parcel.writeString(this.days);
            parcel.writeString(this.date);
            parcel.writeString(this.single_appoint_limit);
            parcel.writeString(this.oneday_appoint_limit);
            parcel.writeString(this.oneweek_appoint_limit);
            parcel.writeString(this.onemonth_appoint_limit);
            parcel.writeString(this.oneday_interval_limit);
            parcel.writeString(this.full);
            // The lists sit after all twelve plain strings. The constructor must call
            // createStringArrayList at these same three positions, not readString.
            parcel.writeStringList(this.weekss);
            parcel.writeStringList(this.usable_start);
            parcel.writeStringList(this.usable_end);
            // time_check is written last, so it must stay the last value read.
            parcel.writeString(this.time_check);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This
         * explicit one keeps plain construction possible and leaves time_check at "1".
         */
        public TdataBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them: strings, then lists, then
         * time_check. Any mismatch in position or type corrupts every value after it.
         */
        protected TdataBean(Parcel in) {
            this.id = in.readString();
            this.type_id = in.readString();
            this.rule_type = in.readString();
            this.times = in.readString();
            this.days = in.readString();
            this.date = in.readString();
            this.single_appoint_limit = in.readString();
            this.oneday_appoint_limit = in.readString();
            this.oneweek_appoint_limit = in.readString();
            this.onemonth_appoint_limit = in.readString();
            this.oneday_interval_limit = in.readString();
            this.full = in.readString();
            // createStringArrayList returns a fresh ArrayList, so the restored object does not
            // share the writer's list instance.
            this.weekss = in.createStringArrayList();
            this.usable_start = in.createStringArrayList();
            this.usable_end = in.createStringArrayList();
            this.time_check = in.readString();
        }

        /**
         * Android's Parcel reading looks up a public static final field named CREATOR to rebuild
         * the object, so the name and modifiers must stay as they are.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            @Override
            public TdataBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the caller fills
                // it.
                return new TdataBean[size];
            }
        };
    }
}
