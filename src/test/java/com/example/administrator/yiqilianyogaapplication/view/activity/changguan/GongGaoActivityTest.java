/*
 * Exercises the venue's notice screens against the Backend notices table. addNotice goes from
 * GongGaoActivity's menu into AddGongGaoActivity and picks one of two release buttons. notice
 * inserts a row straight into the store for tests that start from an existing notice. The stored
 * status is 1 for publishing at once and 2 for not publishing, which is also what taking a notice
 * offline writes. Detail and edit screens are launched from the intents the previous screen
 * started, so each step sees the extras the app itself put there.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The venue's notices: adding (published or not), listing, taking offline and deleting. */
public class GongGaoActivityTest extends VenuesTestSupport {

    private static void addNotice(GongGaoActivity list, String title, int release) {
        tap(list.findViewById(R.id.toolbar_general_menu));
        AddGongGaoActivity form = launch(AddGongGaoActivity.class, started(list));
        type(form.findViewById(R.id.add_announcement_tittle), title);
        type(form.findViewById(R.id.add_announcement_content), title + "的内容");
        // Save is tapped before the release choice, and the button passed in decides the stored
        // status. Waiting for the toast makes each add finish before the next one starts.
        tap(form.findViewById(R.id.add_announcement_save));
        tap(form.findViewById(release));
        waitForToast("添加成功");
    }

    private static JsonObject notice(String title, String status) {
        JsonObject notice = new JsonObject();
        notice.addProperty("ven_id", VENUE);
        notice.addProperty("title", title);
        notice.addProperty("content", title + "的内容");
        notice.addProperty("status", status);
        notice.addProperty("author", "馆主");
        notice.addProperty("create_time", "2024-01-01 10:00:00");
        // Returns the inserted row, which later assertions reread after the screens have changed
        // it.
        return insert("notices", notice);
    }

    @Test
    public void addedNoticesAreListedNewestFirstAsPublishedOrNot() throws Exception {
        loginAsOwner();
        GongGaoActivity list = launch(GongGaoActivity.class);
        addNotice(list, "端午放假", R.id.add_announcement_immediately_release);
        addNotice(list, "新课预告", R.id.add_announcement_no_release);
        JsonObject holiday = Backend.store().table("notices").first("title", "端午放假");
        assertEquals("1", text(holiday, "status"));
        assertEquals("馆主", text(holiday, "author"));
        assertEquals("2", text(Backend.store().table("notices").first("title", "新课预告"), "status"));

        GongGaoActivity again = launch(GongGaoActivity.class);
        RecyclerView rows = again.findViewById(R.id.announcement_recycler);
        waitFor("the notices", () -> rows.getAdapter().getItemCount() == 2);
        // The notice added second comes first with its unpublished label, and the earlier one ends
        // the text with its published label. This shows the list is newest first and that each
        // label follows its own title.
        String shown = texts(rowView(rows, 0)) + texts(rowView(rows, 1));
        assertTrue(shown, shown.indexOf("新课预告") < shown.indexOf("未发布") && shown.indexOf("未发布") < shown.indexOf("端午放假")
                && shown.endsWith("已发布\n"));
    }

    @Test
    public void aNoticeIsTakenOfflineAndThenDeleted() throws Exception {
        loginAsOwner();
        JsonObject notice = notice("端午放假", "1");
        GongGaoActivity list = launch(GongGaoActivity.class);
        RecyclerView rows = list.findViewById(R.id.announcement_recycler);
        waitFor("the notice", () -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        Intent open = started(list);
        // A published notice opens the detail screen with Type 1.
        assertEquals("1", open.getStringExtra("Type"));

        GongGaoShowActivity shown = launch(GongGaoShowActivity.class, open);
        tap(shown.findViewById(R.id.toolbar_general_menu));
        tapInPopup("下线");
        waitForToast("已下线");
        // Taking a notice offline stores status 2, the same value as a notice saved without
        // publishing.
        assertEquals("2", text(notice, "status"));

        // The delete step runs on a second detail screen launched from the same intent, whose menu
        // then shows the delete entry and its confirmation.
        GongGaoShowActivity offline = launch(GongGaoShowActivity.class, open);
        tap(offline.findViewById(R.id.toolbar_general_menu));
        tapInPopup("删除");
        tapInPopup("确定");
        waitForToast("删除成功");
        // Deleting removes the row entirely, so looking it up by its id gives null.
        assertNull(row("notices", text(notice, "id")));
    }

    @Test
    public void anEditedNoticeShowsItsContentWithItsCommas() throws Exception {
        loginAsOwner();
        JsonObject notice = notice("端午放假", "1");
        GongGaoActivity list = launch(GongGaoActivity.class);
        RecyclerView rows = list.findViewById(R.id.announcement_recycler);
        waitFor("the notice", () -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        GongGaoShowActivity shown = launch(GongGaoShowActivity.class, started(list));
        tap(shown.findViewById(R.id.toolbar_general_menu));
        tapInPopup("编辑");
        AddGongGaoActivity form = launch(AddGongGaoActivity.class, started(shown));
        // The content contains a comma. The test checks that it is stored unchanged and that the
        // detail screen, still open underneath, shows the new content under the old title.
        type(form.findViewById(R.id.add_announcement_content), "上午休息,下午照常");
        tap(form.findViewById(R.id.add_announcement_save));
        waitForToast("编辑成功");
        assertEquals("上午休息,下午照常", text(notice, "content"));
        assertEquals("端午放假", ((TextView) shown.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals("上午休息,下午照常", ((TextView) shown.findViewById(R.id.et_content)).getText().toString());
    }
}
