/*
 * Carries the headline settings as a code, a message and a TdataBean that holds push and the list
 * of article types. Every value is a String except ListBean's enabled, which is a boolean with no
 * link to stats in the shown code, so whatever reads stats or sets enabled decides how the two
 * relate.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * The headline setting of the WeChat home page: push "1" shows the headlines, and each article
 * type in list is shown when its stats is "1".
 */
public class TouTShowBean {

    /**
     * A String here, while most other reply beans hold code as an int, so callers compare it as
     * text.
     */
    private String code;
    private String msg;
    private TdataBean tdata;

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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        /**
         * Text, not a boolean, so it is tested by string comparison; null when never set.
         */
        private String push;
        private List<ListBean> list;

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String stats;
            /**
             * Defaults to false and is changed only through setEnabled; nothing in this class
             * derives it from stats.
             */
            private boolean enabled;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStats() {
                return stats;
            }

            public void setStats(String stats) {
                this.stats = stats;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }
        }
    }
}
