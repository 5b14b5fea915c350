/*
 * Covers EditorPosterActivity in two setups and saves a poster in each. A spell-group campaign
 * opened from a plain template fills name, price and address and takes a typed slogan. A holiday
 * campaign opened by holidayEditor with code "0" hides the slogan and takes picked start and end
 * times, where an end before the start is refused. Both compare the saved fields and the preview
 * extras, and the local day helper turns time() into the date part the picked times are built on.
 */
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
        // The last argument 10 comes back as time(10), the poster's saved end time.
        JsonObject campaign = campaign("pintuan", "季卡拼团", 1, 10);
        EditorPosterActivity screen = launch(EditorPosterActivity.class,
                editorIntent(EditorPosterActivity.class, template, bean(campaign, PinTuanBean.TdataBean.class), "3", "0", "1"));
        waitFor("the campaign", () -> "示例路1号".equals(shown(screen, R.id.editor_poster_venue_address)));
        assertEquals("季卡拼团", shown(screen, R.id.editor_poster_name));
        assertEquals("199", shown(screen, R.id.editor_poster_original_price));
        // This template shows no gift-picture section.
        assertEquals(View.GONE, screen.findViewById(R.id.gifts_pictures_layout).getVisibility());

        type(screen, R.id.editor_poster_venues_slogan, "三人成团，一起练瑜伽");
        type(screen, R.id.editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(screen);
        assertEquals("三人成团，一起练瑜伽", text(poster, "slogan"));
        assertEquals("季卡拼团", text(poster, "name"));
        // mktype "3" matches the campaign type passed to editorIntent.
        assertEquals("3", text(poster, "mktype"));
        assertEquals(time(10), text(poster, "etime"));
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("0", preview.getStringExtra("flag"));
    }

    @Test
    public void aHolidayCampaignsPlainPosterTakesTheTypedTextsAndDates() throws Exception {
        EditorPosterActivity screen = holidayEditor("0", EditorPosterActivity.class);
        waitFor("the campaign", () -> "中秋秒杀".equals(shown(screen, R.id.editor_poster_name)));
        assertEquals(View.GONE, screen.findViewById(R.id.poster_venues_slogan_layout).getVisibility());
        pickTime(screen.findViewById(R.id.start_time_layout), day(3) + " 09:00");
        // An end of day(2) before the start of day(3) is refused with the toast, and the end field
        // keeps its earlier time(10).
        pickTime(screen.findViewById(R.id.end_time_layout), day(2) + " 09:00");
        assertEquals("结束时间不能小于开始时间", lastToast());
        assertEquals(time(10), shown(screen, R.id.editor_poster_end_time));

        // A later end on day(6) passes, so both picked times are saved exactly as picked.
        pickTime(screen.findViewById(R.id.end_time_layout), day(6) + " 21:00");
        type(screen, R.id.editor_poster_venue_name, "示例瑜伽西湖店");
        type(screen, R.id.editor_poster_phone, "13912345678");
        type(screen, R.id.editor_poster_venue_address, "西湖路8号");
        JsonObject poster = savePoster(screen);
        assertEquals("示例瑜伽西湖店", text(poster, "venuename"));
        assertEquals("13912345678", text(poster, "phone"));
        assertEquals("西湖路8号", text(poster, "address"));
        assertEquals(day(3) + " 09:00", text(poster, "stime"));
        assertEquals(day(6) + " 21:00", text(poster, "etime"));
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        // The preview's flag is "1" here, against "0" for the spell-group poster above.
        assertEquals("1", preview.getStringExtra("flag"));
    }

    /** "yyyy-MM-dd" this many days from now. */
    private static String day(int days) {
        // Keeps the first ten characters of time(days); the tests then append a clock time such as
        // " 09:00".
        return time(days).substring(0, 10);
    }
}
