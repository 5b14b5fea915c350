/*
 * Groups a title with a list of ManagementItemBean entries, each made of six string fields with
 * getters and setters. The list can be replaced with setList or grown one item at a time with
 * addSubItem.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.ArrayList;
import java.util.List;

public class ManagementSectionBean {

    //分组标题
    private String title;

    private List<ManagementItemBean> list;

    /**
     * Sets only the title; the list stays null until setList or addSubItem is called, so getList
     * can return null.
     */
    public ManagementSectionBean(String title) {
        setTitle(title);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given list itself, and a later addSubItem appends to that same list. The list
     * must therefore support add, or that call throws UnsupportedOperationException.
     */
    public void setList(List<ManagementItemBean> list) {
        this.list = list;
    }

    public List<ManagementItemBean> getList() {
        return list;
    }

    /**
     * Creates an ArrayList on first use; it accepts duplicates and null items, since ArrayList.add
     * takes both.
     */
    public void addSubItem(ManagementItemBean subItem) {
        if (this.list == null) {
            list = new ArrayList<>();
        }
        list.add(subItem);
    }

    /**
     * 二级列表的item的model
     */
    public static class ManagementItemBean {
        private String id;
        private String mca;
        private String rcode;
        private String note;
        private String ismenu;
        private String group;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMca() {
            return mca;
        }

        public void setMca(String mca) {
            this.mca = mca;
        }

        public String getRcode() {
            return rcode;
        }

        public void setRcode(String rcode) {
            this.rcode = rcode;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getIsmenu() {
            return ismenu;
        }

        public void setIsmenu(String ismenu) {
            this.ismenu = ismenu;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }


}
