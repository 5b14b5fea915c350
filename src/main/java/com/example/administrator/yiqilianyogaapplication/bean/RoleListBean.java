/*
 * Carries the role list reply and also serves as the row model for a list that mixes header rows
 * and role rows. The reply fills id, name and is_new for each role, while itemType and
 * pinnedHeaderName describe the row, and the two-argument constructor builds header rows in the
 * client.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 角色列表（brand_customRightList）
 */
public class RoleListBean {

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
     * Type 1 is a group title row (pinnedHeaderName), type 2 a role row.
     */
    public static class TdataBean implements MultiItemEntity {
        private String id;
        private String name;
        /**
         * "0" 默认角色，"1" 新增角色
         */
        private String is_new;
        /**
         * Returned by getItemType, which the multi-item adapter reads to pick a row layout; a bean
         * built by the no-arg constructor keeps 0, which is neither 1 nor 2, until setItemType is
         * called.
         */
        private int itemType;
        private String pinnedHeaderName;

        public TdataBean() {
        }

        /**
         * Sets only the row type and header text; id, name and is_new stay null, so this suits a
         * header row that has no role behind it.
         */
        public TdataBean(int itemType, String pinnedHeaderName) {
            this.itemType = itemType;
            this.pinnedHeaderName = pinnedHeaderName;
        }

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

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
        }
    }
}
