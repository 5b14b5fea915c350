/*
 * Drives the holiday poster editor for template type 201906147. A save with no comment count is
 * refused and nothing is saved. After the count and four gift texts are typed, the poster carries
 * them as num and content1 to content4, and its url goes to the preview.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a holiday poster with a count of comments in its rules and four gifts' words. */
public class HolidayPosterEditorFourActivityTest extends PostersTestSupport {

    @Test
    public void theCommentCountIsAskedForThenTheTextsArePrinted() throws Exception {
        HolidayPosterEditorFourActivity editor = holidayEditor("201906147", HolidayPosterEditorFourActivity.class);
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.editor_poster_venue_address)));
        click(editor.findViewById(R.id.toolbar_general_menu));
        // The comment count is checked first and the save is refused, so lastPoster stays null.
        assertEquals("请填写活动规则评论个数", lastToast());
        assertNull(lastPoster());

        type(editor, R.id.title_number_day, "30");
        String[] gifts = {"瑜伽垫一张", "体验课两节", "瑜伽砖一块", "毛巾一条"};
        // The gift inputs line up with gifts by index, so gifts[i] goes into the i-th input.
        int[] fields = {R.id.distribution_gifts_name_input_one_ed, R.id.distribution_gifts_name_input_two_ed,
                R.id.distribution_gifts_name_input_three_ed, R.id.distribution_gifts_name_input_four_ed};
        for (int i = 0; i < fields.length; i++) {
            type(editor, fields[i], gifts[i]);
        }
        JsonObject poster = savePoster(editor);
        assertEquals("201906147", text(poster, "temptype"));
        assertEquals("30", text(poster, "num"));
        for (int i = 0; i < gifts.length; i++) {
            // Poster keys are numbered from 1, so gifts[0], 瑜伽垫一张, must come back as content1.
            assertEquals(gifts[i], text(poster, "content" + (i + 1)));
        }
        assertEquals(text(poster, "url"), startedScreen(editor, PostersPreviewActivity.class).getStringExtra("posterUri"));
    }
}
