package com.example.administrator.yiqilianyogaapplication.util;

public class StringUtil {
    private StringUtil() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
