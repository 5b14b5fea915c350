/*
 * Seeds a card type, members and card sales into the backend store, then opens the screen behind
 * today's figures as the owner. The test switches through its three lists: online sales, in-store
 * sales and new members. Rows dated today must show, and rows dated 2020-01-01 must not. The
 * "From" extra chooses the opening view: "1" opens on online sales, and the second test opens with
 * "2" and watches the store list turn into the empty page.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Today's card sales and new members, behind the home tab's figures. */
public class FirstDateShowActivityTest extends StartTestSupport {

    /**
     * Today's date in the JVM's default time zone. Members and sales get this date plus a fixed
     * time of day, so they fall on today.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void listsTodaysSalesOnlineAndInTheStoreAndNewMembers() throws Exception {
        JsonObject yearly = cardType("年卡");
        JsonObject zhang = member("张三", TODAY);
        JsonObject li = member("李四", TODAY);
        member("王五", "2020-01-01");
        // A sale with an order number in wxordid is listed online, and one with an empty wxordid
        // is listed in the store. So the first buyer shows only online and the second only in the
        // store list.
        sell(zhang, yearly, "wx1001", TODAY, "1200");
        sell(li, yearly, "", TODAY, "980");
        // Same buyer and card type, but dated 2020-01-01, so its price of 500 must stay out of
        // today's store sales.
        sell(li, yearly, "", "2020-01-01", "500");
        loginAsOwner();
        FirstDateShowActivity screen = launch(FirstDateShowActivity.class,
                new Intent(context(), FirstDateShowActivity.class).putExtra("From", "1"));
        View online = screen.findViewById(R.id.lv_show);
        // The list counts as loaded only when it is visible and already holds the buyer's row.
        waitFor("online sales", () -> online.getVisibility() == View.VISIBLE && withText(online, "张三") != null);
        assertTrue(texts(online).contains("年卡\n"));
        assertTrue(texts(online).contains("售价:1200\n"));
        assertFalse(texts(online).contains("李四"));

        // Switching to the store tab hides the online list.
        tap(screen.findViewById(R.id.rl_men));
        View store = screen.findViewById(R.id.lv_menshow);
        waitFor("store sales", () -> store.getVisibility() == View.VISIBLE && withText(store, "李四") != null);
        assertEquals(View.GONE, online.getVisibility());
        assertTrue(texts(store).contains("售价:980\n"));
        assertFalse(texts(store).contains("售价:500\n"));

        tap(screen.findViewById(R.id.rl_member));
        View members = screen.findViewById(R.id.lv_memshow);
        waitFor("new members", () -> members.getVisibility() == View.VISIBLE && withText(members, "李四") != null);
        assertTrue(texts(members).contains("张三\n"));
        assertFalse(texts(members).contains("王五"));
    }

    @Test
    public void nothingSoldShowsTheEmptyPage() throws Exception {
        loginAsOwner();
        FirstDateShowActivity screen = launch(FirstDateShowActivity.class,
                new Intent(context(), FirstDateShowActivity.class).putExtra("From", "2"));
        // With nothing seeded, the store list goes away and the blank page shows in its place.
        waitFor("the empty page", () -> screen.findViewById(R.id.lv_menshow).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_blank).getVisibility());
    }

    private static JsonObject cardType(String name) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", "1");
        type.addProperty("cardname", name);
        type.addProperty("cardclass", "2");
        type.addProperty("cardtype", "2");
        JsonArray venues = new JsonArray();
        venues.add("1");
        // The card type is offered at venue "1", the same venue the members and sales use.
        type.add("venue", venues);
        return Backend.store().table("cardtypes").insert(type);
    }

    private static JsonObject member(String name, String day) {
        JsonObject member = new JsonObject();
        member.addProperty("ven_id", "1");
        member.addProperty("username", name);
        member.addProperty("sex", "1");
        member.addProperty("create_time", day + " 09:00:00");
        return Backend.store().table("members").insert(member);
    }

    private static void sell(JsonObject member, JsonObject type, String wxOrder, String day, String amount) {
        JsonObject card = new JsonObject();
        card.addProperty("ven_id", "1");
        // The sale points at the member and card type by the ids the store gave them on insert, so
        // both must be inserted first.
        card.addProperty("user_id", member.get("id").getAsString());
        card.addProperty("type_id", type.get("id").getAsString());
        card.addProperty("wxordid", wxOrder);
        card.addProperty("itime", day + " 11:00:00");
        card.addProperty("amount", amount);
        Backend.store().table("usercards").insert(card);
    }
}
