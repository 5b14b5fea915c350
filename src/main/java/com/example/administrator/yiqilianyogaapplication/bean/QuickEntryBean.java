package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * The two quick entries of the WeChat home page: flag "1" the left one, "2" the right one, each
 * with its picture url and the page it links to (wxaddr).
 */
public class QuickEntryBean {

    private String code;
    private String msg;
    private List<TdataBean> tdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String id;
        private String flag;
        private String url;
        private String wxaddr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWxaddr() {
            return wxaddr;
        }

        public void setWxaddr(String wxaddr) {
            this.wxaddr = wxaddr;
        }
    }
}
