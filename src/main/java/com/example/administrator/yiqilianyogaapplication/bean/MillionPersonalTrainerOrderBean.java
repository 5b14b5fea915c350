/*
 * Holds one tdata object rather than a list. It has two text values, canyu_num and fukuan_num, and
 * a list of ListBean rows, each carrying avatarurl, num, realname and yewu as strings. Nothing
 * here is Parcelable, and tdata, its list and every field stay null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class MillionPersonalTrainerOrderBean {

    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        /**
         * canyu_num and fukuan_num are strings, so they need parsing before they can be added or
         * compared as numbers.
         */
        private String canyu_num;
        private String fukuan_num;
        private List<ListBean> list;

        public String getCanyu_num() {
            return canyu_num;
        }

        public void setCanyu_num(String canyu_num) {
            this.canyu_num = canyu_num;
        }

        public String getFukuan_num() {
            return fukuan_num;
        }

        public void setFukuan_num(String fukuan_num) {
            this.fukuan_num = fukuan_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * num is text too. Rows keep the order of the list they were placed in, because getList
         * returns that list object unchanged.
         */
        public static class ListBean {

            private String avatarurl;
            private String num;
            private String realname;
            private String yewu;

            public String getAvatarurl() {
                return avatarurl;
            }

            public void setAvatarurl(String avatarurl) {
                this.avatarurl = avatarurl;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getYewu() {
                return yewu;
            }

            public void setYewu(String yewu) {
                this.yewu = yewu;
            }
        }
    }
}
