/*
 * Holds the filter reply: an int code, msg and a list of entries. Each entry has a type_id, a
 * card_name and a choose flag. There are only getters and setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply with the card names offered as a filter; choose marks the one picked on screen.
 */
public class MemberScreeningNameBean {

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

        private String type_id;
        private String card_name;
        /**
         * A primitive boolean, so every entry starts unpicked (false). Nothing here limits how
         * many entries are picked, so a screen that allows one choice must clear the others
         * itself.
         */
        private boolean choose;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
