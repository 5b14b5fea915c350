/*
 * Covers the bargain poster flow from BargainPosterTemplateActivity into
 * BargainCustomPostersActivity. After the first activity_getPoster the made-to-order tab lists one
 * template, and clicking the custom tab loads its own single template with a second call. The next
 * button, bargain_go_to, hands that template's code and isCustom "2" to the editor, which is then
 * launched on that same intent. The editor refuses to save without a gift picture, and the saved
 * poster keeps the picture, the typed gift name and the campaign's price and id. A picker with no
 * templates shows its blank view and opens nothing.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Making a bargain poster from a custom template: the campaign's texts and a gift picture. */
public class BargainPosterTemplateActivityTest extends PostersTestSupport {

    @Test
    public void aCustomBargainPosterNeedsItsGiftPicture() throws Exception {
        loginAsOwner();
        // One template for each tab, so both tabs count 1 and only the request count tells them
        // apart.
        template("砍价定制", "4", "10", "0");
        JsonObject template = template("砍价自定义", "4", "11", "201905082");
        JsonObject campaign = campaign("kanjia", "年卡砍价", 1, 10);
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), BargainPosterTemplateActivity.class)
                .putExtra("type", "4").putExtra("flag", "0").putExtra("dataBean", bean(campaign, BargainingBean.TdataBean.class));
        BargainPosterTemplateActivity screen = launch(BargainPosterTemplateActivity.class, picker);
        RecyclerView list = screen.findViewById(R.id.poster_template_rc);
        waitFor("the made-to-order templates", () -> list.getAdapter().getItemCount() == 1);
        clickText(screen.getWindow().getDecorView(), "自定义海报");
        waitForCall("activity_getPoster", 2);
        // A count of 1 alone could still be the first tab's item, so the test first waits for the
        // second request and lets its answer be applied.
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        click(screen.findViewById(R.id.bargain_go_to));
        Intent open = startedScreen(screen, BargainCustomPostersActivity.class);
        assertEquals("201905082", open.getStringExtra("tempType"));
        assertEquals("2", open.getStringExtra("isCustom"));

        // Robolectric only records the started intent, so the editor is launched by hand on
        // exactly the intent the picker built.
        BargainCustomPostersActivity editor = launch(BargainCustomPostersActivity.class, open);
        // The price 59 is shown from the campaign bean and is saved later as mprice.
        waitFor("the campaign", () -> "59".equals(shown(editor, R.id.distribution_poster_price)));
        assertEquals("年卡砍价", shown(editor, R.id.distribution_editor_poster_name));
        click(editor.findViewById(R.id.toolbar_general_menu));
        assertEquals("请上传赠品配图", lastToast());

        String gift = pickGiftPicture(editor, R.id.distribution_poster_pictures_layout);
        assertEquals("已上传1张", shown(editor, R.id.distribution_gifts_pictures_count));
        type(editor, R.id.distribution_gifts_name_input_ed, "瑜伽垫一张");
        type(editor, R.id.distribution_poster_phone, "13912345678");
        JsonObject poster = savePoster(editor);
        assertEquals(gift, text(poster, "image"));
        assertEquals("瑜伽垫一张", text(poster, "content"));
        assertEquals("59", text(poster, "mprice"));
        assertEquals(text(campaign, "id"), text(poster, "mkid"));
        Intent preview = startedScreen(editor, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), preview.getStringExtra("posterUri"));
        assertEquals("4", preview.getStringExtra("type"));
    }

    @Test
    public void nextWithoutTemplatesOpensNoEditor() throws Exception {
        loginAsOwner();
        JsonObject campaign = campaign("kanjia", "年卡砍价", 1, 10);
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), BargainPosterTemplateActivity.class)
                .putExtra("type", "4").putExtra("flag", "0").putExtra("dataBean", bean(campaign, BargainingBean.TdataBean.class));
        BargainPosterTemplateActivity screen = launch(BargainPosterTemplateActivity.class, picker);
        // Waits for the one request so the blank view reflects the backend's empty answer, not the
        // state before it.
        waitForCall("activity_getPoster", 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_blank).getVisibility());
        click(screen.findViewById(R.id.bargain_go_to));
        assertNull(started(screen));
    }
}
