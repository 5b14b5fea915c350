/*
 * Holds a response whose tdata maps the JSON keys "1" through "7" to seven lists, one per nested
 * LevelNBean type, through Gson's @SerializedName. Each entry of every list holds the same six
 * strings: group, id, mca, rcode, note and ismenu. The classes only carry data; choosing which
 * numbered list to read is left to callers, and a key missing from the JSON leaves the matching
 * list null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 权限咨询
 */

public class QXBean {

    private int code;
    private String msg;
    private String _token;

    /**
     * A single object, not a list; its seven lists are keyed by digit strings rather than by field
     * names.
     */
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * A Java field cannot be named by the bare digit 1, so this annotation maps the JSON key
         * "1" to level1; Gson uses this value both when reading and when writing the bean.
         */
        @SerializedName("1")
        private List<Level1Bean> level1;
        /**
         * Key "2" maps to level2; renaming the field keeps the mapping, while changing the
         * annotation string changes which key is read.
         */
        @SerializedName("2")
        private List<Level2Bean> level2;
        /**
         * Key "3"; if the JSON has no such key, level3 stays null rather than becoming an empty
         * list.
         */
        @SerializedName("3")
        private List<Level3Bean> level3;
        /**
         * Key "4"; keys other than "1" to "7" have no field here, and Gson's default handling
         * skips them.
         */
        @SerializedName("4")
        private List<Level4Bean> level4;
        /**
         * Key "5"; each element of the JSON array under it is built as a Level5Bean.
         */
        @SerializedName("5")
        private List<Level5Bean> level5;
        /**
         * Key "6"; Gson takes the element type from this field's generic type, so the list must
         * stay List<Level6Bean> for it to build Level6Bean entries.
         */
        @SerializedName("6")
        private List<Level6Bean> level6;
        /**
         * Key "7"; as with the six above, a JSON value here that is not an array makes Gson fail
         * the parse with an exception.
         */
        @SerializedName("7")
        private List<Level7Bean> level7;

        /**
         * Gson reads the annotated fields directly and does not go through these methods.
         */
        public List<Level1Bean> getLevel1() {
            return level1;
        }

        /**
         * Replaces the list reference; the annotated key "1" still applies when the bean is
         * written back out with Gson.
         */
        public void setLevel1(List<Level1Bean> level1) {
            this.level1 = level1;
        }

        public List<Level2Bean> getLevel2() {
            return level2;
        }

        public void setLevel2(List<Level2Bean> level2) {
            this.level2 = level2;
        }

        public List<Level3Bean> getLevel3() {
            return level3;
        }

        public void setLevel3(List<Level3Bean> level3) {
            this.level3 = level3;
        }

        public List<Level4Bean> getLevel4() {
            return level4;
        }

        public void setLevel4(List<Level4Bean> level4) {
            this.level4 = level4;
        }

        public List<Level5Bean> getLevel5() {
            return level5;
        }

        public void setLevel5(List<Level5Bean> level5) {
            this.level5 = level5;
        }

        public List<Level6Bean> getLevel6() {
            return level6;
        }

        public void setLevel6(List<Level6Bean> level6) {
            this.level6 = level6;
        }

        /**
         * Returns null when key "7" was absent, so callers iterating it must check for null first.
         */
        public List<Level7Bean> getLevel7() {
            return level7;
        }

        public void setLevel7(List<Level7Bean> level7) {
            this.level7 = level7;
        }

        /**
         * Level1Bean to Level7Bean all carry the same six String fields, but they are distinct types. A
         * List<Level1Bean> cannot be passed where a List<Level2Bean> is expected, so shared code has to
         * handle each type or copy values across.
         */
        public static class Level1Bean {

            /**
             * With Gson's default naming, each of these six fields is filled from the JSON key of
             * exactly the same name; a key absent from an entry leaves its field null.
             */
            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;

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

        /**
         * Same six fields as Level1Bean, built for entries under key "2"; values read from one
         * level must be copied field by field to be reused as another level's type.
         */
        public static class Level2Bean {

            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;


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

        /**
         * Entries of the list under key "3"; it declares no constructor, so Java supplies a public
         * no-argument one that leaves all six fields null.
         */
        public static class Level3Bean {

            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;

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

        /**
         * Entries of the list under key "4"; like the other level types it has no equals or
         * hashCode, so two entries with identical values count as different objects in sets and in
         * list lookups such as contains.
         */
        public static class Level4Bean {

            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;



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

        /**
         * Entries of the list under key "5"; no field is parsed here, so any value such as ismenu
         * is left as text for callers to interpret.
         */
        public static class Level5Bean {

            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;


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

        /**
         * Entries of the list under key "6"; it has no toString, so logging one prints only the
         * class name and hash code.
         */
        public static class Level6Bean {

            private String group;
            private String id;
            private String mca;
            private String rcode;
            private String note;
            private String ismenu;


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

        /**
         * Entries of the list under key "7"; its field declaration order differs from the other
         * levels, which changes nothing for Gson, since fields are matched by name, not position.
         */
        public static class Level7Bean {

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

            /**
             * Returns null for an entry whose JSON lacked a group key; although group is declared
             * last here, the accessors behave exactly as in the other level types.
             */
            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }
        }
    }
}
