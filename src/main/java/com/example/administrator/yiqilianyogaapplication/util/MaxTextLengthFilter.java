package com.example.administrator.yiqilianyogaapplication.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a field's text to at most maxLength characters; input past it is cut.
 */
public class MaxTextLengthFilter implements InputFilter {
    private final int maxLength;

    public MaxTextLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null;
        } else {
            int cut = start + keep;
            if (Character.isHighSurrogate(source.charAt(cut - 1))) {
                cut--;
                if (cut == start) {
                    return "";
                }
            }
            return source.subSequence(start, cut);
        }
    }
}
