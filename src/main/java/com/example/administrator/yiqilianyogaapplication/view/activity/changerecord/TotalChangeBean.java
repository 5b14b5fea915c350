/*
 * Holds one response: a status code, msg, _token and a tdata list of TdataBean groups. Each
 * TdataBean has text fields for a single record, optional nested detail objects and a qingjia
 * list. It also has a childRecordBeanList of TotalChangeChildRecordBean. It implements
 * BaseExpandableRecyclerViewAdapter.BaseGroupBean, and all three interface methods read only
 * childRecordBeanList. Nothing here fills that list, so it stays null until setChildRecordBeanList
 * runs. No class in this file checks or converts its values; getters return exactly what the
 * setters stored.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changerecord;

import com.example.administrator.yiqilianyogaapplication.widget.customadapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * Top-level holder with no logic. Until it is set, code is 0 and msg, _token and tdata are null.
 */
public class TotalChangeBean {

    private int code;
    private String msg;
    private String _token;
    /**
     * Groups are kept in list order. This may be null when never set, so code that iterates it
     * must check for null first.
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
     * One group record. Its own text fields are always present as fields, but each nested detail
     * object and the qingjia list stay null unless their setter runs. Readers should null-check
     * whichever one they use.
     */
    public static class TdataBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<TotalChangeChildRecordBean> {

        private String id;
        private String card_id;
        private String type_id;
        /**
         * Stored as text, like every count-, money- or time-like value in this file. Parsing it,
         * and handling empty or non-numeric text, is left to the reader.
         */
        private String days;
        //操作类型
        private String type_name;
        private String optime;
        private String opuser;
        private String note;
        private String changelog;
        /**
         * None of these getters create an object on demand. Each one returns null until the
         * matching setter is called.
         */
        private CardupgradeBean cardupgrade;
        private XuCardBean XuCard;
        private EditcontentBean editcontent;
        private PiLiangYanQiBean PiLiangYanQi;
        private JiechutingkaBean jiechutingka;
        private ZhuanKaBean ZhuanKa;
        private TingkaBean tingka;
        /**
         * The children that the BaseGroupBean methods below report. A null value is allowed and
         * counts as zero children.
         */
        private List<TotalChangeChildRecordBean> childRecordBeanList;
        /**
         * Kept apart from childRecordBeanList, so these entries are never counted by getChildCount
         * or returned by getChildAt.
         */
        private List<QingjiaBean> qingjia;

        public List<TotalChangeChildRecordBean> getChildRecordBeanList() {
            return childRecordBeanList;
        }

        public void setChildRecordBeanList(List<TotalChangeChildRecordBean> childRecordBeanList) {
            this.childRecordBeanList = childRecordBeanList;
        }

        public ZhuanKaBean getZhuanKa() {
            return ZhuanKa;
        }

