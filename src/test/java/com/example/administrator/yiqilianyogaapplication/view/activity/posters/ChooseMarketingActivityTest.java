/*
 * Tests the screen for picking a marketing campaign once a template has been chosen. Each test
 * builds a template with model() and posterClass(), seeds campaigns of several kinds and dates,
 * and launches the screen with chooserFor(template). The first test checks that only campaigns of
 * the template's kinds that have not ended are listed, each with its time span, price, sales and
 * state. It also checks that tapping one starts PosterEditorActivity with mktype, templateId,
 * openYear and the campaign bean. The second test checks the empty text, and that the toolbar menu
 * starts GeneratePostersActivity with the template alone.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingActivityBean;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Choosing the campaign a template is made for, after the template picker's "下一步". */
public class ChooseMarketingActivityTest extends PostersTestSupport {

    @Test
    public void listsTheCampaignsOfTheTemplatesKindsThatHaveNotEndedWithTheirSales() throws Exception {
        loginAsOwner();
        JsonObject template = model(posterClass("节日促销", "1", 1), "双节同庆", "1", "2", "秒杀", "4", "砍价");
        // The numbers are offsets passed to time(). With -1 and 10, this campaign has already
        // started and not yet ended.
        JsonObject seckill = campaign("miaosha", "月卡秒杀", -1, 10);
        // Of the three orders, two are passed true. Sales then read 2/20, so only those two are
        // counted.
        order("2", seckill, true);
        order("2", seckill, true);
        order("2", seckill, false);
        // 年卡砍价 starts at offset 3, so it reads 未开始. 去年秒杀 ended at offset -20 and 季卡拼团's kind is
        // not among the template's, so neither is listed, which leaves two rows.
        campaign("kanjia", "年卡砍价", 3, 10);
        campaign("miaosha", "去年秒杀", -30, -20);
        campaign("pintuan", "季卡拼团", -1, 10);
        ChooseMarketingActivity screen = launch(ChooseMarketingActivity.class, chooserFor(template));

        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_marketing_recycler), 2);
        String first = texts(list.getChildAt(0));
        // time(-1).substring(0, 10) is the date part of the start time, as the row shows it.
        assertTrue(first, first.contains("秒杀\n月卡秒杀卡\n活动时间:" + time(-1).substring(0, 10) + "至" + time(10).substring(0, 10)));
        assertTrue(first, first.contains("活动价:99元\n销量:2/20\n进行中"));
        String second = texts(list.getChildAt(1));
        assertTrue(second, second.contains("砍价\n年卡砍价卡") && second.contains("活动价:59元") && second.contains("未开始"));

        click(list.getChildAt(0));
        Intent editor = startedScreen(screen, PosterEditorActivity.class);
        // The tapped 秒杀 campaign gives mktype "2", and the template's "1" argument becomes
        // openYear "1".
        assertEquals("2", editor.getStringExtra("mktype"));
        assertEquals(text(template, "id"), editor.getStringExtra("templateId"));
        assertEquals("1", editor.getStringExtra("openYear"));
        assertEquals(text(seckill, "id"), ((MarketingActivityBean.TdataBean.ListBean) editor.getParcelableExtra("bean")).getId());
    }

    @Test
    public void withoutCampaignsItSaysSoAndMakesAPosterFromTheTemplateAlone() throws Exception {
        loginAsOwner();
        // This template has "0" in place of "1" and only the 拼团 kind. The 秒杀 campaign therefore
        // does not match, the list stays empty, and no openYear extra is passed on.
        JsonObject template = model(posterClass("节日促销", "1", 1), "双节同庆", "0", "3", "拼团");
        campaign("miaosha", "月卡秒杀", -1, 10);
        ChooseMarketingActivity screen = launch(ChooseMarketingActivity.class, chooserFor(template));

        waitFor("the empty view", () -> texts(screen.findViewById(R.id.choose_marketing_recycler)).contains("暂无营销活动"));
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent generate = startedScreen(screen, GeneratePostersActivity.class);
        assertEquals(text(template, "id"), ((MarketingPorstersBean.TdataBean.ListBean) generate.getParcelableExtra("template")).getId());
        assertNull(generate.getStringExtra("openYear"));
    }

    /** What the template picker passes. */
    static Intent chooserFor(JsonObject template) {
        // The template goes in as a parcelable MarketingPorstersBean ListBean under "template",
        // built from the JSON by bean().
        return new Intent(RuntimeEnvironment.getApplication(), ChooseMarketingActivity.class)
                .putExtra("template", bean(template, MarketingPorstersBean.TdataBean.ListBean.class));
    }
}
