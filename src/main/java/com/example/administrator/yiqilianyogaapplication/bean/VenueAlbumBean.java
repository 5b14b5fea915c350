/*
 * Carries the venue photo album list: code and msg describe the reply, and tdata holds one entry
 * per album with its group_id, name and pictures in group. Two more fields, newAlbum and isDelete,
 * are not part of the reply. They stay false and 0 after parsing until code sets them, which lets
 * one list hold both real albums and a "new album" tile.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 场馆相册列表（venue_getPhotoLists）
 */
public class VenueAlbumBean {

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
        private int group_id;
        private String name;
        /**
         * Each GroupBean carries only an image url, so an album's pictures are read as
         * getGroup().get(i).getImgurl(). The list is null until set.
         */
        private List<GroupBean> group;
        /**
         * Local only: the "new album" tile and the delete mark (1 shows delete).
         */
        private boolean newAlbum;
        /**
         * Starts at 0, so a freshly parsed entry shows no delete mark until it is set to 1.
         */
        private int isDelete;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public boolean isNewAlbum() {
            return newAlbum;
        }

        public void setNewAlbum(boolean newAlbum) {
            this.newAlbum = newAlbum;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public static class GroupBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
