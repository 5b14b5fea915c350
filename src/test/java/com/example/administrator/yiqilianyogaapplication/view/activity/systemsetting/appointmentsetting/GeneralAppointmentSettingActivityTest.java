/*
 * Tests the general booking settings screen. Its three summaries each come from a child screen:
 * auto-cancel of thin classes, course sign-in, and sign-in QR refresh. A child screen is opened
 * from its intent, edited and saved, and its result is handed back so the summary text updates.
 * The general screen's save then stores the figures in yuYueSet. The tests also cover refused
 * input, a number too long for its field, and a stored setting with an empty card-type field.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.CourseAutoCancelSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.CourseSinginSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.ScanCadeSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.SettingsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The general booking settings: auto-cancel of thin classes, course sign-in and the sign-in QR code's refresh. */
public class GeneralAppointmentSettingActivityTest extends SettingsTestSupport {

    /**
     * Waits until the auto-cancel summary reads closed, which shows the stored settings have
     * loaded.
     */
    private static GeneralAppointmentSettingActivity openGeneral() throws Exception {
        loginAsOwner();
        AboutBeforehandSettingMainActivity menu = launch(AboutBeforehandSettingMainActivity.class);
        click(menu, R.id.general_setting);
        GeneralAppointmentSettingActivity general = openStarted(menu, GeneralAppointmentSettingActivity.class);
        waitFor("the stored settings", () -> "已关闭".equals(text(general, R.id.course_auto_cancel_tv)));
        return general;
    }

    /** Turns auto-cancel on in its screen with these figures and hands them back. */
    private static void setAutoCancel(GeneralAppointmentSettingActivity general, String people, String minutes) {
        click(general, R.id.course_auto_cancel_layout);
        // The started intent is peeked first because openStarted consumes it, and returnResult
        // needs it to deliver the child's result.
        Intent started = shadowOf(general).peekNextStartedActivity();
        CourseAutoCancelSettingActivity cancel = openStarted(general, CourseAutoCancelSettingActivity.class);
        click(cancel, R.id.course_auto_cancel_open);
        type(cancel, R.id.course_auto_cancel_number, people);
        type(cancel, R.id.course_auto_cancel_time, minutes);
        click(cancel, R.id.toolbar_general_menu);
        returnResult(general, cancel, started);
    }

    @Test
    public void autoCancelOfThinClassesIsSaved() throws Exception {
        GeneralAppointmentSettingActivity general = openGeneral();
        setAutoCancel(general, "3", "90");
        // The summary quotes both figures: fewer than 3 booked, cancelled 90 minutes ahead.
        assertEquals("已开启,非私教课课程,每节课预约人数不足3人,提前90分钟自动取消", text(general, R.id.course_auto_cancel_tv));

        click(general, R.id.toolbar_general_menu);
        waitFor("the screen to close", general::isFinishing);
        JsonObject set = setting("yuYueSet");
        // On is stored as "1", with the head count and the minutes beside it.
        assertEquals("1", set.get("course_auto_cancel_set").getAsString());
        assertEquals("3", set.get("course_auto_deficiency_people").getAsString());
        assertEquals("90", set.get("course_auto_cancel_time").getAsString());
    }

    @Test
    public void tappingTheTickedCloseBoxTurnsAutoCancelOn() throws Exception {
        GeneralAppointmentSettingActivity general = openGeneral();
        click(general, R.id.course_auto_cancel_layout);
        Intent started = shadowOf(general).peekNextStartedActivity();
        CourseAutoCancelSettingActivity cancel = openStarted(general, CourseAutoCancelSettingActivity.class);
        // Auto-cancel loads closed, so the close box starts ticked; tapping it switches the
        // setting on, as the summary with 2 and 30 shows.
        click(cancel, R.id.course_auto_cancel_close);
        type(cancel, R.id.course_auto_cancel_number, "2");
        type(cancel, R.id.course_auto_cancel_time, "30");
        click(cancel, R.id.toolbar_general_menu);
        returnResult(general, cancel, started);
        assertEquals("已开启,非私教课课程,每节课预约人数不足2人,提前30分钟自动取消", text(general, R.id.course_auto_cancel_tv));
    }

