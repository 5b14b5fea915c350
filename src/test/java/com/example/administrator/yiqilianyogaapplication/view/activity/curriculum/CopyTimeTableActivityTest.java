/*
 * Tests copying one week's timetable of one course type forward, to next week or to every week of
 * next month. Each test seeds classes in the backend store, opens the copy screen for type 1 and
 * picks a target. It then saves, confirms two popups one after the other and waits for the screen
 * to finish. Last, it reads the dates stored for each course name from the "paike" table. The
 * monday helper gives the expected dates, and datesOf collects the stored ones per course name.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Copying a week's timetable to the next week and to next month. */
public class CopyTimeTableActivityTest extends CoursesTestSupport {

    /**
     * Returns the Monday of the current week moved by a whole number of weeks: 0 is this week's
     * Monday and 1 is next week's.
     */
    private static String monday(int weeksFromNow) {
        Calendar day = Calendar.getInstance();
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday, because Calendar numbers
        // Sunday 1 and Monday 2. Wednesday (4) gives 2, so the date goes back two days; Sunday (1)
        // gives 6, so it goes back to the Monday before it. Adding 7 * weeksFromNow then moves
        // whole weeks.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7) + 7 * weeksFromNow);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static List<String> datesOf(String courseName) {
        List<String> dates = new ArrayList<>();
        // Dates come out in the store's row order, and the list comparison further down depends on
        // that order.
        for (JsonObject cls : Backend.store().table("paike").where("course_name", courseName)) {
            dates.add(text(cls, "sdate"));
        }
        return dates;
    }

    /**
     * Uses today as the selected date, and passes type as the course type to copy; these tests
     * open it with type 1.
     */
    private static CopyTimeTableActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyTimeTableActivity.class)
                .putExtra("selectDate", today()).putExtra("selectCourseType", type);
        return launch(CopyTimeTableActivity.class, intent);
    }

    @Test
    public void copiesThisWeekOntoNextWeekReplacingWhatWasThere() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        timetable(course("流瑜伽", "1", anna, 20, null, 0), monday(0), "09:00", null);
        // A type 1 class already on next Monday; the copy is expected to replace it, so it must be
        // gone afterwards.
        timetable(course("旧课", "1", anna, 20, null, 0), monday(1), "18:00", null);
        // A type 2 class on the same Monday; since only type 1 is copied, exactly one of it must
        // remain.
        timetable(course("私教", "2", anna, 1, null, 0), monday(0), "12:00", null);

        CopyTimeTableActivity screen = open(1);
        tap(screen.findViewById(R.id.copy_time_table_next_week));
        tap(screen.findViewById(R.id.copy_time_table_save));
        // Two confirmations come one after the other before the copy runs.
        clickInPopup(R.id.centre_confirm);
        clickInPopup(R.id.centre_confirm);
        waitFor("the copy", screen::isFinishing);

        // Expects the original class and then its copy a week later, in that order.
        assertEquals("[" + monday(0) + ", " + monday(1) + "]", datesOf("流瑜伽").toString());
        assertTrue(datesOf("旧课").isEmpty());
        assertEquals(1, datesOf("私教").size());
    }

    @Test
    public void copiesThisWeekOntoEveryWeekOfNextMonth() throws Exception {
        loginAsOwner();
        timetable(course("流瑜伽", "1", coach("安娜"), 20, null, 0), monday(0), "09:00", null);
        CopyTimeTableActivity screen = open(1);
        tap(screen.findViewById(R.id.copy_time_table_next_month));
        tap(screen.findViewById(R.id.copy_time_table_save));
        clickInPopup(R.id.centre_confirm);
        clickInPopup(R.id.centre_confirm);
        waitFor("the copy", screen::isFinishing);

        // Sets the day to the 1st before adding a month, so the date always lands on the 1st of
        // next month and never clamps at the end of a shorter month.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String month = new SimpleDateFormat("yyyy-MM").format(next.getTime());
        int mondays = 0;
        // Counts the Mondays of next month, which is 4 or 5. A 31-day month that starts on a
        // Monday has five: the 1st, 8th, 15th, 22nd and 29th.
        for (int d = 1; d <= next.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            next.set(Calendar.DAY_OF_MONTH, d);
            if (next.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                mondays++;
            }
        }
        int copied = 0;
        for (String date : datesOf("流瑜伽")) {
            if (date.startsWith(month)) {
                copied++;
            }
        }
        // The only seeded class is on a Monday, so next month should hold one copy for each of its
        // Mondays.
        assertEquals(mondays, copied);
    }
}
