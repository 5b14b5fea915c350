/* Part of the stand-in for the app's server (see Backend): the actions of the part "start" (token,
 * login, registration, venue choice, rights, home-page figures, ads and articles, card types).
 *
 * Tables: brands, venues, admins (staff accounts: username = phone, passwd, brand_id, admintype "1"
 * for the brand's owner, role_id, ven_ids, status "0" when the staff member left), roles (rights:
 * an array of right keys or ids), rights (the catalogue, see Seed), ads, banners, toutiao, invites,
 * articles, cardtypes. Read here but filled by other parts' actions: members (create_time),
 * usercards (cards sold: user_id, type_id, itime, amount, wxordid non-empty when sold online),
 * paike (timetable: sdate "yyyy-MM-dd", stime/etime "HH:mm", type, galleryful, status), yuyue
 * (bookings: bcourse_id = paike id, card_id, course_id, course_name, pay_num, cost, ytime, status
 * "1" booked, "2" cancelled, "11" signed in), paidui (a class's queue), courses (type).
 * Venue settings read here: "scanQrcode" (open, period, signbefor, signafter). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class ActionsStart {

    private static final Random RANDOM = new Random();

    /** How long a new brand may use the app before it has to renew: days from its registration. */
    static final int TRIAL_DAYS = 365;

    private ActionsStart() {
    }

    static void register(Actions t) {
        t.putWithoutToken("GET_TOKEN", ActionsStart::getToken);
        t.putBeforeLogin("admin_selectLogin", ActionsStart::selectLogin);
        t.putBeforeLogin("admin_Login", ActionsStart::login);
        t.putBeforeLogin("admin_regMsg", ActionsStart::regMsg);
        t.putBeforeLogin("admin_regUser", ActionsStart::regUser);
        t.putBeforeLogin("admin_logout", ActionsStart::logout);
        t.putBeforeLogin("admin_getMessageSet", call -> Reply.ok(globalSetting(call, "message_set", "0")));
        t.putBeforeLogin("admin_getStopVersion", call -> Reply.ok(globalSetting(call, "stop_version", "1")));
        t.putBeforeLogin("brand_getVer", call -> {
            JsonElement version = call.store.setting(Store.GLOBAL, "app_version");
            return version == null ? Reply.none() : Reply.ok(version.deepCopy());
        });
        t.putBeforeLogin("article_getAdList", call -> Reply.list(call.table("ads").where("status", "1")));
        t.putWithoutToken("article_getAdDataCount", call -> countClick(call, "ads"));
        t.putBeforeLogin("article_protocUser", call -> articleUrl(call, "protocol" + call.str("type")));
        t.putBeforeLogin("jiguang_register", ActionsStart::jiguangRegister);

        t.put("admin_venueList", call -> Reply.list(venuesOf(call, call.admin())));
        t.put("admin_getAdminId", ActionsStart::getAdminId);
        t.put("admin_checkIndexRight", ActionsStart::checkIndexRight);
        t.put("admin_checkAndroidIndexRight", ActionsStart::checkAndroidIndexRight);
        t.put("admin_checkRight", ActionsStart::checkRight);

        t.put("article_scrolPic", call -> {
            List<JsonObject> banners = call.table("banners").where("status", "1");
            int num = call.num("num", banners.size());
            return Reply.list(banners.subList(0, Math.min(num, banners.size())));
        });
        t.put("article_getBannerDataCount", call -> countClick(call, "banners"));
        t.put("article_getDomainNameUrl", call -> Reply.ok(call.baseUrl));
        t.put("article_getInviteActivityDescription", call -> articleUrl(call, "invite"));
        t.put("article_getSuspendedSymbol", call -> {
            JsonObject defaults = new JsonObject();
            defaults.addProperty("symbol", "");
            defaults.addProperty("flag", "0");
            return Reply.ok(Ops.setting(call, "suspended_symbol", defaults));
        });
        t.put("article_getTouList", call -> Reply.list(Ops.page(call, Ops.newestFirst(call.table("toutiao").rows()))));
        t.put("article_recommendCourteous", ActionsStart::recommendCourteous);

        t.put("brand_addCardType", ActionsStart::addCardType);
        t.put("brand_cardTList", ActionsStart::cardType);
        t.put("card_getCardExpsetByInfo", ActionsStart::cardExpset);
        t.put("card_getCardConsumeLog", ActionsStart::cardConsumeLog);
        t.put("user_attendClassLog", ActionsStart::attendClassLog);

        t.put("index_todayCount", ActionsStart::todayCount);
        t.put("index_onlineAuctionCard", ActionsStart::onlineAuctionCard);
        t.put("index_onlineAuctionCarddeail", call -> Reply.list(soldViews(call, true)));
        t.put("index_offlineAuctionCarddeail", call -> Reply.list(soldViews(call, false)));
        t.put("index_todayAddMemberCount", call -> {
            JsonObject tdata = new JsonObject();
            tdata.addProperty("member_num", Ops.today(Ops.venueRows(call, "members"), "create_time").size());
            return Reply.ok(tdata);
        });
        t.put("index_todayAddMemberCountdeail", ActionsStart::newMembersToday);
        t.put("index_getTodayYuyue", ActionsStart::todayClasses);
        t.put("index_qrcodeSign", ActionsStart::qrcodeSign);

        t.put("upapfile_postImgFile", ActionsStart::postImgFile);
    }

    // ---- token, login, registration ----

    private static JsonObject getToken(Call call) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        session.registerId = call.str("register_id");
        call.store.sessions.put(session.token, session);
        JsonObject reply = Reply.of(1, "获取成功");
        reply.addProperty("_token", session.token);
        return reply;
    }

    /**
     * Checks the account and password (with no pdata: the account this token logged in with) and
     * lists its staff records, one per brand, with the venues each may enter.
     */
    private static JsonObject selectLogin(Call call) {
        String username = call.has("username") ? call.str("username") : call.session.username;
        if (username == null || username.isEmpty()) {
            return Reply.of(12, "账号未注册");
        }
        List<JsonObject> accounts = call.table("admins").where("username", username);
        if (accounts.isEmpty() || call.has("username") && !call.str("passwd").equals(Call.text(accounts.get(0).get("passwd")))) {
            return Reply.of(111, "用户账号或密码有误");
        }
        accounts.removeIf(admin -> "0".equals(Call.text(admin.get("status"))));
        if (accounts.isEmpty()) {
            return Reply.of(15, "该账号员工已离职");
        }
        call.session.username = username;
        JsonArray groups = new JsonArray();
        for (JsonObject admin : accounts) {
            JsonObject brand = call.table("brands").get(Call.text(admin.get("brand_id")));
            long daysLeft = daysUntil(Call.text(brand.get("etime")));
            JsonObject group = new JsonObject();
            group.addProperty("admin_id", Call.text(admin.get("id")));
            group.addProperty("Astatus", Call.text(admin.get("status")));
            group.addProperty("Vstatus", Call.text(brand.get("status")));
            group.addProperty("bname", Call.text(brand.get("bname")));
            group.addProperty("logo", Call.text(brand.get("logo")));
            group.addProperty("admintype", Call.text(admin.get("admintype")));
            group.addProperty("etime", Call.text(brand.get("etime")));
            group.addProperty("selectflag", daysLeft < 0 ? 3 : 1);
            group.addProperty("sflag", "0");
            group.addProperty("betime", String.valueOf(daysLeft));
            JsonArray venues = new JsonArray();
            for (JsonObject venue : venuesOf(call, admin)) {
                JsonObject item = new JsonObject();
                item.addProperty("ven_id", Call.text(venue.get("id")));
                item.addProperty("venuename", Call.text(venue.get("venuename")));
                item.addProperty("rolename", Call.text(admin.get("rolename")));
                venues.add(item);
            }
            group.add("venue", venues);
            groups.add(group);
        }
        return Reply.ok(groups);
    }

    /**
     * Enters a venue (the staff record's first when none is posted) as that staff record; not once
     * the brand's licence (etime) has run out.
     */
    private static JsonObject login(Call call) {
        JsonObject admin = call.table("admins").get(call.str("admin_id"));
        if (admin == null || "0".equals(Call.text(admin.get("status")))
                || !call.str("passwd").equals(Call.text(admin.get("passwd")))) {
            return Reply.of(1, "登录已过期,请重新登录");
        }
        List<JsonObject> venues = venuesOf(call, admin);
        JsonObject venue = null;
        for (JsonObject candidate : venues) {
            if (!call.has("ven_id") && venue == null || Call.text(candidate.get("id")).equals(call.str("ven_id"))) {
                venue = candidate;
            }
        }
        if (venue == null) {
            return Reply.of(199, "无权进入该场馆");
        }
        JsonObject brand = call.table("brands").get(Call.text(admin.get("brand_id")));
        if (daysUntil(Call.text(brand.get("etime"))) < 0) {
            return Reply.of(110, "该场馆已经过期");
        }
        call.session.username = Call.text(admin.get("username"));
        call.session.adminId = Call.text(admin.get("id"));
        call.session.venId = Call.text(venue.get("id"));
        JsonObject owner = null;
        for (JsonObject staff : call.table("admins").where("brand_id", Call.text(brand.get("id")))) {
            if (owner == null && "1".equals(Call.text(staff.get("admintype")))) {
                owner = staff;
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("UID", call.session.adminId);
        tdata.addProperty("ven_id", call.session.venId);
        tdata.addProperty("venuename", Call.text(venue.get("venuename")));
        tdata.addProperty("address", Call.text(venue.get("address")));
        tdata.addProperty("ycode", Call.text(venue.get("ycode")));
        tdata.addProperty("rcode", Call.text(admin.get("rcode")));
        tdata.addProperty("phone", Call.text(admin.get("username")));
        tdata.addProperty("fuid", owner == null ? "" : Call.text(owner.get("id")));
        tdata.addProperty("brandname", Call.text(brand.get("bname")));
        tdata.addProperty("brandlogo", Call.text(brand.get("logo")));
        return Reply.ok(tdata);
    }

    /** Sends a new 4-digit code to the phone; with "mcode" posted, checks it against the code sent. */
    private static JsonObject regMsg(Call call) {
        String phone = call.str("phone");
        if (phone.isEmpty()) {
            return Reply.of(100, "请输入手机号码");
        }
        if (call.has("mcode")) {
            return call.str("mcode").equals(call.store.smsCodes.get(phone)) ? Reply.ok() : Reply.of(97, "验证码错误");
        }
        call.store.smsCodes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
        return Reply.of(200, "验证码已发送");
    }

    /** Registers an account with the code sent to it: a new brand, its venue, and the owner's staff record. */
    private static JsonObject regUser(Call call) {
        String username = call.str("username");
        if (!username.isEmpty() && call.table("admins").first("username", username) != null) {
            return Reply.of(11, "账号已注册");
        }
        if (username.isEmpty() || !call.str("mcode").equals(call.store.smsCodes.get(username))) {
            return Reply.of(97, "验证码错误");
        }
        String venueName = call.str("venuename").isEmpty() ? username : call.str("venuename");
        JsonObject brand = new JsonObject();
        brand.addProperty("bname", venueName);
        brand.addProperty("logo", "");
        brand.addProperty("etime", trialEnd());
        brand.addProperty("status", "1");
        call.table("brands").insert(brand);

        JsonObject venue = new JsonObject();
        venue.addProperty("brand_id", Call.text(brand.get("id")));
        venue.addProperty("venuename", venueName);
        venue.addProperty("address", "");
        venue.addProperty("phone", username);
        venue.addProperty("headquarters", 1);
        venue.addProperty("status", "1");
        call.table("venues").insert(venue);
        venue.addProperty("ycode", String.format("Y%05d", Integer.parseInt(Call.text(venue.get("id")))));

        JsonObject admin = new JsonObject();
        admin.addProperty("brand_id", Call.text(brand.get("id")));
        admin.addProperty("username", username);
        admin.addProperty("passwd", call.str("passwd"));
        admin.addProperty("realname", call.str("contacts"));
        admin.addProperty("admintype", "1");
        admin.addProperty("rolename", "馆主");
        admin.addProperty("rcode", "1");
        admin.addProperty("status", "1");
        JsonArray venues = new JsonArray();
        venues.add(Call.text(venue.get("id")));
        admin.add("ven_ids", venues);
        admin.addProperty("create_time", Ops.now());
        call.table("admins").insert(admin);

        call.store.smsCodes.remove(username);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("flag", "0");
        JsonObject reply = Reply.ok(tdata);
        reply.addProperty("msg", "注册成功");
        return reply;
    }

    /** The last day ("yyyy-MM-dd") of a trial that starts today. */
    static String trialEnd() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(TRIAL_DAYS)));
    }

    private static JsonObject logout(Call call) {
        call.session.username = null;
        call.session.adminId = null;
        call.session.venId = null;
        return Reply.ok();
    }

    private static JsonObject jiguangRegister(Call call) {
        call.session.registerId = call.str("register_id");
        JsonObject admin = call.table("admins").get(call.session.adminId);
        if (admin != null) {
            admin.addProperty("register_id", call.session.registerId);
        }
        return Reply.ok();
    }

    /** The staff record of this phone that may enter the posted venue: tdata is its id. */
    private static JsonObject getAdminId(Call call) {
        for (JsonObject admin : call.table("admins").where("username", call.str("phone"))) {
            for (JsonObject venue : venuesOf(call, admin)) {
                if (Call.text(venue.get("id")).equals(call.str("ven_id"))) {
                    return Reply.ok(Call.text(admin.get("id")));
                }
            }
        }
        return Reply.none();
    }

    /** The venues a staff record may enter: all of its brand's for the owner, else its ven_ids. */
    static List<JsonObject> venuesOf(Call call, JsonObject admin) {
        List<JsonObject> venues = call.table("venues").where("brand_id", Call.text(admin.get("brand_id")));
        if (!"1".equals(Call.text(admin.get("admintype")))) {
            List<String> allowed = strings(admin.get("ven_ids"));
            venues.removeIf(venue -> !allowed.contains(Call.text(venue.get("id"))));
        }
        return venues;
    }

    // ---- rights ----

    /** Whether the logged-in staff member has the right {@code mca}: the owner has all, others their role's. */
    static boolean hasRight(Call call, JsonObject right) {
        JsonObject admin = call.admin();
        if (admin == null) {
            return false;
        }
        if ("1".equals(Call.text(admin.get("admintype")))) {
            return true;
        }
        JsonObject role = call.table("roles").get(Call.text(admin.get("role_id")));
        if (role == null) {
            return false;
        }
        List<String> rights = strings(role.get("rights"));
        return rights.contains(Call.text(right.get("mca"))) || rights.contains(Call.text(right.get("id")));
    }

    private static JsonObject checkIndexRight(Call call) {
        JsonArray menu = new JsonArray();
        for (JsonObject right : call.table("rights").where("index", "1")) {
            JsonObject item = new JsonObject();
            item.addProperty("mca", Call.text(right.get("mca")));
            item.addProperty("status", hasRight(call, right) ? 1 : 0);
            item.addProperty("note", Call.text(right.get("note")));
            menu.add(item);
        }
        return Reply.ok(menu);
    }

    private static JsonObject checkAndroidIndexRight(Call call) {
        JsonObject right = call.table("rights").first("mca", call.str("mca"));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("mca", call.str("mca"));
        tdata.addProperty("status", right != null && hasRight(call, right) ? "1" : "0");
        return Reply.ok(tdata);
    }

    /** The management rights granted, by section "1".."7". */
    private static JsonObject checkRight(Call call) {
        JsonObject groups = new JsonObject();
        for (JsonObject right : call.table("rights").rows()) {
            String group = Call.text(right.get("group"));
            if (!"0".equals(group) && hasRight(call, right)) {
                if (!groups.has(group)) {
                    groups.add(group, new JsonArray());
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "group", "mca", "rcode", "note", "ismenu"}) {
                    item.addProperty(field, Call.text(right.get(field)));
                }
                groups.getAsJsonArray(group).add(item);
            }
        }
        return groups.size() == 0 ? Reply.of(17, "暂无权限") : Reply.ok(groups);
    }

    // ---- articles, ads, invites ----

    private static JsonObject countClick(Call call, String table) {
        JsonObject row = call.table(table).get(call.str("id"));
        if (row == null) {
            return Reply.none();
        }
        row.addProperty("clicks", Integer.parseInt("0" + Call.text(row.get("clicks"))) + 1);
        return Reply.ok();
    }

    private static JsonObject articleUrl(Call call, String key) {
        if (call.table("articles").first("key", key) == null) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("url", call.baseUrl + "article/" + key);
        return Reply.ok(tdata);
    }

    private static JsonObject recommendCourteous(Call call) {
        JsonObject brand = call.table("brands").get(Call.text(call.admin().get("brand_id")));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("invite_url", call.baseUrl + "article/invite?admin_id=" + call.session.adminId);
        tdata.addProperty("title", "邀请好友");
        tdata.addProperty("image", Call.text(brand.get("logo")));
        tdata.addProperty("bgimage_url", "");
        tdata.add("list", Ops.array(Ops.newestFirst(call.table("invites").where("admin_id", call.session.adminId))));
        return Reply.ok(tdata);
    }

    // ---- card types ----

    /** Adds a card type of the brand, or edits the one whose "id" is posted. */
    private static JsonObject addCardType(Call call) {
        String brandId = Call.text(call.admin().get("brand_id"));
        JsonObject fields = call.pdata.deepCopy();
        fields.remove("id");
        fields.addProperty("brand_id", brandId);
        Table cardTypes = call.table("cardtypes");
        JsonObject row;
        if (call.has("id") && !call.str("id").isEmpty()) {
            row = cardTypes.get(call.str("id"));
            if (row == null || !brandId.equals(Call.text(row.get("brand_id")))) {
                return Reply.of(199, "会员卡不存在");
            }
            cardTypes.update(call.str("id"), fields);
        } else {
            fields.addProperty("ven_id", call.venId());
            fields.addProperty("create_time", Ops.now());
            row = cardTypes.insert(fields);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        return Reply.ok(tdata);
    }

    private static JsonObject brandCardType(Call call) {
        JsonObject row = call.table("cardtypes").get(call.str("cardid"));
        return row != null && Call.text(row.get("brand_id")).equals(Call.text(call.admin().get("brand_id"))) ? row : null;
    }

    /** A card type as its edit screen reads it: its venues, its courses with their fee, and the rest. */
    private static JsonObject cardType(Call call) {
        JsonObject row = brandCardType(call);
        if (row == null) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        JsonArray venues = new JsonArray();
        for (String venId : strings(row.get("venue"))) {
            JsonObject venue = call.table("venues").get(venId);
            if (venue != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", venId);
                item.addProperty("venuename", Call.text(venue.get("venuename")));
                venues.add(item);
            }
        }
        tdata.add("venue", venues);
        JsonArray courses = new JsonArray();
        JsonElement fees = row.get("price_1");
        if (fees != null && fees.isJsonObject()) {
            for (Map.Entry<String, JsonElement> fee : fees.getAsJsonObject().entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("course_id", fee.getKey());
                item.addProperty("piont", Call.text(fee.getValue()));
                courses.add(item);
            }
        }
        tdata.add("course", courses);
        JsonObject list = row.deepCopy();
        list.addProperty("is_send", Call.text(row.get("issend")));
        list.addProperty("is_hide", Call.text(row.get("ishide")));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /** A card type's booking rules (the "senior" settings posted with it), or 199 when it has none. */
    private static JsonObject cardExpset(Call call) {
        JsonObject row = brandCardType(call);
        if (row == null || !row.has("rule_type")) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        tdata.addProperty("type_id", Call.text(row.get("id")));
        tdata.addProperty("rule_type", Call.text(row.get("rule_type")));
        tdata.addProperty("times", Call.text(row.get("ac_times")));
        tdata.addProperty("days", Call.text(row.get("ac_days")));
        tdata.addProperty("date", Call.text(row.get("ac_date")));
        tdata.addProperty("time_check", Call.text(row.get("time_check")));
        for (String field : new String[]{"single_appoint_limit", "oneday_appoint_limit", "oneweek_appoint_limit",
                "onemonth_appoint_limit", "oneday_interval_limit"}) {
            tdata.addProperty(field, Call.text(row.get(field)));
        }
        tdata.addProperty("full", Call.text(row.get("Full")));
        tdata.add("weekss", stringArray(row.get("weeks")));
        tdata.add("usable_start", stringArray(row.get("usable_start")));
        tdata.add("usable_end", stringArray(row.get("usable_end")));
        return Reply.ok(tdata);
    }

    // ---- a card's records ----

    /** A card's bookings (yuyue by card_id), newest first, as its class records show them. */
    private static JsonObject attendClassLog(Call call) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject booking : Ops.newestFirst(call.table("yuyue").where("card_id", call.str("cardid")))) {
            JsonObject record = new JsonObject();
            record.addProperty("course_name", Call.text(booking.get("course_name")));
            record.addProperty("venuename", venueName(call, booking));
            record.addProperty("card_type", cardTypeOf(call, Call.text(booking.get("card_id"))));
            BigDecimal cost = amount(Call.text(booking.get("cost")));
            int persons = Math.max(1, number(Call.text(booking.get("pay_num"))));
            record.addProperty("consume", cost.divide(BigDecimal.valueOf(persons), 2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString());
            record.addProperty("status", Call.text(booking.get("status")));
            record.addProperty("stime", Call.text(booking.get("sdate")) + " " + Call.text(booking.get("stime")));
            record.addProperty("tuan_type", courseType(call, booking));
            records.add(record);
        }
        return Reply.list(Ops.page(call, records));
    }

    /** What a card paid for: its bookings that hold a place (a cancelled one was paid back), newest first. */
    private static JsonObject cardConsumeLog(Call call) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject booking : Ops.newestFirst(call.table("yuyue").where("card_id", call.str("card_id")))) {
            String status = Call.text(booking.get("status"));
            if ("1".equals(status) || "11".equals(status)) {
                JsonObject record = new JsonObject();
                record.addProperty("name", Call.text(booking.get("course_name")));
                record.addProperty("venuename", venueName(call, booking));
                record.addProperty("opname", Call.text(booking.get("opname")));
                record.addProperty("stime", Call.text(booking.get("ytime")));
                record.addProperty("piont", amount(Call.text(booking.get("cost"))).stripTrailingZeros().toPlainString());
                record.addProperty("xf_type", courseType(call, booking));
                records.add(record);
            }
        }
        return Reply.list(Ops.page(call, records));
    }

    private static String venueName(Call call, JsonObject row) {
        JsonObject venue = call.table("venues").get(Call.text(row.get("ven_id")));
        return venue == null ? "" : Call.text(venue.get("venuename"));
    }

    /** The card type ("1" count, "2" period, "3" stored value) of a sold card (usercards). */
    private static String cardTypeOf(Call call, String cardId) {
        JsonObject card = call.table("usercards").get(cardId);
        JsonObject type = card == null ? null : call.table("cardtypes").get(Call.text(card.get("type_id")));
        return type == null ? "" : Call.text(type.get("cardtype"));
    }

    /** The type of the course a booking is for ("1" group ... "5"), as the course or its class says. */
    private static String courseType(Call call, JsonObject booking) {
        JsonObject course = call.table("courses").get(Call.text(booking.get("course_id")));
        if (course != null && !Call.text(course.get("type")).isEmpty()) {
            return Call.text(course.get("type"));
        }
        JsonObject cls = call.table("paike").get(Call.text(booking.get("bcourse_id")));
        return cls != null ? Call.text(cls.get("type")) : Call.text(booking.get("ctype"));
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---- home-page figures ----

    /** The venue's cards sold today (usercards by itime), online (with a WeChat order) or in the store. */
    private static List<JsonObject> soldToday(Call call, boolean online) {
        List<JsonObject> sold = Ops.today(Ops.venueRows(call, "usercards"), "itime");
        sold.removeIf(card -> Call.text(card.get("wxordid")).isEmpty() == online);
        return sold;
    }

    /** The cards sold today, newest first, with their holder's name and what their card type shows. */
    private static List<JsonObject> soldViews(Call call, boolean online) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject card : Ops.newestFirst(soldToday(call, online))) {
            JsonObject view = card.deepCopy();
            JsonObject member = call.table("members").get(Call.text(card.get("user_id")));
            JsonObject type = call.table("cardtypes").get(Call.text(card.get("type_id")));
            view.addProperty("urealname", member == null ? "" : memberName(member));
            if (type != null) {
                view.addProperty("card_name", Call.text(type.get("cardname")));
                view.addProperty("card_type", Call.text(type.get("cardtype")));
                view.addProperty("card_class", Call.text(type.get("cardclass")));
                view.addProperty("cardimg_url", Call.text(type.get("cardimg_url")));
                view.addProperty("isuni", strings(type.get("venue")).size() > 1 ? "1" : "0");
            }
            views.add(view);
        }
        return views;
    }

    /** The members who joined the venue today, newest first. */
    private static JsonObject newMembersToday(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject member : Ops.newestFirst(Ops.today(Ops.venueRows(call, "members"), "create_time"))) {
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(member.get("id")));
            view.addProperty("realname", memberName(member));
            view.addProperty("sex", Call.text(member.get("sex")));
            view.addProperty("headimg", Call.text(member.get("headimg")));
            view.addProperty("create_time", Call.text(member.get("create_time")));
            views.add(view);
        }
        return Reply.list(views);
    }

    /** A member's name: the "username" the member screens post, or a "realname". */
    private static String memberName(JsonObject member) {
        String name = Call.text(member.get("realname"));
        return name.isEmpty() ? Call.text(member.get("username")) : name;
    }

    private static JsonObject todayCount(Call call) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject card : Ops.today(Ops.venueRows(call, "usercards"), "itime")) {
            String amount = Call.text(card.get("amount"));
            if (!amount.isEmpty()) {
                total = total.add(new BigDecimal(amount));
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("todayaccount", total.stripTrailingZeros().toPlainString());
        return Reply.ok(tdata);
    }

    private static JsonObject onlineAuctionCard(Call call) {
        JsonObject tdata = new JsonObject();
        tdata.addProperty("online_num", soldToday(call, true).size());
        tdata.addProperty("offline_num", soldToday(call, false).size());
        return Reply.ok(tdata);
    }

    /**
     * Today's classes of the venue by start time, each with the places booked and signed in
     * (bookings in yuyue that hold a place: status "1" booked, "11" signed in) and its state.
     */
    private static JsonObject todayClasses(Call call) {
        List<JsonObject> classes = Ops.venueRows(call, "paike");
        classes.removeIf(row -> !Ops.today().equals(Call.text(row.get("sdate"))));
        classes.sort((a, b) -> Call.text(a.get("stime")).compareTo(Call.text(b.get("stime"))));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject cls : Ops.page(call, classes)) {
            int booked = 0;
            int signed = 0;
            for (JsonObject booking : call.table("yuyue").where("bcourse_id", Call.text(cls.get("id")))) {
                String status = Call.text(booking.get("status"));
                if ("1".equals(status) || "11".equals(status)) {
                    booked += Math.max(1, number(Call.text(booking.get("pay_num"))));
                    signed += "11".equals(status) ? 1 : 0;
                }
            }
            int waiting = 0;
            for (JsonObject entry : call.table("paidui").where("courseid", Call.text(cls.get("id")))) {
                waiting += "1".equals(Call.text(entry.get("status"))) ? 1 : 0;
            }
            boolean personal = "2".equals(Call.text(cls.get("type")));
            int capacity = number(Call.text(cls.get("galleryful")));
            long now = System.currentTimeMillis();
            String flag;
            if ("4".equals(Call.text(cls.get("status")))) {
                flag = "停课中";
            } else if ("0".equals(Call.text(cls.get("status")))) {
                flag = "已取消";
            } else if (millis(cls, "etime") < now) {
                flag = personal ? "已过期" : "已结束";
            } else if (millis(cls, "stime") < now) {
                flag = "上课中";
            } else if (capacity > 0 && booked >= capacity) {
                flag = personal ? "已约满" : "排队";
            } else {
                flag = "代约";
            }
            JsonObject view = cls.deepCopy();
            view.addProperty("course_type", Call.text(cls.get("type")));
            view.addProperty("user_num", String.valueOf(booked));
            view.addProperty("sign_num", String.valueOf(signed));
            view.addProperty("flag", flag);
            view.addProperty("paidui", waiting + "人排队");
            view.addProperty("queue_flag", "排队".equals(flag) || waiting > 0 ? "1" : "0");
            views.add(view);
        }
        return Reply.list(views);
    }

    /**
     * The venue's sign-in QR link and its rules (setting "scanQrcode"). The link's code is made
     * anew when a refresh posts pdata, or once it is "period" minutes old (0: it never runs out).
     */
    private static JsonObject qrcodeSign(Call call) {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("open", "1");
        defaults.addProperty("period", "0");
        defaults.addProperty("signbefor", "30");
        defaults.addProperty("signafter", "30");
        JsonObject set = Ops.setting(call, "scanQrcode", defaults);
        long period = TimeUnit.MINUTES.toMillis(number(Call.text(set.get("period"))));
        long now = System.currentTimeMillis();
        JsonElement stored = call.store.setting(call.venId(), "scanQrcode_code");
        JsonObject code = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : null;
        if (code == null || call.has("type") || period > 0 && now - code.get("made").getAsLong() >= period) {
            code = new JsonObject();
            code.addProperty("code", UUID.randomUUID().toString().substring(0, 8));
            code.addProperty("made", now);
            call.store.setSetting(call.venId(), "scanQrcode_code", code);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("url", call.baseUrl + "sign?ven_id=" + call.venId() + "&code=" + code.get("code").getAsString());
        tdata.addProperty("newset", "1");
        tdata.addProperty("autotime", Call.text(set.get("period")));
        tdata.addProperty("stime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(code.get("made").getAsLong())));
        tdata.addProperty("btime", Call.text(set.get("signbefor")));
        tdata.addProperty("ftime", Call.text(set.get("signafter")));
        tdata.addProperty("open", Call.text(set.get("open")));
        return Reply.ok(tdata);
    }

    /** Keeps a posted picture ("bimage": "base64/image/JPEG,<base64>"): tdata {"imgUrl"} to fetch it. */
    private static JsonObject postImgFile(Call call) {
        String image = call.str("bimage");
        String data = image.substring(image.indexOf(',') + 1);
        if (data.isEmpty()) {
            return Reply.of(199, "图片为空");
        }
        String name = (call.store.files.size() + 1) + ".jpg";
        call.store.files.put(name, Base64.getMimeDecoder().decode(data));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("imgUrl", call.baseUrl + "files/" + name);
        return Reply.ok(tdata);
    }

    // ---- small helpers ----

    private static String globalSetting(Call call, String key, String defaultValue) {
        JsonElement value = call.store.setting(Store.GLOBAL, key);
        return value == null ? defaultValue : Call.text(value);
    }

    /** A whole number written as text, 0 when there is none. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** When a class (sdate "yyyy-MM-dd") starts or ends: its {@code field} "HH:mm" on its day. */
    private static long millis(JsonObject cls, String field) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(Call.text(cls.get("sdate")) + " " + Call.text(cls.get(field))).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Days from today to a "yyyy-MM-dd" date (negative once past). */
    private static long daysUntil(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            long end = format.parse(date).getTime();
            long today = format.parse(Ops.today()).getTime();
            return TimeUnit.MILLISECONDS.toDays(end - today);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A JSON array, or a comma-separated text, as a list of texts. */
    static List<String> strings(JsonElement value) {
        List<String> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(Call.text(item));
            }
        } else {
            for (String item : Call.text(value).split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    private static JsonArray stringArray(JsonElement value) {
        JsonArray array = new JsonArray();
        for (String item : strings(value)) {
            array.add(item);
        }
        return array;
    }
}
