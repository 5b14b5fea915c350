/*
 * Blocks an edit only when the inserted text is exactly one space. Pasted text that contains
 * spaces passes through unchanged, as does any other input.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.text.InputFilter;
import android.text.Spanned;

public class UnableBlankFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start,int end, Spanned dest, int dstart, int dend) {
        // 如果输入的是“ ”空格就返回空
        if (" ".contentEquals(source)) {
            // Returning an empty string replaces the inserted range with nothing.
            return "";
        }
        // 返回null不会屏蔽输入
        return null;
    }

}
