/*
 * Holds one TdataBean in tdata and no code or msg; the gift row gives its id, gift_id, num,
 * headimg and realname, all as strings.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Reply of live_getGiftList: the newest gift sent in a live room after the gid asked about.
 */
public class LiveGiftBean {

    /**
     * Null when tdata was never set.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        /**
         * Text; comparing ids as strings puts "9" after "10", so parse them before deciding which
         * gift is newer.
         */
        private String id;
        /**
         * "1" a like, "2" a kiss.
         */
        private String gift_id;
        /**
         * A text count; parse it before adding it to a running total.
         */
        private String num;
        private String headimg;
        private String realname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
