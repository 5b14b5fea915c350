/*
 * Holds a live room's current audience reply: tdata carries an online count and a list of entries
 * that each hold only an avatar address. Callers go getTdata(), then getOnline() or getList(), and
 * each stays null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply of live_getLiveUserDetail: how many watch a live room now, and who.
 */
public class LiveRoomActiveAudienceBean {

    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        /**
         * The count is kept as text, so a caller that compares or adds to it must parse it first.
         */
        private String online;
        private List<ListBean> list;

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String headimg;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
