/*
 * Drives the group-buy editor for template type 201908261 from a holiday campaign. A save with no
 * day count is refused before any request. The typed days, name and phone then reach the saved
 * poster, whose url goes to the preview. The second test pastes 45 into the empty days field and
 * expects the field to stay empty.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.spellgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A holiday campaign's group-buy poster: the days it asks for, the texts typed, then the preview. */
public class SpellGroupPosterEditorOneActivityTest extends PostersTestSupport {

    @Test
    public void theGroupPosterNeedsItsDaysAndTakesTheTextsTyped() throws Exception {
        SpellGroupPosterEditorOneActivity editor = holidayEditor("201908261", SpellGroupPosterEditorOneActivity.class);
        waitFor("the venue", () -> "示例路1号".equals(shown(editor, R.id.editor_poster_venue_address)));
        // Before any typing, the name and price show the campaign's 中秋秒杀 and 99.
        assertEquals("中秋秒杀", shown(editor, R.id.distribution_editor_poster_name));
        assertEquals("99", shown(editor, R.id.editor_poster_price));

        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请输入活动日期", lastToast());
        // The empty request log shows the missing days were caught before sending.
        assertTrue(Backend.received("activity_activityPoster").isEmpty());
        // 7 is accepted, unlike the 45 pasted in the second test, and reaches the poster as days.
        type(editor, R.id.spell_group_editor_date, "7");
        type(editor, R.id.distribution_editor_poster_name, "中秋拼团");
        type(editor, R.id.editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(editor);
        assertEquals("201908261", text(poster, "temptype"));
        assertEquals("7", text(poster, "days"));
        assertEquals("中秋拼团", text(poster, "name"));
        assertEquals("13912345678", text(poster, "phone"));
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
    }

    @Test
    public void aDayCountOverThirtyPastedIntoTheEmptyFieldIsRefused() throws Exception {
        SpellGroupPosterEditorOneActivity editor = holidayEditor("201908261", SpellGroupPosterEditorOneActivity.class);
        // 45 is entered into the empty field in one step, and the field refuses it as a whole.
        type(editor, R.id.spell_group_editor_date, "45");
        // The field stays empty rather than keeping part of the pasted 45.
        assertEquals("", shown(editor, R.id.spell_group_editor_date));
    }
}
