/*
 * Tests two card-type settings screens. The first test opens a type's settings from the card
 * management list, replaces its courses through the result of the course chooser, saves, and
 * checks the stored type's price_1 map, its venue list and the course relation the backend
 * reports. The second checks that the available-time screen refuses a new period until both its
 * start and end are picked in the popups, and then returns them in its result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.CardManagementActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

/** A card type's settings: the venues that sell it, the courses it pays for and the times it can be used. */
public class UpDataTkActivityTest extends MembersTestSupport {

    @Test
    public void savesTheCoursesTheTypePaysForWithTheirPoints() throws Exception {
        String token = loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "800", "10", 30);
        // The type starts out paying for course 5 at 1 point, so the save must drop it when only
        // course 7 is chosen.
        JsonObject prices = new JsonObject();
        prices.addProperty("5", "1");
        type.add("price_1", prices);
        CardManagementActivity types = launch(CardManagementActivity.class);
        waitFor("the card types", () -> texts(types.findViewById(R.id.fragment_member_recycler)).contains("十次卡"));
        // Taps the row showing the type's name, then the popup's open entry, which leads to the
        // settings screen.
        clickRow(types.findViewById(R.id.fragment_member_recycler), "十次卡");
        clickInPopup(R.id.member_card_popup_up_open);
        UpDataTkActivity screen = follow(types, UpDataTkActivity.class);
        waitFor("the courses it pays for", () -> "支持1种课程".equals(shown(screen, R.id.up_data_tk_choose_course)));
        // Taps repeatedly until a started screen is queued, since a single tap made before the
        // screen's data arrives may start nothing.
        waitFor("the venue choice", () -> {
            tap(screen.findViewById(R.id.up_data_tk_choose_course_layout));
            return org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null;
        });
        // The chooser's answer: course 7 of the seed venue at 2 points, marked chosen.
        CourseCheckBean.TdataBean course = new CourseCheckBean.TdataBean();
        course.setId("7");
        course.setVenId(VENUE);
        course.setFee("2");
        course.setChoose(true);
        ArrayList<CourseCheckBean.TdataBean> courses = new ArrayList<>();
        courses.add(course);
        answer(screen, new Intent().putExtra("ListBean", courses));
        assertEquals("支持1种课程", shown(screen, R.id.up_data_tk_choose_course));
        tap(screen.findViewById(R.id.toolbar_general_menu));
        waitFor("the settings to be saved", screen::isFinishing);

        // Worked through: price_1 goes from {5: 1} to {7: 2}.
        assertEquals("2", type.getAsJsonObject("price_1").get("7").getAsString());
        assertTrue("the course left out is no longer paid for", !type.getAsJsonObject("price_1").has("5"));
        // The venue list ends up holding only the seed venue.
        assertEquals("[\"1\"]", type.get("venue").toString());
        JsonObject pdata = new JsonObject();
        pdata.addProperty("courseid", "7");
        // The backend's relation lookup for course 7 must report this type's id.
        JsonObject relation = post(token, "card_cardCourseRelation", pdata).getAsJsonArray("tdata").get(0).getAsJsonObject();
        assertEquals(text(type, "id"), text(relation, "cardtype_id"));
    }

    @Test
    public void aTimePeriodIsSavedOnlyWithItsStartAndEndPicked() {
        AvailableTimeActivity screen = launch(AvailableTimeActivity.class);
        // Choosing custom time, adding a period and saving at once must show the toast and keep
        // the screen open.
        tap(screen.findViewById(R.id.available_custom_time));
        tap(screen.findViewById(R.id.available_new_time_layout));
        tap(screen.findViewById(R.id.available_save));
        assertEquals("请选择开始时间和结束时间", lastToast());
        assertFalse(screen.isFinishing());

        tap(screen.findViewById(R.id.available_start_time_one));
        // Confirming each picker's default fills the period; the saved start and end must equal
        // the labels, and the start must not be empty.
        clickInPopup("确定");
        tap(screen.findViewById(R.id.available_end_time_one));
        clickInPopup("确定");
        tap(screen.findViewById(R.id.available_save));
        assertTrue(screen.isFinishing());
        CardSeniorBean.TdataBean saved = shadowOf(screen).getResultIntent().getParcelableExtra("available");
        assertEquals(shown(screen, R.id.available_start_time_one), saved.getUsable_start().get(0));
        assertFalse(saved.getUsable_start().get(0).isEmpty());
        assertEquals(shown(screen, R.id.available_end_time_one), saved.getUsable_end().get(0));
    }
}
