/*
 * Drives the one-gift holiday editor for template type 201906143. A save with no gift picture is
 * refused and nothing is stored. After the picture, a typed venue name, a phone and the gift's
 * words are added, the poster carries them all and its url goes to the preview.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a holiday poster with one gift: its picture and its words. */
public class HolidayPosterEditorTwoActivityTest extends PostersTestSupport {

    @Test
    public void theGiftPictureIsAskedForThenTheTextsArePrinted() throws Exception {
        HolidayPosterEditorTwoActivity editor = holidayEditor("201906143", HolidayPosterEditorTwoActivity.class);
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.editor_poster_venue_address)));
        click(editor.findViewById(R.id.toolbar_general_menu));
        // The gift picture is required before any other field is checked.
        assertEquals("请上传赠品配图", lastToast());
        assertNull(lastPoster());

        String gift = pickGiftPicture(editor, R.id.distribution_gifts_pictures_layout);
        assertEquals("已上传1张", shown(editor, R.id.distribution_gifts_pictures_count));
        // The typed venue name replaces the one loaded with the venue, and the poster must carry
        // the typed one.
        type(editor, R.id.editor_poster_venue_name, "双节瑜伽馆");
        type(editor, R.id.editor_poster_phone, "13912345678");
        type(editor, R.id.distribution_gifts_name_input_ed, "瑜伽垫一张");
        JsonObject poster = savePoster(editor);
        assertEquals("201906143", text(poster, "temptype"));
        assertEquals("双节瑜伽馆", text(poster, "venuename"));
        assertEquals("13912345678", text(poster, "phone"));
        assertEquals("瑜伽垫一张", text(poster, "content"));
        // The poster's image is the value pickGiftPicture returned.
        assertEquals(gift, text(poster, "image"));
        assertEquals(text(poster, "url"), startedScreen(editor, PostersPreviewActivity.class).getStringExtra("posterUri"));
    }
}
