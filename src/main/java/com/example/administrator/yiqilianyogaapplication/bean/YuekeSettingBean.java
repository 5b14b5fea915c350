/*
 * Holds a response made of an integer code, a message, a token and a nested settings object, each
 * reached through plain getters and setters. The nested TdataBean carries 122 String settings and
 * implements Parcelable so it can be written to and rebuilt from an Android Parcel. Its Parcel
 * constructor and writeToParcel handle the same fields in the same fixed order, and that shared
 * order is the only thing that maps each value back to its field. No method parses, checks or
 * converts a value; every setting stays the exact string it was given, null included.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outer holder. It does not implement Parcelable, so code, msg and _token are never part of a
 * Parcel written here; only the nested tdata object can be parcelled on its own. Fields are filled
 * only through the setters, since no constructor takes values.
 */
public class YuekeSettingBean {

    /**
     * Primitive int, so it reads as 0 when never set; a caller cannot tell an unset code from an
     * explicit 0 by this field alone.
     */
    private int code;
    /**
     * Null until setMsg is called; the getter returns the stored reference without trimming or
     * substituting a default.
     */
    private String msg;
    /**
     * Accessors get_token and set_token keep the leading underscore; the value is stored and
     * returned unchanged and is null until set.
     */
    private String _token;
    /**
     * Null until setTdata runs, so callers of getTdata must check for null before reading any
     * setting from it.
     */
    private TdataBean tdata;

    /**
     * Returns the stored int directly; no mapping of code values to outcomes happens in this
     * class.
     */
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

    /**
     * Returns the same TdataBean instance that was stored, so changes made through its setters are
     * seen by every holder of this outer object.
     */
    public TdataBean getTdata() {
        return tdata;
    }

    /**
     * Stores the reference without copying; later changes to the passed object show through
     * getTdata, and passing null clears it.
     */
    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    /**
     * Settings carrier. Every field is a String, including those whose names end in days, nums,
     * time or mins, so any numeric use needs the caller to parse the text and handle null or
     * non-numeric values. The only declared constructor takes a Parcel, so Java adds no
     * no-argument constructor; code outside this package and its subclasses gets instances through
     * CREATOR.
     */
    public static class TdataBean implements Parcelable {

        /**
         * First of the 122 fields and the first value read by the constructor and written by
         * writeToParcel. The declaration order below matches the Parcel order exactly, which makes
         * it the easiest reference when adding or moving a field.
         */
        private String max_days;
        private String miss_nums;
        private String limit_cycle;
        /**
         * League block, running to league_sign_type_4. Several entries inside it
         * (orderlimit_start_sh, orderlimit_end_sh, arranged, orderlimit, showsize) carry no
         * prefix, and their accessors use the same bare spelling, so renaming one means renaming
         * its getter, setter and both Parcel lines together.
         */
        private String league_set;
        private String league_before;
        private String orderlimit_start_sh;
        private String orderlimit_end_sh;
        private String league_max_days;
        private String arranged;
        private String orderlimit;
        private String showsize;
        private String league_cancel;
        /**
         * Each block has cancel_mins numbered 1 to 3; they are independent strings, with no
         * ordering or range enforced between them.
         */
        private String league_cancel_mins_1;
        private String league_cancel_mins_2;
        private String league_cancel_mins_3;
        private String league_sign;
        private String league_sign_type;
        /**
         * In all five blocks the sign_type suffixes are the plain sign_type, then _3 and _4, with
         * no _1 or _2; keep that exact set when mirroring a block.
         */
        private String league_sign_type_3;
        private String league_sign_type_4;
        /**
         * Boutique block, from boutique_set to boutique_sign_type_4. It has the same suffixes as
         * the league block, all prefixed, but in a different order: arranged and orderlimit come
         * before max_days and the start/end pair, whereas league lists the start/end pair first.
         * The Parcel follows this declared order, not league's.
         */
        private String boutique_set;
        private String boutique_before;
        private String boutique_arranged;
        private String boutique_orderlimit;
        private String boutique_max_days;
        private String boutique_orderlimit_start_sh;
        private String boutique_orderlimit_end_sh;
        private String boutique_showsize;
        private String boutique_cancel;
        private String boutique_cancel_mins_1;
        private String boutique_cancel_mins_2;
        private String boutique_cancel_mins_3;
        private String boutique_sign;
        private String boutique_sign_type;
        private String boutique_sign_type_3;
        private String boutique_sign_type_4;
        /**
         * Teaching block; its suffix order matches boutique, not league.
         */
        private String teaching_set;
        private String teaching_before;
        private String teaching_arranged;
        private String teaching_orderlimit;
        private String teaching_max_days;
        private String teaching_orderlimit_start_sh;
        private String teaching_orderlimit_end_sh;
        private String teaching_showsize;
        private String teaching_cancel;
        private String teaching_cancel_mins_1;
        private String teaching_cancel_mins_2;
        private String teaching_cancel_mins_3;
        private String teaching_sign;
        private String teaching_sign_type;
        private String teaching_sign_type_3;
        private String teaching_sign_type_4;
        /**
         * Seminar block, with the same layout and order as boutique and teaching.
         */
        private String seminar_set;
        private String seminar_before;
        private String seminar_arranged;
        private String seminar_orderlimit;
        private String seminar_max_days;
        private String seminar_orderlimit_start_sh;
        private String seminar_orderlimit_end_sh;
        private String seminar_showsize;
        private String seminar_cancel;
        private String seminar_cancel_mins_1;
        private String seminar_cancel_mins_2;
        private String seminar_cancel_mins_3;
        private String seminar_sign;
        private String seminar_sign_type;
        private String seminar_sign_type_3;
        private String seminar_sign_type_4;
        /**
         * rule_sync stands alone between the seminar and private blocks; both Parcel methods
         * handle it at this exact position, the 68th value.
         */
        private String rule_sync;
        /**
         * Private block, holding only cancel, the three cancel_mins and the four sign fields.
         * Other private_ keys (up/down/interval time, type, before, lunch and supper times,
         * appoint, recess, max_days, dayslimit) are declared further down and take those later
         * Parcel positions.
         */
        private String private_cancel;
        private String private_cancel_mins_1;
        private String private_cancel_mins_2;
        private String private_cancel_mins_3;
        private String private_sign;
        private String private_sign_type;
        private String private_sign_type_3;
        private String private_sign_type_4;
        /**
         * Five reservation_point keys. The teaching one is spelled teach_, and smallclass and
         * workshop appear only here, not as blocks of their own.
         */
        private String league_reservation_point;
        private String private_reservation_point;
        private String teach_reservation_point;
        private String smallclass_reservation_point;
        private String workshop_reservation_point;
        private String comment_point;
        private String earn_way;
        private String use_way;
        /**
         * private_up_time, private_down_time and private_interval_time are plain strings; any time
         * format is whatever the sender supplied, and nothing here checks it.
         */
        private String private_up_time;
        private String private_down_time;
        private String private_interval_time;
        /**
         * Four credit_ keys; appoint_credit_set is a separate field declared further down with its
         * own Parcel slot.
         */
        private String credit_set;
        private String credit_one_sign;
        private String credit_seven_sign;
        private String credit_share;
        private String private_type;
        private String private_before;
        private String member_cancel;
        private String appoint_credit_set;
        /**
         * Lunch and supper start/end pairs (stime/etime) are four independent strings; nothing
         * checks that a start comes before its end.
         */
        private String private_lunch_stime;
        private String private_lunch_etime;
        private String private_supper_stime;
        private String private_supper_etime;
        private String saoma_sign_set;
        private String saoma_sign_refresh_time;
        /**
         * card_miss_nums and card_limit_cycle are distinct from the earlier miss_nums and
         * limit_cycle; the two pairs have separate fields and separate Parcel slots.
         */
        private String card_miss_nums;
        private String card_limit_cycle;
        private String cancel_card_types;
        /**
         * course_ keys and the two private_appoint keys are all strings, including
         * course_auto_deficiency_people and private_appoint_people; compare them numerically only
         * after parsing.
         */
        private String course_sign_set;
        private String course_sign_auto_time;
        private String course_auto_cancel_set;
        private String course_auto_deficiency_people;
        private String course_auto_cancel_time;
        private String private_appoint_set;
        private String private_appoint_people;
        private String course_show_set;
        private String course_recommend_set;
        private String coach_recommend_set;
        private String course_type_show_set;
        private String private_recess_time;
        private String private_max_days;
        /**
         * Five dayslimit keys, declared and parcelled as boutique, league, seminar, private,
         * teaching, while their getters and setters below come in the order boutique, private,
         * league, teaching, seminar. Follow this declaration order, not the accessor order, when
         * editing the Parcel code.
         */
        private String boutique_dayslimit;
        private String league_dayslimit;
        private String seminar_dayslimit;
        private String private_dayslimit;
        private String teaching_dayslimit;