        /**
         * The parameter differs from the field ZhuanKa only in letter case. That is why the plain
         * assignment, without this, still targets the field.
         */
        public void setZhuanKa(ZhuanKaBean zhuanKa) {
            ZhuanKa = zhuanKa;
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

        public CardupgradeBean getCardupgrade() {
            return cardupgrade;
        }

        public void setCardupgrade(CardupgradeBean cardupgrade) {
            this.cardupgrade = cardupgrade;
        }

        public XuCardBean getXuCard() {
            return XuCard;
        }

        public void setXuCard(XuCardBean XuCard) {
            this.XuCard = XuCard;
        }

        public EditcontentBean getEditcontent() {
            return editcontent;
        }

        public void setEditcontent(EditcontentBean editcontent) {
            this.editcontent = editcontent;
        }

        public List<QingjiaBean> getQingjia() {
            return qingjia;
        }

        public void setQingjia(List<QingjiaBean> qingjia) {
            this.qingjia = qingjia;
        }

        public PiLiangYanQiBean getPiLiangYanQi() {
            return PiLiangYanQi;
        }

        public void setPiLiangYanQi(PiLiangYanQiBean PiLiangYanQi) {
            this.PiLiangYanQi = PiLiangYanQi;
        }

        public JiechutingkaBean getJiechutingka() {
            return jiechutingka;
        }

        public void setJiechutingka(JiechutingkaBean jiechutingka) {
            this.jiechutingka = jiechutingka;
        }

        public TingkaBean getTingka() {
            return tingka;
        }

        public void setTingka(TingkaBean tingka) {
            this.tingka = tingka;
        }

        /**
         * Returns 0 for a null list instead of throwing. A group whose children were never set
         * therefore still reports a usable count.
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
         * Returns null for any index at or past the end. For example, with 3 children, i = 2 gives
         * the third child and i = 3 gives null. It reads childRecordBeanList with no null check,
         * so the list must be set before this is called. A negative index is passed straight to
         * List.get.
         */
        @Override
        public TotalChangeChildRecordBean getChildAt(int i) {
            return childRecordBeanList.size() <= i ? null : childRecordBeanList.get(i);
        }

        /**
         * Derived from getChildCount. A null list and an empty list both give false, and a single
         * child gives true.
         */
        @Override
        public boolean isExpandable() {
            return getChildCount() > 0;
        }


        /**
         * Four text fields set and read as-is. This object is only reachable through
         * TdataBean.getCardupgrade.
         */
        public static class CardupgradeBean {

            private String card_type;
            private String card_name;
            private String balance;
            private String YouXiaoQi;

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }

        /**
         * Two text fields. yuE and YouXiaoQi share their names with fields in EditcontentBean, but
         * the two classes are independent objects.
         */
        public static class XuCardBean {

            private String yuE;
            private String YouXiaoQi;

            public String getYuE() {
                return yuE;
            }

            public void setYuE(String yuE) {
                this.yuE = yuE;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }

        /**
         * Four text fields with no checks. kaiKaShiJian is held as text, so no date format is
         * enforced here.
         */
        public static class EditcontentBean {

            private String kaHao;
            private String yuE;
            private String kaiKaShiJian;
            private String YouXiaoQi;

            public String getKaHao() {
                return kaHao;
            }

            public void setKaHao(String kaHao) {
                this.kaHao = kaHao;
            }

            public String getYuE() {
                return yuE;
            }

            public void setYuE(String yuE) {
                this.yuE = yuE;
            }

            public String getKaiKaShiJian() {
                return kaiKaShiJian;
            }

            public void setKaiKaShiJian(String kaiKaShiJian) {
                this.kaiKaShiJian = kaiKaShiJian;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }

        /**
         * Holds only YouXiaoQi, the same shape as JiechutingkaBean. Because they are separate
         * types, a TdataBean can carry one, both or neither.
         */
        public static class PiLiangYanQiBean {

            private String YouXiaoQi;

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }

        /**
         * Holds only YouXiaoQi, with no conversion. It is null until setYouXiaoQi is called.
         */
        public static class JiechutingkaBean {

            private String YouXiaoQi;

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }

        /**
         * Three text fields. stype and money also appear in ZhuanKaBean, but the values are never
         * shared between the two objects.
         */
        public static class TingkaBean {

            private String stype;
            private String money;
            private String delay;

            public String getStype() {
                return stype;
            }

            public void setStype(String stype) {
                this.stype = stype;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDelay() {
                return delay;
            }

            public void setDelay(String delay) {
                this.delay = delay;
            }
        }

        /**
         * Shares stype and money with TingkaBean and adds realname and note. Its note is separate
         * from TdataBean's own note field.
         */
        public static class ZhuanKaBean {

            private String stype;
            private String money;
            private String realname;
            private String note;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStype() {
                return stype;
            }

            public void setStype(String stype) {
                this.stype = stype;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }

        /**
         * Mirrors TdataBean's text fields and adds delay. It does not implement BaseGroupBean, so
         * these entries have no children and are never expandable groups themselves.
         */
        public static class QingjiaBean {

            private String id;
            private String card_id;
            private String type_id;
            private String days;
            private String type_name;
            private String optime;
            private String opuser;
            private String delay;
            private String note;
            private String changelog;

            /**
             * delay is the one field that TdataBean lacks; TingkaBean holds a delay field of its
             * own.
             */
            public String getDelay() {
                return delay;
            }

            public void setDelay(String delay) {
                this.delay = delay;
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
        }
    }
}
