package com.example.administrator.yiqilianyogaapplication.util;

import android.os.SystemClock;

/**
 * Tells whether this call comes within a time window of the previous one (a double press).
 */
public final class DoubleClickHelper {
    private static final long DEFAULT_WINDOW = 1500;
    private static long lastClickTime = 0;

    private DoubleClickHelper() {
    }

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(DEFAULT_WINDOW);
    }

    /**
     * True when the previous call was less than time ms ago. Each call starts a new window.
     */
    public static boolean isOnDoubleClick(long time) {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = lastClickTime != 0 && now - lastClickTime < time;
        lastClickTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
