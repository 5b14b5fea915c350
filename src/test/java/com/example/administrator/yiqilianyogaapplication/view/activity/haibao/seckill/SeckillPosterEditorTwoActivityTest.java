/*
 * Drives the national-day seckill poster editor for template type 201909091. Its welfare content
 * is twelve prices entered on SeckillNineteenYearNationalDayOneActivity. The test shows that
 * eleven prices are refused and twelve are accepted. The price screen's result is handed back to
 * the editor by hand. The saved request's content must hold all twelve prices, and the preview
 * opens with the saved poster's url.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a national-day poster: its twelve prices, entered on their own screen. */
public class SeckillPosterEditorTwoActivityTest extends PostersTestSupport {

    @Test
    public void theNationalDayPricesAreEnteredAndPrintedOnThePoster() throws Exception {
        loginAsOwner();
        JsonObject template = template("国庆福利", "2", "10", "201909091");
        JsonObject campaign = campaign("miaosha", "国庆秒杀", 1, 10);
        SeckillPosterEditorTwoActivity screen = launch(SeckillPosterEditorTwoActivity.class,
                editorIntent(SeckillPosterEditorTwoActivity.class, template, bean(campaign, SeckillBean.TdataBean.class), "2", "0", "1"));
        waitFor("the campaign", () -> "示例路1号".equals(shown(screen, R.id.editor_poster_venue_address)));
        // Saving before the prices are entered is refused with the welfare toast.
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写福利内容", lastToast());

        click(screen.findViewById(R.id.poster_content));
        // Tapping the content entry must start the national-day price screen, whose intent is
        // reused below to launch it and return its result.
        Intent open = startedScreen(screen, SeckillNineteenYearNationalDayOneActivity.class);
        SeckillNineteenYearNationalDayOneActivity prices = launch(SeckillNineteenYearNationalDayOneActivity.class, open);
        int[] fields = {R.id.national_day_one_price_1, R.id.national_day_one_price_2, R.id.national_day_one_price_3,
                R.id.national_day_one_price_4, R.id.national_day_one_price_5, R.id.national_day_one_price_6,
                R.id.national_day_one_price_7, R.id.national_day_one_price_8, R.id.national_day_one_price_9,
                R.id.national_day_one_price_10, R.id.national_day_one_price_11, R.id.national_day_one_price_12};
        // The first eleven fields get 100 to 110, so field twelve is still blank.
        for (int i = 0; i < 11; i++) {
            type(prices, fields[i], String.valueOf(100 + i));
        }
        click(prices.findViewById(R.id.toolbar_general_menu));
        // A single blank price refuses the save with 请填写完整.
        assertEquals("请填写完整", lastToast());
        // 111 carries the sequence on, so the twelfth entry of the request's content can be
        // checked against it.
        type(prices, fields[11], "111");
        click(prices.findViewById(R.id.toolbar_general_menu));
        // A complete form sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(prices).getResultCode());
        // The result is delivered to the editor under the intent that opened the price screen, so
        // the editor takes the prices in.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(prices).getResultIntent());
        // idle lets the editor handle that result before it saves.
        idle();

        click(screen.findViewById(R.id.toolbar_general_menu));
        // The request body is read straight from the backend log once the single
        // activity_activityPoster call has arrived.
        waitForCall("activity_activityPoster", 1);
        JsonArray content = Backend.received("activity_activityPoster").get(0).getAsJsonArray("content");
        // All twelve prices are sent in order, and the last one is at index 11.
        assertEquals(12, content.size());
        assertEquals("111", content.get(11).getAsString());
        // settle lets the save's response finish before the preview intent is read.
        settle();
        assertEquals(text(lastPoster(), "url"), startedScreen(screen, PostersPreviewActivity.class).getStringExtra("posterUri"));
    }
}
