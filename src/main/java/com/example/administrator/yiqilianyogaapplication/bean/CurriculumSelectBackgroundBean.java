/*
 * The outer class declares no fields and only groups TdataBean, which holds id, name and url
 * Strings plus a choose flag that starts false.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class CurriculumSelectBackgroundBean {

    public static class TdataBean {

        private String id;
        private String name;
        private String url;
        /**
         * Changed only through setChoose, and nothing here clears it on other instances, so
         * keeping one choice among many is up to the caller.
         */
        private boolean choose;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
