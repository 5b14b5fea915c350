/*
 * Seeds the fake backend with a course, a count card type, a card and bookings, then opens
 * CardManageActivity with a bean shaped as the member card list passes it, and reads the text of
 * three of its pages. The class page must list only this card's bookings, newest first, with their
 * status words. The payments page must list only the bookings that were charged. The details page
 * must show fields taken from the bean, and its payment link must open SaleCardDetailActivity. The
 * second test opens a card with no bookings and waits for the empty-state text. booking writes
 * rows to the yuyue table, and card parses JSON into the bean.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SaleCardDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A member card's pages: its classes (StudyFragment), what it paid (RecordsConsumptionFragment) and its details (XiangXiFragment). */
public class StudyFragmentTest extends StartTestSupport {

    @Test
    public void showsTheCardsClassesPaymentsAndDetails() throws Exception {
        JsonObject course = new JsonObject();
        course.addProperty("ven_id", "1");
        course.addProperty("name", "空中瑜伽");
        course.addProperty("type", "1");
        Backend.store().table("courses").insert(course);
        JsonObject type = new JsonObject();
        type.addProperty("cardname", "十次卡");
        type.addProperty("cardtype", "1");
        Backend.store().table("cardtypes").insert(type);
        JsonObject card = new JsonObject();
        card.addProperty("ven_id", "1");
        // The type's id can be read here because insert gave the stored object one.
        card.addProperty("type_id", type.get("id").getAsString());
        card.addProperty("balance", "7");
        Backend.store().table("usercards").insert(card);
        // Three bookings on this card with different status codes, inserted oldest first so the
        // page's newest-first order is really tested.
        booking(card, "空中瑜伽", "2024-03-01", "11", "2", "2");
        booking(card, "空中瑜伽", "2024-03-05", "2", "1", "1");
        booking(card, "空中瑜伽", "2024-03-08", "1", "1", "1");
        JsonObject other = new JsonObject();
        other.addProperty("id", "99");
        // A booking on card 99 that must stay hidden, proving the page filters by card id.
        booking(other, "别的卡的课", "2024-03-02", "11", "1", "1");
        loginAsOwner();

        // The card as the member's card list hands it on.
        MembershipCardBean.TdataBean bean = card("{\"id\":\"" + card.get("id").getAsString() + "\",\"card_name\":\"十次卡\","
                + "\"card_type\":\"1\",\"balance\":\"7\",\"card_number\":\"NO.0001\",\"amount\":\"1200\","
                + "\"venuenames\":\"示例瑜伽总店\"}");
        CardManageActivity screen = launch(CardManageActivity.class,
                new Intent(context(), CardManageActivity.class).putExtra("Bean", bean));

        View classes = fragmentView(screen, StudyFragment.class);
        // The 已签到 status appearing marks the list as loaded.
        waitFor("the classes", () -> withText(classes, "已签到") != null);
        String shown = texts(classes);
        // Positions in the joined text check newest-first order: 03-08 before 03-05 before 03-01.
        assertTrue(shown, shown.indexOf("2024-03-08") < shown.indexOf("2024-03-05")
                && shown.indexOf("2024-03-05") < shown.indexOf("2024-03-01"));
        // Matching with a trailing newline ties each word to the end of a shown text, not part of
        // a longer one.
        assertTrue(shown, shown.contains("已预约\n") && shown.contains("已取消\n") && shown.contains("1次/人\n"));
        assertFalse(shown.contains("别的卡的课"));

        ViewPager pages = screen.findViewById(R.id.card_manage_page);
        // Index 2 is the payments page; fragmentView is only called after switching so that
        // fragment's view exists.
        pages.setCurrentItem(2);
        View payments = fragmentView(screen, RecordsConsumptionFragment.class);
        waitFor("the payments", () -> withText(payments, "空中瑜伽") != null);
        String paid = texts(payments);
        assertTrue(paid, paid.contains("2\n") && paid.contains("1\n"));
        // Splitting on the course name and subtracting one counts its occurrences: two of the
        // three bookings show as payments.
        assertEquals("the cancelled class was paid back", 2, paid.split("空中瑜伽").length - 1);

        pages.setCurrentItem(3);
        View details = fragmentView(screen, XiangXiFragment.class);
        String about = texts(details);
        // 次数卡 follows from card_type 1, 7次 from balance and ¥1200 from amount; 未开卡 shows with
        // nothing in the bean about opening.
        assertTrue(about, about.contains("次数卡\n") && about.contains("7次\n") && about.contains("¥1200\n")
                && about.contains("NO.0001\n") && about.contains("未开卡\n"));
        click(details, "缴费记录");
        waitForScreen(screen, SaleCardDetailActivity.class);
    }

    @Test
    public void aCardWithoutClassesSaysSo() throws Exception {
        loginAsOwner();
        // No booking in the store refers to card 42, so the class list must come back empty.
        MembershipCardBean.TdataBean bean = card("{\"id\":\"42\",\"card_type\":\"2\"}");
        CardManageActivity screen = launch(CardManageActivity.class,
                new Intent(context(), CardManageActivity.class).putExtra("Bean", bean));
        View classes = fragmentView(screen, StudyFragment.class);
        waitFor("the empty view", () -> withText(classes, "暂无上课记录") != null);
    }

    private static MembershipCardBean.TdataBean card(String json) {
        return new Gson().fromJson(json, MembershipCardBean.TdataBean.class);
    }

    /**
     * Each booking gets venue 1, course 1, a 10:00 start and an 08:00 booking time on its day;
     * persons becomes pay_num and cost the amount charged, and only the id is read from card, so
     * any object with an id will do.
     */
    private static void booking(JsonObject card, String course, String day, String status, String persons, String cost) {
        JsonObject booking = new JsonObject();
        booking.addProperty("ven_id", "1");
        booking.addProperty("course_id", "1");
        booking.addProperty("course_name", course);
        booking.addProperty("card_id", card.get("id").getAsString());
        booking.addProperty("sdate", day);
        booking.addProperty("stime", "10:00");
        booking.addProperty("pay_num", persons);
        booking.addProperty("cost", cost);
        booking.addProperty("ytime", day + " 08:00:00");
        booking.addProperty("status", status);
        Backend.store().table("yuyue").insert(booking);
    }
}
