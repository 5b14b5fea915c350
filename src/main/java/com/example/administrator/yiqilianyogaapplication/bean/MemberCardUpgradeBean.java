/*
 * Wraps the upgrade quote reply: an int code, msg, and tdata with price, valid_till and balance.
 * All three tdata fields are kept as Strings exactly as received.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Reply with what upgrading a card to a new card type costs: the new price, the validity and the
 * balance carried over.
 */
public class MemberCardUpgradeBean {

    private int code;
    private String msg;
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
         * price and balance are text. Showing them needs no conversion, but adding or comparing
         * them needs parsing to a number first, and a field the reply leaves out reads as null.
         */
        private String price;
        private String valid_till;
        private String balance;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getValid_till() {
            return valid_till;
        }

        public void setValid_till(String valid_till) {
            this.valid_till = valid_till;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
