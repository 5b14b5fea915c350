package com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler;

import android.content.Context;

/**
 * Holds the application's base context for code that has no context of its own (the live-room
 * chat list).
 */
public class AppUtils {
    private static Context baseContext;

    private AppUtils() {
    }

    public static void setBaseContext(Context context) {
        baseContext = context;
    }

    public static Context getContext() {
        return baseContext;
    }
}
