/*
 * Stops a card through its "停卡" operation and checks that a booking on it is then refused. Also
 * resumes a card seeded as stopped and checks that validity moves on by the days it was stopped.
 * classTomorrow() seeds a course priced at one point for the card's type, plus a class of it
 * tomorrow, so only the stop can explain the refusal.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Stopping (suspending) a card and resuming it. */
public class RelieveStopCardActivityTest extends MembersTestSupport {

    @Test
    public void aStoppedCardCannotBeBooked() throws Exception {
        String token = loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "1000", "10", 365);
        JsonObject card = card(member("安娜", "13900000001", "10"), type, "8", day(100));
        RelieveStopCardActivity screen = operation(token, card, "停卡", RelieveStopCardActivity.class);
        // Ticks postponing validity and gives a reason before saving.
        tap(screen.findViewById(R.id.relieve_stop_card_validity_postpone_check));
        type(screen, R.id.relieve_stop_card_desc, "出差");
        tap(screen.findViewById(R.id.relieve_stop_card_save));
        waitFor("the stop", screen::isFinishing);
        assertEquals("停卡完成", lastToast());
        // After the stop, the card list reports status "4" for the card.
        assertEquals("4", cardBean(token, card).getStatus());

        JsonObject booking = new JsonObject();
        booking.addProperty("card_id", text(card, "id"));
        booking.addProperty("courseid", text(classTomorrow(type), "id"));
        booking.addProperty("ctype", "1");
        JsonObject reply = post(token, "course_addYuyue", booking);
        // The booking is refused with code 201 and no "yuyue" row is written.
        assertEquals(201, reply.get("code").getAsInt());
        assertTrue(Backend.store().table("yuyue").rows().isEmpty());
    }

    @Test
    public void resumingMovesTheValidityOnByTheDaysStopped() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        card.addProperty("status", "0");
        card.addProperty("stop_time", day(-5));
        // Seeded as stopped since five days ago, with stop_delay "1" so validity is to be
        // postponed.
        card.addProperty("stop_delay", "1");
        MemberCardManageActivity screen = launch(MemberCardManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberCardManageActivity.class).putExtra("cardData", cardBean(token, card)));
        clickRow(screen.findViewById(R.id.member_card_manage_recycler), "解除停卡");
        waitFor("the card to be resumed", screen::isFinishing);
        assertEquals("已解除停卡", lastToast());
        // Five stopped days move validity from day 100 to day 105.
        assertEquals(day(105), text(card, "valid_till"));
        assertEquals("0", cardBean(token, card).getStatus());
    }

    /** A class tomorrow of a course that a card of the type pays one point for. */
    private static JsonObject classTomorrow(JsonObject type) {
        JsonObject course = new JsonObject();
        course.addProperty("name", "流瑜伽");
        course.addProperty("type", "1");
        course.addProperty("duration", "60");
        course.addProperty("galleryful", "20");
        JsonObject prices = new JsonObject();
        // price_1 maps the card type's id to a cost of "1", which makes the card able to pay for
        // this course.
        prices.addProperty(text(type, "id"), "1");
        course.add("price_1", prices);
        insert("courses", course);
        JsonObject cls = new JsonObject();
        cls.addProperty("type", "1");
        cls.addProperty("course_id", text(course, "id"));
        cls.addProperty("course_name", "流瑜伽");
        cls.addProperty("galleryful", "20");
        cls.addProperty("sdate", day(1));
        cls.addProperty("stime", "10:00");
        cls.addProperty("etime", "11:00");
        cls.addProperty("status", "1");
        // The class is tomorrow with status "1", so it is open for booking.
        return insert("paike", cls);
    }
}
