/*
 * Holds a nested reply: tdata carries six counters and a list, each list entry wraps a single
 * TZBean, and each TZBean carries its own fields plus a TY list of TYBean. Callers walk it from
 * the outside in, through getTdata, getList, getTZ and getTY. Any of these levels can be null when
 * the reply leaves it out, so each step needs its own null check. Every value is a String except
 * TYBean.type, an int, and nothing here is Parcelable or validated.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * 拼团订单: the counters of one group-buy activity and its groups (TZ, the leader) with their
 * members (TY).
 */
public class PinTuanOrderBean {

    /**
     * Null until set; the outer class has no other state.
     */
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * The counters are kept as text, so arithmetic needs parsing first: Integer.parseInt("3")
     * gives 3, while a null or empty counter makes parseInt throw NumberFormatException.
     */
    public static class TdataBean {

        /**
         * going_num and going_total, like success_num and success_total, are separate strings;
         * nothing here computes one from the other or checks that they agree.
         */
        private String going_num;
        private String going_total;
        private String hits;
        private String success_num;
        private String success_total;
        private String total;
        /**
         * getList returns this same list object rather than a copy, so adding to or removing from
         * it changes the bean.
         */
        private List<ListBean> list;

        public String getGoing_num() {
            return going_num;
        }

        public void setGoing_num(String going_num) {
            this.going_num = going_num;
        }

        public String getGoing_total() {
            return going_total;
        }

        public void setGoing_total(String going_total) {
            this.going_total = going_total;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getSuccess_num() {
            return success_num;
        }

        public void setSuccess_num(String success_num) {
            this.success_num = success_num;
        }

        public String getSuccess_total() {
            return success_total;
        }

        public void setSuccess_total(String success_total) {
            this.success_total = success_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * An entry holds nothing but TZ, so getTZ on an entry without one yields null.
         */
        public static class ListBean {

            private TZBean TZ;

            public TZBean getTZ() {
                return TZ;
            }

            public void setTZ(TZBean TZ) {
                this.TZ = TZ;
            }

            public static class TZBean {

                /**
                 * Only this outer class has code, flag and num; TYBean lacks them.
                 */
                private String code;
                private String flag;
                private String headimg;
                private String num;
                private String realname;
                /**
                 * status stays raw text; comparing it with a literal needs equals, since == on two
                 * Strings checks identity rather than content.
                 */
                private String status;
                private String stime;
                private String urole;
                private String user_id;
                /**
                 * Returned as held, without copying, and null when absent, so a loop over getTY()
                 * must check for null before iterating.
                 */
                private List<TYBean> TY;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getStime() {
                    return stime;
                }

                public void setStime(String stime) {
                    this.stime = stime;
                }

                public String getUrole() {
                    return urole;
                }

                public void setUrole(String urole) {
                    this.urole = urole;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public List<TYBean> getTY() {
                    return TY;
                }

                public void setTY(List<TYBean> TY) {
                    this.TY = TY;
                }

                /**
                 * Repeats six of TZBean's fields (headimg, realname, status, stime, urole,
                 * user_id) and adds type, but the two classes share no base type, so code handling
                 * both must read each one separately.
                 */
                public static class TYBean {

                    private String headimg;
                    private String realname;
                    private String status;
                    private String stime;
                    /**
                     * Being an int, type reads 0 when the reply leaves it out, which cannot be
                     * told apart from an explicit 0; every other field here reads null instead.
                     */
                    private int type;
                    private String urole;
                    private String user_id;

                    public String getHeadimg() {
                        return headimg;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }

                    public String getRealname() {
                        return realname;
                    }

                    public void setRealname(String realname) {
                        this.realname = realname;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getStime() {
                        return stime;
                    }

                    public void setStime(String stime) {
                        this.stime = stime;
                    }

                    /**
                     * Returns the primitive directly, so unlike the String getters it never yields
                     * null.
                     */
                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getUrole() {
                        return urole;
                    }

                    public void setUrole(String urole) {
                        this.urole = urole;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }
            }
        }
    }
}
