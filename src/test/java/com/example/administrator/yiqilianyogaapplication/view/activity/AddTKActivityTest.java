/*
 * Drives AddTKActivity to add one card type and to edit two stored ones, then reads the result
 * from the backend store. The new card is built through the name field, the card-kind popup, the
 * price field, the validity screen and the venue popup. The validity screen's answer is handed
 * back with receiveResult. A save without a venue is expected to be refused with a toast. Editing
 * passes the card id and a TongKaBean as extras.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.bean.TongKaBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.ChooseDaysActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Adding and editing a card type of the brand (AddTKActivity). */
public class AddTKActivityTest extends StartTestSupport {

    @Test
    public void newMemberCardIsStoredWithWhatWasEntered() throws Exception {
        loginAsOwner();
        AddTKActivity screen = launch(AddTKActivity.class, new Intent(context(), AddTKActivity.class).putExtra("type", "2"));
        // The venue list must have arrived before the venue popup can offer 示例瑜伽总店.
        waitForCall("admin_venueList", 1);
        screen.<EditText>findViewById(R.id.et_name).setText("年卡");
        tap(screen.findViewById(R.id.choose_card_type_layout));
        click(popup(), "期限卡");
        assertEquals("期限卡", screen.<TextView>findViewById(R.id.tv_sex).getText().toString());
        screen.<EditText>findViewById(R.id.et_price).setText("1999");

        tap(screen.findViewById(R.id.validity_layout));
        // The validity screen is never run; its answer is delivered by hand. Unit 1 with count 365
        // is expected to read 365天, and to be saved as isday 1 and card_expiry 365.
        Intent days = waitForScreen(screen, ChooseDaysActivity.class);
        shadowOf(screen).receiveResult(days, Activity.RESULT_OK,
                new Intent().putExtra("validityUnit", 1).putExtra("validityCount", "365"));
        assertEquals("365天", screen.<TextView>findViewById(R.id.general_validity).getText().toString());

        // The first save has no venue chosen, so it is expected to stop at the toast and not
        // finish the screen.
        tap(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请选择适用场馆", toast());
        tap(screen.findViewById(R.id.apply_venue_layout));
        click(popup(), "示例瑜伽总店");
        // The venue choice is applied only by the popup's confirm button.
        tap(popup().findViewById(R.id.choose_venue_confirm));
        assertEquals("示例瑜伽总店", screen.<TextView>findViewById(R.id.tv_changguan).getText().toString());

        tap(screen.findViewById(R.id.toolbar_general_menu));
        waitForToast("设置成功");
        assertTrue(screen.isFinishing());
        JsonObject card = Backend.store().table("cardtypes").first("cardname", "年卡");
        assertEquals("2", card.get("cardclass").getAsString());
        assertEquals("2", card.get("cardtype").getAsString());
        assertEquals("365", card.get("card_expiry").getAsString());
        assertEquals("1", card.get("isday").getAsString());
        assertEquals("1999", card.get("price").getAsString());
        // The venue is stored as a JSON array holding the chosen venue's id.
        assertEquals("[\"1\"]", card.get("venue").toString());
        assertEquals("1", card.get("brand_id").getAsString());
    }

    /**
     * Editing a stored count card. The screen is expected to show its course count and credit, and
     * to keep its venues and price_1 while a new price is saved.
     */
    @Test
    public void editingACardShowsItsVenuesAndCoursesAndSavesOverIt() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("brand_id", "1");
        card.addProperty("cardname", "十次卡");
        card.addProperty("cardclass", "2");
        card.addProperty("cardtype", "1");
        card.addProperty("credit", "10");
        card.addProperty("issend", "1");
        card.addProperty("ishide", "0");
        JsonArray venues = new JsonArray();
        venues.add("1");
        card.add("venue", venues);
        // price_1 has two entries, which the screen is expected to show as 支持2种课程.
        card.add("price_1", JsonParser.parseString("{\"7\":\"1\",\"8\":\"2\"}"));
        Backend.store().table("cardtypes").insert(card);
        loginAsOwner();

        // The bean carries the fields the edit screen shows, and its id is the stored record's id.
        TongKaBean.TdataBean bean = new TongKaBean.TdataBean();
        bean.setId(card.get("id").getAsString());
        bean.setCard_name("十次卡");
        bean.setCard_type("1");
        bean.setCard_class("2");
        bean.setIs_day("1");
        bean.setCard_expiry("90");
        bean.setPrice("800");
        bean.setCard_amount("10");
        bean.setCommission("0");
        bean.setCardimg_url("");
        bean.setIs_hide("0");
        bean.setVname("示例瑜伽总店");
        AddTKActivity screen = launch(AddTKActivity.class, new Intent(context(), AddTKActivity.class)
                .putExtra("card_id", bean.getId()).putExtra("Bean", bean));
        assertEquals("编辑会员卡名称", screen.<TextView>findViewById(R.id.toolbar_general_title).getText().toString());
        TextView courses = screen.findViewById(R.id.et_course);
        waitFor("the card's courses", () -> "支持2种课程".equals(courses.getText().toString()));
        assertEquals("10", screen.<EditText>findViewById(R.id.integral_input).getText().toString());

        screen.<EditText>findViewById(R.id.et_price).setText("880");
        tap(screen.findViewById(R.id.toolbar_general_menu));
        waitForToast("设置成功");
        // The save is expected to write over the record, so the table still holds one card type.
        assertEquals(1, Backend.store().table("cardtypes").size());
        // These reads use the JsonObject that was inserted, not a fresh lookup from the table.
        assertEquals("880", card.get("price").getAsString());
        assertEquals("[\"1\"]", card.get("venue").toString());
        assertEquals("{\"7\":\"1\",\"8\":\"2\"}", card.get("price_1").toString());
    }

    /**
     * A card whose is_day is empty is expected to show its validity in days.
     */
    @Test
    public void editingACardWithNoUnitShowsItsValidityInDaysAsItIsSaved() throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("brand_id", "1");
        card.addProperty("cardname", "月卡");
        card.addProperty("cardclass", "2");
        card.addProperty("cardtype", "2");
        Backend.store().table("cardtypes").insert(card);
        loginAsOwner();
        TongKaBean.TdataBean bean = new TongKaBean.TdataBean();
        bean.setId(card.get("id").getAsString());
        bean.setCard_name("月卡");
        bean.setCard_type("2");
        bean.setCard_class("2");
        // With an empty is_day, a card_expiry of 30 is expected to read 30天.
        bean.setIs_day("");
        bean.setCard_expiry("30");
        bean.setPrice("300");
        bean.setCommission("0");
        bean.setCardimg_url("");
        bean.setIs_hide("0");
        bean.setVname("示例瑜伽总店");
        AddTKActivity screen = launch(AddTKActivity.class, new Intent(context(), AddTKActivity.class)
                .putExtra("card_id", bean.getId()).putExtra("Bean", bean));
        assertEquals("30天", screen.<TextView>findViewById(R.id.general_validity).getText().toString());
    }
}
