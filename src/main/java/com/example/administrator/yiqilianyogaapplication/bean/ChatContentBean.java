/*
 * Wraps the chat lines of a live room in tdata; each line carries a sender id, a name, the text
 * and two role markers. Every value, roles included, is a string, so readers test roles by text
 * comparison.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply of live_getChatContentList: the chat lines of a live room.
 */
public class ChatContentBean {

    /**
     * tdata stays null until set, so readers must handle null as well as an empty list.
     */
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Roles are text, so a check reads "100".equals(getUrole()) rather than a numeric test, which
     * also copes with a null urole.
     */
    public static class TdataBean {

        private String uid;
        private String realname;
        private String content;
        /**
         * Sender's role: "0" or "1" visitor, "10" member, "100" host or admin (told apart by
         * tall_type "2" host, "3" admin).
         */
        private String urole;
        private String tall_type;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrole() {
            return urole;
        }

        public void setUrole(String urole) {
            this.urole = urole;
        }

        public String getTall_type() {
            return tall_type;
        }

        public void setTall_type(String tall_type) {
            this.tall_type = tall_type;
        }
    }
}
