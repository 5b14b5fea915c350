/*
 * Holds a result made of an int code, a message, a token and a list of TdataBean records, with
 * plain getters and setters for each. Only the nested TdataBean and its UrlsBean items implement
 * Parcelable, so they can be written into a Parcel or Bundle and the outer object cannot. Each
 * Parcelable class writes its fields in a fixed order in writeToParcel. It reads them back in that
 * same order in its Parcel constructor, which its CREATOR calls. TdataBean stores its UrlsBean
 * list by handing each item to UrlsBean's own writeToParcel and rebuilds it with UrlsBean.CREATOR.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer class has no Parcelable support, so a whole instance cannot go into a Parcel; callers
 * pass the getTdata() items, or the list of them, instead.
 */
public class LiveBean {

    /**
     * Primitive int, so an unset code reads as 0, while the String fields beside it read as null.
     */
    private int code;
    private String msg;
    private String _token;

    /**
     * The accessor names keep the field's leading underscore, giving get_token and set_token
     * rather than getToken.
     */
    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    /**
     * Null until setTdata runs; getTdata returns the same list object that was set, so a change
     * made through either reference is seen through both.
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
     * Every field is a String except urls, so numbers, times and flags are held as text and
     * callers must parse them. The only constructor declared takes a Parcel, so the class has no
     * no-argument constructor.
     */
    public  static class TdataBean implements Parcelable {

        private String id;
        private String ven_id;
        private String name;
        private String admin_id;
        private String hprice;
        private String fprice;
        private String jtime;
        private String stime;
        private String xtime;
        private String etime;
        private String status;
        private String usrlimit;
        private String pic_1;
        private String hits;
        private String online;
        private String is_video;
        private String is_shop;
        private String scode;
        private String desc;
        private String obonus;
        private String tbonus;
        private String is_weixin;
        private String payment;
        private String url;
        private String coverURL;
        private String realname;
        private String avatarurl;
        private List<UrlsBean> urls;

        /**
         * Reads 27 strings and then the urls list in exactly the order writeToParcel wrote them; a
         * Parcel keeps no field names, so position in the stream alone decides which field
         * receives which value.
         */
        protected TdataBean(Parcel in) {
            // readString returns null wherever writeToParcel wrote a null String, so a field that
            // was null before the round trip is still null after it.
            id = in.readString();
            ven_id = in.readString();
            name = in.readString();
            admin_id = in.readString();
            hprice = in.readString();
            fprice = in.readString();
            jtime = in.readString();
            stime = in.readString();
            xtime = in.readString();
            etime = in.readString();
            status = in.readString();
            usrlimit = in.readString();
            pic_1 = in.readString();
            hits = in.readString();
            online = in.readString();
            is_video = in.readString();
            is_shop = in.readString();
            scode = in.readString();
            desc = in.readString();
            obonus = in.readString();
            tbonus = in.readString();
            is_weixin = in.readString();
            payment = in.readString();
            url = in.readString();
            coverURL = in.readString();
            realname = in.readString();
            avatarurl = in.readString();
            // createTypedArrayList builds each element with UrlsBean.CREATOR; a list written as
            // null comes back as null, and an empty list comes back as an empty ArrayList.
            urls = in.createTypedArrayList(UrlsBean.CREATOR);
        }

        /**
         * Android finds this field by reflection when unparcelling, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel in) {
                return new TdataBean(in);
            }

            // Parcel.createTypedArray uses this to allocate an array of the length stored in the
            // parcel before it fills each slot.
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

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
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

        public String getJtime() {
            return jtime;
        }

        public void setJtime(String jtime) {
            this.jtime = jtime;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getXtime() {
            return xtime;
        }

        public void setXtime(String xtime) {
            this.xtime = xtime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getPic_1() {
            return pic_1;
        }

        public void setPic_1(String pic_1) {
            this.pic_1 = pic_1;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getIs_shop() {
            return is_shop;
        }

        public void setIs_shop(String is_shop) {
            this.is_shop = is_shop;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoverURL() {
            return coverURL;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public List<UrlsBean> getUrls() {
            return urls;
        }

        public void setUrls(List<UrlsBean> urls) {
            this.urls = urls;
        }

        /**
         * 0 tells Android the flattened object holds no file descriptors; only Strings and a typed
         * list are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 27 strings and then urls, in the order the Parcel constructor reads them. A field
         * added here without the matching read there shifts every later value by one. For example,
         * an extra string written before urls would be read where the constructor expects the list
         * size, and the urls list would come back wrong or the read would fail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(ven_id);
            dest.writeString(name);
            dest.writeString(admin_id);
            dest.writeString(hprice);
            dest.writeString(fprice);
            dest.writeString(jtime);
            dest.writeString(stime);
            dest.writeString(xtime);
            dest.writeString(etime);
            dest.writeString(status);
            dest.writeString(usrlimit);
            dest.writeString(pic_1);
            dest.writeString(hits);
            dest.writeString(online);
            dest.writeString(is_video);
            dest.writeString(is_shop);
            dest.writeString(scode);
            dest.writeString(desc);
            dest.writeString(obonus);
            dest.writeString(tbonus);
            dest.writeString(is_weixin);
            dest.writeString(payment);
            dest.writeString(url);
            dest.writeString(coverURL);
            dest.writeString(realname);
            dest.writeString(avatarurl);
            // writeTypedList stores the size and then each item through UrlsBean.writeToParcel
            // with no class name, which is why the read side must name UrlsBean.CREATOR; a null
            // list is stored as a null marker.
            dest.writeTypedList(urls);
        }

        /**
         * A three-string item nested under TdataBean; unlike TdataBean it also has a public
         * no-argument constructor, so instances can be built in code and filled with setters.
         */
        public static class UrlsBean implements  Parcelable{

            private String url;
            private String miao;
            private String coverURL;

            /**
             * Reads url, miao and coverURL in the order writeToParcel writes them, so the two
             * methods must change together.
             */
            protected UrlsBean(Parcel in) {
                url = in.readString();
                miao = in.readString();
                coverURL = in.readString();
            }

            public UrlsBean() {
            }

            public static final Creator<UrlsBean> CREATOR = new Creator<UrlsBean>() {
                @Override
                public UrlsBean createFromParcel(Parcel in) {
                    return new UrlsBean(in);
                }

                @Override
                public UrlsBean[] newArray(int size) {
                    return new UrlsBean[size];
                }
            };

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMiao() {
                return miao;
            }

            public void setMiao(String miao) {
                this.miao = miao;
            }

            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }

            /**
             * No file descriptors among the three string fields, hence 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order fixes the stream layout that UrlsBean(Parcel), and through CREATOR the
             * urls read in TdataBean(Parcel), depend on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(url);
                dest.writeString(miao);
                dest.writeString(coverURL);
            }
        }
    }
}