        /**
         * Rebuilds an instance by reading 122 strings in exactly the order writeToParcel wrote
         * them. The Parcel stores no field names, only a sequence, so the nth readString receives
         * the nth written value. Example: if a field were written right after max_days but not
         * read here, miss_nums would get that field's value, every later field would get its
         * predecessor's value, and teaching_dayslimit would end up holding private_dayslimit's.
         */
        protected TdataBean(Parcel in) {
            // Pairs with dest.writeString(max_days), the first write; a null written there is read
            // back as null.
            max_days = in.readString();
            miss_nums = in.readString();
            limit_cycle = in.readString();
            // League block starts at the fourth read, after max_days, miss_nums and limit_cycle,
            // and covers reads 4 through 19.
            league_set = in.readString();
            league_before = in.readString();
            orderlimit_start_sh = in.readString();
            orderlimit_end_sh = in.readString();
            league_max_days = in.readString();
            arranged = in.readString();
            orderlimit = in.readString();
            showsize = in.readString();
            league_cancel = in.readString();
            league_cancel_mins_1 = in.readString();
            league_cancel_mins_2 = in.readString();
            league_cancel_mins_3 = in.readString();
            league_sign = in.readString();
            league_sign_type = in.readString();
            league_sign_type_3 = in.readString();
            league_sign_type_4 = in.readString();
            // Boutique block begins at read 20, right after the 19 values above, and keeps
            // boutique's own suffix order rather than league's.
            boutique_set = in.readString();
            boutique_before = in.readString();
            boutique_arranged = in.readString();
            boutique_orderlimit = in.readString();
            boutique_max_days = in.readString();
            boutique_orderlimit_start_sh = in.readString();
            boutique_orderlimit_end_sh = in.readString();
            boutique_showsize = in.readString();
            boutique_cancel = in.readString();
            boutique_cancel_mins_1 = in.readString();
            boutique_cancel_mins_2 = in.readString();
            boutique_cancel_mins_3 = in.readString();
            boutique_sign = in.readString();
            boutique_sign_type = in.readString();
            boutique_sign_type_3 = in.readString();
            boutique_sign_type_4 = in.readString();
            // Teaching block begins at read 36, matching write 36 in writeToParcel.
            teaching_set = in.readString();
            teaching_before = in.readString();
            teaching_arranged = in.readString();
            teaching_orderlimit = in.readString();
            teaching_max_days = in.readString();
            teaching_orderlimit_start_sh = in.readString();
            teaching_orderlimit_end_sh = in.readString();
            teaching_showsize = in.readString();
            teaching_cancel = in.readString();
            teaching_cancel_mins_1 = in.readString();
            teaching_cancel_mins_2 = in.readString();
            teaching_cancel_mins_3 = in.readString();
            teaching_sign = in.readString();
            teaching_sign_type = in.readString();
            teaching_sign_type_3 = in.readString();
            teaching_sign_type_4 = in.readString();
            // Seminar block begins at read 52.
            seminar_set = in.readString();
            seminar_before = in.readString();
            seminar_arranged = in.readString();
            seminar_orderlimit = in.readString();
            seminar_max_days = in.readString();
            seminar_orderlimit_start_sh = in.readString();
            seminar_orderlimit_end_sh = in.readString();
            seminar_showsize = in.readString();
            seminar_cancel = in.readString();
            seminar_cancel_mins_1 = in.readString();
            seminar_cancel_mins_2 = in.readString();
            seminar_cancel_mins_3 = in.readString();
            seminar_sign = in.readString();
            seminar_sign_type = in.readString();
            seminar_sign_type_3 = in.readString();
            seminar_sign_type_4 = in.readString();
            // rule_sync is read 68, and writeToParcel writes it 68th as well.
            rule_sync = in.readString();
            // Private block occupies reads 69 through 77 minus one, that is 69 to 76, before the
            // reservation_point keys.
            private_cancel = in.readString();
            private_cancel_mins_1 = in.readString();
            private_cancel_mins_2 = in.readString();
            private_cancel_mins_3 = in.readString();
            private_sign = in.readString();
            private_sign_type = in.readString();
            private_sign_type_3 = in.readString();
            private_sign_type_4 = in.readString();
            // The five reservation_point values are reads 77 to 81.
            league_reservation_point = in.readString();
            private_reservation_point = in.readString();
            teach_reservation_point = in.readString();
            smallclass_reservation_point = in.readString();
            workshop_reservation_point = in.readString();
            comment_point = in.readString();
            earn_way = in.readString();
            use_way = in.readString();
            private_up_time = in.readString();
            private_down_time = in.readString();
            private_interval_time = in.readString();
            credit_set = in.readString();
            credit_one_sign = in.readString();
            credit_seven_sign = in.readString();
            credit_share = in.readString();
            private_type = in.readString();
            private_before = in.readString();
            member_cancel = in.readString();
            appoint_credit_set = in.readString();
            private_lunch_stime = in.readString();
            private_lunch_etime = in.readString();
            private_supper_stime = in.readString();
            private_supper_etime = in.readString();
            // saoma_ keys are reads 100 and 101; the card_ keys follow at 102 and 103.
            saoma_sign_set = in.readString();
            saoma_sign_refresh_time = in.readString();
            card_miss_nums = in.readString();
            card_limit_cycle = in.readString();
            cancel_card_types = in.readString();
            course_sign_set = in.readString();
            course_sign_auto_time = in.readString();
            course_auto_cancel_set = in.readString();
            course_auto_deficiency_people = in.readString();
            course_auto_cancel_time = in.readString();
            private_appoint_set = in.readString();
            private_appoint_people = in.readString();
            course_show_set = in.readString();
            course_recommend_set = in.readString();
            coach_recommend_set = in.readString();
            course_type_show_set = in.readString();
            private_recess_time = in.readString();
            private_max_days = in.readString();
            // Final five reads, 118 to 122, in the declared dayslimit order; the last one must
            // stay paired with the last write.
            boutique_dayslimit = in.readString();
            league_dayslimit = in.readString();
            seminar_dayslimit = in.readString();
            private_dayslimit = in.readString();
            teaching_dayslimit = in.readString();
        }

