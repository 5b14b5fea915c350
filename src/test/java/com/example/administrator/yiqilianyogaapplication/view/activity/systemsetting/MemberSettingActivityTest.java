/*
 * Robolectric tests for the member-side settings menu and the member leave screen it opens. The
 * first test clicks each menu card and checks which activity it starts. The second enables
 * members' own leave requests, chooses the no-approval option in a picker, saves, and reads the
 * stored memberLeave setting, then relaunches to check the saved choice is shown.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The member side's settings menu, and members' own leave requests. */
public class MemberSettingActivityTest extends SettingsTestSupport {

    @Test
    public void eachEntryOpensItsSettingsScreen() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        // cards and screens are parallel arrays: the card at index i must start the activity at
        // the same index. Adding an entry means adding to both.
        int[] cards = {R.id.wx_menu_card, R.id.wx_celebrity_trainer_card, R.id.wx_recommend_course_card,
                R.id.wx_course_show_card, R.id.course_type_setting, R.id.member_leave_independent_setting};
        Class<?>[] screens = {WechaMenuOrderActivity.class, CelebrityTrainerSettingActivity.class,
                RecommendCourseSettingActivity.class, WecharCourseShowSettingActivity.class,
                CourseTypeSettingActivity.class, MemberLeaveIndependentActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(menu, cards[i]);
            // started(menu) reads the intent the click started, and its component class must match
            // the expected screen.
            assertEquals(screens[i].getName(), started(menu).getComponent().getClassName());
        }
    }

    @Test
    public void membersOwnLeaveIsTurnedOnWithoutApproval() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.member_leave_independent_setting);
        MemberLeaveIndependentActivity leave = openStarted(menu, MemberLeaveIndependentActivity.class);
        // "审批后生效" is what the screen shows after stored settings load. Waiting for it keeps the
        // load from overwriting the clicks below.
        waitFor("the stored settings", () -> "审批后生效".equals(text(leave, R.id.member_leave_independent_choose)));
        CheckBox allowed = leave.findViewById(R.id.member_leave_independent_check);
        assertFalse(allowed.isChecked());

        click(leave, R.id.member_leave_independent_check);
        click(leave, R.id.member_leave_independent_choose_ll);
        // pick(1) chooses the second option in the open picker. The label is expected to change to
        // "无需审批即生效".
        pick(1);
        assertEquals("无需审批即生效", text(leave, R.id.member_leave_independent_choose));
        click(leave, R.id.member_leave_independent_save);
        waitFor("the screen to close", leave::isFinishing);
        JsonObject set = setting("memberLeave");
        // The enabled checkbox is stored as member_leave_set "1", and the chosen option as
        // member_leave_option "2".
        assertEquals("1", set.get("member_leave_set").getAsString());
        assertEquals("2", set.get("member_leave_option").getAsString());

        MemberLeaveIndependentActivity again = launch(MemberLeaveIndependentActivity.class);
        waitFor("the saved option", () -> "无需审批即生效".equals(text(again, R.id.member_leave_independent_choose)));
        assertTrue(((CheckBox) again.findViewById(R.id.member_leave_independent_check)).isChecked());
    }
}
