/*
 * Runs FangKeListActivity against seeded members, where only members created with "1" as the third
 * argument count as visitors in both the list and the "共N名访客" total. The first test also taps a
 * row and checks that the visitor's id reaches VisitorsDetailsActivity as the "user_id" extra. The
 * second starts empty, opens the add screen from the toolbar menu, seeds a visitor while that
 * screen is away and resumes the list so it must fetch again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.fangke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.AddNewVisitorsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Visitors' records: the visitor list of the home and management menus, its count, adding and opening one. */
public class FangKeListActivityTest extends StudioTestSupport {

    /**
     * Each test needs the owner's login before launching, since the screen asks the backend as
     * soon as it starts.
     */
    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    @Test
    public void theListShowsOnlyVisitorsWithTheirCount() {
        member("周婷", "13900000011", "1");
        JsonObject visitor = member("陈静", "13900000012", "1");
        // Seeded with "10", so it is excluded: the total reads 2, not 3.
        member("会员甲", "13900000013", "10");
        FangKeListActivity screen = launch(FangKeListActivity.class);
        View page = screen.getWindow().getDecorView();
        waitFor("the visitors", () -> texts(page).contains("共2名访客"));
        RecyclerView list = screen.findViewById(R.id.rv_main);
        // Lays the rows out so their texts and the tapped row exist before they are read.
        layout();
        assertTrue(texts(list).contains("周婷"));
        assertFalse(texts(list).contains("会员甲"));

        tap(rowWith(list, "陈静"));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(VisitorsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(text(visitor, "id"), details.getStringExtra("user_id"));
    }

    @Test
    public void aVisitorAddedMeanwhileShowsWhenTheListComesBack() {
        FangKeListActivity screen = launch(FangKeListActivity.class);
        waitFor("the empty list", () -> screen.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
        click(screen, R.id.toolbar_general_menu);
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddNewVisitorsActivity.class.getName(), add.getComponent().getClassName());

        // The add screen is only recorded as started, never run, so the visitor is seeded directly
        // to stand for what it would save.
        member("新访客", "13900000014", "1");
        // Resuming makes the screen load again; the total goes from empty to "共1名访客" and the blank
        // view is hidden.
        resume(screen);
        waitFor("the new visitor", () -> texts(screen.getWindow().getDecorView()).contains("共1名访客"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_blank).getVisibility());
    }
}