        /**
         * Static factory the Parcelable mechanism looks up by the exact public static name
         * CREATOR; renaming it or making it non-public stops the framework from rebuilding
         * TdataBean.
         */
        public static final Creator<TdataBean> CREATOR = new Creator<TdataBean>() {
            @Override
            public TdataBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, the only code that restores field values
                // from a Parcel.
                return new TdataBean(in);
            }

            @Override
            public TdataBean[] newArray(int size) {
                // Returns a new array of the requested size with every slot null; filling the
                // slots is left to the caller that reads a typed array.
                return new TdataBean[size];
            }
        };

        /**
         * Returns the raw stored string, or null if neither the Parcel nor a setter supplied one;
         * no default is substituted.
         */
        public String getMax_days() {
            return max_days;
        }

        /**
         * Stores the value without validation; whatever is set before writeToParcel runs is what
         * the next reader of the Parcel receives.
         */
        public void setMax_days(String max_days) {
            this.max_days = max_days;
        }

        public String getMiss_nums() {
            return miss_nums;
        }

        public void setMiss_nums(String miss_nums) {
            this.miss_nums = miss_nums;
        }

        public String getLimit_cycle() {
            return limit_cycle;
        }

        public void setLimit_cycle(String limit_cycle) {
            this.limit_cycle = limit_cycle;
        }

        public String getLeague_set() {
            return league_set;
        }

        public void setLeague_set(String league_set) {
            this.league_set = league_set;
        }

        public String getLeague_before() {
            return league_before;
        }

        public void setLeague_before(String league_before) {
            this.league_before = league_before;
        }

        /**
         * Accessor keeps the bare name of a league-block field; the matching boutique, teaching
         * and seminar fields carry their prefix in both field and accessor names.
         */
        public String getOrderlimit_start_sh() {
            return orderlimit_start_sh;
        }

        public void setOrderlimit_start_sh(String orderlimit_start_sh) {
            this.orderlimit_start_sh = orderlimit_start_sh;
        }

        public String getOrderlimit_end_sh() {
            return orderlimit_end_sh;
        }

        public void setOrderlimit_end_sh(String orderlimit_end_sh) {
            this.orderlimit_end_sh = orderlimit_end_sh;
        }

        public String getLeague_max_days() {
            return league_max_days;
        }

        public void setLeague_max_days(String league_max_days) {
            this.league_max_days = league_max_days;
        }

        /**
         * Bare-named arranged belongs to the league block by position; boutique_arranged,
         * teaching_arranged and seminar_arranged are separate fields.
         */
        public String getArranged() {
            return arranged;
        }

        public void setArranged(String arranged) {
            this.arranged = arranged;
        }

        /**
         * Returns the league-block orderlimit; each other block has its own prefixed orderlimit
         * field with no link to this one.
         */
        public String getOrderlimit() {
            return orderlimit;
        }

        public void setOrderlimit(String orderlimit) {
            this.orderlimit = orderlimit;
        }

        public String getShowsize() {
            return showsize;
        }

        public void setShowsize(String showsize) {
            this.showsize = showsize;
        }

        public String getLeague_cancel() {
            return league_cancel;
        }

        public void setLeague_cancel(String league_cancel) {
            this.league_cancel = league_cancel;
        }

        /**
         * Each numbered cancel_mins getter returns only its own field; no array or list joins the
         * three, so code needing all of them calls each getter.
         */
        public String getLeague_cancel_mins_1() {
            return league_cancel_mins_1;
        }

        public void setLeague_cancel_mins_1(String league_cancel_mins_1) {
            this.league_cancel_mins_1 = league_cancel_mins_1;
        }

