/*
 * Holds one employee/coach list reply: code, msg and a tdata list of TdataBean rows. Each row is
 * either a group title or an employee, told apart by itemType, so one list can feed a multi-type
 * RecyclerView adapter through MultiItemEntity.getItemType. Accessors read or write their field
 * directly, with no checks or copies.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 员工/教练列表（venue_getEmpList）
 */
public class EmployeesCoachBean {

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

    /**
     * Returns the stored list itself, not a copy, so title rows added to it change this reply too;
     * it is null if tdata was never set.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Type 1 is a group title row (pinnedHeaderName), type 2 an employee row. Serializable because
     * it is handed to AddAndEditorEmployeeActivity in an Intent.
     */
    public static class TdataBean implements MultiItemEntity, Serializable {
        private String admin_id;
        private String realname;
        private String avatarurl;
        /**
         * "1" 男，"2" 女
         */
        private String sex;
        private String moblie;
        private String birthday;
        /**
         * 角色代码，10000 及以上为管理员
         */
        private String rcode;
        private String rcodename;
        /**
         * Comma-separated ids of the employee's roles.
         */
        private String role_ids;
        private String urole;
        /**
         * 1 已认证
         */
        private int EACC;
        private String content;
        private int itemType;
        /**
         * Public with no accessors, so it is read directly; the two-argument constructor fills it
         * for title rows, while the no-arg constructor leaves it null.
         */
        public String pinnedHeaderName;

        /**
         * Leaves every field null and itemType 0, which is neither row type, so the row type has
         * to be set with setItemType afterwards.
         */
        public TdataBean() {
        }

        public TdataBean(int itemType, String pinnedHeaderName) {
            this.itemType = itemType;
            this.pinnedHeaderName = pinnedHeaderName;
        }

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

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getRcode() {
            return rcode;
        }

        public void setRcode(String rcode) {
            this.rcode = rcode;
        }

        public String getRcodename() {
            return rcodename;
        }

        public void setRcodename(String rcodename) {
            this.rcodename = rcodename;
        }

        public String getRole_ids() {
            return role_ids;
        }

        public void setRole_ids(String role_ids) {
            this.role_ids = role_ids;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public int getEACC() {
            return EACC;
        }

        public void setEACC(int EACC) {
            this.EACC = EACC;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
