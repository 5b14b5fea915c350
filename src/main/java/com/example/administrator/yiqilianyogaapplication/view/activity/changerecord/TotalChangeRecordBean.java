/*
 * Holds one response: code, msg, _token and a tdata list of TdataBean groups. Each TdataBean
 * carries the same text fields as TotalChangeBean.TdataBean, but without its nested detail objects
 * or qingjia list. It implements BaseExpandableRecyclerViewAdapter.BaseGroupBean over
 * childRecordBeanList, which stays null until setChildRecordBeanList runs. It adds a toString that
 * prints every field, including the child list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changerecord;

import com.example.administrator.yiqilianyogaapplication.widget.customadapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * Top-level holder with no logic. code defaults to 0, and the other fields default to null until
 * set.
 */
public class TotalChangeRecordBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Groups in list order. It may be null if never set, so iterate only after a null check.
     */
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

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * A flat group record. Its only nested data is childRecordBeanList, which is what the
     * BaseGroupBean methods report.
     */
    public static class TdataBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<TotalChangeChildRecordBean> {

        private String id;
        private String card_id;
        private String type_id;
        private String days;
        private String type_name; //操作类型
        private String optime;
        private String opuser; //操作人
        private String note;
        private String changelog;

        /**
         * Children of this group. Null is allowed and counts as none.
         */
        private List<TotalChangeChildRecordBean> childRecordBeanList;

        public List<TotalChangeChildRecordBean> getChildRecordBeanList() {
            return childRecordBeanList;
        }

        public void setChildRecordBeanList(List<TotalChangeChildRecordBean> childRecordBeanList) {
            this.childRecordBeanList = childRecordBeanList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getOptime() {
            return optime;
        }

        public void setOptime(String optime) {
            this.optime = optime;
        }

        public String getOpuser() {
            return opuser;
        }

        public void setOpuser(String opuser) {
            this.opuser = opuser;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getChangelog() {
            return changelog;
        }

        public void setChangelog(String changelog) {
            this.changelog = changelog;
        }

        /**
         * Returns 0 instead of throwing when the list was never set.
         */
        @Override
        public int getChildCount() {
            if (childRecordBeanList != null) {
                return childRecordBeanList.size();
            } else {
                return 0;
            }
        }

        /**
         * Returns null for an index at or past the size. With 2 children, i = 1 gives the second
         * child and i = 2 gives null. It calls size on childRecordBeanList without a null check,
         * so the list must be set first.
         */
        @Override
        public TotalChangeChildRecordBean getChildAt(int i) {
            return childRecordBeanList.size() <= i ? null : childRecordBeanList.get(i);
        }

        /**
         * Both a null list and an empty list give false. Any group with at least one child gives
         * true.
         */
        @Override
        public boolean isExpandable() {
            return getChildCount() > 0;
        }

        /**
         * Wraps each text field in single quotes, so a null field prints as 'null'. The child list
         * is printed through its own toString.
         */
        @Override
        public String toString() {
            return "TdataBean{" +
                    "id='" + id + '\'' +
                    ", card_id='" + card_id + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", days='" + days + '\'' +
                    ", type_name='" + type_name + '\'' +
                    ", optime='" + optime + '\'' +
                    ", opuser='" + opuser + '\'' +
                    ", note='" + note + '\'' +
                    ", changelog='" + changelog + '\'' +
                    ", childRecordBeanList=" + childRecordBeanList +
                    '}';
        }
    }
}
