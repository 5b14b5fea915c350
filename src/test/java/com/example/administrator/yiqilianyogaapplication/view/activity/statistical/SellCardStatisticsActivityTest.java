/*
 * Checks the card-sales statistics screen and the tongji_faKaCount and tongji_shoukaCount figures
 * behind it, using three cards seeded into the backend store. The first two tests launch
 * SellCardStatisticsActivity and read its views once loading has finished. The screening test goes
 * from the toolbar menu to SellCardScreeningActivity and feeds that screen's result back into the
 * statistics screen. The last test calls the backend directly through total() and checks each
 * filter's total.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

public class SellCardStatisticsActivityTest extends StatsTestSupport {

    /**
     * Seeds three sales: a 1000 count card sold today by the seller (admin_id), a 500 stored-value
     * card sold today carrying a wxordid, and an 800 count card sold 40 days ago. Nothing is
     * returned, so later code finds the seller again by name.
     */
    private static void sales() {
        JsonObject seller = staff("吴销售");
        JsonObject count = cardType("十次卡", "1");
        JsonObject stored = cardType("储值卡", "3");
        card(member("赵一", "10", day(0), ""), count, "10", "2099-12-31", day(0), "1000").addProperty("admin_id", id(seller));
        card(member("钱二", "10", day(0), ""), stored, "500", "2099-12-31", day(0), "500").addProperty("wxordid", "wx001");
        card(member("孙三", "10", day(-40), ""), count, "10", "2099-12-31", day(-40), "800");
    }

    @Test
    public void showsThisWeeksSalesByKind() throws Exception {
        loginAsOwner();
        sales();

        SellCardStatisticsActivity screen = launch(SellCardStatisticsActivity.class);
        // Both figures are awaited together because they load asynchronously. The total of 1500 is
        // 1000 plus 500; the 800 card sold 40 days ago falls outside the current week.
        waitFor("the sales", () -> "¥1000/1张".equals(text(root(screen), R.id.count_card_sales))
                && "1500".equals(text(root(screen), R.id.sell_card_amount)));

        assertEquals("¥500/1张", text(root(screen), R.id.stored_card_sales));
        assertEquals("¥0/0张", text(root(screen), R.id.time_card_sales));
        // 1000 of the 1500 total comes from count cards, which gives 66.67%.
        assertEquals("66.67%", text(root(screen), R.id.count_card_chart_percent));
        assertEquals("1", text(root(screen), R.id.sell_card_stores_card));
        assertEquals("1", text(root(screen), R.id.sell_card_line_card));
        // 赵一 and 钱二 joined today; 孙三 joined 40 days ago, so only two members are new.
        assertEquals("2", text(root(screen), R.id.sell_card_new_member));
    }

    @Test
    public void screeningByCardKindShowsThatKindOnly() throws Exception {
        loginAsOwner();
        sales();
        SellCardStatisticsActivity screen = launch(SellCardStatisticsActivity.class);
        // Waiting for the first call means the second call counted later can only be the one that
        // follows the screening result.
        waitForCall("tongji_faKaCount", 1);

        click(screen.findViewById(R.id.toolbar_general_menu));
        // The statistics screen only records the intent it starts, so the screening screen is
        // launched by hand from that intent.
        Intent screening = started(screen);
        assertEquals(SellCardScreeningActivity.class.getName(), screening.getComponent().getClassName());
        SellCardScreeningActivity filters = launch(SellCardScreeningActivity.class, screening);
        clickText(root(filters), "储值卡");
        click(filters.findViewById(R.id.sell_card_screening_save));
        Intent chosen = shadowOf(filters).getResultIntent();
        // "3" is the kind that cardType gave 储值卡.
        assertEquals("3", chosen.getStringExtra("card_type"));

        // Hands the chosen filter back as if the screening screen had finished, which triggers the
        // second request.
        shadowOf(screen).receiveResult(screening, Activity.RESULT_OK, chosen);
        waitForCall("tongji_faKaCount", 2);
        assertEquals("3", Backend.received("tongji_faKaCount").get(1).get("card_types").getAsString());
        waitFor("the stored-value sales", () -> "500".equals(text(root(screen), R.id.sell_card_amount))
                && "¥0/0张".equals(text(root(screen), R.id.count_card_sales)));
        assertEquals("¥500/1张", text(root(screen), R.id.stored_card_sales));
    }

    /** The filters of the sales figures: dates (both ends kept), channel, deleted cards, salesman, and renewals. */
    @Test
    public void salesFiltersKeepWhatTheyName() throws Exception {
        String token = loginAsOwner();
        sales();
        // sales() returns nothing, so the seller row is read back from the admins table.
        JsonObject seller = Backend.store().table("admins").first("realname", "吴销售");
        // A 3000 card with status "-1" that only the status filter "2" brings into a total.
        JsonObject gone = card(member("李四", "10", day(-3), ""), cardType("年卡", "2"), "", "2099-12-31", day(-3), "3000");
        gone.addProperty("status", "-1");
        JsonObject renewal = new JsonObject();
        renewal.addProperty("card_id", "1");
        renewal.addProperty("type_id", "12");
        renewal.addProperty("optime", day(-1) + " 10:00:00");
        renewal.addProperty("opuser", "吴销售");
        JsonObject paid = new JsonObject();
        paid.addProperty("money", "600");
        paid.addProperty("stype", "18");
        renewal.add("XuCard", paid);
        insert("cardlogs", renewal);

        // With from and to both today, the 1000 and 500 cards sold today still count, so both date
        // ends are included.
        assertEquals("1500", total(token, day(0), day(0), "", "1", "1", ""));
        // From 40 days ago to yesterday, only the 800 card counts; yesterday's 600 renewal stays
        // out because ordtype is "1".
        assertEquals("800", total(token, day(-40), day(-1), "", "1", "1", ""));
        assertEquals("500", total(token, day(-10), day(0), "1", "1", "1", ""));
        assertEquals("3000", total(token, day(-10), day(0), "", "2", "1", ""));
        assertEquals("1000", total(token, day(-10), day(0), "", "1", "1", id(seller)));
        assertEquals("600", total(token, day(-10), day(0), "", "1", "2", ""));
        // Status "0" with an empty ordtype counts everything: 1000 + 500 + 800 + 3000 + 600 =
        // 5900.
        assertEquals("5900", total(token, day(-40), day(0), "", "0", "", ""));
    }

    /**
     * Posts one tongji_shoukaCount filter with card_types and stype left empty, and returns
     * tdata.data.totalmoney as a string.
     */
    private static String total(String token, String from, String to, String payment, String status, String ordtype, String salesmen)
            throws Exception {
        JsonObject filter = new JsonObject();
        filter.addProperty("stime", from);
        filter.addProperty("etime", to);
        filter.addProperty("payment", payment);
        filter.addProperty("status", status);
        filter.addProperty("ordtype", ordtype);
        filter.addProperty("card_types", "");
        filter.addProperty("admin_ids", salesmen);
        filter.addProperty("stype", "");
        JsonObject reply = post(token, "tongji_shoukaCount", filter);
        return reply.getAsJsonObject("tdata").getAsJsonObject("data").get("totalmoney").getAsString();
    }
}
