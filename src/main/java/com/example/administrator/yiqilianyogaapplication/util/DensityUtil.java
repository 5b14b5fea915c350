/*
 * Converts dp and sp to pixels with the display's density and scaled density. Adding 0.5 before
 * the cast rounds to nearest, so 10 dp at density 2.75 gives 28, not 27.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
