/*
 * Holds the business count reply for two periods side by side. Each period carries a date,
 * per-type lesson counts, one object with visitor and card-use totals, per-card-type counts and
 * per-role new-people counts. The X classes under LastlistBean repeat the ListBean classes field
 * for field, so both periods read alike but through different types, and a change to one side's
 * shape has to be made on the other as well. Every count is a String.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 营业统计（tongji_BusinessCount）: list is the chosen period, lastlist the one before.
 */
public class BusinessStaticalBean {
    /**
     * An int here, so it compares with ==, unlike the String code of AlbumDetailsBean.
     */
    private int code;
    private String msg;
    /**
     * Null until set; check it before reading either period.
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
         * Either period can be null until set, so check both before comparing them.
         */
        private ListBean list;
        /**
         * A separate type from list, so a method that takes ListBean cannot take this; read it
         * with the X classes.
         */
        private LastlistBean lastlist;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public LastlistBean getLastlist() {
            return lastlist;
        }

        public void setLastlist(LastlistBean lastlist) {
            this.lastlist = lastlist;
        }

        public static class ListBean {
            /**
             * Kept as a plain string; no format is checked or parsed here.
             */
            private String date;
            /**
             * One entry per tuan_type; to compare periods, match entries by tuan_type rather than
             * by position in the list.
             */
            private List<CourseBean> course;
            /**
             * A single object, not a list, unlike course, cardCount and member.
             */
            private UserCardCountBean userCardCount;
            /**
             * One entry per card_type; match entries across periods by card_type.
             */
            private List<CardCountBean> cardCount;
            /**
             * One entry per urole; match entries across periods by urole.
             */
            private List<MemberBean> member;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public void setCourse(List<CourseBean> course) {
                this.course = course;
            }

            public UserCardCountBean getUserCardCount() {
                return userCardCount;
            }

            public void setUserCardCount(UserCardCountBean userCardCount) {
                this.userCardCount = userCardCount;
            }

            public List<CardCountBean> getCardCount() {
                return cardCount;
            }

            public void setCardCount(List<CardCountBean> cardCount) {
                this.cardCount = cardCount;
            }

            public List<MemberBean> getMember() {
                return member;
            }

            public void setMember(List<MemberBean> member) {
                this.member = member;
            }

            /**
             * Lessons held of one tuan_type.
             */
            public static class CourseBean {
                private String tuan_type;
                /**
                 * A count held as text: "12" in list and "8" in lastlist parse to 12 and 8, a
                 * change of 4; Integer.parseInt throws on null or an empty value.
                 */
                private String num;

                public String getTuan_type() {
                    return tuan_type;
                }

                public void setTuan_type(String tuan_type) {
                    this.tuan_type = tuan_type;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * Members who came and cards used.
             */
            public static class UserCardCountBean {
                private String user_num;
                /**
                 * A String like the other counts, so it needs parsing before any sum or
                 * difference.
                 */
                private String hk_num;

                public String getUser_num() {
                    return user_num;
                }

                public void setUser_num(String user_num) {
                    this.user_num = user_num;
                }

                public String getHk_num() {
                    return hk_num;
                }

                public void setHk_num(String hk_num) {
                    this.hk_num = hk_num;
                }
            }

            /**
             * Cards used of one card_type.
             */
            public static class CardCountBean {
                private String card_type;
                /**
                 * Text, not a number; parse it before adding counts across card types.
                 */
                private String num;

                public String getCard_type() {
                    return card_type;
                }

                public void setCard_type(String card_type) {
                    this.card_type = card_type;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * New people of one urole ("1" visitor, "10" member).
             */
            public static class MemberBean {
                /**
                 * A String code, so test it with equals, for example "10".equals(getUrole()), not
                 * ==.
                 */
                private String urole;
                private String num;

                public String getUrole() {
                    return urole;
                }

                public void setUrole(String urole) {
                    this.urole = urole;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * Same fields as ListBean, held in separate X types, so shared reading code has to be
         * written once for each side.
         */
        public static class LastlistBean {
            /**
             * The other period's date, also kept as a plain string.
             */
            private String date;
            private List<CourseBeanX> course;
            private UserCardCountBeanX userCardCount;
            private List<CardCountBeanX> cardCount;
            private List<MemberBeanX> member;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<CourseBeanX> getCourse() {
                return course;
            }

            public void setCourse(List<CourseBeanX> course) {
                this.course = course;
            }

            public UserCardCountBeanX getUserCardCount() {
                return userCardCount;
            }

            public void setUserCardCount(UserCardCountBeanX userCardCount) {
                this.userCardCount = userCardCount;
            }

            public List<CardCountBeanX> getCardCount() {
                return cardCount;
            }

            public void setCardCount(List<CardCountBeanX> cardCount) {
                this.cardCount = cardCount;
            }

            public List<MemberBeanX> getMember() {
                return member;
            }

            public void setMember(List<MemberBeanX> member) {
                this.member = member;
            }

            /**
             * Lessons held of one tuan_type.
             */
            public static class CourseBeanX {
                /**
                 * Matches CourseBean.tuan_type; use it to pair this entry with the same type in
                 * list.
                 */
                private String tuan_type;
                private String num;

                public String getTuan_type() {
                    return tuan_type;
                }

                public void setTuan_type(String tuan_type) {
                    this.tuan_type = tuan_type;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * Members who came and cards used.
             */
            public static class UserCardCountBeanX {
                /**
                 * Counterpart of UserCardCountBean.user_num, again a String that needs parsing.
                 */
                private String user_num;
                private String hk_num;

                public String getUser_num() {
                    return user_num;
                }

                public void setUser_num(String user_num) {
                    this.user_num = user_num;
                }

                public String getHk_num() {
                    return hk_num;
                }

                public void setHk_num(String hk_num) {
                    this.hk_num = hk_num;
                }
            }

            /**
             * Cards used of one card_type.
             */
            public static class CardCountBeanX {
                /**
                 * Matches CardCountBean.card_type; pair entries across the periods by this value.
                 */
                private String card_type;
                private String num;

                public String getCard_type() {
                    return card_type;
                }

                public void setCard_type(String card_type) {
                    this.card_type = card_type;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * New people of one urole ("1" visitor, "10" member).
             */
            public static class MemberBeanX {
                /**
                 * A String code, as in MemberBean; compare it with equals.
                 */
                private String urole;
                private String num;

                public String getUrole() {
                    return urole;
                }

                public void setUrole(String urole) {
                    this.urole = urole;
                }

                /**
                 * Parse it before comparing with MemberBean's num; parsing fails on null or an
                 * empty value.
                 */
                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
