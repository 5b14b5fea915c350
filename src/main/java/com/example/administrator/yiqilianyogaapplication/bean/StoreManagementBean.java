/*
 * Holds a store-list response: a status code and message, then tdata with a shop review state, a
 * remark, a link with its opening mode, and a list of venues. Each venue row combines server
 * values with two local flags, all and head. Both flags default to false and change only through
 * their setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 门店管理（brand_getBrandVenueList）
 */
public class StoreManagementBean {

    private int code;
    private String msg;
    private TdataBean tdata;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * 商城审核状态，如 "-2"、"1"
         */
        private String stat;
        private String remark;
        private String url;
        /**
         * "1" 打开网页，其他打开二维码
         */
        private String type;
        private List<ListBean> list;

        public String getStat() {
            return stat;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String venuename;
            /**
             * is_shop and is_shop_window are text flags and must be compared as strings; nothing
             * here converts them to booleans.
             */
            private String is_shop;
            private String is_shop_window;
            /**
             * Local only: the "全部场馆" row and its header look.
             */
            private boolean all;
            /**
             * head defaults to false like all; the two flags are independent, so a row may have
             * all set without head, or the reverse, unless callers set both together.
             */
            private boolean head;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVenuename() {
                return venuename;
            }

            public void setVenuename(String venuename) {
                this.venuename = venuename;
            }

            public String getIs_shop() {
                return is_shop;
            }

            public void setIs_shop(String is_shop) {
                this.is_shop = is_shop;
            }

            public String getIs_shop_window() {
                return is_shop_window;
            }

            public void setIs_shop_window(String is_shop_window) {
                this.is_shop_window = is_shop_window;
            }

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }

            public boolean isHead() {
                return head;
            }

            public void setHead(boolean head) {
                this.head = head;
            }
        }
    }
}
