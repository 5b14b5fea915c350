/*
 * Covers the template picker in its two roles. From the management menu it lists the campaign
 * classes by sort and their templates, with "other" posters on a second page that opens the
 * holiday-notice editor. From a campaign it requests only that campaign kind's templates and
 * passes the campaign on to the editor. A chosen campaign template goes to the chooser with its
 * kinds. The menu shows a toast while nothing is chosen. The fresh-start case checks the backend's
 * own catalogue after reset.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Poster classes and templates: the template picker, as the management tab and the campaign lists open it. */
public class PostersTemplateActivityTest extends PostersTestSupport {

    @Test
    public void aFreshStartOffersTheSeedsCampaignTemplatesForEveryKindAndANotice() throws Exception {
        // emptyCatalogue already removed every catalogue row, and this test adds none, so the
        // classes and templates asserted below come from the backend after this reset.
        Backend.reset();
        loginAsOwner();
        PostersTemplateActivity screen = launch(PostersTemplateActivity.class);
        RecyclerView templates = waitForRows(screen.findViewById(R.id.marketing_posters_recycler), 1);
        // The classes come in this order, with the "分类" entry listed last.
        assertEquals("节日促销\n开业庆典\n分类\n", texts(screen.findViewById(R.id.marketing_classify_recycler)));
        ImageView picture = templates.getChildAt(0).findViewById(R.id.marketing_posters_pic);
        // The template's picture loads later than its row, so the test waits for the drawable.
        waitFor("the template's picture", () -> picture.getDrawable() != null);

        click(templates.getChildAt(0));
        click(screen.findViewById(R.id.toolbar_general_menu));
        MarketingPorstersBean.TdataBean.ListBean template = startedScreen(screen, ChooseMarketingActivity.class).getParcelableExtra("template");
        // The first template offers five campaign kinds.
        assertEquals(5, template.getActivity_type().size());
        // "其他海报" switches to the second page, whose first template opens the notice editor with
        // kind "6".
        clickText(screen.getWindow().getDecorView(), "其他海报");
        click(waitForRows(screen.findViewById(R.id.not_posters_recycler), 1).getChildAt(0));
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("6", startedScreen(screen, PostersFurloughEditorActivity.class).getStringExtra("mktype"));
    }

    @Test
    public void theManagementMenuShowsClassesAndTemplatesAndGoesOnToChooseACampaign() throws Exception {
        loginAsOwner();
        JsonObject festival = posterClass("节日促销", "1", 1);
        // Sort 9 puts the "分类" entry after 开业, which has sort 2.
        posterClass("分类", "1", 9);
        // A type "2" class belongs to the other page, so it is not one of the three campaign
        // classes counted below.
        JsonObject notices = posterClass("放假通知", "2", 1);
        model(festival, "元旦秒杀", "0", "2", "秒杀");
        JsonObject spring = model(festival, "春节砍价", "1", "2", "秒杀", "4", "砍价");
        model(posterClass("开业", "1", 2), "开业大吉", "0", "1", "买赠");
        model(notices, "春节放假", "0");
        PostersTemplateActivity screen = launch(PostersTemplateActivity.class);

        // The count is the festival class's two templates, as the first class is loaded at once.
        waitFor("the templates", () -> "共2套海报模板".equals(shown(screen, R.id.marketing_posters_count)));
        RecyclerView classes = rows(screen.findViewById(R.id.marketing_classify_recycler));
        assertEquals(3, classes.getAdapter().getItemCount());
        assertTrue(texts(classes).startsWith("节日促销\n开业\n分类"));
        // Some template request names the festival class as group_id.
        assertTrue(Backend.received("activity_getPosterList").stream()
                .anyMatch(call -> festival.get("id").getAsString().equals(call.get("group_id").getAsString())));

        click(screen.findViewById(R.id.toolbar_general_menu));
        // Before any row is chosen, the menu only shows a toast.
        assertEquals("请选择海报模板", lastToast());
        // Row 1 is 春节砍价, the second festival template, which offers two kinds.
        click(rows(screen.findViewById(R.id.marketing_posters_recycler)).getChildAt(1));
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent choose = startedScreen(screen, ChooseMarketingActivity.class);
        MarketingPorstersBean.TdataBean.ListBean template = choose.getParcelableExtra("template");
        assertEquals(text(spring, "id"), template.getId());
        assertEquals(2, template.getActivity_type().size());
    }

    @Test
    public void otherPostersAreChosenOnTheSecondPageAndOpenTheirEditor() throws Exception {
        loginAsOwner();
        posterClass("节日促销", "1", 1);
        JsonObject notices = posterClass("放假通知", "2", 1);
        JsonObject notice = model(notices, "春节放假", "0");
        PostersTemplateActivity screen = launch(PostersTemplateActivity.class);

        waitFor("the other templates", () -> "共1套海报模板".equals(shown(screen, R.id.not_posters_count)));
        // No campaign template exists, and the empty count text reads "共0套海报" rather than the
        // "…模板" form.
        waitFor("no campaign templates", () -> "共0套海报".equals(shown(screen, R.id.marketing_posters_count)));
        clickText(screen.getWindow().getDecorView(), "其他海报");
        click(rows(screen.findViewById(R.id.not_posters_recycler)).getChildAt(0));
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent editor = startedScreen(screen, PostersFurloughEditorActivity.class);
        assertEquals(text(notice, "id"), editor.getStringExtra("templateId"));
        assertEquals("6", editor.getStringExtra("mktype"));
    }

    @Test
    public void fromACampaignOnlyItsKindsTemplatesShowAndTheEditorOpensWithIt() throws Exception {
        loginAsOwner();
        JsonObject festival = posterClass("节日促销", "1", 1);
        // Two templates in the same class but of different kinds, so only the filter can hide the
        // 砍价 one.
        model(festival, "砍价专用", "0", "4", "砍价");
        JsonObject seckill = model(festival, "秒杀专用", "0", "2", "秒杀");
        // The campaign runs from today at 10:00 to ten days on.
        SeckillBean.TdataBean campaign = bean(campaign("miaosha", "瑜伽月卡秒杀", 0, 10), SeckillBean.TdataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostersTemplateActivity.class)
                .putExtra("mktype", "2").putExtra("bean", campaign).putExtra("activityEntranceType", true);
        PostersTemplateActivity screen = launch(PostersTemplateActivity.class, intent);

        // Only the single kind-2 template is counted, although the class holds two.
        waitFor("the seckill templates", () -> "共1套海报模板".equals(shown(screen, R.id.marketing_posters_count)));
        // The first template request already carries the campaign's kind "2".
        assertEquals("2", Backend.received("activity_getPosterList").get(0).get("mktype").getAsString());
        click(rows(screen.findViewById(R.id.marketing_posters_recycler)).getChildAt(0));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // From a campaign the picker goes straight to the editor instead of the chooser.
        Intent editor = startedScreen(screen, PosterEditorActivity.class);
        assertEquals(text(seckill, "id"), editor.getStringExtra("templateId"));
        assertEquals("2", editor.getStringExtra("mktype"));
        // The editor receives the template, the kind, the entrance flag and the campaign bean,
        // which keeps the campaign's id.
        assertTrue(editor.getBooleanExtra("activityEntranceType", false));
        assertEquals(campaign.getId(), ((SeckillBean.TdataBean) editor.getParcelableExtra("bean")).getId());
    }
}
