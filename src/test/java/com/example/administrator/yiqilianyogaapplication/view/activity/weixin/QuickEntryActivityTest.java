/*
 * Checks the WeChat booking shortcuts: two rows in quickentries, flag 1 for the left one and 2 for
 * the right, each with a picture url and a link code in wxaddr. The screen maps those codes to
 * radio buttons. A save must rewrite only the link that changed and keep both pictures. Deleting a
 * picture through its popup must remove that shortcut's row, and the row must stay removed after a
 * later save.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.RadioButton;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The WeChat booking shortcuts (约课快速入口设置): their links and pictures. */
public class QuickEntryActivityTest extends StudioTestSupport {

    /**
     * The seeded rows are kept so the assertions can read them after the screen saves.
     */
    private JsonObject left;
    private JsonObject right;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        // wxaddr 3 must select the left teach link and 4 the right small link, as the first test
        // checks.
        left = insert("quickentries", record("flag", "1", "url", pic("left.jpg"), "wxaddr", "3"));
        right = insert("quickentries", record("flag", "2", "url", pic("right.jpg"), "wxaddr", "4"));
    }

    private static boolean checked(QuickEntryActivity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void changingALinkKeepsBothShortcuts() {
        QuickEntryActivity screen = launch(QuickEntryActivity.class);
        waitFor("the shortcuts", () -> checked(screen, R.id.quick_entry_left_link_teach));
        assertTrue(checked(screen, R.id.quick_entry_right_link_small));

        // Choosing the left good link must store 5 for it; the right link, both pictures and the
        // row count stay as they were.
        click(screen, R.id.quick_entry_left_link_good);
        click(screen, R.id.quick_entry_save);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("5", text(left, "wxaddr"));
        assertEquals(pic("left.jpg"), text(left, "url"));
        assertEquals("4", text(right, "wxaddr"));
        assertEquals(2, Backend.store().table("quickentries").size());
    }

    /** Opens the shortcuts and deletes the right one's picture through its popup. */
    private static QuickEntryActivity deleteRightPicture() {
        QuickEntryActivity screen = launch(QuickEntryActivity.class);
        waitFor("the shortcuts", () -> checked(screen, R.id.quick_entry_right_link_small));
        click(screen, R.id.quick_entry_right_pic);
        // The picture popup is taken from the application shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.delete_pic));
        // The delete counts as done once the 删除成功 toast shows.
        waitFor("the answer", () -> "删除成功".equals(lastToast()));
        return screen;
    }

    @Test
    public void deletingTheRightPicture() {
        QuickEntryActivity screen = deleteRightPicture();
        assertNull(row("quickentries", text(right, "id")));
        // The left shortcut's row and picture are untouched.
        assertEquals(pic("left.jpg"), text(row("quickentries", text(left, "id")), "url"));
    }

    @Test
    public void savingAfterDeletingAPictureKeepsItDeleted() {
        QuickEntryActivity screen = deleteRightPicture();
        click(screen, R.id.quick_entry_save);
        waitFor("the screen to close", screen::isFinishing);
        // Saving afterwards must not recreate the deleted right shortcut.
        assertEquals(1, Backend.store().table("quickentries").size());
        assertEquals(pic("left.jpg"), text(row("quickentries", text(left, "id")), "url"));
    }
}
