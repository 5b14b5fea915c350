/*
 * Maps a reply with an int code, a msg and a tdata list of staff entries, each holding admin_id,
 * realname and a choose flag.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The staff who appear in the operation log, for its filter. */
public class OperatorBean {
    private int code;
    private String msg;
    private List<TdataBean> tdata;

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

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * admin_id is a String, so matching an entry against a stored id uses equals, not ==.
         */
        private String admin_id;
        private String realname;
        /**
         * choose starts false on each new entry and is tied to no other field, so clearing a
         * filter means calling setChoose(false) on each chosen entry.
         */
        private boolean choose;

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
