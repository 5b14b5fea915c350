/* Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves: only the members this app calls. */
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * A day: year, month (1-12) and day of month.
 */
public class Calendar implements Serializable {

    private final int year;
    private final int month;
    private final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