        public String getLeague_cancel_mins_2() {
            return league_cancel_mins_2;
        }

        public void setLeague_cancel_mins_2(String league_cancel_mins_2) {
            this.league_cancel_mins_2 = league_cancel_mins_2;
        }

        public String getLeague_cancel_mins_3() {
            return league_cancel_mins_3;
        }

        public void setLeague_cancel_mins_3(String league_cancel_mins_3) {
            this.league_cancel_mins_3 = league_cancel_mins_3;
        }

        public String getLeague_sign() {
            return league_sign;
        }

        public void setLeague_sign(String league_sign) {
            this.league_sign = league_sign;
        }

        /**
         * Returns the plain sign_type value, which is a different field from the _3 and _4
         * variants read by the next getters.
         */
        public String getLeague_sign_type() {
            return league_sign_type;
        }

        public void setLeague_sign_type(String league_sign_type) {
            this.league_sign_type = league_sign_type;
        }

        public String getLeague_sign_type_3() {
            return league_sign_type_3;
        }

        public void setLeague_sign_type_3(String league_sign_type_3) {
            this.league_sign_type_3 = league_sign_type_3;
        }

        public String getLeague_sign_type_4() {
            return league_sign_type_4;
        }

        public void setLeague_sign_type_4(String league_sign_type_4) {
            this.league_sign_type_4 = league_sign_type_4;
        }

        /**
         * The boutique accessors follow the field declaration order, so they also mirror the
         * Parcel order for this block.
         */
        public String getBoutique_set() {
            return boutique_set;
        }

        public void setBoutique_set(String boutique_set) {
            this.boutique_set = boutique_set;
        }

        public String getBoutique_before() {
            return boutique_before;
        }

        public void setBoutique_before(String boutique_before) {
            this.boutique_before = boutique_before;
        }

        public String getBoutique_arranged() {
            return boutique_arranged;
        }

        public void setBoutique_arranged(String boutique_arranged) {
            this.boutique_arranged = boutique_arranged;
        }

        public String getBoutique_orderlimit() {
            return boutique_orderlimit;
        }

        public void setBoutique_orderlimit(String boutique_orderlimit) {
            this.boutique_orderlimit = boutique_orderlimit;
        }

        public String getBoutique_max_days() {
            return boutique_max_days;
        }

        public void setBoutique_max_days(String boutique_max_days) {
            this.boutique_max_days = boutique_max_days;
        }

        public String getBoutique_orderlimit_start_sh() {
            return boutique_orderlimit_start_sh;
        }

        public void setBoutique_orderlimit_start_sh(String boutique_orderlimit_start_sh) {
            this.boutique_orderlimit_start_sh = boutique_orderlimit_start_sh;
        }

        public String getBoutique_orderlimit_end_sh() {
            return boutique_orderlimit_end_sh;
        }

        public void setBoutique_orderlimit_end_sh(String boutique_orderlimit_end_sh) {
            this.boutique_orderlimit_end_sh = boutique_orderlimit_end_sh;
        }

        public String getBoutique_showsize() {
            return boutique_showsize;
        }

        public void setBoutique_showsize(String boutique_showsize) {
            this.boutique_showsize = boutique_showsize;
        }

        public String getBoutique_cancel() {
            return boutique_cancel;
        }

        public void setBoutique_cancel(String boutique_cancel) {
            this.boutique_cancel = boutique_cancel;
        }

        /**
         * Boutique cancel_mins getters mirror the league ones: three separate strings, none
         * derived from another.
         */
        public String getBoutique_cancel_mins_1() {
            return boutique_cancel_mins_1;
        }

        public void setBoutique_cancel_mins_1(String boutique_cancel_mins_1) {
            this.boutique_cancel_mins_1 = boutique_cancel_mins_1;
        }

        public String getBoutique_cancel_mins_2() {
            return boutique_cancel_mins_2;
        }

        public void setBoutique_cancel_mins_2(String boutique_cancel_mins_2) {
            this.boutique_cancel_mins_2 = boutique_cancel_mins_2;
        }

        public String getBoutique_cancel_mins_3() {
            return boutique_cancel_mins_3;
        }

        public void setBoutique_cancel_mins_3(String boutique_cancel_mins_3) {
            this.boutique_cancel_mins_3 = boutique_cancel_mins_3;
        }

        public String getBoutique_sign() {
            return boutique_sign;
        }

        public void setBoutique_sign(String boutique_sign) {
            this.boutique_sign = boutique_sign;
        }

        public String getBoutique_sign_type() {
            return boutique_sign_type;
        }

        public void setBoutique_sign_type(String boutique_sign_type) {
            this.boutique_sign_type = boutique_sign_type;
        }

        public String getBoutique_sign_type_3() {
            return boutique_sign_type_3;
        }

        public void setBoutique_sign_type_3(String boutique_sign_type_3) {
            this.boutique_sign_type_3 = boutique_sign_type_3;
        }

        public String getBoutique_sign_type_4() {
            return boutique_sign_type_4;
        }

        public void setBoutique_sign_type_4(String boutique_sign_type_4) {
            this.boutique_sign_type_4 = boutique_sign_type_4;
        }

        /**
         * Teaching accessors follow the same pattern as boutique; the field and accessor names use
         * teaching_, unlike the teach_ spelling of teach_reservation_point.
         */
        public String getTeaching_set() {
            return teaching_set;
        }

        public void setTeaching_set(String teaching_set) {
            this.teaching_set = teaching_set;
        }

        public String getTeaching_before() {
            return teaching_before;
        }

        public void setTeaching_before(String teaching_before) {
            this.teaching_before = teaching_before;
        }

        public String getTeaching_arranged() {
            return teaching_arranged;
        }

        public void setTeaching_arranged(String teaching_arranged) {
            this.teaching_arranged = teaching_arranged;
        }

        public String getTeaching_orderlimit() {
            return teaching_orderlimit;
        }

        public void setTeaching_orderlimit(String teaching_orderlimit) {
            this.teaching_orderlimit = teaching_orderlimit;
        }

        public String getTeaching_max_days() {
            return teaching_max_days;
        }

        public void setTeaching_max_days(String teaching_max_days) {
            this.teaching_max_days = teaching_max_days;
        }

