/*
 * Holds one reply about a class's queue: a wrapper whose tdata carries a count and the list of
 * queued entries, each entry a flat set of Strings about one user and their card. Nothing here
 * parses, sorts or checks values, and every field stays null until it is set. Unlike the
 * list-shaped tdata of several other replies in this package, tdata here is a single object, so
 * callers reach the entries through getTdata().getList().
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The queue of a full class. */
public class UpLineBean {
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * Body of the reply. num and list are separate fields and nothing ties num to list.size(), so
     * a caller showing both must not assume they agree.
     */
    public static class TdataBean {
        /**
         * Kept as text, so counts compared as Strings go wrong: "9" sorts after "10". Parse the
         * value before comparing it.
         */
        private String num;
        /**
         * Null until set, and in whatever order the setter received. The setter stores the given
         * list itself, so later changes to that list show through here.
         */
        private List<ListBean> list;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One queued entry. All eleven fields are Strings with no defaults, so status and ystatus
         * must be compared as text with equals and checked for null first.
         */
        public static class ListBean {
            private String id;
            private String user_id;
            private String realname;
            private String sex;
            private String herder_img;
            private String venuename;
            private String card_name;
            private String itime;
            private String remark;
            private String status;
            private String ystatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getHerder_img() {
                return herder_img;
            }

            public void setHerder_img(String herder_img) {
                this.herder_img = herder_img;
            }

            public String getVenuename() {
                return venuename;
            }

            public void setVenuename(String venuename) {
                this.venuename = venuename;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getYstatus() {
                return ystatus;
            }

            public void setYstatus(String ystatus) {
                this.ystatus = ystatus;
            }
        }
    }
}
