/*
 * Holds the shortcut menu reply: an int code, msg, and tdata with the two lists up and down.
 * UpBean and DownBean declare the same four String fields: menu_name, menu_url, sort and status.
 * They are separate types, so moving an icon from one list to the other means copying its fields
 * into a new object of the other type.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The shortcut icons of the member side: those shown (up, in order) and those not shown (down). */
public class MenuOrderBean {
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
         * Either list stays null when the reply leaves it out, so check it before iterating or
         * counting.
         */
        private List<UpBean> up;
        private List<DownBean> down;

        public List<UpBean> getUp() {
            return up;
        }

        public void setUp(List<UpBean> up) {
            this.up = up;
        }

        public List<DownBean> getDown() {
            return down;
        }

        public void setDown(List<DownBean> down) {
            this.down = down;
        }

        public static class UpBean {
            private String menu_name;
            private String menu_url;
            /**
             * sort is text. Comparing it as a string puts "10" before "2", so parse it to an int
             * before ordering icons.
             */
            private String sort;
            /**
             * Kept as the text received. Nothing here reads it or decides anything from it.
             */
            private String status;

            public String getMenu_name() {
                return menu_name;
            }

            public void setMenu_name(String menu_name) {
                this.menu_name = menu_name;
            }

            public String getMenu_url() {
                return menu_url;
            }

            public void setMenu_url(String menu_url) {
                this.menu_url = menu_url;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Mirrors UpBean field for field but is not related to it by type. A change to one class's
         * fields usually needs the same change in the other.
         */
        public static class DownBean {
            private String menu_name;
            private String menu_url;
            /**
             * Same as UpBean's sort: it is text, so parse it to a number before using it for
             * ordering.
             */
            private String sort;
            private String status;

            public String getMenu_name() {
                return menu_name;
            }

            public void setMenu_name(String menu_name) {
                this.menu_name = menu_name;
            }

            public String getMenu_url() {
                return menu_url;
            }

            public void setMenu_url(String menu_url) {
                this.menu_url = menu_url;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