        public String getTeaching_orderlimit_start_sh() {
            return teaching_orderlimit_start_sh;
        }

        public void setTeaching_orderlimit_start_sh(String teaching_orderlimit_start_sh) {
            this.teaching_orderlimit_start_sh = teaching_orderlimit_start_sh;
        }

        public String getTeaching_orderlimit_end_sh() {
            return teaching_orderlimit_end_sh;
        }

        public void setTeaching_orderlimit_end_sh(String teaching_orderlimit_end_sh) {
            this.teaching_orderlimit_end_sh = teaching_orderlimit_end_sh;
        }

        public String getTeaching_showsize() {
            return teaching_showsize;
        }

        public void setTeaching_showsize(String teaching_showsize) {
            this.teaching_showsize = teaching_showsize;
        }

        public String getTeaching_cancel() {
            return teaching_cancel;
        }

        public void setTeaching_cancel(String teaching_cancel) {
            this.teaching_cancel = teaching_cancel;
        }

        public String getTeaching_cancel_mins_1() {
            return teaching_cancel_mins_1;
        }

        public void setTeaching_cancel_mins_1(String teaching_cancel_mins_1) {
            this.teaching_cancel_mins_1 = teaching_cancel_mins_1;
        }

        public String getTeaching_cancel_mins_2() {
            return teaching_cancel_mins_2;
        }

        public void setTeaching_cancel_mins_2(String teaching_cancel_mins_2) {
            this.teaching_cancel_mins_2 = teaching_cancel_mins_2;
        }

        public String getTeaching_cancel_mins_3() {
            return teaching_cancel_mins_3;
        }

        public void setTeaching_cancel_mins_3(String teaching_cancel_mins_3) {
            this.teaching_cancel_mins_3 = teaching_cancel_mins_3;
        }

        public String getTeaching_sign() {
            return teaching_sign;
        }

        public void setTeaching_sign(String teaching_sign) {
            this.teaching_sign = teaching_sign;
        }

        public String getTeaching_sign_type() {
            return teaching_sign_type;
        }

        public void setTeaching_sign_type(String teaching_sign_type) {
            this.teaching_sign_type = teaching_sign_type;
        }

        public String getTeaching_sign_type_3() {
            return teaching_sign_type_3;
        }

        public void setTeaching_sign_type_3(String teaching_sign_type_3) {
            this.teaching_sign_type_3 = teaching_sign_type_3;
        }

        public String getTeaching_sign_type_4() {
            return teaching_sign_type_4;
        }

        public void setTeaching_sign_type_4(String teaching_sign_type_4) {
            this.teaching_sign_type_4 = teaching_sign_type_4;
        }

        /**
         * Seminar accessors complete the four blocks that share one suffix set.
         */
        public String getSeminar_set() {
            return seminar_set;
        }

        public void setSeminar_set(String seminar_set) {
            this.seminar_set = seminar_set;
        }

        public String getSeminar_before() {
            return seminar_before;
        }

        public void setSeminar_before(String seminar_before) {
            this.seminar_before = seminar_before;
        }

        public String getSeminar_arranged() {
            return seminar_arranged;
        }

        public void setSeminar_arranged(String seminar_arranged) {
            this.seminar_arranged = seminar_arranged;
        }

        public String getSeminar_orderlimit() {
            return seminar_orderlimit;
        }

        public void setSeminar_orderlimit(String seminar_orderlimit) {
            this.seminar_orderlimit = seminar_orderlimit;
        }

        public String getSeminar_max_days() {
            return seminar_max_days;
        }

        public void setSeminar_max_days(String seminar_max_days) {
            this.seminar_max_days = seminar_max_days;
        }

        public String getSeminar_orderlimit_start_sh() {
            return seminar_orderlimit_start_sh;
        }

        public void setSeminar_orderlimit_start_sh(String seminar_orderlimit_start_sh) {
            this.seminar_orderlimit_start_sh = seminar_orderlimit_start_sh;
        }

        public String getSeminar_orderlimit_end_sh() {
            return seminar_orderlimit_end_sh;
        }

        public void setSeminar_orderlimit_end_sh(String seminar_orderlimit_end_sh) {
            this.seminar_orderlimit_end_sh = seminar_orderlimit_end_sh;
        }

        public String getSeminar_showsize() {
            return seminar_showsize;
        }

        public void setSeminar_showsize(String seminar_showsize) {
            this.seminar_showsize = seminar_showsize;
        }

        public String getSeminar_cancel() {
            return seminar_cancel;
        }

        public void setSeminar_cancel(String seminar_cancel) {
            this.seminar_cancel = seminar_cancel;
        }

        public String getSeminar_cancel_mins_1() {
            return seminar_cancel_mins_1;
        }

        public void setSeminar_cancel_mins_1(String seminar_cancel_mins_1) {
            this.seminar_cancel_mins_1 = seminar_cancel_mins_1;
        }

        public String getSeminar_cancel_mins_2() {
            return seminar_cancel_mins_2;
        }

        public void setSeminar_cancel_mins_2(String seminar_cancel_mins_2) {
            this.seminar_cancel_mins_2 = seminar_cancel_mins_2;
        }

        public String getSeminar_cancel_mins_3() {
            return seminar_cancel_mins_3;
        }

        public void setSeminar_cancel_mins_3(String seminar_cancel_mins_3) {
            this.seminar_cancel_mins_3 = seminar_cancel_mins_3;
        }

        public String getSeminar_sign() {
            return seminar_sign;
        }

        public void setSeminar_sign(String seminar_sign) {
            this.seminar_sign = seminar_sign;
        }

        public String getSeminar_sign_type() {
            return seminar_sign_type;
        }

        public void setSeminar_sign_type(String seminar_sign_type) {
            this.seminar_sign_type = seminar_sign_type;
        }

        public String getSeminar_sign_type_3() {
            return seminar_sign_type_3;
        }

        public void setSeminar_sign_type_3(String seminar_sign_type_3) {
            this.seminar_sign_type_3 = seminar_sign_type_3;
        }

        public String getSeminar_sign_type_4() {
            return seminar_sign_type_4;
        }

