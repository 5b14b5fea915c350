/*
 * Holds code, msg and one TdataBean: four strings for the share page (invite_url, title, image,
 * bgimage_url) and a list of ListBean rows, one per registered friend with realname, phone,
 * create_time and flag. Every accessor reads or writes its field directly; nothing is validated,
 * so any of the strings and the list may be null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The invite-friends page: share texts and the friends who registered. */
public class InviteFriendBean {
    private int code;
    private String msg;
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

    /**
     * Null when tdata was never set; guard it before reading the share fields.
     */
    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private String invite_url;
        private String title;
        private String image;
        private String bgimage_url;
        /**
         * getList returns this list itself, not a copy; it may be null rather than empty, so check
         * both before iterating.
         */
        private List<ListBean> list;

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBgimage_url() {
            return bgimage_url;
        }

        public void setBgimage_url(String bgimage_url) {
            this.bgimage_url = bgimage_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String realname;
            /**
             * Kept as text, so leading zeros and a plus sign survive.
             */
            private String phone;
            private String create_time;
            /**
             * No values are defined for it in this class; compare it with String.equals, never ==.
             */
            private String flag;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
