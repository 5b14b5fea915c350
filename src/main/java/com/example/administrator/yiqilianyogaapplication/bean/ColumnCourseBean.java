/*
 * Holds an envelope of an int code, a message, a token and a list of TdataBean items. Each item
 * has fifteen string fields, a boolean isChoose and a string name. TdataBean is Parcelable:
 * writeToParcel writes the fifteen strings, then isChoose as one byte, then name. The protected
 * Parcel constructor reads them back in that order, and CREATOR calls that constructor. The Parcel
 * constructor is the only constructor TdataBean declares.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColumnCourseBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Null until setTdata is called; nothing here replaces a missing list with an empty one.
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
     * Its only constructor is the protected Parcel one. Outside CREATOR, only code in the same
     * package or a subclass can create an instance.
     */
    public static class TdataBean implements Parcelable {

        private String id;
        private String ven_id;
        private String cname;
        private String cimage;
        private String hprice;
        private String fprice;
        private String desc;
        private String is_weixin;
        private String usrlimit;
        private String num;
        private String obonus;
        private String tbonus;
        private String payment;
        private String create_time;
        private String snum;
        /**
         * Set to false explicitly, which matches Java's default. It travels through the Parcel as
         * a single byte.
         */
        private boolean isChoose = false;
        /**
         * Declared after isChoose and written after its byte, so it must be read after readByte
         * and not before.
         */
        private String name;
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

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCimage() {
            return cimage;
        }

        public void setCimage(String cimage) {
            this.cimage = cimage;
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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIs_weixin() {
            return is_weixin;
        }

        public void setIs_weixin(String is_weixin) {
            this.is_weixin = is_weixin;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSnum() {
            return snum;
        }

        public void setSnum(String snum) {
            this.snum = snum;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        /**
         * Returns 0 because only strings and one byte are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fifteen strings, then the isChoose byte, then name. The flags argument is
         * ignored. If a string were added between snum and isChoose here but not read back,
         * readByte would consume part of that string and name would read garbage.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.ven_id);
            dest.writeString(this.cname);
            dest.writeString(this.cimage);
            dest.writeString(this.hprice);
            dest.writeString(this.fprice);
            dest.writeString(this.desc);
            dest.writeString(this.is_weixin);
            dest.writeString(this.usrlimit);
            dest.writeString(this.num);
            dest.writeString(this.obonus);
            dest.writeString(this.tbonus);
            dest.writeString(this.payment);
            dest.writeString(this.create_time);
            dest.writeString(this.snum);
            // true is written as 1 and false as 0.
            dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
        }

        /**
         * Mirrors writeToParcel read for read: fifteen readString calls, one readByte, then a
         * final readString for name.
         */
        protected TdataBean(Parcel in) {
            this.id = in.readString();
            this.ven_id = in.readString();
            this.cname = in.readString();
            this.cimage = in.readString();
            this.hprice = in.readString();
            this.fprice = in.readString();
            this.desc = in.readString();
            this.is_weixin = in.readString();
            this.usrlimit = in.readString();
            this.num = in.readString();
            this.obonus = in.readString();
            this.tbonus = in.readString();
            this.payment = in.readString();
            this.create_time = in.readString();
            this.snum = in.readString();
            // Any non-zero byte restores true, so the 1 written for a chosen item reads back as
            // true.
            this.isChoose = in.readByte() != 0;
            this.name = in.readString();
        }

        /**
         * Android finds this object by the exact name CREATOR, and it must stay public static
         * final.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel source) {
                return new TdataBean(source);
            }

            @Override
            public TdataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new TdataBean[size];
            }
        };
    }
}
