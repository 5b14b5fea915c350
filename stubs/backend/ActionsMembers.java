/* Part of the stand-in for the app's server (see Backend): the actions of the part "members" (members
 * and visitors, their follow-ups, the cards they hold and what is done to a card, card types, a
 * card's change records, body-fat measurements).
 *
 * Tables kept here:
 * - members: one member or visitor of a venue: username, phone, sex "1" man / "2" woman, headimg,
 *   birthday, jointime, consoler (staff id), chanel (channel id), notice, isexp, height, credit,
 *   urole "10" member / "1" visitor, create_time; "user_id" is the record's own id.
 * - usercards: a card sold (the home and stats parts read it): user_id, type_id, cardnumber,
 *   balance (times or money left; a period card keeps none), valid_till, hairpin_time,
 *   opencard_time, open_opt, amount (money paid), stype (how it was paid), discount, card_amount,
 *   invest_id, remark, admin_id, itime (sold), wxordid (empty: sold in the store), ordtype "1", and
 *   status: none while in use, "0" stopped (停卡: the courses part refuses to book it, the stats
 *   part leaves it out), "101" not opened yet, "-1" deleted (kept for the sales figures);
 *   stop_time and stop_delay while stopped. The app's screens read a card's state as: "0" normal,
 *   "1" on leave, "4" stopped, "101" not opened, "9" expired, flag "1" a leave to come.
 * - leaves: a leave of a card: cardid, user_id, stime, etime, days, note, type "1" validity
 *   extended by the leave, status "1" in force / "3" ended early.
 * - cardlogs: a card's change records: card_id, type_id (4 stop, 5 resume, 9 upgrade, 10 edit,
 *   12 renewal, 13 transfer; leave events 1 leave / 2 leave ended / 11 leave extended, with
 *   leave_id), type_name, optime, opuser, note, days, changelog, and the detail the record screen
 *   reads (tingka, jiechutingka, cardupgrade, editcontent, XuCard, ZhuanKa).
 * - visitlogs: follow-ups: user_id, note, visittime (remind on that day), itime, admin_id.
 * - measurements: body-fat measurements: user_id and the scale's figures, stime, status.
 * - cardtypes (with the start part): cardname, cardclass "2" member / "1" trial card, cardtype
 *   "1" count / "2" period / "3" stored value, cardimg_url, isday "1" days / "0" months,
 *   card_expiry, price, amount, credit, issend, ishide, status "1" on sale / "2" not sold, venue
 *   (venue ids), price_1 {course id: points a class costs}, and the booking rules.
 * - creditlogs (with the stats part): points given with a card.
 * Read here, filled by other parts: admins (staff), channels, venues, yuyue (bookings: a leave
 * cancels the card's bookings in it and pays them back), courses, videoorders (a member's online
 * course orders: user_id, orderid, vname, pic, money, payname, otype, stime, card_number,
 * card_type). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class ActionsMembers {

    private static final String MEMBER = "10";
    private static final String VISITOR = "1";

    private ActionsMembers() {
    }

    static void register(Actions t) {
        t.put("user_addUser", call -> saveMember(call, MEMBER));
        t.put("user_addCustom", call -> saveMember(call, VISITOR));
        t.put("user_getUserInfo", ActionsMembers::memberInfo);
        t.put("user_getUserList", call -> Reply.list(Ops.page(call, listViews(call, members(call, MEMBER)))));
        t.put("user_SearchUserByNameList", ActionsMembers::searchByName);
        t.put("user_iossearchUserByName", ActionsMembers::screen);
        t.put("user_changeStatus", ActionsMembers::changeStatus);
        t.put("user_delUserBYid", ActionsMembers::deleteMember);
        t.put("user_getCounselorlist", ActionsMembers::counselors);
        t.put("user_getReferrerList", ActionsMembers::referrers);
        t.put("user_addVisitLog", ActionsMembers::addVisit);
        t.put("user_visitList", ActionsMembers::visits);
        t.put("user_getUserOnlineCourseOrderList", call -> Reply.list(Ops.page(call,
                Ops.newestFirst(Ops.filter(call, Ops.venueRows(call, "videoorders"), "user_id")))));

        t.put("user_getNewUserCard", ActionsMembers::newCardNumber);
        t.put("user_addUserCard", ActionsMembers::sellCard);
        t.put("user_getUserCardInfo", ActionsMembers::memberCards);
        t.put("card_userCardSearch", ActionsMembers::cardSearch);
        t.put("card_getUserCardSearch", ActionsMembers::cardSearchByName);
        t.put("user_editUserCard", ActionsMembers::editCard);
        t.put("user_delUserCard", ActionsMembers::deleteCard);
        t.put("user_leaveUserCard", ActionsMembers::leave);
        t.put("user_getleaveUserById", ActionsMembers::currentLeave);
        t.put("user_YanQiCard", ActionsMembers::extendLeave);
        t.put("user_terminateLeaveUserCard", ActionsMembers::endLeave);
        t.put("user_stopUserCard", ActionsMembers::stopCard);
        t.put("user_terminateStopUserCard", ActionsMembers::resumeCard);
        t.put("user_Xucard", ActionsMembers::renewCard);
        t.put("card_getUserCardInfo", ActionsMembers::upgradeQuote);
        t.put("card_userCardUpgrade", ActionsMembers::upgradeCard);
        t.put("card_makeOverCard", ActionsMembers::transferCard);
        t.put("user_getUserCardChangeLog", ActionsMembers::changeLog);

        t.put("card_addCardType", ActionsMembers::saveCardType);
        t.put("card_delCardClassById", ActionsMembers::deleteCardType);
        t.put("card_cardCourseRelation", ActionsMembers::cardCourses);
        t.put("brand_editTCard", ActionsMembers::editTypeVenuesAndCourses);
        t.put("card_getCardNameList", ActionsMembers::cardNames);

        t.put("scale_updateMeasurData", ActionsMembers::addMeasurement);
        // Pages of 5 from page 0, as the body-fat screen asks for them.
        t.put("scale_getMeasurList", call -> {
            List<JsonObject> rows = Ops.newestFirst(measurements(call, call.str("userid")));
            int from = Math.max(call.num("page", 0), 0) * 5;
            return Reply.list(from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + 5, rows.size())));
        });
        t.put("scale_delMeasurRes", Ops.delete("measurements", "MeasurRes_id"));
        t.put("scale_getIndexData", ActionsMembers::latestScore);
        t.put("scale_getMeasurUrl", call -> measurementPage(call, "体脂数据"));
        t.put("scale_getMeasurTestUrl", call -> measurementPage(call, "体测报告"));
        t.put("scale_getMeasurZhexianUrl", ActionsMembers::weightTrendPage);
    }

    // ---- members and visitors ----

    private static List<JsonObject> members(Call call, String urole) {
        List<JsonObject> rows = Ops.venueRows(call, "members");
        rows.removeIf(member -> !urole.equals(urole(member)));
        return rows;
    }

    private static String urole(JsonObject member) {
        String urole = Call.text(member.get("urole"));
        return urole.isEmpty() ? MEMBER : urole;
    }

    /** The member (or visitor) posted as "user_id" or "id", of the chosen venue. */
    private static JsonObject member(Call call) {
        String id = call.str("user_id").isEmpty() ? call.str("id") : call.str("user_id");
        return Ops.venueRow(call, "members", id);
    }

    /**
     * Adds a member or visitor, or edits the one posted as user_id. A phone another record of the
     * venue has is refused (11); a name another record has asks first (3500) unless msg_type "2".
     */
    private static JsonObject saveMember(Call call, String urole) {
        JsonObject old = call.str("user_id").isEmpty() ? null : Ops.venueRow(call, "members", call.str("user_id"));
        if (!call.str("user_id").isEmpty() && old == null) {
            return Reply.of(199, "会员不存在");
        }
        String name = call.str("username").trim();
        String phone = call.str("phone").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            return Reply.of(201, "请输入姓名和手机号");
        }
        for (JsonObject other : Ops.venueRows(call, "members")) {
            if (other == old) {
                continue;
            }
            if (phone.equals(Call.text(other.get("phone")))) {
                return Reply.of(11, "该手机号已存在");
            }
            if (name.equals(Call.text(other.get("username"))) && !"2".equals(call.str("msg_type"))) {
                return Reply.of(3500, "已有名为" + name + "的" + ("1".equals(urole(other)) ? "访客" : "会员") + ",是否继续保存?");
            }
        }
        JsonObject fields = new JsonObject();
        for (String field : new String[]{"username", "phone", "sex", "headimg", "birthday", "jointime", "consoler",
                "chanel", "notice", "isexp"}) {
            if (call.has(field)) {
                fields.addProperty(field, call.str(field).trim());
            }
        }
        if (old != null) {
            call.table("members").update(Call.text(old.get("id")), fields);
            return Reply.ok(Call.text(old.get("id")));
        }
        fields.addProperty("ven_id", call.venId());
        fields.addProperty("urole", urole);
        fields.addProperty("credit", "0");
        fields.addProperty("create_time", Ops.now());
        if (Call.text(fields.get("jointime")).isEmpty() && MEMBER.equals(urole)) {
            fields.addProperty("jointime", Ops.today());
        }
        JsonObject row = call.table("members").insert(fields);
        row.addProperty("user_id", Call.text(row.get("id")));
        return Reply.ok(Call.text(row.get("id")));
    }

    /** A member's profile as the detail and edit screens read it. */
    private static JsonObject memberInfo(Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Reply.none();
        }
        JsonObject view = new JsonObject();
        view.addProperty("id", Call.text(member.get("id")));
        view.addProperty("user_id", Call.text(member.get("id")));
        view.addProperty("realname", Call.text(member.get("username")));
        view.addProperty("moblie", Call.text(member.get("phone")));
        for (String field : new String[]{"sex", "headimg", "birthday", "height", "jointime", "notice", "isexp", "urole"}) {
            view.addProperty(field, Call.text(member.get(field)));
        }
        view.addProperty("remark", Call.text(member.get("notice")));
        view.addProperty("credit", credit(member));
        JsonObject channel = call.table("channels").get(Call.text(member.get("chanel")));
        view.addProperty("chanel", Call.text(member.get("chanel")));
        view.addProperty("chanel_name", channel == null ? "" : Call.text(channel.get("name")));
        JsonObject consoler = call.table("admins").get(Call.text(member.get("consoler")));
        view.addProperty("user_consoler", Call.text(member.get("consoler")));
        view.addProperty("consoler", consoler == null ? "" : Call.text(consoler.get("realname")));
        view.addProperty("admin_id", Call.text(member.get("consoler")));
        return Reply.ok(view);
    }

    private static String credit(JsonObject member) {
        String credit = Call.text(member.get("credit"));
        return credit.isEmpty() ? "0" : credit;
    }

    /** Members as the lists show them, by name. */
    private static List<JsonObject> listViews(Call call, List<JsonObject> members) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject member : members) {
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(member.get("id")));
            view.addProperty("user_id", Call.text(member.get("id")));
            view.addProperty("realname", Call.text(member.get("username")));
            view.addProperty("nickname", "");
            view.addProperty("moblie", Call.text(member.get("phone")));
            view.addProperty("sex", Call.text(member.get("sex")));
            view.addProperty("headimg", Call.text(member.get("headimg")));
            view.addProperty("birthday", Call.text(member.get("birthday")));
            view.addProperty("credit", credit(member));
            view.addProperty("urole", urole(member));
            views.add(view);
        }
        views.sort((a, b) -> Call.text(a.get("realname")).compareTo(Call.text(b.get("realname"))));
        return views;
    }

    /** Members and visitors whose name or phone holds the posted text, of the posted roles ("10", "0,1"). */
    private static JsonObject searchByName(Call call) {
        String text = call.str("username").trim();
        List<String> roles = ActionsStart.strings(call.pdata.get("urole"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            String role = urole(member);
            boolean roleWanted = roles.isEmpty() || roles.contains(role) || VISITOR.equals(role) && roles.contains("0");
            if (roleWanted && (Call.text(member.get("username")).contains(text) || Call.text(member.get("phone")).contains(text))) {
                found.add(member);
            }
        }
        return Reply.list(Ops.page(call, listViews(call, found)));
    }

    /**
     * The member list's filter: birthday between bstime and betime (month and day), joined between
     * jstime and jetime, cardflag "1" holds a card in use / "2" holds none, type "1"-"3" holds a
     * card of that kind, creditType "1" no points / "2" start_credit to end_credit / "3" more than
     * start_credit.
     */
    private static JsonObject screen(Call call) {
        String urole = call.str("urole").isEmpty() ? MEMBER : call.str("urole");
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject member : members(call, urole)) {
            if (!call.str("bstime").isEmpty() && !birthdayWithin(Call.text(member.get("birthday")), call.str("bstime"), call.str("betime"))) {
                continue;
            }
            String joined = Call.text(member.get("jointime")).isEmpty() ? day(Call.text(member.get("create_time"))) : Call.text(member.get("jointime"));
            if (!call.str("jstime").isEmpty() && (joined.compareTo(call.str("jstime")) < 0 || joined.compareTo(call.str("jetime")) > 0)) {
                continue;
            }
            List<JsonObject> cards = usableCards(call, Call.text(member.get("id")));
            if ("1".equals(call.str("cardflag")) && cards.isEmpty() || "2".equals(call.str("cardflag")) && !cards.isEmpty()) {
                continue;
            }
            String kind = call.str("type");
            if (!kind.isEmpty() && !"0".equals(kind)) {
                boolean holds = false;
                for (JsonObject card : cards) {
                    holds |= kind.equals(Call.text(typeOf(call, card).get("cardtype")));
                }
                if (!holds) {
                    continue;
                }
            }
            BigDecimal credit = decimal(credit(member));
            String creditType = call.str("creditType");
            if ("1".equals(creditType) && credit.signum() != 0
                    || "2".equals(creditType) && (credit.compareTo(decimal(call.str("start_credit"))) < 0 || credit.compareTo(decimal(call.str("end_credit"))) > 0)
                    || "3".equals(creditType) && credit.compareTo(decimal(call.str("start_credit"))) <= 0) {
                continue;
            }
            kept.add(member);
        }
        return Reply.list(listViews(call, kept));
    }

    /** Whether a birthday ("yyyy-MM-dd") falls, by month and day, from start to end (which may span a new year). */
    private static boolean birthdayWithin(String birthday, String start, String end) {
        if (birthday.length() < 10 || start.length() < 10 || end.length() < 10) {
            return false;
        }
        String day = birthday.substring(5, 10);
        String from = start.substring(5, 10);
        String to = end.substring(5, 10);
        if (start.substring(0, 4).compareTo(end.substring(0, 4)) < 0 && from.compareTo(to) > 0) {
            return day.compareTo(from) >= 0 || day.compareTo(to) <= 0;
        }
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    /** Member to visitor or back; a member who holds cards in use is asked about first (354). */
    private static JsonObject changeStatus(Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Reply.none();
        }
        boolean isMember = MEMBER.equals(urole(member));
        if (isMember && !usableCards(call, Call.text(member.get("id"))).isEmpty() && !"2".equals(call.str("msg_type"))) {
            return Reply.of(354, "该会员名下还有可用的会员卡,转为访客后仍可使用,确定转为访客吗?");
        }
        member.addProperty("urole", isMember ? VISITOR : MEMBER);
        if (!isMember && Call.text(member.get("jointime")).isEmpty()) {
            member.addProperty("jointime", Ops.today());
        }
        return Reply.ok();
    }

    /** Deletes the member with the cards it holds (their sales leave the figures too) and its follow-ups. */
    private static JsonObject deleteMember(Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Reply.none();
        }
        String id = Call.text(member.get("id"));
        for (JsonObject card : call.table("usercards").where("user_id", id)) {
            call.table("usercards").delete(Call.text(card.get("id")));
        }
        for (JsonObject visit : call.table("visitlogs").where("user_id", id)) {
            call.table("visitlogs").delete(Call.text(visit.get("id")));
        }
        call.table("members").delete(id);
        return Reply.ok();
    }

    /** The staff who may enter the venue, as consultants. */
    private static JsonObject counselors(Call call) {
        List<JsonObject> staff = new ArrayList<>();
        JsonObject me = call.admin();
        for (JsonObject admin : call.table("admins").where("brand_id", Call.text(me.get("brand_id")))) {
            if ("0".equals(Call.text(admin.get("status")))) {
                continue;
            }
            boolean here = false;
            for (JsonObject venue : ActionsStart.venuesOf(call, admin)) {
                here |= call.venId().equals(Call.text(venue.get("id")));
            }
            if (here) {
                JsonObject row = new JsonObject();
                row.addProperty("admin_id", Call.text(admin.get("id")));
                row.addProperty("realname", Call.text(admin.get("realname")));
                staff.add(row);
            }
        }
        return Reply.list(staff);
    }

    /** Who may have recommended a card: the venue's other members and visitors whose name or phone holds the text. */
    private static JsonObject referrers(Call call) {
        String text = call.str("username").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            if (Call.text(member.get("id")).equals(call.str("user_id"))
                    || !Call.text(member.get("username")).contains(text) && !Call.text(member.get("phone")).contains(text)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(member.get("id")));
            row.addProperty("realname", Call.text(member.get("username")));
            row.addProperty("moblie", Call.text(member.get("phone")));
            row.addProperty("sex", Call.text(member.get("sex")));
            row.addProperty("urole", urole(member));
            row.addProperty("headimg", Call.text(member.get("headimg")));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    private static JsonObject addVisit(Call call) {
        JsonObject member = member(call);
        if (member == null) {
            return Reply.of(201, "会员不存在");
        }
        if (call.str("note").trim().isEmpty()) {
            return Reply.of(201, "回访内容不能为空");
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("ven_id", call.venId());
        visit.addProperty("user_id", Call.text(member.get("id")));
        visit.addProperty("note", call.str("note"));
        visit.addProperty("visittime", call.str("visittime"));
        visit.addProperty("itime", Ops.now());
        visit.addProperty("admin_id", call.session.adminId);
        call.table("visitlogs").insert(visit);
        return Reply.ok();
    }

    /** A member's follow-ups, newest first, each with the staff member who made it. */
    private static JsonObject visits(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visit : Ops.newestFirst(call.table("visitlogs").where("user_id", call.str("user_id")))) {
            JsonObject row = new JsonObject();
            row.addProperty("note", Call.text(visit.get("note")));
            row.addProperty("itime", Call.text(visit.get("itime")));
            row.addProperty("visittime", Call.text(visit.get("visittime")));
            row.addProperty("realname", staffName(call, Call.text(visit.get("admin_id"))));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    // ---- cards held ----

    private static JsonObject typeOf(Call call, JsonObject card) {
        JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
        return type == null ? new JsonObject() : type;
    }

    /** A card of the venue that was not deleted. */
    private static JsonObject card(Call call, String id) {
        JsonObject card = Ops.venueRow(call, "usercards", id);
        return card == null || "-1".equals(Call.text(card.get("status"))) ? null : card;
    }

    private static List<JsonObject> heldCards(Call call, String userId) {
        List<JsonObject> cards = call.table("usercards").where("user_id", userId);
        cards.removeIf(card -> "-1".equals(Call.text(card.get("status"))) || !call.venId().equals(Call.text(card.get("ven_id"))));
        return cards;
    }

    /** The cards a member holds that are in use (normal or on leave). */
    private static List<JsonObject> usableCards(Call call, String userId) {
        List<JsonObject> cards = heldCards(call, userId);
        cards.removeIf(card -> {
            String state = state(call, card);
            return !"0".equals(state) && !"1".equals(state);
        });
        return cards;
    }

    /** The card's state as the app reads it: "0" normal, "1" on leave, "4" stopped, "101" not opened, "9" expired. */
    private static String state(Call call, JsonObject card) {
        String status = Call.text(card.get("status"));
        if ("0".equals(status)) {
            return "4";
        }
        if ("101".equals(status)) {
            String open = Call.text(card.get("opencard_time"));
            if (open.isEmpty() || open.compareTo(Ops.today()) > 0) {
                return "101";
            }
        }
        String validTill = Call.text(card.get("valid_till"));
        if (!validTill.isEmpty() && validTill.compareTo(Ops.today()) < 0) {
            return "9";
        }
        return leaveOn(call, card, Ops.today()) != null ? "1" : "0";
    }

    /** The card's leave in force on that day, or null. */
    private static JsonObject leaveOn(Call call, JsonObject card, String day) {
        for (JsonObject leave : call.table("leaves").where("cardid", Call.text(card.get("id")))) {
            if ("1".equals(Call.text(leave.get("status"))) && Call.text(leave.get("stime")).compareTo(day) <= 0
                    && Call.text(leave.get("etime")).compareTo(day) >= 0) {
                return leave;
            }
        }
        return null;
    }

    /** The card's leave in force now or still to come, or null. */
    private static JsonObject currentOrNextLeave(Call call, JsonObject card) {
        JsonObject next = null;
        for (JsonObject leave : call.table("leaves").where("cardid", Call.text(card.get("id")))) {
            if ("1".equals(Call.text(leave.get("status"))) && Call.text(leave.get("etime")).compareTo(Ops.today()) >= 0
                    && (next == null || Call.text(leave.get("stime")).compareTo(Call.text(next.get("stime"))) < 0)) {
                next = leave;
            }
        }
        return next;
    }

    /** A card as the card screens read it (MembershipCardBean). */
    private static JsonObject cardView(Call call, JsonObject card) {
        JsonObject type = typeOf(call, card);
        JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
        String state = state(call, card);
        JsonObject view = new JsonObject();
        view.addProperty("id", Call.text(card.get("id")));
        view.addProperty("venue_id", Call.text(card.get("ven_id")));
        view.addProperty("venid", Call.text(card.get("ven_id")));
        view.addProperty("type_id", Call.text(card.get("type_id")));
        view.addProperty("card_name", Call.text(type.get("cardname")));
        view.addProperty("card_number", Call.text(card.get("cardnumber")));
        view.addProperty("user_id", Call.text(card.get("user_id")));
        for (String field : new String[]{"open_opt", "valid_till", "hairpin_time", "opencard_time", "remark", "discount",
                "invest_id", "amount"}) {
            view.addProperty(field, Call.text(card.get(field)));
        }
        view.addProperty("status", state);
        String kind = Call.text(type.get("cardtype"));
        String balance = Call.text(card.get("balance"));
        if ("2".equals(kind)) {
            String validTill = Call.text(card.get("valid_till"));
            balance = validTill.isEmpty() || "101".equals(state) ? Call.text(card.get("card_amount"))
                    : String.valueOf(Math.max(0, daysBetween(Ops.today(), validTill) + 1));
        }
        view.addProperty("balance", balance.isEmpty() ? "0" : balance);
        view.addProperty("balance0", Call.text(card.get("balance")));
        view.addProperty("cbalance", balance.isEmpty() ? "0" : balance);
        view.addProperty("card_type", kind);
        view.addProperty("card_class", Call.text(type.get("cardclass")).isEmpty() ? "2" : Call.text(type.get("cardclass")));
        view.addProperty("price", Call.text(type.get("price")));
        view.addProperty("cardimg_url", Call.text(type.get("cardimg_url")));
        List<String> venues = ActionsStart.strings(type.get("venue"));
        view.addProperty("isuni", venues.size() > 1 ? "1" : "0");
        view.addProperty("venuenames", venueNames(call, venues, Call.text(card.get("ven_id"))));
        view.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
        view.addProperty("moblie", member == null ? "" : Call.text(member.get("phone")));
        view.addProperty("sex", member == null ? "" : Call.text(member.get("sex")));
        view.addProperty("flag", "0".equals(state) && currentOrNextLeave(call, card) != null ? "1" : "0");
        return view;
    }

    private static List<JsonObject> cardViews(Call call, List<JsonObject> cards) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject card : cards) {
            views.add(cardView(call, card));
        }
        return views;
    }

    private static JsonObject memberCards(Call call) {
        return Reply.list(cardViews(call, Ops.newestFirst(heldCards(call, call.str("user_id")))));
    }

    /**
     * The venue's cards, newest first, kept by the card list's filter: issued (hairpin_stime ..
     * hairpin_etime), valid till (valid_still .. valid_etill), card_class, card_type, status (as
     * the app reads it), is_tong "1" shared by venues / "2" not, is_balance "1" with a balance left
     * / "2" none, type_id.
     */
    private static JsonObject cardSearch(Call call) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject card : Ops.newestFirst(Ops.venueRows(call, "usercards"))) {
            if ("-1".equals(Call.text(card.get("status")))) {
                continue;
            }
            JsonObject view = cardView(call, card);
            String issued = Call.text(view.get("hairpin_time"));
            String validTill = Call.text(view.get("valid_till"));
            if (!call.str("hairpin_stime").isEmpty() && issued.compareTo(call.str("hairpin_stime")) < 0
                    || !call.str("hairpin_etime").isEmpty() && issued.compareTo(call.str("hairpin_etime")) > 0
                    || !call.str("valid_still").isEmpty() && validTill.compareTo(call.str("valid_still")) < 0
                    || !call.str("valid_etill").isEmpty() && validTill.compareTo(call.str("valid_etill")) > 0
                    || !matches(call, "card_class", view) || !matches(call, "card_type", view)
                    || !matches(call, "status", view) || !matches(call, "type_id", view)
                    || !call.str("is_tong").isEmpty() && "1".equals(call.str("is_tong")) != "1".equals(Call.text(view.get("isuni")))
                    || !call.str("is_balance").isEmpty() && "1".equals(call.str("is_balance")) != (decimal(Call.text(view.get("balance"))).signum() > 0)) {
                continue;
            }
            kept.add(view);
        }
        return Reply.list(Ops.page(call, kept));
    }

    private static boolean matches(Call call, String field, JsonObject view) {
        return call.str(field).isEmpty() || call.str(field).equals(Call.text(view.get(field)));
    }

    /** The venue's cards whose holder's name or phone holds the posted text. */
    private static JsonObject cardSearchByName(Call call) {
        String text = call.str("username").trim();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject card : Ops.newestFirst(Ops.venueRows(call, "usercards"))) {
            JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
            if (!"-1".equals(Call.text(card.get("status"))) && member != null
                    && (Call.text(member.get("username")).contains(text) || Call.text(member.get("phone")).contains(text))) {
                kept.add(cardView(call, card));
            }
        }
        return Reply.list(Ops.page(call, kept));
    }

    /** A card number that no card of the venue has yet. */
    private static JsonObject newCardNumber(Call call) {
        int next = Ops.venueRows(call, "usercards").size() + 1;
        String number;
        do {
            number = String.format("%s%06d", call.venId(), next++);
        } while (!Ops.filter(call, call.table("usercards").where("cardnumber", number), "ven_id").isEmpty()
                || call.table("usercards").first("cardnumber", number) != null);
        return Reply.ok(number);
    }

    /**
     * Sells (sends) a card of a type on sale to a member: a new card opens now (open_opt "1"), at
     * its first use ("2") or on opencard_time ("3"), valid for the type's term from the day it
     * opens (a period card's gift, discount, adds days to it); an old card (oldcard "1") comes
     * with its own dates. The type's points go to the member when the type gives them (issend "1").
     */
    private static JsonObject sellCard(Call call) {
        JsonObject member = member(call);
        JsonObject type = call.table("cardtypes").get(call.str("type_id"));
        if (member == null) {
            return Reply.of(201, "会员不存在");
        }
        if (type == null || "2".equals(Call.text(type.get("status")))) {
            return Reply.of(101, "此卡种未开通");
        }
        String number = call.str("cardnumber").trim();
        for (JsonObject other : Ops.venueRows(call, "usercards")) {
            if (number.equals(Call.text(other.get("cardnumber"))) && !"-1".equals(Call.text(other.get("status")))) {
                return Reply.of(201, "卡号已存在");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("ven_id", call.venId());
        card.addProperty("user_id", Call.text(member.get("id")));
        card.addProperty("type_id", Call.text(type.get("id")));
        card.addProperty("cardnumber", number);
        String kind = Call.text(type.get("cardtype"));
        card.addProperty("balance", "2".equals(kind) ? "" : plain(decimal(call.str("balance"))));
        for (String field : new String[]{"discount", "card_amount", "amount", "stype", "remark", "invest_id"}) {
            card.addProperty(field, call.str(field));
        }
        if ("1".equals(call.str("oldcard"))) {
            if (call.str("valid_till").compareTo(Ops.today()) < 0) {
                return Reply.of(102, "此卡已过期");
            }
            card.addProperty("open_opt", "1");
            card.addProperty("hairpin_time", call.str("hairpin_time"));
            card.addProperty("opencard_time", call.str("opencard_time"));
            card.addProperty("valid_till", call.str("valid_till"));
            if (call.str("opencard_time").compareTo(Ops.today()) > 0) {
                card.addProperty("status", "101");
            }
        } else {
            String opt = call.str("open_opt").isEmpty() ? "1" : call.str("open_opt");
            card.addProperty("open_opt", opt);
            card.addProperty("hairpin_time", Ops.today());
            String open = "1".equals(opt) ? Ops.today() : "3".equals(opt) ? call.str("opencard_time") : "";
            if ("3".equals(opt) && open.isEmpty()) {
                return Reply.of(201, "请选择激活时间");
            }
            card.addProperty("opencard_time", open);
            String validTill = open.isEmpty() ? "" : validTill(type, open);
            if ("2".equals(kind) && !validTill.isEmpty()) {
                validTill = format(addDays(calendar(validTill), (int) decimal(call.str("discount")).longValue()));
            }
            card.addProperty("valid_till", validTill);
            if (!"1".equals(opt)) {
                card.addProperty("status", "101");
            }
        }
        card.addProperty("admin_id", call.session.adminId);
        card.addProperty("ordtype", "1");
        card.addProperty("wxordid", "");
        card.addProperty("itime", Ops.now());
        call.table("usercards").insert(card);
        if ("1".equals(Call.text(type.get("issend"))) && decimal(Call.text(type.get("credit"))).signum() > 0) {
            addCredit(call, member, decimal(Call.text(type.get("credit"))), "购卡赠送积分");
        }
        return Reply.ok();
    }

    /** The last day of the type's term for a card that opens on that day ("" when the type has no term). */
    private static String validTill(JsonObject type, String open) {
        int count = (int) decimal(Call.text(type.get("card_expiry"))).longValue();
        if (count <= 0) {
            return "";
        }
        Calendar calendar = calendar(open);
        if ("0".equals(Call.text(type.get("isday")))) {
            calendar.add(Calendar.MONTH, count);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, count);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    private static void addCredit(Call call, JsonObject member, BigDecimal points, String note) {
        BigDecimal credit = decimal(credit(member)).add(points);
        member.addProperty("credit", plain(credit));
        JsonObject log = new JsonObject();
        log.addProperty("ven_id", call.venId());
        log.addProperty("user_id", Call.text(member.get("id")));
        log.addProperty("note", note);
        log.addProperty("num", "+" + plain(points));
        log.addProperty("newcredit", plain(credit));
        log.addProperty("addtime", Ops.now());
        call.table("creditlogs").insert(log);
    }

    /** Edits a card's number, dates ("0": not opened) and balance; the record lists what changed as "old/new". */
    private static JsonObject editCard(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.of(199, "会员卡不存在");
        }
        JsonObject changes = new JsonObject();
        change(card, changes, "cardnumber", call.str("cardnumber").trim(), "kaHao");
        String open = "0".equals(call.str("opencard_time")) ? "" : call.str("opencard_time");
        String validTill = "0".equals(call.str("valid_till")) ? "" : call.str("valid_till");
        change(card, changes, "opencard_time", open, "kaiKaShiJian");
        change(card, changes, "valid_till", validTill, "YouXiaoQi");
        if (!"2".equals(Call.text(typeOf(call, card).get("cardtype")))) {
            change(card, changes, "balance", plain(decimal(call.str("balance"))), "yuE");
        }
        card.addProperty("remark", call.str("remark"));
        if (open.isEmpty() && !"0".equals(Call.text(card.get("status")))) {
            card.addProperty("status", "101");
        } else if (!open.isEmpty() && "101".equals(Call.text(card.get("status"))) && open.compareTo(Ops.today()) <= 0) {
            card.remove("status");
        }
        JsonObject log = log(call, card, "10", "编辑", call.str("remark"));
        log.add("editcontent", changes);
        return Reply.ok();
    }

    private static void change(JsonObject card, JsonObject changes, String field, String value, String shownAs) {
        String old = Call.text(card.get(field));
        if (!old.equals(value)) {
            changes.addProperty(shownAs, old + "/" + value);
            card.addProperty(field, value);
        }
    }

    /** Deletes a card: it stays as a deleted sale ("-1") for the sales figures. */
    private static JsonObject deleteCard(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.none();
        }
        card.addProperty("status", "-1");
        return Reply.ok();
    }

    /** Why the card can't be changed now, or null; only a card in use (normal or on leave) can. */
    private static String notInUse(Call call, JsonObject card) {
        switch (state(call, card)) {
            case "4":
                return "该卡已停卡";
            case "101":
                return "该卡未开卡";
            case "9":
                return "该卡已过期";
            default:
                return null;
        }
    }

    /**
     * Puts a card on leave from stime to etime (days); type "1" moves its validity on by the
     * leave. A leave over another one is refused; the card's bookings within it are cancelled and
     * paid back, after asking (337) unless msg_type "2".
     */
    private static JsonObject leave(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.none();
        }
        String problem = notInUse(call, card);
        if (problem != null) {
            return Reply.of(201, problem);
        }
        String start = call.str("stime");
        String end = call.str("etime");
        if (start.isEmpty() || end.compareTo(start) < 0) {
            return Reply.of(201, "请假时间有误");
        }
        for (JsonObject other : call.table("leaves").where("cardid", Call.text(card.get("id")))) {
            if ("1".equals(Call.text(other.get("status"))) && Call.text(other.get("stime")).compareTo(end) <= 0
                    && Call.text(other.get("etime")).compareTo(start) >= 0) {
                return Reply.of(201, "该时间段已有请假");
            }
        }
        List<JsonObject> bookings = bookings(call, card, start, end);
        if (!bookings.isEmpty() && !"2".equals(call.str("msg_type"))) {
            return Reply.of(337, "该卡在请假期间有" + bookings.size() + "节已预约的课程,请假后将取消预约,是否继续?");
        }
        cancel(call, card, bookings);
        int days = (int) daysBetween(start, end) + 1;
        JsonObject leave = new JsonObject();
        leave.addProperty("ven_id", call.venId());
        leave.addProperty("cardid", Call.text(card.get("id")));
        leave.addProperty("user_id", Call.text(card.get("user_id")));
        leave.addProperty("stime", start);
        leave.addProperty("etime", end);
        leave.addProperty("days", String.valueOf(days));
        leave.addProperty("note", call.str("note"));
        leave.addProperty("type", "1".equals(call.str("type")) ? "1" : "0");
        leave.addProperty("status", "1");
        leave.addProperty("create_time", Ops.now());
        call.table("leaves").insert(leave);
        if ("1".equals(call.str("type"))) {
            moveValidity(card, days);
        }
        leaveLog(call, card, leave, "1", "请假", days, start + "至" + end, call.str("note"));
        return Reply.ok();
    }

    private static JsonObject currentLeave(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        JsonObject leave = card == null ? null : currentOrNextLeave(call, card);
        if (leave == null) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(leave.get("id")));
        tdata.addProperty("stime", Call.text(leave.get("stime")));
        tdata.addProperty("etime", Call.text(leave.get("etime")));
        tdata.addProperty("days", Call.text(leave.get("days")));
        return Reply.ok(tdata);
    }

    /** Moves the end of the card's leave on to etime, with the same rules as a leave for the added days. */
    private static JsonObject extendLeave(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        JsonObject leave = card == null ? null : currentOrNextLeave(call, card);
        if (leave == null) {
            return Reply.of(201, "该卡没有请假");
        }
        String oldEnd = Call.text(leave.get("etime"));
        String end = call.str("etime");
        if (end.compareTo(oldEnd) <= 0) {
            return Reply.of(201, "延长日期需晚于请假结束日期");
        }
        String from = format(addDays(calendar(oldEnd), 1));
        for (JsonObject other : call.table("leaves").where("cardid", Call.text(card.get("id")))) {
            if (other != leave && "1".equals(Call.text(other.get("status"))) && Call.text(other.get("stime")).compareTo(end) <= 0
                    && Call.text(other.get("etime")).compareTo(from) >= 0) {
                return Reply.of(201, "该时间段已有请假");
            }
        }
        List<JsonObject> bookings = bookings(call, card, from, end);
        if (!bookings.isEmpty() && !"2".equals(call.str("msg_type"))) {
            return Reply.of(337, "该卡在延长期间有" + bookings.size() + "节已预约的课程,延长后将取消预约,是否继续?");
        }
        cancel(call, card, bookings);
        int added = (int) daysBetween(oldEnd, end);
        leave.addProperty("etime", end);
        leave.addProperty("days", String.valueOf(Integer.parseInt(Call.text(leave.get("days"))) + added));
        if ("1".equals(Call.text(leave.get("type")))) {
            moveValidity(card, added);
        }
        leaveLog(call, card, leave, "11", "延长请假", added, oldEnd + "至" + end, call.str("note"));
        return Reply.ok();
    }

    /** Ends the card's leave today (one to come is dropped); validity moved by it is moved back by the days not taken. */
    private static JsonObject endLeave(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        JsonObject leave = card == null ? null : currentOrNextLeave(call, card);
        if (leave == null) {
            return Reply.of(201, "该卡没有请假");
        }
        String start = Call.text(leave.get("stime"));
        int planned = Integer.parseInt(Call.text(leave.get("days")));
        int taken = start.compareTo(Ops.today()) >= 0 ? 0 : (int) daysBetween(start, Ops.today());
        leave.addProperty("etime", format(addDays(calendar(Ops.today()), -1)));
        leave.addProperty("days", String.valueOf(taken));
        leave.addProperty("status", "3");
        if ("1".equals(Call.text(leave.get("type")))) {
            moveValidity(card, taken - planned);
        }
        leaveLog(call, card, leave, "2", "销假", taken, Ops.today(), "");
        return Reply.ok();
    }

    /** The card's bookings still held (status "1") for classes from start to end. */
    private static List<JsonObject> bookings(Call call, JsonObject card, String start, String end) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : call.table("yuyue").where("card_id", Call.text(card.get("id")))) {
            String day = Call.text(booking.get("sdate"));
            if ("1".equals(Call.text(booking.get("status"))) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                found.add(booking);
            }
        }
        return found;
    }

    /** Cancels the bookings and pays what they cost back to the card. */
    private static void cancel(Call call, JsonObject card, List<JsonObject> bookings) {
        for (JsonObject booking : bookings) {
            booking.addProperty("status", "2");
            BigDecimal cost = decimal(Call.text(booking.get("cost")));
            if (cost.signum() > 0) {
                card.addProperty("balance", plain(decimal(Call.text(card.get("balance"))).add(cost)));
            }
        }
    }

    private static void moveValidity(JsonObject card, int days) {
        String validTill = Call.text(card.get("valid_till"));
        if (!validTill.isEmpty() && days != 0) {
            card.addProperty("valid_till", format(addDays(calendar(validTill), days)));
        }
    }

    /**
     * Stops a card in use from today; with delay "1" its validity moves on by the days it stays
     * stopped. A fee (money, stype) may be charged.
     */
    private static JsonObject stopCard(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.none();
        }
        String problem = notInUse(call, card);
        if (problem != null) {
            return Reply.of(201, problem);
        }
        card.addProperty("status", "0");
        card.addProperty("stop_time", Ops.today());
        card.addProperty("stop_delay", "1".equals(call.str("delay")) ? "1" : "0");
        JsonObject log = log(call, card, "4", "停卡", call.str("note"));
        JsonObject detail = new JsonObject();
        detail.addProperty("stype", call.str("stype"));
        detail.addProperty("money", call.str("money"));
        detail.addProperty("delay", "1".equals(call.str("delay")) ? "1" : "0");
        log.add("tingka", detail);
        return Reply.ok();
    }

    private static JsonObject resumeCard(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.none();
        }
        if (!"0".equals(Call.text(card.get("status")))) {
            return Reply.of(201, "该卡未停卡");
        }
        int days = (int) Math.max(0, daysBetween(Call.text(card.get("stop_time")), Ops.today()));
        String oldValidTill = Call.text(card.get("valid_till"));
        if ("1".equals(Call.text(card.get("stop_delay")))) {
            moveValidity(card, days);
        }
        card.remove("status");
        card.remove("stop_time");
        card.remove("stop_delay");
        JsonObject log = log(call, card, "5", "解除停卡", "");
        log.addProperty("days", String.valueOf(days));
        JsonObject detail = new JsonObject();
        detail.addProperty("YouXiaoQi", oldValidTill + "/" + Call.text(card.get("valid_till")));
        log.add("jiechutingka", detail);
        return Reply.ok();
    }

    /** Renews a card: adds the posted balance (count and stored-value cards) and sets its new validity. */
    private static JsonObject renewCard(Call call) {
        JsonObject card = card(call, call.str("cardid"));
        if (card == null) {
            return Reply.of(199, "会员卡不存在");
        }
        String state = state(call, card);
        if ("4".equals(state) || "101".equals(state) || "1".equals(state)) {
            return Reply.of(201, "该卡当前不能续卡");
        }
        String validTill = call.str("valid_till");
        String oldValidTill = Call.text(card.get("valid_till"));
        if (validTill.isEmpty() || validTill.compareTo(oldValidTill) < 0) {
            return Reply.of(201, "有效期不能早于原有效期");
        }
        String oldBalance = Call.text(card.get("balance"));
        if (!"2".equals(Call.text(typeOf(call, card).get("cardtype")))) {
            card.addProperty("balance", plain(decimal(oldBalance).add(decimal(call.str("balance")))));
        }
        card.addProperty("valid_till", validTill);
        JsonObject log = log(call, card, "12", "续卡", call.str("note"));
        JsonObject detail = new JsonObject();
        detail.addProperty("yuE", oldBalance + "/" + Call.text(card.get("balance")));
        detail.addProperty("YouXiaoQi", oldValidTill + "/" + validTill);
        detail.addProperty("money", call.str("money"));
        detail.addProperty("stype", call.str("stype"));
        log.add("XuCard", detail);
        return Reply.ok();
    }

    /** What upgrading the card to the type would give: the type's price, its term from today and its amount. */
    private static JsonObject upgradeQuote(Call call) {
        JsonObject card = card(call, call.str("card_id"));
        JsonObject type = call.table("cardtypes").get(call.str("type_id"));
        if (card == null || type == null) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("price", Call.text(type.get("price")));
        String validTill = validTill(type, Ops.today());
        tdata.addProperty("valid_till", validTill.isEmpty() ? Call.text(card.get("valid_till")) : validTill);
        tdata.addProperty("balance", plain(decimal(Call.text(type.get("amount")))));
        return Reply.ok(tdata);
    }

    /** Turns a card in use into a card of another type, with the posted balance and validity. */
    private static JsonObject upgradeCard(Call call) {
        JsonObject card = card(call, call.str("card_id"));
        JsonObject type = call.table("cardtypes").get(call.str("type_id"));
        if (card == null || type == null) {
            return Reply.of(201, "请选择升级的卡");
        }
        String problem = notInUse(call, card);
        if (problem != null) {
            return Reply.of(201, problem);
        }
        if (Call.text(type.get("id")).equals(Call.text(card.get("type_id")))) {
            return Reply.of(201, "不能升级为同一种卡");
        }
        JsonObject oldType = typeOf(call, card);
        JsonObject detail = new JsonObject();
        detail.addProperty("card_type", kindName(oldType) + "/" + kindName(type));
        detail.addProperty("card_name", Call.text(oldType.get("cardname")) + "/" + Call.text(type.get("cardname")));
        String balance = "2".equals(Call.text(type.get("cardtype"))) ? "" : plain(decimal(call.str("card_amount")));
        detail.addProperty("balance", Call.text(card.get("balance")) + "/" + balance);
        detail.addProperty("YouXiaoQi", Call.text(card.get("valid_till")) + "/" + call.str("valid_till"));
        card.addProperty("type_id", Call.text(type.get("id")));
        card.addProperty("balance", balance);
        card.addProperty("valid_till", call.str("valid_till"));
        JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
        if (member != null && decimal(call.str("credit")).signum() > 0) {
            addCredit(call, member, decimal(call.str("credit")), "升级赠送积分");
        }
        JsonObject log = log(call, card, "9", "卡升级", call.str("note"));
        log.add("cardupgrade", detail);
        return Reply.ok();
    }

    private static String kindName(JsonObject type) {
        switch (Call.text(type.get("cardtype"))) {
            case "1":
                return "次数卡";
            case "2":
                return "期限卡";
            case "3":
                return "储值卡";
            default:
                return "";
        }
    }

    /** Gives a card in use to another member or visitor of the venue, with its balance, validity and records. */
    private static JsonObject transferCard(Call call) {
        JsonObject card = card(call, call.str("card_id"));
        JsonObject recipient = Ops.venueRow(call, "members", call.str("user_id"));
        if (card == null || recipient == null) {
            return Reply.of(201, "请选择收卡人");
        }
        if (Call.text(recipient.get("id")).equals(Call.text(card.get("user_id")))) {
            return Reply.of(201, "不能转给持卡人自己");
        }
        String problem = notInUse(call, card);
        if (problem != null) {
            return Reply.of(201, problem);
        }
        JsonObject holder = call.table("members").get(Call.text(card.get("user_id")));
        card.addProperty("user_id", Call.text(recipient.get("id")));
        JsonObject log = log(call, card, "13", "转卡", call.str("note"));
        JsonObject detail = new JsonObject();
        detail.addProperty("stype", call.str("stype"));
        detail.addProperty("money", call.str("money"));
        detail.addProperty("realname", (holder == null ? "" : Call.text(holder.get("username"))) + "/" + Call.text(recipient.get("username")));
        detail.addProperty("note", call.str("note"));
        log.add("ZhuanKa", detail);
        return Reply.ok();
    }

    private static JsonObject log(Call call, JsonObject card, String type, String name, String note) {
        JsonObject log = new JsonObject();
        log.addProperty("ven_id", call.venId());
        log.addProperty("card_id", Call.text(card.get("id")));
        log.addProperty("type_id", type);
        log.addProperty("type_name", name);
        log.addProperty("optime", Ops.now());
        log.addProperty("opuser", staffName(call, call.session.adminId));
        log.addProperty("note", note);
        return call.table("cardlogs").insert(log);
    }

    private static void leaveLog(Call call, JsonObject card, JsonObject leave, String type, String name, int days, String what, String note) {
        JsonObject log = log(call, card, type, name, note);
        log.addProperty("leave_id", Call.text(leave.get("id")));
        log.addProperty("days", String.valueOf(days));
        log.addProperty("changelog", what);
        log.addProperty("delay", Call.text(leave.get("type")));
    }

    /** A card's change records, newest first; the events of one leave are one record with its steps. */
    private static JsonObject changeLog(Call call) {
        List<JsonObject> logs = Ops.venueRows(call, "cardlogs");
        logs.removeIf(log -> !call.str("cardid").equals(Call.text(log.get("card_id"))));
        List<JsonObject> records = new ArrayList<>();
        List<String> leavesShown = new ArrayList<>();
        for (JsonObject log : Ops.newestFirst(logs)) {
            String leaveId = Call.text(log.get("leave_id"));
            if (leaveId.isEmpty()) {
                records.add(log.deepCopy());
                continue;
            }
            if (leavesShown.contains(leaveId)) {
                continue;
            }
            leavesShown.add(leaveId);
            JsonArray steps = new JsonArray();
            for (JsonObject step : logs) {
                if (leaveId.equals(Call.text(step.get("leave_id")))) {
                    steps.add(step.deepCopy());
                }
            }
            JsonObject record = log.deepCopy();
            record.addProperty("type_id", "1");
            record.addProperty("type_name", "请假");
            record.add("qingjia", steps);
            records.add(record);
        }
        return Reply.list(Ops.page(call, records));
    }

    // ---- card types ----

    private static String brandId(Call call) {
        return Call.text(call.admin().get("brand_id"));
    }

    /** The card types of the brand that the venue may sell: its own, and those shared with it. */
    private static List<JsonObject> venueTypes(Call call) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : call.table("cardtypes").where("brand_id", brandId(call))) {
            if (call.venId().equals(Call.text(type.get("ven_id"))) || ActionsStart.strings(type.get("venue")).contains(call.venId())) {
                types.add(type);
            }
        }
        return types;
    }

    private static JsonObject typeRow(Call call, String id) {
        for (JsonObject type : venueTypes(call)) {
            if (Call.text(type.get("id")).equals(id)) {
                return type;
            }
        }
        return null;
    }

    /** Adds a card type of the venue, or edits the one posted as id; a name its class has already is refused (123). */
    private static JsonObject saveCardType(Call call) {
        JsonObject old = call.str("id").isEmpty() ? null : typeRow(call, call.str("id"));
        if (!call.str("id").isEmpty() && old == null) {
            return Reply.of(199, "会员卡不存在");
        }
        String name = call.str("cardname").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请填写会员卡名称");
        }
        String cardClass = call.str("cardclass").isEmpty() ? "2" : call.str("cardclass");
        for (JsonObject other : venueTypes(call)) {
            String otherClass = Call.text(other.get("cardclass")).isEmpty() ? "2" : Call.text(other.get("cardclass"));
            if (other != old && name.equals(Call.text(other.get("cardname"))) && cardClass.equals(otherClass)) {
                return Reply.of(123, "会员卡名称已存在");
            }
        }
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        fields.remove("supportVenues");
        fields.addProperty("cardname", name);
        fields.addProperty("cardclass", cardClass);
        if (old != null) {
            call.table("cardtypes").update(Call.text(old.get("id")), fields);
            return Reply.ok();
        }
        fields.addProperty("brand_id", brandId(call));
        fields.addProperty("ven_id", call.venId());
        JsonArray venues = new JsonArray();
        venues.add(call.venId());
        fields.add("venue", venues);
        fields.addProperty("status", "1");
        fields.addProperty("create_time", Ops.now());
        JsonObject row = call.table("cardtypes").insert(fields);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        return Reply.ok(tdata);
    }

    /** Deletes a card type and the cards sold of it (they stay as deleted sales). */
    private static JsonObject deleteCardType(Call call) {
        JsonObject type = typeRow(call, call.str("cardid"));
        if (type == null) {
            return Reply.none();
        }
        if (ActionsStart.strings(type.get("venue")).size() > 1) {
            return Reply.of(80, "通卡请在品牌管理页面删除");
        }
        for (JsonObject card : call.table("usercards").where("type_id", Call.text(type.get("id")))) {
            card.addProperty("status", "-1");
        }
        call.table("cardtypes").delete(Call.text(type.get("id")));
        return Reply.ok();
    }

    /**
     * The courses a card type pays for (cardid) with the points a class costs, or the card types
     * that pay for a course (courseid).
     */
    private static JsonObject cardCourses(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : venueTypes(call)) {
            JsonElement prices = type.get("price_1");
            if (prices == null || !prices.isJsonObject()
                    || !call.str("cardid").isEmpty() && !call.str("cardid").equals(Call.text(type.get("id")))) {
                continue;
            }
            for (java.util.Map.Entry<String, JsonElement> price : prices.getAsJsonObject().entrySet()) {
                if (call.str("courseid").isEmpty() || call.str("courseid").equals(price.getKey())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("cardtype_id", Call.text(type.get("id")));
                    row.addProperty("course_id", price.getKey());
                    row.addProperty("piont", Call.text(price.getValue()));
                    rows.add(row);
                }
            }
        }
        return Reply.list(rows);
    }

    /** Sets the venues a card type is sold in and the courses it pays for. */
    private static JsonObject editTypeVenuesAndCourses(Call call) {
        JsonObject type = typeRow(call, call.str("card_id"));
        if (type == null) {
            return Reply.none();
        }
        if (!call.has("venue") || !call.pdata.get("venue").isJsonArray() || call.pdata.getAsJsonArray("venue").size() == 0) {
            return Reply.of(201, "请选择场馆");
        }
        type.add("venue", call.pdata.get("venue").deepCopy());
        type.add("price_1", call.has("price_1") ? call.pdata.get("price_1").deepCopy() : new JsonObject());
        return Reply.ok();
    }

    /** The card types of the venue's cards, for the card list's filter. */
    private static JsonObject cardNames(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : venueTypes(call)) {
            JsonObject row = new JsonObject();
            row.addProperty("type_id", Call.text(type.get("id")));
            row.addProperty("card_name", Call.text(type.get("cardname")));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    // ---- body fat ----

    private static List<JsonObject> measurements(Call call, String userId) {
        List<JsonObject> rows = Ops.venueRows(call, "measurements");
        rows.removeIf(row -> !userId.equals(Call.text(row.get("user_id"))));
        return rows;
    }

    /** Keeps a finished measurement of a member (userid) with the scale's figures; tdata {"id"}. */
    private static JsonObject addMeasurement(Call call) {
        JsonObject member = Ops.venueRow(call, "members", call.str("userid"));
        if (member == null) {
            return Reply.of(201, "会员不存在");
        }
        JsonObject row = call.has("data") && call.pdata.get("data").isJsonObject()
                ? call.pdata.getAsJsonObject("data").deepCopy() : new JsonObject();
        row.addProperty("ven_id", call.venId());
        row.addProperty("user_id", Call.text(member.get("id")));
        row.addProperty("stime", Ops.now());
        row.addProperty("status", "1");
        call.table("measurements").insert(row);
        if (!call.str("height").isEmpty()) {
            member.addProperty("height", call.str("height"));
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        return Reply.ok(tdata);
    }

    /** The score of the venue's latest measurement. */
    private static JsonObject latestScore(Call call) {
        List<JsonObject> rows = Ops.venueRows(call, "measurements");
        if (rows.isEmpty()) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        String score = Call.text(rows.get(rows.size() - 1).get("score"));
        tdata.addProperty("score", score.isEmpty() ? "0" : score);
        return Reply.ok(tdata);
    }

    /** A page (served as an article) with a measurement's figures: tdata {"url"}. */
    private static JsonObject measurementPage(Call call, String title) {
        JsonObject row = Ops.venueRow(call, "measurements", call.str("MeasurRes_id"));
        if (row == null) {
            return Reply.none();
        }
        StringBuilder content = new StringBuilder(Call.text(row.get("stime")));
        String[][] items = {{"weight", "体重"}, {"bmi", "BMI"}, {"bodyfat", "体脂率"}, {"muscle", "肌肉率"}, {"water", "水分"},
                {"visfat", "内脏脂肪"}, {"bone", "骨量"}, {"bmr", "基础代谢"}, {"body_age", "身体年龄"}, {"score", "得分"}};
        for (String[] item : items) {
            content.append("<br>").append(item[1]).append(": ").append(Call.text(row.get(item[0])));
        }
        return page(call, "measure-" + Call.text(row.get("id")), title, content.toString());
    }

    /** A page with a member's weights, oldest first. */
    private static JsonObject weightTrendPage(Call call) {
        List<JsonObject> rows = measurements(call, call.str("userid"));
        if (rows.isEmpty()) {
            return Reply.none();
        }
        StringBuilder content = new StringBuilder();
        for (JsonObject row : rows) {
            content.append(Call.text(row.get("stime"))).append(": ").append(Call.text(row.get("weight"))).append("<br>");
        }
        return page(call, "weights-" + call.str("userid"), "体重趋势", content.toString());
    }

    private static JsonObject page(Call call, String key, String title, String content) {
        JsonObject article = call.table("articles").first("key", key);
        if (article == null) {
            article = new JsonObject();
            article.addProperty("key", key);
            call.table("articles").insert(article);
        }
        article.addProperty("title", title);
        article.addProperty("content", content);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("url", call.baseUrl + "article/" + key);
        return Reply.ok(tdata);
    }

    // ---- small helpers ----

    private static String staffName(Call call, String adminId) {
        JsonObject admin = call.table("admins").get(adminId);
        return admin == null ? "" : Call.text(admin.get("realname"));
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** The day ("yyyy-MM-dd") of a time or date. */
    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static Calendar calendar(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day(day)));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
        return calendar;
    }

    private static Calendar addDays(Calendar calendar, int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Whole days from one day to another (negative when it is earlier). */
    private static long daysBetween(String from, String to) {
        if (day(from).isEmpty() || day(to).isEmpty()) {
            return 0;
        }
        long millis = calendar(to).getTimeInMillis() - calendar(from).getTimeInMillis();
        return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** The names of the venues (or, when there are none, of the record's own venue), comma-separated. */
    static String venueNames(Call call, List<String> venues, String ownVenue) {
        List<String> names = new ArrayList<>();
        for (String venId : venues.isEmpty() ? Arrays.asList(ownVenue) : venues) {
            JsonObject venue = call.table("venues").get(venId);
            if (venue != null) {
                names.add(Call.text(venue.get("venuename")));
            }
        }
        return String.join(",", names);
    }
}
