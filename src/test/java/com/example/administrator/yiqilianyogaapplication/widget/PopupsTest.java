/*
 * Opens screens that raise popups and checks, through the fake backend, what each popup hands back
 * or refuses. On the visitor form, sex, source, consultant and trial are chosen in turn, and both
 * the form's labels and the ids sent in user_addCustom are checked. Other tests show that
 * cancelling a delete question sends nothing, that the role popup demands one role and drops
 * changes on cancel, and that the calendar popup moves the timetable to a tapped day. They also
 * show that the venue popup toggles and reports the venues left checked, and that an expired token
 * leads back to login. tapDay turns a day number into touch points from the calendar's size, and
 * checked reads the box beside a role's name.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.UpDataTkActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.AddAndEditorEmployeeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.AddNewVisitorsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The popups: what each hands back of what was chosen, and what it refuses. */
public class PopupsTest extends SharedTestSupport {

    @Test
    public void theVisitorFormsPopupsHandBackTheSexSourceConsultantAndTrialChosen() throws Exception {
        loginAsOwner();
        JsonObject consultant = new JsonObject();
        // An active admin of brand 1 in the seeded venue, so the consultant popup can list it.
        consultant.addProperty("brand_id", "1");
        consultant.addProperty("username", "13911112222");
        consultant.addProperty("realname", "王顾问");
        consultant.addProperty("status", "1");
        JsonArray venues = new JsonArray();
        venues.add(VENUE);
        consultant.add("ven_ids", venues);
        // Replaced by insert's result so its id can be compared with what is sent.
        consultant = Backend.store().table("admins").insert(consultant);
        AddNewVisitorsActivity screen = launch(AddNewVisitorsActivity.class);
        ((EditText) screen.findViewById(R.id.add_new_visitors_name)).setText("访客甲");
        ((EditText) screen.findViewById(R.id.add_new_visitors_mobile)).setText("13900000009");

        click(screen.findViewById(R.id.add_new_visitors_sex));
        clickInPopup(R.id.custom_sex_boy);
        assertEquals("男", ((SettingBar) screen.findViewById(R.id.add_new_visitors_sex)).getRightText().toString());
        click(screen.findViewById(R.id.add_new_visitors_sex));
        // Reopening the sex popup shows the current choice already checked.
        assertTrue("the sex shown is checked", ((RadioButton) shownPopup().findViewById(R.id.custom_sex_boy)).isChecked());
        clickInPopup(R.id.custom_sex_girl);
        // Choosing a sex closes the popup at once, with no confirm step.
        assertNull(shownPopup());

        click(screen.findViewById(R.id.add_new_visitors_source));
        clickInPopup("网络推广");
        click(screen.findViewById(R.id.add_new_visitors_consultant));
        clickInPopup("王顾问");
        click(screen.findViewById(R.id.add_new_visitors_experience_class));
        clickInPopup(R.id.custom_experience_yes);
        assertEquals("网络推广", ((SettingBar) screen.findViewById(R.id.add_new_visitors_source)).getRightText().toString());
        assertEquals("王顾问", ((SettingBar) screen.findViewById(R.id.add_new_visitors_consultant)).getRightText().toString());
        assertEquals("是", ((SettingBar) screen.findViewById(R.id.add_new_visitors_experience_class)).getRightText().toString());

        click(screen.findViewById(R.id.add_new_visitors_save));
        waitForCall("user_addCustom", 1);
        JsonObject sent = Backend.received("user_addCustom").get(0);
        // Sex goes out as a code (girl is 2), source and consultant as the ids of the channel and
        // admin rows, and a trial "yes" as 1.
        assertEquals("2", sent.get("sex").getAsString());
        assertEquals(text(Backend.store().table("channels").first("name", "网络推广"), "id"), sent.get("chanel").getAsString());
        assertEquals(text(consultant, "id"), sent.get("consoler").getAsString());
        assertEquals("1", sent.get("isexp").getAsString());
    }

