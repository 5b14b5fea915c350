/*
 * Holds a reply code, a message and a venue's courses in tdata, whose entries double as rows of a
 * grouped list. Each entry is either a course row or a named header row, and itemType tells them
 * apart; MultiItemEntity exposes it through getItemType to the multi-type adapter from the
 * com.chad library. The two constructors fix the type when the entry is built: the no-argument one
 * for courses, the two-argument one for headers. choose is selection state kept on the client.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** A venue's courses, to choose those a card may book. */
public class CourseCheckBean {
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
     * Header and course rows share this class; a header built by the two-argument constructor
     * leaves id, name, fee, type_id2 and venId null, so code that reads course fields must first
     * check getItemType.
     */
    public static class TdataBean implements Serializable, MultiItemEntity {
        private String id;
        private String name;
        /**
         * fee is text, so parse it before doing arithmetic.
         */
        private String fee;
        private String type_id2;
        private String venId;
        /**
         * choose starts false for both kinds of row.
         */
        private boolean choose;
        private String pinnedHeaderName;
        /**
         * For example, new TdataBean() gives 2, while new TdataBean(1, "Yoga") gives 1 with that
         * header name; each value in use must match a row type the adapter knows.
         */
        private int itemType;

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

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getType_id2() {
            return type_id2;
        }

        public void setType_id2(String type_id2) {
            this.type_id2 = type_id2;
        }

        public String getVenId() {
            return venId;
        }

        public void setVenId(String venId) {
            this.venId = venId;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /** A course row from the server: item type 2. */
        public TdataBean() {
            this.itemType = 2;
        }

        /** A header row naming a group. */
        public TdataBean(int itemType, String pinnedHeaderName) {
            this.itemType = itemType;
            this.pinnedHeaderName = pinnedHeaderName;
        }
    }
}
