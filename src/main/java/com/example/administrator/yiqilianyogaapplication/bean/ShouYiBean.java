/*
 * Holds an earnings summary as a tdata object with two total strings and a list of per-person
 * rows, each with id, code, name, money and two image fields. Every value is a string kept as
 * given, with no parsing. There is no code or msg field, unlike the other response wrappers in
 * this package.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class ShouYiBean {

    /**
     * Null until set, so callers must check it before reading dtotal, total or list.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String dtotal;
        private String total;
        private List<ListBean> list;

        public String getDtotal() {
            return dtotal;
        }

        public void setDtotal(String dtotal) {
            this.dtotal = dtotal;
        }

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

        public static class ListBean {

            /**
             * avatarurl and headimg are separate image fields on one row; nothing here chooses
             * between them, so display code decides which to load and what to do if both are null
             * or empty.
             */
            private String avatarurl;
            private String code;
            private String headimg;
            private String id;
            private String money;
            private String realname;

            public String getAvatarurl() {
                return avatarurl;
            }

            public void setAvatarurl(String avatarurl) {
                this.avatarurl = avatarurl;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
