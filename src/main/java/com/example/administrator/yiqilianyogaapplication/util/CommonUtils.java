package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {
    private CommonUtils() {
    }

    /**
     * The installed version name, or "" when the package manager does not know the app.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether version a is newer than version b. Their first two parts compare as one decimal
     * number ("2.1" is newer than "2.05", "2.10" equals "2.1"); when those are equal, each further
     * part compares as a whole number, a missing part counting as 0 ("1.2.3" is newer than "1.2").
     */
    public static boolean isNewerVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        double headA = Double.parseDouble(x.length > 1 ? x[0] + "." + x[1] : x[0]);
        double headB = Double.parseDouble(y.length > 1 ? y[0] + "." + y[1] : y[0]);
        if (headA != headB) {
            return headA > headB;
        }
        for (int i = 2; i < Math.max(x.length, y.length); i++) {
            int partA = i < x.length ? Integer.parseInt(x[i]) : 0;
            int partB = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (partA != partB) {
                return partA > partB;
            }
        }
        return false;
    }
}
