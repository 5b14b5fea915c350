/*
 * Covers the campaign poster editor, reached in two ways. The first is through the chooser with a
 * template that needs an anniversary, where the empty anniversary is rejected before the poster is
 * made. The second is straight from a campaign list with the campaign passed as a bean, where an
 * end date before the start is refused and a later one, hour and minute included, is sent. Each
 * path checks the fields of the made poster and the intent of the show screen. day() gives the
 * bare date strings that pickTime and the asserts use next to the support's time().
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Editing a campaign poster's texts and dates and making it. */
public class PosterEditorActivityTest extends PostersTestSupport {

    @Test
    public void aPosterForTheChosenCampaignNeedsItsAnniversaryAndIsMade() throws Exception {
        loginAsOwner();
        // The openYear "1" marks this template as one that needs an anniversary, and its only kind
        // is 2 (秒杀).
        JsonObject template = model(posterClass("节日促销", "1", 1), "周年庆秒杀", "1", "2", "秒杀");
        // The campaign began yesterday and ends ten days from now at 10:00.
        JsonObject seckill = campaign("miaosha", "月卡秒杀", -1, 10);
        ChooseMarketingActivity chooser = launch(ChooseMarketingActivity.class, ChooseMarketingActivityTest.chooserFor(template));
        click(waitForRows(chooser.findViewById(R.id.choose_marketing_recycler), 1).getChildAt(0));
        PosterEditorActivity screen = launch(PosterEditorActivity.class, startedScreen(chooser, PosterEditorActivity.class));

        // The yearCheck reply is awaited first, because the anniversary row is asserted visible
        // right after.
        waitForCall("activity_yearCheck", 1);
        assertEquals("示例瑜伽总店", shown(screen, R.id.poster_editor_venue_name));
        // The activity name starts as the campaign's cardname, which campaign() builds as name +
        // "卡".
        assertEquals("月卡秒杀卡", shown(screen, R.id.poster_editor_activity_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.poster_editor_anniversary_layout).getVisibility());
        type(screen, R.id.poster_editor_phone, "13912345678");
        type(screen, R.id.poster_editor_address, "示例路1号");
        click(screen.findViewById(R.id.toolbar_general_menu));
        // Phone and address are filled, so only the empty anniversary blocks the save.
        assertEquals("请填写周年庆", lastToast());

        type(screen, R.id.poster_editor_anniversary, "3");
        type(screen, R.id.poster_editor_activity_name, "月卡限时秒杀");
        click(screen.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_createNewPoster", 1);
        settle();
        JsonObject poster = lastPoster();
        // The poster ties together the template (mb_id), the campaign (mkid) and the campaign
        // kind.
        assertEquals(text(template, "id"), text(poster, "mb_id"));
        assertEquals(text(seckill, "id"), text(poster, "mkid"));
        assertEquals("2", text(poster, "mktype"));
        assertEquals("月卡限时秒杀", text(poster, "name"));
        assertEquals("3", text(poster, "year"));
        // The end date was not touched, so it stays the campaign's own time(10).
        assertEquals(time(10), text(poster, "etime"));
        assertEquals(text(poster, "url"), startedScreen(screen, PostersShowActivity.class).getStringExtra("postersUri"));
    }

    @Test
    public void fromTheCampaignListItsDatesAreEditedButTheEndNeverBeforeTheStart() throws Exception {
        loginAsOwner();
        JsonObject template = model(posterClass("节日促销", "1", 1), "秒杀专用", "0", "2", "秒杀");
        JsonObject seckill = campaign("miaosha", "月卡秒杀", 5, 10);
        // The cardname is overridden so the shown name can be told apart from campaign()'s default
        // "月卡秒杀卡".
        seckill.addProperty("cardname", "月卡");
        // The extras are those the campaign list passes, and activityEntranceType true marks that
        // entrance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterEditorActivity.class)
                .putExtra("mktype", "2").putExtra("templateId", text(template, "id")).putExtra("activityEntranceType", true)
                .putExtra("bean", bean(seckill, SeckillBean.TdataBean.class)).putExtra("openYear", "");
        PosterEditorActivity screen = launch(PosterEditorActivity.class, intent);
        assertEquals("月卡", shown(screen, R.id.poster_editor_activity_name));
        assertEquals(time(5), shown(screen, R.id.poster_editor_start_time));

        // Day 2 is before the start on day 5, so the choice is refused with a toast and the end
        // keeps time(10).
        pickTime(screen.findViewById(R.id.poster_editor_end_time_layout), day(2) + " 10:00");
        assertEquals("结束时间不能小于开始时间", lastToast());
        assertEquals(time(10), shown(screen, R.id.poster_editor_end_time));
        // With hour and minute given, pickTime turns five wheels, for example 2024-03-21 18:30
        // becomes 2024, 3, 21, 18, 30.
        pickTime(screen.findViewById(R.id.poster_editor_end_time_layout), day(20) + " 18:30");
        assertEquals(day(20) + " 18:30", shown(screen, R.id.poster_editor_end_time));

        type(screen, R.id.poster_editor_phone, "13912345678");
        type(screen, R.id.poster_editor_address, "示例路1号");
        click(screen.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_createNewPoster", 1);
        // The request body itself is read here, so the picked end time is checked as it was sent.
        JsonObject posted = Backend.received("activity_createNewPoster").get(0);
        assertEquals(day(20) + " 18:30", text(posted, "etime"));
        assertEquals(text(seckill, "id"), text(posted, "mkid"));
        settle();
        assertTrue(startedScreen(screen, PostersShowActivity.class).getStringExtra("postersUri").endsWith(".jpg"));
    }

    /** "yyyy-MM-dd" this many days from now. */
    static String day(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
