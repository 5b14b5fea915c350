/*
 * Carries one role as returned by the server: the call's code and msg plus, in tdata, the role's
 * id, name, remark and right_ids. Every role field is text, so ids are compared as strings.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 角色详情（brand_getRoleInfo）
 */
public class RoleDetailsBean {

    private int code;
    private String msg;
    /**
     * Stays null until setTdata is called or the reply fills it, and each role field is reached
     * only through it.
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
        private String id;
        private String name;
        private String remark;
        /**
         * Comma-separated permission ids, e.g. "3,7,12".
         */
        private String right_ids;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the ids as one string; splitting "3,7,12" on commas gives "3", "7" and "12", and
         * a null value must be checked before splitting.
         */
        public String getRight_ids() {
            return right_ids;
        }

        public void setRight_ids(String right_ids) {
            this.right_ids = right_ids;
        }
    }
}
