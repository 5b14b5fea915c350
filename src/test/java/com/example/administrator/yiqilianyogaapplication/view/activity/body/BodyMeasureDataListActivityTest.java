/*
 * Drives the body-check list screen against the backend's store: each test seeds members and
 * checks, launches the screen with the extras built by listOf, then checks the request sent, the
 * rows shown and the screen started next. The first test covers order and opening a row, the
 * second the empty case and the add button, and the third that a pull-down refresh reloads the
 * list after its only check is deleted from the store.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A member's body checks, as the member's details open them (BodyMeasureDataListActivity.start). */
public class BodyMeasureDataListActivityTest extends BodyTestSupport {

    @Test
    public void listsTheMembersChecksNewestFirstAndOpensOne() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        check(anna, "2024-03-01 10:00", "56");
        // The later check is kept in newest so its id can be matched against the extra the detail
        // screen receives.
        JsonObject newest = check(anna, "2024-05-01 10:00", "54");
        // A check of another member; because the list below must hold exactly two rows, it must
        // not appear.
        check(member("王芳", "13900000003"), "2024-06-01 10:00", "60");
        BodyMeasureDataListActivity screen = launch(BodyMeasureDataListActivity.class, listOf(anna));

        // waitForRows also requires the adapter's data size to equal 2, so a row for the other
        // member would make this wait fail.
        RecyclerView list = waitForRows(screen.findViewById(R.id.body_recycler), 2);
        // The first list request must carry the member id that listOf put in the launch intent.
        assertEquals(text(anna, "id"), Backend.received("user_getUserDetectionList").get(0).get("user_id").getAsString());
        String first = texts(list.getChildAt(0));
        assertTrue(first, first.contains("李安娜") && first.contains("2024-05-01 10:00") && first.contains("54"));
        assertTrue(texts(list.getChildAt(1)).contains("2024-03-01 10:00"));

        // Tapping the top row must start the detail screen with that check's id and the member's
        // id.
        click(list.getChildAt(0));
        Intent details = startedScreen(screen, BodyMeasureDataDetailActivity.class);
        assertEquals(text(newest, "id"), details.getStringExtra("body_list_id"));
        assertEquals(text(anna, "id"), details.getStringExtra("user_id"));
    }

    @Test
    public void aMemberWithoutChecksSeesTheEmptyViewAndAddsOneForHimself() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        BodyMeasureDataListActivity screen = launch(BodyMeasureDataListActivity.class, listOf(anna));

        waitFor("the empty view", () -> texts(screen.findViewById(R.id.body_recycler)).contains("暂无该会员体测数据"));
        // The toolbar menu must open the entry screen with isUserChoose set and the member's id
        // and name taken from the launch intent.
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent add = startedScreen(screen, AddBodyCheckDetailsActivity.class);
        assertTrue(add.getBooleanExtra("isUserChoose", false));
        assertEquals(text(anna, "id"), add.getStringExtra("user_id"));
        assertNotNull(add.getStringExtra("user_name"));
    }

    @Test
    public void pullingToRefreshAfterTheChecksWereDeletedShowsTheEmptyView() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        JsonObject only = check(anna, "2024-05-01 10:00", "54");
        BodyMeasureDataListActivity screen = launch(BodyMeasureDataListActivity.class, listOf(anna));
        RecyclerView list = waitForRows(screen.findViewById(R.id.body_recycler), 1);

        // The row is deleted straight in the store, so the screen sees the change only through a
        // new request.
        Backend.store().table("detections").delete(text(only, "id"));
        pullDown(screen.findViewById(R.id.body_refreshLayout));
        // Waits for the second list request, the one the pull-down sends, before reading the rows.
        waitForCall("user_getUserDetectionList", 2);

        waitFor("the empty view", () -> texts(list).contains("暂无该会员体测数据"));
        // The adapter's data must be empty too, not only the text shown.
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    /** What the member's details screen passes. */
    private static Intent listOf(JsonObject member) {
        // The sex extra matches what member() stores, and the head image is empty.
        return new Intent(RuntimeEnvironment.getApplication(), BodyMeasureDataListActivity.class)
                .putExtra("user_id", text(member, "id")).putExtra("head_image", "")
                .putExtra("user_name", text(member, "username")).putExtra("user_sex", "2");
    }
}
