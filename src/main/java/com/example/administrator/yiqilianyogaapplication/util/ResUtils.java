package com.example.administrator.yiqilianyogaapplication.util;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Reads resources through the application context, for code that has no context at hand.
 */
public class ResUtils {

    public static Resources getResources() {
        return Utils.getApp().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }
}
