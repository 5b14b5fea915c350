/*
 * Holds the reply of the version check: a code, a message and a TdataBean with the new version,
 * the release notes, a download link and an enforce value, all kept as Strings exactly as set, so
 * comparing versions or reading enforce is left to the caller.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/** Reply of the version check. */
public class UpDateBean {
    private int code;
    private String msg;
    /**
     * Null until set; callers must check it before reading the version fields.
     */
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
         * A String, so ordering versions needs parsing by the caller; plain text comparison would
         * put "10" before "9".
         */
        private String newversion;
        private String content;
        private String downloadurl;
        /**
         * Text rather than a boolean, so callers test it by string comparison and must treat null
         * as a value of its own.
         */
        private String enforce;

        public String getNewversion() {
            return newversion;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getEnforce() {
            return enforce;
        }

        public void setEnforce(String enforce) {
            this.enforce = enforce;
        }
    }
}
