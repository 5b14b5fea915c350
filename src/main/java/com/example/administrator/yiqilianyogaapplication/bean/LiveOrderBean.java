package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class LiveOrderBean {

    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String c_total;
        private String hits;
        private ListBean list;
        private String num;
        private String q_count;
        private String w_total;
        private String z_total;

        public String getC_total() {
            return c_total;
        }

        public void setC_total(String c_total) {
            this.c_total = c_total;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getQ_count() {
            return q_count;
        }

        public void setQ_count(String q_count) {
            this.q_count = q_count;
        }

        public String getW_total() {
            return w_total;
        }

        public void setW_total(String w_total) {
            this.w_total = w_total;
        }

        public String getZ_total() {
            return z_total;
        }

        public void setZ_total(String z_total) {
            this.z_total = z_total;
        }

        public static class ListBean {

            private List<CardListBean> card_list;
            private List<WxListBean> wx_list;

            public List<CardListBean> getCard_list() {
                return card_list;
            }

            public void setCard_list(List<CardListBean> card_list) {
                this.card_list = card_list;
            }

            public List<WxListBean> getWx_list() {
                return wx_list;
            }

            public void setWx_list(List<WxListBean> wx_list) {
                this.wx_list = wx_list;
            }

            public static class CardListBean {

                private String avatarurl;
                private String card_name;
                private String piont;
                private String stime;
                private String urole;
                private String user_id;
                private String username;

                public String getAvatarurl() {
                    return avatarurl;
                }

                public void setAvatarurl(String avatarurl) {
                    this.avatarurl = avatarurl;
                }

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getPiont() {
                    return piont;
                }

                public void setPiont(String piont) {
                    this.piont = piont;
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

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            public static class WxListBean {

                private String avatarurl;
                private String money;
                private String status;
                private String stime;
                private String urole;
                private String user_id;
                private String username;

                public String getAvatarurl() {
                    return avatarurl;
                }

                public void setAvatarurl(String avatarurl) {
                    this.avatarurl = avatarurl;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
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

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
