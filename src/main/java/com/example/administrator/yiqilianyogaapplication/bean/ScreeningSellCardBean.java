/*
 * Carries the reply listing salesmen; each entry pairs the server's admin_id and arealname with
 * three screen flags that start false on every entry.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 售卡统计筛选的销售员列表（tongji_getEmpList）
 */
public class ScreeningSellCardBean {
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

    /**
     * One salesman. choose, checked and first are screen state only, not sent by the server.
     */
    public static class TdataBean {
        /**
         * admin_id is text, so a chosen salesman is matched by string comparison, where "12" does
         * not equal "012".
         */
        private String admin_id;
        private String arealname;
        /**
         * choose, checked and first are independent: each setter changes only its own flag, so
         * keeping them consistent is left to the caller.
         */
        private boolean choose;
        private boolean checked;
        private boolean first;

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getArealname() {
            return arealname;
        }

        public void setArealname(String arealname) {
            this.arealname = arealname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
