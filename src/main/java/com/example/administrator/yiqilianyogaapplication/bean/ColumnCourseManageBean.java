package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Wraps tdata, a list of column course entries; it stays null until set. Each entry holds naming,
 * picture, video, hit-count and price fields as text, plus sort, its only int. Because sort is
 * numeric, entries can be ordered directly, for example by comparing getSort(), while hits and the
 * prices must be parsed first, since compared as text "9" sorts after "10". An entry whose sort
 * was never set holds 0, so it comes first in ascending order. Nothing is validated or computed
 * here.
 */
public class ColumnCourseManageBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String fprice;
        private String hits;
        private String hprice;
        private String is_open;
        private String name;
        private String pic_1;
        private int sort;
        private String usrlimit;
        private String video_id;

        public String getFprice() {
            return fprice;
        }

        public void setFprice(String fprice) {
            this.fprice = fprice;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getHprice() {
            return hprice;
        }

        public void setHprice(String hprice) {
            this.hprice = hprice;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_1() {
            return pic_1;
        }

        public void setPic_1(String pic_1) {
            this.pic_1 = pic_1;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUsrlimit() {
            return usrlimit;
        }

        public void setUsrlimit(String usrlimit) {
            this.usrlimit = usrlimit;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }
}
