/*
 * Holds a status code, a message, a token and one settings entry whose values are Strings with
 * plain getters and setters and no validation.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class LineUpSettingBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Unlike the list-valued tdata in the other holders here, this tdata is a single object. It is
     * null until set, so callers must check it before reading any setting.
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {

        private String id;
        private String ven_id;
        /**
         * wx_push and wx_push_atype are separate fields, and setting one does not change the
         * other.
         */
        private String wx_push;
        private String wx_push_atype;
        /**
         * queue_flag, queue_maxnum, stop_queue_before and stop_amend_before are text. A caller
         * treating them as a switch or a number must parse them itself and decide what null or
         * empty means.
         */
        private String queue_flag;
        private String queue_maxnum;
        private String stop_queue_before;
        private String stop_amend_before;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getWx_push() {
            return wx_push;
        }

        public void setWx_push(String wx_push) {
            this.wx_push = wx_push;
        }

        public String getWx_push_atype() {
            return wx_push_atype;
        }

        public void setWx_push_atype(String wx_push_atype) {
            this.wx_push_atype = wx_push_atype;
        }

        public String getQueue_flag() {
            return queue_flag;
        }

        public void setQueue_flag(String queue_flag) {
            this.queue_flag = queue_flag;
        }

        public String getQueue_maxnum() {
            return queue_maxnum;
        }

        public void setQueue_maxnum(String queue_maxnum) {
            this.queue_maxnum = queue_maxnum;
        }

        public String getStop_queue_before() {
            return stop_queue_before;
        }

        public void setStop_queue_before(String stop_queue_before) {
            this.stop_queue_before = stop_queue_before;
        }

        public String getStop_amend_before() {
            return stop_amend_before;
        }

        /**
         * As with the other setters, this stores the value as given, null included, and replaces
         * the previous one.
         */
        public void setStop_amend_before(String stop_amend_before) {
            this.stop_amend_before = stop_amend_before;
        }
    }
}
