/*
 * Carries a paged reply: tdata holds the total as text and a list with the records of the current
 * page, each with username, code_name, stime, msg and rts.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The SMS sent by a venue: one page of records and the total sent. */
public class SMSSendRecordBean {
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
         * Used for page counts once parsed: a total of "45" with pages of 20 gives 45/20 rounded
         * up, which is 3 pages, with 5 records on the last.
         */
        private String total;
        /**
         * Holds only the records of the requested page, so its size can be smaller than total; it
         * is null if the reply has no list.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String username;
            private String code_name;
            private String stime;
            /**
             * The text of one sent record, apart from the outer msg, which belongs to the reply as
             * a whole.
             */
            private String msg;
            private String rts;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCode_name() {
                return code_name;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getRts() {
                return rts;
            }

            public void setRts(String rts) {
                this.rts = rts;
            }
        }
    }
}
