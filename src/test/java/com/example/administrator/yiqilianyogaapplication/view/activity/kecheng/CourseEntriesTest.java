package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate.PrivateCurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.frgment.FourthFragment;

import org.junit.Test;

/** The course screens open from the home screen's management tab, where a user finds them. */
public class CourseEntriesTest extends StartTestSupport {

    @Test
    public void theManagementTabOpensTheCourseScreens() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        home.chooseFourth(2);
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the entries", () -> withText(management, "课程管理") != null);

        click(management, "团课课程表");
        waitForScreen(home, CurriculumTableActivity.class);
        click(management, "私教课程表");
        waitForScreen(home, PrivateCurriculumTableActivity.class);
        click(management, "帮约课");
        waitForScreen(home, AlternativeSubscribeActivity.class);
        click(management, "课程评价");
        waitForScreen(home, CourseEvaluationActivity.class);
        // The course section is titled as its first entry: the entry is the one in the section's grid.
        RecyclerView sections = management.findViewById(R.id.fourth_recycler);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            if ("课程管理".equals(((TextView) section.findViewById(R.id.icon_section_title)).getText().toString())) {
                click(section.findViewById(R.id.icon_recycler), "课程管理");
            }
        }
        waitForScreen(home, CourseManagementActivity.class);
    }
}
