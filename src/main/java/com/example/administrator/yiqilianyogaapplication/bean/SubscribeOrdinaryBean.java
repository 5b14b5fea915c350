/*
 * Models a booking page of ordinary classes in three layers: a status code and message, a
 * TdataBean holding the list, and one ListBean for each class on offer. ListBean is Parcelable so
 * one class can be passed between Android components, while the outer objects are not. Every
 * ListBean field is a String, including roomswitch, and the Parcel constructor and writeToParcel
 * walk the same 18 fields in the same order, which is the only thing that keeps a rebuilt object's
 * values in the right fields.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A page of classes open for booking. */
public class SubscribeOrdinaryBean {
    /**
     * Zero when never set, since it is a primitive int.
     */
    private int code;
    private String msg;
    /**
     * Null until set; a caller must check it before asking for the list.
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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * Wraps only the list of bookable classes; nothing here filters or sorts it.
     */
    public static class TdataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One bookable class with coach, picture, room, date, start and end times, capacity,
         * booked and signed-in counts, weekday, status and two queue-related values.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String name;
            private String coach_name;
            private String course_img;
            private String flag;
            /**
             * A String in this class, while the arranging list's ListBean holds roomswitch as an
             * int; code that moves values between the two has to convert.
             */
            private String roomswitch;
            private String sdate;
            private String hard;
            private String roomname;
            private String stime;
            private String etime;
            private String galleryful;
            private String user_num;
            private String sign_num;
            private String week;
            /**
             * Added alongside queue_flag on top of the arranging fields; both travel through the
             * Parcel just before status.
             */
            private String paidui;
            private String queue_flag;
            private String status;

            /**
             * Leaves all 18 fields null until the setters fill them.
             */
            public ListBean() {
            }

            /**
             * Reads the 18 strings in the same order writeToParcel writes them; paidui and
             * queue_flag sit between week and status, so they must stay in that slot in both
             * methods.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                coach_name = in.readString();
                course_img = in.readString();
                flag = in.readString();
                roomswitch = in.readString();
                sdate = in.readString();
                hard = in.readString();
                roomname = in.readString();
                stime = in.readString();
                etime = in.readString();
                galleryful = in.readString();
                user_num = in.readString();
                sign_num = in.readString();
                week = in.readString();
                paidui = in.readString();
                queue_flag = in.readString();
                status = in.readString();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoach_name() {
                return coach_name;
            }

            public void setCoach_name(String coach_name) {
                this.coach_name = coach_name;
            }

            public String getCourse_img() {
                return course_img;
            }

            public void setCourse_img(String course_img) {
                this.course_img = course_img;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getRoomswitch() {
                return roomswitch;
            }

            public void setRoomswitch(String roomswitch) {
                this.roomswitch = roomswitch;
            }

            public String getSdate() {
                return sdate;
            }

            public void setSdate(String sdate) {
                this.sdate = sdate;
            }

            public String getHard() {
                return hard;
            }

            public void setHard(String hard) {
                this.hard = hard;
            }

            public String getRoomname() {
                return roomname;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getGalleryful() {
                return galleryful;
            }

            public void setGalleryful(String galleryful) {
                this.galleryful = galleryful;
            }

            public String getUser_num() {
                return user_num;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }

            public String getSign_num() {
                return sign_num;
            }

            public void setSign_num(String sign_num) {
                this.sign_num = sign_num;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getPaidui() {
                return paidui;
            }

            public void setPaidui(String paidui) {
                this.paidui = paidui;
            }

            public String getQueue_flag() {
                return queue_flag;
            }

            public void setQueue_flag(String queue_flag) {
                this.queue_flag = queue_flag;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns 0 since the object carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field as a String in the order the Parcel constructor expects; flags is
             * ignored, and a null String survives the round trip as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(coach_name);
                dest.writeString(course_img);
                dest.writeString(flag);
                dest.writeString(roomswitch);
                dest.writeString(sdate);
                dest.writeString(hard);
                dest.writeString(roomname);
                dest.writeString(stime);
                dest.writeString(etime);
                dest.writeString(galleryful);
                dest.writeString(user_num);
                dest.writeString(sign_num);
                dest.writeString(week);
                dest.writeString(paidui);
                dest.writeString(queue_flag);
                dest.writeString(status);
            }

            /**
             * The public static CREATOR field is what Android reads to recreate ListBean objects
             * from a Parcel, so its name and modifiers cannot change.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Gives Parcel a correctly typed array for restoring lists or arrays of
                    // ListBean; every slot starts null.
                    return new ListBean[size];
                }
            };
        }
    }
}
