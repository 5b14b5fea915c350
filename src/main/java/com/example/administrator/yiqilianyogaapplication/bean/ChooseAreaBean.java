/*
 * Holds a reply code, a message and the list of locker areas, each with an id, a group name and a
 * choose flag. Only the area entries are Parcelable: writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order, and CREATOR connects them when Android
 * rebuilds an entry.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The locker areas of the venue. An area travels between screens as a Parcelable. */
public class ChooseAreaBean {

    /**
     * code is a String here, unlike the int code in CheckCGBean.
     */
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
        private String groupname;
        /** Marked on the client for the area that is currently chosen. */
        private boolean choose;

        /**
         * The no-arg constructor leaves id and groupname null and choose false.
         */
        public TdataBean() {
        }

        /**
         * Reads id, groupname and then choose, in the exact order writeToParcel writes them;
         * changing one side without the other shifts every later field.
         */
        protected TdataBean(Parcel in) {
            id = in.readString();
            groupname = in.readString();
            // Any non-zero byte reads as true, and writeToParcel writes 1 for true and 0 for
            // false.
            choose = in.readByte() != 0;
        }

        /**
         * Android finds this public static final CREATOR by name to rebuild entries; newArray only
         * allocates an array of nulls.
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

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(groupname);
            dest.writeByte((byte) (choose ? 1 : 0));
        }
    }
}
