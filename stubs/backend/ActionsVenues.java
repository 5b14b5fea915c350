/* Part of the stand-in for the app's server (see Backend): the actions of the part "venues" (the brand
 * and its chain venues, card types of all venues, staff and coaches, roles and rights, classrooms,
 * notices, the venue album, the brand's shop, activation codes, clearing points, the region list).
 *
 * Tables kept here: venues (also venuename, contacts, contacts_tel, phone, province, city, county
 * (region codes), address, descrption, Qrcodeaddress, headquarters 1 for the brand's main venue,
 * is_shop, is_shop_window), brands (also is_tongka, is_coach), admins (staff: username = moblie,
 * realname, sex, birthday, avatarurl, content, role_ids "2,5", role_id (the first), rcode, rcodename,
 * EACC 1 once certified, status "0" once they left, ven_ids), roles (a brand's roles: brand_id, name,
 * remark, rights (the right ids chosen, section ids "g1".. included), is_new "0" for the brand's
 * default roles (key: manager, coach, reception, sales; made on first use) and "1" for added ones),
 * coachschedules (a coach's week: coach_id, weeks ["1"/"0" x7, Monday first], udtime, lunch_time,
 * supper_time, otime1..3 ["HH:mm-HH:mm" or "" x7]), rooms (roomname, capacity, roomswitch "1" with
 * a seating plan, row, column, seat_number: the plan {seat: state}, "" when the room has none), notices (title, content, status "1" published / "2"
 * not, author, create_time), shops (the brand's shop: brand_id, name, phone, password, addr,
 * license, stat "1" open, type "1" web page / "2" QR code), cdkeys (activation codes: sncode, days,
 * status "1" once used, brand_id, use_time), creditclears (each clearing of points: venues, sdate,
 * note, users, credit), regions (code, name, parent "0" for provinces; a small catalogue made on
 * first use). Read here, filled by other parts: members (username, phone, headimg, urole, credit),
 * creditlogs (user_id, num "+n"/"-n", newcredit, note, addtime), yuyue (a booking, status "11"
 * once signed in), usercards, cardtypes (cardname, cardclass, cardtype, venue [venue ids], status
 * "2" when not on sale), courses, coachalbums (adminid, picurl), albums (name) and photos (group_id,
 * imgurl). A coach is a staff member holding the brand's default role "coach". */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ActionsVenues {

    /** The brand's default roles: key, name, remark, the rights they start with (null: all). */
    private static final String[][] DEFAULT_ROLES = {
            {"manager", "店长", "管理场馆的全部业务", null},
            {"coach", "教练", "上课、约课和签到", "kechengbiao,sikechengbiao,daiyueke,saomaqiandao,kechengpingjia,course_daiYueke,course_sign"},
            {"reception", "前台", "接待会员、约课、签到和更衣柜",
                    "daiyueke,saomaqiandao,fangke,leave,kechengbiao,sikechengbiao,huiyuan,huiyuanka,gengyigui,course_daiYueke,course_sign"},
            {"sales", "会籍顾问", "会员、访客和售卡", "fangke,huiyuan,huiyuanka,huiyuankamingcheng,channel,shoukatongji"},
    };

    /** The sections of the rights, in the order the rights screen shows them: group and name. */
    private static final String[][] SECTIONS = {
            {"1", "工作台"}, {"2", "会员管理"}, {"3", "课程管理"}, {"4", "场馆管理"}, {"5", "营销管理"},
            {"6", "统计报表"}, {"7", "系统设置"}, {"0", "首页"},
    };

    /** The regions the address picker offers: code, name, parent code ("0" for a province). */
    private static final String[][] REGIONS = {
            {"110000", "北京市", "0"}, {"110100", "北京市", "110000"}, {"110101", "东城区", "110100"},
            {"110102", "西城区", "110100"}, {"110105", "朝阳区", "110100"}, {"110108", "海淀区", "110100"},
            {"310000", "上海市", "0"}, {"310100", "上海市", "310000"}, {"310101", "黄浦区", "310100"},
            {"310104", "徐汇区", "310100"}, {"310115", "浦东新区", "310100"},
            {"330000", "浙江省", "0"}, {"330100", "杭州市", "330000"}, {"330102", "上城区", "330100"},
            {"330106", "西湖区", "330100"}, {"330200", "宁波市", "330000"}, {"330203", "海曙区", "330200"},
            {"440000", "广东省", "0"}, {"440100", "广州市", "440000"}, {"440103", "荔湾区", "440100"},
            {"440104", "越秀区", "440100"}, {"440106", "天河区", "440100"}, {"440300", "深圳市", "440000"},
            {"440303", "罗湖区", "440300"}, {"440304", "福田区", "440300"}, {"440305", "南山区", "440300"},
    };

    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private ActionsVenues() {
    }

    static void register(Actions t) {
        t.put("venue_venueInfo", ActionsVenues::venueInfo);
        t.put("brand_addVenue", ActionsVenues::addVenue);
        t.put("venue_editVenue", ActionsVenues::editVenue);
        t.put("brand_delVenue", ActionsVenues::delVenue);
        t.put("brand_changeVenue", ActionsVenues::changeVenue);
        t.put("venue_brandLogoUrl", call -> {
            JsonObject brand = brand(call);
            JsonObject tdata = new JsonObject();
            tdata.addProperty("logo", Call.text(brand.get("logo")));
            tdata.addProperty("bname", Call.text(brand.get("bname")));
            return Reply.ok(tdata);
        });
        t.put("brand_getBrandInfo", call -> {
            JsonObject brand = brand(call);
            JsonObject tdata = new JsonObject();
            tdata.addProperty("bname", Call.text(brand.get("bname")));
            tdata.addProperty("logo", Call.text(brand.get("logo")));
            tdata.addProperty("is_tongka", Call.text(brand.get("is_tongka")).isEmpty() ? "0" : Call.text(brand.get("is_tongka")));
            tdata.addProperty("is_coach", Call.text(brand.get("is_coach")).isEmpty() ? "0" : Call.text(brand.get("is_coach")));
            return Reply.ok(tdata);
        });
        t.put("brand_tongkaSet", call -> brandFlag(call, "is_tongka"));
        t.put("brand_brandCoachSyncSet", call -> brandFlag(call, "is_coach"));
        t.put("brand_provinceCityCountyList", ActionsVenues::regionList);

        t.put("brand_cardTypeList", ActionsVenues::cardTypeList);
        t.put("card_stopSellingCard", ActionsVenues::stopSellingCard);
        t.put("brand_delCardClassById", ActionsVenues::delCardType);
        t.put("brand_coursesList", ActionsVenues::coursesList);

        t.put("brand_getMemberList", ActionsVenues::memberSearch);
        t.put("brand_getCourseRecordList", ActionsVenues::signIns);
        t.put("brand_cancelSign", ActionsVenues::cancelSign);
        t.put("brand_venueCreditClear", ActionsVenues::creditClear);

        t.put("venue_getEmpList", ActionsVenues::staffList);
        t.put("venue_addEmployee", call -> saveStaff(call, null));
        t.put("venue_editEmployee", call -> {
            JsonObject staff = staffOfVenue(call, call.str("admin_id"));
            return staff == null ? Reply.of(199, "员工不存在") : saveStaff(call, staff);
        });
        t.put("venue_delEmployee", ActionsVenues::delStaff);
        t.put("venue_userDimission", ActionsVenues::staffLeaves);
        t.put("venue_sendMcyCode", ActionsVenues::certify);
        t.put("venue_coachAlbumList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject picture : call.table("coachalbums").where("adminid", call.str("adminid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Call.text(picture.get("id")));
                row.addProperty("picurl", Call.text(picture.get("picurl")));
                rows.add(row);
            }
            return Reply.list(rows);
        });
        t.put("venue_getPrivateCoachRestScheduleList", ActionsVenues::schedule);
        t.put("venue_privateCoachRestScheduleEdit", ActionsVenues::editSchedule);

        t.put("brand_customRightList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject role : roles(call)) {
                rows.add(roleView(role));
            }
            return Reply.list(rows);
        });
        t.put("brand_getRoleInfo", call -> {
            JsonObject role = role(call, call.str("roleid"));
            return role == null ? Reply.none() : Reply.ok(roleView(role));
        });
        t.put("brand_addRole", ActionsVenues::saveRole);
        t.put("brand_delRole", ActionsVenues::delRole);
        t.put("brand_restoreRoleInfo", ActionsVenues::restoreRole);
        t.put("brand_autoAuthList", ActionsVenues::rightsTree);

        t.put("venue_getRoomList", call -> Reply.list(Ops.venueRows(call, "rooms")));
        t.put("venue_getRoomById", Ops.get("rooms", "room_id"));
        t.put("venue_addRoom", ActionsVenues::saveRoom);
        t.put("venue_delRoom", Ops.delete("rooms"));

        t.put("article_getNoticList", Ops.list("notices"));
        t.put("article_pubNotice", ActionsVenues::saveNotice);

        t.put("venue_getPhotoLists", ActionsVenues::albums);
        t.put("venue_delPhotos", ActionsVenues::delAlbum);

        t.put("brand_getBrandVenueList", ActionsVenues::shopVenues);
        t.put("brand_venueShopSet", ActionsVenues::setShopVenues);
        t.put("brand_fxShopReg", ActionsVenues::registerShop);
        t.put("brand_getQrcode", ActionsVenues::shopQrcode);

        t.put("brand_cdKeyMenu", call -> Reply.ok(isOwner(call.admin()) ? "1" : "0"));
        t.put("brand_conversionCdKey", ActionsVenues::redeemCdKey);
    }

    // ---- the brand and its venues ----

    private static String brandId(Call call) {
        return Call.text(call.admin().get("brand_id"));
    }

    private static JsonObject brand(Call call) {
        return call.table("brands").get(brandId(call));
    }

    private static boolean isOwner(JsonObject admin) {
        return admin != null && "1".equals(Call.text(admin.get("admintype")));
    }

    /** The brand's venue with this id, or null. */
    private static JsonObject brandVenue(Call call, String venId) {
        JsonObject venue = call.table("venues").get(venId);
        return venue != null && brandId(call).equals(Call.text(venue.get("brand_id"))) ? venue : null;
    }

    /** The brand's venues among the comma-separated ids, or all of them when none is posted. */
    private static List<JsonObject> brandVenues(Call call, String ids) {
        List<JsonObject> venues = call.table("venues").where("brand_id", brandId(call));
        List<String> wanted = ActionsStart.strings(new JsonPrimitive(ids));
        if (!wanted.isEmpty()) {
            venues.removeIf(venue -> !wanted.contains(Call.text(venue.get("id"))));
        }
        return venues;
    }

    private static List<String> ids(List<JsonObject> rows) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows) {
            ids.add(Call.text(row.get("id")));
        }
        return ids;
    }

    /** A venue (ven_id, else the chosen one) as its edit screen and the posters read it. */
    private static JsonObject venueInfo(Call call) {
        JsonObject venue = brandVenue(call, call.str("ven_id").isEmpty() ? call.venId() : call.str("ven_id"));
        if (venue == null) {
            return Reply.none();
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(venue.get("id")));
        for (String field : new String[]{"venuename", "contacts", "contacts_tel", "address", "descrption", "province", "city", "county"}) {
            tdata.addProperty(field, Call.text(venue.get(field)));
        }
        tdata.addProperty("headquarters", Call.text(venue.get("headquarters")));
        tdata.addProperty("moblie", Call.text(venue.get("phone")));
        tdata.addProperty("qrcodeaddress", Call.text(venue.get("Qrcodeaddress")));
        tdata.addProperty("pname", regionName(call, Call.text(venue.get("province"))));
        tdata.addProperty("cname", regionName(call, Call.text(venue.get("city"))));
        tdata.addProperty("tname", regionName(call, Call.text(venue.get("county"))));
        return Reply.ok(tdata);
    }

    private static final String[] VENUE_FIELDS = {"venuename", "contacts", "contacts_tel", "phone", "province", "city",
            "county", "address", "descrption", "Qrcodeaddress"};

    /** A branch of the brand; its name must be new to the brand. */
    private static JsonObject addVenue(Call call) {
        if (call.str("venuename").trim().isEmpty()) {
            return Reply.of(201, "请填写场馆名称");
        }
        if (sameName(call, null)) {
            return Reply.of(201, "该场馆名称已存在");
        }
        JsonObject venue = new JsonObject();
        venue.addProperty("brand_id", brandId(call));
        for (String field : VENUE_FIELDS) {
            venue.addProperty(field, call.str(field));
        }
        venue.addProperty("headquarters", 0);
        venue.addProperty("status", "1");
        venue.addProperty("create_time", Ops.now());
        call.table("venues").insert(venue);
        venue.addProperty("ycode", String.format("Y%05d", Integer.parseInt(Call.text(venue.get("id")))));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(venue.get("id")));
        return Reply.ok(tdata);
    }

    private static boolean sameName(Call call, String exceptId) {
        for (JsonObject venue : call.table("venues").where("brand_id", brandId(call))) {
            if (call.str("venuename").trim().equals(Call.text(venue.get("venuename")).trim())
                    && !Call.text(venue.get("id")).equals(exceptId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject editVenue(Call call) {
        JsonObject venue = brandVenue(call, call.str("ven_id"));
        if (venue == null) {
            return Reply.of(199, "场馆不存在");
        }
        if (call.str("venuename").trim().isEmpty()) {
            return Reply.of(201, "请填写场馆名称");
        }
        if (sameName(call, Call.text(venue.get("id")))) {
            return Reply.of(201, "该场馆名称已存在");
        }
        for (String field : VENUE_FIELDS) {
            if (call.has(field)) {
                venue.addProperty(field, call.str(field));
            }
        }
        return Reply.ok();
    }

    /** Deletes a branch; the main venue stays. */
    private static JsonObject delVenue(Call call) {
        JsonObject venue = brandVenue(call, call.str("ven_id"));
        if (venue == null) {
            return Reply.of(199, "场馆不存在");
        }
        if ("1".equals(Call.text(venue.get("headquarters")))) {
            return Reply.of(201, "总店不能删除");
        }
        call.table("venues").delete(Call.text(venue.get("id")));
        return Reply.ok();
    }

    /** Moves the session to the posted venue, or to the brand's main venue when none is posted. */
    private static JsonObject changeVenue(Call call) {
        JsonObject target = null;
        for (JsonObject venue : ActionsStart.venuesOf(call, call.admin())) {
            boolean wanted = call.str("ven_id").isEmpty()
                    ? "1".equals(Call.text(venue.get("headquarters")))
                    : call.str("ven_id").equals(Call.text(venue.get("id")));
            if (wanted && target == null) {
                target = venue;
            }
        }
        if (target == null) {
            return Reply.of(199, "无权进入该场馆");
        }
        call.session.venId = Call.text(target.get("id"));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("ven_id", call.session.venId);
        tdata.addProperty("venuename", Call.text(target.get("venuename")));
        return Reply.ok(tdata);
    }

    private static JsonObject brandFlag(Call call, String flag) {
        String value = call.str(flag);
        if (!"0".equals(value) && !"1".equals(value)) {
            return Reply.of(201, "参数错误");
        }
        brand(call).addProperty(flag, value);
        return Reply.ok();
    }

    // ---- regions ----

    private static Table regions(Call call) {
        Table regions = call.table("regions");
        if (regions.size() == 0) {
            for (String[] region : REGIONS) {
                JsonObject row = new JsonObject();
                row.addProperty("code", region[0]);
                row.addProperty("name", region[1]);
                row.addProperty("parent", region[2]);
                regions.insert(row);
            }
        }
        return regions;
    }

    /** The provinces (type 1), or the cities or districts under the posted code. */
    private static JsonObject regionList(Call call) {
        String parent = "1".equals(call.str("type")) ? "0" : call.str("code");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject region : regions(call).where("parent", parent)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(region.get("id")));
            row.addProperty("code", Call.text(region.get("code")));
            row.addProperty("name", Call.text(region.get("name")));
            rows.add(row);
        }
        return Reply.list(rows);
    }

    private static String regionName(Call call, String code) {
        JsonObject region = code.isEmpty() ? null : regions(call).first("code", code);
        return region == null ? "" : Call.text(region.get("name"));
    }

    // ---- card types of all venues, courses of all venues ----

    /** The brand's card types, of a venue (ven_id) and a class (cardclass "1" trial, "2" member) when posted. */
    private static JsonObject cardTypeList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : call.table("cardtypes").where("brand_id", brandId(call))) {
            List<String> venues = ActionsStart.strings(type.get("venue"));
            if (!call.str("ven_id").isEmpty() && !venues.contains(call.str("ven_id"))
                    || !call.str("cardclass").isEmpty() && !call.str("cardclass").equals(Call.text(type.get("cardclass")))) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (String venId : venues) {
                JsonObject venue = call.table("venues").get(venId);
                if (venue != null) {
                    names.add(Call.text(venue.get("venuename")));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(type.get("id")));
            row.addProperty("card_name", Call.text(type.get("cardname")));
            row.addProperty("card_type", Call.text(type.get("cardtype")));
            row.addProperty("card_class", Call.text(type.get("cardclass")));
            row.addProperty("card_amount", Call.text(type.get("amount")));
            row.addProperty("card_expiry", Call.text(type.get("card_expiry")));
            row.addProperty("is_day", Call.text(type.get("isday")));
            row.addProperty("price", Call.text(type.get("price")));
            row.addProperty("commission", Call.text(type.get("commission")));
            row.addProperty("cardimg_url", Call.text(type.get("cardimg_url")));
            row.addProperty("is_hide", Call.text(type.get("ishide")));
            row.addProperty("vname", String.join(",", names));
            row.addProperty("status", "2".equals(Call.text(type.get("status"))) ? "2" : "1");
            rows.add(row);
        }
        return Reply.list(rows);
    }

    private static JsonObject brandCardType(Call call) {
        JsonObject type = call.table("cardtypes").get(call.str("cardid"));
        return type != null && brandId(call).equals(Call.text(type.get("brand_id"))) ? type : null;
    }

    /** Stops selling a card type, or sells a stopped one again. */
    private static JsonObject stopSellingCard(Call call) {
        JsonObject type = brandCardType(call);
        if (type == null) {
            return Reply.of(199, "会员卡不存在");
        }
        type.addProperty("status", "2".equals(Call.text(type.get("status"))) ? "1" : "2");
        return Reply.ok();
    }

    /** Deletes a card type and the cards of that type already given to members. */
    private static JsonObject delCardType(Call call) {
        JsonObject type = brandCardType(call);
        if (type == null) {
            return Reply.of(80, "会员卡不存在");
        }
        String id = Call.text(type.get("id"));
        for (JsonObject card : call.table("usercards").where("type_id", id)) {
            call.table("usercards").delete(Call.text(card.get("id")));
        }
        call.table("cardtypes").delete(id);
        return Reply.ok();
    }

    /** The courses of the posted venues (comma-separated ids), or of all the brand's venues. */
    private static JsonObject coursesList(Call call) {
        List<String> venues = ids(brandVenues(call, call.str("ven_id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : call.table("courses").rows()) {
            if (venues.contains(Call.text(course.get("ven_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Call.text(course.get("id")));
                row.addProperty("name", Call.text(course.get("name")));
                row.addProperty("fee", Call.text(course.get("fee")));
                row.addProperty("type_id2", Call.text(course.get("type")));
                row.addProperty("ven_id", Call.text(course.get("ven_id")));
                rows.add(row);
            }
        }
        return Reply.list(rows);
    }

    // ---- members and sign-ins of all venues, points ----

    private static String urole(JsonObject member) {
        String urole = Call.text(member.get("urole"));
        return urole.isEmpty() ? "10" : urole;
    }

    /** The brand's members and visitors whose name or phone contains the posted username. */
    private static JsonObject memberSearch(Call call) {
        String word = call.str("username").trim();
        if (word.isEmpty()) {
            return Reply.none();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject venue : brandVenues(call, "")) {
            for (JsonObject member : call.table("members").where("ven_id", Call.text(venue.get("id")))) {
                if (Call.text(member.get("username")).contains(word) || Call.text(member.get("phone")).contains(word)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_id", Call.text(member.get("id")));
                    row.addProperty("realname", Call.text(member.get("username")));
                    row.addProperty("moblie", Call.text(member.get("phone")));
                    row.addProperty("urole", urole(member));
                    row.addProperty("ven_id", Call.text(venue.get("id")));
                    row.addProperty("venuename", Call.text(venue.get("venuename")));
                    rows.add(row);
                }
            }
        }
        return Reply.list(Ops.page(call, rows));
    }

    /** The signed-in bookings of the posted venues (or all), course and days stime..etime, newest first. */
    private static JsonObject signIns(Call call) {
        Map<String, JsonObject> venues = new LinkedHashMap<>();
        for (JsonObject venue : brandVenues(call, call.str("venues"))) {
            venues.put(Call.text(venue.get("id")), venue);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject booking : Ops.newestFirst(call.table("yuyue").where("status", "11"))) {
            JsonObject venue = venues.get(Call.text(booking.get("ven_id")));
            String date = Call.text(booking.get("sdate"));
            if (venue == null || !call.str("course_id").isEmpty() && !call.str("course_id").equals(Call.text(booking.get("course_id")))
                    || !call.str("stime").isEmpty() && date.compareTo(call.str("stime")) < 0
                    || !call.str("etime").isEmpty() && date.compareTo(call.str("etime")) > 0) {
                continue;
            }
            JsonObject member = call.table("members").get(Call.text(booking.get("user_id")));
            JsonObject card = call.table("usercards").get(Call.text(booking.get("card_id")));
            JsonObject type = card == null ? null : call.table("cardtypes").get(Call.text(card.get("type_id")));
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(booking.get("id")));
            row.addProperty("user_id", Call.text(booking.get("user_id")));
            row.addProperty("urole", member == null ? "" : urole(member));
            row.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
            row.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
            row.addProperty("course_name", Call.text(booking.get("course_name")));
            row.addProperty("venuename", Call.text(venue.get("venuename")));
            row.addProperty("cardname", type == null ? "" : Call.text(type.get("cardname")));
            row.addProperty("stime", (date + " " + Call.text(booking.get("stime"))).trim());
            rows.add(row);
        }
        rows.sort((a, b) -> Call.text(b.get("stime")).compareTo(Call.text(a.get("stime"))));
        return Reply.list(Ops.page(call, rows));
    }

    /** Takes a sign-in back (the booking is booked again); a class of an earlier day asks first (3092). */
    private static JsonObject cancelSign(Call call) {
        JsonObject booking = call.table("yuyue").get(call.str("id"));
        if (booking == null || !"11".equals(Call.text(booking.get("status")))
                || brandVenue(call, Call.text(booking.get("ven_id"))) == null) {
            return Reply.of(201, "该签到记录不存在");
        }
        if (!"2".equals(call.str("msg_type")) && Call.text(booking.get("sdate")).compareTo(Ops.today()) < 0) {
            return Reply.of(3092, "该课程已于" + Call.text(booking.get("sdate")) + "上完,确定要取消签到吗?");
        }
        booking.addProperty("status", "1");
        booking.remove("sign_time");
        return Reply.ok();
    }

    /**
     * Clears the points the members of the posted venues got before sdate (what they got on or
     * after it, by creditlogs, stays); first answers 2006 with what it would clear, and clears when
     * asked again with msg_type 2.
     */
    private static JsonObject creditClear(Call call) {
        List<JsonObject> venues = brandVenues(call, call.str("venues"));
        if (call.str("venues").isEmpty() || venues.isEmpty()) {
            return Reply.of(201, "请选择场馆");
        }
        String sdate = call.str("sdate");
        if (!sdate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return Reply.of(201, "请选择清零日期");
        }
        Map<JsonObject, Integer> cleared = new LinkedHashMap<>();
        int total = 0;
        List<String> names = new ArrayList<>();
        for (JsonObject venue : venues) {
            names.add(Call.text(venue.get("venuename")));
            for (JsonObject member : call.table("members").where("ven_id", Call.text(venue.get("id")))) {
                int credit = number(Call.text(member.get("credit")));
                int kept = 0;
                for (JsonObject log : call.table("creditlogs").where("user_id", Call.text(member.get("id")))) {
                    int num = number(Call.text(log.get("num")));
                    if (num > 0 && Call.text(log.get("addtime")).compareTo(sdate) >= 0) {
                        kept += num;
                    }
                }
                int clear = credit - Math.max(0, Math.min(credit, kept));
                if (clear > 0) {
                    cleared.put(member, clear);
                    total += clear;
                }
            }
        }
        if (!"2".equals(call.str("msg_type"))) {
            JsonObject ask = Reply.of(2006, "积分清零确认");
            ask.addProperty("tdata", "将清零" + String.join("、", names) + "的会员在" + sdate + "之前获得的积分\n"
                    + "共" + cleared.size() + "名会员," + total + "积分\n清零后不可恢复,请谨慎操作");
            return ask;
        }
        for (Map.Entry<JsonObject, Integer> entry : cleared.entrySet()) {
            JsonObject member = entry.getKey();
            int credit = number(Call.text(member.get("credit"))) - entry.getValue();
            member.addProperty("credit", String.valueOf(credit));
            JsonObject log = new JsonObject();
            log.addProperty("ven_id", Call.text(member.get("ven_id")));
            log.addProperty("user_id", Call.text(member.get("id")));
            log.addProperty("note", call.str("note"));
            log.addProperty("num", "-" + entry.getValue());
            log.addProperty("newcredit", String.valueOf(credit));
            log.addProperty("addtime", Ops.now());
            log.addProperty("admin_id", call.session.adminId);
            call.table("creditlogs").insert(log);
        }
        JsonObject record = new JsonObject();
        record.addProperty("brand_id", brandId(call));
        record.add("venues", stringArray(ids(venues)));
        record.addProperty("sdate", sdate);
        record.addProperty("note", call.str("note"));
        record.addProperty("users", cleared.size());
        record.addProperty("credit", total);
        record.addProperty("admin_id", call.session.adminId);
        record.addProperty("create_time", Ops.now());
        call.table("creditclears").insert(record);
        return Reply.ok();
    }

    private static int number(String text) {
        try {
            return (int) Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- staff and coaches ----

    /** The staff who work in the chosen venue (the owner included) and have not left. */
    private static List<JsonObject> venueStaff(Call call) {
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject admin : call.table("admins").where("brand_id", brandId(call))) {
            if ("0".equals(Call.text(admin.get("status")))) {
                continue;
            }
            for (JsonObject venue : ActionsStart.venuesOf(call, admin)) {
                if (Call.text(venue.get("id")).equals(call.venId())) {
                    staff.add(admin);
                    break;
                }
            }
        }
        return staff;
    }

    private static JsonObject staffOfVenue(Call call, String adminId) {
        for (JsonObject admin : venueStaff(call)) {
            if (Call.text(admin.get("id")).equals(adminId)) {
                return admin;
            }
        }
        return null;
    }

    /**
     * The venue's staff as the staff list reads them: the owner with rcode 10000 and urole "1", the
     * others with their rcode and urole "-1" (they can be certified); urtype (a coach list) keeps
     * the coaches.
     */
    private static JsonObject staffList(Call call) {
        String coachRole = Call.text(defaultRole(call, "coach").get("id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject admin : venueStaff(call)) {
            List<String> roleIds = ActionsStart.strings(admin.get("role_ids"));
            if (!call.str("urtype").isEmpty() && !roleIds.contains(coachRole)) {
                continue;
            }
            boolean owner = isOwner(admin);
            JsonObject row = new JsonObject();
            row.addProperty("admin_id", Call.text(admin.get("id")));
            row.addProperty("realname", Call.text(admin.get("realname")));
            row.addProperty("avatarurl", Call.text(admin.get("avatarurl")));
            row.addProperty("sex", Call.text(admin.get("sex")));
            row.addProperty("moblie", Call.text(admin.get("username")));
            row.addProperty("birthday", Call.text(admin.get("birthday")));
            row.addProperty("content", Call.text(admin.get("content")));
            row.addProperty("role_ids", String.join(",", roleIds));
            String rcode = Call.text(admin.get("rcode"));
            row.addProperty("rcode", owner ? "10000" : rcode.isEmpty() ? (roleIds.isEmpty() ? "0" : roleIds.get(0)) : rcode);
            row.addProperty("rcodename", owner ? "馆主" : roleNames(call, roleIds));
            row.addProperty("urole", owner ? "1" : "-1");
            row.addProperty("EACC", owner || "1".equals(Call.text(admin.get("EACC"))) ? 1 : 0);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    private static String roleNames(Call call, List<String> roleIds) {
        List<String> names = new ArrayList<>();
        for (String id : roleIds) {
            JsonObject role = call.table("roles").get(id);
            if (role != null) {
                names.add(Call.text(role.get("name")));
            }
        }
        return String.join(",", names);
    }

    /**
     * Adds a staff member to the chosen venue (staff == null) or edits one. The phone is the
     * account: one staff record per phone in a brand (a record of someone who left comes back).
     */
    private static JsonObject saveStaff(Call call, JsonObject staff) {
        String phone = call.str("moblie").trim();
        if (call.str("realname").trim().isEmpty()) {
            return Reply.of(201, "请输入员工姓名");
        }
        if (!phone.matches("1\\d{10}")) {
            return Reply.of(201, "请输入正确的手机号");
        }
        List<String> roleIds = new ArrayList<>();
        for (String id : ActionsStart.strings(new JsonPrimitive(call.str("role_ids")))) {
            if (role(call, id) == null) {
                return Reply.of(201, "角色不存在");
            }
            roleIds.add(id);
        }
        if (roleIds.isEmpty() && !isOwner(staff)) {
            return Reply.of(201, "请选择员工角色");
        }
        JsonObject sameAccount = null;
        for (JsonObject admin : call.table("admins").where("username", phone)) {
            if (brandId(call).equals(Call.text(admin.get("brand_id"))) && admin != staff) {
                sameAccount = admin;
            }
        }
        if (sameAccount != null && (staff != null || !"0".equals(Call.text(sameAccount.get("status"))))) {
            return Reply.of(201, "该手机号已是本品牌的员工");
        }
        if (staff == null) {
            staff = sameAccount != null ? sameAccount : new JsonObject();
            staff.addProperty("brand_id", brandId(call));
            staff.addProperty("admintype", "0");
            staff.addProperty("status", "1");
            staff.addProperty("EACC", "0");
            staff.add("ven_ids", stringArray(Collections.singletonList(call.venId())));
            staff.addProperty("create_time", Ops.now());
            if (sameAccount == null) {
                call.table("admins").insert(staff);
            }
        }
        staff.addProperty("username", phone);
        for (String field : new String[]{"realname", "sex", "birthday", "avatarurl", "content"}) {
            staff.addProperty(field, call.str(field).trim());
        }
        if (!isOwner(staff)) {
            staff.addProperty("role_ids", String.join(",", roleIds));
            staff.addProperty("role_id", roleIds.get(0));
            staff.addProperty("rcode", call.str("rcode").isEmpty() ? roleIds.get(0) : call.str("rcode"));
            staff.addProperty("rcodename", roleNames(call, roleIds));
            staff.addProperty("rolename", roleNames(call, roleIds));
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(staff.get("id")));
        return Reply.ok(tdata);
    }

    private static JsonObject delStaff(Call call) {
        JsonObject staff = staffOfVenue(call, call.str("adminid"));
        if (staff == null) {
            return Reply.of(199, "员工不存在");
        }
        if (isOwner(staff)) {
            return Reply.of(201, "馆主不能被删除");
        }
        call.table("admins").delete(Call.text(staff.get("id")));
        return Reply.ok();
    }

    /** The staff member leaves: the record stays (status "0") but can no longer log in or be listed. */
    private static JsonObject staffLeaves(Call call) {
        JsonObject staff = staffOfVenue(call, call.str("admin_id"));
        if (staff == null) {
            return Reply.of(199, "员工不存在");
        }
        if (isOwner(staff)) {
            return Reply.of(201, "馆主不能离职");
        }
        staff.addProperty("status", "0");
        staff.addProperty("leave_time", Ops.now());
        return Reply.ok();
    }

    /** Certifies the staff member of this phone (the text message confirms the account); 199 when already certified. */
    private static JsonObject certify(Call call) {
        for (JsonObject staff : venueStaff(call)) {
            if (call.str("phone").equals(Call.text(staff.get("username")))) {
                if (isOwner(staff) || "1".equals(Call.text(staff.get("EACC")))) {
                    return Reply.of(199, "该员工已认证");
                }
                staff.addProperty("EACC", "1");
                return Reply.ok();
            }
        }
        return Reply.of(201, "该手机号不是本场馆员工");
    }

    // ---- a coach's working hours ----

    private static final String[] SCHEDULE_FIELDS = {"udtime", "lunch_time", "supper_time", "otime1", "otime2", "otime3"};

    /** The coach's week (working days and hours, meals, time off); 9:00-21:00 every day until one is saved. */
    private static JsonObject schedule(Call call) {
        JsonObject coach = staffOfVenue(call, call.str("coach_id"));
        if (coach == null) {
            return Reply.of(199, "教练不存在");
        }
        JsonObject saved = null;
        for (JsonObject row : Ops.venueRows(call, "coachschedules")) {
            if (call.str("coach_id").equals(Call.text(row.get("coach_id")))) {
                saved = row;
            }
        }
        JsonObject tdata = new JsonObject();
        JsonArray weeks = new JsonArray();
        for (int i = 0; i < 7; i++) {
            weeks.add(saved == null ? 1 : number(ActionsStart.strings(saved.get("weeks")).get(i)));
        }
        tdata.add("weeks", weeks);
        for (String field : SCHEDULE_FIELDS) {
            JsonElement times = saved == null ? null : saved.get(field);
            if (saved == null && "udtime".equals(field)) {
                JsonArray week = new JsonArray();
                for (int i = 0; i < 7; i++) {
                    week.add("09:00-21:00");
                }
                times = week;
            }
            if (times != null && times.isJsonArray() && times.getAsJsonArray().size() == 7) {
                JsonArray starts = new JsonArray();
                JsonArray ends = new JsonArray();
                for (JsonElement time : times.getAsJsonArray()) {
                    String[] span = Call.text(time).split("-", -1);
                    starts.add(span.length == 2 ? span[0] : "");
                    ends.add(span.length == 2 ? span[1] : "");
                }
                tdata.add(field + "_s", starts);
                tdata.add(field + "_e", ends);
            }
        }
        return Reply.ok(tdata);
    }

    /** Saves the coach's week; on a working day the work must start before it ends. */
    private static JsonObject editSchedule(Call call) {
        JsonObject coach = staffOfVenue(call, call.str("coach_id"));
        if (coach == null) {
            return Reply.of(199, "教练不存在");
        }
        List<String> weeks = ActionsStart.strings(call.pdata.get("weeks"));
        List<String> work = ActionsStart.strings(call.pdata.get("udtime"));
        if (weeks.size() != 7 || work.size() != 7) {
            return Reply.of(201, "请设置每天的上班时间");
        }
        for (int i = 0; i < 7; i++) {
            String[] span = work.get(i).split("-", -1);
            if ("1".equals(weeks.get(i)) && (span.length != 2 || span[0].compareTo(span[1]) >= 0)) {
                return Reply.of(201, WEEK_DAYS[i] + "的上班时间须早于下班时间");
            }
        }
        JsonObject row = null;
        for (JsonObject saved : Ops.venueRows(call, "coachschedules")) {
            if (call.str("coach_id").equals(Call.text(saved.get("coach_id")))) {
                row = saved;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("ven_id", call.venId());
            row.addProperty("coach_id", call.str("coach_id"));
            call.table("coachschedules").insert(row);
        }
        row.add("weeks", call.pdata.get("weeks").deepCopy());
        for (String field : SCHEDULE_FIELDS) {
            if (call.pdata.get(field) != null && call.pdata.get(field).isJsonArray()) {
                row.add(field, call.pdata.get(field).deepCopy());
            } else {
                row.remove(field);
            }
        }
        return Reply.ok();
    }

    // ---- roles and rights ----

    /** The brand's roles, its default ones first (made when first asked for). */
    private static List<JsonObject> roles(Call call) {
        String brandId = brandId(call);
        Table roles = call.table("roles");
        for (String[] role : DEFAULT_ROLES) {
            boolean found = false;
            for (JsonObject row : roles.where("brand_id", brandId)) {
                found |= role[0].equals(Call.text(row.get("key")));
            }
            if (!found) {
                JsonObject row = new JsonObject();
                row.addProperty("brand_id", brandId);
                row.addProperty("key", role[0]);
                row.addProperty("is_new", "0");
                row.addProperty("create_time", Ops.now());
                setDefault(call, row, role);
                roles.insert(row);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : roles.where("brand_id", brandId)) {
            if ("0".equals(Call.text(row.get("is_new")))) {
                list.add(row);
            }
        }
        for (JsonObject row : roles.where("brand_id", brandId)) {
            if (!"0".equals(Call.text(row.get("is_new")))) {
                list.add(row);
            }
        }
        return list;
    }

    private static JsonObject role(Call call, String id) {
        for (JsonObject role : roles(call)) {
            if (Call.text(role.get("id")).equals(id)) {
                return role;
            }
        }
        return null;
    }

    private static JsonObject defaultRole(Call call, String key) {
        for (JsonObject role : roles(call)) {
            if (key.equals(Call.text(role.get("key")))) {
                return role;
            }
        }
        throw new IllegalStateException("no default role " + key);
    }

    /** A default role's name, remark and rights as they start. */
    private static void setDefault(Call call, JsonObject row, String[] role) {
        row.addProperty("name", role[1]);
        row.addProperty("remark", role[2]);
        List<String> keys = role[3] == null ? null : ActionsStart.strings(new JsonPrimitive(role[3]));
        List<String> rights = new ArrayList<>();
        for (JsonObject right : call.table("rights").rows()) {
            if (keys == null || keys.contains(Call.text(right.get("mca")))) {
                rights.add(Call.text(right.get("id")));
            }
        }
        row.add("rights", stringArray(withSections(call, rights)));
    }

    /** The right ids plus the id of each section whose rights are all among them. */
    private static List<String> withSections(Call call, List<String> rights) {
        List<String> all = new ArrayList<>();
        for (String[] section : SECTIONS) {
            boolean whole = true;
            List<String> ofSection = new ArrayList<>();
            for (JsonObject right : call.table("rights").where("group", section[0])) {
                whole &= rights.contains(Call.text(right.get("id")));
                if (rights.contains(Call.text(right.get("id")))) {
                    ofSection.add(Call.text(right.get("id")));
                }
            }
            if (whole && !ofSection.isEmpty()) {
                all.add("g" + section[0]);
            }
            all.addAll(ofSection);
        }
        return all;
    }

    private static JsonObject roleView(JsonObject role) {
        JsonObject view = new JsonObject();
        view.addProperty("id", Call.text(role.get("id")));
        view.addProperty("name", Call.text(role.get("name")));
        view.addProperty("remark", Call.text(role.get("remark")));
        view.addProperty("is_new", Call.text(role.get("is_new")));
        view.addProperty("right_ids", String.join(",", ActionsStart.strings(role.get("rights"))));
        return view;
    }

    /** The staff of the brand who hold the role. */
    private static List<JsonObject> holders(Call call, JsonObject role) {
        List<JsonObject> holders = new ArrayList<>();
        for (JsonObject admin : call.table("admins").where("brand_id", brandId(call))) {
            if (!"0".equals(Call.text(admin.get("status")))
                    && ActionsStart.strings(admin.get("role_ids")).contains(Call.text(role.get("id")))) {
                holders.add(admin);
            }
        }
        return holders;
    }

    /** Adds a role (no roleid) or edits one; its name must be new to the brand, and the manager's role stays as it is. */
    private static JsonObject saveRole(Call call) {
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入角色名称");
        }
        JsonObject role = null;
        if (call.has("roleid")) {
            role = role(call, call.str("roleid"));
            if (role == null) {
                return Reply.of(199, "角色不存在");
            }
            if ("manager".equals(Call.text(role.get("key")))) {
                return Reply.of(201, "该角色不能编辑");
            }
        }
        for (JsonObject other : roles(call)) {
            if (other != role && name.equals(Call.text(other.get("name")))) {
                return Reply.of(201, "角色名称已存在");
            }
        }
        List<String> known = new ArrayList<>();
        for (JsonObject right : call.table("rights").rows()) {
            known.add(Call.text(right.get("id")));
        }
        List<String> rights = new ArrayList<>();
        for (String id : ActionsStart.strings(new JsonPrimitive(call.str("right_ids")))) {
            if (known.contains(id)) {
                rights.add(id);
            }
        }
        if (role == null) {
            role = new JsonObject();
            role.addProperty("brand_id", brandId(call));
            role.addProperty("is_new", "1");
            role.addProperty("create_time", Ops.now());
            call.table("roles").insert(role);
        }
        role.addProperty("name", name);
        role.addProperty("remark", call.str("remark"));
        role.add("rights", stringArray(withSections(call, rights)));
        for (JsonObject holder : holders(call, role)) {
            holder.addProperty("rcodename", roleNames(call, ActionsStart.strings(holder.get("role_ids"))));
            holder.addProperty("rolename", Call.text(holder.get("rcodename")));
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(role.get("id")));
        return Reply.ok(tdata);
    }

    /** Deletes an added role; when staff hold it, asks first (3702) and then takes it from them. */
    private static JsonObject delRole(Call call) {
        JsonObject role = role(call, call.str("roleid"));
        if (role == null) {
            return Reply.of(199, "角色不存在");
        }
        if ("0".equals(Call.text(role.get("is_new")))) {
            return Reply.of(201, "默认角色不能删除");
        }
        List<JsonObject> holders = holders(call, role);
        if (!holders.isEmpty() && !"2".equals(call.str("msg_type"))) {
            return Reply.of(3702, "有" + holders.size() + "名员工使用该角色,删除后他们将失去该角色的权限,确定删除吗?");
        }
        String id = Call.text(role.get("id"));
        call.table("roles").delete(id);
        for (JsonObject holder : holders) {
            List<String> roleIds = ActionsStart.strings(holder.get("role_ids"));
            roleIds.remove(id);
            holder.addProperty("role_ids", String.join(",", roleIds));
            holder.addProperty("role_id", roleIds.isEmpty() ? "" : roleIds.get(0));
            holder.addProperty("rcode", roleIds.isEmpty() ? "" : roleIds.get(0));
            holder.addProperty("rcodename", roleNames(call, roleIds));
            holder.addProperty("rolename", Call.text(holder.get("rcodename")));
        }
        return Reply.ok();
    }

    /** Gives a default role back its first name and rights; when staff hold it, asks first (3705). */
    private static JsonObject restoreRole(Call call) {
        JsonObject role = role(call, call.str("roleid"));
        if (role == null) {
            return Reply.of(199, "角色不存在");
        }
        String[] initial = null;
        for (String[] candidate : DEFAULT_ROLES) {
            if (candidate[0].equals(Call.text(role.get("key")))) {
                initial = candidate;
            }
        }
        if (initial == null) {
            return Reply.of(201, "只有默认角色可以恢复");
        }
        List<JsonObject> holders = holders(call, role);
        if (!holders.isEmpty() && !"2".equals(call.str("msg_type"))) {
            return Reply.of(3705, "有" + holders.size() + "名员工使用该角色,恢复后他们的权限也将恢复为初始设置,确定恢复吗?");
        }
        setDefault(call, role, initial);
        for (JsonObject holder : holders) {
            holder.addProperty("rcodename", roleNames(call, ActionsStart.strings(holder.get("role_ids"))));
            holder.addProperty("rolename", Call.text(holder.get("rcodename")));
        }
        return Reply.ok();
    }

    /** The rights a role can have, by section: sections, their rights, and (none yet) a third level. */
    private static JsonObject rightsTree(Call call) {
        JsonArray tree = new JsonArray();
        for (String[] section : SECTIONS) {
            JsonArray rights = new JsonArray();
            for (JsonObject right : call.table("rights").where("group", section[0])) {
                JsonObject item = new JsonObject();
                item.addProperty("id", Call.text(right.get("id")));
                item.addProperty("name", Call.text(right.get("note")));
                item.add("son", new JsonArray());
                rights.add(item);
            }
            if (rights.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("id", "g" + section[0]);
                item.addProperty("name", section[1]);
                item.add("son", rights);
                tree.add(item);
            }
        }
        return tree.size() == 0 ? Reply.none() : Reply.ok(tree);
    }

    // ---- classrooms ----

    /** Adds a classroom (no id) or edits one; a venue has one classroom of a name (122). */
    private static JsonObject saveRoom(Call call) {
        String name = call.str("roomname").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入教室名称");
        }
        if (!call.str("capacity").trim().matches("[1-9]\\d*")) {
            return Reply.of(201, "请输入正确的容纳人数");
        }
        JsonObject room = null;
        if (!call.str("id").isEmpty()) {
            room = Ops.venueRow(call, "rooms", call.str("id"));
            if (room == null) {
                return Reply.of(199, "教室不存在");
            }
        }
        for (JsonObject other : Ops.venueRows(call, "rooms")) {
            if (other != room && name.equals(Call.text(other.get("roomname")).trim())) {
                return Reply.of(122, "该教室在当前场馆下已经存在");
            }
        }
        if (room == null) {
            room = new JsonObject();
            room.addProperty("ven_id", call.venId());
            room.addProperty("create_time", Ops.now());
            call.table("rooms").insert(room);
        }
        for (String field : new String[]{"roomname", "capacity", "roomswitch", "row", "column", "layout"}) {
            room.addProperty(field, call.str(field).trim());
        }
        JsonElement seats = call.pdata.get("seat_number");
        if ("1".equals(call.str("roomswitch")) && seats != null && seats.isJsonObject() && seats.getAsJsonObject().size() > 0) {
            room.add("seat_number", seats.deepCopy());
        } else {
            room.addProperty("seat_number", "");
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(room.get("id")));
        return Reply.ok(tdata);
    }

    // ---- notices ----

    /**
     * Adds a notice (no id) or edits one: flag 1 publishes it (its time becomes now), 2 keeps it
     * unpublished or takes it offline, -1 deletes it.
     */
    private static JsonObject saveNotice(Call call) {
        String flag = call.str("flag");
        JsonObject notice = null;
        if (!call.str("id").isEmpty()) {
            notice = Ops.venueRow(call, "notices", call.str("id"));
            if (notice == null) {
                return Reply.of(199, "公告不存在");
            }
        }
        if ("-1".equals(flag)) {
            if (notice == null) {
                return Reply.of(199, "公告不存在");
            }
            call.table("notices").delete(Call.text(notice.get("id")));
            return Reply.ok();
        }
        if (!"1".equals(flag) && !"2".equals(flag)) {
            return Reply.of(201, "参数错误");
        }
        if (call.str("title").trim().isEmpty() || call.str("content").trim().isEmpty()) {
            return Reply.of(201, "请填写标题和公告详情");
        }
        if (notice == null) {
            notice = new JsonObject();
            notice.addProperty("ven_id", call.venId());
            notice.addProperty("create_time", Ops.now());
            call.table("notices").insert(notice);
        }
        if ("1".equals(flag) && !"1".equals(Call.text(notice.get("status")))) {
            notice.addProperty("create_time", Ops.now());
            notice.addProperty("author", Call.text(call.admin().get("realname")));
        }
        notice.addProperty("title", call.str("title").trim());
        notice.addProperty("content", call.str("content"));
        notice.addProperty("status", flag);
        return Reply.ok();
    }

    // ---- the venue's album ----

    private static JsonObject albums(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject album : Ops.venueRows(call, "albums")) {
            JsonArray pictures = new JsonArray();
            for (JsonObject photo : call.table("photos").where("group_id", Call.text(album.get("id")))) {
                JsonObject picture = new JsonObject();
                picture.addProperty("imgurl", Call.text(photo.get("imgurl")));
                pictures.add(picture);
            }
            JsonObject row = new JsonObject();
            row.addProperty("group_id", number(Call.text(album.get("id"))));
            row.addProperty("name", Call.text(album.get("name")));
            row.add("group", pictures);
            rows.add(row);
        }
        return Reply.list(rows);
    }

    /** Deletes an album with its pictures. */
    private static JsonObject delAlbum(Call call) {
        JsonObject album = Ops.venueRow(call, "albums", call.str("group_id"));
        if (album == null) {
            return Reply.of(199, "相册不存在");
        }
        for (JsonObject photo : call.table("photos").where("group_id", Call.text(album.get("id")))) {
            call.table("photos").delete(Call.text(photo.get("id")));
        }
        call.table("albums").delete(Call.text(album.get("id")));
        return Reply.ok();
    }

    // ---- the brand's shop ----

    private static JsonObject shop(Call call) {
        return call.table("shops").first("brand_id", brandId(call));
    }

    private static String shopUrl(Call call, JsonObject shop) {
        return call.baseUrl + "article/shop" + Call.text(shop.get("id"));
    }

    /** The shop's state and the brand's venues with whether each sells in it; 199 for staff but the owner. */
    private static JsonObject shopVenues(Call call) {
        if (!isOwner(call.admin())) {
            return Reply.of(199, "只有品牌馆主可以设置商城");
        }
        JsonObject shop = shop(call);
        JsonObject tdata = new JsonObject();
        if (shop == null) {
            tdata.addProperty("stat", "-2");
            tdata.addProperty("remark", "未开通商城,点击申请开通");
            tdata.addProperty("url", "");
            tdata.addProperty("type", "");
        } else {
            tdata.addProperty("stat", Call.text(shop.get("stat")));
            tdata.addProperty("remark", "已开通商城: " + Call.text(shop.get("name")) + ",点击进入");
            tdata.addProperty("url", shopUrl(call, shop));
            tdata.addProperty("type", Call.text(shop.get("type")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject venue : brandVenues(call, "")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Call.text(venue.get("id")));
            row.addProperty("venuename", Call.text(venue.get("venuename")));
            row.addProperty("is_shop", Call.text(venue.get("is_shop")).isEmpty() ? "0" : Call.text(venue.get("is_shop")));
            row.addProperty("is_shop_window", Call.text(venue.get("is_shop_window")).isEmpty() ? "0" : Call.text(venue.get("is_shop_window")));
            list.add(row);
        }
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /** Which venues sell in the shop: venues {id: {is_shop, is_shop_window}} or {id: is_shop}; needs the shop open. */
    private static JsonObject setShopVenues(Call call) {
        JsonObject shop = shop(call);
        if (shop == null || !"1".equals(Call.text(shop.get("stat")))) {
            return Reply.of(201, "请先开通商城");
        }
        JsonElement venues = call.pdata.get("venues");
        if (venues == null || !venues.isJsonObject()) {
            return Reply.of(201, "请选择场馆");
        }
        for (Map.Entry<String, JsonElement> entry : venues.getAsJsonObject().entrySet()) {
            if (brandVenue(call, entry.getKey()) == null) {
                return Reply.of(201, "场馆不存在");
            }
        }
        for (Map.Entry<String, JsonElement> entry : venues.getAsJsonObject().entrySet()) {
            JsonObject venue = brandVenue(call, entry.getKey());
            if (entry.getValue().isJsonObject()) {
                JsonObject set = entry.getValue().getAsJsonObject();
                venue.addProperty("is_shop", Call.text(set.get("is_shop")));
                venue.addProperty("is_shop_window", Call.text(set.get("is_shop_window")));
            } else {
                venue.addProperty("is_shop", Call.text(entry.getValue()));
            }
        }
        return Reply.ok();
    }

    /** Opens the brand's shop, checked by the code sent to the phone; its page is served at shopUrl. */
    private static JsonObject registerShop(Call call) {
        String phone = call.str("phone");
        if (call.str("name").trim().isEmpty()) {
            return Reply.of(201, "请输入店铺名称");
        }
        if (phone.isEmpty() || !call.str("mcode").equals(call.store.smsCodes.get(phone))) {
            return Reply.of(97, "验证码错误");
        }
        if (call.str("password").isEmpty() || !call.str("password").equals(call.str("password1"))) {
            return Reply.of(201, "两次密码不一致");
        }
        if (shop(call) != null) {
            return Reply.of(201, "该品牌已开通商城");
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("brand_id", brandId(call));
        for (String field : new String[]{"name", "phone", "password", "addr", "license"}) {
            shop.addProperty(field, call.str(field).trim());
        }
        shop.addProperty("stat", "1");
        shop.addProperty("type", "2");
        shop.addProperty("create_time", Ops.now());
        call.table("shops").insert(shop);
        JsonObject page = new JsonObject();
        page.addProperty("key", "shop" + Call.text(shop.get("id")));
        page.addProperty("title", call.str("name").trim());
        page.addProperty("content", call.str("addr"));
        call.table("articles").insert(page);
        call.store.smsCodes.remove(phone);
        return Reply.ok();
    }

    /** A QR code picture (served under files/) of the brand's shop page. */
    private static JsonObject shopQrcode(Call call) {
        JsonObject shop = shop(call);
        if (shop == null) {
            return Reply.none();
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(shopUrl(call, shop), BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            String name = "shop" + Call.text(shop.get("id")) + "-qrcode.png";
            call.store.files.put(name, png.toByteArray());
            return Reply.ok(call.baseUrl + "files/" + name);
        } catch (WriterException | IOException e) {
            return Reply.of(201, "二维码生成失败");
        }
    }

    // ---- activation codes ----

    /** Redeems an activation code: the brand's term runs that many days longer (from today once it has ended). */
    private static JsonObject redeemCdKey(Call call) {
        JsonObject key = null;
        for (JsonObject row : call.table("cdkeys").rows()) {
            if (Call.text(row.get("sncode")).equalsIgnoreCase(call.str("sncode").trim())) {
                key = row;
            }
        }
        if (key == null) {
            return Reply.of(201, "激活码不存在");
        }
        if ("1".equals(Call.text(key.get("status")))) {
            return Reply.of(201, "该激活码已被使用");
        }
        JsonObject brand = brand(call);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar end = Calendar.getInstance();
        try {
            String etime = Call.text(brand.get("etime"));
            if (!etime.isEmpty() && etime.compareTo(Ops.today()) > 0) {
                end.setTime(format.parse(etime));
            }
        } catch (ParseException e) {
            return Reply.of(201, "品牌有效期有误");
        }
        end.add(Calendar.DAY_OF_MONTH, number(Call.text(key.get("days"))));
        brand.addProperty("etime", format.format(end.getTime()));
        key.addProperty("status", "1");
        key.addProperty("brand_id", brandId(call));
        key.addProperty("use_time", Ops.now());
        JsonObject tdata = new JsonObject();
        tdata.addProperty("etime", Call.text(brand.get("etime")));
        return Reply.ok(tdata);
    }

    // ---- helpers ----

    private static JsonArray stringArray(List<String> items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }
}
