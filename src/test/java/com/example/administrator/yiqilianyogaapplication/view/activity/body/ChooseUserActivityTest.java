/*
 * Tests the member picker: typing into the search box sends a name search, the matching members
 * fill the list, and tapping a row finishes the screen with that member handed back as RESULT_OK.
 * A search that matches nobody shows the empty layout and hides the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ChooseUserActivityTest extends BodyTestSupport {

    @Test
    public void typingANameListsTheMatchesAndTappingOneHandsItBack() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        // Two members share the typed character and the third does not, so exactly two rows are
        // awaited.
        member("李小红", "13900000002");
        member("王芳", "13900000003");
        ChooseUserActivity screen = launch(ChooseUserActivity.class);

        ((EditText) screen.findViewById(R.id.choose_user_search_ed)).setText("李");
        RecyclerView list = waitForRows(screen.findViewById(R.id.choose_user_search_recycler), 2);
        // The search request must carry the typed text as its username field.
        assertEquals("李", Backend.received("user_SearchUserByNameList").get(0).get("username").getAsString());

        // The first row is the member inserted first; the result must carry its id and name.
        click(list.getChildAt(0));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(text(anna, "id"), result.getStringExtra("user_id"));
        assertEquals("李安娜", result.getStringExtra("user_name"));
    }

    @Test
    public void aNameNobodyHasShowsTheEmptyView() throws Exception {
        loginAsOwner();
        member("王芳", "13900000003");
        ChooseUserActivity screen = launch(ChooseUserActivity.class);

        ((EditText) screen.findViewById(R.id.choose_user_search_ed)).setText("赵");
        View empty = screen.findViewById(R.id.empty_layout);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The recycler must be hidden, not just empty.
        assertEquals(View.GONE, screen.findViewById(R.id.choose_user_search_recycler).getVisibility());
    }
}
