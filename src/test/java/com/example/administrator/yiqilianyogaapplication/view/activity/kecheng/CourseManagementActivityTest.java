/*
 * Checks the course list screen. Each tab lists only courses of its own type, with a count. The
 * menu starts the add screen for the tab shown. Tapping a course opens its edit screen, where
 * deleting removes the course together with its upcoming class.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The course list by course type, and the add screen opened for the type shown. */
public class CourseManagementActivityTest extends CoursesTestSupport {

    @Test
    public void eachTabListsTheCoursesOfItsType() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        // Two group courses and one private course, each 60 minutes long as course makes them.
        course("流瑜伽", "1", anna, 20, null, 0);
        course("阴瑜伽", "1", anna, 15, null, 0);
        course("一对一私教", "2", anna, 1, null, 0);

        CourseManagementActivity screen = launch(CourseManagementActivity.class);
        // Waiting for 共2种课程 shows the group tab counts only type "1" courses, not the private one.
        waitFor("the group courses", () -> texts(screen.findViewById(R.id.fragment_group_course_recycler_list)).contains("共2种课程"));
        String group = texts(screen.findViewById(R.id.fragment_group_course_recycler_list));
        assertTrue(group, group.contains("流瑜伽") && group.contains("阴瑜伽") && group.contains("60分钟"));
        assertFalse(group, group.contains("一对一私教"));

        // Switching tabs loads the private list, which also shows the coach's name.
        tapText(screen.findViewById(R.id.common_tab_layout), "私教课");
        waitFor("the private courses", () -> texts(screen.findViewById(R.id.fragment_private_course_recycler_list)).contains("一对一私教"));
        String shown = texts(screen.findViewById(R.id.fragment_private_course_recycler_list));
        assertTrue(shown, shown.contains("共1种课程") && shown.contains("安娜"));
        assertFalse(shown, shown.contains("流瑜伽"));
    }

    @Test
    public void menuOpensTheAddScreenForTheTabShown() throws Exception {
        loginAsOwner();
        CourseManagementActivity screen = launch(CourseManagementActivity.class);
        // The 小班课 tab should map to type "4" in the intent the add screen gets.
        tapText(screen.findViewById(R.id.common_tab_layout), "小班课");
        tap(screen.findViewById(R.id.toolbar_general_menu));
        // The add screen is checked only through its intent, which should carry isadd "1" for
        // adding.
        Intent add = started(screen);
        assertEquals(AddCurriculumActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("4", add.getStringExtra("type"));
        assertEquals("1", add.getStringExtra("isadd"));
    }

    @Test
    public void aCourseTappedInTheListIsDeletedWithItsClassesToCome() throws Exception {
        loginAsOwner();
        JsonObject course = course("流瑜伽", "1", coach("安娜"), 20, null, 0);
        JsonObject tomorrow = timetable(course, day(1), "09:00", null);
        CourseManagementActivity screen = launch(CourseManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.fragment_group_course_recycler_list);
        waitFor("the course", () -> texts(list).contains("流瑜伽"));
        clickRow(list, 0);
        // The row tap starts the edit screen, which is opened from its intent and must finish
        // loading the course name before the menu is used.
        AddCurriculumActivity edit = openStarted(screen);
        EditText name = edit.findViewById(R.id.add_curriculum_course_name_ed_input);
        waitFor("the course to load", () -> "流瑜伽".equals(name.getText().toString()));

        tap(edit.findViewById(R.id.toolbar_general_menu));
        // The menu shows a confirm popup, and centre_confirm deletes the course.
        clickInPopup(R.id.centre_confirm);
        waitFor("the course to be deleted", edit::isFinishing);
        assertNull(row("courses", text(course, "id")));
        // Tomorrow's class is removed along with the course.
        assertNull(row("paike", text(tomorrow, "id")));
    }
}
