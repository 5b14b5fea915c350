/*
 * Checks the screen that lists every campaign poster class. It is opened by tapping the picker's
 * "分类" entry, which is itself a class row and is not shown here. The first class's templates load
 * at once, and a tapped class swaps in its own list. A chosen template goes on to the chooser.
 * Edge cases are a class with no templates, which shows an empty view and blocks the menu, and a
 * catalogue holding only the "分类" entry, which must not crash and must request no templates.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Every class of campaign posters, opened from the template picker's "分类" entry. */
public class PostersClassifyActivityTest extends PostersTestSupport {

    @Test
    public void theClassEntryListsEveryClassAndItsTemplates() throws Exception {
        loginAsOwner();
        // Sort values 1, 2, 3 set the picker's order, so "分类" is the middle row that gets clicked
        // below.
        JsonObject festival = posterClass("节日促销", "1", 1);
        posterClass("分类", "1", 2);
        JsonObject opening = posterClass("开业", "1", 3);
        model(festival, "元旦秒杀", "0", "2", "秒杀");
        JsonObject grand = model(opening, "开业大吉", "0", "1", "买赠");
        PostersTemplateActivity picker = launch(PostersTemplateActivity.class);
        RecyclerView pickerClasses = rows(picker.findViewById(R.id.marketing_classify_recycler));
        waitFor("the classes", () -> rows(pickerClasses).getChildCount() == 3);
        click(pickerClasses.getChildAt(1));
        Intent intent = startedScreen(picker, PostersClassifyActivity.class);
        // The default true is used so that an absent extra would fail this assert.
        assertFalse(intent.getBooleanExtra("activityEntranceType", true));

        PostersClassifyActivity screen = launch(PostersClassifyActivity.class, intent);
        // The festival class comes first, and its single template gives this count.
        waitFor("the first class's templates", () -> "共1套海报模板".equals(shown(screen, R.id.posters_classify_count)));
        RecyclerView classes = rows(screen.findViewById(R.id.classify_recycler));
        // Each row's text ends with a newline, and the "分类" entry is left out of this list.
        assertEquals("节日促销\n开业\n", texts(classes));
        // At least one class-list request carries type 3; the other calls are not checked.
        assertTrue(Backend.received("activity_getPosterClassList").stream().anyMatch(call -> call.get("type").getAsInt() == 3));

        click(classes.getChildAt(1));
        RecyclerView templates = screen.findViewById(R.id.posters_posters);
        // Waits until the adapter's first item is the opening class's template, which proves the
        // list was replaced.
        waitFor("the second class's templates", () -> text(grand, "id").equals(
                ((MarketingPostersAdapter) templates.getAdapter()).getData().get(0).getId()));
        click(rows(templates).getChildAt(0));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // The chosen template reaches the chooser as the parcelable extra "template".
        MarketingPorstersBean.TdataBean.ListBean template = startedScreen(screen, ChooseMarketingActivity.class).getParcelableExtra("template");
        assertEquals(text(grand, "id"), template.getId());
    }

    @Test
    public void aClassWithoutTemplatesShowsNone() throws Exception {
        loginAsOwner();
        model(posterClass("节日促销", "1", 1), "元旦秒杀", "0", "2", "秒杀");
        posterClass("周年庆", "1", 2);
        PostersClassifyActivity screen = launch(PostersClassifyActivity.class);
        waitFor("the templates", () -> "共1套海报模板".equals(shown(screen, R.id.posters_classify_count)));

        // Row 1 is 周年庆, which has no templates.
        click(rows(screen.findViewById(R.id.classify_recycler)).getChildAt(1));
        waitFor("no templates", () -> "共0套海报模板".equals(shown(screen, R.id.posters_classify_count)));
        assertTrue(texts(rows(screen.findViewById(R.id.posters_posters))).contains("暂无海报模板"));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // With nothing to choose, the menu only shows a toast.
        assertEquals("请选择海报模板", lastToast());
    }

    @Test
    public void onlyTheClassEntryLeavesNoClassToShow() throws Exception {
        loginAsOwner();
        posterClass("分类", "1", 1);
        // A failure in a reply's handler (RxJava hands it to the thread) would end the app.
        List<Throwable> crashes = new ArrayList<>();
        // Catches a failure from any thread, so an error in a reply handler is recorded instead of
        // ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> crashes.add(failure));
        PostersClassifyActivity screen = launch(PostersClassifyActivity.class);
        waitForCall("activity_getPosterClassList", 1);
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertEquals("", texts(rows(screen.findViewById(R.id.classify_recycler))));
        // With no class to show, no template list is ever asked for.
        assertTrue(Backend.received("activity_getPosterList").isEmpty());
    }
}
