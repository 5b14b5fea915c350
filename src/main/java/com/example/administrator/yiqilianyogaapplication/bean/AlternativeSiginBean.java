/*
 * Models a two-level tree for BaseNode-based adapters. Each TdataBean is an expandable parent
 * (course name, start and end time, type and user count), and ListBean entries are leaves, one per
 * person. A parent keeps two lists: list holds ListBean entries as given, while childNode is what
 * getChildNode reports and what addSubItem grows. Nothing here copies list into childNode, so
 * entries in list appear as children only after they are added to childNode.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply holding only tdata; unlike the other replies it has no code or msg field.
 */
public class AlternativeSiginBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean extends BaseExpandNode {

        private String course_img;
        private String course_name;
        private String etime;
        private String id;
        private String stime;
        private String tuan_type;
        private String user_num;
        /**
         * chcek and choose are separate flags, both false until set; nothing in this class ties
         * one to the other, or a parent's flags to its children's.
         */
        private boolean chcek;
        private boolean choose;
        private List<ListBean> list;
        /**
         * Null until setChildNode or the first addSubItem, so getChildNode can return null.
         */
        private List<BaseNode> childNode;

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getTuan_type() {
            return tuan_type;
        }

        public void setTuan_type(String tuan_type) {
            this.tuan_type = tuan_type;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public boolean isChcek() {
            return chcek;
        }

        public void setChcek(boolean chcek) {
            this.chcek = chcek;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        /**
         * Creates the list on first use, so a parent built with no children can still be grown.
         * Duplicates are not checked: adding the same node twice lists it twice.
         */
        public void addSubItem(BaseNode subItem) {
            if (childNode == null) {
                childNode = new ArrayList<>();
            }
            childNode.add(subItem);
        }

        /**
         * A leaf carrying its own tuan_type and a groupId beside the parent's fields; no code here
         * checks that they match the parent it is added under.
         */
        public static class ListBean extends BaseNode {

            private String groupId;
            private String headimg;
            private String id;
            private String sex;
            private String status;
            private String tuan_type;
            private String user_id;
            private String username;
            private String ytime;
            /**
             * These flags have the same names as the parent's but are set on their own, so marking
             * a parent does not mark its leaves.
             */
            private boolean chcek;
            private boolean choose;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTuan_type() {
                return tuan_type;
            }

            public void setTuan_type(String tuan_type) {
                this.tuan_type = tuan_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getYtime() {
                return ytime;
            }

            public void setYtime(String ytime) {
                this.ytime = ytime;
            }

            public boolean isChcek() {
                return chcek;
            }

            public void setChcek(boolean chcek) {
                this.chcek = chcek;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            /**
             * Always null, so a ListBean is a leaf and never shows children of its own.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
