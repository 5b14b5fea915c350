/*
 * Drives the spring festival poster editor for template type 201902131, opened from a holiday
 * campaign through holidayEditor. A save with no city is refused on the device, and the typed
 * city, name and phone then reach the saved poster, whose url goes to the preview. The back button
 * and a failing venue lookup each get their own test. Every test opens its own editor, so nothing
 * typed in one test is seen by another.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A holiday campaign's spring festival poster: the city it asks for, the texts typed, then the preview. */
public class FestivalFixedActivityTest extends PostersTestSupport {

    @Test
    public void theFestivalPosterNeedsACityAndTakesTheTextsTyped() throws Exception {
        FestivalFixedActivity editor = holidayEditor("201902131", FestivalFixedActivity.class);
        // The campaign name is read only after the venue address is shown, and is expected to
        // still hold the campaign's title, 中秋秒杀.
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.distribution_poster_venue_address)));
        assertEquals("中秋秒杀", shown(editor, R.id.distribution_editor_poster_name));

        click(editor.findViewById(R.id.toolbar_general_menu));
        // Only the city check fires here, so the toast names the city and not the other empty
        // fields.
        assertEquals("请输入城市名称", lastToast());
        // An empty log for activity_activityPoster shows the refusal happened before any request
        // was sent.
        assertTrue(Backend.received("activity_activityPoster").isEmpty());
        type(editor, R.id.distribution_poster_city_name, "杭州");
        type(editor, R.id.distribution_editor_poster_name, "新春瑜伽季");
        type(editor, R.id.distribution_poster_phone, "13912345678");
        // The venue name, 示例瑜伽总店, is never typed, so it reaches the poster from the venue data the
        // editor loaded.
        JsonObject poster = savePoster(editor);
        assertEquals("201902131", text(poster, "temptype"));
        assertEquals("杭州", text(poster, "cname"));
        assertEquals("新春瑜伽季", text(poster, "name"));
        assertEquals("13912345678", text(poster, "phone"));
        assertEquals("示例瑜伽总店", text(poster, "venuename"));
        // The preview receives the saved poster's url as posterUri, together with flag "1".
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("1", preview.getStringExtra("flag"));
    }

    @Test
    public void theBackButtonClosesTheEditor() throws Exception {
        FestivalFixedActivity editor = holidayEditor("201902131", FestivalFixedActivity.class);
        click(editor.findViewById(R.id.toolbar_general_back));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aVenueRequestWithNoConnectionSaysItFailed() throws Exception {
        // Failing venue_venueInfo before the editor opens makes its first venue request fail.
        failCalls("venue_venueInfo");
        FestivalFixedActivity editor = holidayEditor("201902131", FestivalFixedActivity.class);
        waitFor("the message", () -> "请求失败".equals(lastToast()));
        // The failure path leaves no dialog showing and the venue address empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", shown(editor, R.id.distribution_poster_venue_address));
    }
}
