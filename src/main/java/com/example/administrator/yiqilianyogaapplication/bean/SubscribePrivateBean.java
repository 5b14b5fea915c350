/*
 * Models the day's list of private coaches a user can book. Unlike the other booking pages it
 * carries no code or msg, only a TdataBean that wraps the list. Each ListBean is Parcelable so one
 * coach entry can be passed to another Android component, and its Parcel constructor and
 * writeToParcel must keep the same order of seven strings followed by one int.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A page of private coaches open for booking on one day. */
public class SubscribePrivateBean {
    /**
     * The only field, so an unset value leaves the whole page null.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One coach entry: a row id, the coach's id, real name, avatar, sex, weekday, a booking
         * count and an isPatch value.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String coach_id;
            private String realname;
            private String avatarurl;
            private String sex;
            private String week;
            private String sYuyue_num;
            /**
             * The only primitive field: written with writeInt after the seven strings and read
             * with readInt in the same last slot; it reads 0 when never set.
             */
            private int isPatch;

            /**
             * Leaves the strings null and isPatch 0 until the setters run.
             */
            public ListBean() {
            }

            /**
             * Mirrors writeToParcel field for field; moving isPatch or any string would shift
             * every later value into the wrong field.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                coach_id = in.readString();
                realname = in.readString();
                avatarurl = in.readString();
                sex = in.readString();
                week = in.readString();
                sYuyue_num = in.readString();
                isPatch = in.readInt();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoach_id() {
                return coach_id;
            }

            public void setCoach_id(String coach_id) {
                this.coach_id = coach_id;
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

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            /**
             * The getter and setter capitalise the s of sYuyue_num, so callers use getSYuyue_num
             * and setSYuyue_num.
             */
            public String getSYuyue_num() {
                return sYuyue_num;
            }

            public void setSYuyue_num(String sYuyue_num) {
                this.sYuyue_num = sYuyue_num;
            }

            public int getIsPatch() {
                return isPatch;
            }

            public void setIsPatch(int isPatch) {
                this.isPatch = isPatch;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the strings, then isPatch as an int; flags is unused.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(coach_id);
                dest.writeString(realname);
                dest.writeString(avatarurl);
                dest.writeString(sex);
                dest.writeString(week);
                dest.writeString(sYuyue_num);
                dest.writeInt(isPatch);
            }

            /**
             * Android needs this public static CREATOR to rebuild a ListBean from a Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
