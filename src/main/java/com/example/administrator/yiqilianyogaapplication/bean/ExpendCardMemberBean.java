/*
 * Carries the per-member card-usage reply: code, msg and a tdata list of TdataBean rows, each
 * holding a name, headimg, sex and a usage count, all as strings. Accessors only read and write
 * their fields.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 耗卡统计-按会员（tongji_haokaCount）
 */
public class ExpendCardMemberBean {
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

    /**
     * Returns the list itself, not a copy, or null when never set.
     */
    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * How many times one member used a card.
     */
    public static class TdataBean {
        private String realname;
        private String headimg;
        private String sex;
        /**
         * Text; sorting members by it as strings puts "9" after "10", so compare the
         * Integer.parseInt values for a numeric order.
         */
        private String num;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
