/*
 * Holds a reply code, a message and one tdata object holding two lists: the summary figures in
 * count and the table rows in data. Every figure, counts and money included, is a string, so any
 * arithmetic needs parsing first. The row fields are read by name, so their names matter beyond
 * the Java accessors.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 课时费统计（tongji_courseFeeCount）: totals in count, one table row per entry of data.
 */
public class ClassFeesStatisticalBean {
    private int code;
    private String msg;
    /**
     * tdata is a single object here, unlike the list-typed tdata in most replies in this package;
     * it holds both lists.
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
         * The totals sit inside a list, so reading them means taking an element of count; check
         * for null or an empty list before calling get(0).
         */
        private List<CountBean> count;
        /**
         * data keeps the rows in the order they were set, and no sorting happens here.
         */
        private List<DataBean> data;

        public List<CountBean> getCount() {
            return count;
        }

        public void setCount(List<CountBean> count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Totals: lessons, fees, coaches and people served.
         */
        public static class CountBean {
            /**
             * All totals are text. To get a mean fee per lesson from total_money "120.50" and
             * course_num "3", parse both, for example with BigDecimal, and divide to 40.1666…,
             * rounding to 40.17 for two decimals.
             */
            private String course_num;
            private String total_money;
            private String coach_num;
            private String user_num;

            public String getCourse_num() {
                return course_num;
            }

            public void setCourse_num(String course_num) {
                this.course_num = course_num;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getCoach_num() {
                return coach_num;
            }

            public void setCoach_num(String coach_num) {
                this.coach_num = coach_num;
            }

            public String getUser_num() {
                return user_num;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }
        }

        /**
         * One table row. SmartTable reads these fields by name.
         */
        public static class DataBean {
            /**
             * The table reads these fields by name, so renaming one changes or breaks its column
             * even though no Java caller fails to compile.
             */
            private String coach_name;
            private String venuename;
            private String tuan_type;
            private String course_name;
            /**
             * total_money and course_num repeat the CountBean names for each row; the totals are
             * not summed from these rows here, so the two hold whatever values were set.
             */
            private String total_money;
            private String course_num;
            private String stime;
            private String user_num;

            public String getCoach_name() {
                return coach_name;
            }

            public void setCoach_name(String coach_name) {
                this.coach_name = coach_name;
            }

            public String getVenuename() {
                return venuename;
            }

            public void setVenuename(String venuename) {
                this.venuename = venuename;
            }

            public String getTuan_type() {
                return tuan_type;
            }

            public void setTuan_type(String tuan_type) {
                this.tuan_type = tuan_type;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getCourse_num() {
                return course_num;
            }

            public void setCourse_num(String course_num) {
                this.course_num = course_num;
            }

            public String getStime() {
                return stime;
            }

            public void setStime(String stime) {
                this.stime = stime;
            }

            public String getUser_num() {
                return user_num;
            }

            public void setUser_num(String user_num) {
                this.user_num = user_num;
            }
        }
    }
}
