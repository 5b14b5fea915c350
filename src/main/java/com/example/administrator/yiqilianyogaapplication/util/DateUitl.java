package com.example.administrator.yiqilianyogaapplication.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers used by the screens: formatting and parsing, and the bounds of the current week
 * (Monday to Sunday) and month.
 */
public class DateUitl {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六", "日"};

    /**
     * Formats a time in milliseconds with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String formatDate(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Parses a "yyyy-MM-dd" date to milliseconds; 0 when it cannot be parsed.
     */
    public static long formatMillisecond(String date) {
        return formatMilliseconds(date, "yyyy-MM-dd");
    }

    /**
     * Parses a date with the given pattern to milliseconds; 0 when it cannot be parsed.
     */
    public static long formatMilliseconds(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date.
     */
    public static Date fromDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
    }

    /**
     * Today's weekday: 0 for Sunday, 1 for Monday ... 6 for Saturday.
     */
    public static int getNowWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The Chinese day name for a weekday number, "1" to "6" for Monday to Saturday and "0" or "7"
     * for Sunday. Anything else is returned unchanged.
     */
    public static String switchWeek(String week) {
        try {
            int day = Integer.parseInt(week.trim());
            if (day >= 0 && day <= 7) {
                return WEEK_NAMES[day];
            }
        } catch (RuntimeException e) {
            // not a number: fall through
        }
        return week;
    }

    /**
     * Monday 00:00 of the current week.
     */
    public static Date getWeeksStart() {
        return mondayOf(new Date()).getTime();
    }

    /**
     * The last millisecond of Sunday of the current week.
     */
    public static long getWeeksStop() {
        Calendar calendar = mondayOf(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * The first day of the current month, 00:00.
     */
    public static Date getMonthStart() {
        Calendar calendar = startOfDay(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * The last day of the current month, 00:00.
     */
    public static Date getMonthStop() {
        Calendar calendar = startOfDay(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * The seven days, Monday to Sunday at 00:00, of the week holding the given date.
     */
    public static List<Date> dateToWeek(Date date) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = mondayOf(date);
        for (int i = 0; i < 7; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Milliseconds of a day of the current week: 1 for Monday ... 7 for Sunday, at 00:00.
     */
    public static long getMonthsDate(int dayOfWeek) {
        Calendar calendar = mondayOf(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, dayOfWeek - 1);
        return calendar.getTimeInMillis();
    }

    /**
     * The whole hours from start to end, both included, as "HH:mm"; e.g. "8:00" to "10:00" gives
     * "08:00", "09:00", "10:00".
     */
    public static List<String> spiltTimeByHour(String start, String end) {
        List<String> times = new ArrayList<>();
        long from = formatMilliseconds(start, "H:mm");
        long to = formatMilliseconds(end, "H:mm");
        for (long t = from; t <= to; t += 60 * 60 * 1000L) {
            times.add(formatDate(t, "HH:mm"));
        }
        return times;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar mondayOf(Date date) {
        Calendar calendar = startOfDay(date);
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return calendar;
    }
}
