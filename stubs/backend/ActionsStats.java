/* Part of the stand-in for the app's server (see Backend): the actions of the part "stats" (business,
 * card-sale, card-spending and class-fee statistics, class-fee settings, member points, and the
 * to-do lists of the second tab).
 *
 * Tables kept here: coursefees (class fee of a coach for a course: adminId, courseId, smoney),
 * creditlogs (a member's points: user_id, note, num "+n"/"-n", newcredit, addtime). Member points
 * are kept on the member as "credit". Venue setting "credit" (the points rules, by code name).
 * Everything else is read, as the parts that fill it store it: members (username, phone, sex,
 * headimg, birthday, jointime, consoler, urole, create_time), usercards (user_id, type_id,
 * cardnumber, balance, valid_till, opencard_time, amount, stype, itime, wxordid, admin_id, status
 * "0" stopped / "101" not opened / "-1" deleted), cardlogs (a renewal: type_id "12", optime,
 * opuser, XuCard {money, stype}), videoorders (online course orders: stime), cardtypes (cardname,
 * cardtype, cardclass "1" a trial card), paike (classes: type, course_id, course_name, coach_id,
 * coach_name, sdate, stime, etime, duration, roomname, hard, status "4" stopped), yuyue (bookings:
 * user_id, card_id, bcourse_id, course_id, course_name, coach_id, sdate, stime, ctype, status "1"
 * booked / "2" cancelled / "11" signed in, ytime), courses (name, type, fee), admins (staff:
 * realname, avatarurl, sex), visitlogs (follow-ups: user_id, visittime), leaves (leave of a card:
 * cardid, stime, etime, status "1" in force), and the settings part's reminder settings
 * ("remindSet"). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class ActionsStats {

    /** The points rules the settings screen shows, in its order, with their first values. */
    private static final String[][] CREDIT_RULES = {
            {"league_reservation_point", "0"}, {"private_reservation_point", "0"}, {"teach_reservation_point", "0"},
            {"smallclass_reservation_point", "0"}, {"workshop_reservation_point", "0"}, {"comment_point", "0"},
            {"earn_way", ""}, {"use_way", ""}, {"credit_set", "0"}, {"credit_one_sign", ""},
            {"credit_seven_sign", ""}, {"credit_share", ""}, {"appoint_credit_set", "0"},
    };

    /** The reminders of the settings part's "remindSet" (系统设置-提醒设置), all off until set. */
    private static final String[] REMINDS = {"birthday", "disappear", "anniversary", "expire", "count_deficit",
            "store_deficit", "open_card", "holiday_ends"};

    private ActionsStats() {
    }

    static void register(Actions t) {
        t.put("vnremind_getUserBothDate", ActionsStats::birthdays);
        t.put("vnremind_getRegDate", ActionsStats::anniversaries);
        t.put("vnremind_getCardValDate", ActionsStats::expiringCards);
        t.put("vnremind_getCardVal", ActionsStats::lowBalances);
        t.put("vnremind_getOpenCardList", ActionsStats::cardsToOpen);
        t.put("vnremind_getNosign", ActionsStats::noClass);
        t.put("vnremind_getHolidayEndsList", ActionsStats::leavesEnding);
        t.put("vnremind_getYueKeMyRemindList", ActionsStats::privateBookings);
        t.put("vnremind_getResetCouse", ActionsStats::stoppedClasses);
        t.put("vnremind_getRecordList", ActionsStats::followUps);
        t.put("vnremind_giveCardList", ActionsStats::cardsSold);

        t.put("tongji_BusinessCount", ActionsStats::business);
        t.put("tongji_faKaCount", ActionsStats::salesByKind);
        t.put("tongji_shoukaCount", ActionsStats::sales);
        t.put("tongji_haokaCount", ActionsStats::spending);
        t.put("tongji_courseFeeCount", ActionsStats::classFees);
        t.put("tongji_getEmpList", ActionsStats::salesmen);
        t.put("tongji_getCoachList", ActionsStats::coaches);
        t.put("admin_getH5url", call -> {
            JsonObject tdata = new JsonObject();
            tdata.addProperty("scode", call.str("urlcode"));
            tdata.addProperty("url", call.baseUrl + "h5/" + call.str("urlcode"));
            return Reply.ok(tdata);
        });

        t.put("course_couFeeList", ActionsStats::feeList);
        t.put("course_addCouFee", ActionsStats::setFee);
        t.put("course_delCouFee", Ops.delete("coursefees"));

        t.put("user_creditList", ActionsStats::creditRules);
        t.put("user_creditSet", ActionsStats::setCreditRules);
        t.put("user_systemCredit", ActionsStats::changeCredit);
        t.put("user_userCreditLog", call -> Reply.list(Ops.page(call,
                Ops.newestFirst(Ops.filter(call, Ops.venueRows(call, "creditlogs"), "user_id")))));
    }

    // ---- to-do lists: each lists what the reminder settings ask for, or answers 199 with them ----

    /** A page of the rows, or 199 carrying the reminder settings (the empty list explains them). */
    private static JsonObject remindList(Call call, List<JsonObject> rows) {
        List<JsonObject> page = Ops.page(call, rows);
        if (page.isEmpty()) {
            JsonObject reply = Reply.none();
            reply.add("tdata", remind(call));
            return reply;
        }
        return Reply.list(page);
    }

    private static JsonObject remind(Call call) {
        JsonObject defaults = new JsonObject();
        for (String kind : REMINDS) {
            defaults.addProperty(kind + "_remind", "0");
            defaults.addProperty(kind + "_remind_value", "");
        }
        return Ops.setting(call, "remindSet", defaults);
    }

    /** What a reminder is set to (days ahead, or a balance), or -1 when it is off. */
    private static int remindValue(Call call, String key) {
        JsonObject set = remind(call);
        if (!"1".equals(Call.text(set.get(key)))) {
            return -1;
        }
        return number(Call.text(set.get(key + "_value"))).intValue();
    }

    /** Members whose birthday comes within the set days (today counts). */
    private static JsonObject birthdays(Call call) {
        int days = remindValue(call, "birthday_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            long until = daysToAnniversary(Call.text(member.get("birthday")));
            if (days >= 0 && until >= 0 && until <= days) {
                JsonObject row = person(call, member);
                row.addProperty("birthday", Call.text(member.get("birthday")));
                row.addProperty("userinfo", until == 0 ? "今天生日" : until + "天后生日");
                row.addProperty("days", until);
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Members whose joining day comes round within the set days (not in the year they joined). */
    private static JsonObject anniversaries(Call call) {
        int days = remindValue(call, "anniversary_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            String joined = day(Call.text(member.get("jointime")));
            long until = daysToAnniversary(joined);
            if (days >= 0 && until >= 0 && until <= days && !joined.startsWith(Ops.today().substring(0, 4))) {
                JsonObject row = person(call, member);
                row.addProperty("jointime", joined);
                row.addProperty("days", until);
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Cards that run out within the set days (today counts; a card already out is not listed). */
    private static JsonObject expiringCards(Call call) {
        int days = remindValue(call, "expire_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : liveCards(call)) {
            String validTill = Call.text(card.get("valid_till"));
            long left = validTill.isEmpty() ? -1 : daysFromToday(validTill);
            if (days >= 0 && left >= 0 && left <= days) {
                JsonObject row = cardRow(call, card);
                row.addProperty("days", String.valueOf(left));
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Count cards below the set count and stored-value cards below the set money. */
    private static JsonObject lowBalances(Call call) {
        int count = remindValue(call, "count_deficit_remind");
        int money = remindValue(call, "store_deficit_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : liveCards(call)) {
            String kind = cardKind(call, card);
            BigDecimal balance = number(Call.text(card.get("balance")));
            int limit = "1".equals(kind) ? count : "3".equals(kind) ? money : -1;
            String validTill = Call.text(card.get("valid_till"));
            if (limit >= 0 && balance.compareTo(BigDecimal.valueOf(limit)) < 0
                    && (validTill.isEmpty() || daysFromToday(validTill) >= 0)) {
                rows.add(cardRow(call, card));
            }
        }
        return remindList(call, rows);
    }

    /** Cards not opened yet whose opening day comes within the set days. */
    private static JsonObject cardsToOpen(Call call) {
        int days = remindValue(call, "open_card_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : liveCards(call)) {
            String open = day(Call.text(card.get("opencard_time")));
            long until = open.isEmpty() ? -1 : daysFromToday(open);
            if (days >= 0 && until > 0 && until <= days) {
                JsonObject row = cardRow(call, card);
                row.addProperty("opencard_time", open);
                row.addProperty("days", until);
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Members with a card who have not had a class (nor joined) for the set days or more. */
    private static JsonObject noClass(Call call) {
        int days = remindValue(call, "disappear_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            String userId = Call.text(member.get("id"));
            if (days < 0 || call.table("usercards").where("user_id", userId).isEmpty()) {
                continue;
            }
            String last = day(Call.text(member.get("create_time")));
            for (JsonObject booking : call.table("yuyue").where("user_id", userId)) {
                String date = Call.text(booking.get("sdate"));
                if (taken(booking) && date.compareTo(Ops.today()) <= 0 && date.compareTo(last) > 0) {
                    last = date;
                }
            }
            long since = last.isEmpty() ? 0 : -daysFromToday(last);
            if (since >= days) {
                JsonObject row = person(call, member);
                row.addProperty("userinfo", since + "天未上课");
                row.addProperty("days", -since);
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Leaves that end within the set days (today counts). */
    private static JsonObject leavesEnding(Call call) {
        int days = remindValue(call, "holiday_ends_remind");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject leave : Ops.venueRows(call, "leaves")) {
            JsonObject card = call.table("usercards").get(Call.text(leave.get("cardid")));
            String end = day(Call.text(leave.get("etime")));
            long until = end.isEmpty() ? -1 : daysFromToday(end);
            if (card != null && days >= 0 && until >= 0 && until <= days && "1".equals(Call.text(leave.get("status")))) {
                JsonObject row = cardRow(call, card);
                row.addProperty("id", Call.text(leave.get("id")));
                row.addProperty("end_time", end);
                row.addProperty("days", String.valueOf(until));
                row.addProperty("userinfo", until == 0 ? "今天到期" : until + "天后到期");
                rows.add(row);
            }
        }
        return remindList(call, byDays(rows));
    }

    /** Private-class bookings, newest first, with what became of them. */
    private static JsonObject privateBookings(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject booking : Ops.newestFirst(Ops.venueRows(call, "yuyue"))) {
            if (!privateBooking(call, booking)) {
                continue;
            }
            JsonObject member = call.table("members").get(Call.text(booking.get("user_id")));
            JsonObject row = new JsonObject();
            row.addProperty("user_id", Call.text(booking.get("user_id")));
            row.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
            row.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
            row.addProperty("urole", member == null ? "" : urole(member));
            row.addProperty("ystatus", member == null ? "-1" : "1");
            row.addProperty("course_name", Call.text(booking.get("course_name")));
            row.addProperty("ytime", Call.text(booking.get("ytime")));
            String status = Call.text(booking.get("status"));
            row.addProperty("status", "2".equals(status) ? "已取消" : "11".equals(status) ? "已签到" : "已预约");
            row.addProperty("stime", Call.text(booking.get("sdate")) + " " + Call.text(booking.get("stime")));
            rows.add(row);
        }
        return remindList(call, rows);
    }

    /** Classes from today on that were stopped, soonest first. */
    private static JsonObject stoppedClasses(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cls : Ops.venueRows(call, "paike")) {
            if ("4".equals(Call.text(cls.get("status"))) && Call.text(cls.get("sdate")).compareTo(Ops.today()) >= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("course_name", Call.text(cls.get("course_name")));
                row.addProperty("tuan_type", Call.text(cls.get("type")));
                row.addProperty("qx_time", Call.text(cls.get("sdate")));
                row.addProperty("realname", Call.text(cls.get("coach_name")));
                row.addProperty("stime", Call.text(cls.get("stime")));
                row.addProperty("etime", Call.text(cls.get("etime")));
                row.addProperty("roomname", Call.text(cls.get("roomname")));
                row.addProperty("hard", Call.text(cls.get("hard")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> Call.text(row.get("qx_time")))
                .thenComparing(row -> Call.text(row.get("stime"))));
        return remindList(call, rows);
    }

    /** Follow-ups planned for today or later, soonest first. */
    private static JsonObject followUps(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visit : Ops.venueRows(call, "visitlogs")) {
            String when = Call.text(visit.get("visittime"));
            JsonObject member = call.table("members").get(Call.text(visit.get("user_id")));
            if (member != null && !when.isEmpty() && day(when).compareTo(Ops.today()) >= 0) {
                JsonObject row = person(call, member);
                row.addProperty("visittime", when);
                row.addProperty("note", Call.text(visit.get("note")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> Call.text(row.get("visittime"))));
        return remindList(call, rows);
    }

    /** Cards sold in the venue, newest first. */
    private static JsonObject cardsSold(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject card : Ops.newestFirst(liveCards(call))) {
            JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
            JsonObject row = card.deepCopy();
            row.addProperty("card_id", Call.text(card.get("id")));
            row.addProperty("card_name", cardName(call, card));
            row.addProperty("user_realname", member == null ? "" : Call.text(member.get("username")));
            row.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
            row.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
            row.addProperty("urole", member == null ? "" : urole(member));
            row.addProperty("status", member == null ? "-1" : "1");
            row.addProperty("admin_realname", staffName(call, Call.text(card.get("admin_id"))));
            rows.add(row);
        }
        return remindList(call, rows);
    }

    // ---- statistics ----

    /**
     * The chosen period (date_type "1" today, "2" this week, "3" this month) and the one before:
     * classes held by type, members who came and bookings paid by card (by card kind: "1" count,
     * "2" period, "3" stored value, "4" trial), and new visitors and members.
     */
    private static JsonObject business(Call call) {
        String type = call.str("date_type").isEmpty() ? "1" : call.str("date_type");
        Calendar from = Calendar.getInstance();
        Calendar to;
        if ("2".equals(type)) {
            from.add(Calendar.DAY_OF_MONTH, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            to = (Calendar) from.clone();
            to.add(Calendar.DAY_OF_MONTH, 6);
        } else if ("3".equals(type)) {
            from.set(Calendar.DAY_OF_MONTH, 1);
            to = (Calendar) from.clone();
            to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            to = (Calendar) from.clone();
        }
        Calendar lastFrom = (Calendar) from.clone();
        Calendar lastTo = (Calendar) from.clone();
        lastTo.add(Calendar.DAY_OF_MONTH, -1);
        if ("2".equals(type)) {
            lastFrom.add(Calendar.DAY_OF_MONTH, -7);
        } else if ("3".equals(type)) {
            lastFrom.add(Calendar.MONTH, -1);
        } else {
            lastFrom.add(Calendar.DAY_OF_MONTH, -1);
        }
        JsonObject tdata = new JsonObject();
        tdata.add("list", businessPeriod(call, type, from, to));
        tdata.add("lastlist", businessPeriod(call, type, lastFrom, lastTo));
        return Reply.ok(tdata);
    }

    private static JsonObject businessPeriod(Call call, String type, Calendar fromDay, Calendar toDay) {
        String from = format(fromDay.getTime());
        String to = format(toDay.getTime());
        Map<String, Integer> classes = new LinkedHashMap<>();
        for (JsonObject cls : Ops.venueRows(call, "paike")) {
            if (within(Call.text(cls.get("sdate")), from, to) && held(cls)) {
                classes.merge(Call.text(cls.get("type")), 1, Integer::sum);
            }
        }
        Set<String> came = new HashSet<>();
        Map<String, Integer> byKind = new LinkedHashMap<>();
        int spent = 0;
        for (JsonObject booking : Ops.venueRows(call, "yuyue")) {
            if (taken(booking) && within(Call.text(booking.get("sdate")), from, to)) {
                if ("11".equals(Call.text(booking.get("status")))) {
                    came.add(Call.text(booking.get("user_id")));
                }
                JsonObject card = call.table("usercards").get(Call.text(booking.get("card_id")));
                if (card != null) {
                    spent++;
                    JsonObject cardType = call.table("cardtypes").get(Call.text(card.get("type_id")));
                    boolean trial = cardType != null && "1".equals(Call.text(cardType.get("cardclass")));
                    byKind.merge(trial ? "4" : cardKind(call, card), 1, Integer::sum);
                }
            }
        }
        Map<String, Integer> joined = new LinkedHashMap<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            if (within(day(Call.text(member.get("create_time"))), from, to)) {
                joined.merge(urole(member), 1, Integer::sum);
            }
        }
        JsonObject period = new JsonObject();
        period.addProperty("date", "3".equals(type) ? from.substring(0, 7) : from.equals(to) ? from : from + "~" + to);
        period.add("course", counts(classes, "tuan_type"));
        JsonObject used = new JsonObject();
        used.addProperty("user_num", String.valueOf(came.size()));
        used.addProperty("hk_num", String.valueOf(spent));
        period.add("userCardCount", used);
        period.add("cardCount", counts(byKind, "card_type"));
        period.add("member", counts(joined, "urole"));
        return period;
    }

    private static JsonArray counts(Map<String, Integer> counts, String keyName) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty(keyName, count.getKey());
            item.addProperty("num", String.valueOf(count.getValue()));
            array.add(item);
        }
        return array;
    }

    /**
     * Card sales by kind: count cards (cishu), stored-value cards (chuzhi), period cards (qixian),
     * each with its share of the money taken, its money and count, and one row per card type.
     */
    private static JsonObject salesByKind(Call call) {
        List<JsonObject> sales = sales(call, call.str("card_types"));
        BigDecimal all = BigDecimal.ZERO;
        for (JsonObject sale : sales) {
            all = all.add(number(Call.text(sale.get("amount"))));
        }
        JsonObject tdata = new JsonObject();
        String[][] kinds = {{"cishu", "1"}, {"qixian", "2"}, {"chuzhi", "3"}};
        for (String[] kind : kinds) {
            BigDecimal total = BigDecimal.ZERO;
            int num = 0;
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject sale : sales) {
                if (!kind[1].equals(Call.text(sale.get("card_type")))) {
                    continue;
                }
                BigDecimal amount = number(Call.text(sale.get("amount")));
                total = total.add(amount);
                num++;
                JsonObject row = byType.computeIfAbsent(Call.text(sale.get("type_id")), id -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("card_name", Call.text(sale.get("card_name")));
                    item.addProperty("total", "0");
                    item.addProperty("pnum", "0");
                    return item;
                });
                row.addProperty("total", plain(number(Call.text(row.get("total"))).add(amount)));
                row.addProperty("pnum", String.valueOf(Integer.parseInt(Call.text(row.get("pnum"))) + 1));
            }
            JsonObject item = new JsonObject();
            item.addProperty("percentage", all.signum() == 0 ? "0"
                    : plain(total.multiply(BigDecimal.valueOf(100)).divide(all, 2, RoundingMode.HALF_UP)));
            item.addProperty("cishu_total", plain(total));
            item.addProperty("cishu_num", String.valueOf(num));
            JsonArray data = new JsonArray();
            for (JsonObject row : byType.values()) {
                data.add(row);
            }
            item.add("data", data);
            tdata.add(kind[0], item);
        }
        return Reply.ok(tdata);
    }

    /** Sales totals of the filter (new members, sales in store and online, money) and a page of the sales. */
    private static JsonObject sales(Call call) {
        List<JsonObject> sales = sales(call, call.str("card_types"));
        int online = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject sale : sales) {
            if ("1".equals(Call.text(sale.get("payment")))) {
                online++;
            }
            money = money.add(number(Call.text(sale.get("amount"))));
        }
        int members = 0;
        for (JsonObject member : rowsOfVenues(call, "members")) {
            if ("10".equals(urole(member)) && within(day(Call.text(member.get("create_time"))), call.str("stime"), call.str("etime"))) {
                members++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("member_num", String.valueOf(members));
        data.addProperty("offline_total", String.valueOf(sales.size() - online));
        data.addProperty("online_total", String.valueOf(online));
        data.addProperty("totalmoney", plain(money));
        JsonObject tdata = new JsonObject();
        tdata.add("data", data);
        int videos = 0;
        for (JsonObject order : rowsOfVenues(call, "videoorders")) {
            if (within(day(Call.text(order.get("stime"))), call.str("stime"), call.str("etime"))) {
                videos++;
            }
        }
        tdata.addProperty("shipinnum", String.valueOf(videos));
        tdata.add("lists", Ops.array(Ops.page(call, sales)));
        if (!sales.isEmpty() && Ops.page(call, sales).isEmpty()) {
            return Reply.none();
        }
        return Reply.ok(tdata);
    }

    /**
     * The card sales that the posted filters keep, newest first: the cards sold (ordtype "1") and
     * renewed ("2", a renewal record of the members part with its money); dates stime..etime (by
     * sale time), payment ("1" online, "2" in store), status ("1" kept, "2" deleted, "0" both),
     * ordtype, stype (how it was paid), card kinds and salesmen (comma lists), one card (card_id),
     * and for a chain the venues.
     */
    private static List<JsonObject> sales(Call call, String kinds) {
        List<String> kindList = ActionsStart.strings(new com.google.gson.JsonPrimitive(kinds));
        List<String> salesmen = ActionsStart.strings(call.pdata.get("admin_ids"));
        List<JsonObject> sales = new ArrayList<>();
        for (JsonObject card : rowsOfVenues(call, "usercards")) {
            sales.add(saleRow(call, card, null));
        }
        for (JsonObject log : rowsOfVenues(call, "cardlogs")) {
            JsonObject card = call.table("usercards").get(Call.text(log.get("card_id")));
            if ("12".equals(Call.text(log.get("type_id"))) && card != null) {
                sales.add(saleRow(call, card, log));
            }
        }
        sales.sort(Comparator.comparing((JsonObject sale) -> Call.text(sale.get("stime"))).reversed());
        sales.removeIf(sale -> !within(day(Call.text(sale.get("stime"))), call.str("stime"), call.str("etime"))
                || !call.str("payment").isEmpty() && !call.str("payment").equals(Call.text(sale.get("payment")))
                || !call.str("status").isEmpty() && !"0".equals(call.str("status")) && !call.str("status").equals(Call.text(sale.get("status")))
                || !call.str("ordtype").isEmpty() && !call.str("ordtype").equals(Call.text(sale.get("ordtype")))
                || !call.str("stype").isEmpty() && !call.str("stype").equals(Call.text(sale.get("stype")))
                || !kindList.isEmpty() && !kindList.contains(Call.text(sale.get("card_type")))
                || !salesmen.isEmpty() && !salesmen.contains(Call.text(sale.get("admin_id")))
                || !call.str("card_id").isEmpty() && !call.str("card_id").equals(Call.text(sale.get("id"))));
        return sales;
    }

    /** A card's sale, or with a renewal record its renewal. */
    private static JsonObject saleRow(Call call, JsonObject card, JsonObject renewal) {
        JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
        JsonObject venue = call.table("venues").get(Call.text(card.get("ven_id")));
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        JsonObject paid = renewal == null ? card : object(renewal.get("XuCard"));
        JsonObject sale = new JsonObject();
        sale.addProperty("vedio", 0);
        sale.addProperty("id", Call.text(card.get("id")));
        sale.addProperty("type_id", Call.text(card.get("type_id")));
        sale.addProperty("card_name", cardName(call, card));
        sale.addProperty("card_type", cardKind(call, card));
        sale.addProperty("venuename", venue == null ? "" : Call.text(venue.get("venuename")));
        sale.addProperty("urealname", member == null ? "" : Call.text(member.get("username")));
        sale.addProperty("admin_id", renewal == null ? Call.text(card.get("admin_id")) : "");
        sale.addProperty("arealname", renewal == null ? staffName(call, Call.text(card.get("admin_id"))) : Call.text(renewal.get("opuser")));
        sale.addProperty("payment", renewal != null || Call.text(card.get("wxordid")).isEmpty() ? "2" : "1");
        sale.addProperty("ordtype", renewal == null ? "1" : "2");
        sale.addProperty("status", "-1".equals(Call.text(card.get("status"))) ? "2" : "1");
        sale.addProperty("stime", renewal == null ? Call.text(card.get("itime")) : Call.text(renewal.get("optime")));
        sale.addProperty("amount", plain(number(Call.text(paid.get(renewal == null ? "amount" : "money")))));
        sale.addProperty("cardimg_url", type == null ? "" : Call.text(type.get("cardimg_url")));
        sale.addProperty("stype", Call.text(paid.get("stype")));
        return sale;
    }

    private static JsonObject object(JsonElement value) {
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /**
     * Card spending stime..etime (bookings not cancelled, by class date): by member (flag "1": times),
     * by coach ("2": classes and minutes) or by course ("3": classes and members).
     */
    private static JsonObject spending(Call call) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, Set<String>> classes = new LinkedHashMap<>();
        Map<String, Set<String>> people = new LinkedHashMap<>();
        for (JsonObject booking : rowsOfVenues(call, "yuyue")) {
            if (!taken(booking) || !within(Call.text(booking.get("sdate")), call.str("stime"), call.str("etime"))
                    || call.table("usercards").get(Call.text(booking.get("card_id"))) == null) {
                continue;
            }
            String flag = call.str("flag");
            String key = "1".equals(flag) ? Call.text(booking.get("user_id"))
                    : "2".equals(flag) ? Call.text(booking.get("coach_id")) : Call.text(booking.get("course_id"));
            String lesson = Call.text(booking.get("bcourse_id")).isEmpty()
                    ? "p" + Call.text(booking.get("id")) : Call.text(booking.get("bcourse_id"));
            JsonObject row = groups.get(key);
            if (row == null) {
                row = new JsonObject();
                if ("1".equals(flag)) {
                    JsonObject member = call.table("members").get(key);
                    row.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
                    row.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
                    row.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
                    row.addProperty("num", "0");
                } else if ("2".equals(flag)) {
                    JsonObject coach = call.table("admins").get(key);
                    row.addProperty("realname", staffName(call, key));
                    row.addProperty("avatarurl", coach == null ? "" : Call.text(coach.get("avatarurl")));
                    row.addProperty("total", "0");
                } else {
                    row.addProperty("course_id", key);
                    row.addProperty("course_name", Call.text(booking.get("course_name")));
                }
                groups.put(key, row);
                classes.put(key, new HashSet<>());
                people.put(key, new HashSet<>());
            }
            if ("1".equals(flag)) {
                row.addProperty("num", String.valueOf(Integer.parseInt(Call.text(row.get("num"))) + 1));
            } else if ("2".equals(flag) && classes.get(key).add(lesson)) {
                row.addProperty("total", plain(number(Call.text(row.get("total"))).add(number(Call.text(booking.get("duration"))))));
            }
            classes.get(key).add(lesson);
            people.get(key).add(Call.text(booking.get("user_id")));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> group : groups.entrySet()) {
            JsonObject row = group.getValue();
            if ("2".equals(call.str("flag"))) {
                row.addProperty("ke_count", String.valueOf(classes.get(group.getKey()).size()));
            } else if (!"1".equals(call.str("flag"))) {
                row.addProperty("course_num", String.valueOf(classes.get(group.getKey()).size()));
                row.addProperty("user_num", String.valueOf(people.get(group.getKey()).size()));
            }
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /**
     * Class fees stime..etime of the classes held (not stopped, started): the coach's fee for the
     * course (a private class: the course's fee), filtered by coaches (coach_ids), course type,
     * and whether members came (is_zero "1" yes, "2" none); as totals, and by coach and course
     * (count_type "1") or by class ("2").
     */
    private static JsonObject classFees(Call call) {
        List<String> coaches = ActionsStart.strings(call.pdata.get("coach_ids"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Set<String> coachesPaid = new HashSet<>();
        int classCount = 0;
        int userCount = 0;
        BigDecimal money = BigDecimal.ZERO;
        List<JsonObject> held = rowsOfVenues(call, "paike");
        held.sort(Comparator.comparing((JsonObject cls) -> Call.text(cls.get("sdate"))).thenComparing(cls -> Call.text(cls.get("stime"))));
        for (JsonObject cls : held) {
            String coachId = Call.text(cls.get("coach_id"));
            int users = 0;
            for (JsonObject booking : call.table("yuyue").where("bcourse_id", Call.text(cls.get("id")))) {
                if (taken(booking)) {
                    users++;
                }
            }
            if (!held(cls) || !within(Call.text(cls.get("sdate")), call.str("stime"), call.str("etime"))
                    || !coaches.isEmpty() && !coaches.contains(coachId)
                    || !call.str("course_type").isEmpty() && !call.str("course_type").equals(Call.text(cls.get("type")))
                    || "1".equals(call.str("is_zero")) && users == 0 || "2".equals(call.str("is_zero")) && users > 0) {
                continue;
            }
            BigDecimal fee = classFee(call, cls);
            String key = "2".equals(call.str("count_type")) ? Call.text(cls.get("id")) : coachId + "/" + Call.text(cls.get("course_id"));
            JsonObject row = rows.get(key);
            if (row == null) {
                JsonObject venue = call.table("venues").get(Call.text(cls.get("ven_id")));
                row = new JsonObject();
                row.addProperty("coach_name", staffName(call, coachId).isEmpty() ? Call.text(cls.get("coach_name")) : staffName(call, coachId));
                row.addProperty("venuename", venue == null ? "" : Call.text(venue.get("venuename")));
                row.addProperty("tuan_type", Call.text(cls.get("type")));
                row.addProperty("course_name", Call.text(cls.get("course_name")));
                row.addProperty("total_money", "0");
                row.addProperty("course_num", "0");
                row.addProperty("stime", Call.text(cls.get("sdate")) + " " + Call.text(cls.get("stime")));
                row.addProperty("user_num", "0");
                rows.put(key, row);
            }
            row.addProperty("total_money", plain(number(Call.text(row.get("total_money"))).add(fee)));
            row.addProperty("course_num", String.valueOf(Integer.parseInt(Call.text(row.get("course_num"))) + 1));
            row.addProperty("user_num", String.valueOf(Integer.parseInt(Call.text(row.get("user_num"))) + users));
            coachesPaid.add(coachId);
            classCount++;
            userCount += users;
            money = money.add(fee);
        }
        JsonObject count = new JsonObject();
        count.addProperty("course_num", String.valueOf(classCount));
        count.addProperty("total_money", plain(money));
        count.addProperty("coach_num", String.valueOf(coachesPaid.size()));
        count.addProperty("user_num", String.valueOf(userCount));
        JsonArray counts = new JsonArray();
        counts.add(count);
        JsonObject tdata = new JsonObject();
        tdata.add("count", counts);
        tdata.add("data", Ops.array(new ArrayList<>(rows.values())));
        return Reply.ok(tdata);
    }

    /** A private class costs its course's fee; others the coach's class fee for the course. */
    private static BigDecimal classFee(Call call, JsonObject cls) {
        if ("2".equals(Call.text(cls.get("type")))) {
            JsonObject course = call.table("courses").get(Call.text(cls.get("course_id")));
            return course == null ? BigDecimal.ZERO : number(Call.text(course.get("fee")));
        }
        JsonObject fee = fee(call, Call.text(cls.get("course_id")), Call.text(cls.get("coach_id")));
        return fee == null ? BigDecimal.ZERO : number(Call.text(fee.get("smoney")));
    }

    /** The staff of the chosen venue (those who may sell cards there): admin_id and arealname. */
    private static JsonObject salesmen(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject admin : call.table("admins").where("brand_id", Call.text(call.admin().get("brand_id")))) {
            boolean here = false;
            for (JsonObject venue : ActionsStart.venuesOf(call, admin)) {
                here |= Call.text(venue.get("id")).equals(call.venId());
            }
            if (here && !"0".equals(Call.text(admin.get("status")))) {
                JsonObject row = new JsonObject();
                row.addProperty("admin_id", Call.text(admin.get("id")));
                row.addProperty("arealname", Call.text(admin.get("realname")));
                rows.add(row);
            }
        }
        return Reply.list(rows);
    }

    /** The coaches who had classes stime..etime in the venue(s). */
    private static JsonObject coaches(Call call) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject cls : rowsOfVenues(call, "paike")) {
            String coachId = Call.text(cls.get("coach_id"));
            if (!coachId.isEmpty() && !rows.containsKey(coachId) && within(Call.text(cls.get("sdate")), call.str("stime"), call.str("etime"))) {
                JsonObject coach = call.table("admins").get(coachId);
                JsonObject row = new JsonObject();
                row.addProperty("admin_id", coachId);
                row.addProperty("realname", coach == null ? Call.text(cls.get("coach_name")) : Call.text(coach.get("realname")));
                row.addProperty("avatarurl", coach == null ? "" : Call.text(coach.get("avatarurl")));
                row.addProperty("sex", coach == null ? "" : Call.text(coach.get("sex")));
                rows.put(coachId, row);
            }
        }
        return Reply.list(new ArrayList<>(rows.values()));
    }

    // ---- class-fee settings ----

    /** The class fees set for a course (id): one row per coach, status 200 (a row to show). */
    private static JsonObject feeList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fee : Ops.venueRows(call, "coursefees")) {
            if (call.str("id").equals(Call.text(fee.get("courseId")))) {
                JsonObject coach = call.table("admins").get(Call.text(fee.get("adminId")));
                JsonObject row = new JsonObject();
                row.addProperty("fee_id", Call.text(fee.get("id")));
                row.addProperty("admin_id", Call.text(fee.get("adminId")));
                row.addProperty("realname", coach == null ? "" : Call.text(coach.get("realname")));
                row.addProperty("avatarurl", coach == null ? "" : Call.text(coach.get("avatarurl")));
                row.addProperty("sex", coach == null ? "" : Call.text(coach.get("sex")));
                row.addProperty("smoney", Call.text(fee.get("smoney")));
                row.addProperty("status", 200);
                rows.add(row);
            }
        }
        return Reply.list(rows);
    }

    /** Sets a coach's class fee for a course (edits the one whose id is posted); one fee per coach and course. */
    private static JsonObject setFee(Call call) {
        if (call.str("adminId").isEmpty() || call.str("courseId").isEmpty()) {
            return Reply.of(201, "请选择教练");
        }
        if (!call.str("smoney").matches("\\d+(\\.\\d+)?")) {
            return Reply.of(201, "请填写正确的课时费");
        }
        JsonObject same = fee(call, call.str("courseId"), call.str("adminId"));
        if (same != null && !Call.text(same.get("id")).equals(call.str("id"))) {
            return Reply.of(201, "该教练已设置课时费");
        }
        return call.str("id").isEmpty() ? Ops.add("coursefees").run(call) : Ops.edit("coursefees").run(call);
    }

    private static JsonObject fee(Call call, String courseId, String coachId) {
        for (JsonObject fee : Ops.venueRows(call, "coursefees")) {
            if (courseId.equals(Call.text(fee.get("courseId"))) && coachId.equals(Call.text(fee.get("adminId")))) {
                return fee;
            }
        }
        return null;
    }

    // ---- member points ----

    private static JsonObject creditRules(Call call) {
        JsonObject defaults = new JsonObject();
        for (String[] rule : CREDIT_RULES) {
            defaults.addProperty(rule[0], rule[1]);
        }
        JsonObject set = Ops.setting(call, "credit", defaults);
        JsonArray rows = new JsonArray();
        for (String[] rule : CREDIT_RULES) {
            JsonObject row = new JsonObject();
            row.addProperty("code_name", rule[0]);
            row.addProperty("vall", Call.text(set.get(rule[0])));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Keeps the posted rules; points must be whole numbers, and 7 days of clocking in earn more than one. */
    private static JsonObject setCreditRules(Call call) {
        for (String[] rule : CREDIT_RULES) {
            String value = call.str(rule[0]);
            if (rule[1].equals("0") && !rule[0].endsWith("_set") && !value.isEmpty() && !value.matches("\\d+")) {
                return Reply.of(201, "积分须为整数");
            }
        }
        if ("1".equals(call.str("credit_set"))
                && number(call.str("credit_seven_sign")).compareTo(number(call.str("credit_one_sign"))) < 0) {
            return Reply.of(201, "连续打卡7天积分需大于每天打卡积分");
        }
        JsonObject value = new JsonObject();
        for (String[] rule : CREDIT_RULES) {
            if (call.has(rule[0])) {
                value.addProperty(rule[0], call.str(rule[0]));
            }
        }
        JsonElement old = call.store.setting(call.venId(), "credit");
        if (old != null && old.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.entrySet()) {
                old.getAsJsonObject().add(field.getKey(), field.getValue());
            }
            value = old.getAsJsonObject();
        }
        call.store.setSetting(call.venId(), "credit", value);
        return Reply.ok();
    }

    /** Gives (type other_Add) or takes (other_jian) points from a member, logging the change. */
    private static JsonObject changeCredit(Call call) {
        JsonObject member = Ops.venueRow(call, "members", call.str("user_id"));
        if (member == null) {
            return Reply.of(201, "会员不存在");
        }
        if (!call.str("num").matches("\\d+") || Integer.parseInt(call.str("num")) <= 0) {
            return Reply.of(201, "请填写正确的积分数");
        }
        int num = Integer.parseInt(call.str("num"));
        int credit = number(Call.text(member.get("credit"))).intValue();
        boolean take = "other_jian".equals(call.str("type"));
        if (take && num > credit) {
            return Reply.of(201, "积分不足,当前积分" + credit);
        }
        credit += take ? -num : num;
        member.addProperty("credit", String.valueOf(credit));
        JsonObject log = new JsonObject();
        log.addProperty("ven_id", call.venId());
        log.addProperty("user_id", Call.text(member.get("id")));
        log.addProperty("note", call.str("remark"));
        log.addProperty("num", (take ? "-" : "+") + num);
        log.addProperty("newcredit", String.valueOf(credit));
        log.addProperty("addtime", Ops.now());
        log.addProperty("admin_id", call.session.adminId);
        call.table("creditlogs").insert(log);
        return Reply.ok();
    }

    // ---- helpers ----

    /** A member as the to-do lists show it. */
    private static JsonObject person(Call call, JsonObject member) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Call.text(member.get("id")));
        row.addProperty("realname", Call.text(member.get("username")));
        row.addProperty("moblie", Call.text(member.get("phone")));
        row.addProperty("headimg", Call.text(member.get("headimg")));
        row.addProperty("sex", Call.text(member.get("sex")));
        row.addProperty("urole", urole(member));
        row.addProperty("status", "1");
        row.addProperty("uc_realname", staffName(call, Call.text(member.get("consoler"))));
        return row;
    }

    /** A card with its member, as the card to-do lists show it. */
    private static JsonObject cardRow(Call call, JsonObject card) {
        JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
        JsonObject row = member == null ? new JsonObject() : person(call, member);
        if (member == null) {
            row.addProperty("user_id", Call.text(card.get("user_id")));
            row.addProperty("status", "-1");
        }
        row.addProperty("card_id", Call.text(card.get("id")));
        row.addProperty("card_name", cardName(call, card));
        row.addProperty("card_number", Call.text(card.get("cardnumber")));
        row.addProperty("card_type", cardKind(call, card));
        row.addProperty("valid_till", Call.text(card.get("valid_till")));
        row.addProperty("balance", Call.text(card.get("balance")));
        return row;
    }

    /** "10" a member, "1" a visitor, as the member records say. */
    private static String urole(JsonObject member) {
        String urole = Call.text(member.get("urole"));
        return urole.isEmpty() ? "10" : urole;
    }

    /** The venue's cards that are in use (not deleted, not stopped). */
    private static List<JsonObject> liveCards(Call call) {
        List<JsonObject> cards = Ops.venueRows(call, "usercards");
        cards.removeIf(card -> "-1".equals(Call.text(card.get("status"))) || "0".equals(Call.text(card.get("status"))));
        return cards;
    }

    private static String cardName(Call call, JsonObject card) {
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        return type == null ? Call.text(card.get("card_name")) : Call.text(type.get("cardname"));
    }

    /** "1" count, "2" period, "3" stored-value card, by its card type. */
    private static String cardKind(Call call, JsonObject card) {
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        return type == null ? Call.text(card.get("card_type")) : Call.text(type.get("cardtype"));
    }

    private static String staffName(Call call, String adminId) {
        JsonObject admin = call.table("admins").get(adminId);
        return admin == null ? "" : Call.text(admin.get("realname"));
    }

    /** A booking that holds a place (booked or signed in, not cancelled). */
    private static boolean taken(JsonObject booking) {
        String status = Call.text(booking.get("status"));
        return "1".equals(status) || "11".equals(status);
    }

    private static boolean privateBooking(Call call, JsonObject booking) {
        if ("2".equals(Call.text(booking.get("ctype")))) {
            return true;
        }
        JsonObject cls = call.table("paike").get(Call.text(booking.get("bcourse_id")));
        return cls != null && "2".equals(Call.text(cls.get("type")));
    }

    /** A class that took place: not stopped, and begun by now. */
    private static boolean held(JsonObject cls) {
        String start = Call.text(cls.get("sdate")) + " " + Call.text(cls.get("stime"));
        return !"4".equals(Call.text(cls.get("status"))) && start.compareTo(Ops.now().substring(0, 16)) <= 0;
    }

    /**
     * The table's records of the venues asked for: for a chain (venue_type "1") the posted venues
     * (all the staff member may enter when none), else the chosen venue.
     */
    private static List<JsonObject> rowsOfVenues(Call call, String table) {
        if (!"1".equals(call.str("venue_type"))) {
            return Ops.venueRows(call, table);
        }
        List<String> allowed = new ArrayList<>();
        for (JsonObject venue : ActionsStart.venuesOf(call, call.admin())) {
            allowed.add(Call.text(venue.get("id")));
        }
        List<String> wanted = ActionsStart.strings(call.pdata.get("venues"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.table(table).rows()) {
            String venId = Call.text(row.get("ven_id"));
            if (allowed.contains(venId) && (wanted.isEmpty() || wanted.contains(venId))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether a date "yyyy-MM-dd" lies in from..to (an empty bound does not limit). */
    private static boolean within(String date, String from, String to) {
        return !date.isEmpty() && (from.isEmpty() || date.compareTo(day(from)) >= 0) && (to.isEmpty() || date.compareTo(day(to)) <= 0);
    }

    /** The date part of a time. */
    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static List<JsonObject> byDays(List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble(row -> number(Call.text(row.get("days"))).doubleValue()));
        return rows;
    }

    /** Days from today to the date (negative once past), or a large negative number when it is no date. */
    private static long daysFromToday(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return Math.round((format.parse(day(date)).getTime() - format.parse(Ops.today()).getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return Long.MIN_VALUE / 2;
        }
    }

    /** Days from today to the next time the date's month and day come round (0 today), or -1. */
    private static long daysToAnniversary(String date) {
        String monthDay = day(date);
        if (!monthDay.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return -1;
        }
        String year = Ops.today().substring(0, 4);
        long until = daysFromToday(year + monthDay.substring(4));
        if (until < 0) {
            until = daysFromToday((Integer.parseInt(year) + 1) + monthDay.substring(4));
        }
        return until;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }
}
