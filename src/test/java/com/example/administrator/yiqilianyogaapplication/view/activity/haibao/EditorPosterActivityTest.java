package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The editor of the plain templates: a spell-group campaign's poster with its slogan. */
public class EditorPosterActivityTest extends PostersTestSupport {

    @Test
    public void aPlainTemplatesPosterTakesTheCampaignAndTheSlogan() throws Exception {
        loginAsOwner();
        JsonObject template = template("拼团通用", "3", "10", "0");
        JsonObject campaign = campaign("pintuan", "季卡拼团", 1, 10);
        EditorPosterActivity screen = launch(EditorPosterActivity.class,
                editorIntent(EditorPosterActivity.class, template, bean(campaign, PinTuanBean.TdataBean.class), "3", "0", "1"));
        waitFor("the campaign", () -> "示例路1号".equals(shown(screen, R.id.editor_poster_venue_address)));
        assertEquals("季卡拼团", shown(screen, R.id.editor_poster_name));
        assertEquals("199", shown(screen, R.id.editor_poster_original_price));
        assertEquals(View.GONE, screen.findViewById(R.id.gifts_pictures_layout).getVisibility());

        type(screen, R.id.editor_poster_venues_slogan, "三人成团，一起练瑜伽");
        type(screen, R.id.editor_poster_phone, "13912345678");
        click(screen.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_activityPoster", 1);
        settle();

        JsonObject poster = lastPoster();
        assertEquals("三人成团，一起练瑜伽", text(poster, "slogan"));
        assertEquals("季卡拼团", text(poster, "name"));
        assertEquals("3", text(poster, "mktype"));
        assertEquals(time(10), text(poster, "etime"));
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("0", preview.getStringExtra("flag"));
    }
}
