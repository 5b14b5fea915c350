/*
 * Wraps a reply of an int code, a msg and a TdataBean of sixteen Strings: eight on/off flags
 * followed by eight values, paired only by sharing a name plus the suffix _value. Nothing links a
 * flag to its value in code, so adding a reminder means adding two fields and four accessors, and
 * a reader must fetch both halves itself. No value is parsed or validated.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * The member reminders of a venue: each flag ("1" on) with its value (days or count).
 */
public class RemindSettingBean {
    /**
     * An int, so it reads 0 when the reply has no code, while msg and tdata read null.
     */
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

    /**
     * Plain holder: getters return the stored strings unchanged and setters overwrite without
     * checks, so a value can be set while its flag is off, and the other way round.
     */
    public static class TdataBean {
        /**
         * Flags are text; "1".equals(getBirthday_remind()) tests one without failing even when it
         * is null, whereas calling equals on the field itself throws NullPointerException for
         * null.
         */
        private String birthday_remind;
        private String disappear_remind;
        private String anniversary_remind;
        private String expire_remind;
        private String count_deficit_remind;
        private String store_deficit_remind;
        private String open_card_remind;
        private String holiday_ends_remind;
        /**
         * Values need parsing to be used as numbers: Integer.parseInt("7") gives 7, while null,
         * empty or text such as "7.5" throws NumberFormatException.
         */
        private String birthday_remind_value;
        private String disappear_remind_value;
        private String anniversary_remind_value;
        private String expire_remind_value;
        /**
         * count_deficit_remind_value and store_deficit_remind_value are separate strings; each
         * pairs with the flag of the same stem, not with each other.
         */
        private String count_deficit_remind_value;
        private String store_deficit_remind_value;
        private String open_card_remind_value;
        private String holiday_ends_remind_value;

        /**
         * Returns null when the reply lacked this flag, and the "1".equals check then reads it as
         * off.
         */
        public String getBirthday_remind() {
            return birthday_remind;
        }

        public void setBirthday_remind(String birthday_remind) {
            this.birthday_remind = birthday_remind;
        }

        public String getDisappear_remind() {
            return disappear_remind;
        }

        public void setDisappear_remind(String disappear_remind) {
            this.disappear_remind = disappear_remind;
        }

        public String getAnniversary_remind() {
            return anniversary_remind;
        }

        public void setAnniversary_remind(String anniversary_remind) {
            this.anniversary_remind = anniversary_remind;
        }

        public String getExpire_remind() {
            return expire_remind;
        }

        public void setExpire_remind(String expire_remind) {
            this.expire_remind = expire_remind;
        }

        public String getCount_deficit_remind() {
            return count_deficit_remind;
        }

        public void setCount_deficit_remind(String count_deficit_remind) {
            this.count_deficit_remind = count_deficit_remind;
        }

        public String getStore_deficit_remind() {
            return store_deficit_remind;
        }

        public void setStore_deficit_remind(String store_deficit_remind) {
            this.store_deficit_remind = store_deficit_remind;
        }

        public String getOpen_card_remind() {
            return open_card_remind;
        }

        public void setOpen_card_remind(String open_card_remind) {
            this.open_card_remind = open_card_remind;
        }

        public String getHoliday_ends_remind() {
            return holiday_ends_remind;
        }

        public void setHoliday_ends_remind(String holiday_ends_remind) {
            this.holiday_ends_remind = holiday_ends_remind;
        }

        /**
         * Returned as stored; it may be present even when the matching flag is not "1", since
         * nothing here clears it.
         */
        public String getBirthday_remind_value() {
            return birthday_remind_value;
        }

        public void setBirthday_remind_value(String birthday_remind_value) {
            this.birthday_remind_value = birthday_remind_value;
        }

        public String getDisappear_remind_value() {
            return disappear_remind_value;
        }

        public void setDisappear_remind_value(String disappear_remind_value) {
            this.disappear_remind_value = disappear_remind_value;
        }

        public String getAnniversary_remind_value() {
            return anniversary_remind_value;
        }

        public void setAnniversary_remind_value(String anniversary_remind_value) {
            this.anniversary_remind_value = anniversary_remind_value;
        }

        public String getExpire_remind_value() {
            return expire_remind_value;
        }

        public void setExpire_remind_value(String expire_remind_value) {
            this.expire_remind_value = expire_remind_value;
        }

        public String getCount_deficit_remind_value() {
            return count_deficit_remind_value;
        }

        public void setCount_deficit_remind_value(String count_deficit_remind_value) {
            this.count_deficit_remind_value = count_deficit_remind_value;
        }

        public String getStore_deficit_remind_value() {
            return store_deficit_remind_value;
        }

        public void setStore_deficit_remind_value(String store_deficit_remind_value) {
            this.store_deficit_remind_value = store_deficit_remind_value;
        }

        public String getOpen_card_remind_value() {
            return open_card_remind_value;
        }

        public void setOpen_card_remind_value(String open_card_remind_value) {
            this.open_card_remind_value = open_card_remind_value;
        }

        public String getHoliday_ends_remind_value() {
            return holiday_ends_remind_value;
        }

        /**
         * Like every setter here, it stores the string as given, so " 7" with a leading space
         * would later make Integer.parseInt throw.
         */
        public void setHoliday_ends_remind_value(String holiday_ends_remind_value) {
            this.holiday_ends_remind_value = holiday_ends_remind_value;
        }
    }
}