        public void setSeminar_sign_type_4(String seminar_sign_type_4) {
            this.seminar_sign_type_4 = seminar_sign_type_4;
        }

        /**
         * Returns rule_sync as stored; nothing in this class copies settings between blocks when
         * it changes.
         */
        public String getRule_sync() {
            return rule_sync;
        }

        public void setRule_sync(String rule_sync) {
            this.rule_sync = rule_sync;
        }

        /**
         * Private-block cancel accessors; this block has no private_set or private_showsize
         * fields, so code written for the other blocks cannot assume those getters exist.
         */
        public String getPrivate_cancel() {
            return private_cancel;
        }

        public void setPrivate_cancel(String private_cancel) {
            this.private_cancel = private_cancel;
        }

        public String getPrivate_cancel_mins_1() {
            return private_cancel_mins_1;
        }

        public void setPrivate_cancel_mins_1(String private_cancel_mins_1) {
            this.private_cancel_mins_1 = private_cancel_mins_1;
        }

        public String getPrivate_cancel_mins_2() {
            return private_cancel_mins_2;
        }

        public void setPrivate_cancel_mins_2(String private_cancel_mins_2) {
            this.private_cancel_mins_2 = private_cancel_mins_2;
        }

        public String getPrivate_cancel_mins_3() {
            return private_cancel_mins_3;
        }

        public void setPrivate_cancel_mins_3(String private_cancel_mins_3) {
            this.private_cancel_mins_3 = private_cancel_mins_3;
        }

        public String getPrivate_sign() {
            return private_sign;
        }

        public void setPrivate_sign(String private_sign) {
            this.private_sign = private_sign;
        }

        public String getPrivate_sign_type() {
            return private_sign_type;
        }

        public void setPrivate_sign_type(String private_sign_type) {
            this.private_sign_type = private_sign_type;
        }

        public String getPrivate_sign_type_3() {
            return private_sign_type_3;
        }

        public void setPrivate_sign_type_3(String private_sign_type_3) {
            this.private_sign_type_3 = private_sign_type_3;
        }

        public String getPrivate_sign_type_4() {
            return private_sign_type_4;
        }

        public void setPrivate_sign_type_4(String private_sign_type_4) {
            this.private_sign_type_4 = private_sign_type_4;
        }

        /**
         * Each reservation_point getter returns its own string; no totals or sums are kept.
         */
        public String getLeague_reservation_point() {
            return league_reservation_point;
        }

        public void setLeague_reservation_point(String league_reservation_point) {
            this.league_reservation_point = league_reservation_point;
        }

        public String getPrivate_reservation_point() {
            return private_reservation_point;
        }

        public void setPrivate_reservation_point(String private_reservation_point) {
            this.private_reservation_point = private_reservation_point;
        }

        public String getTeach_reservation_point() {
            return teach_reservation_point;
        }

        public void setTeach_reservation_point(String teach_reservation_point) {
            this.teach_reservation_point = teach_reservation_point;
        }

        public String getSmallclass_reservation_point() {
            return smallclass_reservation_point;
        }

        public void setSmallclass_reservation_point(String smallclass_reservation_point) {
            this.smallclass_reservation_point = smallclass_reservation_point;
        }

        public String getWorkshop_reservation_point() {
            return workshop_reservation_point;
        }

        public void setWorkshop_reservation_point(String workshop_reservation_point) {
            this.workshop_reservation_point = workshop_reservation_point;
        }

        public String getComment_point() {
            return comment_point;
        }

        public void setComment_point(String comment_point) {
            this.comment_point = comment_point;
        }

        /**
         * earn_way and use_way are returned as single strings with no splitting or lookup.
         */
        public String getEarn_way() {
            return earn_way;
        }

        public void setEarn_way(String earn_way) {
            this.earn_way = earn_way;
        }

        public String getUse_way() {
            return use_way;
        }

        public void setUse_way(String use_way) {
            this.use_way = use_way;
        }

        public String getPrivate_up_time() {
            return private_up_time;
        }

        public void setPrivate_up_time(String private_up_time) {
            this.private_up_time = private_up_time;
        }

        public String getPrivate_down_time() {
            return private_down_time;
        }

        public void setPrivate_down_time(String private_down_time) {
            this.private_down_time = private_down_time;
        }

        public String getPrivate_interval_time() {
            return private_interval_time;
        }

        public void setPrivate_interval_time(String private_interval_time) {
            this.private_interval_time = private_interval_time;
        }

        /**
         * Credit accessors; credit_set and appoint_credit_set are read and written independently.
         */
        public String getCredit_set() {
            return credit_set;
        }

        public void setCredit_set(String credit_set) {
            this.credit_set = credit_set;
        }

        public String getCredit_one_sign() {
            return credit_one_sign;
        }

        public void setCredit_one_sign(String credit_one_sign) {
            this.credit_one_sign = credit_one_sign;
        }

        public String getCredit_seven_sign() {
            return credit_seven_sign;
        }

        public void setCredit_seven_sign(String credit_seven_sign) {
            this.credit_seven_sign = credit_seven_sign;
        }

        public String getCredit_share() {
            return credit_share;
        }

        public void setCredit_share(String credit_share) {
            this.credit_share = credit_share;
        }

        public String getPrivate_type() {
            return private_type;
        }

        public void setPrivate_type(String private_type) {
            this.private_type = private_type;
        }

        public String getPrivate_before() {
            return private_before;
        }

        public void setPrivate_before(String private_before) {
            this.private_before = private_before;
        }

        public String getMember_cancel() {
            return member_cancel;
        }

        public void setMember_cancel(String member_cancel) {
            this.member_cancel = member_cancel;
        }

        public String getAppoint_credit_set() {
            return appoint_credit_set;
        }

        public void setAppoint_credit_set(String appoint_credit_set) {
            this.appoint_credit_set = appoint_credit_set;
        }

        /**
         * The four lunch/supper getters return strings as stored; any comparison between start and
         * end times is left to the caller.
         */
        public String getPrivate_lunch_stime() {
            return private_lunch_stime;
        }

        public void setPrivate_lunch_stime(String private_lunch_stime) {
            this.private_lunch_stime = private_lunch_stime;
        }

        public String getPrivate_lunch_etime() {
            return private_lunch_etime;
        }

