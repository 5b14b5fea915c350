/*
 * Holds a list of members and visitors for a contact list indexed by letter. Each entry extends
 * BaseIndexPinyinBean from the IndexBar library, which works out the index letter and sort key
 * from getTarget(). Here getTarget() returns realname, so entries group and sort by real name.
 * Entries are also Serializable, so a chosen one can be passed to another screen in an Intent or
 * Bundle.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

public class MemberAndVisitorsBaen {

    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Implementing Serializable lets a selected entry go into an Intent extra or a Bundle. All
     * fields declared here are Strings.
     */
    public static class TdataBean extends BaseIndexPinyinBean implements Serializable {

        private String birthday;
        private String credit;
        private String headimg;
        private String id;
        private String moblie;
        private String nickname;
        private String realname;
        private String sex;
        private String user_id;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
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

        public String getMoblie() {
            return moblie;
        }

        public void setMoblie(String moblie) {
            this.moblie = moblie;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * The index library takes its letters from the string returned here. Returning a different
         * field, such as nickname, changes how the whole list is grouped and ordered.
         */
        @Override
        public String getTarget() {
            return realname;
        }
    }
}
