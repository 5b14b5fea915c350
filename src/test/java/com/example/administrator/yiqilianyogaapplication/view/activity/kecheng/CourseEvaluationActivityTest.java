/*
 * Checks the evaluations screen. It lists courses evaluated this week with their counts and opens
 * a course's evaluations in a details screen. A filter screen, whose result is handed back,
 * narrows the list by stars, and the filter's reset brings back the default week. Evaluations go
 * straight into the store through insert, so they carry the seed venue.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The members' evaluations of courses: counted by course for a week, filtered, and read one by one. */
public class CourseEvaluationActivityTest extends CoursesTestSupport {

    /**
     * Stores one evaluation of the course by the member, with the course's coach, the grade as a
     * string and a time of 10:00 on the given date.
     */
    private static void evaluation(JsonObject course, JsonObject member, int grade, String msg, String date) {
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("course_id", text(course, "id"));
        evaluation.addProperty("coach_id", text(course, "coach_id"));
        evaluation.addProperty("user_id", text(member, "id"));
        evaluation.addProperty("grade", String.valueOf(grade));
        evaluation.addProperty("msg", msg);
        evaluation.addProperty("itime", date + " 10:00:00");
        insert("evaluations", evaluation);
    }

    @Test
    public void countsThisWeeksEvaluationsByCourseAndShowsThem() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        JsonObject flow = course("流瑜伽", "1", anna, 20, null, 0);
        JsonObject yin = course("阴瑜伽", "1", anna, 20, null, 0);
        JsonObject lili = member("李丽", "13900000001");
        JsonObject fang = member("王芳", "13900000002");
        // Two of today's evaluations of 流瑜伽 make its count 2条评价. The 阴瑜伽 evaluation from 40 days
        // ago falls outside this week, so that course is not listed.
        evaluation(flow, lili, 5, "老师很专业", today());
        evaluation(flow, fang, 3, "教室有点挤", today());
        evaluation(yin, lili, 4, "上个月的评价", day(-40));

        CourseEvaluationActivity screen = launch(CourseEvaluationActivity.class);
        View list = screen.findViewById(R.id.course_evaluation_recycler);
        waitFor("the evaluated courses", () -> texts(list).contains("流瑜伽"));
        assertTrue(texts(list), texts(list).contains("2条评价"));
        assertFalse(texts(list).contains("阴瑜伽"));

        clickRow(screen.findViewById(R.id.course_evaluation_recycler), 0);
        // openStarted only peeks at the started intent and launches the details screen with it.
        EvaluationDetailsActivity details = openStarted(screen);
        View evaluations = details.findViewById(R.id.evaluation_details_recycler);
        waitFor("the evaluations", () -> texts(evaluations).contains("老师很专业") && texts(evaluations).contains("教室有点挤"));
        assertTrue(texts(evaluations).contains("李丽"));
    }

    @Test
    public void theStarsFilterKeepsOnlyThoseGrades() throws Exception {
        loginAsOwner();
        JsonObject anna = coach("安娜");
        JsonObject flow = course("流瑜伽", "1", anna, 20, null, 0);
        JsonObject yin = course("阴瑜伽", "1", anna, 20, null, 0);
        JsonObject lili = member("李丽", "13900000001");
        evaluation(flow, lili, 5, "好", today());
        evaluation(yin, lili, 3, "一般", today());
        CourseEvaluationActivity screen = launch(CourseEvaluationActivity.class);
        View list = screen.findViewById(R.id.course_evaluation_recycler);
        waitFor("the evaluated courses", () -> texts(list).contains("阴瑜伽"));

        // The menu starts the filter screen. Because it is launched from the peeked intent,
        // returnResult can later take that same intent to hand back the result.
        tap(screen.findViewById(R.id.toolbar_general_menu));
        EvaluationScreeningActivity filter = openStarted(screen);
        waitFor("the courses and coaches", () -> texts(filter.findViewById(R.id.evaluation_screening_course_name)).contains("阴瑜伽")
                && texts(filter.findViewById(R.id.evaluation_screening_coach)).contains("全部"));
        // Five stars keeps 流瑜伽, graded 5, and drops 阴瑜伽, graded 3.
        tapText(filter.findViewById(R.id.evaluation_screening_star), "五星");
        tap(filter.findViewById(R.id.evaluation_screening_save));
        // The filter's result code and intent go back to the list screen as the answer to the
        // request that opened the filter.
        returnResult(screen, filter);
        waitFor("the filtered list", () -> !texts(list).contains("阴瑜伽"));
        assertTrue(texts(list).contains("流瑜伽"));
    }

    @Test
    public void theResetFilterIsThisWeeksAgain() throws Exception {
        loginAsOwner();
        CourseEvaluationActivity screen = launch(CourseEvaluationActivity.class);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        EvaluationScreeningActivity filter = openStarted(screen);
        // Choosing the current month first gives reset a choice to undo.
        tap(filter.findViewById(R.id.enrollment_current_month));
        tap(filter.findViewById(R.id.evaluation_screening_reset));
        tap(filter.findViewById(R.id.evaluation_screening_save));
        // After reset, timeType 1 is sent back; getIntExtra's default of 0 would show the extra
        // was missing.
        assertEquals(1, shadowOf(filter).getResultIntent().getIntExtra("timeType", 0));
    }
}
