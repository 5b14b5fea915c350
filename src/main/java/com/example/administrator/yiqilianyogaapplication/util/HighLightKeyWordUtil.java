package com.example.administrator.yiqilianyogaapplication.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a search keyword in a text.
 */
public class HighLightKeyWordUtil {

    /**
     * @param color      colour of the keyword
     * @param text       the whole text
     * @param keyword    the keyword; empty or null colours nothing
     * @param ignoreCase whether "Ab" also matches "aB"
     */
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword, boolean ignoreCase) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        String source = ignoreCase ? text.toLowerCase(Locale.getDefault()) : text;
        String key = ignoreCase ? keyword.toLowerCase(Locale.getDefault()) : keyword;
        int index = source.indexOf(key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = source.indexOf(key, index + key.length());
        }
        return spannable;
    }
}