    @Test
    public void cancellingAQuestionClosesItAndDoesNothing() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        MemberDetailsActivity screen = launch(MemberDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberDetailsActivity.class).putExtra("id", text(anna, "id")).putExtra("user_id", text(anna, "id")).putExtra("others", false));
        waitForCall("user_getUserInfo", 1);
        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("删除会员");
        // The confirm button being there shows the question popup is up before it is cancelled.
        assertTrue(shownPopup().findViewById(R.id.centre_confirm) != null);
        clickInPopup(R.id.centre_cancel);

        assertNull(shownPopup());
        assertTrue(Backend.received("user_delUserBYid").isEmpty());
        // The member row is still stored and unchanged.
        assertEquals(anna, Backend.store().table("members").get(text(anna, "id")));
    }

    @Test
    public void theRolePopupNeedsOneRoleAndCancellingKeepsTheRolesChosenBefore() throws Exception {
        loginAsOwner();
        AddAndEditorEmployeeActivity screen = launch(AddAndEditorEmployeeActivity.class);
        waitForCall("brand_customRightList", 1);
        TextView roles = screen.findViewById(R.id.employee_role);
        // The click is retried inside waitFor because the role popup only opens once the role list
        // has loaded.
        waitFor("the roles", () -> {
            click(roles);
            return shownPopup() != null && shownPopup().findViewById(R.id.choose_role_recycler) != null;
        });
        clickInPopup("教练");
        clickInPopup(R.id.choose_role_confirm);
        assertEquals("教练", roles.getText().toString());

        click(roles);
        clickInPopup("教练");
        clickInPopup("前台");
        // 教练 is unticked and 前台 ticked, then cancel must leave the label as it was.
        clickInPopup(R.id.choose_role_cancel);
        assertEquals("教练", roles.getText().toString());

        click(roles);
        // After a cancel the popup reopens with the earlier choice: 教练 checked, 前台 not.
        assertTrue(checked("教练"));
        assertTrue(!checked("前台"));
        clickInPopup("教练");
        clickInPopup(R.id.choose_role_confirm);
        // Unticking the only role and confirming is refused with a toast, and the popup and the
        // label stay as they were.
        assertEquals("请选择员工角色", lastToast());
        assertTrue("the popup stays open", shownPopup() != null);
        assertEquals("教练", roles.getText().toString());
    }

    @Test
    public void theCalendarPopupTurnsMonthsAndMovesTheTimetableToTheDayTapped() throws Exception {
        loginAsOwner();
        CurriculumTableActivity screen = launch(CurriculumTableActivity.class);
        waitForCall("course_syllabus", 1);
        click(screen.findViewById(R.id.calendar_im));
        Calendar month = Calendar.getInstance();
        TextView title = shownPopup().findViewById(R.id.calendar_center_tv);
        // The title is year, 年, month, 月 with a one-based month, so 1 is added to Calendar's
        // zero-based MONTH.
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", title.getText().toString());

        clickInPopup(R.id.calendar_right_im);
        // The local Calendar moves with the right arrow so the expected title follows it, across a
        // year end too.
        month.add(Calendar.MONTH, 1);
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", title.getText().toString());
        tapDay(shownPopup().findViewById(R.id.calendar_view), month, 15);
        assertNull("the popup closes", shownPopup());
        // The expected date has no zero padding on month or day, matching the screen's selectDate.
        String day = month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1) + "-15";
        assertEquals(day, screen.selectDate);
        // The latest course_syllabus request must carry the tapped day as its sdate.
        waitFor("the day's classes", () -> day.equals(text(Backend.received("course_syllabus").get(Backend.received("course_syllabus").size() - 1), "sdate")));
    }

    @Test
    public void theVenuePopupNamesEachVenueBesideItsCheckAndHandsBackTheVenuesLeftChecked() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "1");
        UpDataTkActivity screen = launch(UpDataTkActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpDataTkActivity.class)
                .putExtra("cardType", "1").putExtra("cardID", text(type, "id")));
        waitForCall("admin_venueList", 1);
        click(screen.findViewById(R.id.up_data_tk_choose_venues_layout));
        View name = withText(waitForPopup("示例瑜伽总店"), "示例瑜伽总店");
        // A width above zero shows the name was laid out with room beside its box.
        assertTrue("the venue's name shows beside its check", name.getWidth() > 0);
        // The box is read first because the venue may start checked: the tap must flip it, and
        // confirm must show the venue if it is left checked, or 请选择 if not.
        boolean checked = ((CheckBox) ((View) name.getParent()).findViewById(R.id.custom_popup_item_select)).isChecked();
        clickInPopup("示例瑜伽总店");
        assertEquals(!checked, ((CheckBox) ((View) name.getParent()).findViewById(R.id.custom_popup_item_select)).isChecked());
        clickInPopup(R.id.custom_popup_confirm);
        assertEquals(checked ? "请选择" : "示例瑜伽总店", ((TextView) screen.findViewById(R.id.up_data_tk_choose_venues)).getText().toString());
    }

    @Test
    public void anExpiredLoginAsksToLogInAgainAndLeadsToTheLoginScreen() throws Exception {
        loginAsOwner();
        // With the stored token replaced by "expired", the screen's first request comes back as an
        // expired login.
        MainApplication.setTOKEN(RuntimeEnvironment.getApplication(), "expired");
        launch(CurriculumTableActivity.class);
        waitForPopup("登录已失效,请重新登录");
        clickInPopup(R.id.out_login_confirm);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Confirming starts LoginActivity and resets the stored token to "0".
        assertEquals("0", MainApplication.getTOKEN(RuntimeEnvironment.getApplication()));
    }

    /** Whether the role row showing this name is checked in the popup. */
    private static boolean checked(String name) {
        View row = withText(shownPopup().getWindow().getDecorView(), name);
        // The check box is looked up in the name view's parent, the row both share.
        return ((CheckBox) ((View) row.getParent()).findViewById(R.id.check_bok)).isChecked();
    }

    /** Taps a day of the month shown by the calendar (a week row under a row of day names). */
    private static void tapDay(View calendar, Calendar month, int day) {
        assertTrue("the calendar has room", calendar.getWidth() > 0 && calendar.getHeight() > 0);
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells are counted from the top left with Sunday first: DAY_OF_WEEK is 1 on Sunday, so a
        // month starting on Wednesday (4) puts the 15th in cell 3 + 14 = 17.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // x is the centre of column cell % 7, and y skips the day-name row, hence row + 1.5 out of
        // seven rows; cell 17 gives column 3 and row 2, so x = 3.5/7 of the width and y = 3.5/7 of
        // the height.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 1.5f) * calendar.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, and idle lets the main looper
        // handle it.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
