/* Part of the stand-in for the app's server (see Backend): the actions of the part "media" (video
 * courses and their columns, live rooms with their chat, audience and gifts, the orders of all
 * three, and the video-upload service the app's video screen talks to).
 *
 * Tables written here: videos (name, desc, scode = the uploaded video's VideoId, url it plays
 * from, time_long, size, pic_1, pic_2, usrlimit "1"/"10"/"11", hprice, fprice, payment, obonus,
 * tbonus, is_weixin, hits), columns (cname, cimage, desc, num, usrlimit, hprice, fprice, payment,
 * obonus, tbonus, is_weixin, hits), column_videos (column_id, video_id, sort: higher first,
 * is_open), card_limits (the cards a video "0", a live room "1" or a column "2" may be paid with:
 * type, item_id, card_id, card_type, piont), live_rooms (name, admin_id = the lecturer, pic_1,
 * desc, jtime, payment, obonus, tbonus, is_video, is_shop, usrlimit, hprice, fprice, is_weixin,
 * status "0" waiting / "1" live / "2" ended / "3" paused, stime, etime, xtime, hits, urls = the
 * playback recordings [{url, miao, coverURL}], coverURL), live_chats (live_id, uid, realname,
 * content, urole, tall_type), vod_uploads (by VideoId: vodurl, vodname, auth, file once uploaded).
 * Filled by the WeChat side (buyers and viewers), read here: media_orders (kind "video" /
 * "column" / "live", item_id, user_id, username, avatarurl, sex, urole, stime, pay "wx" with money
 * and status "1" paid / "0" waiting, or pay "card" with card_name, card_type "1" count / "2" period
 * / "3" stored value and piont = the count or amount it took), live_viewers (live_id, uid,
 * realname, headimg, online "1"/"0", is_shutup "1"/"0"), live_gifts (live_id, gift_id "1" like /
 * "2" kiss, num, uid, realname, headimg), articles "video_notice" / "live_notice" (the service
 * notices). Venue settings: "video_limits" (type, time_long, size), "live_limits" (time_long),
 * "live_config" (is_video, is_shop, luzhi). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ActionsMedia {

    private ActionsMedia() {
    }

    static void register(Actions t) {
        t.put("video_getVideoLimits", call -> Reply.ok(Ops.setting(call, "video_limits", settings("type", "1", "time_long", "60", "size", "400"))));
        t.put("video_getServiceBulletinInfo", call -> notice(call, "video_notice"));
        t.put("video_addVideo", ActionsMedia::saveVideo);
        t.put("video_editVideo", ActionsMedia::saveVideo);
        t.put("video_delVideo", ActionsMedia::deleteVideo);
        t.put("video_getVideoList", call -> Reply.list(Ops.page(call, Ops.newestFirst(Ops.venueRows(call, "videos")))));
        t.put("video_getVideoLists", call -> Reply.list(Ops.page(call, Ops.newestFirst(Ops.venueRows(call, "videos")))));
        t.put("video_isWeixinShowVideoInfo", call -> "-1".equals(call.str("is_weixin"))
                ? removeVideo(call, call.str("id")) : showOnWeixin(call, "videos"));
        t.put("video_getVideoUrl", ActionsMedia::shareUrl);
        t.put("video_getVideoOrderList", call -> orders(call, "video", "videos", call.str("video_id")));
        t.put("video_getVideoCardlimitList", call -> Reply.list(cardLimits(call, call.str("type"), call.str("video_id"))));
        t.put("video_getVideoColumnLimitList", ActionsMedia::columnLinks);

        t.put("video_addCourseColumn", ActionsMedia::saveColumn);
        t.put("video_delColumn", ActionsMedia::deleteColumn);
        t.put("video_getVideoColumnList", ActionsMedia::columns);
        t.put("video_isWeixinShowColumnInfo", call -> showOnWeixin(call, "columns"));
        t.put("video_ColumnVideoManage", ActionsMedia::manageColumnVideos);
        t.put("video_getColumnOrderList", call -> orders(call, "column", "columns", call.str("column_id")));

        t.put("live_getServiceBulletinInfo", call -> notice(call, "live_notice"));
        t.put("live_getLiveConfigInfo", call -> {
            JsonObject config = liveConfig(call);
            JsonObject tdata = new JsonObject();
            tdata.addProperty("is_video", Call.text(config.get("is_video")));
            tdata.addProperty("is_shop", Call.text(config.get("is_shop")));
            return Reply.ok(tdata);
        });
        t.put("live_getLuZhiConfig", call -> "1".equals(Call.text(liveConfig(call).get("luzhi")))
                ? Reply.ok() : Reply.of(201, "未开通直播录制服务"));
        t.put("live_getLiveTimeLongLimit", call -> Reply.ok(Call.text(Ops.setting(call, "live_limits", settings("time_long", "120")).get("time_long"))));
        t.put("live_addLiveRoom", ActionsMedia::saveLiveRoom);
        t.put("live_editLiveRoom", ActionsMedia::saveLiveRoom);
        t.put("live_delLiveRoom", ActionsMedia::deleteLiveRoom);
        t.put("live_getLiveRoomList", ActionsMedia::liveRooms);
        t.put("live_isWeixinShowLiveInfo", call -> showOnWeixin(call, "live_rooms"));
        t.put("live_getLiveShareUrl", ActionsMedia::shareUrl);
        t.put("live_getLiveOrderList", call -> orders(call, "live", "live_rooms", call.str("live_id")));
        t.put("live_checkIdentity", ActionsMedia::checkIdentity);
        t.put("live_getLiveRoomByUrl", ActionsMedia::streamUrls);
        t.put("live_getChatContentList", call -> Reply.list(call.table("live_chats").where("live_id", call.str("live_id"))));
        t.put("live_sendChatContent", ActionsMedia::sendChat);
        t.put("live_getLiveUserDetail", ActionsMedia::activeAudience);
        t.put("live_getLiveUserList", ActionsMedia::audience);
        t.put("live_userShutupSet", ActionsMedia::shutup);
        t.put("live_getGiftList", ActionsMedia::nextGift);
    }

    // ---- the video-upload service ----

    /** The paths of the video-upload service (see vod): a token, and the uploads it allows. */
    static boolean servesVod(String path) {
        return path.startsWith("/getVodToken") || path.startsWith("/vod/upload/");
    }

    /**
     * The video-upload service, reached outside the app's API: "/getVodToken/" (form vodurl,
     * vodname) issues a VideoId with its UploadAddress and UploadAuth; "/vod/upload/{VideoId}"
     * takes the multipart upload ("file", "uploadAuth") and keeps the file, served at
     * files/{VideoId}.mp4. A reply with a "code" is a refusal.
     */
    static JsonObject vod(Store store, String baseUrl, String path, String contentType, byte[] body) {
        if (path.startsWith("/getVodToken")) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            if (form.getOrDefault("vodurl", "").isEmpty()) {
                return Reply.of(400, "缺少视频文件名");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            upload.addProperty("vodurl", form.get("vodurl"));
            upload.addProperty("vodname", form.getOrDefault("vodname", ""));
            upload.addProperty("auth", UUID.randomUUID().toString().replace("-", ""));
            store.table("vod_uploads").insert(upload);
            JsonObject reply = new JsonObject();
            reply.addProperty("RequestId", UUID.randomUUID().toString());
            reply.addProperty("VideoId", Call.text(upload.get("id")));
            reply.addProperty("UploadAddress", baseUrl + "vod/upload/" + Call.text(upload.get("id")));
            reply.addProperty("UploadAuth", Call.text(upload.get("auth")));
            return reply;
        }
        JsonObject upload = store.table("vod_uploads").get(path.substring("/vod/upload/".length()));
        if (upload == null) {
            return Reply.of(404, "上传地址无效");
        }
        Map<String, byte[]> parts = multipart(contentType, body);
        if (!Call.text(upload.get("auth")).equals(new String(parts.getOrDefault("uploadAuth", new byte[0]), StandardCharsets.UTF_8))) {
            return Reply.of(403, "上传凭证无效");
        }
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            return Reply.of(400, "文件为空");
        }
        String name = Call.text(upload.get("id")) + ".mp4";
        store.files.put(name, file);
        upload.addProperty("file", name);
        JsonObject reply = new JsonObject();
        reply.addProperty("VideoId", Call.text(upload.get("id")));
        return reply;
    }

    // ---- videos ----

    /**
     * Adds a video, or edits the one whose "id" is posted. Its scode must be a video uploaded to
     * the upload service (or, on an edit, the one it has); it plays from that upload's file. The
     * posted "courses" (column ids) become its columns, "videos" its payment cards.
     */
    private static JsonObject saveVideo(Call call) {
        boolean edit = call.action.equals("video_editVideo");
        JsonObject row = edit ? Ops.venueRow(call, "videos", call.str("id")) : null;
        if (edit && row == null) {
            return Reply.of(199, "视频不存在");
        }
        String scode = call.str("scode");
        JsonObject upload = call.table("vod_uploads").get(scode);
        boolean unchanged = row != null && scode.equals(Call.text(row.get("scode")));
        if (!unchanged && (upload == null || Call.text(upload.get("file")).isEmpty())) {
            return Reply.of(201, "视频资源不存在,请重新上传");
        }
        if (call.str("name").isEmpty()) {
            return Reply.of(201, "请填写视频名称");
        }
        JsonObject fields = fields(call, "videos", "courses");
        if (!unchanged) {
            fields.addProperty("url", call.baseUrl + "files/" + Call.text(upload.get("file")));
        }
        if (row == null) {
            fields.addProperty("ven_id", call.venId());
            fields.addProperty("hits", "0");
            fields.addProperty("create_time", Ops.now());
            row = call.table("videos").insert(fields);
        } else {
            call.table("videos").update(Call.text(row.get("id")), fields);
        }
        String id = Call.text(row.get("id"));
        saveCardLimits(call, "0", id);
        if (call.has("courses")) {
            List<String> columnIds = ActionsStart.strings(call.pdata.get("courses"));
            for (JsonObject link : call.table("column_videos").where("video_id", id)) {
                if (!columnIds.contains(Call.text(link.get("column_id")))) {
                    call.table("column_videos").delete(Call.text(link.get("id")));
                }
            }
            for (String columnId : columnIds) {
                if (Ops.venueRow(call, "columns", columnId) != null) {
                    link(call, columnId, id);
                }
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", id);
        return Reply.ok(tdata);
    }

    /** Deletes a video; one that was bought or is in a column only once that is confirmed (msg_type "2"). */
    private static JsonObject deleteVideo(Call call) {
        String id = call.str("id");
        if (Ops.venueRow(call, "videos", id) == null) {
            return Reply.of(199, "视频不存在");
        }
        int orders = itemOrders(call, "video", id).size();
        int columns = call.table("column_videos").where("video_id", id).size();
        if (!"2".equals(call.str("msg_type")) && orders + columns > 0) {
            return Reply.of(4101, "该视频已有" + orders + "个订单,已加入" + columns + "个专栏,确定删除吗?");
        }
        return removeVideo(call, id);
    }

    private static JsonObject removeVideo(Call call, String id) {
        if (Ops.venueRow(call, "videos", id) == null) {
            return Reply.of(199, "视频不存在");
        }
        call.table("videos").delete(id);
        for (JsonObject link : call.table("column_videos").where("video_id", id)) {
            call.table("column_videos").delete(Call.text(link.get("id")));
        }
        dropCardLimits(call, "0", id);
        return Reply.ok();
    }

    /** With column_id: the videos of that column; with video_id: the columns that video is in. */
    private static JsonObject columnLinks(Call call) {
        List<JsonObject> found = new ArrayList<>();
        boolean ofColumn = call.has("column_id");
        String id = ofColumn ? call.str("column_id") : call.str("video_id");
        for (JsonObject link : sorted(call.table("column_videos").where(ofColumn ? "column_id" : "video_id", id))) {
            JsonObject row = Ops.venueRow(call, ofColumn ? "videos" : "columns",
                    Call.text(link.get(ofColumn ? "video_id" : "column_id")));
            if (row != null) {
                found.add(row);
            }
        }
        return Reply.list(found);
    }

    // ---- columns ----

    /** Adds a column, or edits the one whose "id" is posted; "courses" (video ids) become its videos. */
    private static JsonObject saveColumn(Call call) {
        JsonObject row = null;
        if (!call.str("id").isEmpty()) {
            row = Ops.venueRow(call, "columns", call.str("id"));
            if (row == null) {
                return Reply.of(199, "专栏不存在");
            }
        }
        if (call.str("cname").isEmpty()) {
            return Reply.of(201, "请输入专栏名称");
        }
        JsonObject fields = fields(call, "videos", "courses");
        fields.remove("id");
        if (row == null) {
            fields.addProperty("ven_id", call.venId());
            fields.addProperty("is_weixin", "1");
            fields.addProperty("hits", "0");
            fields.addProperty("create_time", Ops.now());
            row = call.table("columns").insert(fields);
        } else {
            call.table("columns").update(Call.text(row.get("id")), fields);
        }
        String id = Call.text(row.get("id"));
        saveCardLimits(call, "2", id);
        if (call.has("courses")) {
            List<String> videoIds = ActionsStart.strings(call.pdata.get("courses"));
            for (JsonObject link : call.table("column_videos").where("column_id", id)) {
                if (!videoIds.contains(Call.text(link.get("video_id")))) {
                    call.table("column_videos").delete(Call.text(link.get("id")));
                }
            }
            for (String videoId : videoIds) {
                if (Ops.venueRow(call, "videos", videoId) != null) {
                    link(call, id, videoId);
                }
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", id);
        return Reply.ok(tdata);
    }

    /** Deletes a column; one with videos or orders only once that is confirmed (msg_type "2"). */
    private static JsonObject deleteColumn(Call call) {
        String id = call.str("id");
        if (Ops.venueRow(call, "columns", id) == null) {
            return Reply.of(199, "专栏不存在");
        }
        List<JsonObject> links = call.table("column_videos").where("column_id", id);
        int orders = itemOrders(call, "column", id).size();
        if (!"2".equals(call.str("msg_type")) && links.size() + orders > 0) {
            return Reply.of(4103, "该专栏有" + links.size() + "个视频," + orders + "个订单,确定删除吗?");
        }
        call.table("columns").delete(id);
        for (JsonObject link : links) {
            call.table("column_videos").delete(Call.text(link.get("id")));
        }
        dropCardLimits(call, "2", id);
        return Reply.ok();
    }

    /**
     * With column_id: that column's videos, highest sort first, each with its sort and is_open;
     * else the venue's columns, newest first, each with snum = how many videos it has.
     */
    private static JsonObject columns(Call call) {
        if (call.has("column_id")) {
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject link : sorted(call.table("column_videos").where("column_id", call.str("column_id")))) {
                JsonObject video = Ops.venueRow(call, "videos", Call.text(link.get("video_id")));
                if (video != null) {
                    JsonObject view = video.deepCopy();
                    view.addProperty("video_id", Call.text(video.get("id")));
                    view.add("sort", link.get("sort"));
                    view.addProperty("is_open", Call.text(link.get("is_open")));
                    views.add(view);
                }
            }
            return Reply.list(views);
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject column : Ops.newestFirst(Ops.venueRows(call, "columns"))) {
            JsonObject view = column.deepCopy();
            int videos = 0;
            for (JsonObject link : call.table("column_videos").where("column_id", Call.text(column.get("id")))) {
                videos += Ops.venueRow(call, "videos", Call.text(link.get("video_id"))) != null ? 1 : 0;
            }
            view.addProperty("snum", String.valueOf(videos));
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /** Sets the posted videos' sort and is_open in the column. */
    private static JsonObject manageColumnVideos(Call call) {
        String columnId = call.str("column_id");
        if (Ops.venueRow(call, "columns", columnId) == null) {
            return Reply.of(199, "专栏不存在");
        }
        JsonElement videos = call.pdata.get("videos");
        if (videos == null || !videos.isJsonArray()) {
            return Reply.of(201, "请选择视频");
        }
        for (JsonElement item : videos.getAsJsonArray()) {
            JsonObject change = item.getAsJsonObject();
            JsonObject link = null;
            for (JsonObject candidate : call.table("column_videos").where("column_id", columnId)) {
                if (Call.text(candidate.get("video_id")).equals(Call.text(change.get("video_id")))) {
                    link = candidate;
                }
            }
            if (link == null) {
                return Reply.of(199, "视频不在该专栏中");
            }
            if (change.has("sort")) {
                link.addProperty("sort", number(Call.text(change.get("sort"))));
            }
            if (change.has("is_open")) {
                link.addProperty("is_open", Call.text(change.get("is_open")));
            }
        }
        return Reply.ok();
    }

    /**
     * Puts the video at the end of the column unless it is there already; the column's sorts stay
     * n..1 from the top.
     */
    private static void link(Call call, String columnId, String videoId) {
        List<JsonObject> links = sorted(call.table("column_videos").where("column_id", columnId));
        for (JsonObject link : links) {
            if (Call.text(link.get("video_id")).equals(videoId)) {
                return;
            }
        }
        JsonObject link = new JsonObject();
        link.addProperty("ven_id", call.venId());
        link.addProperty("column_id", columnId);
        link.addProperty("video_id", videoId);
        link.addProperty("is_open", "1");
        links.add(call.table("column_videos").insert(link));
        for (int i = 0; i < links.size(); i++) {
            links.get(i).addProperty("sort", links.size() - i);
        }
    }

    /** Links, highest sort first. */
    private static List<JsonObject> sorted(List<JsonObject> links) {
        List<JsonObject> copy = new ArrayList<>(links);
        copy.sort(Comparator.comparingInt((JsonObject link) -> number(Call.text(link.get("sort")))).reversed());
        return copy;
    }

    // ---- live rooms ----

    /** Adds a live room (waiting), or edits the one whose "id" is posted; it needs a lecturer of the brand. */
    private static JsonObject saveLiveRoom(Call call) {
        boolean edit = call.action.equals("live_editLiveRoom");
        JsonObject row = edit ? Ops.venueRow(call, "live_rooms", call.str("id")) : null;
        if (edit && row == null) {
            return Reply.of(199, "直播间不存在");
        }
        if (edit && "2".equals(Call.text(row.get("status")))) {
            return Reply.of(201, "直播已结束,不能编辑");
        }
        JsonObject lecturer = call.table("admins").get(call.str("admin_id"));
        if (lecturer == null || !Call.text(lecturer.get("brand_id")).equals(Call.text(call.admin().get("brand_id")))) {
            return Reply.of(201, "请选择主讲人");
        }
        if (call.str("name").isEmpty() || call.str("jtime").isEmpty()) {
            return Reply.of(201, "请填写直播名称和计划开播时间");
        }
        JsonObject fields = fields(call, "videos");
        fields.remove("id");
        if (row == null) {
            fields.addProperty("ven_id", call.venId());
            fields.addProperty("status", "0");
            fields.addProperty("is_weixin", "1");
            fields.addProperty("hits", "0");
            fields.addProperty("create_time", Ops.now());
            row = call.table("live_rooms").insert(fields);
        } else {
            call.table("live_rooms").update(Call.text(row.get("id")), fields);
        }
        saveCardLimits(call, "1", Call.text(row.get("id")));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("id", Call.text(row.get("id")));
        return Reply.ok(tdata);
    }

    /** Deletes a room, not while it is live; one with orders only once that is confirmed (msg_type "2"). */
    private static JsonObject deleteLiveRoom(Call call) {
        String id = call.str("id");
        JsonObject row = Ops.venueRow(call, "live_rooms", id);
        if (row == null) {
            return Reply.of(199, "直播间不存在");
        }
        if ("1".equals(Call.text(row.get("status")))) {
            return Reply.of(201, "直播中的直播间不能删除");
        }
        int orders = itemOrders(call, "live", id).size();
        if (!"2".equals(call.str("msg_type")) && orders > 0) {
            return Reply.of(4211, "该直播间已有" + orders + "个订单,确定删除吗?");
        }
        call.table("live_rooms").delete(id);
        dropCardLimits(call, "1", id);
        return Reply.ok();
    }

    /** The venue's rooms, newest first, each with its lecturer's realname and avatarurl. */
    private static JsonObject liveRooms(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject room : Ops.newestFirst(Ops.venueRows(call, "live_rooms"))) {
            JsonObject view = room.deepCopy();
            JsonObject lecturer = call.table("admins").get(Call.text(room.get("admin_id")));
            view.addProperty("realname", lecturer == null ? "" : Call.text(lecturer.get("realname")));
            view.addProperty("avatarurl", lecturer == null ? "" : Call.text(lecturer.get("avatarurl")));
            if (!view.has("urls")) {
                view.add("urls", new JsonArray());
            }
            views.add(view);
        }
        return Reply.list(Ops.page(call, views));
    }

    /**
     * Who enters the room as what: its lecturer pushes the stream (role_flag "2"), other staff
     * watch it (role_flag "3"). gid is the room's last gift, after which new gifts are shown.
     */
    private static JsonObject checkIdentity(Call call) {
        JsonObject room = Ops.venueRow(call, "live_rooms", call.str("live_id"));
        if (room == null) {
            return Reply.of(199, "直播间不存在");
        }
        if ("2".equals(Call.text(room.get("status")))) {
            return Reply.of(201, "该直播间已结束");
        }
        List<JsonObject> gifts = call.table("live_gifts").where("live_id", Call.text(room.get("id")));
        JsonObject tdata = new JsonObject();
        tdata.addProperty("role_flag", call.session.adminId.equals(Call.text(room.get("admin_id"))) ? "2" : "3");
        tdata.addProperty("gid", gifts.isEmpty() ? "0" : Call.text(gifts.get(gifts.size() - 1).get("id")));
        return Reply.ok(tdata);
    }

    /**
     * The room's stream: type "1" (watching) [rtmp, m3u8] while it is live; type "2" (the
     * lecturer pushing) [the push address] unless it has ended.
     */
    private static JsonObject streamUrls(Call call) {
        JsonObject room = Ops.venueRow(call, "live_rooms", call.str("id"));
        if (room == null) {
            return Reply.of(199, "直播间不存在");
        }
        String status = Call.text(room.get("status"));
        String stream = "live/" + call.venId() + "_" + Call.text(room.get("id"));
        String host = call.baseUrl.replaceFirst("^https?://", "").replaceFirst("/$", "");
        JsonArray tdata = new JsonArray();
        if ("2".equals(call.str("type"))) {
            if ("2".equals(status)) {
                return Reply.of(201, "该直播间已结束");
            }
            if (!call.session.adminId.equals(Call.text(room.get("admin_id")))) {
                return Reply.of(201, "只有主讲人可以开播");
            }
            tdata.add("rtmp://" + host + "/" + stream + "?auth=" + call.session.token);
            return Reply.ok(tdata);
        }
        if (!"1".equals(status)) {
            return Reply.of(201, "该直播间未开始直播");
        }
        tdata.add("rtmp://" + host + "/" + stream);
        tdata.add(call.baseUrl + stream + ".m3u8");
        return Reply.ok(tdata);
    }

    /** A staff member's chat line in a room that has not ended: urole "100", tall_type "2" lecturer / "3" admin. */
    private static JsonObject sendChat(Call call) {
        JsonObject room = Ops.venueRow(call, "live_rooms", call.str("live_id"));
        if (room == null) {
            return Reply.of(199, "直播间不存在");
        }
        if ("2".equals(Call.text(room.get("status")))) {
            return Reply.of(201, "该直播间已结束");
        }
        if (call.str("content").trim().isEmpty()) {
            return Reply.of(201, "请输入内容");
        }
        JsonObject admin = call.admin();
        JsonObject chat = new JsonObject();
        chat.addProperty("ven_id", call.venId());
        chat.addProperty("live_id", Call.text(room.get("id")));
        chat.addProperty("uid", call.session.adminId);
        chat.addProperty("realname", Call.text(admin.get("realname")));
        chat.addProperty("content", call.str("content"));
        chat.addProperty("urole", "100");
        chat.addProperty("tall_type", call.session.adminId.equals(Call.text(room.get("admin_id"))) ? "2" : "3");
        chat.addProperty("create_time", Ops.now());
        call.table("live_chats").insert(chat);
        return Reply.ok();
    }

    /** How many watch the room now, and their faces. */
    private static JsonObject activeAudience(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject viewer : call.table("live_viewers").where("live_id", call.str("live_id"))) {
            if ("1".equals(Call.text(viewer.get("online")))) {
                JsonObject face = new JsonObject();
                face.addProperty("headimg", Call.text(viewer.get("headimg")));
                list.add(face);
            }
        }
        JsonObject tdata = new JsonObject();
        tdata.addProperty("online", String.valueOf(list.size()));
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    /** Everyone who has watched the room, with whether they may chat. */
    private static JsonObject audience(Call call) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject viewer : call.table("live_viewers").where("live_id", call.str("live_id"))) {
            JsonObject view = new JsonObject();
            view.addProperty("uid", Call.text(viewer.get("uid")));
            view.addProperty("realname", Call.text(viewer.get("realname")));
            view.addProperty("headimg", Call.text(viewer.get("headimg")));
            view.addProperty("is_shutup", "1".equals(Call.text(viewer.get("is_shutup"))) ? "1" : "0");
            views.add(view);
        }
        return Reply.list(views);
    }

    /** Bans ("1") or lets chat again ("0") a viewer of the venue's rooms. */
    private static JsonObject shutup(Call call) {
        String flag = call.str("is_shutup");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            return Reply.of(201, "参数错误");
        }
        List<JsonObject> viewers = Ops.venueRows(call, "live_viewers");
        boolean found = false;
        for (JsonObject viewer : viewers) {
            if (Call.text(viewer.get("uid")).equals(call.str("user_id"))) {
                viewer.addProperty("is_shutup", flag);
                found = true;
            }
        }
        return found ? Reply.ok() : Reply.of(199, "该用户不在直播间");
    }

    /** The room's first gift after the one posted as gid (all when gid is empty), or 199. */
    private static JsonObject nextGift(Call call) {
        int after = number(call.str("gid"));
        for (JsonObject gift : call.table("live_gifts").where("live_id", call.str("live_id"))) {
            if (number(Call.text(gift.get("id"))) > after) {
                return Reply.ok(gift.deepCopy());
            }
        }
        return Reply.none();
    }

    private static JsonObject liveConfig(Call call) {
        return Ops.setting(call, "live_config", settings("is_video", "1", "is_shop", "0", "luzhi", "1"));
    }

    // ---- shared by videos, columns and live rooms ----

    /** The page a video ("video_id"; a column with type "2") or a live room ("live_id") is shared as. */
    private static JsonObject shareUrl(Call call) {
        String table;
        String id;
        if (call.has("live_id")) {
            table = "live_rooms";
            id = call.str("live_id");
        } else {
            table = "2".equals(call.str("type")) ? "columns" : "videos";
            id = call.str("video_id");
        }
        if (Ops.venueRow(call, table, id) == null) {
            return Reply.none();
        }
        return Reply.ok(call.baseUrl + "wx/" + table + "/" + id + "?ven_id=" + call.venId());
    }

    private static JsonObject showOnWeixin(Call call, String table) {
        JsonObject row = Ops.venueRow(call, table, call.str("id"));
        String flag = call.str("is_weixin");
        if (row == null) {
            return Reply.of(199, "记录不存在");
        }
        if (!"0".equals(flag) && !"1".equals(flag)) {
            return Reply.of(201, "参数错误");
        }
        row.addProperty("is_weixin", flag);
        return Reply.ok();
    }

    private static JsonObject notice(Call call, String key) {
        JsonObject article = call.table("articles").first("key", key);
        return article == null ? Reply.none() : Reply.ok(Call.text(article.get("content")));
    }

    /**
     * An item's orders and what they came to: num bought (card uses and paid WeChat orders),
     * c_total counts taken from count cards, q_count period-card uses, z_total stored value taken,
     * w_total paid by WeChat.
     */
    private static JsonObject orders(Call call, String kind, String table, String id) {
        JsonObject item = Ops.venueRow(call, table, id);
        if (item == null) {
            return Reply.none();
        }
        JsonArray cards = new JsonArray();
        JsonArray wx = new JsonArray();
        int bought = 0;
        int periodUses = 0;
        BigDecimal counts = BigDecimal.ZERO;
        BigDecimal stored = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject order : Ops.newestFirst(itemOrders(call, kind, id))) {
            if ("card".equals(Call.text(order.get("pay")))) {
                bought++;
                String cardType = Call.text(order.get("card_type"));
                if ("1".equals(cardType)) {
                    counts = counts.add(amount(Call.text(order.get("piont"))));
                } else if ("2".equals(cardType)) {
                    periodUses++;
                } else if ("3".equals(cardType)) {
                    stored = stored.add(amount(Call.text(order.get("piont"))));
                }
                cards.add(order.deepCopy());
            } else {
                if ("1".equals(Call.text(order.get("status")))) {
                    bought++;
                    paid = paid.add(amount(Call.text(order.get("money"))));
                }
                wx.add(order.deepCopy());
            }
        }
        JsonObject list = new JsonObject();
        list.add("card_list", cards);
        list.add("wx_list", wx);
        JsonObject tdata = new JsonObject();
        tdata.addProperty("hits", Call.text(item.get("hits")).isEmpty() ? "0" : Call.text(item.get("hits")));
        tdata.addProperty("num", String.valueOf(bought));
        tdata.addProperty("c_total", counts.stripTrailingZeros().toPlainString());
        tdata.addProperty("q_count", String.valueOf(periodUses));
        tdata.addProperty("z_total", stored.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tdata.addProperty("w_total", paid.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        tdata.add("list", list);
        return Reply.ok(tdata);
    }

    private static List<JsonObject> itemOrders(Call call, String kind, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : Ops.venueRows(call, "media_orders")) {
            if (kind.equals(Call.text(order.get("kind"))) && id.equals(Call.text(order.get("item_id")))) {
                found.add(order);
            }
        }
        return found;
    }

    private static List<JsonObject> cardLimits(Call call, String type, String itemId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject limit : Ops.venueRows(call, "card_limits")) {
            if (type.equals(Call.text(limit.get("type"))) && itemId.equals(Call.text(limit.get("item_id")))) {
                JsonObject view = new JsonObject();
                view.addProperty("card_id", Call.text(limit.get("card_id")));
                view.addProperty("card_type", Call.text(limit.get("card_type")));
                if (limit.has("piont")) {
                    view.addProperty("piont", Call.text(limit.get("piont")));
                }
                found.add(view);
            }
        }
        return found;
    }

    /**
     * The posted cards ("videos") replace the item's payment cards; a payment with no card left
     * in it drops them.
     */
    private static void saveCardLimits(Call call, String type, String itemId) {
        JsonElement cards = call.pdata.get("videos");
        boolean cardPayment = call.str("payment").matches(".*[123].*");
        if (cards == null && cardPayment) {
            return;
        }
        dropCardLimits(call, type, itemId);
        if (cards == null || !cards.isJsonArray() || !cardPayment) {
            return;
        }
        for (JsonElement card : cards.getAsJsonArray()) {
            JsonObject limit = card.getAsJsonObject().deepCopy();
            limit.addProperty("ven_id", call.venId());
            limit.addProperty("type", type);
            limit.addProperty("item_id", itemId);
            call.table("card_limits").insert(limit);
        }
    }

    private static void dropCardLimits(Call call, String type, String itemId) {
        for (JsonObject limit : Ops.venueRows(call, "card_limits")) {
            if (type.equals(Call.text(limit.get("type"))) && itemId.equals(Call.text(limit.get("item_id")))) {
                call.table("card_limits").delete(Call.text(limit.get("id")));
            }
        }
    }

    /** The posted fields to keep on the record, without those kept elsewhere. */
    private static JsonObject fields(Call call, String... elsewhere) {
        JsonObject fields = call.pdata.deepCopy();
        for (String field : elsewhere) {
            fields.remove(field);
        }
        return fields;
    }

    private static JsonObject settings(String... keysAndValues) {
        JsonObject defaults = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            defaults.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return defaults;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // a pair that does not decode is left out
                }
            }
        }
        return form;
    }

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2;
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
