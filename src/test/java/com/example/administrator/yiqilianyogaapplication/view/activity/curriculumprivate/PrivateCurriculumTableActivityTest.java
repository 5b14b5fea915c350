/*
 * Tests the private-coach day timetable. The first test checks that it lists only today's type "2"
 * classes, and that tapping a row starts the editor with that class's id. The second test adds a
 * class through the toolbar menu, the course chooser, a room answer and the attend-time footer. It
 * then checks the single stored "paike" row: its course, its type, today's date and the room name.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.ChooseCurriculumActivity;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The private-coach timetable of a day, and opening a class for editing. */
public class PrivateCurriculumTableActivityTest extends CoursesTestSupport {

    @Test
    public void listsTodaysPrivateClassesAndOpensOneForEditing() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        // The returned class is kept so its id can be compared with the editor's extra.
        JsonObject privateClass = timetable(course("一对一私教", "2", anna, 1, null, 0), today(), "15:00", null);
        timetable(course("流瑜伽", "1", anna, 20, null, 0), today(), "09:00", null);

        PrivateCurriculumTableActivity screen = launch(PrivateCurriculumTableActivity.class);
        View list = screen.findViewById(R.id.private_curriculum_recycler);
        waitFor("the private classes", () -> texts(list).contains("一对一私教"));
        // The type "1" group class seeded for the same day must not appear.
        assertFalse(texts(list).contains("流瑜伽"));

        clickRow(screen.findViewById(R.id.private_curriculum_recycler), 0);
        // Takes the intent the row tap started. It is launched by hand below, because the test
        // environment does not run it by itself.
        Intent edit = started(screen);
        assertEquals(AddPrivateCurriculumTableActivity.class.getName(), edit.getComponent().getClassName());
        AddPrivateCurriculumTableActivity editor = launch(AddPrivateCurriculumTableActivity.class, edit);
        // The editor loads the class asynchronously; its name appearing anywhere in the window
        // means the load finished.
        waitFor("the class to load", () -> texts(editor.getWindow().getDecorView()).contains("一对一私教"));
        // The editor finds the class through the courseID extra, which must be the stored class
        // id.
        assertEquals(text(privateClass, "id"), edit.getStringExtra("courseID"));
    }

    @Test
    public void theManageMenuAddsAPrivateClassOfTheChosenCourse() throws Exception {
        loginAsOwner();
        JsonObject course = course("一对一私教", "2", coach("安娜"), 1, null, 0);
        JsonObject room = room("私教室", 1);
        PrivateCurriculumTableActivity table = launch(PrivateCurriculumTableActivity.class);
        tap(table.findViewById(R.id.toolbar_general_menu));
        // Picks the menu entry by its text.
        clickInPopup("新增排课");
        AddPrivateCurriculumTableActivity screen = openStarted(table);

        tap(screen.findViewById(R.id.add_private_curriculum_table_course_name));
        // The course field opens the course chooser; its first row is taken once the list is
        // non-empty.
        ChooseCurriculumActivity chooser = openStarted(screen);
        RecyclerView courses = chooser.findViewById(R.id.choose_curriculum_recycler);
        waitFor("the private courses", () -> courses.getAdapter().getItemCount() > 0);
        clickRow(courses, 0);
        returnResult(screen, chooser);
        ((EditText) screen.findViewById(R.id.add_private_curriculum_table_number)).setText("1");
        // The room picker is not driven. Instead the next lines answer the screen with a room bean
        // built from the stored room's id and name.
        tap(screen.findViewById(R.id.add_private_curriculum_table_select_classroom));
        ClassRoomListBean.TdataBean chosenRoom = new ClassRoomListBean.TdataBean();
        chosenRoom.setId(text(room, "id"));
        chosenRoom.setRoomname(text(room, "roomname"));
        answer(screen, new Intent().putExtra("chooseRoomBean", chosenRoom));
        BaseQuickAdapter<?, ?> times = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.add_private_curriculum_table_attend_class)).getAdapter();
        // The first child of the attend-time list's footer adds a time, and the popup it opens is
        // confirmed by its button text.
        tap(times.getFooterLayout().getChildAt(0));
        clickInPopup("确定");
        tap(screen.findViewById(R.id.add_private_curriculum_table_save));
        // Saving finishes the screen only after the backend accepted the class.
        waitFor("the class to be saved", screen::isFinishing);

        // Reads the first stored class, which this test expects to be the one it just saved.
        JsonObject cls = Backend.store().table("paike").rows().get(0);
        assertEquals(text(course, "id"), text(cls, "course_id"));
        assertEquals("2", text(cls, "type"));
        // No date was picked, so the class takes the screen's default date, today.
        assertEquals(today(), text(cls, "sdate"));
        assertEquals("私教室", text(cls, "roomname"));
    }
}
