/*
 * Holds a response envelope whose code, msg and _token sit beside a list of TdataBean course
 * records, each keeping the sample comment's course values as strings. TdataBean also carries
 * state used only on the client: itemType for a multi-type list adapter, pinnedHeaderName for
 * header rows, and isChoosed as a selection mark. TdataBean items can be passed between Android
 * components as Parcelables, so the Parcel constructor and writeToParcel must move the same twenty
 * values in the same order. The outer envelope is not Parcelable, so only the items themselves, or
 * lists of them, can be put in a Parcel.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseTypeEntity {

    /**
     * code : 200
     * msg : 成功
     */

    private int code;
    private String msg;
    private String _token;
    /**
     * Stays null until setTdata is called, so callers check it before iterating.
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
     * MultiItemEntity lets the adapter library ask getItemType which layout each row uses, and
     * Parcelable lets a single item go into an Intent or Bundle.
     */
    public static class TdataBean implements MultiItemEntity ,Parcelable{
        /**
         * Id : 1
         * ven_id : 1
         * type_id : 1
         * type_id2 : null
         * fee : 1
         * name : 1234
         * ltime : 50
         * color : #6cf015
         * hard : 100
         * coach_id : null
         * status : 1
         * galleryful : 78
         * descrition : 讲解
         * course_img : _yoga/zation_thumb_4d983179da.jpg
         * coach_num : 1
         * photo_num : 1
         */

        public static final int TYPE_HEADER = 1;
        /**
         * TYPE_HEADER (1) and TYPE_DATA (2) are the itemType values defined here, and they are
         * meant to be passed to the one- and two-argument constructors.
         */
        public static final int TYPE_DATA = 2;


        /**
         * Every course value is kept as text, including numeric ones such as fee, ltime and
         * galleryful, so the sample's ltime of 50 is held as "50" and must be parsed before any
         * arithmetic.
         */
        private String Id;
        private String ven_id;
        private String type_id;
        private String type_id2;
        private String fee;
        private String name;
        private String ltime;
        private String color;
        private String hard;
        private String coach_id;
        private String status;
        private String galleryful;
        private String descrition;
        private String course_img;
        private String realname;
        private String coach_num;
        private String photo_num;
        /**
         * Not among the sample keys. It is 0 until a constructor or setItemType stores a value,
         * and getItemType reports it unchanged.
         */
        private int itemType;
        /**
         * Public as well as reachable through its accessors. Header rows get it from the
         * two-argument constructor.
         */
        public String pinnedHeaderName;  //用于记录item 的name

        /**
         * Client-only selection flag. It is parceled as a single byte, 1 for true and 0 for false.
         */
        private boolean isChoosed;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * Reads in exactly the order writeToParcel writes: seventeen strings, then itemType as an
         * int, then pinnedHeaderName, then isChoosed as a byte where any nonzero value means true.
         * Adding or moving a field in one method but not the other shifts every later read.
         */
        protected TdataBean(Parcel in) {
            Id = in.readString();
            ven_id = in.readString();
            type_id = in.readString();
            type_id2 = in.readString();
            fee = in.readString();
            name = in.readString();
            ltime = in.readString();
            color = in.readString();
            hard = in.readString();
            coach_id = in.readString();
            status = in.readString();
            galleryful = in.readString();
            descrition = in.readString();
            course_img = in.readString();
            realname = in.readString();
            coach_num = in.readString();
            photo_num = in.readString();
            itemType = in.readInt();
            pinnedHeaderName = in.readString();
            isChoosed = in.readByte() != 0;
        }

        /**
         * 创建者;
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            // Delegates to the Parcel constructor, so the read order is defined in that one place.
            // newArray supplies typed arrays when a list of items is parceled.
            @Override
            public TdataBean createFromParcel(Parcel in) {
                return new TdataBean(in);
            }

            @Override
            public TdataBean[] newArray(int size) {
                return new TdataBean[size];
            }
        };

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
        }

        /**
         * Builds a row of the given kind with every course value null, for rows that need nothing
         * but a type.
         */
        public TdataBean(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Header-row form that chains to the one-argument constructor and then records the header
         * text. For example, new TdataBean(TYPE_HEADER, "Yoga") yields itemType 1 and
         * pinnedHeaderName "Yoga".
         */
        public TdataBean(int itemType, String pinnedHeaderName) {
            this(itemType);
            this.pinnedHeaderName = pinnedHeaderName;
        }

        /**
         * Leaves itemType at 0 and isChoosed false, so callers set the values they need through
         * the setters afterwards.
         */
        public TdataBean() {

        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_id2() {
            return type_id2;
        }

        public void setType_id2(String type_id2) {
            this.type_id2 = type_id2;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLtime() {
            return ltime;
        }

        public void setLtime(String ltime) {
            this.ltime = ltime;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getHard() {
            return hard;
        }

        public void setHard(String hard) {
            this.hard = hard;
        }

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGalleryful() {
            return galleryful;
        }

        public void setGalleryful(String galleryful) {
            this.galleryful = galleryful;
        }

        public String getDescrition() {
            return descrition;
        }

        public void setDescrition(String descrition) {
            this.descrition = descrition;
        }

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCoach_num() {
            return coach_num;
        }

        public void setCoach_num(String coach_num) {
            this.coach_num = coach_num;
        }

        public String getPhoto_num() {
            return photo_num;
        }

        public void setPhoto_num(String photo_num) {
            this.photo_num = photo_num;
        }

        /**
         * Returns whatever a constructor or setItemType stored. The multi-item adapter uses it to
         * pick the view for this row.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int describeContents() {
            // 0 signals that no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Writes the same twenty values the Parcel constructor reads, in the same order. The flags
         * argument i is not consulted.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Id);
            parcel.writeString(ven_id);
            parcel.writeString(type_id);
            parcel.writeString(type_id2);
            parcel.writeString(fee);
            parcel.writeString(name);
            parcel.writeString(ltime);
            parcel.writeString(color);
            parcel.writeString(hard);
            parcel.writeString(coach_id);
            parcel.writeString(status);
            parcel.writeString(galleryful);
            parcel.writeString(descrition);
            parcel.writeString(course_img);
            parcel.writeString(realname);
            parcel.writeString(coach_num);
            parcel.writeString(photo_num);
            parcel.writeInt(itemType);
            parcel.writeString(pinnedHeaderName);
            // The flag is stored as byte 1 or 0, which matches the != 0 test on read.
            parcel.writeByte((byte) (isChoosed ? 1 : 0));
        }
    }
}
