/*
 * Covers holiday campaigns, which are stored in the same miaosha table as seckill campaigns and
 * carry custom "1". One test creates a campaign through the editor and checks both the holiday and
 * the seckill list. The other seeds a campaign, edits its price through the row menu, then deletes
 * it. Adding and editing both go through activity_dzaddMiaosha.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class HolidayCustomActivityTest extends MarketingTestSupport {

    @Test
    public void anAddedHolidayCampaignIsListedAmongHolidaysButNotSeckills() throws Exception {
        loginAsOwner();
        cardType("年卡", "2", "2999");
        AddNewAndEditorHolidayActivity screen = launch(AddNewAndEditorHolidayActivity.class);
        type(screen.findViewById(R.id.add_holiday_name), "春节特惠");
        click(screen.findViewById(R.id.add_holiday_goods));
        // The goods field opens a popup of the venue's cards, and the test waits for 年卡 to appear
        // before picking it.
        waitForPopup("年卡");
        clickInPopup("年卡");
        uploadPicture(screen, screen.findViewById(R.id.add_holiday_goods_pic));
        // The start is one year ahead and the end two years ahead, so the end falls after the
        // start.
        pickYearsAhead(screen.findViewById(R.id.add_holiday_start_time), 1);
        pickYearsAhead(screen.findViewById(R.id.add_holiday_end_time), 2);
        type(screen.findViewById(R.id.add_holiday_price), "1888");
        type(screen.findViewById(R.id.add_holiday_inventory), "8");
        click(screen.findViewById(R.id.add_holiday_save));
        waitForCall("activity_dzaddMiaosha", 1);
        waitFor("the result screen", screen::isFinishing);
        // The row is marked custom "1"; the seckill list below must show zero rows even though the
        // same table holds this campaign.
        assertEquals("1", text(Backend.store().table("miaosha").rows().get(0), "custom"));
        assertEquals("0", text(Backend.store().table("miaosha").rows().get(0), "is_limit"));

        HolidayCustomActivity holidays = launch(HolidayCustomActivity.class);
        View row = waitForRows(holidays.findViewById(R.id.holiday_recycler), 1).getChildAt(0);
        assertTrue(texts(row), texts(row).contains("春节特惠"));
        assertTrue(texts(row), texts(row).contains("抢购价:¥1888"));
        SecondsKillActivity seckills = launch(SecondsKillActivity.class);
        waitForRows(seckills.findViewById(R.id.seckill_recycler), 0);
    }

    @Test
    public void editingAndDeletingFromTheRowMenu() throws Exception {
        loginAsOwner();
        JsonObject stored = campaign("miaosha", "春节特惠", cardType("年卡", "2", "2999"), 1, 9);
        // Marks the seeded campaign as a holiday campaign so that the holiday list shows it.
        stored.addProperty("custom", "1");
        HolidayCustomActivity list = launch(HolidayCustomActivity.class);
        click(waitForRows(list.findViewById(R.id.holiday_recycler), 1).getChildAt(0));
        clickInPopup("编辑");
        // The editor is launched from the intent that the menu's 编辑 produced, and it must show the
        // campaign's goods name.
        AddNewAndEditorHolidayActivity editor = launch(AddNewAndEditorHolidayActivity.class,
                startedScreen(list, AddNewAndEditorHolidayActivity.class));
        assertEquals("年卡", ((TextView) editor.findViewById(R.id.add_holiday_goods)).getText().toString());
        type(editor.findViewById(R.id.add_holiday_price), "1666");
        click(editor.findViewById(R.id.add_holiday_save));
        waitForCall("activity_dzaddMiaosha", 1);
        // The edit lands on the same stored row, found by its id, with mprice now 1666.
        waitFor("the edit", () -> "1666".equals(text(row("miaosha", text(stored, "id")), "mprice")));

        // The list still holds one row after the edit, and the delete flow starts from it.
        click(waitForRows(list.findViewById(R.id.holiday_recycler), 1).getChildAt(0));
        clickInPopup("删除");
        clickInPopup(R.id.centre_confirm);
        waitForCall("activity_delMiaosha", 1);
        waitFor("the deletion", () -> Backend.store().table("miaosha").size() == 0);
    }
}
