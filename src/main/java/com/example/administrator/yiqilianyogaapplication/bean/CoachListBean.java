package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of coaches in tdata, which stays null until set. Each entry holds an id, an avatar
 * URL, a name and sex as strings, plus a choose flag that starts false. The entries are
 * Serializable, so they can be passed as Java-serialized extras, but the wrapper cannot. Nothing
 * here keeps choose exclusive, so single choice is up to the caller.
 */
public class CoachListBean {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean implements Serializable {

        private String admin_id;
        private String avatarurl;
        private String realname;
        private String sex;
        private boolean choose;

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
