/*
 * Checks the column picker's result under Robolectric. Each test logs in as owner, seeds columns
 * straight into the backend store, and may preselect one through the columnId extra. It then taps
 * rows and the save button and reads columnId back from the result intent. The cases cover
 * clearing the preselected column, ticking a fresh one, and keeping a preselection that lies
 * beyond the first loaded page.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChooseColumnActivityTest extends MediaTestSupport {

    @Test
    public void unTickingTheOnlyChosenColumnSendsBackNone() throws Exception {
        loginAsOwner();
        JsonObject one = column("入门专栏", "12");
        column("进阶专栏", "8");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseColumnActivity.class)
                .putExtra("columnId", text(one, "id"));
        ChooseColumnActivity screen = launch(ChooseColumnActivity.class, intent);
        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_column_recycler), 2);
        // Rows come newest first: in the next test row 0 is the later-made column. So row 1 here
        // is the preselected column one, and this tap unticks it.
        click(list.getChildAt(1));
        click(screen.findViewById(R.id.choose_column_save));
        // Clearing the only choice returns an empty string rather than leaving the extra out.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("columnId"));
    }

    @Test
    public void aTickedColumnIsSentBack() throws Exception {
        loginAsOwner();
        column("入门专栏", "12");
        JsonObject two = column("进阶专栏", "8");
        ChooseColumnActivity screen = launch(ChooseColumnActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_column_recycler), 2);
        click(list.getChildAt(0));
        click(screen.findViewById(R.id.choose_column_save));
        assertEquals(text(two, "id"), shadowOf(screen).getResultIntent().getStringExtra("columnId"));
    }

    @Test
    public void aChosenColumnOnAPageNotLoadedStaysChosen() throws Exception {
        loginAsOwner();
        JsonObject oldest = column("入门专栏", "12");
        // Ten columns made after oldest push it off the first page, which the assertion below
        // shows holds ten rows.
        for (int i = 1; i <= 10; i++) {
            column("第" + i + "专栏", "8");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseColumnActivity.class)
                .putExtra("columnId", text(oldest, "id"));
        ChooseColumnActivity screen = launch(ChooseColumnActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.choose_column_recycler);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // Only ten rows are loaded, so the preselected oldest column has no row on screen, yet
        // saving must still return its id.
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        click(screen.findViewById(R.id.choose_column_save));
        assertEquals(text(oldest, "id"), shadowOf(screen).getResultIntent().getStringExtra("columnId"));
    }
}
