package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply of video_getVideoCardlimitList: the cards accepted as payment for a video, a column or a
 * live room, each with the count or amount it consumes (piont).
 */
public class ColumnPayCardBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String card_id;
        private String piont;
        private String card_type;

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getPiont() {
            return piont;
        }

        public void setPiont(String piont) {
            this.piont = piont;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }
    }
}
