/*
 * Takes a distribution poster from DistributionPosterTemplateActivity's custom tab into
 * DistributionCustomPostersActivity, launched on the intent the picker started. Repeated saves
 * show the order of the editor's checks: city, then activity days, then gift pictures. The
 * pictures come back from MarketingPhotoActivity as two LocalMedia entries whose paths are
 * uploaded files. The saved poster is checked for the template id, the typed figures, mkid 88 and
 * the order of its pictures. distributionRule is shared with
 * DistributionNewYearPostersActivityTest.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Making a distribution poster from a custom template: city, people, days and two gift pictures. */
public class DistributionPosterTemplateActivityTest extends PostersTestSupport {

    @Test
    public void aCustomDistributionPosterNeedsItsFiguresAndTwoGiftPictures() throws Exception {
        String token = loginAsOwner();
        JsonObject template = template("分销自定义", "5", "11", "201811272");
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), DistributionPosterTemplateActivity.class)
                .putExtra("type", "5").putExtra("flag", "0").putExtra("dataBean", bean(distributionRule(), FenXiaoBean.TdataBean.class));
        DistributionPosterTemplateActivity screen = launch(DistributionPosterTemplateActivity.class, picker);
        // Only the custom template is seeded, so the first tab's answer is empty; waiting for it
        // means the count of 1 awaited next can only be the custom tab's.
        waitForCall("activity_getPoster", 1);
        clickText(screen.getWindow().getDecorView(), "自定义海报");
        RecyclerView list = screen.findViewById(R.id.poster_template_rc);
        waitFor("the custom templates", () -> list.getAdapter().getItemCount() == 1);
        click(screen.findViewById(R.id.distribution_go_to));
        DistributionCustomPostersActivity editor = launch(DistributionCustomPostersActivity.class,
                startedScreen(screen, DistributionCustomPostersActivity.class));
        waitFor("the card", () -> "年卡".equals(shown(editor, R.id.distribution_editor_poster_name)));
        // 1999 is the rule's price; the new-year test above sees its mprice 1599 instead.
        assertEquals("1999", shown(editor, R.id.distribution_poster_original_price));

        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写城市名称", lastToast());
        type(editor, R.id.distribution_poster_city_name, "杭州");
        // The people count is typed together with the city, so the next refusal is about the days.
        type(editor, R.id.distribution_poster_people_count, "50");
        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写活动时间", lastToast());
        type(editor, R.id.distribution_poster_days_input, "7");
        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请上传赠品配图", lastToast());

        click(editor.findViewById(R.id.distribution_gifts_pictures_layout));
        Intent album = startedScreen(editor, MarketingPhotoActivity.class);
        // maxCount arrives as a string extra and is parsed; anything below 2 could not supply both
        // pictures.
        assertTrue("the album lets the user pick the two pictures the poster needs",
                Integer.parseInt(album.getStringExtra("maxCount")) >= 2);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            LocalMedia picture = new LocalMedia();
            // Each path is what uploaded(token) returns, so the poster's image array can be
            // compared with it entry by entry.
            picture.setPath(uploaded(token));
            chosen.add(picture);
        }
        // Hands the two entries back under "choosePic" as if the album had returned them; idle
        // then lets the screen apply them.
        org.robolectric.Shadows.shadowOf(editor).receiveResult(album, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("choosePic", chosen));
        idle();
        assertEquals("已上传2张", shown(editor, R.id.distribution_gifts_pictures_count));
        type(editor, R.id.distribution_poster_phone, "13912345678");
        JsonObject poster = savePoster(editor);
        assertEquals(text(template, "id"), text(poster, "mb_id"));
        assertEquals("杭州", text(poster, "cname"));
        assertEquals("50", text(poster, "pnum"));
        assertEquals("7", text(poster, "days"));
        // The rule holds 88 as both aid and id, so this value alone does not show which of the two
        // the editor reads.
        assertEquals("88", text(poster, "mkid"));
        JsonArray images = poster.getAsJsonArray("image");
        // Index 1 must hold the second chosen path: the pictures keep the order in which they were
        // picked.
        assertEquals(chosen.get(1).getPath(), images.get(1).getAsString());
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("5", preview.getStringExtra("type"));
    }

    /** A card's distribution rule as the distribution list hands it on (aid: the rule's campaign id). */
    static JsonObject distributionRule() {
        // aid and id are given the same value, and the card and prices are those the editors
        // display and save.
        JsonObject rule = new JsonObject();
        rule.addProperty("aid", "88");
        rule.addProperty("id", "88");
        rule.addProperty("card_name", "年卡");
        rule.addProperty("price", "1999");
        rule.addProperty("mprice", "1599");
        return rule;
    }
}
