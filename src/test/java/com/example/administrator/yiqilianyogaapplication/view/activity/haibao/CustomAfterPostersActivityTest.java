/*
 * Drives CustomAfterPostersActivity, opened by holidayEditor with template code "12", from the
 * campaign's defaults to a saved poster. It waits for the campaign name, checks that the price
 * block is hidden and that saving is refused without a gift picture, then picks one, types four
 * texts and saves. The saved poster must carry the typed texts and the picture, and the preview
 * screen must receive the poster's url with isCustom "2".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A holiday campaign's custom poster with its title below: the typed texts and a gift picture. */
public class CustomAfterPostersActivityTest extends PostersTestSupport {

    @Test
    public void aHolidayCampaignsCustomPosterNeedsItsGiftPictureAndTakesTheTypedTexts() throws Exception {
        CustomAfterPostersActivity screen = holidayEditor("12", CustomAfterPostersActivity.class);
        waitFor("the campaign", () -> "中秋秒杀".equals(shown(screen, R.id.custom_after_editor_poster_name)));
        assertEquals(View.GONE, screen.findViewById(R.id.custom_after_editor_poster_price_layout).getVisibility());
        click(screen.findViewById(R.id.toolbar_general_menu));
        // The toolbar menu is the save action; with no gift picture it stops at this toast.
        assertEquals("请上传赠品配图", lastToast());

        String gift = pickGiftPicture(screen, R.id.custom_after_gifts_pictures_layout);
        assertEquals("已上传1张", shown(screen, R.id.custom_after_gifts_pictures_count));
        type(screen, R.id.custom_after_editor_poster_title, "中秋团圆练瑜伽");
        // Typing "中秋秒杀季卡" over the campaign's "中秋秒杀" shows the saved name comes from the field,
        // not from the campaign.
        type(screen, R.id.custom_after_editor_poster_name, "中秋秒杀季卡");
        type(screen, R.id.custom_after_gifts_name_input_ed, "瑜伽垫一张");
        type(screen, R.id.custom_after_editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(screen);
        assertEquals("中秋团圆练瑜伽", text(poster, "title"));
        assertEquals("中秋秒杀季卡", text(poster, "name"));
        assertEquals("瑜伽垫一张", text(poster, "content"));
        assertEquals("13912345678", text(poster, "phone"));
        // gift is the address pickGiftPicture returned, and it must come back unchanged as the
        // poster's image.
        assertEquals(gift, text(poster, "image"));
        Intent preview = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("2", preview.getStringExtra("isCustom"));
    }
}
