/*
 * Opens DistributionNewYearPostersActivity with a new-year template and the distribution rule that
 * DistributionPosterTemplateActivityTest builds. It saves after each field is filled to see which
 * check fires next: with the city typed it asks for the course content, then for the new-year
 * welfare. Once everything is typed the saved poster must carry the texts as ccontent, ncontent
 * and cname, and mprice 1599 from the rule. The preview screen must get the poster's url.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import static org.junit.Assert.assertEquals;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a new-year poster: the city, the courses and the new-year welfare. */
public class DistributionNewYearPostersActivityTest extends PostersTestSupport {

    @Test
    public void theNewYearPosterNeedsItsCityCoursesAndWelfare() throws Exception {
        loginAsOwner();
        JsonObject template = template("新年分销", "5", "10", "201901091");
        DistributionNewYearPostersActivity screen = launch(DistributionNewYearPostersActivity.class,
                editorIntent(DistributionNewYearPostersActivity.class, template,
                        bean(DistributionPosterTemplateActivityTest.distributionRule(), FenXiaoBean.TdataBean.class), "5", "0", "1"));
        // "年卡" is the rule's card_name, so its appearance shows the bean was read.
        waitFor("the card", () -> "年卡".equals(shown(screen, R.id.distribution_editor_poster_name)));

        type(screen, R.id.distribution_poster_city_name, "杭州");
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请输入课程服务内容", lastToast());
        type(screen, R.id.distribution_new_year_course, "全年不限次团课");
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请输入新年福利内容", lastToast());
        type(screen, R.id.distribution_new_year_welfare, "赠私教课两节");
        type(screen, R.id.distribution_poster_phone, "13912345678");
        JsonObject poster = savePoster(screen);
        assertEquals("全年不限次团课", text(poster, "ccontent"));
        assertEquals("赠私教课两节", text(poster, "ncontent"));
        assertEquals("杭州", text(poster, "cname"));
        // 1599 is the rule's mprice, not its price of 1999.
        assertEquals("1599", text(poster, "mprice"));
        assertEquals(text(poster, "url"), startedScreen(screen, PostersPreviewActivity.class).getStringExtra("posterUri"));
    }
}