        public void setPrivate_lunch_etime(String private_lunch_etime) {
            this.private_lunch_etime = private_lunch_etime;
        }

        public String getPrivate_supper_stime() {
            return private_supper_stime;
        }

        public void setPrivate_supper_stime(String private_supper_stime) {
            this.private_supper_stime = private_supper_stime;
        }

        public String getPrivate_supper_etime() {
            return private_supper_etime;
        }

        public void setPrivate_supper_etime(String private_supper_etime) {
            this.private_supper_etime = private_supper_etime;
        }

        public String getSaoma_sign_set() {
            return saoma_sign_set;
        }

        public void setSaoma_sign_set(String saoma_sign_set) {
            this.saoma_sign_set = saoma_sign_set;
        }

        /**
         * Returned unparsed, like every other setting; a caller using it as an interval must
         * convert it and handle null.
         */
        public String getSaoma_sign_refresh_time() {
            return saoma_sign_refresh_time;
        }

        public void setSaoma_sign_refresh_time(String saoma_sign_refresh_time) {
            this.saoma_sign_refresh_time = saoma_sign_refresh_time;
        }

        public String getCard_miss_nums() {
            return card_miss_nums;
        }

        public void setCard_miss_nums(String card_miss_nums) {
            this.card_miss_nums = card_miss_nums;
        }

        public String getCard_limit_cycle() {
            return card_limit_cycle;
        }

        public void setCard_limit_cycle(String card_limit_cycle) {
            this.card_limit_cycle = card_limit_cycle;
        }

        /**
         * cancel_card_types is returned as one string; no splitting into a list happens here.
         */
        public String getCancel_card_types() {
            return cancel_card_types;
        }

        public void setCancel_card_types(String cancel_card_types) {
            this.cancel_card_types = cancel_card_types;
        }

        public String getCourse_sign_set() {
            return course_sign_set;
        }

        public void setCourse_sign_set(String course_sign_set) {
            this.course_sign_set = course_sign_set;
        }

        /**
         * Course auto-sign and auto-cancel accessors return raw strings; any schedule derived from
         * them is computed elsewhere.
         */
        public String getCourse_sign_auto_time() {
            return course_sign_auto_time;
        }

        public void setCourse_sign_auto_time(String course_sign_auto_time) {
            this.course_sign_auto_time = course_sign_auto_time;
        }

        public String getCourse_auto_cancel_set() {
            return course_auto_cancel_set;
        }

        public void setCourse_auto_cancel_set(String course_auto_cancel_set) {
            this.course_auto_cancel_set = course_auto_cancel_set;
        }

        public String getCourse_auto_deficiency_people() {
            return course_auto_deficiency_people;
        }

        public void setCourse_auto_deficiency_people(String course_auto_deficiency_people) {
            this.course_auto_deficiency_people = course_auto_deficiency_people;
        }

        public String getCourse_auto_cancel_time() {
            return course_auto_cancel_time;
        }

        public void setCourse_auto_cancel_time(String course_auto_cancel_time) {
            this.course_auto_cancel_time = course_auto_cancel_time;
        }

        public String getPrivate_appoint_set() {
            return private_appoint_set;
        }

        public void setPrivate_appoint_set(String private_appoint_set) {
            this.private_appoint_set = private_appoint_set;
        }

        public String getPrivate_appoint_people() {
            return private_appoint_people;
        }

        public void setPrivate_appoint_people(String private_appoint_people) {
            this.private_appoint_people = private_appoint_people;
        }

        public String getCourse_show_set() {
            return course_show_set;
        }

        public void setCourse_show_set(String course_show_set) {
            this.course_show_set = course_show_set;
        }

        public String getCourse_recommend_set() {
            return course_recommend_set;
        }

        public void setCourse_recommend_set(String course_recommend_set) {
            this.course_recommend_set = course_recommend_set;
        }

        public String getCoach_recommend_set() {
            return coach_recommend_set;
        }

        public void setCoach_recommend_set(String coach_recommend_set) {
            this.coach_recommend_set = coach_recommend_set;
        }

        public String getCourse_type_show_set() {
            return course_type_show_set;
        }

        public void setCourse_type_show_set(String course_type_show_set) {
            this.course_type_show_set = course_type_show_set;
        }

        public String getPrivate_recess_time() {
            return private_recess_time;
        }

        public void setPrivate_recess_time(String private_recess_time) {
            this.private_recess_time = private_recess_time;
        }

        /**
         * private_max_days is the private counterpart of the per-block max_days fields but is
         * declared apart from the private block, just before the dayslimit keys.
         */
        public String getPrivate_max_days() {
            return private_max_days;
        }

        public void setPrivate_max_days(String private_max_days) {
            this.private_max_days = private_max_days;
        }

        /**
         * From here the dayslimit accessors run boutique, private, league, teaching, seminar,
         * which is not the Parcel order; moving these methods is harmless, but do not copy their
         * order into the Parcel code.
         */
        public String getBoutique_dayslimit() {
            return boutique_dayslimit;
        }

        public void setBoutique_dayslimit(String boutique_dayslimit) {
            this.boutique_dayslimit = boutique_dayslimit;
        }

        /**
         * Second accessor here but fourth of the five dayslimit values in the Parcel.
         */
        public String getPrivate_dayslimit() {
            return private_dayslimit;
        }

        public void setPrivate_dayslimit(String private_dayslimit) {
            this.private_dayslimit = private_dayslimit;
        }

        public String getLeague_dayslimit() {
            return league_dayslimit;
        }

        public void setLeague_dayslimit(String league_dayslimit) {
            this.league_dayslimit = league_dayslimit;
        }

        public String getTeaching_dayslimit() {
            return teaching_dayslimit;
        }

        public void setTeaching_dayslimit(String teaching_dayslimit) {
            this.teaching_dayslimit = teaching_dayslimit;
        }

        /**
         * Last accessor in the class, although seminar_dayslimit is the third of the five in the
         * Parcel order.
         */
        public String getSeminar_dayslimit() {
            return seminar_dayslimit;
        }

        public void setSeminar_dayslimit(String seminar_dayslimit) {
            this.seminar_dayslimit = seminar_dayslimit;
        }

