/*
 * Opens a stored body check with the same extras the member's list of checks passes, which
 * detailsOf builds. The test checks that the figures, the time and the picture grid are shown, and
 * that a check without pictures shows the empty-pictures label. It then edits the weight through
 * the manage menu and the same editor that adds checks, and finally deletes the check after a
 * confirmation. Each test seeds its member and checks in the fake backend through
 * BodyTestSupport's check helper.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A body check's details, opened from the member's list of checks. */
public class BodyMeasureDataDetailActivityTest extends BodyTestSupport {

    @Test
    public void showsTheFiguresAndPicturesOfTheCheck() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        JsonObject check = check(anna, "2024-05-01 10:00", "54",
                Backend.baseUrl() + "files/front.jpg", Backend.baseUrl() + "files/side.jpg");
        BodyMeasureDataDetailActivity screen = launch(BodyMeasureDataDetailActivity.class, detailsOf(anna, check));

        // The test waits for the weight first, as a sign that the check has loaded. The other
        // figures are then read straight away.
        waitFor("the figures", () -> "54".equals(shown(screen, R.id.body_data_detail_weight)));
        assertEquals("李安娜", ((SettingBar) screen.findViewById(R.id.body_check_name)).getRightText().toString());
        assertEquals("2024-05-01 10:00", ((SettingBar) screen.findViewById(R.id.body_check_time)).getRightText().toString());
        // Height, waist and suggestion are not passed to check, so these values come from what
        // that helper or the backend fills in.
        assertEquals("165", shown(screen, R.id.body_data_detail_height));
        assertEquals("70", shown(screen, R.id.body_data_detail_waist_circumference));
        assertEquals("多做拉伸", shown(screen, R.id.body_data_detail_guiding_suggestions));
        RecyclerView pictures = screen.findViewById(R.id.body_data_detail_image_recycler);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // One cell for each picture URL given to check.
        waitFor("the pictures shown", () -> pictures.getChildCount() == 2);

        // A check given no picture URLs.
        JsonObject bare = check(anna, "2024-06-01 10:00", "53");
        BodyMeasureDataDetailActivity other = launch(BodyMeasureDataDetailActivity.class, detailsOf(anna, bare));
        waitFor("the empty pictures label",
                () -> other.findViewById(R.id.body_data_detail_image_recycler_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editingFromTheManageMenuChangesTheCheck() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        JsonObject check = check(anna, "2024-05-01 10:00", "54");
        BodyMeasureDataDetailActivity screen = launch(BodyMeasureDataDetailActivity.class, detailsOf(anna, check));
        waitFor("the figures", () -> "54".equals(shown(screen, R.id.body_data_detail_weight)));

        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("编辑");
        Intent edit = startedScreen(screen, AddBodyCheckDetailsActivity.class);
        // The menu starts the editor in edit mode, and the test launches it with that very intent.
        assertTrue(edit.getBooleanExtra("isEdit", false));
        AddBodyCheckDetailsActivity editor = launch(AddBodyCheckDetailsActivity.class, edit);
        // The editor opens already filled with the check's current weight.
        assertEquals("54", ((EditText) editor.findViewById(R.id.body_check_body_weight)).getText().toString());
        ((EditText) editor.findViewById(R.id.body_check_body_weight)).setText("52.5");
        click(editor.findViewById(R.id.body_check_save));
        waitFor("the editor to close", editor::isFinishing);

        // There is still one row, so the edit changed the check in place and added nothing.
        assertEquals(1, Backend.store().table("detections").size());
        // Looking the check up by its id shows the new weight.
        assertEquals("52.5", text(Backend.store().table("detections").get(text(check, "id")), "weight_value"));
        assertEquals("编辑成功", lastToast());
    }

    @Test
    public void deletingAfterConfirmingRemovesTheCheck() throws Exception {
        loginAsOwner();
        JsonObject anna = member("李安娜", "13900000001");
        JsonObject check = check(anna, "2024-05-01 10:00", "54");
        BodyMeasureDataDetailActivity screen = launch(BodyMeasureDataDetailActivity.class, detailsOf(anna, check));

        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("删除");
        // Nothing is deleted until the confirmation popup is accepted.
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        // The row is gone from the store.
        assertNull(Backend.store().table("detections").get(text(check, "id")));
        assertEquals("删除成功", lastToast());
    }

    /** What the list of checks passes. */
    private static Intent detailsOf(JsonObject member, JsonObject check) {
        // The check's id goes in as body_list_id, next to the member's id and name.
        return new Intent(RuntimeEnvironment.getApplication(), BodyMeasureDataDetailActivity.class)
                .putExtra("user_id", text(member, "id")).putExtra("user_name", text(member, "username"))
                .putExtra("body_list_id", text(check, "id"));
    }
}
