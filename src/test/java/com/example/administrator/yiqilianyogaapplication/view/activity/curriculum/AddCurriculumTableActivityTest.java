/*
 * Exercises the timetable entry screen through its add and edit modes, chosen by the "isEditor"
 * extra. addGroupClass fills the add form through the same popups and chooser screens a user
 * would. openClass reopens a stored timetable row and waits for it to load. The tests check the
 * paike, yuyue and usercards rows the server leaves behind, including a coach clash refusal,
 * stopping a class, deleting a booked class with a refund, and editing this and later weeks.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Adding timetable entries, stopping and deleting one, and the rules the server keeps for them. */
public class AddCurriculumTableActivityTest extends CoursesTestSupport {

    /** Fills the add form as a user: group type, the course from its chooser, a room, and a time from the picker. */
    private static AddCurriculumTableActivity addGroupClass(JsonObject room) throws Exception {
        // "0" opens the screen in add mode; openClass passes "1" for edit mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurriculumTableActivity.class).putExtra("isEditor", "0");
        AddCurriculumTableActivity screen = launch(AddCurriculumTableActivity.class, intent);
        tap(screen.findViewById(R.id.add_curriculum_table_course_type_layout));
        // Confirming the type wheel without turning it gives the group type, as the assertion
        // after it shows.
        clickInPopup(R.id.choose_course_confirm);
        assertEquals("团课", ((TextView) screen.findViewById(R.id.add_curriculum_table_course_type)).getText().toString());

        tap(screen.findViewById(R.id.add_curriculum_table_course_name_layout));
        // Picks the first course in the chooser screen and returns it to the form as the chooser's
        // result.
        ChooseCurriculumActivity chooser = openStarted(screen);
        RecyclerView courses = chooser.findViewById(R.id.choose_curriculum_recycler);
        waitFor("the courses to choose from", () -> courses.getAdapter().getItemCount() > 0);
        clickRow(courses, 0);
        returnResult(screen, chooser);

        tap(screen.findViewById(R.id.add_curriculum_table_select_classroom_layout));
        // The room chooser is answered directly with a bean built from the stored room, carrying
        // its id and name.
        ClassRoomListBean.TdataBean chosenRoom = new ClassRoomListBean.TdataBean();
        chosenRoom.setId(text(room, "id"));
        chosenRoom.setRoomname(text(room, "roomname"));
        answer(screen, new Intent().putExtra("chooseRoomBean", chosenRoom));

        BaseQuickAdapter<?, ?> times = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.add_curriculum_table_attend_class)).getAdapter();
        // The first child of the times list's footer opens the time picker. Confirming without
        // turning it takes the current time.
        tap(times.getFooterLayout().getChildAt(0));
        clickInPopup("确定");
        return screen;
    }

    @Test
    public void addsAClassAtThePickedTime() throws Exception {
        loginAsOwner();
        JsonObject course = course("流瑜伽", "1", coach("安娜"), 20, null, 0);
        JsonObject room = room("一号教室", 4);
        // The time is read before and after the form is filled, so a minute change during the run
        // still matches one of them.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        AddCurriculumTableActivity screen = addGroupClass(room);
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        tap(screen.findViewById(R.id.add_curriculum_table_save));
        waitFor("the class to be saved", screen::isFinishing);

        List<JsonObject> classes = Backend.store().table("paike").rows();
        assertEquals(1, classes.size());
        JsonObject cls = classes.get(0);
        assertEquals(text(course, "id"), text(cls, "course_id"));
        assertEquals(today(), text(cls, "sdate"));
        // The stored start time is the minute the picker defaulted to, before or after.
        assertTrue(text(cls, "stime"), text(cls, "stime").equals(before) || text(cls, "stime").equals(after));
        assertEquals("一号教室", text(cls, "roomname"));
        // The group type is stored as "1".
        assertEquals("1", text(cls, "type"));
    }

    @Test
    public void aCoachCannotTeachTwoClassesAtOnce() throws Exception {
        loginAsOwner();
        JsonObject course = course("流瑜伽", "1", coach("安娜"), 20, null, 0);
        JsonObject room = room("一号教室", 4);
        long now = System.currentTimeMillis();
        // Same course, coach and room, started 10 minutes ago today. A class at the current time
        // therefore overlaps it.
        JsonObject busy = timetable(course, today(), new SimpleDateFormat("HH:mm").format(new Date(now - 10 * 60000)), room);
        AddCurriculumTableActivity screen = addGroupClass(room);
        tap(screen.findViewById(R.id.add_curriculum_table_save));
        waitForCall("course_addPaike", 1);
        // The refusal names the coach and today's date. The store still holds only the busy class.
        waitFor("the refusal", () -> lastToast().startsWith("教练安娜在" + today()));
        assertEquals(1, Backend.store().table("paike").size());
        assertEquals(text(busy, "id"), text(Backend.store().table("paike").rows().get(0), "id"));
    }

    @Test
    public void switchingTheTypeDropsTheChosenCourseCoachAndRoom() throws Exception {
        loginAsOwner();
        course("流瑜伽", "1", coach("安娜"), 20, null, 0);
        AddCurriculumTableActivity screen = addGroupClass(room("一号教室", 4));
        tap(screen.findViewById(R.id.add_curriculum_table_course_type_layout));
        // Wheel value 1 is the small-class type. Switching to it clears the course chosen earlier.
        wheel(popup()).setValue(1);
        clickInPopup(R.id.choose_course_confirm);
        assertEquals("小班课", ((TextView) screen.findViewById(R.id.add_curriculum_table_course_type)).getText().toString());
        ((TextView) screen.findViewById(R.id.add_curriculum_table_duration)).setText("60");
        ((TextView) screen.findViewById(R.id.add_curriculum_table_number)).setText("6");
        tap(screen.findViewById(R.id.add_curriculum_table_save));
        idle();
        assertEquals("请选择课程名称", lastToast());
        // The save is stopped on the screen, so no add request reaches the server.
        assertTrue(Backend.received("course_addPaike").isEmpty());
    }

    /** The picker's wheel, turned by the user. */
    private static NumberPicker wheel(View view) {
        // Depth-first search that returns the first NumberPicker in document order. It returns
        // null when the view tree has none, and non-group views skip the loop.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AddCurriculumTableActivity openClass(JsonObject cls) {
        // The timetable row's own id goes under the "courseID" extra, with its status so the menu
        // can offer stop or lift.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurriculumTableActivity.class)
                .putExtra("isEditor", "1").putExtra("courseID", text(cls, "id")).putExtra("status", text(cls, "status"));
        AddCurriculumTableActivity screen = launch(AddCurriculumTableActivity.class, intent);
        TextView name = screen.findViewById(R.id.add_curriculum_table_course_name);
        // Loading is done once the shown course name matches the row's course_name.
        waitFor("the class to load", () -> text(cls, "course_name").equals(name.getText().toString()));
        return screen;
    }

    @Test
    public void stopsAClassAndLiftsTheStop() throws Exception {
        loginAsOwner();
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 20, null, 0), day(1), "09:00", null);
        AddCurriculumTableActivity screen = openClass(cls);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("停 课");
        waitFor("the class to stop", screen::isFinishing);
        // A stopped class has status "4"; lifting the stop sets it back to "1".
        assertEquals("4", text(row("paike", text(cls, "id")), "status"));

        // Reopens from the reloaded row so the status extra passed is "4" and the menu offers to
        // lift the stop.
        AddCurriculumTableActivity again = openClass(row("paike", text(cls, "id")));
        tap(again.findViewById(R.id.toolbar_general_menu));
        clickInPopup("解除停课");
        waitFor("the stop to be lifted", again::isFinishing);
        assertEquals("1", text(row("paike", text(cls, "id")), "status"));
    }

    @Test
    public void deletingABookedClassAsksFirstThenCancelsAndRefunds() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("十次卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 20, countCard, 1), day(1), "09:00", null);
        // The member's count card starts with a balance of "9".
        JsonObject card = card(member("李丽", "13900000001"), countCard, "9");
        JsonObject booked = booking(cls, card, "1", "1");
        AddCurriculumTableActivity screen = openClass(cls);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup("删 除");
        String question = texts(popup());
        // The question must mention this and later weeks and contain no "null", so it was built
        // from loaded fields.
        assertTrue(question, question.contains("删除本节课程及以后每周") && !question.contains("null"));
        clickInPopup(R.id.custom_delete_the_course_layout);
        clickInPopup(R.id.custom_delete_confirm);
        // The first delete call only gets back the booking question; the class row is still
        // present.
        waitForCall("course_delSyllabus", 1);
        waitFor("the question", () -> texts(popup()).contains("已有1人预约"));
        assertTrue(row("paike", text(cls, "id")) != null);

        // Confirming deletes the class and cancels the booking, status "2". The card gets its one
        // class back, from 9 to 10.
        clickInPopup(R.id.centre_confirm);
        waitFor("the class to be deleted", screen::isFinishing);
        assertNull(row("paike", text(cls, "id")));
        assertEquals("2", text(row("yuyue", text(booked, "id")), "status"));
        assertEquals("10", text(row("usercards", text(card, "id")), "balance"));
    }

    @Test
    public void anEditCanAlsoChangeTheSameClassInTheFollowingWeeks() throws Exception {
        loginAsOwner();
        JsonObject course = course("流瑜伽", "1", coach("安娜"), 20, null, 0);
        JsonObject room = room("一号教室", 4);
        JsonObject tomorrow = timetable(course, day(1), "09:00", room);
        JsonObject nextWeek = timetable(course, day(8), "09:00", room);
        // Same day as nextWeek but at a different time, so the edit must not reach it.
        JsonObject otherTime = timetable(course, day(8), "19:00", room);
        AddCurriculumTableActivity screen = openClass(tomorrow);
        ((android.widget.EditText) screen.findViewById(R.id.add_curriculum_table_number)).setText("30");
        tap(screen.findViewById(R.id.add_curriculum_table_save));
        // Saving an edit first asks how far the change reaches.
        assertTrue(texts(popup()).contains("修改本节课程及以后每周"));
        clickInPopup(R.id.custom_editor_the_course_next_layout);
        clickInPopup(R.id.custom_editor_confirm);
        waitFor("the classes to be changed", screen::isFinishing);

        // Choosing "this and following weeks" sends ctype "2". Tomorrow's and next week's 09:00
        // classes change to 30, while the 19:00 class keeps 20.
        assertEquals("2", Backend.received("course_editSyllabus").get(0).get("ctype").getAsString());
        assertEquals("30", text(row("paike", text(tomorrow, "id")), "galleryful"));
        assertEquals("30", text(row("paike", text(nextWeek, "id")), "galleryful"));
        assertEquals("20", text(row("paike", text(otherTime, "id")), "galleryful"));
    }
}
