package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the media part's tests share: video courses, columns, live rooms, their orders and a
 * room's viewers, chat and gifts put straight into the backend's store as the app (or the WeChat
 * side, for buyers and viewers) leaves them, for the seed venue ("1").
 */
public abstract class MediaTestSupport extends MarketingTestSupport {

    private final List<ActivityController<?>> polling = new ArrayList<>();

    /** Starts a screen that polls the backend; it is destroyed (its polls stop) after the test. */
    protected <A extends Activity> A launchPolling(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        polling.add(controller);
        idle();
        return controller.get();
    }

    @After
    public void stopPolling() {
        for (ActivityController<?> controller : polling) {
            controller.pause().stop().destroy();
        }
        settle();
    }

    /** A video course; usrlimit "1" visitors, "10" members, "11" both. */
    protected static JsonObject video(String name, String usrlimit, String hprice, String fprice) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("desc", name + "的介绍");
        row.addProperty("scode", "vod-" + name.hashCode());
        row.addProperty("url", Backend.baseUrl() + "files/" + name.hashCode() + ".mp4");
        row.addProperty("time_long", "05:00");
        row.addProperty("size", "12.5");
        row.addProperty("pic_1", Backend.baseUrl() + "files/none.jpg");
        row.addProperty("pic_2", "");
        row.addProperty("usrlimit", usrlimit);
        row.addProperty("hprice", hprice);
        row.addProperty("fprice", fprice);
        row.addProperty("payment", "0");
        row.addProperty("obonus", "5");
        row.addProperty("tbonus", "2");
        row.addProperty("is_weixin", "1");
        row.addProperty("hits", "7");
        return insert("videos", row);
    }

    /** A column of num planned lessons holding the given videos (the first on top). */
    protected static JsonObject column(String name, String num, JsonObject... videos) {
        JsonObject row = new JsonObject();
        row.addProperty("cname", name);
        row.addProperty("cimage", Backend.baseUrl() + "files/none.jpg");
        row.addProperty("desc", name + "的介绍");
        row.addProperty("num", num);
        row.addProperty("usrlimit", "10");
        row.addProperty("hprice", "99");
        row.addProperty("fprice", "0");
        row.addProperty("payment", "0");
        row.addProperty("obonus", "5");
        row.addProperty("tbonus", "2");
        row.addProperty("is_weixin", "1");
        row.addProperty("hits", "3");
        insert("columns", row);
        for (int i = 0; i < videos.length; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("column_id", text(row, "id"));
            link.addProperty("video_id", text(videos[i], "id"));
            link.addProperty("sort", videos.length - i);
            link.addProperty("is_open", "1");
            insert("column_videos", link);
        }
        return row;
    }

    /** A staff member of the seed brand who can lecture a live room. */
    protected static JsonObject lecturer(String name) {
        JsonObject admin = new JsonObject();
        admin.addProperty("brand_id", "1");
        admin.addProperty("username", "139" + Math.abs(name.hashCode() % 100000000));
        admin.addProperty("passwd", "123456");
        admin.addProperty("realname", name);
        admin.addProperty("admintype", "2");
        admin.addProperty("status", "1");
        JsonArray venues = new JsonArray();
        venues.add(VENUE);
        admin.add("ven_ids", venues);
        return Backend.store().table("admins").insert(admin);
    }

    /** A live room lectured by the staff record adminId; status "0" waiting, "1" live, "2" ended. */
    protected static JsonObject room(String name, String adminId, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("admin_id", adminId);
        row.addProperty("pic_1", Backend.baseUrl() + "files/none.jpg");
        row.addProperty("desc", name + "的介绍");
        row.addProperty("jtime", time(1));
        row.addProperty("stime", "1".equals(status) || "2".equals(status) ? time(0) : "");
        row.addProperty("etime", "");
        row.addProperty("xtime", "");
        row.addProperty("payment", "0");
        row.addProperty("usrlimit", "10");
        row.addProperty("hprice", "0");
        row.addProperty("fprice", "0");
        row.addProperty("is_video", "1");
        row.addProperty("is_shop", "0");
        row.addProperty("is_weixin", "1");
        row.addProperty("status", status);
        row.addProperty("hits", "12");
        row.add("urls", new JsonArray());
        return insert("live_rooms", row);
    }

    /** A WeChat order of an item ("video", "column", "live"): status "1" paid, "0" waiting. */
    protected static JsonObject wxOrder(String kind, JsonObject item, String buyer, String money, String status) {
        JsonObject row = order(kind, item, buyer);
        row.addProperty("pay", "wx");
        row.addProperty("money", money);
        row.addProperty("status", status);
        return row;
    }

    /** An order paid with a card: card_type "1" count (piont times), "2" period, "3" stored value (piont yuan). */
    protected static JsonObject cardOrder(String kind, JsonObject item, String buyer, String cardType, String piont) {
        JsonObject row = order(kind, item, buyer);
        row.addProperty("pay", "card");
        row.addProperty("card_name", "卡" + cardType);
        row.addProperty("card_type", cardType);
        row.addProperty("piont", piont);
        return row;
    }

    private static JsonObject order(String kind, JsonObject item, String buyer) {
        JsonObject row = new JsonObject();
        row.addProperty("kind", kind);
        row.addProperty("item_id", text(item, "id"));
        row.addProperty("user_id", String.valueOf(Math.abs(buyer.hashCode())));
        row.addProperty("username", buyer);
        row.addProperty("avatarurl", "");
        row.addProperty("sex", "1");
        row.addProperty("urole", "10");
        row.addProperty("stime", time(0));
        return insert("media_orders", row);
    }

    /** A viewer of a live room, online or not. */
    protected static JsonObject viewer(JsonObject room, String uid, String name, boolean online) {
        JsonObject row = new JsonObject();
        row.addProperty("live_id", text(room, "id"));
        row.addProperty("uid", uid);
        row.addProperty("realname", name);
        row.addProperty("headimg", "");
        row.addProperty("online", online ? "1" : "0");
        row.addProperty("is_shutup", "0");
        return insert("live_viewers", row);
    }

    /** A chat line a viewer sent from WeChat (urole "10" member, "1" visitor). */
    protected static JsonObject chat(JsonObject room, String uid, String name, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("live_id", text(room, "id"));
        row.addProperty("uid", uid);
        row.addProperty("realname", name);
        row.addProperty("content", content);
        row.addProperty("urole", "10");
        row.addProperty("tall_type", "");
        return insert("live_chats", row);
    }

    /** A gift a viewer sent: gift_id "1" a like, "2" a kiss. */
    protected static JsonObject gift(JsonObject room, String giftId, String name, String num) {
        JsonObject row = new JsonObject();
        row.addProperty("live_id", text(room, "id"));
        row.addProperty("gift_id", giftId);
        row.addProperty("num", num);
        row.addProperty("uid", String.valueOf(Math.abs(name.hashCode())));
        row.addProperty("realname", name);
        row.addProperty("headimg", "");
        return insert("live_gifts", row);
    }

    /** Waits until the view tree shows this text. */
    protected static void waitForText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> texts(root).contains(text));
    }
}
