/*
 * Logs in as the owner, opens the home screen, switches the bottom navigation to the to-do tab,
 * and then clicks each labelled entry in turn. After each click it waits for the activity paired
 * with that label to start from the home activity. The entries table drives the loop, and every
 * click goes to the same tab view, so each entry is reached from the tab as first shown.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.app.Activity;
import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.HuiFangTixingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.LeaveExpireRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemBirthActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemDaoQiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.NoClassActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.OpenCardRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.PrivateAppointmentRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.QuXiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.RuHuiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.SendCardListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.YuEActivity;

import org.junit.Test;

/** The to-do tab: each entry opens its list. */
public class SecondFragmentTest extends StartTestSupport {

    @Test
    public void eachToDoEntryOpensItsList() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        click(home.findViewById(R.id.bottom_navigation), "待办");
        View todo = fragmentView(home, SecondFragment.class);
        // Each row is a visible label followed by the activity it must open, and rows are clicked
        // in this order, so a new to-do entry needs one more row here.
        Object[][] entries = {
                {"发会员卡", SendCardListActivity.class}, {"多天未上课", NoClassActivity.class},
                {"请假到期提醒", LeaveExpireRemindActivity.class}, {"入会纪念日", RuHuiActivity.class},
                {"课程取消提醒", QuXiaoActivity.class}, {"回访提醒", HuiFangTixingActivity.class},
                {"会员卡有效期", MemDaoQiActivity.class}, {"会员卡余额", YuEActivity.class},
                {"会员生日", MemBirthActivity.class}, {"私教约课提醒", PrivateAppointmentRemindActivity.class},
                {"开卡提醒", OpenCardRemindActivity.class}};
        for (Object[] entry : entries) {
            click(todo, (String) entry[0]);
            // asSubclass turns the stored Class<?> back into an activity class for waitForScreen,
            // and throws ClassCastException if a row holds anything else.
            waitForScreen(home, ((Class<?>) entry[1]).asSubclass(Activity.class));
        }
    }
}
