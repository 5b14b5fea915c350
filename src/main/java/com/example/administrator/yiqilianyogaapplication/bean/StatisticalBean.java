/*
 * Holds card-issue statistics under a status code and message, with tdata splitting the figures
 * into three card kinds. Each kind is its own nested class with an identical layout: a percentage,
 * a money total, a count, and a list of per-card rows holding a card name, total and pnum. The
 * three classes share no common type, so code that treats all kinds alike must handle each class
 * separately. Values are stored as given, mostly as strings, with no parsing.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 发卡统计（tongji_faKaCount）: count cards (cishu), stored-value cards (chuzhi) and time cards (qixian).
 */
public class StatisticalBean {
    private int code;
    private String msg;
    /**
     * Null until set; callers check it before asking for any of the three kinds.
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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * Each kind field is independent, so one can be null while the others are set, and callers
         * should check each before use.
         */
        private CishuBean cishu;
        private ChuzhiBean chuzhi;
        private QixianBean qixian;

        public CishuBean getCishu() {
            return cishu;
        }

        public void setCishu(CishuBean cishu) {
            this.cishu = cishu;
        }

        public ChuzhiBean getChuzhi() {
            return chuzhi;
        }

        public void setChuzhi(ChuzhiBean chuzhi) {
            this.chuzhi = chuzhi;
        }

        public QixianBean getQixian() {
            return qixian;
        }

        public void setQixian(QixianBean qixian) {
            this.qixian = qixian;
        }

        /**
         * Sales of one card kind: share of the total, money and count, and one row per card.
         */
        public static class CishuBean {
            /**
             * Typed as Object, so it holds whatever value is assigned, such as a number or a
             * string; callers must test its runtime type before formatting it.
             */
            private Object percentage;
            /**
             * cishu_total holds the money figure and cishu_num the count, both as text; for
             * example, summing cishu_total across the three kinds needs each value parsed first.
             */
            private String cishu_total;
            private String cishu_num;
            /**
             * One row per card within this kind; null until set.
             */
            private List<DataBean> data;

            public Object getPercentage() {
                return percentage;
            }

            public void setPercentage(Object percentage) {
                this.percentage = percentage;
            }

            public String getCishu_total() {
                return cishu_total;
            }

            public void setCishu_total(String cishu_total) {
                this.cishu_total = cishu_total;
            }

            public String getCishu_num() {
                return cishu_num;
            }

            public void setCishu_num(String cishu_num) {
                this.cishu_num = cishu_num;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Each kind declares its own DataBean, so CishuBean.DataBean, ChuzhiBean.DataBean and
             * QixianBean.DataBean are distinct types even though their fields match, and a list of
             * one cannot be assigned to another kind.
             */
            public static class DataBean {
                private String card_name;
                private String total;
                private String pnum;

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getPnum() {
                    return pnum;
                }

                public void setPnum(String pnum) {
                    this.pnum = pnum;
                }
            }
        }

        /**
         * Sales of one card kind: share of the total, money and count, and one row per card.
         */
        public static class ChuzhiBean {
            /**
             * Typed as Object, as in the first kind, so its runtime type must be checked before
             * use.
             */
            private Object percentage;
            /**
             * Uses the same cishu_total and cishu_num names as the first kind, so code reading
             * this kind also calls getCishu_total and getCishu_num.
             */
            private String cishu_total;
            private String cishu_num;
            private List<DataBean> data;

            public Object getPercentage() {
                return percentage;
            }

            public void setPercentage(Object percentage) {
                this.percentage = percentage;
            }

            public String getCishu_total() {
                return cishu_total;
            }

            public void setCishu_total(String cishu_total) {
                this.cishu_total = cishu_total;
            }

            public String getCishu_num() {
                return cishu_num;
            }

            public void setCishu_num(String cishu_num) {
                this.cishu_num = cishu_num;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Rows of this kind have the same three text fields, card_name, total and pnum, read
             * through the same getter names.
             */
            public static class DataBean {
                private String card_name;
                private String total;
                private String pnum;

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getPnum() {
                    return pnum;
                }

                public void setPnum(String pnum) {
                    this.pnum = pnum;
                }
            }
        }

        /**
         * Sales of one card kind: share of the total, money and count, and one row per card.
         */
        public static class QixianBean {
            private Object percentage;
            /**
             * The same names again here: getCishu_total and getCishu_num return this kind's money
             * and count.
             */
            private String cishu_total;
            private String cishu_num;
            private List<DataBean> data;

            public Object getPercentage() {
                return percentage;
            }

            public void setPercentage(Object percentage) {
                this.percentage = percentage;
            }

            public String getCishu_total() {
                return cishu_total;
            }

            public void setCishu_total(String cishu_total) {
                this.cishu_total = cishu_total;
            }

            public String getCishu_num() {
                return cishu_num;
            }

            public void setCishu_num(String cishu_num) {
                this.cishu_num = cishu_num;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Another separate row type; a helper written for one kind's DataBean will not accept
             * rows of this one.
             */
            public static class DataBean {
                private String card_name;
                private String total;
                private String pnum;

                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getPnum() {
                    return pnum;
                }

                public void setPnum(String pnum) {
                    this.pnum = pnum;
                }
            }
        }
    }
}
