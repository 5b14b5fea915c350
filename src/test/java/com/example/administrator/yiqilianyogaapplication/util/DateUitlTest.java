/*
 * Launches the course-fee statistics screen and checks the range it opens on. The first
 * tongji_courseFeeCount request is expected to cover this week's Monday to its Sunday, and the
 * time label to show the same two days with dots. The expected days come from java.time, where
 * with(DayOfWeek.MONDAY) stays in the Monday-to-Sunday week. On a Sunday it goes back six days, so
 * that Sunday is still the week's end.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees.ClassFeesStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.widget.SharedTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The date rules of util.DateUitl that the figures rest on: the week runs Monday to Sunday. */
public class DateUitlTest extends SharedTestSupport {

    @Test
    public void courseFeeFiguresOpenOnThisWeekFromMondayToSunday() throws Exception {
        loginAsOwner();
        ClassFeesStatisticalActivity screen = launch(ClassFeesStatisticalActivity.class);
        waitForCall("tongji_courseFeeCount", 1);

        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDate sunday = monday.plusDays(6);
        JsonObject asked = Backend.received("tongji_courseFeeCount").get(0);
        // LocalDate.toString gives yyyy-MM-dd, the form stime and etime are expected in.
        assertEquals(monday.toString(), asked.get("stime").getAsString());
        assertEquals(sunday.toString(), asked.get("etime").getAsString());
        DateTimeFormatter dots = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        // The label is expected as the two days in yyyy.MM.dd, joined by " - ".
        assertEquals(monday.format(dots) + " - " + sunday.format(dots),
                ((TextView) screen.findViewById(R.id.class_fees_time)).getText().toString());
    }
}
