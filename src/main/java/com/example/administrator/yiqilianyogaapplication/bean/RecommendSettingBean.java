/*
 * Wraps a reply of code, msg and a TdataBean holding conf and a list of ListBean rows. Only
 * ListBean implements Parcelable, so single rows or lists of them can be put in an Intent, while
 * the reply and TdataBean cannot be parcelled as they stand.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The recommendation setting of the WeChat side, for courses (type 1) or coaches (type 2): conf
 * "1" shows the list chosen here, anything else ranks by attendance. A course row carries id and
 * name, a coach row admin_id and realname.
 */
public class RecommendSettingBean {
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
         * "1".equals(conf) is false for null as well as for any other text, so a missing conf
         * reads the same as any value other than "1".
         */
        private String conf;
        private List<ListBean> list;

        public String getConf() {
            return conf;
        }

        public void setConf(String conf) {
            this.conf = conf;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One class serves both kinds of row, so the two fields a row does not use stay null, and
         * they survive parcelling as null.
         */
        public static class ListBean implements Parcelable {
            private String id;
            private String name;
            private String admin_id;
            private String realname;

            public ListBean() {
            }

            /**
             * Reads id, name, admin_id and realname in the order writeToParcel writes them; the
             * values have no keys in the Parcel, so reordering either side would move name into
             * admin_id, for example.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                admin_id = in.readString();
                realname = in.readString();
            }

            /**
             * Android finds this field by the name CREATOR when rebuilding rows, so it must stay
             * public, static and so named.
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored; each of the four strings is written once, nulls included.
             */
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(id);
                parcel.writeString(name);
                parcel.writeString(admin_id);
                parcel.writeString(realname);
            }
        }
    }
}
