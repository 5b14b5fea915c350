/*
 * Robolectric tests for the queue settings screen. open() logs in, launches the screen and waits
 * until the stored maximum of "10" is shown. Tests then type figures, save, and read the stored
 * paiDuiSet setting, or check that a maximum of zero is refused with a toast and nothing stored.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Queue settings: how many members may queue for a full class and when queuing stops. */
public class LineUpSettingActivityTest extends SettingsTestSupport {

    private static LineUpSettingActivity open() throws Exception {
        loginAsOwner();
        LineUpSettingActivity lineUp = launch(LineUpSettingActivity.class);
        // "10" is the figure the screen shows once stored settings have loaded. Waiting for it
        // keeps typed values from being overwritten by the load.
        waitFor("the stored settings", () -> "10".equals(text(lineUp, R.id.line_up_setting_max_count)));
        return lineUp;
    }

    @Test
    public void queueSettingsAreSavedAndShownAgain() throws Exception {
        LineUpSettingActivity lineUp = open();
        assertTrue(texts(lineUp.getWindow().getDecorView()).contains("最大排队人数"));
        type(lineUp, R.id.line_up_setting_max_count, "20");
        type(lineUp, R.id.line_up_setting_stop, "45");
        type(lineUp, R.id.line_up_setting_stop_alternate, "15");
        click(lineUp, R.id.line_up_setting_save);
        waitFor("the screen to close", lineUp::isFinishing);
        JsonObject set = setting("paiDuiSet");
        // Saving these figures also stores queue_flag "1", which the assertions require alongside
        // the three typed numbers.
        assertEquals("1", set.get("queue_flag").getAsString());
        assertEquals("20", set.get("queue_maxnum").getAsString());
        assertEquals("45", set.get("stop_queue_before").getAsString());
        assertEquals("15", set.get("stop_amend_before").getAsString());

        // Launching again reads the settings back from the backend, so the saved figures must
        // reappear.
        LineUpSettingActivity again = launch(LineUpSettingActivity.class);
        waitFor("the saved figures", () -> "20".equals(text(again, R.id.line_up_setting_max_count)));
        assertEquals("45", text(again, R.id.line_up_setting_stop));
    }

    @Test
    public void queuingWithRoomForNobodyIsRefused() throws Exception {
        LineUpSettingActivity lineUp = open();
        type(lineUp, R.id.line_up_setting_max_count, "0");
        click(lineUp, R.id.line_up_setting_save);
        // A maximum of zero is refused on the client with this toast. The screen stays open and
        // paiDuiSet is never written, so setting() returns null.
        waitFor("the refusal", () -> "最大排队人数需大于0".equals(lastToast()));
        assertFalse(lineUp.isFinishing());
        assertNull(setting("paiDuiSet"));
    }
}
