/*
 * Wraps a reply of an int code, a msg and a list of rows, each with six String values and no logic
 * beyond getters and setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** A card's consumption records. */
public class RecordsConsumptionBean {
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
        private String name;
        private String venuename;
        private String opname;
        /**
         * stime is kept unparsed, so any sorting by it is string order.
         */
        private String stime;
        /**
         * piont is text, so totals need parsing: "5" and "3" parsed add to 8, while joining the
         * strings gives "53"; a null or empty piont makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String piont;
        /**
         * xf_type stays raw text with no mapping here; compare it with equals rather than ==.
         */
        private String xf_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }

        public String getOpname() {
            return opname;
        }

        public void setOpname(String opname) {
            this.opname = opname;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getPiont() {
            return piont;
        }

        public void setPiont(String piont) {
            this.piont = piont;
        }

        public String getXf_type() {
            return xf_type;
        }

        public void setXf_type(String xf_type) {
            this.xf_type = xf_type;
        }
    }
}
