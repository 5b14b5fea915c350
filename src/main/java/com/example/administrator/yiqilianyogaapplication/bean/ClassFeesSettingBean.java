/*
 * Holds a reply code, a message and the list of coach fee rows for a course. Each row is
 * Parcelable, so a list of them can be handed to another screen; the Parcel constructor and
 * writeToParcel must keep the same eight fields in the same order. A row also carries two
 * screen-state ints, which travel through the Parcel with the server data.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程的课时费列表（course_couFeeList）: one coach and fee per row.
 */
public class ClassFeesSettingBean {
    /**
     * code is an int here, as in CheckCGBean.
     */
    private int code;
    private String msg;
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
     * One coach's fee. status and itemType are screen state: a row from the server is a saved fee
     * (200); the settings screen sets 100/110 while editing and 300/310 for its add row. Sent to
     * the coach picker as a Parcelable list.
     */
    public static class TdataBean implements Parcelable {
        private String fee_id;
        private String admin_id;
        private String realname;
        private String avatarurl;
        private String sex;
        /**
         * smoney is the fee as text; parse it before doing arithmetic and allow for null.
         */
        private String smoney;
        /**
         * The initializer runs before any constructor body, so a row built with the no-arg
         * constructor reads 200 until setStatus is called; the Parcel constructor then overwrites
         * it with the value that was written.
         */
        private int status = 200;
        /**
         * itemType has no initializer, so it is 0 until it is set.
         */
        private int itemType;

        public TdataBean() {
        }

        /**
         * Reads six strings and then status and itemType as ints, mirroring writeToParcel. A new
         * field must be added at the same position in both methods, or every later value lands in
         * the wrong field.
         */
        protected TdataBean(Parcel in) {
            fee_id = in.readString();
            admin_id = in.readString();
            realname = in.readString();
            avatarurl = in.readString();
            sex = in.readString();
            smoney = in.readString();
            status = in.readInt();
            itemType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fee_id);
            dest.writeString(admin_id);
            dest.writeString(realname);
            dest.writeString(avatarurl);
            dest.writeString(sex);
            dest.writeString(smoney);
            // status and itemType are written too, so a row with status 110 arrives at the
            // receiving screen as 110 and is not reset to 200.
            dest.writeInt(status);
            dest.writeInt(itemType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds rows from a Parcel through CREATOR; newArray only allocates an array of
         * nulls of the given size.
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

        public String getFee_id() {
            return fee_id;
        }

        public void setFee_id(String fee_id) {
            this.fee_id = fee_id;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSmoney() {
            return smoney;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
