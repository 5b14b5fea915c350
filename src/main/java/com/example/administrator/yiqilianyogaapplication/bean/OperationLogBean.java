/*
 * Holds one operation log row as the nested TdataBean, with five text fields (itime, mname,
 * notice, oname and opname), each with a getter and a setter.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Declares no members and only scopes TdataBean as OperationLogBean.TdataBean.
 */
public class OperationLogBean {

    public static class TdataBean {

        /**
         * itime is text, so ordering rows by time needs parsing unless its format sorts correctly
         * as plain text.
         */
        private String itime;
        private String mname;
        private String notice;
        private String oname;
        private String opname;

        public String getItime() {
            return itime;
        }

        public void setItime(String itime) {
            this.itime = itime;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getOname() {
            return oname;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public String getOpname() {
            return opname;
        }

        public void setOpname(String opname) {
            this.opname = opname;
        }
    }
}
