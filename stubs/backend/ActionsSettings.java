/* Part of the stand-in for the app's server (see Backend): the actions of the part "settings" (booking
 * settings of each course kind, scan-code sign-in, queue, reminders, SMS, member leave, the member
 * side's menu, course display, course types and recommendations, member channels, operation logs).
 *
 * Venue settings kept here (each read back over its defaults): "yuYueSet" (the booking settings of
 * every course kind in one object, the fields of the app's YuekeSettingBean: league_* group classes,
 * private_* private classes, seminar_* small classes, teaching_* teaching classes, boutique_*
 * boutique classes, and the general ones: max_days, miss_nums, limit_cycle, card_miss_nums,
 * card_limit_cycle, cancel_card_types, saoma_sign_*, course_sign_*, course_auto_*), "scanQrcode"
 * (open, period, listnum, signbefor, signafter), "paiDuiSet" (queue_flag "1" on / "2" off,
 * queue_maxnum, stop_queue_before, stop_amend_before), "remindSet", "messageSet" (msg_code: the SMS
 * kinds to send), "memberLeave" (member_leave_set "1" on, member_leave_option "1" approval needed /
 * "2" none), "wxCourseSet" (is_show), "wxCourseTypeSet" (show_set: course type id to "1" show, "2"
 * hide, "3" timetable only), "wxCourseRecommend" (is_show, courses: course id to rank),
 * "wxCoachRecommend" (is_show, admin_ids: staff id to rank), "wxMenuSort" (up, down).
 *
 * Tables: channels (member channels: name, custom "0" default / "1" the venue's own), oplogs (the
 * operation log: itime, modules/oname the module, group_id/mname the operation, notice, opuser/opname
 * the staff member; appended by the setting actions here through log(...)), smsrecharges (mnun,
 * price, stime) and smssends (username, mcode, code_name, stime, msg, rts: the messages it cost),
 * both filled outside the app. Read here, filled by other parts: courses (name), admins (staff). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActionsSettings {

    /** The operation log's modules and their operations: {id, name, operation id, operation name, ...}. */
    private static final String[][] LOG_MODULES = {
            {"1", "系统设置", "101", "预约设置", "102", "扫码签到设置", "103", "排队设置", "104", "提醒设置",
                    "105", "短信设置", "106", "会员请假设置"},
            {"2", "会员端设置", "201", "菜单排序", "202", "课程展示", "203", "课程类型", "204", "推荐课程", "205", "明星教练"},
            {"3", "会员渠道", "301", "新增渠道", "302", "编辑渠道", "303", "删除渠道"},
    };

    /** The member channels every venue starts with. */
    private static final String[] DEFAULT_CHANNELS = {"朋友介绍", "路过到店", "网络推广", "传单广告", "电话咨询"};

    /** The member side's quick icons: the first ones shown, the rest offered. */
    private static final String[] MENUS = {"约团课", "约私教", "我的预约", "会员卡", "课程表", "场馆介绍", "教练团队",
            "积分商城", "优惠活动", "视频课程", "直播课", "体测报告", "请假", "在线购卡"};
    private static final int MENUS_SHOWN = 8;
    private static final int MENUS_MAX = 10;

    /** The course kinds' key prefixes, as the booking setting screens post them. */
    private static final String[][] KINDS = {{"league_", "团课"}, {"private_", "私教课"}, {"seminar_", "小班课"},
            {"teaching_", "教培课"}, {"boutique_", "精品课"}};

    private ActionsSettings() {
    }

    static void register(Actions t) {
        t.put("system_getAppointmentSetInfo", call -> Reply.ok(yuYueSet(call)));
        t.put("system_getYuYueByInfo", call -> Reply.ok(yuYueSet(call)));
        t.put("system_getSystemSetInfo", call -> Reply.ok(yuYueSet(call)));
        t.put("system_yuYueSet", ActionsSettings::yuYueSetSave);

        t.put("system_scanQrcodeList", call -> {
            JsonObject tdata = Ops.setting(call, "scanQrcode", scanQrcodeDefaults());
            tdata.addProperty("id", call.venId());
            return Reply.ok(tdata);
        });
        t.put("system_scanQrcodeSign", call -> save(call, "scanQrcode", "102", "修改扫码签到设置", "id"));

        t.put("system_getPaiDuiByInfo", call -> Reply.ok(Ops.setting(call, "paiDuiSet", paiDuiDefaults())));
        t.put("system_paiDuiSet", ActionsSettings::paiDuiSave);

        t.put("system_getRemindByInfo", call -> Reply.ok(Ops.setting(call, "remindSet", remindDefaults())));
        t.put("system_remindSet", call -> save(call, "remindSet", "104", "修改提醒设置"));

        t.put("system_getMessageInfo", ActionsSettings::messageInfo);
        t.put("system_messageSet", ActionsSettings::messageSave);
        t.put("system_messageAccount", ActionsSettings::messageAccount);
        t.put("system_msgReachgeCount", call -> Reply.list(Ops.newestFirst(Ops.venueRows(call, "smsrecharges"))));
        t.put("system_messageSendCount", ActionsSettings::messageSends);

        t.put("system_getMemberLeaveInfo", call -> Reply.ok(Ops.setting(call, "memberLeave", memberLeaveDefaults())));
        t.put("system_leaveSet", call -> save(call, "memberLeave", "106", "修改会员自主请假设置"));

        t.put("system_getCourseSetList", call -> {
            JsonObject defaults = new JsonObject();
            defaults.addProperty("is_show", "0");
            return Reply.ok(Call.text(Ops.setting(call, "wxCourseSet", defaults).get("is_show")));
        });
        t.put("system_wxCourseSet", call -> save(call, "wxCourseSet", "202", "修改会员端课程展示"));
        t.put("system_getCourseTypeSetInfo", ActionsSettings::courseTypeInfo);
        t.put("system_wxCourseTypeSet", ActionsSettings::courseTypeSave);
        t.put("system_getRecommendlist", ActionsSettings::recommendList);
        t.put("system_wxCouserRecommendSet", call -> recommendSave(call, "wxCourseRecommend", "courses", "204"));
        t.put("system_wxCoachRecommendSet", call -> recommendSave(call, "wxCoachRecommend", "admin_ids", "205"));
        t.put("system_getWxMenuSortList", call -> Reply.ok(menuSort(call)));
        t.put("system_updateWxMenuSort", ActionsSettings::menuSortSave);

        t.put("user_channelList", ActionsSettings::channelList);
        t.put("user_addCustomChannel", ActionsSettings::channelSave);
        t.put("user_delCustomChannel", ActionsSettings::channelDelete);

        t.put("system_getSystemGroupLogList", ActionsSettings::logGroups);
        t.put("system_getOpuserList", ActionsSettings::logOperators);
        t.put("system_getSystemLogList", ActionsSettings::logList);
    }

    // ---- booking settings ----

    private static JsonObject yuYueSet(Call call) {
        JsonObject defaults = new JsonObject();
        String[][] general = {{"max_days", "7"}, {"miss_nums", "0"}, {"limit_cycle", "0"}, {"card_miss_nums", "0"},
                {"card_limit_cycle", "0"}, {"cancel_card_types", "000"}, {"saoma_sign_set", "1"},
                {"saoma_sign_refresh_time", "5"}, {"course_sign_set", "1"}, {"course_sign_auto_time", "30"},
                {"course_auto_cancel_set", "2"}, {"course_auto_deficiency_people", "0"}, {"course_auto_cancel_time", "0"},
                {"orderlimit_start_sh", "08:00"}, {"orderlimit_end_sh", "20:00"}, {"arranged", "1"}, {"orderlimit", "2"},
                {"showsize", "1"}, {"private_type", "2"}, {"private_before", "60"}, {"private_max_days", "7"},
                {"private_up_time", "09:00"}, {"private_down_time", "21:00"}, {"private_interval_time", "60"},
                {"private_recess_time", "0"}, {"private_lunch_stime", "00:00"}, {"private_lunch_etime", "00:00"},
                {"private_supper_stime", "00:00"}, {"private_supper_etime", "00:00"}, {"private_appoint_set", "1"},
                {"private_appoint_people", "1"}};
        for (String[] field : general) {
            defaults.addProperty(field[0], field[1]);
        }
        for (String[] kind : KINDS) {
            String p = kind[0];
            defaults.addProperty(p + "cancel", "1");
            defaults.addProperty(p + "cancel_mins_1", "60");
            defaults.addProperty(p + "sign", "1");
            defaults.addProperty(p + "sign_type", "1");
            defaults.addProperty(p + "dayslimit", "2");
            if (!"league_".equals(p) && !"private_".equals(p)) {
                defaults.addProperty(p + "arranged", "1");
                defaults.addProperty(p + "orderlimit", "2");
                defaults.addProperty(p + "orderlimit_start_sh", "08:00");
                defaults.addProperty(p + "orderlimit_end_sh", "20:00");
                defaults.addProperty(p + "showsize", "1");
            }
            if (!"private_".equals(p)) {
                defaults.addProperty(p + "set", "1");
                defaults.addProperty(p + "before", "30");
                defaults.addProperty(p + "max_days", "7");
            }
        }
        return Ops.setting(call, "yuYueSet", defaults);
    }

    /**
     * Saves booking settings. Switching the private class mode asks first (3380) unless msg_type
     * "2" confirms; a daily booking window must start before it ends, and auto-cancel needs a
     * number of people and 1 to 1440 minutes.
     */
    private static JsonObject yuYueSetSave(Call call) {
        JsonObject stored = yuYueSet(call);
        if (call.has("private_type") && !"2".equals(call.str("msg_type"))
                && !call.str("private_type").equals(Call.text(stored.get("private_type")))) {
            return Reply.of(3380, "1".equals(call.str("private_type"))
                    ? "切换为排课模式后,会员只能预约已排的私教课,确定切换吗?"
                    : "切换为自由预约后,会员可按教练空闲时间预约私教课,确定切换吗?");
        }
        for (String p : new String[]{"", "seminar_", "teaching_", "boutique_"}) {
            if ("1".equals(call.str(p + "orderlimit"))
                    && minutes(call.str(p + "orderlimit_start_sh")) >= minutes(call.str(p + "orderlimit_end_sh"))) {
                return Reply.of(201, "每日预约开始时间需早于结束时间");
            }
        }
        if ("1".equals(call.str("course_auto_cancel_set"))) {
            int people = call.num("course_auto_deficiency_people", 0);
            int time = call.num("course_auto_cancel_time", 0);
            if (people < 1 || time < 1 || time > 1440) {
                return Reply.of(201, "自动取消的人数需大于0,提前分钟数需在1到1440之间");
            }
        }
        String kind = "通用";
        for (String[] k : KINDS) {
            if (call.has(k[0] + "sign")) {
                kind = k[1];
            }
        }
        return save(call, "yuYueSet", "101", "修改" + kind + "预约设置", "msg_type");
    }

    private static JsonObject scanQrcodeDefaults() {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("open", "1");
        defaults.addProperty("period", "0");
        defaults.addProperty("listnum", "0");
        defaults.addProperty("signbefor", "30");
        defaults.addProperty("signafter", "30");
        return defaults;
    }

    // ---- queue, reminders, member leave ----

    private static JsonObject paiDuiDefaults() {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("queue_flag", "1");
        defaults.addProperty("queue_maxnum", "10");
        defaults.addProperty("stop_queue_before", "60");
        defaults.addProperty("stop_amend_before", "30");
        return defaults;
    }

    /** Queuing on needs room for at least one member. */
    private static JsonObject paiDuiSave(Call call) {
        if ("1".equals(call.str("queue_flag")) && call.num("queue_maxnum", 0) < 1) {
            return Reply.of(201, "最大排队人数需大于0");
        }
        return save(call, "paiDuiSet", "103", "1".equals(call.str("queue_flag")) ? "开启排队" : "关闭排队");
    }

    private static JsonObject remindDefaults() {
        JsonObject defaults = new JsonObject();
        for (String kind : new String[]{"birthday", "disappear", "anniversary", "expire", "count_deficit", "store_deficit",
                "open_card", "holiday_ends"}) {
            defaults.addProperty(kind + "_remind", "0");
            defaults.addProperty(kind + "_remind_value", "");
        }
        return defaults;
    }

    private static JsonObject memberLeaveDefaults() {
        JsonObject defaults = new JsonObject();
        defaults.addProperty("member_leave_set", "2");
        defaults.addProperty("member_leave_option", "1");
        return defaults;
    }

    // ---- SMS ----

    /** The SMS kinds to send (msg_code), or 199 when none is chosen. */
    private static JsonObject messageInfo(Call call) {
        JsonElement set = call.store.setting(call.venId(), "messageSet");
        JsonElement codes = set == null ? null : set.getAsJsonObject().get("msg_code");
        if (codes == null || !codes.isJsonObject() || codes.getAsJsonObject().size() == 0) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.add("msg_code", codes.deepCopy());
        return Reply.ok(tdata);
    }

    /** Replaces the SMS kinds to send with the posted txname. */
    private static JsonObject messageSave(Call call) {
        JsonObject value = new JsonObject();
        JsonElement txname = call.pdata.get("txname");
        value.add("msg_code", txname != null && txname.isJsonObject() ? txname.deepCopy() : new JsonObject());
        call.store.setSetting(call.venId(), "messageSet", value);
        log(call, "105", "修改短信提醒设置");
        return Reply.ok();
    }

    /** Messages left: those recharged less those sent. */
    private static JsonObject messageAccount(Call call) {
        BigDecimal left = sum(Ops.venueRows(call, "smsrecharges"), "mnun")
                .subtract(sum(Ops.venueRows(call, "smssends"), "rts"));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("val", left.stripTrailingZeros().toPlainString());
        return Reply.ok(tdata);
    }

    /** Sent messages of the posted kind (mcode, all when empty) sent from stime to etime: {total, list}. */
    private static JsonObject messageSends(Call call) {
        List<JsonObject> sends = new ArrayList<>();
        for (JsonObject send : Ops.filter(call, Ops.newestFirst(Ops.venueRows(call, "smssends")), "mcode")) {
            if (inDays(Call.text(send.get("stime")), call.str("stime"), call.str("etime"))) {
                sends.add(send);
            }
        }
        if (sends.isEmpty()) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("total", sum(sends, "rts").stripTrailingZeros().toPlainString());
        tdata.add("list", Ops.array(sends));
        return Reply.ok(tdata);
    }

    // ---- the member side ----

    /** The course types' display on the member side; 199 (with the private class mode) until first saved. */
    private static JsonObject courseTypeInfo(Call call) {
        JsonObject tdata = new JsonObject();
        tdata.addProperty("type", Call.text(yuYueSet(call).get("private_type")));
        JsonElement set = call.store.setting(call.venId(), "wxCourseTypeSet");
        if (set == null) {
            JsonObject reply = Reply.none();
            reply.add("tdata", tdata);
            return reply;
        }
        tdata.add("show_set", set.getAsJsonObject().get("show_set").deepCopy());
        return Reply.ok(tdata);
    }

    /**
     * Stores each posted course type's display ("1" show, "2" hide, "3" timetable only); private
     * classes can be shown by timetable only in the timetabled private mode.
     */
    private static JsonObject courseTypeSave(Call call) {
        JsonElement posted = call.pdata.get("is_shows");
        if (posted == null || !posted.isJsonObject()) {
            return Reply.of(201, "请选择课程类型的展示方式");
        }
        JsonElement set = call.store.setting(call.venId(), "wxCourseTypeSet");
        JsonObject showSet = set == null ? new JsonObject() : set.getAsJsonObject().get("show_set").getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : posted.getAsJsonObject().entrySet()) {
            String value = Call.text(entry.getValue());
            if (!entry.getKey().matches("[1-5]") || !value.matches("[1-3]")) {
                return Reply.of(201, "课程类型设置有误");
            }
            if ("2".equals(entry.getKey()) && "3".equals(value) && !"1".equals(Call.text(yuYueSet(call).get("private_type")))) {
                return Reply.of(201, "私教课为自由预约模式,不能按排课展示");
            }
        }
        for (Map.Entry<String, JsonElement> entry : posted.getAsJsonObject().entrySet()) {
            showSet.addProperty(entry.getKey(), Call.text(entry.getValue()));
        }
        JsonObject value = new JsonObject();
        value.add("show_set", showSet);
        call.store.setSetting(call.venId(), "wxCourseTypeSet", value);
        log(call, "203", "修改会员端课程类型展示");
        return Reply.ok();
    }

    /** Type 1 the recommended courses, type 2 the recommended coaches: {conf, list} in rank order. */
    private static JsonObject recommendList(Call call) {
        boolean courses = !"2".equals(call.str("type"));
        JsonElement stored = call.store.setting(call.venId(), courses ? "wxCourseRecommend" : "wxCoachRecommend");
        JsonObject set = stored == null ? new JsonObject() : stored.getAsJsonObject();
        JsonArray list = new JsonArray();
        for (String id : ranked(set.get(courses ? "courses" : "admin_ids"))) {
            JsonObject item = new JsonObject();
            if (courses) {
                JsonObject course = Ops.venueRow(call, "courses", id);
                if (course == null) {
                    continue;
                }
                item.addProperty("id", id);
                item.addProperty("name", Call.text(course.get("name")));
            } else {
                JsonObject coach = staff(call, id);
                if (coach == null) {
                    continue;
                }
                item.addProperty("admin_id", id);
                item.addProperty("realname", Call.text(coach.get("realname")));
            }
            list.add(item);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("conf", set.has("is_show") ? Call.text(set.get("is_show")) : "0");
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /**
     * Stores is_show and, when it is "1", the ranked ids (field {@code idsField}): at most 4, each an
     * existing course (or a staff member of the venue).
     */
    private static JsonObject recommendSave(Call call, String key, String idsField, String logType) {
        boolean courses = "courses".equals(idsField);
        if (!call.has("is_show")) {
            return Reply.of(201, courses ? "请选择推荐课程" : "请选择明星教练");
        }
        JsonObject value = new JsonObject();
        value.addProperty("is_show", call.str("is_show"));
        JsonObject ids = new JsonObject();
        if ("1".equals(call.str("is_show"))) {
            JsonElement posted = call.pdata.get(idsField);
            if (posted != null && posted.isJsonObject()) {
                ids = posted.getAsJsonObject().deepCopy();
            }
            if (ids.size() > 4) {
                return Reply.of(201, courses ? "最多设置4个课程" : "最多设置4个教练");
            }
            for (String id : ids.keySet()) {
                if (courses ? Ops.venueRow(call, "courses", id) == null : staff(call, id) == null) {
                    return Reply.of(201, courses ? "课程不存在" : "教练不存在");
                }
            }
        } else {
            JsonElement old = call.store.setting(call.venId(), key);
            if (old != null && old.getAsJsonObject().has(idsField)) {
                ids = old.getAsJsonObject().get(idsField).getAsJsonObject();
            }
        }
        value.add(idsField, ids);
        call.store.setSetting(call.venId(), key, value);
        log(call, logType, "1".equals(call.str("is_show")) ? "设置指定推荐" : "设置按人气推荐");
        return Reply.ok();
    }

    /** The member side's icons: {up, down}, the shown ones in their order. */
    private static JsonObject menuSort(Call call) {
        JsonElement stored = call.store.setting(call.venId(), "wxMenuSort");
        if (stored != null) {
            return stored.getAsJsonObject().deepCopy();
        }
        List<String> up = new ArrayList<>();
        List<String> down = new ArrayList<>();
        for (int i = 0; i < MENUS.length; i++) {
            (i < MENUS_SHOWN ? up : down).add(MENUS[i]);
        }
        return menus(up, down);
    }

    /** Stores the posted order: at most 10 icons shown, and each icon exactly once. */
    private static JsonObject menuSortSave(Call call) {
        List<String> up = names(call.pdata.get("up"));
        List<String> down = names(call.pdata.get("down"));
        if (up.size() > MENUS_MAX) {
            return Reply.of(201, "图标已达到上限");
        }
        List<String> all = new ArrayList<>(up);
        all.addAll(down);
        List<String> known = Arrays.asList(MENUS);
        if (all.size() != MENUS.length || !all.containsAll(known)) {
            return Reply.of(201, "菜单数据有误");
        }
        call.store.setSetting(call.venId(), "wxMenuSort", menus(up, down));
        log(call, "201", "修改会员端快捷图标: " + String.join("、", up));
        return Reply.ok();
    }

    private static JsonObject menus(List<String> up, List<String> down) {
        JsonObject value = new JsonObject();
        value.add("up", menuItems(up, "1"));
        value.add("down", menuItems(down, "0"));
        return value;
    }

    private static JsonArray menuItems(List<String> names, String status) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("menu_name", names.get(i));
            item.addProperty("menu_url", "");
            item.addProperty("sort", String.valueOf(i + 1));
            item.addProperty("status", status);
            items.add(item);
        }
        return items;
    }

    private static List<String> names(JsonElement items) {
        List<String> names = new ArrayList<>();
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    names.add(Call.text(item.getAsJsonObject().get("menu_name")));
                }
            }
        }
        return names;
    }

    // ---- member channels ----

    /** The venue's channels (the default ones are made on first use): status "100" the default ones, "1" its own. */
    private static JsonObject channelList(Call call) {
        List<JsonObject> channels = Ops.venueRows(call, "channels");
        if (channels.isEmpty()) {
            for (String name : DEFAULT_CHANNELS) {
                JsonObject channel = new JsonObject();
                channel.addProperty("ven_id", call.venId());
                channel.addProperty("name", name);
                channel.addProperty("custom", "0");
                channels.add(call.table("channels").insert(channel));
            }
        }
        String status = call.str("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject channel : channels) {
            String custom = Call.text(channel.get("custom"));
            if ("100".equals(status) && !"0".equals(custom) || "1".equals(status) && !"1".equals(custom)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(channel.get("id")));
            row.addProperty("name", Call.text(channel.get("name")));
            row.addProperty("status", 100);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** Adds a channel of the venue, or renames its own channel whose id is posted; names are unique. */
    private static JsonObject channelSave(Call call) {
        String name = call.str("name").trim();
        String id = call.str("id");
        if (name.isEmpty()) {
            return Reply.of(201, "请输入会员来源");
        }
        JsonObject channel = id.isEmpty() ? null : Ops.venueRow(call, "channels", id);
        if (!id.isEmpty() && (channel == null || !"1".equals(Call.text(channel.get("custom"))))) {
            return Reply.of(201, "会员来源不存在");
        }
        for (JsonObject other : Ops.venueRows(call, "channels")) {
            if (name.equals(Call.text(other.get("name"))) && !Call.text(other.get("id")).equals(id)) {
                return Reply.of(201, "该会员来源已存在");
            }
        }
        if (channel == null) {
            channel = new JsonObject();
            channel.addProperty("ven_id", call.venId());
            channel.addProperty("name", name);
            channel.addProperty("custom", "1");
            call.table("channels").insert(channel);
            log(call, "301", "新增会员来源: " + name);
        } else {
            String old = Call.text(channel.get("name"));
            channel.addProperty("name", name);
            log(call, "302", "会员来源 " + old + " 改为 " + name);
        }
        return Reply.ok();
    }

    /** Deletes one of the venue's own channels (the default ones stay). */
    private static JsonObject channelDelete(Call call) {
        JsonObject channel = Ops.venueRow(call, "channels", call.str("id"));
        if (channel == null) {
            return Reply.of(201, "会员来源不存在");
        }
        if (!"1".equals(Call.text(channel.get("custom")))) {
            return Reply.of(201, "默认渠道不能删除");
        }
        call.table("channels").delete(call.str("id"));
        log(call, "303", "删除会员来源: " + Call.text(channel.get("name")));
        return Reply.ok();
    }

    // ---- operation log ----

    /**
     * Appends to the venue's operation log: the operation {@code typeId} of LOG_MODULES (with its
     * module), done now by the logged-in staff member.
     */
    static void log(Call call, String typeId, String notice) {
        for (String[] module : LOG_MODULES) {
            for (int i = 2; i < module.length; i += 2) {
                if (module[i].equals(typeId)) {
                    JsonObject admin = call.admin();
                    JsonObject row = new JsonObject();
                    row.addProperty("ven_id", call.venId());
                    row.addProperty("itime", Ops.now());
                    row.addProperty("modules", module[0]);
                    row.addProperty("oname", module[1]);
                    row.addProperty("group_id", typeId);
                    row.addProperty("mname", module[i + 1]);
                    row.addProperty("notice", notice);
                    row.addProperty("opuser", call.session.adminId);
                    row.addProperty("opname", admin == null ? "" : Call.text(admin.get("realname")));
                    call.table("oplogs").insert(row);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no operation " + typeId);
    }

    /** Type "1": the modules; otherwise the operations of the posted module ids (all when none). */
    private static JsonObject logGroups(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        List<String> wanted = ActionsStart.strings(call.pdata.get("id"));
        for (String[] module : LOG_MODULES) {
            if ("1".equals(call.str("type"))) {
                rows.add(idName(module[0], module[1]));
            } else if (wanted.isEmpty() || wanted.contains(module[0])) {
                for (int i = 2; i < module.length; i += 2) {
                    rows.add(idName(module[i], module[i + 1]));
                }
            }
        }
        return Reply.list(rows);
    }

    /** The venue's staff, who may appear in its log: [{admin_id, realname}] (empty when none). */
    private static JsonObject logOperators(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject admin : call.table("admins").rows()) {
            if (staff(call, Call.text(admin.get("id"))) != null) {
                JsonObject item = new JsonObject();
                item.addProperty("admin_id", Call.text(admin.get("id")));
                item.addProperty("realname", Call.text(admin.get("realname")));
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /**
     * The venue's log, newest first, from stime to etime (days, both included), of the posted
     * module ids, operation ids (comma lists; empty for all) and operator, paged by page/num.
     */
    private static JsonObject logList(Call call) {
        List<String> modules = ActionsStart.strings(call.pdata.get("modules"));
        List<String> groups = ActionsStart.strings(call.pdata.get("group_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Ops.filter(call, Ops.newestFirst(Ops.venueRows(call, "oplogs")), "opuser")) {
            if ((modules.isEmpty() || modules.contains(Call.text(row.get("modules"))))
                    && (groups.isEmpty() || groups.contains(Call.text(row.get("group_id"))))
                    && inDays(Call.text(row.get("itime")), call.str("stime"), call.str("etime"))) {
                rows.add(row);
            }
        }
        return Reply.list(Ops.page(call, rows));
    }

    // ---- helpers ----

    /** Stores the posted fields but {@code skip} into the venue's setting {@code key} and logs it. */
    private static JsonObject save(Call call, String key, String logType, String notice, String... skip) {
        JsonElement old = call.store.setting(call.venId(), key);
        JsonObject value = old != null && old.isJsonObject() ? old.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> field : call.pdata.entrySet()) {
            if (!Arrays.asList(skip).contains(field.getKey())) {
                value.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        call.store.setSetting(call.venId(), key, value);
        log(call, logType, notice);
        return Reply.ok();
    }

    /** A staff record that may enter the chosen venue, or null. */
    private static JsonObject staff(Call call, String adminId) {
        JsonObject admin = call.table("admins").get(adminId);
        if (admin == null || "0".equals(Call.text(admin.get("status")))) {
            return null;
        }
        for (JsonObject venue : ActionsStart.venuesOf(call, admin)) {
            if (Call.text(venue.get("id")).equals(call.venId())) {
                return admin;
            }
        }
        return null;
    }

    /** The ids of {id: rank}, by rank. */
    private static List<String> ranked(JsonElement ranks) {
        Map<String, Integer> byId = new LinkedHashMap<>();
        if (ranks != null && ranks.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ranks.getAsJsonObject().entrySet()) {
                byId.put(entry.getKey(), Integer.parseInt("0" + Call.text(entry.getValue()).replaceAll("\\D", "")));
            }
        }
        List<String> ids = new ArrayList<>(byId.keySet());
        ids.sort(Comparator.comparing(byId::get));
        return ids;
    }

    private static JsonObject idName(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        return row;
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            String value = Call.text(row.get(field));
            if (!value.isEmpty()) {
                total = total.add(new BigDecimal(value));
            }
        }
        return total;
    }

    /** Whether a time "yyyy-MM-dd ..." falls on a day from {@code from} to {@code to} (either may be empty). */
    private static boolean inDays(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** "HH:mm" as minutes of the day; -1 when it is not a time. */
    private static int minutes(String time) {
        String[] parts = time.trim().split(":");
        try {
            return parts.length < 2 ? -1 : Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
