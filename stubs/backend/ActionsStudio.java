/* Part of the stand-in for the app's server (see Backend): the actions of the part "studio" (lockers
 * and their areas, the venue, course and coach albums, visitors, member leave requests, the mine tab:
 * profile, brand, feedback, password and account, about pages; distribution cards, commissions and
 * their settlement, novice videos, the renewal order, the service agreement, headline likes, and the
 * WeChat side's banners, headline types, booking link and quick entries).
 *
 * Tables kept here: lockergroups (locker areas: groupname), lockers (group_id, name, status "1" free /
 * "2" rented, user_id and rent_time while rented), albums (name) and photos (group_id, imgurl) as the
 * venues part reads them, coachalbums (adminid, picurl), coursephotos (course_id, img_url; with the
 * courses part), feedbacks (phone, cont, admin_id), renew_orders (brand_id, type "1" WeChat / "2"
 * Alipay, money, venues, order_no, status "0" unpaid: the pay SDKs can't complete here, so no order
 * becomes paid), wxbanners (the WeChat home banners: url, wxaddr = the link code "0".."8"),
 * quickentries (the WeChat booking shortcuts: flag "1" left / "2" right, url, wxaddr "1".."5"),
 * toutiao_likes (toutiao_id, admin_id), and the server's catalogues made on first use: toutiao_types
 * (the headline types: name), articles "aboutus", "contactus" and "service_agreement". Read only:
 * novice_videos (the server's guide videos: title, coverURL, url, sort; no screen adds to them).
 * Written here, kept by other parts: leaves (a member's leave of a card, see ActionsMembers; one asked
 * for on WeChat has status "0" until it is agreed "1" or refused "2"), commissions (see
 * ActionsMarketing; cstatus "2" until settled "1" with settle_time; apply "1" once the promoter asked
 * to draw it), admins (realname, avatarurl, passwd), brands (bname, logo), toutiao (likes).
 * Read: members, usercards, cardtypes, courses, venues (is_shop, Qrcodeaddress), fenxiao.
 * Venue settings: "wxTouSet" (push "1" show / "2" hide, atype_ids: the headline types shown).
 * Server setting: "renew_price" (the yearly price of one venue). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ActionsStudio {

    /** The yearly price of one venue when the server setting "renew_price" is not set. */
    private static final String RENEW_PRICE = "980";

    private static final String STAFF = "100";
    private static final String MEMBERS = "10";

    private ActionsStudio() {
    }

    static void register(Actions t) {
        t.put("venue_getGroupLockerList", call -> Reply.list(Ops.venueRows(call, "lockergroups")));
        t.put("venue_addGroupLocker", ActionsStudio::saveArea);
        t.put("venue_delGroupLocker", ActionsStudio::deleteArea);
        t.put("venue_getLockerList", ActionsStudio::lockers);
        t.put("venue_addLocker", ActionsStudio::saveLocker);
        t.put("venue_delLocker", ActionsStudio::deleteLocker);
        t.put("venue_lockerRent", ActionsStudio::rentLocker);
        t.put("venue_lockerReturn", ActionsStudio::returnLocker);

        t.put("venue_addPhotos", ActionsStudio::saveAlbum);
        t.put("venue_getPhotoListByName", ActionsStudio::album);
        t.put("venue_addPhoto", ActionsStudio::addAlbumPhotos);
        t.put("venue_delPhoto", ActionsStudio::deleteAlbumPhotos);
        t.put("course_coursePhotoList", ActionsStudio::coursePhotos);
        t.put("course_addCoursePhotos", ActionsStudio::addCoursePhotos);
        t.put("course_delCoursePhoto", ActionsStudio::deleteCoursePhotos);
        t.put("venue_AddcoachAlbums", ActionsStudio::addCoachPhotos);
        t.put("venue_delcoachAlbum", ActionsStudio::deleteCoachPhotos);

        t.put("user_customList", ActionsStudio::visitors);
        t.put("system_getLeaveLog", ActionsStudio::leaveRequests);
        t.put("system_leaveManage", ActionsStudio::decideLeave);

        t.put("article_aboutUs", call -> articleUrl(call, "aboutus", "关于我们", "瑜伽场馆的管理助手: 会员、课程、预约与营销。"));
        t.put("article_contactUs", call -> articleUrl(call, "contactus", "联系我们", "客服电话: 400-000-0000 (工作日 9:00-18:00)"));
        t.put("article_returnMsg", ActionsStudio::feedback);
        t.put("venue_editOneUserInfo", ActionsStudio::editProfile);
        t.put("venue_brandHeaderSet", ActionsStudio::editBrand);
        t.putBeforeLogin("admin_restPasswd", ActionsStudio::resetPassword);
        t.putBeforeLogin("admin_userLogOut", ActionsStudio::cancelAccount);

        t.put("admin_checkRightFenxiaoMenu", ActionsStudio::distributionMenu);
        t.put("activity_fenxiaoSetList", ActionsStudio::onlineCards);
        t.put("activity_fenxiaoList", ActionsStudio::distributedCards);
        t.put("activity_getMyCommission", ActionsStudio::myCommission);
        t.put("activity_applyCash", ActionsStudio::applyCash);
        t.put("activity_fenxiaoCommission", call -> {
            JsonObject tdata = new JsonObject();
            tdata.addProperty("total", money(sum(open(Ops.venueRows(call, "commissions")))));
            return Reply.ok(tdata);
        });
        t.put("activity_getEmployeeCommission", call -> promoters(call, STAFF));
        t.put("activity_getMemberCommission", call -> promoters(call, MEMBERS));
        t.put("activity_cashDetail", ActionsStudio::promoterDetail);
        t.put("activity_destoonFinanceCash", call -> settle(call, Call.text(call.pdata.get("id"))));
        t.put("activity_destoonFinanceCashs", call -> settle(call, strings(call.pdata.get("id")).toArray(new String[0])));

        t.put("video_getNewBieZoneList", ActionsStudio::noviceVideos);
        t.put("venue_xuFeiPrice", call -> Reply.ok(money(renewPrice(call))));
        t.put("venue_createRenewOrder", ActionsStudio::renewOrder);
        t.put("brand_getJiaLanUserServiceAgreement", call -> Reply.ok(Call.text(article(call, "service_agreement", "用户服务须知",
                "<p>1. 本服务按场馆数量按年计费,到期前请及时续费。</p><p>2. 场馆数据归场馆所有,我们仅在提供服务所需范围内使用。</p>").get("content"))));
        t.put("article_getTouTiaoLikeNum", call -> {
            JsonObject article = call.table("toutiao").get(call.str("id"));
            return article == null ? Reply.none() : Reply.ok(likes(call, article));
        });
        t.put("article_touTiaoLikeNum", ActionsStudio::like);

        t.put("article_getWeiXinTuList", call -> Reply.list(Ops.venueRows(call, "wxbanners")));
        t.put("article_setWeiXinTu", ActionsStudio::saveBanner);
        t.put("article_delWeiXinTu", Ops.delete("wxbanners"));
        t.put("article_getVenueTuSetInfo", call -> {
            JsonObject venue = call.table("venues").get(call.venId());
            JsonObject tdata = new JsonObject();
            String shop = Call.text(venue.get("is_shop"));
            tdata.addProperty("is_shop", shop.isEmpty() ? "0" : shop);
            return Reply.ok(tdata);
        });
        t.put("article_getWeiXinTou", ActionsStudio::headlineTypes);
        t.put("article_setWeiXinTou", call -> {
            JsonObject value = new JsonObject();
            value.addProperty("push", "1".equals(call.str("push")) ? "1" : "2");
            value.add("atype_ids", stringArray(strings(call.pdata.get("atype_ids"))));
            call.store.setSetting(call.venId(), "wxTouSet", value);
            return Reply.ok();
        });
        t.put("article_yueKeSet", call -> {
            JsonObject venue = call.table("venues").get(call.venId());
            JsonObject tdata = new JsonObject();
            tdata.addProperty("qrcode", call.baseUrl + "wx/yueke?ven_id=" + call.venId());
            tdata.addProperty("xcxqrcode", Call.text(venue.get("Qrcodeaddress")));
            return Reply.ok(tdata);
        });
        t.put("system_getWeiXinCourseTuList", call -> Reply.list(Ops.venueRows(call, "quickentries")));
        t.put("system_setWeiXinCourseTu", ActionsStudio::saveQuickEntries);
        t.put("system_delWeiXinCourseTu", Ops.delete("quickentries"));
    }

    // ---- lockers ----

    /** Adds an area, or renames the one whose id is posted; two areas of a venue may not share a name. */
    private static JsonObject saveArea(Call call) {
        String name = call.str("groupname").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入区域名称");
        }
        JsonObject area = call.str("id").isEmpty() ? null : Ops.venueRow(call, "lockergroups", call.str("id"));
        if (!call.str("id").isEmpty() && area == null) {
            return Reply.of(201, "区域不存在");
        }
        for (JsonObject other : Ops.venueRows(call, "lockergroups")) {
            if (other != area && name.equals(Call.text(other.get("groupname")))) {
                return Reply.of(201, "区域名称已存在");
            }
        }
        if (area == null) {
            area = new JsonObject();
            area.addProperty("ven_id", call.venId());
            area.addProperty("create_time", Ops.now());
            call.table("lockergroups").insert(area);
        }
        area.addProperty("groupname", name);
        return Reply.ok();
    }

    /** Deletes an area with its lockers; not while one of them is rented. */
    private static JsonObject deleteArea(Call call) {
        JsonObject area = Ops.venueRow(call, "lockergroups", call.str("id"));
        if (area == null) {
            return Reply.of(201, "区域不存在");
        }
        List<JsonObject> lockers = call.table("lockers").where("group_id", call.str("id"));
        for (JsonObject locker : lockers) {
            if (rented(locker)) {
                return Reply.of(201, "该区域有在租的更衣柜,请先归还");
            }
        }
        for (JsonObject locker : lockers) {
            call.table("lockers").delete(Call.text(locker.get("id")));
        }
        call.table("lockergroups").delete(call.str("id"));
        return Reply.ok();
    }

    /** An area's lockers by number, a rented one with its member's name and phone. */
    private static JsonObject lockers(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject locker : call.table("lockers").where("group_id", call.str("group_id"))) {
            if (!Call.text(locker.get("ven_id")).equals(call.venId())) {
                continue;
            }
            JsonObject view = locker.deepCopy();
            JsonObject member = rented(locker) ? call.table("members").get(Call.text(locker.get("user_id"))) : null;
            view.addProperty("realname", member == null ? "" : Call.text(member.get("username")));
            view.addProperty("phone", member == null ? "" : Call.text(member.get("phone")));
            rows.add(view);
        }
        rows.sort((a, b) -> compareNumbers(Call.text(a.get("name")), Call.text(b.get("name"))));
        return Reply.list(rows);
    }

    /** Adds a locker to an area, or edits the one whose id is posted; numbers are unique in an area. */
    private static JsonObject saveLocker(Call call) {
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入更衣柜号");
        }
        if (Ops.venueRow(call, "lockergroups", call.str("group_id")) == null) {
            return Reply.of(201, "请选择更衣柜区域");
        }
        JsonObject locker = call.str("id").isEmpty() ? null : Ops.venueRow(call, "lockers", call.str("id"));
        if (!call.str("id").isEmpty() && locker == null) {
            return Reply.of(201, "更衣柜不存在");
        }
        for (JsonObject other : call.table("lockers").where("group_id", call.str("group_id"))) {
            if (other != locker && name.equals(Call.text(other.get("name")))) {
                return Reply.of(201, "该区域已有" + name + "号更衣柜");
            }
        }
        if (locker == null) {
            locker = new JsonObject();
            locker.addProperty("ven_id", call.venId());
            locker.addProperty("status", "1");
            locker.addProperty("create_time", Ops.now());
            call.table("lockers").insert(locker);
        }
        locker.addProperty("name", name);
        locker.addProperty("group_id", call.str("group_id"));
        return Reply.ok();
    }

    private static JsonObject deleteLocker(Call call) {
        JsonObject locker = Ops.venueRow(call, "lockers", call.str("id"));
        if (locker == null) {
            return Reply.of(201, "更衣柜不存在");
        }
        if (rented(locker)) {
            return Reply.of(201, "该更衣柜正在使用,请先归还");
        }
        call.table("lockers").delete(call.str("id"));
        return Reply.ok();
    }

    /**
     * Rents a free locker to a member. A member who holds another locker is asked first (3607),
     * unless msg_type "2".
     */
    private static JsonObject rentLocker(Call call) {
        JsonObject locker = Ops.venueRow(call, "lockers", call.str("locker_id"));
        if (locker == null || !Call.text(locker.get("group_id")).equals(call.str("group_id"))) {
            return Reply.of(201, "更衣柜不存在");
        }
        if (rented(locker)) {
            return Reply.of(201, "该更衣柜已被租用");
        }
        JsonObject member = Ops.venueRow(call, "members", call.str("user_id"));
        if (member == null) {
            return Reply.of(201, "请选择会员");
        }
        for (JsonObject other : Ops.venueRows(call, "lockers")) {
            if (rented(other) && call.str("user_id").equals(Call.text(other.get("user_id"))) && !"2".equals(call.str("msg_type"))) {
                JsonObject area = call.table("lockergroups").get(Call.text(other.get("group_id")));
                return Reply.of(3607, Call.text(member.get("username")) + "已租用" + (area == null ? "" : Call.text(area.get("groupname")) + " ")
                        + Call.text(other.get("name")) + "号更衣柜,是否继续租用?");
            }
        }
        locker.addProperty("status", "2");
        locker.addProperty("user_id", call.str("user_id"));
        locker.addProperty("rent_time", Ops.now());
        return Reply.ok();
    }

    /** Frees a locker that the posted member rents. */
    private static JsonObject returnLocker(Call call) {
        JsonObject locker = Ops.venueRow(call, "lockers", call.str("locker_id"));
        if (locker == null || !rented(locker)) {
            return Reply.of(201, "该更衣柜未被租用");
        }
        if (!call.str("user_id").equals(Call.text(locker.get("user_id")))) {
            return Reply.of(201, "该更衣柜不是此会员租用");
        }
        locker.addProperty("status", "1");
        locker.remove("user_id");
        locker.remove("rent_time");
        return Reply.ok();
    }

    private static boolean rented(JsonObject locker) {
        return !"1".equals(Call.text(locker.get("status")));
    }

    // ---- albums ----

    /** Creates an album, or renames the one posted as group_id. */
    private static JsonObject saveAlbum(Call call) {
        String name = call.str("name").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入相册名称");
        }
        JsonObject album = call.str("group_id").isEmpty() ? null : Ops.venueRow(call, "albums", call.str("group_id"));
        if (!call.str("group_id").isEmpty() && album == null) {
            return Reply.of(201, "相册不存在");
        }
        if (album == null) {
            album = new JsonObject();
            album.addProperty("ven_id", call.venId());
            album.addProperty("create_time", Ops.now());
            call.table("albums").insert(album);
        }
        album.addProperty("name", name);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("group_id", Call.text(album.get("id")));
        return Reply.ok(tdata);
    }

    /** An album's name and photos. */
    private static JsonObject album(Call call) {
        JsonObject album = Ops.venueRow(call, "albums", call.str("group_id"));
        if (album == null) {
            return Reply.none();
        }
        JsonArray photos = new JsonArray();
        for (JsonObject photo : call.table("photos").where("group_id", call.str("group_id"))) {
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(photo.get("id")));
            view.addProperty("imgurl", Call.text(photo.get("imgurl")));
            photos.add(view);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("name", Call.text(album.get("name")));
        tdata.add("group", photos);
        return Reply.ok(tdata);
    }

    private static JsonObject addAlbumPhotos(Call call) {
        if (Ops.venueRow(call, "albums", call.str("group_id")) == null) {
            return Reply.of(201, "相册不存在");
        }
        List<String> urls = strings(call.pdata.get("imgurl"));
        if (urls.isEmpty()) {
            return Reply.of(201, "请选择图片");
        }
        for (String url : urls) {
            JsonObject photo = new JsonObject();
            photo.addProperty("ven_id", call.venId());
            photo.addProperty("group_id", call.str("group_id"));
            photo.addProperty("imgurl", url);
            photo.addProperty("create_time", Ops.now());
            call.table("photos").insert(photo);
        }
        return Reply.ok();
    }

    /** Deletes the album's photos whose ids are posted ("5,9"). */
    private static JsonObject deleteAlbumPhotos(Call call) {
        int deleted = 0;
        for (String id : strings(call.pdata.get("id"))) {
            JsonObject photo = call.table("photos").get(id);
            if (photo != null && Call.text(photo.get("group_id")).equals(call.str("group_id"))
                    && Ops.venueRow(call, "albums", call.str("group_id")) != null) {
                call.table("photos").delete(id);
                deleted++;
            }
        }
        return deleted == 0 ? Reply.of(199, "图片不存在") : Reply.ok();
    }

    private static List<JsonObject> coursePhotoRows(Call call, String courseId) {
        List<JsonObject> rows = call.table("coursephotos").where("course_id", courseId);
        rows.removeIf(photo -> !Call.text(photo.get("ven_id")).equals(call.venId()));
        return rows;
    }

    private static JsonObject coursePhotos(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject photo : coursePhotoRows(call, call.str("course_id"))) {
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(photo.get("id")));
            view.addProperty("img_url", Call.text(photo.get("img_url")));
            rows.add(view);
        }
        return Reply.list(rows);
    }

    /** Adds photos to a course, which may have 6 at most. */
    private static JsonObject addCoursePhotos(Call call) {
        String courseId = call.str("course_id");
        if (Ops.venueRow(call, "courses", courseId) == null) {
            return Reply.of(201, "课程不存在");
        }
        List<String> urls = strings(call.pdata.get("img_url"));
        if (urls.isEmpty()) {
            return Reply.of(201, "请添加图片");
        }
        if (coursePhotoRows(call, courseId).size() + urls.size() > 6) {
            return Reply.of(201, "课程图片上限6张");
        }
        for (String url : urls) {
            JsonObject photo = new JsonObject();
            photo.addProperty("ven_id", call.venId());
            photo.addProperty("course_id", courseId);
            photo.addProperty("img_url", url);
            call.table("coursephotos").insert(photo);
        }
        return Reply.ok();
    }

    private static JsonObject deleteCoursePhotos(Call call) {
        int deleted = 0;
        for (String id : strings(call.pdata.get("id"))) {
            JsonObject photo = call.table("coursephotos").get(id);
            if (photo != null && Call.text(photo.get("course_id")).equals(call.str("course_id"))
                    && Call.text(photo.get("ven_id")).equals(call.venId())) {
                call.table("coursephotos").delete(id);
                deleted++;
            }
        }
        return deleted == 0 ? Reply.of(199, "图片不存在") : Reply.ok();
    }

    private static JsonObject addCoachPhotos(Call call) {
        if (call.table("admins").get(call.str("adminid")) == null) {
            return Reply.of(201, "教练不存在");
        }
        List<String> urls = strings(call.pdata.get("picurl"));
        if (urls.isEmpty()) {
            return Reply.of(201, "请选择图片");
        }
        for (String url : urls) {
            JsonObject picture = new JsonObject();
            picture.addProperty("ven_id", call.venId());
            picture.addProperty("adminid", call.str("adminid"));
            picture.addProperty("picurl", url);
            call.table("coachalbums").insert(picture);
        }
        return Reply.ok();
    }

    private static JsonObject deleteCoachPhotos(Call call) {
        int deleted = 0;
        for (String id : strings(call.pdata.get("id"))) {
            JsonObject picture = call.table("coachalbums").get(id);
            if (picture != null && Call.text(picture.get("adminid")).equals(call.str("adminid"))) {
                call.table("coachalbums").delete(id);
                deleted++;
            }
        }
        return deleted == 0 ? Reply.of(199, "图片不存在") : Reply.ok();
    }

    // ---- visitors and leave requests ----

    /** The venue's visitors (urole "1" or "0") by name, as the member lists show them. */
    private static JsonObject visitors(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject member : Ops.venueRows(call, "members")) {
            String urole = Call.text(member.get("urole"));
            if (!"1".equals(urole) && !"0".equals(urole)) {
                continue;
            }
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(member.get("id")));
            view.addProperty("user_id", Call.text(member.get("id")));
            view.addProperty("realname", Call.text(member.get("username")));
            view.addProperty("nickname", "");
            view.addProperty("moblie", Call.text(member.get("phone")));
            view.addProperty("sex", Call.text(member.get("sex")));
            view.addProperty("headimg", Call.text(member.get("headimg")));
            view.addProperty("birthday", Call.text(member.get("birthday")));
            view.addProperty("credit", Call.text(member.get("credit")).isEmpty() ? "0" : Call.text(member.get("credit")));
            view.addProperty("urole", urole);
            views.add(view);
        }
        views.sort((a, b) -> Call.text(a.get("realname")).compareTo(Call.text(b.get("realname"))));
        return Reply.list(Ops.page(call, views));
    }

    /** Leave requests waiting for approval (status 0), or the decided ones (status 1), newest first. */
    private static JsonObject leaveRequests(Call call) {
        boolean pending = "0".equals(call.str("status"));
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject leave : Ops.newestFirst(Ops.venueRows(call, "leaves"))) {
            if (pending != "0".equals(Call.text(leave.get("status")))) {
                continue;
            }
            JsonObject member = call.table("members").get(Call.text(leave.get("user_id")));
            JsonObject card = call.table("usercards").get(Call.text(leave.get("cardid")));
            JsonObject type = card == null ? null : call.table("cardtypes").get(Call.text(card.get("type_id")));
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(leave.get("id")));
            view.addProperty("user_id", Call.text(leave.get("user_id")));
            view.addProperty("urole", member == null ? "" : Call.text(member.get("urole")).isEmpty() ? MEMBERS : Call.text(member.get("urole")));
            view.addProperty("headimg", member == null ? "" : Call.text(member.get("headimg")));
            view.addProperty("nickname", member == null ? "" : Call.text(member.get("username")));
            view.addProperty("sdate", Call.text(leave.get("stime")));
            view.addProperty("edate", Call.text(leave.get("etime")));
            view.addProperty("card_name", type == null ? "" : Call.text(type.get("cardname")));
            view.addProperty("card_number", card == null ? "" : Call.text(card.get("cardnumber")));
            view.addProperty("remark", Call.text(leave.get("note")));
            view.addProperty("status", Call.text(leave.get("status")));
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /**
     * Agrees to ("1") or refuses ("2") a leave request waiting for approval. An agreed leave of
     * type "1" moves the card's validity on by its days.
     */
    private static JsonObject decideLeave(Call call) {
        JsonObject leave = Ops.venueRow(call, "leaves", call.str("id"));
        if (leave == null) {
            return Reply.of(201, "请假记录不存在");
        }
        if (!"0".equals(Call.text(leave.get("status")))) {
            return Reply.of(201, "该请假已处理");
        }
        String status = call.str("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            return Reply.of(201, "请选择同意或拒绝");
        }
        leave.addProperty("status", status);
        leave.addProperty("admin_id", call.session.adminId);
        leave.addProperty("handle_time", Ops.now());
        JsonObject card = call.table("usercards").get(Call.text(leave.get("cardid")));
        if ("1".equals(status) && "1".equals(Call.text(leave.get("type"))) && card != null
                && !Call.text(card.get("valid_till")).isEmpty()) {
            int days = number(Call.text(leave.get("days")));
            card.addProperty("valid_till", addDays(Call.text(card.get("valid_till")), days));
        }
        return Reply.ok();
    }

    // ---- mine ----

    /** A server page (made on first use) and the address it is served at. */
    private static JsonObject articleUrl(Call call, String key, String title, String content) {
        article(call, key, title, content);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("url", call.baseUrl + "article/" + key);
        return Reply.ok(tdata);
    }

    private static JsonObject article(Call call, String key, String title, String content) {
        JsonObject article = call.table("articles").first("key", key);
        if (article == null) {
            article = new JsonObject();
            article.addProperty("key", key);
            article.addProperty("title", title);
            article.addProperty("content", content);
            call.table("articles").insert(article);
        }
        return article;
    }

    private static JsonObject feedback(Call call) {
        if (call.str("phone").trim().isEmpty() || call.str("cont").trim().isEmpty()) {
            return Reply.of(201, "请填写手机号和反馈意见");
        }
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", call.venId());
        row.addProperty("admin_id", call.session.adminId);
        row.addProperty("phone", call.str("phone").trim());
        row.addProperty("cont", call.str("cont"));
        row.addProperty("create_time", Ops.now());
        call.table("feedbacks").insert(row);
        return Reply.ok();
    }

    /** The logged-in staff member's own name (posted as username) and picture. */
    private static JsonObject editProfile(Call call) {
        String name = call.str("username").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入姓名");
        }
        JsonObject admin = call.admin();
        admin.addProperty("realname", name);
        admin.addProperty("avatarurl", call.str("avatarurl"));
        return Reply.ok();
    }

    /** The brand's name and logo; only its owner may change them. */
    private static JsonObject editBrand(Call call) {
        JsonObject admin = call.admin();
        if (!"1".equals(Call.text(admin.get("admintype")))) {
            return Reply.of(201, "只有馆主可以修改品牌信息");
        }
        String name = call.str("bname").trim();
        if (name.isEmpty()) {
            return Reply.of(201, "请输入品牌名");
        }
        JsonObject brand = call.table("brands").get(Call.text(admin.get("brand_id")));
        brand.addProperty("bname", name);
        brand.addProperty("logo", call.str("logo"));
        return Reply.ok();
    }

    /** Sets a new password for the account of the phone, with the code sent to it (97 when wrong). */
    private static JsonObject resetPassword(Call call) {
        String phone = call.str("phone");
        List<JsonObject> accounts = call.table("admins").where("username", phone);
        if (phone.isEmpty() || accounts.isEmpty()) {
            return Reply.of(12, "账号未注册");
        }
        if (!call.str("mcode").equals(call.store.smsCodes.get(phone))) {
            return Reply.of(97, "验证码错误");
        }
        String password = call.str("newpasswd");
        if (password.length() < 6) {
            return Reply.of(201, "请输入正确的密码,6-21位");
        }
        if (password.equals(Call.text(accounts.get(0).get("passwd")))) {
            return Reply.of(13, "密码不能与之前一致");
        }
        for (JsonObject account : accounts) {
            account.addProperty("passwd", password);
        }
        call.store.smsCodes.remove(phone);
        return Reply.ok();
    }

    /** Deletes the logged-in account (every staff record of its phone) and ends the session. */
    private static JsonObject cancelAccount(Call call) {
        String username = call.session.username;
        if (username == null || username.isEmpty()) {
            return Reply.of(12, "账号未登录");
        }
        for (JsonObject account : call.table("admins").where("username", username)) {
            call.table("admins").delete(Call.text(account.get("id")));
        }
        call.session.username = null;
        call.session.adminId = null;
        call.session.venId = null;
        return Reply.ok();
    }

    // ---- distribution cards and commissions ----

    private static JsonObject distributionMenu(Call call) {
        JsonObject tdata = new JsonObject();
        for (String key : new String[]{"YONGJINJIESUAN", "TUIGUANGMINGXI"}) {
            JsonObject right = new JsonObject();
            right.addProperty("mca", key);
            tdata.addProperty(key, ActionsStart.hasRight(call, right) ? "1" : "0");
        }
        return Reply.ok(tdata);
    }

    /** The brand's card types on sale in the venue, as the card lists read them. */
    private static List<JsonObject> venueCardTypes(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject type : call.table("cardtypes").where("brand_id", Call.text(call.admin().get("brand_id")))) {
            List<String> venues = strings(type.get("venue"));
            boolean sold = venues.isEmpty() ? Call.text(type.get("ven_id")).isEmpty() || call.venId().equals(Call.text(type.get("ven_id")))
                    : venues.contains(call.venId());
            if (!sold || "2".equals(Call.text(type.get("status")))) {
                continue;
            }
            JsonObject view = new JsonObject();
            view.addProperty("id", Call.text(type.get("id")));
            view.addProperty("venue_id", call.venId());
            view.addProperty("card_name", Call.text(type.get("cardname")));
            view.addProperty("card_class", Call.text(type.get("cardclass")));
            view.addProperty("card_type", Call.text(type.get("cardtype")));
            view.addProperty("is_day", Call.text(type.get("isday")));
            view.addProperty("card_expiry", Call.text(type.get("card_expiry")));
            view.addProperty("price", Call.text(type.get("price")));
            view.addProperty("card_amount", Call.text(type.get("amount")));
            view.addProperty("remark", Call.text(type.get("remark")));
            view.addProperty("status", Call.text(type.get("status")));
            view.addProperty("cardimg_url", Call.text(type.get("cardimg_url")));
            view.addProperty("isuni", venues.size() > 1 ? "1" : "0");
            views.add(view);
        }
        return views;
    }

    private static JsonObject rule(Call call, String cardId) {
        for (JsonObject rule : Ops.venueRows(call, "fenxiao")) {
            if (Call.text(rule.get("card_id")).equals(cardId)) {
                return rule;
            }
        }
        return null;
    }

    /** Every card type of the venue with whether its distribution rule sells it on WeChat. */
    private static JsonObject onlineCards(Call call) {
        List<JsonObject> views = venueCardTypes(call);
        for (JsonObject view : views) {
            JsonObject rule = rule(call, Call.text(view.get("id")));
            view.addProperty("isweixin", rule == null ? "2" : "1".equals(Call.text(rule.get("isweixin"))) ? "1" : "2");
            view.addProperty("commission", rule == null ? "" : Call.text(rule.get("newempaward")));
        }
        return Reply.list(Ops.page(call, views));
    }

    /** The card types whose distribution rule sells them on WeChat, with the rule (aid). */
    private static JsonObject distributedCards(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject view : venueCardTypes(call)) {
            JsonObject rule = rule(call, Call.text(view.get("id")));
            if (rule == null || !"1".equals(Call.text(rule.get("isweixin")))) {
                continue;
            }
            view.addProperty("aid", Call.text(rule.get("id")));
            view.addProperty("pictop", Call.text(rule.get("pictop")));
            view.addProperty("empaward", Call.text(rule.get("newempaward")));
            view.addProperty("commission", Call.text(rule.get("newempaward")));
            view.addProperty("mprice", Call.text(rule.get("mprice")));
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /** The commissions whose day (of stime) lies in the posted stime..etime, newest first. */
    private static List<JsonObject> inRange(Call call, List<JsonObject> rows) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : Ops.newestFirst(rows)) {
            String day = Call.text(row.get("stime"));
            day = day.length() > 10 ? day.substring(0, 10) : day;
            if (!call.str("stime").isEmpty() && day.compareTo(call.str("stime")) < 0
                    || !call.str("etime").isEmpty() && day.compareTo(call.str("etime")) > 0) {
                continue;
            }
            kept.add(row);
        }
        return kept;
    }

    private static List<JsonObject> open(List<JsonObject> rows) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!"1".equals(Call.text(row.get("cstatus")))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** "100" for a staff member's commissions, "10" for a member's or visitor's. */
    private static String group(JsonObject commission) {
        return STAFF.equals(Call.text(commission.get("promoter_role"))) ? STAFF : MEMBERS;
    }

    /** Who earned the commission, as the settlement screens name them: group and id, e.g. "100_3". */
    private static String promoterKey(JsonObject commission) {
        return group(commission) + "_" + Call.text(commission.get("promoter_id"));
    }

    /** A commission as the detail lists show it: money is the commission earned. */
    private static JsonObject commissionView(JsonObject row) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "buyname", "card_name", "ftype", "headimg", "sex", "stime", "urole", "user_id",
                "txcash", "cstatus"}) {
            view.addProperty(field, Call.text(row.get(field)));
        }
        view.addProperty("money", money(amount(Call.text(row.get("txcash")))));
        return view;
    }

    private static JsonObject totals(List<JsonObject> rows, JsonArray list) {
        JsonObject tdata = new JsonObject();
        tdata.addProperty("total", money(sum(rows)));
        tdata.addProperty("dtotal", money(sum(open(rows))));
        tdata.add("list", list);
        return tdata;
    }

    /** The logged-in staff member's own commissions in the range, with what waits to be drawn. */
    private static JsonObject myCommission(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Ops.venueRows(call, "commissions")) {
            if (STAFF.equals(group(row)) && call.session.adminId.equals(Call.text(row.get("promoter_id")))) {
                rows.add(row);
            }
        }
        rows = inRange(call, rows);
        if (rows.isEmpty()) {
            return Reply.none();
        }
        JsonArray list = new JsonArray();
        List<JsonObject> applied = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(commissionView(row));
            if ("1".equals(Call.text(row.get("apply"))) && !"1".equals(Call.text(row.get("cstatus")))) {
                applied.add(row);
            }
        }
        JsonObject tdata = totals(rows, list);
        tdata.addProperty("tixianzhong", money(sum(applied)));
        return Reply.ok(tdata);
    }

    /** The logged-in staff member asks to draw every commission not yet settled nor asked for. */
    private static JsonObject applyCash(Call call) {
        int applied = 0;
        for (JsonObject row : open(Ops.venueRows(call, "commissions"))) {
            if (STAFF.equals(group(row)) && call.session.adminId.equals(Call.text(row.get("promoter_id")))
                    && !"1".equals(Call.text(row.get("apply")))) {
                row.addProperty("apply", "1");
                row.addProperty("apply_time", Ops.now());
                applied++;
            }
        }
        return applied == 0 ? Reply.of(201, "暂无可提现的收益") : Reply.ok();
    }

    /**
     * The promoters of the group (staff "100", members and visitors "10") whose name holds the
     * posted username, with what each earned in the range that is not settled yet (money).
     */
    private static JsonObject promoters(Call call, String wanted) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : inRange(call, Ops.venueRows(call, "commissions"))) {
            if (wanted.equals(group(row)) && Call.text(row.get("promoter_name")).contains(call.str("username"))) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return Reply.none();
        }
        Map<String, JsonObject> promoters = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            String key = promoterKey(row);
            JsonObject promoter = promoters.get(key);
            if (promoter == null) {
                promoter = new JsonObject();
                promoter.addProperty("id", key);
                promoter.addProperty("code", Call.text(row.get("promoter_code")));
                promoter.addProperty("realname", Call.text(row.get("promoter_name")));
                promoter.addProperty("headimg", Call.text(row.get("promoter_headimg")));
                promoter.addProperty("avatarurl", Call.text(row.get("promoter_headimg")));
                promoter.addProperty("money", "0.00");
                promoters.put(key, promoter);
            }
            if (!"1".equals(Call.text(row.get("cstatus")))) {
                promoter.addProperty("money", money(amount(Call.text(promoter.get("money"))).add(amount(Call.text(row.get("txcash"))))));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject promoter : promoters.values()) {
            list.add(promoter);
        }
        return Reply.ok(totals(rows, list));
    }

    private static List<JsonObject> commissionsOf(Call call, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Ops.venueRows(call, "commissions")) {
            if (promoterKey(row).equals(key)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One promoter's commissions (posted id as the settlement lists give it), newest first. */
    private static JsonObject promoterDetail(Call call) {
        List<JsonObject> rows = Ops.newestFirst(commissionsOf(call, call.str("id")));
        if (rows.isEmpty()) {
            return Reply.none();
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(commissionView(row));
        }
        return Reply.ok(totals(rows, list));
    }

    /** Settles every commission of these promoters that is not settled yet (199 when none is). */
    private static JsonObject settle(Call call, String... keys) {
        int settled = 0;
        for (String key : keys) {
            for (JsonObject row : open(commissionsOf(call, key))) {
                row.addProperty("cstatus", "1");
                row.addProperty("settle_time", Ops.now());
                row.addProperty("settle_admin", call.session.adminId);
                settled++;
            }
        }
        return settled == 0 ? Reply.of(199, "暂无待结算的收益") : Reply.ok();
    }

    // ---- novice videos, renewal, headlines ----

    private static JsonObject noviceVideos(Call call) {
        List<JsonObject> rows = call.table("novice_videos").rows();
        rows.sort((a, b) -> number(Call.text(b.get("sort"))) - number(Call.text(a.get("sort"))));
        return Reply.list(Ops.page(call, rows));
    }

    /** A year of every venue of the brand. */
    private static BigDecimal renewPrice(Call call) {
        JsonElement setting = call.store.setting(Store.GLOBAL, "renew_price");
        BigDecimal perVenue = amount(setting == null ? RENEW_PRICE : Call.text(setting));
        int venues = call.table("venues").where("brand_id", Call.text(call.admin().get("brand_id"))).size();
        return perVenue.multiply(BigDecimal.valueOf(Math.max(venues, 1)));
    }

    /**
     * Creates an unpaid renewal order and hands back what the pay SDK of the chosen way ("1"
     * WeChat, "2" Alipay) is started with. Only the payment platforms' notice would mark it paid.
     */
    private static JsonObject renewOrder(Call call) {
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.of(201, "请选择支付方式");
        }
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                + String.format("%04d", call.table("renew_orders").size() + 1);
        String money = money(renewPrice(call));
        JsonObject order = new JsonObject();
        order.addProperty("brand_id", Call.text(call.admin().get("brand_id")));
        order.addProperty("ven_id", call.venId());
        order.addProperty("admin_id", call.session.adminId);
        order.addProperty("type", type);
        order.addProperty("money", money);
        order.addProperty("order_no", orderNo);
        order.addProperty("status", "0");
        order.addProperty("create_time", Ops.now());
        call.table("renew_orders").insert(order);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if ("1".equals(type)) {
            JsonObject tdata = new JsonObject();
            // This stub hands the app an empty appid and partnerid, a prepayid made from the order
            // number and a sign cut from the nonce. WeChat Pay's app payment, by contrast, starts
            // from the merchant's app and merchant ids, a prepay id issued by WeChat's order call
            // and a signature the merchant computes over these fields.
            tdata.addProperty("appid", "");
            tdata.addProperty("partnerid", "");
            tdata.addProperty("prepayid", "renew" + orderNo);
            tdata.addProperty("noncestr", nonce);
            tdata.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            tdata.addProperty("packagestr", "Sign=WXPay");
            tdata.addProperty("sign", nonce.substring(0, 16).toUpperCase());
            return Reply.ok(tdata);
        }
        // This stub returns a plain query text with no app id and no signature. Alipay's app
        // payment, by contrast, takes an order string that carries the app id, the order as
        // biz_content and a signature with its sign_type.
        return Reply.ok("out_trade_no=" + orderNo + "&total_amount=" + money + "&subject=renewal&nonce=" + nonce);
    }

    private static String likes(Call call, JsonObject article) {
        return String.valueOf(call.table("toutiao_likes").where("toutiao_id", Call.text(article.get("id"))).size());
    }

    /** Likes a headline once per staff member; tdata is the new number of likes. */
    private static JsonObject like(Call call) {
        JsonObject article = call.table("toutiao").get(call.str("id"));
        if (article == null) {
            return Reply.none();
        }
        for (JsonObject like : call.table("toutiao_likes").where("toutiao_id", call.str("id"))) {
            if (call.session.adminId.equals(Call.text(like.get("admin_id")))) {
                return Reply.of(201, "已点赞");
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("toutiao_id", call.str("id"));
        like.addProperty("admin_id", call.session.adminId);
        like.addProperty("create_time", Ops.now());
        call.table("toutiao_likes").insert(like);
        article.addProperty("likes", likes(call, article));
        return Reply.ok(likes(call, article));
    }

    // ---- the WeChat side ----

    private static JsonObject saveBanner(Call call) {
        if (call.str("url").isEmpty()) {
            return Reply.of(201, "请上传图片");
        }
        JsonObject banner = call.str("id").isEmpty() ? null : Ops.venueRow(call, "wxbanners", call.str("id"));
        if (!call.str("id").isEmpty() && banner == null) {
            return Reply.of(201, "轮播图不存在");
        }
        if (banner == null) {
            banner = new JsonObject();
            banner.addProperty("ven_id", call.venId());
            banner.addProperty("create_time", Ops.now());
            call.table("wxbanners").insert(banner);
        }
        banner.addProperty("url", call.str("url"));
        banner.addProperty("wxaddr", call.str("wxaddr").isEmpty() ? "0" : call.str("wxaddr"));
        return Reply.ok();
    }

    /** The headline types (a catalogue made on first use), each with whether the venue shows it. */
    private static JsonObject headlineTypes(Call call) {
        Table types = call.table("toutiao_types");
        if (types.size() == 0) {
            for (String name : new String[]{"瑜伽知识", "健康饮食", "行业资讯", "场馆动态"}) {
                JsonObject type = new JsonObject();
                type.addProperty("name", name);
                types.insert(type);
            }
        }
        JsonElement stored = call.store.setting(call.venId(), "wxTouSet");
        JsonObject set = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : null;
        List<String> shown = set == null ? null : strings(set.get("atype_ids"));
        JsonArray list = new JsonArray();
        for (JsonObject type : types.rows()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Call.text(type.get("id")));
            item.addProperty("name", Call.text(type.get("name")));
            item.addProperty("stats", shown == null || shown.contains(Call.text(type.get("id"))) ? "1" : "0");
            list.add(item);
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("push", set == null ? "1" : Call.text(set.get("push")));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /**
     * Saves the two shortcuts (posted as an array, kept by Actions under "items"): one with an id
     * is edited, one without is added when it has a picture.
     */
    private static JsonObject saveQuickEntries(Call call) {
        JsonElement items = call.pdata.get("items");
        if (items == null || !items.isJsonArray()) {
            return Reply.of(201, "请设置快速入口");
        }
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String flag = Call.text(item.get("flag"));
            JsonObject entry = Ops.venueRow(call, "quickentries", Call.text(item.get("id")));
            if (entry == null) {
                for (JsonObject other : Ops.venueRows(call, "quickentries")) {
                    if (flag.equals(Call.text(other.get("flag")))) {
                        entry = other;
                    }
                }
            }
            if (entry == null && Call.text(item.get("url")).isEmpty()) {
                continue;
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("ven_id", call.venId());
                call.table("quickentries").insert(entry);
            }
            entry.addProperty("flag", flag);
            entry.addProperty("wxaddr", Call.text(item.get("wxaddr")));
            if (!Call.text(item.get("url")).isEmpty()) {
                entry.addProperty("url", Call.text(item.get("url")));
            }
        }
        return Reply.ok();
    }

    // ---- small helpers ----

    /** A list of ids or texts posted as an array, as the text of an array, or comma-separated. */
    private static List<String> strings(JsonElement value) {
        String text = Call.text(value).trim();
        if (value != null && value.isJsonPrimitive() && text.startsWith("[")) {
            return ActionsStart.strings(JsonParser.parseString(text));
        }
        return ActionsStart.strings(value);
    }

    private static JsonArray stringArray(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static BigDecimal sum(List<JsonObject> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            total = total.add(amount(Call.text(row.get("txcash"))));
        }
        return total;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Locker numbers in counting order ("2" before "10"), other names after them by text. */
    private static int compareNumbers(String a, String b) {
        boolean numberA = a.matches("\\d{1,9}");
        boolean numberB = b.matches("\\d{1,9}");
        if (numberA && numberB) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        return numberA ? -1 : numberB ? 1 : a.compareTo(b);
    }

    /** The day ("yyyy-MM-dd") that many days after another. */
    private static String addDays(String day, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (java.text.ParseException e) {
            return day;
        }
    }
}
