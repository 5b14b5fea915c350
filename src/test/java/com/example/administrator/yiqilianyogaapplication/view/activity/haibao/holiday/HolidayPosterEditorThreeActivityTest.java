/*
 * Drives the two-gift holiday editor for template type 201906145. A picture on the first gift with
 * no words for it is refused. After both gifts' words and a phone are typed, the poster carries
 * the texts, the one picture as image1 and an empty image2.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a holiday poster with two gifts: a gift given a picture needs its words. */
public class HolidayPosterEditorThreeActivityTest extends PostersTestSupport {

    @Test
    public void aGiftPictureWithoutItsWordsIsRefusedThenTheTextsArePrinted() throws Exception {
        HolidayPosterEditorThreeActivity editor = holidayEditor("201906145", HolidayPosterEditorThreeActivity.class);
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.editor_poster_venue_address)));
        // Only the first gift gets a picture. Its returned value is what image1 must equal.
        String gift = pickGiftPicture(editor, R.id.distribution_gifts_pictures_one_layout);
        assertEquals("已上传1张", shown(editor, R.id.distribution_gifts_pictures_one_count));
        click(editor.findViewById(R.id.toolbar_general_menu));
        // A gift picture without its words blocks the save, and no poster is stored.
        assertEquals("请填写第一张赠品图文字", lastToast());
        assertNull(lastPoster());

        type(editor, R.id.distribution_gifts_name_input_one_ed, "瑜伽垫一张");
        type(editor, R.id.distribution_gifts_name_input_two_ed, "体验课两节");
        type(editor, R.id.editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(editor);
        assertEquals("201906145", text(poster, "temptype"));
        assertEquals("瑜伽垫一张", text(poster, "content1"));
        assertEquals("体验课两节", text(poster, "content2"));
        assertEquals("13912345678", text(poster, "phone"));
        assertEquals(gift, text(poster, "image1"));
        // The second gift has no picture, so image2 is sent as an empty string.
        assertEquals("", text(poster, "image2"));
        assertEquals(text(poster, "url"), startedScreen(editor, PostersPreviewActivity.class).getStringExtra("posterUri"));
    }
}
