/*
 * Holds a reply code, a message and a list of venues, each with an id, a name and a tick flag kept
 * on the client. Only the entries are Serializable, not the wrapper.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** A list of venues to tick. */
public class CheckCGBean {
    /**
     * code is an int here, while ChooseAreaBean keeps its code as a String.
     */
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

    /**
     * Serializable lets single entries, or a serializable list of them, be written out with Java
     * serialization; the outer CheckCGBean cannot be.
     */
    public static class TdataBean implements Serializable {
        private String id;
        private String venuename;
        /**
         * check is the only non-string field and starts false, so a new entry is unticked until
         * setCheck(true) is called.
         */
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
