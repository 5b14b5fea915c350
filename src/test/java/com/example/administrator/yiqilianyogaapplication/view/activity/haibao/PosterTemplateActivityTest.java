/*
 * Tests PosterTemplateActivity launched with the extras pickerFor builds. The screen asks the
 * backend with activity_getPoster once for the first tab and again when the "自定义海报" tab is
 * clicked, and each test waits on the adapter's item count before it touches a row. The next
 * button, seckill_go_to, must open HolidayPosterEditorFifthActivity or CustomPostersActivity with
 * the chosen template and the campaign as parcelable extras, and must open nothing on a blank tab.
 * The last test only runs holidayEditor for a made-to-order and a custom template code.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorFifthActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorOneActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A holiday campaign's poster templates, as the holiday campaign list's "海报" opens them. */
public class PosterTemplateActivityTest extends PostersTestSupport {

    @Test
    public void theTemplatesOfEachTabAreListedAndOpenTheirEditor() throws Exception {
        loginAsOwner();
        template("中秋特惠", "2", "2", "201906141");
        JsonObject thanks = template("感恩回馈", "2", "2", "201911241");
        template("双十一秒杀", "2", "10", "201908263");
        JsonObject custom = template("自定义", "2", "1", "11");
        JsonObject campaign = holidayCampaign();
        PosterTemplateActivity screen = launch(PosterTemplateActivity.class, pickerFor(campaign));

        // Of the four seeded templates only the two seeded with "2" as the third argument are
        // expected here; "双十一秒杀" with "10" and "自定义" with "1" are not listed.
        RecyclerView list = waitForTemplates(screen, 2);
        // The first request names the tab through its mktype and template fields, both "2".
        JsonObject asked = Backend.received("activity_getPoster").get(0);
        assertEquals("2", text(asked, "mktype"));
        assertEquals("2", text(asked, "template"));
        // Clicking the image of the row at index 1 selects "感恩回馈", whose code and id then show up
        // in the editor's extras.
        click(list.getChildAt(1).findViewById(R.id.poster_item_im));
        click(screen.findViewById(R.id.seckill_go_to));
        Intent editor = startedScreen(screen, HolidayPosterEditorFifthActivity.class);
        assertEquals("201911241", editor.getStringExtra("tempType"));
        assertEquals(text(thanks, "id"), ((PosterBean.TdataBean) editor.getParcelableExtra("TdataBean")).getId());
        assertEquals(text(campaign, "id"), ((HolidyCustomBean.TdataBean) editor.getParcelableExtra("Bean")).getId());
        assertEquals("1", editor.getStringExtra("flag"));
        // The made-to-order editor gets isCustom "1"; the custom editor below gets "2".
        assertEquals("1", editor.getStringExtra("isCustom"));

        clickText(screen.getWindow().getDecorView(), "自定义海报");
        // Waiting for the second request ensures the single item counted next belongs to the
        // custom tab and is not left over from the first tab's two.
        waitFor("the custom templates", () -> Backend.received("activity_getPoster").size() == 2);
        waitForTemplates(screen, 1);
        click(screen.findViewById(R.id.seckill_go_to));
        Intent customEditor = startedScreen(screen, CustomPostersActivity.class);
        assertEquals(text(custom, "id"), ((PosterBean.TdataBean) customEditor.getParcelableExtra("TdataBean")).getId());
        assertEquals("2", customEditor.getStringExtra("isCustom"));
    }

    @Test
    public void aTabWithoutTemplatesSaysSo() throws Exception {
        loginAsOwner();
        template("中秋特惠", "2", "2", "201906141");
        PosterTemplateActivity screen = launch(PosterTemplateActivity.class, pickerFor(holidayCampaign()));
        waitForTemplates(screen, 1);

        clickText(screen.getWindow().getDecorView(), "自定义海报");
        // The custom tab has no template, so the blank view shows with its own text and the
        // adapter holds nothing.
        waitFor("the blank page", () -> screen.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        assertEquals("暂无自定义海报", shown(screen, R.id.rl_blank_text));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.poster_template_rc)).getAdapter().getItemCount());
    }

    @Test
    public void nextOnATabWithoutTemplatesOpensNoEditor() throws Exception {
        loginAsOwner();
        template("中秋特惠", "2", "2", "201906141");
        PosterTemplateActivity screen = launch(PosterTemplateActivity.class, pickerFor(holidayCampaign()));
        waitForTemplates(screen, 1);

        clickText(screen.getWindow().getDecorView(), "自定义海报");
        waitForCall("activity_getPoster", 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_blank).getVisibility());
        click(screen.findViewById(R.id.seckill_go_to));
        // started returns null: no activity was started, so the button does nothing without a
        // template.
        assertNull(started(screen));
    }

    @Test
    public void aFreshStartOffersAMadeToOrderAndACustomTemplate() throws Exception {
        holidayEditor("201906141", HolidayPosterEditorOneActivity.class);
        holidayEditor("11", CustomPostersActivity.class);
    }

    /**
     * Waits until the adapter reports exactly count items, then returns the list through rows,
     * which the first test indexes with getChildAt.
     */
    private static RecyclerView waitForTemplates(PosterTemplateActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.poster_template_rc);
        waitFor(count + " templates", () -> list.getAdapter().getItemCount() == count);
        return rows(list);
    }


    /** What the holiday campaign list passes. */
    private static Intent pickerFor(JsonObject campaign) {
        // The campaign goes in as a parcelable under "dataBean"; the flag "1" set here is the flag
        // the holiday editor is later seen to receive.
        return new Intent(RuntimeEnvironment.getApplication(), PosterTemplateActivity.class)
                .putExtra("dataBean", bean(campaign, HolidyCustomBean.TdataBean.class))
                .putExtra("type", "2").putExtra("flag", "1");
    }
}
