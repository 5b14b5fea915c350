/*
 * Maps a reply with an int code, a msg and a tdata list of types, each holding an id, a name and a
 * choose flag.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** The operation types of the operation log (of the modules chosen), for its filter. */
public class OperationTypeBean {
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
        /**
         * id is text, so matching a chosen type against another list compares strings with equals.
         */
        private String id;
        private String name;
        /**
         * choose starts false, so three freshly built items show nothing chosen until
         * setChoose(true) is called on one of them. The flag is tied to no other field.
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

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
