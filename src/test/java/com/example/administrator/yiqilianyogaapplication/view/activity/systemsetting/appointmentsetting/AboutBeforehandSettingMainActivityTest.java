/*
 * Covers the booking settings screens that the booking menu opens for each course kind: group,
 * private, teaching, small and boutique classes. All of them save into the venue's single yuYueSet
 * setting. Tests open a kind through openKind, change fields, and save with the toolbar menu
 * button. They check that invalid input is refused with a toast while nothing is stored, and that
 * valid input is saved and shown again. The private class mode switch needs a confirmation round
 * trip, and the self sign-in window is edited in a child screen whose result is handed back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.MemberIndependentSigninActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.SettingsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Booking settings of each course kind, opened from the booking settings menu. */
public class AboutBeforehandSettingMainActivityTest extends SettingsTestSupport {

    /** Logs in, opens the menu, taps a course kind's card and waits for its settings to load. */
    private static <A extends Activity> A openKind(int card, Class<A> screen, int beforeOrder) throws Exception {
        // Each kind opens through the menu's card so the screen receives the intent the menu
        // builds.
        loginAsOwner();
        AboutBeforehandSettingMainActivity menu = launch(AboutBeforehandSettingMainActivity.class);
        click(menu, card);
        A kind = openStarted(menu, screen);
        // Once loaded, the before-order field shows "30" or "60" depending on the kind, so
        // accepting either lets one helper serve every kind.
        waitFor("the stored settings", () -> "30".equals(text(kind, beforeOrder)) || "60".equals(text(kind, beforeOrder)));
        return kind;
    }

    /** Ticks a kind's day limit, empties its days and saves: the save is refused and nothing is stored. */
    private static void assertEmptyDayLimitIsRefused(Activity kind, int check, int days) {
        click(kind, check);
        // Ticking the limit and then clearing its days field is what makes the save fail.
        type(kind, days, "");
        click(kind, R.id.toolbar_general_menu);
        waitFor("the refusal", () -> lastToast().contains("请填写可提前预约天数"));
        assertFalse(kind.isFinishing());
        // These tests never seed yuYueSet, so a null setting proves the refused save stored
        // nothing.
        assertNull(setting("yuYueSet"));
    }

    @Test
    public void groupClassSettingsAreSavedAndShownAgain() throws Exception {
        GroupClassAppointmentSettingActivity group = openKind(R.id.group_class_setting_setting,
                GroupClassAppointmentSettingActivity.class, R.id.subscribe_setting_before_order);
        type(group, R.id.subscribe_setting_before_order, "45");
        click(group, R.id.look_over_other_member_check);
        click(group, R.id.toolbar_general_menu);
        waitFor("the screen to close", group::isFinishing);
        assertEquals("45", setting("yuYueSet").get("league_before").getAsString());
        // Typing 45 minutes and unticking the option to see other members saves league_before "45"
        // and arranged "0".
        assertEquals("0", setting("yuYueSet").get("arranged").getAsString());

        // A fresh screen must read both values back from the stored setting.
        GroupClassAppointmentSettingActivity again = launch(GroupClassAppointmentSettingActivity.class);
        waitFor("the saved minutes", () -> "45".equals(text(again, R.id.subscribe_setting_before_order)));
        assertFalse(((CheckBox) again.findViewById(R.id.look_over_other_member_check)).isChecked());
    }

    @Test
    public void aDailyBookingWindowThatEndsBeforeItStartsIsRefused() throws Exception {
        GroupClassAppointmentSettingActivity group = openKind(R.id.group_class_setting_setting,
                GroupClassAppointmentSettingActivity.class, R.id.subscribe_setting_before_order);
        // Ticking the daily window enables its time field. Picking hour 21, minute 0 gives 21:00,
        // which leaves a window ending before it starts, so the save is refused and nothing is
        // stored.
        click(group, R.id.wx_every_day_start_time_check);
        click(group, R.id.subscribe_setting_wechat_order);
        pick(21, 0);
        assertEquals("21:00", text(group, R.id.subscribe_setting_wechat_order));
        click(group, R.id.toolbar_general_menu);
        waitFor("the refusal", () -> lastToast().contains("每日预约开始时间需早于结束时间"));
        assertFalse(group.isFinishing());
        assertNull(setting("yuYueSet"));
    }

    @Test
    public void anEmptyGroupClassDayLimitIsRefused() throws Exception {
        GroupClassAppointmentSettingActivity group = openKind(R.id.group_class_setting_setting,
                GroupClassAppointmentSettingActivity.class, R.id.subscribe_setting_before_order);
        assertEmptyDayLimitIsRefused(group, R.id.subscribe_setting_before_days_check, R.id.subscribe_setting_before_days);
    }

    @Test
    public void switchingThePrivateClassModeIsSavedOnlyOnceConfirmed() throws Exception {
        PersonalTrainingAppointmentSettingActivity personal = openKind(R.id.personal_training_setting_setting,
                PersonalTrainingAppointmentSettingActivity.class, R.id.subscribe_setting_private_before_order);
        assertEquals("自由预约", text(personal, R.id.personal_mode));
        click(personal, R.id.personal_mode_ll);
        // The picker's second option, index 1, is scheduling mode; the text changes before
        // anything is saved.
        pick(1);
        assertEquals("排课模式", text(personal, R.id.personal_mode));
        click(personal, R.id.toolbar_general_menu);
        // The first save posts system_yuYueSet with msg_type "1" and gets back a question instead
        // of a stored setting.
        waitFor("the question", () -> ShadowDialog.getLatestDialog().findViewById(R.id.centre_confirm) != null);
        assertTrue(popupText().contains("切换为排课模式后"));
        assertEquals("1", lastPosted("system_yuYueSet").get("msg_type").getAsString());
        assertNull(setting("yuYueSet"));

        // Confirming sends a second post with msg_type "2". Only that one stores private_type "1"
        // and closes the screen.
        confirmPopup(R.id.centre_confirm);
        waitFor("the screen to close", personal::isFinishing);
        assertEquals("2", lastPosted("system_yuYueSet").get("msg_type").getAsString());
        assertEquals("1", setting("yuYueSet").get("private_type").getAsString());
    }

