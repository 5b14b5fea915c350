package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Making a thanksgiving poster: its welfare lines, entered on their own screen. */
public class HolidayPosterEditorFifthActivityTest extends PostersTestSupport {

    @Test
    public void theWelfareLinesAreEnteredAndPrintedOnThePoster() throws Exception {
        loginAsOwner();
        JsonObject template = template("感恩回馈", "2", "2", "201911241");
        JsonObject campaign = holidayCampaign();
        HolidayPosterEditorFifthActivity screen = launch(HolidayPosterEditorFifthActivity.class,
                editorIntent(HolidayPosterEditorFifthActivity.class, template, bean(campaign, HolidyCustomBean.TdataBean.class), "2", "1", "1"));
        waitFor("the campaign", () -> "中秋秒杀".equals(shown(screen, R.id.editor_poster_name)));
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写福利内容", lastToast());

        click(screen.findViewById(R.id.poster_content));
        Intent open = startedScreen(screen, HolidayThanksgivingFeedbackOneActivity.class);
        HolidayThanksgivingFeedbackOneActivity lines = launch(HolidayThanksgivingFeedbackOneActivity.class, open);
        type(lines, R.id.thanksgiving_feedback_price_1, "99");
        click(lines.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写完整", lastToast());
        assertFalse(lines.isFinishing());
        String[] welfare = {"99", "199", "299", "399", "499"};
        int[] fields = {R.id.thanksgiving_feedback_price_1, R.id.thanksgiving_feedback_price_2, R.id.thanksgiving_feedback_price_3,
                R.id.thanksgiving_feedback_price_4, R.id.thanksgiving_feedback_price_5};
        for (int i = 0; i < fields.length; i++) {
            type(lines, fields[i], welfare[i]);
        }
        click(lines.findViewById(R.id.toolbar_general_menu));
        assertTrue(lines.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lines).getResultCode());
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(lines).getResultIntent());
        idle();
        assertEquals("已填写", shown(screen, R.id.poster_content));

        click(screen.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_activityPoster", 1);
        JsonArray content = Backend.received("activity_activityPoster").get(0).getAsJsonArray("content");
        assertEquals(5, content.size());
        assertEquals("499", content.get(4).getAsString());
        settle();
        assertEquals(text(lastPoster(), "url"), startedScreen(screen, PostersPreviewActivity.class).getStringExtra("posterUri"));
        assertArrayEquals(welfare, shadowOf(lines).getResultIntent().getStringArrayExtra("content"));
    }
}
