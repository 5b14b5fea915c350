package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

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
        JsonObject privateClass = timetable(course("一对一私教", "2", anna, 1, null, 0), today(), "15:00", null);
        timetable(course("流瑜伽", "1", anna, 20, null, 0), today(), "09:00", null);

        PrivateCurriculumTableActivity screen = launch(PrivateCurriculumTableActivity.class);
        View list = screen.findViewById(R.id.private_curriculum_recycler);
        waitFor("the private classes", () -> texts(list).contains("一对一私教"));
        assertFalse(texts(list).contains("流瑜伽"));

        clickRow(screen.findViewById(R.id.private_curriculum_recycler), 0);
        Intent edit = started(screen);
        assertEquals(AddPrivateCurriculumTableActivity.class.getName(), edit.getComponent().getClassName());
        AddPrivateCurriculumTableActivity editor = launch(AddPrivateCurriculumTableActivity.class, edit);
        waitFor("the class to load", () -> texts(editor.getWindow().getDecorView()).contains("一对一私教"));
        assertEquals(text(privateClass, "id"), edit.getStringExtra("courseID"));
    }
}