    @Test
    public void coachStartOfWorkCanBePickedWhenNoEndIsStored() throws Exception {
        JsonObject stored = new JsonObject();
        stored.addProperty("private_down_time", "");
        // Seeds an empty stored end of work, so picking 10:00 as the start must still be accepted
        // and shown.
        Backend.store().setSetting("1", "yuYueSet", stored);
        PersonalTrainingAppointmentSettingActivity personal = openKind(R.id.personal_training_setting_setting,
                PersonalTrainingAppointmentSettingActivity.class, R.id.subscribe_setting_private_before_order);
        click(personal, R.id.coach_go_work_time);
        pick(10, 0);
        assertEquals("10:00", text(personal, R.id.coach_go_work_time));
    }

    @Test
    public void anEmptyTeachingClassDayLimitIsRefused() throws Exception {
        TeachingAppointmentSettingActivity teaching = openKind(R.id.culture_class_setting_setting,
                TeachingAppointmentSettingActivity.class, R.id.teaching_subscribe_setting_before_order);
        assertEmptyDayLimitIsRefused(teaching, R.id.teaching_before_days_check, R.id.teaching_before_days);
    }

    @Test
    public void smallTeachingAndBoutiqueClassesKeepSettingsOfTheirOwn() throws Exception {
        // The three kinds are saved one after another into the same yuYueSet, so each save must
        // keep the others' keys.
        SeminarAppointmentSettingActivity seminar = openKind(R.id.small_class_setting_setting,
                SeminarAppointmentSettingActivity.class, R.id.seminar_subscribe_setting_before_order);
        click(seminar, R.id.seminar_appointment_check);
        click(seminar, R.id.toolbar_general_menu);
        waitFor("the small class screen to close", seminar::isFinishing);

        TeachingAppointmentSettingActivity teaching = openKind(R.id.culture_class_setting_setting,
                TeachingAppointmentSettingActivity.class, R.id.teaching_subscribe_setting_before_order);
        type(teaching, R.id.teaching_subscribe_setting_before_order, "20");
        click(teaching, R.id.toolbar_general_menu);
        waitFor("the teaching class screen to close", teaching::isFinishing);

        BoutiqueAppointmentSettingActivity boutique = openKind(R.id.quality_class_setting_setting,
                BoutiqueAppointmentSettingActivity.class, R.id.boutique_subscribe_setting_before_order);
        // The boutique screen must not show the 20 minutes typed for teaching classes.
        assertFalse("teaching minutes leak into boutique", "20".equals(text(boutique, R.id.boutique_subscribe_setting_before_order)));
        click(boutique, R.id.boutique_display_number_check);
        click(boutique, R.id.toolbar_general_menu);
        waitFor("the boutique class screen to close", boutique::isFinishing);

        JsonObject set = setting("yuYueSet");
        // Ticking the small class option gives seminar_set "2". Teaching keeps its "1" with 20
        // minutes, and unticking the boutique count display gives "0". league_set is absent
        // because the group screen was never saved.
        assertEquals("2", set.get("seminar_set").getAsString());
        assertEquals("20", set.get("teaching_before").getAsString());
        assertEquals("1", set.get("teaching_set").getAsString());
        assertEquals("0", set.get("boutique_showsize").getAsString());
        assertFalse(set.has("league_set"));
    }

    @Test
    public void membersSelfSignInWindowIsSavedWithTheGroupClassSettings() throws Exception {
        GroupClassAppointmentSettingActivity group = openKind(R.id.group_class_setting_setting,
                GroupClassAppointmentSettingActivity.class, R.id.subscribe_setting_before_order);
        assertTrue(((CheckBox) group.findViewById(R.id.member_independent_signin_group_check)).isChecked());
        click(group, R.id.subscribe_setting_can_sign_status_ll);
        // The intent is peeked before openStarted takes it off the queue, so returnResult can hand
        // the same intent back.
        Intent started = shadowOf(group).peekNextStartedActivity();
        MemberIndependentSigninActivity signIn = openStarted(group, MemberIndependentSigninActivity.class);
        click(signIn, R.id.member_independent_signin_custom);
        type(signIn, R.id.member_independent_signin_before_start, "15");
        type(signIn, R.id.member_independent_signin_after_end, "10");
        click(signIn, R.id.toolbar_general_menu);
        returnResult(group, signIn, started);
        // The summary is built from the custom figures: 15 minutes before the start and 10 after
        // the end.
        assertEquals("课程当天,会员可在课程开始前15分钟内签到,结束后10分钟内签到", text(group, R.id.subscribe_setting_can_sign_status));

        click(group, R.id.toolbar_general_menu);
        waitFor("the screen to close", group::isFinishing);
        JsonObject set = setting("yuYueSet");
        // The custom window is stored as type "3", with the before-start minutes in
        // league_sign_type_4 and the after-end minutes in league_sign_type_3.
        assertEquals("3", set.get("league_sign_type").getAsString());
        assertEquals("15", set.get("league_sign_type_4").getAsString());
        assertEquals("10", set.get("league_sign_type_3").getAsString());
    }
}
