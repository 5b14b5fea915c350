/*
 * Drives the seckill template picker and then its editor. The picker is given a seckill campaign
 * and type "2". Of three templates, only the two of type 2 are listed. The go-to button starts
 * SeckillPosterEditorOneActivity with the specific template type, 201908263, rather than "0". The
 * editor requires a day count, bounds what the days field accepts, and sends the days, name and
 * ids. The preview gets type "2", and activity_getPoster is called once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Making a seckill poster: its templates, and the editor of a template with the campaign's days. */
public class SeckillPosterTemplateActivityTest extends PostersTestSupport {

    @Test
    public void aSeckillTemplateOpensItsEditorWhichNeedsTheCampaignsDays() throws Exception {
        loginAsOwner();
        JsonObject template = template("限时秒杀", "2", "10", "201908263");
        // These two templates use temptype "0". The type-4 one must not be listed, so the list
        // holds two entries.
        template("秒杀通用", "2", "10", "0");
        template("砍价通用", "4", "10", "0");
        JsonObject campaign = campaign("miaosha", "月卡秒杀", 1, 10);
        // The picker intent carries type "2", flag "0" and the campaign as a
        // SeckillBean.TdataBean.
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), SeckillPosterTemplateActivity.class)
                .putExtra("type", "2").putExtra("flag", "0").putExtra("dataBean", bean(campaign, SeckillBean.TdataBean.class));
        SeckillPosterTemplateActivity screen = launch(SeckillPosterTemplateActivity.class, picker);
        RecyclerView list = screen.findViewById(R.id.poster_template_rc);
        // The count is awaited because the list fills after the templates load.
        waitFor("the seckill templates", () -> list.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.seckill_go_to));
        Intent open = startedScreen(screen, SeckillPosterEditorOneActivity.class);
        // The editor is opened for the specific template type, 201908263, not for either "0"
        // template.
        assertEquals("201908263", open.getStringExtra("tempType"));

        SeckillPosterEditorOneActivity editor = launch(SeckillPosterEditorOneActivity.class, open);
        // The editor is ready when the campaign name, 月卡秒杀, is shown.
        waitFor("the campaign", () -> "月卡秒杀".equals(shown(editor, R.id.distribution_editor_poster_name)));
        click(editor.findViewById(R.id.toolbar_general_menu));
        // The day count is checked first, so an empty days field is refused with 请输入活动日期.
        assertEquals("请输入活动日期", lastToast());
        EditText days = editor.findViewById(R.id.spell_group_editor_date);
        days.setText("0");
        // A 0 typed into the days field is replaced with 1.
        assertEquals("1", days.getText().toString());
        days.setText("3");
        days.append("5");
        // Appending 5 to 3 would make 35. The field keeps 3 instead.
        assertEquals("3", days.getText().toString());
        type(editor, R.id.editor_poster_phone, "13912345678");
        JsonObject poster = savePoster(editor);
        assertEquals(text(template, "id"), text(poster, "mb_id"));
        // The poster carries the days left in the field, 3.
        assertEquals("3", text(poster, "days"));
        assertEquals("月卡秒杀", text(poster, "name"));
        assertEquals(text(campaign, "id"), text(poster, "mkid"));
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        // The preview is started with type "2", the same type the picker was opened with.
        assertEquals("2", preview.getStringExtra("type"));
        assertEquals("限时秒杀", text(poster, "template_name"));
        // Exactly one activity_getPoster request is logged by the end of the flow.
        assertEquals(1, Backend.received("activity_getPoster").size());
    }
}
