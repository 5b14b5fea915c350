/*
 * Holds one TdataBean in tdata with three summary strings (account, hits, num) and a list of
 * ListBean rows, each giving a person's headimg, realname, sex, urole, order_status, status, stime
 * and user_id. Unlike most sibling replies it has no code or msg field. All fields are strings,
 * and every accessor reads or writes its field as it stands.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class GouKaBean {

    private TdataBean tdata;

    /**
     * Null when tdata was never set; check it before reaching the list.
     */
    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String account;
        private String hits;
        private String num;
        /**
         * May be null as well as empty; getList hands back this same list, so changes made by the
         * caller show through the bean.
         */
        private List<ListBean> list;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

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

        public static class ListBean {

            private String headimg;
            /**
             * A separate string from status; neither value is derived from the other here, so each
             * must be read on its own.
             */
            private String order_status;
            private String realname;
            private String sex;
            private String status;
            private String stime;
            private String urole;
            /**
             * A text id; compare it with equals, not ==, since two equal ids can be distinct
             * String objects.
             */
            private String user_id;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getUrole() {
                return urole;
            }

            public void setUrole(String urole) {
                this.urole = urole;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
