/*
 * Wraps code, msg and a list of TdataBean photo entries, with code held as a String. Each entry
 * can be written to and rebuilt from an Android Parcel. writeToParcel stores id, img_url and the
 * choosed flag in that order, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The photos of one course. A photo not yet saved with a course has only img_url (a local path);
 * the photo lists travel between the album screens as Parcelables.
 */
public class CoursePhotoBean {

    private String code;
    private String msg;
    private List<TdataBean> tdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public static class TdataBean implements Parcelable {

        private String id;
        private String img_url;
        /** Ticked on the delete screen. */
        private boolean choosed;

        public TdataBean() {
        }

        /**
         * Reads the fields in the exact order writeToParcel wrote them. Reordering either side
         * without the other would put img_url into id and misread the flag.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            img_url = in.readString();
            // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            choosed = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild entries from a Parcel, and it uses
         * newArray when it needs an array of them.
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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(img_url);
            dest.writeByte((byte) (choosed ? 1 : 0));
        }
    }
}
