/*
 * Drives the reminder settings screen against the test backend. open seeds venue 1's remindSet
 * with the birthday reminder on at 3 days and waits until the screen shows it. Each test then
 * ticks the validity reminder and saves: one checks what gets stored, the other checks that a
 * reminder ticked without days is stopped before any request.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Reminder settings: which reminders are on and how many days ahead. */
public class RemindSettingActivityTest extends SettingsTestSupport {

    private static RemindSettingActivity open() throws Exception {
        loginAsOwner();
        JsonObject stored = new JsonObject();
        stored.addProperty("birthday_remind", "1");
        stored.addProperty("birthday_remind_value", "3");
        Backend.store().setSetting("1", "remindSet", stored);
        RemindSettingActivity remind = launch(RemindSettingActivity.class);
        // The stored values fill in after launch, so the wait must come before the checkbox
        // assertion, which could otherwise read the unloaded state.
        waitFor("the stored settings", () -> "3".equals(text(remind, R.id.remind_member_birthday_input)));
        assertTrue(((CheckBox) remind.findViewById(R.id.remind_member_birthday_open)).isChecked());
        return remind;
    }

    @Test
    public void aReminderTurnedOnIsSavedWithItsDays() throws Exception {
        RemindSettingActivity remind = open();
        click(remind, R.id.remind_validity_open);
        type(remind, R.id.remind_validity_input, "7");
        click(remind, R.id.remind_setting_save);
        waitFor("the screen to close", remind::isFinishing);
        JsonObject set = setting("remindSet");
        assertEquals("1", set.get("expire_remind").getAsString());
        assertEquals("7", set.get("expire_remind_value").getAsString());
        // The untouched birthday reminder keeps its seeded "1", and the holiday-end reminder,
        // never ticked, is saved as "0".
        assertEquals("1", set.get("birthday_remind").getAsString());
        assertEquals("0", set.get("holiday_ends_remind").getAsString());
    }

    @Test
    public void aReminderTurnedOnWithoutDaysIsNotSent() throws Exception {
        RemindSettingActivity remind = open();
        click(remind, R.id.remind_validity_open);
        click(remind, R.id.remind_setting_save);
        assertEquals("请填写有效期提醒天数", lastToast());
        // Zero system_remindSet calls shows the screen refuses the save itself, before anything is
        // posted.
        assertEquals(0, Backend.received("system_remindSet").size());
    }
}
