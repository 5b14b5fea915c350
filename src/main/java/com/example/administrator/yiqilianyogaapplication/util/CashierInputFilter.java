/*
 * Screens each edit to a text field so the field can only hold a money amount. Android passes
 * filter the incoming text and the current content. Returning an empty string or the replaced
 * range of dest refuses the edit, while returning that range plus the new text accepts it.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Restricts input to amounts: digits and a decimal point, at most two decimals,
 * no leading zero and no value above {@link Integer#MAX_VALUE}.
 */
public class CashierInputFilter implements InputFilter {


    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;


    /**
     * Matches any run of digits and points, including more than one point, so the later checks and
     * the parse have to reject malformed amounts.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText))
            return "";
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches())
                return "";
            else {
                if (POINTER.equals(source.toString()))
                    return "";
                // Refuses text typed more than two places after the point, e.g. "12.34" with the
                // cursor at the end gives 5 - 2 = 3 > 2.
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH)
                    return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches())
                return "";
            else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText))
                    return "";
                // When the field is exactly "0", only a point may follow, so "05" is refused while
                // "0." is accepted.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText))
                    return "";
            }
        }

        double distValue;
        try {
            // Joins the old content and the new text in that order, whatever the cursor position,
            // and refuses anything that does not parse.
            distValue = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (distValue > MAX_VALUE)
            return dest.subSequence(dstart, dend);

        // Keeps the replaced range and appends the new text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