    @Test
    public void aPastedMinuteCountTooLongForANumberIsUndone() throws Exception {
        GeneralAppointmentSettingActivity general = openGeneral();
        click(general, R.id.course_auto_cancel_layout);
        CourseAutoCancelSettingActivity cancel = openStarted(general, CourseAutoCancelSettingActivity.class);
        click(cancel, R.id.course_auto_cancel_open);
        type(cancel, R.id.course_auto_cancel_time, "90");
        // 12345678901 has 11 digits and exceeds the int maximum of 2147483647, so the field
        // rejects it and keeps the earlier "90".
        type(cancel, R.id.course_auto_cancel_time, "12345678901");
        assertEquals("90", text(cancel, R.id.course_auto_cancel_time));
    }

    @Test
    public void settingsWithoutCardPenaltyFlagsOpen() throws Exception {
        JsonObject saved = new JsonObject();
        // Seeds an empty cancel_card_types. The screen must still open, with the penalty count box
        // unticked.
        saved.addProperty("cancel_card_types", "");
        Backend.store().setSetting("1", "yuYueSet", saved);
        GeneralAppointmentSettingActivity general = openGeneral();
        assertFalse(((CheckBox) general.findViewById(R.id.punishment_setting_count_check)).isChecked());
    }

    @Test
    public void autoCancelForNoMissingMemberIsRefused() throws Exception {
        GeneralAppointmentSettingActivity general = openGeneral();
        // A head count of 0 is refused with a toast; the screen stays open and yuYueSet stays
        // unset.
        setAutoCancel(general, "0", "90");
        click(general, R.id.toolbar_general_menu);
        waitFor("the refusal", () -> lastToast().contains("自动取消的人数需大于0"));
        assertFalse(general.isFinishing());
        assertNull(setting("yuYueSet"));
    }

    @Test
    public void courseSignInAndQrCodeRefreshAreSaved() throws Exception {
        GeneralAppointmentSettingActivity general = openGeneral();
        // Sign-in starts as manual.
        assertEquals("手动签到", text(general, R.id.course_signin_tv));

        click(general, R.id.course_signin_layout);
        Intent signStarted = shadowOf(general).peekNextStartedActivity();
        CourseSinginSettingActivity sign = openStarted(general, CourseSinginSettingActivity.class);
        // Auto sign-in for members who have not signed in 15 minutes after class; the summary
        // quotes the minutes.
        click(sign, R.id.singin_setting_auto_refresh);
        type(sign, R.id.singin_setting_auto_time, "15");
        click(sign, R.id.toolbar_general_menu);
        returnResult(general, sign, signStarted);
        assertEquals("自动签到,课程结束后15分钟未签到会员会自动签到", text(general, R.id.course_signin_tv));

        click(general, R.id.scan_code_layout);
        Intent scanStarted = shadowOf(general).peekNextStartedActivity();
        ScanCadeSettingActivity scan = openStarted(general, ScanCadeSettingActivity.class);
        // QR auto refresh every 10 minutes, handed back the same way as the sign-in screen.
        click(scan, R.id.scan_code_auto_refresh);
        type(scan, R.id.scan_code_auto_time, "10");
        click(scan, R.id.toolbar_general_menu);
        returnResult(general, scan, scanStarted);
        assertEquals("自动刷新,间隔10分钟", text(general, R.id.scan_code_tv));

        click(general, R.id.toolbar_general_menu);
        waitFor("the screen to close", general::isFinishing);
        JsonObject set = setting("yuYueSet");
        // Both auto modes are stored as "2", each with its minutes.
        assertEquals("2", set.get("course_sign_set").getAsString());
        assertEquals("15", set.get("course_sign_auto_time").getAsString());
        assertEquals("2", set.get("saoma_sign_set").getAsString());
        assertEquals("10", set.get("saoma_sign_refresh_time").getAsString());
    }
}
