/*
 * Robolectric tests for two member-side settings screens, both reached from the member settings
 * menu. On the course-type display screen, checkbox choices are saved into the show_set map of
 * wxCourseTypeSet, and the private-class timetable option appears only when yuYueSet holds
 * private_type "1". On the recommended-courses screen, tests pick a course in the chooser and
 * return it, refuse to save a row with no course, and check that the chooser drops a course
 * deleted while it was stopped. Settings and courses are seeded straight into Backend.store()
 * before the screens load, so the screens read them on first fetch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Which course types the member side shows, and which courses it recommends. */
public class CourseTypeSettingActivityTest extends SettingsTestSupport {

    /**
     * Goes through the menu rather than launching directly, so the screen gets the intent the menu
     * builds. It returns only after the first settings fetch.
     */
    private static CourseTypeSettingActivity openCourseTypes() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.course_type_setting);
        CourseTypeSettingActivity types = openStarted(menu, CourseTypeSettingActivity.class);
        waitForCall("system_getCourseTypeSetInfo", 1);
        return types;
    }

    @Test
    public void courseTypesDisplayIsSavedAndShownAgain() throws Exception {
        CourseTypeSettingActivity types = openCourseTypes();
        // With no yuYueSet stored, the private-class timetable checkbox is hidden. The test waits
        // for that, as a sign the stored mode has been applied.
        waitFor("the private class mode", () -> types.findViewById(R.id.personal_training_course_arranging_ck).getVisibility() == View.GONE);
        click(types, R.id.group_course_hide_ck);
        click(types, R.id.small_class_course_arranging_ck);
        click(types, R.id.course_type_setting_save);
        waitFor("the screen to close", types::isFinishing);
        JsonObject shown = setting("wxCourseTypeSet").getAsJsonObject("show_set");
        // The two clicked checkboxes are stored as these codes under keys "1" and "4" of show_set.
        assertEquals("2", shown.get("1").getAsString());
        assertEquals("3", shown.get("4").getAsString());

        // A fresh launch must restore the saved checkboxes from the backend. The group "hide" box
        // checked and its "show" box unchecked shows the pair acts as a choice of one.
        CourseTypeSettingActivity again = launch(CourseTypeSettingActivity.class);
        waitFor("the saved display", () -> ((CompoundButton) again.findViewById(R.id.group_course_hide_ck)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.group_course_show_ck)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.small_class_course_arranging_ck)).isChecked());
    }

    @Test
    public void privateClassesOfferTimetableDisplayInTimetabledMode() throws Exception {
        JsonObject timetabled = new JsonObject();
        timetabled.addProperty("private_type", "1");
        // private_type "1" puts private classes in timetabled mode for venue "1". This is stored
        // before the screen opens, so it is applied on first load.
        Backend.store().setSetting("1", "yuYueSet", timetabled);
        JsonObject shown = new JsonObject();
        shown.add("show_set", new JsonObject());
        shown.getAsJsonObject("show_set").addProperty("2", "3");
        // Pre-stores show_set key "2" as "3". With the mode above, the timetable checkbox is
        // expected to be visible and checked.
        Backend.store().setSetting("1", "wxCourseTypeSet", shown);
        CourseTypeSettingActivity types = openCourseTypes();
        CompoundButton arranging = types.findViewById(R.id.personal_training_course_arranging_ck);
        waitFor("the saved display", arranging::isChecked);
        assertEquals(View.VISIBLE, arranging.getVisibility());
    }

    /**
     * Inserts a course for venue "1" directly into the store, skipping any backend action.
     */
    private static void addCourse(String name, String type) {
        JsonObject course = new JsonObject();
        course.addProperty("ven_id", "1");
        course.addProperty("name", name);
        course.addProperty("type", type);
        Backend.store().table("courses").insert(course);
    }

    /**
     * Returns only after system_getRecommendlist has been called once, so the stored
     * recommendation is being loaded.
     */
    private static RecommendCourseSettingActivity openRecommendations() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.wx_recommend_course_card);
        RecommendCourseSettingActivity recommend = openStarted(menu, RecommendCourseSettingActivity.class);
        waitForCall("system_getRecommendlist", 1);
        return recommend;
    }

    @Test
    public void aChosenCourseIsRecommended() throws Exception {
        addCourse("流瑜伽", "1");
        addCourse("私教普拉提", "2");
        RecommendCourseSettingActivity recommend = openRecommendations();
        RecyclerView rows = recommend.findViewById(R.id.recommend_course_specified_recycler);
        // The attendance checkbox becomes checked once the stored choice is applied. This is used
        // as the sign that loading finished.
        waitFor("the stored choice", () -> ((CheckBox) recommend.findViewById(R.id.recommend_course_number_attendance)).isChecked());
        click(recommend, R.id.recommend_course_specified_layout);
        clickRow(rows, "新增");
        clickRow(rows, "选择课程");
        Intent started = shadowOf(recommend).peekNextStartedActivity();
        RecommendCourseChooseActivity choose = openStarted(recommend, RecommendCourseChooseActivity.class);
        RecyclerView courses = choose.findViewById(R.id.choose_curriculum_recycler);
        // Waits for at least four rows before scrolling, so the course list has arrived.
        waitFor("the courses", () -> courses.getAdapter().getItemCount() >= 4);
        // The last row may be off-screen and unbound. Scrolling to it and idling lets RecyclerView
        // lay it out, so clickRow can find "私教普拉提".
        courses.scrollToPosition(courses.getAdapter().getItemCount() - 1);
        idle();
        clickRow(courses, "私教普拉提");
        returnResult(recommend, choose, started);
        click(recommend, R.id.recommend_course_save);
        waitFor("the screen to close", recommend::isFinishing);
        JsonObject saved = setting("wxCourseRecommend");
        assertEquals("1", saved.get("is_show").getAsString());
        // courses is keyed by the chosen course's id, with "1" as its value.
        assertEquals("1", saved.getAsJsonObject("courses").get("2").getAsString());

        RecommendCourseSettingActivity again = openRecommendations();
        RecyclerView shown = again.findViewById(R.id.recommend_course_specified_recycler);
        // After reopening, the list is expected to reach two rows once the saved recommendation is
        // loaded.
        waitFor("the recommended course", () -> shown.getAdapter().getItemCount() == 2);
        assertTrue(texts(shown).contains("私教普拉提"));
    }

    @Test
    public void aRecommendationWithoutACourseIsRefused() throws Exception {
        RecommendCourseSettingActivity recommend = openRecommendations();
        RecyclerView rows = recommend.findViewById(R.id.recommend_course_specified_recycler);
        click(recommend, R.id.recommend_course_specified_layout);
        clickRow(rows, "新增");
        // The new row has no course chosen, so saving shows the refusal toast and leaves the
        // screen open.
        click(recommend, R.id.recommend_course_save);
        waitFor("the refusal", () -> "请选择推荐课程".equals(lastToast()));
        assertFalse(recommend.isFinishing());
    }

    @Test
    public void aCourseDeletedMeanwhileIsNoLongerOffered() throws Exception {
        addCourse("流瑜伽", "1");
        RecommendCourseSettingActivity recommend = openRecommendations();
        RecyclerView rows = recommend.findViewById(R.id.recommend_course_specified_recycler);
        click(recommend, R.id.recommend_course_specified_layout);
        clickRow(rows, "新增");
        clickRow(rows, "选择课程");
        // The chooser is built with its own controller from the intent the settings screen
        // started, so its lifecycle can be driven step by step.
        ActivityController<RecommendCourseChooseActivity> choose = Robolectric.buildActivity(
                RecommendCourseChooseActivity.class, shadowOf(recommend).getNextStartedActivity()).setup();
        RecyclerView courses = choose.get().findViewById(R.id.choose_curriculum_recycler);
        waitFor("the course", () -> texts(courses).contains("流瑜伽"));

        Backend.store().table("courses").delete(Backend.store().table("courses").first("name", "流瑜伽").get("id").getAsString());
        // Stops and restarts the chooser as if the user left and came back. The second
        // course_getCouList call proves it reloads on return, and the deleted course is then gone.
        choose.pause().stop().restart().start().resume();
        waitForCall("course_getCouList", 2);
        assertFalse(texts(courses).contains("流瑜伽"));
    }
}
