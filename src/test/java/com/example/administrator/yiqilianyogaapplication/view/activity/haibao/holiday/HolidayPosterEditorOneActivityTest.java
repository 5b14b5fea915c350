/*
 * Drives HolidayPosterEditorOneActivity, launched directly from a template and a holiday campaign
 * rather than through holidayEditor. The first test checks the campaign's values as shown, an end
 * date before the start being refused, and the edited dates, the phone and the ids in the saved
 * poster and preview. The second test removes the template from the backend store after the editor
 * opened, and expects the server's message with no poster saved. day builds the date strings the
 * edits use.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Making a holiday poster: the campaign's texts and dates, edited, then previewed. */
public class HolidayPosterEditorOneActivityTest extends PostersTestSupport {

    @Test
    public void theHolidayPosterTakesTheCampaignAndTheEditedDates() throws Exception {
        // The owner must be logged in before the template and campaign are made and the editor
        // opens.
        loginAsOwner();
        JsonObject template = template("中秋特惠", "2", "2", "201906141");
        JsonObject campaign = holidayCampaign();
        HolidayPosterEditorOneActivity screen = launch(HolidayPosterEditorOneActivity.class, intentFor(template, campaign));
        waitFor("the venue", () -> "示例路1号".equals(shown(screen, R.id.editor_poster_venue_address)));
        assertEquals("示例瑜伽总店", shown(screen, R.id.editor_poster_venue_name));
        assertEquals("99", shown(screen, R.id.editor_poster_price));
        assertEquals(time(1), shown(screen, R.id.editor_poster_start_time));

        // The start is moved to three days from now at 09:00.
        pickTime(screen.findViewById(R.id.editor_poster_start_time), day(3) + " 09:00");
        // An end two days from now is before the new start, so it is refused with the end-time
        // toast.
        pickTime(screen.findViewById(R.id.editor_poster_end_time), day(2) + " 09:00");
        assertEquals("结束时间能小于开始时间", lastToast());
        // The refused pick leaves the end at the campaign's time(10).
        assertEquals(time(10), shown(screen, R.id.editor_poster_end_time));
        // Six days out at 21:00 is after the start, so this end is accepted.
        pickTime(screen.findViewById(R.id.editor_poster_end_time), day(6) + " 21:00");
        type(screen, R.id.editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(screen);
        // The template's id is sent as mb_id, and the campaign's id as mkid.
        assertEquals(text(template, "id"), text(poster, "mb_id"));
        assertEquals(text(campaign, "id"), text(poster, "mkid"));
        assertEquals("201906141", text(poster, "temptype"));
        assertEquals(day(3) + " 09:00", text(poster, "stime"));
        assertEquals(day(6) + " 21:00", text(poster, "etime"));
        assertEquals("13912345678", text(poster, "phone"));
        // The preview gets the poster's url and flag "1".
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("1", preview.getStringExtra("flag"));
    }

    @Test
    public void aTemplateTakenOffTheServerIsRefusedWithItsMessage() throws Exception {
        loginAsOwner();
        JsonObject template = template("中秋特惠", "2", "2", "201906141");
        HolidayPosterEditorOneActivity screen = launch(HolidayPosterEditorOneActivity.class, intentFor(template, holidayCampaign()));
        waitFor("the venue", () -> "示例路1号".equals(shown(screen, R.id.editor_poster_venue_address)));
        // Deleting the template after the editor has loaded means only the save request can notice
        // it.
        Backend.store().table("poster_templates").delete(text(template, "id"));

        click(screen.findViewById(R.id.toolbar_general_menu));
        // The toast 海报模板不存在 carries the server's message once the save request fails.
        waitFor("the message", () -> "海报模板不存在".equals(lastToast()));
        assertNull(lastPoster());
    }

    private static Intent intentFor(JsonObject template, JsonObject campaign) {
        // The campaign is passed as a HolidyCustomBean.TdataBean, with the extras "2", "1" and
        // "1".
        return editorIntent(HolidayPosterEditorOneActivity.class, template, bean(campaign, HolidyCustomBean.TdataBean.class), "2", "1", "1");
    }


    /** "yyyy-MM-dd" this many days from now. */
    static String day(int days) {
        // The date comes from the device's current time and default time zone.
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls into the next month. For example, Jan 30 plus 3 days is Feb
        // 2.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
