/*
 * Tests the birthday reminder: with a 7-day window it expects birthdays three days away and today
 * to show, and one outside the window not to. With the reminder never set, it expects no members
 * and a message saying the reminder is unset.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MemBirthActivityTest extends StatsTestSupport {

    @Test
    public void listsBirthdaysWithinTheSetDays() throws Exception {
        loginAsOwner();
        // Turns the birthday reminder on with a window of 7 days.
        remind("birthday_remind", "1", "7");
        member("赵一", "10", day(-100), yearsAgo(3, 30));
        member("孙三", "10", day(-100), yearsAgo(0, 25));
        member("钱二", "10", day(-100), yearsAgo(8, 30));

        MemBirthActivity screen = launch(MemBirthActivity.class);
        waitFor("the birthdays", () -> shows(root(screen), "赵一"));

        String shown = texts(root(screen));
        assertTrue(shown, shown.contains("3天后生日") && shown.contains("孙三") && shown.contains("今天生日"));
        assertFalse(shown, shown.contains("钱二"));
    }

    @Test
    public void withTheReminderOffListsNobodyAndSaysSo() throws Exception {
        loginAsOwner();
        // No reminder is set in this test, so even this member must stay off the list.
        member("赵一", "10", day(-100), yearsAgo(1, 30));

        MemBirthActivity screen = launch(MemBirthActivity.class);
        waitFor("the empty list", () -> shows(root(screen), "您未设置会员生日提醒"));
        assertFalse(shows(root(screen), "赵一"));
    }
}
