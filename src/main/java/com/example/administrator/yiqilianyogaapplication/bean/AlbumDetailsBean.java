/*
 * Holds one album reply: a code and a message, both kept as strings, and a TdataBean with the
 * album name and its photo list. Each photo pairs an id and an image address with a choosed flag
 * that starts false and changes only through setChoosed.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** One venue album: its name and its photos. */
public class AlbumDetailsBean {

    /**
     * Unlike the int codes in the other replies, this code is a String, so compare it with equals,
     * not ==.
     */
    private String code;
    private String msg;
    private TdataBean tdata;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

        private String name;
        /**
         * Null until set; callers should check it before looping over the photos.
         */
        private List<GroupBean> group;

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

        public static class GroupBean {

            private String id;
            private String imgurl;
            /**
             * Kept on the photo object itself, so the mark follows that object wherever it is
             * shown.
             */
            private boolean choosed;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }
        }
    }
}
