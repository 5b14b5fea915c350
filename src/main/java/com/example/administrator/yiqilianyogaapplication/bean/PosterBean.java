/*
 * Holds a response made of code, msg, _token and a list of TdataBean entries, each made of nine
 * string fields. The outer class is marked Serializable, while TdataBean is Parcelable:
 * writeToParcel and the protected Parcel constructor share one fixed field order, and CREATOR lets
 * Android rebuild entries from a Parcel. TdataBean declares only that Parcel constructor, so there
 * is no public way to create an empty entry with new.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PosterBean implements Serializable{

    private int code;
    private String msg;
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

    public String get_token() { return _token; }

    public void set_token(String _token) { this._token = _token; }

    /**
     * Declared below the accessors that use it, which makes no difference in Java; null until set,
     * and getTdata returns this same list rather than a copy.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {

        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean implements Parcelable{

        private String id;
        private String poster_name;
        private String mktype;
        private String template;
        private String poster_url;
        private String blank_poster;
        private String thumbnail;
        private String addtime;
        private String temptype;

        /**
         * The only constructor, so new TdataBean() does not compile; it reads the nine strings in
         * the order writeToParcel writes them, ending with temptype.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            poster_name = in.readString();
            mktype = in.readString();
            template = in.readString();
            poster_url = in.readString();
            blank_poster = in.readString();
            thumbnail = in.readString();
            addtime = in.readString();
            temptype = in.readString();
        }

        public String getTemptype() {
            return temptype;
        }

        public void setTemptype(String temptype) {
            this.temptype = temptype;
        }

        /**
         * Android finds this field by the name CREATOR when rebuilding a TdataBean from a Parcel;
         * createFromParcel delegates to the protected constructor.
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

        public String getPoster_name() {
            return poster_name;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public String getMktype() {
            return mktype;
        }

        public void setMktype(String mktype) {
            this.mktype = mktype;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getPoster_url() {
            return poster_url;
        }

        public void setPoster_url(String poster_url) {
            this.poster_url = poster_url;
        }

        public String getBlank_poster() {
            return blank_poster;
        }

        public void setBlank_poster(String blank_poster) {
            this.blank_poster = blank_poster;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Builds one line of the form TdataBean{id='…', poster_name='…', …}, quoting each value; a
         * null field prints as null inside the quotes.
         */
        @Override
        public String toString() {
            return "TdataBean{" +
                    "id='" + id + '\'' +
                    ", poster_name='" + poster_name + '\'' +
                    ", mktype='" + mktype + '\'' +
                    ", template='" + template + '\'' +
                    ", poster_url='" + poster_url + '\'' +
                    ", blank_poster='" + blank_poster + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", addtime='" + addtime + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nine strings in a fixed order; adding a field means adding its write here and its
         * read at the same position in the Parcel constructor, or later fields are read shifted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(poster_name);
            dest.writeString(mktype);
            dest.writeString(template);
            dest.writeString(poster_url);
            dest.writeString(blank_poster);
            dest.writeString(thumbnail);
            dest.writeString(addtime);
            dest.writeString(temptype);
        }
    }

}