        /**
         * Writes all 122 fields as strings in declaration order, mirroring the Parcel constructor.
         * flags is not consulted: every value is a String, so there are no nested Parcelables for
         * it to affect. Adding a field means adding one writeString here and one readString in the
         * constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First write. With max_days = "30" and miss_nums = null, the Parcel holds "30" and
            // then a null marker, and the constructor hands back "30" and null to the same two
            // fields.
            dest.writeString(max_days);
            dest.writeString(miss_nums);
            dest.writeString(limit_cycle);
            dest.writeString(league_set);
            dest.writeString(league_before);
            dest.writeString(orderlimit_start_sh);
            dest.writeString(orderlimit_end_sh);
            dest.writeString(league_max_days);
            dest.writeString(arranged);
            dest.writeString(orderlimit);
            dest.writeString(showsize);
            dest.writeString(league_cancel);
            dest.writeString(league_cancel_mins_1);
            dest.writeString(league_cancel_mins_2);
            dest.writeString(league_cancel_mins_3);
            dest.writeString(league_sign);
            dest.writeString(league_sign_type);
            dest.writeString(league_sign_type_3);
            dest.writeString(league_sign_type_4);
            // Boutique block begins at write 20, matching read 20 in the constructor.
            dest.writeString(boutique_set);
            dest.writeString(boutique_before);
            dest.writeString(boutique_arranged);
            dest.writeString(boutique_orderlimit);
            dest.writeString(boutique_max_days);
            dest.writeString(boutique_orderlimit_start_sh);
            dest.writeString(boutique_orderlimit_end_sh);
            dest.writeString(boutique_showsize);
            dest.writeString(boutique_cancel);
            dest.writeString(boutique_cancel_mins_1);
            dest.writeString(boutique_cancel_mins_2);
            dest.writeString(boutique_cancel_mins_3);
            dest.writeString(boutique_sign);
            dest.writeString(boutique_sign_type);
            dest.writeString(boutique_sign_type_3);
            dest.writeString(boutique_sign_type_4);
            // Teaching block begins at write 36.
            dest.writeString(teaching_set);
            dest.writeString(teaching_before);
            dest.writeString(teaching_arranged);
            dest.writeString(teaching_orderlimit);
            dest.writeString(teaching_max_days);
            dest.writeString(teaching_orderlimit_start_sh);
            dest.writeString(teaching_orderlimit_end_sh);
            dest.writeString(teaching_showsize);
            dest.writeString(teaching_cancel);
            dest.writeString(teaching_cancel_mins_1);
            dest.writeString(teaching_cancel_mins_2);
            dest.writeString(teaching_cancel_mins_3);
            dest.writeString(teaching_sign);
            dest.writeString(teaching_sign_type);
            dest.writeString(teaching_sign_type_3);
            dest.writeString(teaching_sign_type_4);
            // Seminar block begins at write 52.
            dest.writeString(seminar_set);
            dest.writeString(seminar_before);
            dest.writeString(seminar_arranged);
            dest.writeString(seminar_orderlimit);
            dest.writeString(seminar_max_days);
            dest.writeString(seminar_orderlimit_start_sh);
            dest.writeString(seminar_orderlimit_end_sh);
            dest.writeString(seminar_showsize);
            dest.writeString(seminar_cancel);
            dest.writeString(seminar_cancel_mins_1);
            dest.writeString(seminar_cancel_mins_2);
            dest.writeString(seminar_cancel_mins_3);
            dest.writeString(seminar_sign);
            dest.writeString(seminar_sign_type);
            dest.writeString(seminar_sign_type_3);
            dest.writeString(seminar_sign_type_4);
            // rule_sync is write 68, the same slot the constructor reads it from.
            dest.writeString(rule_sync);
            dest.writeString(private_cancel);
            dest.writeString(private_cancel_mins_1);
            dest.writeString(private_cancel_mins_2);
            dest.writeString(private_cancel_mins_3);
            dest.writeString(private_sign);
            dest.writeString(private_sign_type);
            dest.writeString(private_sign_type_3);
            dest.writeString(private_sign_type_4);
            // Reservation_point values are writes 77 to 81, in declared order.
            dest.writeString(league_reservation_point);
            dest.writeString(private_reservation_point);
            dest.writeString(teach_reservation_point);
            dest.writeString(smallclass_reservation_point);
            dest.writeString(workshop_reservation_point);
            dest.writeString(comment_point);
            dest.writeString(earn_way);
            dest.writeString(use_way);
            dest.writeString(private_up_time);
            dest.writeString(private_down_time);
            dest.writeString(private_interval_time);
            dest.writeString(credit_set);
            dest.writeString(credit_one_sign);
            dest.writeString(credit_seven_sign);
            dest.writeString(credit_share);
            dest.writeString(private_type);
            dest.writeString(private_before);
            dest.writeString(member_cancel);
            dest.writeString(appoint_credit_set);
            dest.writeString(private_lunch_stime);
            dest.writeString(private_lunch_etime);
            dest.writeString(private_supper_stime);
            dest.writeString(private_supper_etime);
            dest.writeString(saoma_sign_set);
            dest.writeString(saoma_sign_refresh_time);
            dest.writeString(card_miss_nums);
            dest.writeString(card_limit_cycle);
            dest.writeString(cancel_card_types);
            dest.writeString(course_sign_set);
            dest.writeString(course_sign_auto_time);
            dest.writeString(course_auto_cancel_set);
            dest.writeString(course_auto_deficiency_people);
            dest.writeString(course_auto_cancel_time);
            dest.writeString(private_appoint_set);
            dest.writeString(private_appoint_people);
            dest.writeString(course_show_set);
            dest.writeString(course_recommend_set);
            dest.writeString(coach_recommend_set);
            dest.writeString(course_type_show_set);
            dest.writeString(private_recess_time);
            dest.writeString(private_max_days);
            // Final five writes, 118 to 122, in the declared dayslimit order, which the last five
            // reads in the constructor mirror.
            dest.writeString(boutique_dayslimit);
            dest.writeString(league_dayslimit);
            dest.writeString(seminar_dayslimit);
            dest.writeString(private_dayslimit);
            dest.writeString(teaching_dayslimit);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the Parcel written above holds only strings and no file
            // descriptors.
            return 0;
        }
    }
}
