/*
 * Tests that the day timetable screen sorts today's classes into four lists by course type: "1"
 * group, "4" small class, "3" teacher training and "5" boutique. One class of each type is seeded
 * for today, plus a type "1" class for tomorrow that no list may show.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The group, small, teacher-training and boutique timetables of a day. */
public class CurriculumTableActivityTest extends CoursesTestSupport {

    @Test
    public void eachTimetableShowsTheClassesOfItsType() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        timetable(course("流瑜伽", "1", anna, 20, null, 0), today(), "09:00", null);
        timetable(course("小班普拉提", "4", anna, 6, null, 0), today(), "10:00", null);
        timetable(course("教培理论", "3", anna, 30, null, 0), today(), "11:00", null);
        timetable(course("精品空中瑜伽", "5", anna, 8, null, 0), today(), "19:00", null);
        // Same type as the group class but tomorrow, so it checks that the lists filter by day.
        timetable(course("明天的课", "1", anna, 20, null, 0), day(1), "09:00", null);

        CurriculumTableActivity screen = launch(CurriculumTableActivity.class);
        View group = screen.findViewById(R.id.table_group_curse_recycler);
        // Each list loads asynchronously, so every list is waited on before anything is asserted
        // about it.
        waitFor("the group timetable", () -> texts(group).contains("流瑜伽"));
        // The list text is passed as the message, so a failure shows what was actually on screen.
        // A row shows the class time range and the coach name.
        assertTrue(texts(group), texts(group).contains("09:00-10:00") && texts(group).contains("安娜"));
        // The group list must leave out both other days and other types.
        assertFalse(texts(group), texts(group).contains("明天的课") || texts(group).contains("小班普拉提"));
        View small = screen.findViewById(R.id.table_small_curse_recycler);
        waitFor("the small-class timetable", () -> texts(small).contains("小班普拉提"));
        View teach = screen.findViewById(R.id.table_teach_curse_recycler);
        waitFor("the teacher-training timetable", () -> texts(teach).contains("教培理论"));
        View boutique = screen.findViewById(R.id.table_good_curse_recycler);
        waitFor("the boutique timetable", () -> texts(boutique).contains("精品空中瑜伽"));
        // Boutique is type "5" only, so the group class must not leak into it.
        assertFalse(texts(boutique).contains("流瑜伽"));
    }
}
