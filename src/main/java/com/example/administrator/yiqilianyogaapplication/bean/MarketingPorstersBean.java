/*
 * Models the paged poster template reply: an int code, msg, and tdata with a total and a list of
 * templates. Both a template and its nested activity types are Parcelable, so a whole template can
 * travel between screens. The template writes its types with writeTypedList and reads them back
 * through ActivityTypeBean.CREATOR. In each class, the write order must match the read order.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 海报模板分页列表（activity_getPosterList）: tdata holds the total and one page of templates.
 */
public class MarketingPorstersBean {

    private int code;
    private String msg;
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

    public static class TdataBean {

        /**
         * total is text. To decide whether more pages remain, a caller must parse it and compare
         * it with the number of entries loaded so far.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One poster template; passed between the poster screens as a Parcelable.
         */
        public static class ListBean implements Parcelable {

            private String id;
            private String mktype;
            private String poster_url;
            private List<ActivityTypeBean> activity_type;

            public ListBean() {
            }

            /**
             * The order is id, mktype, poster_url, then the typed list, the same order
             * writeToParcel uses. createTypedArrayList returns a fresh ArrayList, or null when a
             * null list was written.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                mktype = in.readString();
                poster_url = in.readString();
                // Each element is rebuilt by ActivityTypeBean's own CREATOR, so that class's read
                // and write order must also stay in step.
                activity_type = in.createTypedArrayList(ActivityTypeBean.CREATOR);
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(mktype);
                dest.writeString(poster_url);
                // Calls writeToParcel on each element in turn. A null list is written as a marker
                // and read back as null, not as an empty list.
                dest.writeTypedList(activity_type);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMktype() {
                return mktype;
            }

            public void setMktype(String mktype) {
                this.mktype = mktype;
            }

            public String getPoster_url() {
                return poster_url;
            }

            public void setPoster_url(String poster_url) {
                this.poster_url = poster_url;
            }

            public List<ActivityTypeBean> getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(List<ActivityTypeBean> activity_type) {
                this.activity_type = activity_type;
            }

            /**
             * An activity type the template can be made for; the type picker shows its name.
             */
            public static class ActivityTypeBean implements Parcelable {

                private String name;
                /**
                 * An int, unlike the String mktype on the template. It is paired with writeInt and
                 * readInt, and it reads as 0 when the reply leaves it out.
                 */
                private int mktype_id;

                public ActivityTypeBean() {
                }

                /**
                 * Reads name and then mktype_id, matching the order in writeToParcel below.
                 */
                protected ActivityTypeBean(Parcel in) {
                    name = in.readString();
                    mktype_id = in.readInt();
                }

                public static final Creator<ActivityTypeBean> CREATOR = new Creator<ActivityTypeBean>() {
                    @Override
                    public ActivityTypeBean createFromParcel(Parcel in) {
                        return new ActivityTypeBean(in);
                    }

                    @Override
                    public ActivityTypeBean[] newArray(int size) {
                        return new ActivityTypeBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                    dest.writeInt(mktype_id);
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getMktype_id() {
                    return mktype_id;
                }

                public void setMktype_id(int mktype_id) {
                    this.mktype_id = mktype_id;
                }

                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
