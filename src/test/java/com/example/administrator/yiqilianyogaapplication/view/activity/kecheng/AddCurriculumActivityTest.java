/*
 * Exercises the course form in its two modes: type plus isadd "1" adds a course, and isadd "2"
 * with a listed course edits one. The fill helpers type the fields and answer the coach and card
 * pickers with result intents, as those screens would. The tests then check the courses, cardtypes
 * and paike rows in the store. Saving is refused for a name the same coach already teaches, after
 * the request is sent, and for 1440 minutes, before anything is sent.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Adding a course and editing one, with the save rules the server keeps. */
public class AddCurriculumActivityTest extends CoursesTestSupport {

    /**
     * Type "2" is opened with coach "2" and every other type with coach "1"; isadd "1" puts the
     * screen in add mode.
     */
    private static AddCurriculumActivity openAdd(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurriculumActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("coach", "2".equals(type) ? "2" : "1");
        intent.putExtra("isadd", "1");
        return launch(AddCurriculumActivity.class, intent);
    }

    /** Fills the form as a user: name, length, capacity, the coach and the cards chosen on their screens. */
    private static void fill(AddCurriculumActivity screen, String name, String minutes, JsonObject coach, JsonObject cardType) {
        // Group-style filling puts a capacity of 20 in the people field.
        fill(screen, name, minutes, R.id.add_curriculum_people_num_input, "20", coach, cardType);
    }

    /** The same, with the capacity (group-style courses) or the fee (private courses) in its field. */
    private static void fill(AddCurriculumActivity screen, String name, String minutes, int sizeOrFee, String value, JsonObject coach, JsonObject cardType) {
        ((EditText) screen.findViewById(R.id.add_curriculum_course_name_ed_input)).setText(name);
        ((EditText) screen.findViewById(R.id.add_curriculum_course_duration_input)).setText(minutes);
        // The id passed decides the field: people_num for a capacity, fees for a private fee. The
        // assertion fails the test if the screen hides that field for the course type.
        EditText field = screen.findViewById(sizeOrFee);
        assertTrue("the field is shown", field.isShown());
        field.setText(value);
        // Each picker is tapped open first so answer has a started intent to reply to. The reply
        // carries a coach bean with the coach row's id and realname.
        tap(screen.findViewById(R.id.add_curriculum_coach_layout));
        CoachListBean.TdataBean chosen = new CoachListBean.TdataBean();
        chosen.setAdmin_id(text(coach, "id"));
        chosen.setRealname(text(coach, "realname"));
        answer(screen, new Intent().putExtra("chooseCoachBean", chosen));
        tap(screen.findViewById(R.id.add_curriculum_support_card_layout));
        // The chosen card prices the course at 2. After saving, the card type's price_1 map should
        // hold "2" under the new course's id.
        CardTypeEntity.TdataBean card = new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_DATA);
        card.setId(text(cardType, "id"));
        card.setFee("2");
        ArrayList<CardTypeEntity.TdataBean> cards = new ArrayList<>();
        cards.add(card);
        answer(screen, new Intent().putParcelableArrayListExtra("ListBean", cards));
    }

    @Test
    public void addsAGroupCourseWithTheCardsThatPayForIt() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        JsonObject countCard = cardType("十次卡", "1");
        AddCurriculumActivity screen = openAdd("1");
        fill(screen, "流瑜伽", "60", anna, countCard);
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        waitFor("the course to be saved", screen::isFinishing);

        JsonObject course = Backend.store().table("courses").first("name", "流瑜伽");
        assertEquals("1", text(course, "type"));
        assertEquals(text(anna, "id"), text(course, "coach_id"));
        assertEquals("20", text(course, "galleryful"));
        // price_1 maps course ids to the points a card of that type costs; here the new course id
        // maps to "2".
        assertEquals("2", row("cardtypes", text(countCard, "id")).getAsJsonObject("price_1").get(text(course, "id")).getAsString());
    }

    @Test
    public void aPrivateCourseTakesAFeeInsteadOfACapacity() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        AddCurriculumActivity screen = openAdd("2");
        // A private course hides the capacity field, so the fee field is filled with 300 instead.
        assertFalse(screen.findViewById(R.id.add_curriculum_people_num_input).isShown());
        fill(screen, "一对一私教", "60", R.id.add_curriculum_fees_input, "300", anna, cardType("私教卡", "1"));
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        waitFor("the course to be saved", screen::isFinishing);

        JsonObject course = Backend.store().table("courses").first("name", "一对一私教");
        assertEquals("2", text(course, "type"));
        assertEquals("300", text(course, "fee"));
        assertEquals(text(anna, "id"), text(course, "coach_id"));
    }

    @Test
    public void editSyncedToTheTimetableChangesTheClassesNotStarted() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        // One group course with capacity 20 and a class tomorrow at 09:00, which has not started.
        JsonObject course = course("流瑜伽", "1", anna, 20, null, 0);
        JsonObject tomorrow = timetable(course, day(1), "09:00", null);
        // Only the id goes in the list bean; the test waits until the screen has loaded the name
        // from it.
        CourseManagementBean.TdataBean listed = new CourseManagementBean.TdataBean();
        listed.setId(text(course, "id"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurriculumActivity.class)
                .putExtra("type", "1").putExtra("isadd", "2").putExtra("dataBean", listed);
        AddCurriculumActivity screen = launch(AddCurriculumActivity.class, intent);
        EditText name = screen.findViewById(R.id.add_curriculum_course_name_ed_input);
        waitFor("the course to load", () -> "流瑜伽".equals(name.getText().toString()));

        name.setText("流瑜伽进阶");
        ((EditText) screen.findViewById(R.id.add_curriculum_people_num_input)).setText("25");
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        // Saving asks how to save; option2 followed by 同步保存 chooses saving with the timetable
        // synced.
        clickInPopup(R.id.custom_editor_save_option2);
        clickInPopup("同步保存");
        waitForCall("course_addCourse", 1);
        waitFor("the screen to close", screen::isFinishing);

        assertEquals("流瑜伽进阶", text(row("courses", text(course, "id")), "name"));
        assertEquals("25", text(row("courses", text(course, "id")), "galleryful"));
        // The synced class takes the new name but keeps its capacity of 20, while the course
        // itself becomes 25.
        assertEquals("流瑜伽进阶", text(row("paike", text(tomorrow, "id")), "course_name"));
        assertEquals("20", text(row("paike", text(tomorrow, "id")), "galleryful"));
    }

    @Test
    public void aCoachCannotHaveTwoCoursesOfOneName() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        course("流瑜伽", "1", anna, 20, null, 0);
        AddCurriculumActivity screen = openAdd("1");
        fill(screen, "流瑜伽", "60", anna, cardType("十次卡", "1"));
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        // The request is sent and the refusal toast follows it; the store still holds only one 流瑜伽
        // row.
        waitForCall("course_addCourse", 1);
        waitFor("the refusal", () -> "同名课程中，该教练已存在".equals(lastToast()));
        assertEquals(1, Backend.store().table("courses").where("name", "流瑜伽").size());
    }

    @Test
    public void aCourseOfADayOrMoreIsNotSent() throws Exception {
        loginAsOwner();
        AddCurriculumActivity screen = openAdd("1");
        fill(screen, "长课", "1440", coach("安娜"), cardType("十次卡", "1"));
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        // 1440 minutes is refused on the screen, so idling the main looper once is enough before
        // reading the toast, and no course_addCourse request exists.
        idle();
        assertEquals("时长最长1440分钟", lastToast());
        assertTrue(Backend.received("course_addCourse").isEmpty());
    }
}
