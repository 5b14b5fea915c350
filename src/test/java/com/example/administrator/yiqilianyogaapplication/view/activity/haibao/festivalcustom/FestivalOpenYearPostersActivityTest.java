/*
 * Drives the new year poster editor for template type 201902142. With the city typed but no theme,
 * a save is refused with the theme toast and no poster request. The theme, gift words and one
 * picked gift picture then reach the saved poster, together with the campaign price the editor
 * showed. The poster's url is handed to the preview.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A holiday campaign's new year poster: its theme asked for, the texts typed and a gift picture, then the preview. */
public class FestivalOpenYearPostersActivityTest extends PostersTestSupport {

    @Test
    public void theNewYearPosterNeedsItsThemeAndTakesTheTextsAndTheGift() throws Exception {
        FestivalOpenYearPostersActivity editor = holidayEditor("201902142", FestivalOpenYearPostersActivity.class);
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.distribution_poster_venue_address)));
        // The price, 99, comes from the campaign and is later checked again as the poster's
        // mprice.
        assertEquals("99", shown(editor, R.id.distribution_poster_price));

        // The city is filled first so that the theme is the first missing field and the one the
        // toast names.
        type(editor, R.id.distribution_poster_city_name, "杭州");
        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请输入主题名称", lastToast());
        // No activity_activityPoster request was logged, so the refusal happened before anything
        // was sent.
        assertTrue(Backend.received("activity_activityPoster").isEmpty());
        // The theme is typed into the distribution_poster_people_count field, and the poster's
        // title is checked against what was typed there.
        type(editor, R.id.distribution_poster_people_count, "开年大吉");
        type(editor, R.id.distribution_gifts_name_input_ed, "瑜伽垫一张");
        // The picture value returned here is what the poster's image field must equal.
        String gift = pickGiftPicture(editor, R.id.distribution_gifts_pictures_layout);
        // One picked picture shows as 已上传1张.
        assertEquals("已上传1张", shown(editor, R.id.distribution_gifts_pictures_count));
        JsonObject poster = savePoster(editor);
        assertEquals("201902142", text(poster, "temptype"));
        assertEquals("杭州", text(poster, "cname"));
        assertEquals("开年大吉", text(poster, "title"));
        assertEquals("瑜伽垫一张", text(poster, "content"));
        assertEquals(gift, text(poster, "image"));
        assertEquals("99", text(poster, "mprice"));
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
    }
}
