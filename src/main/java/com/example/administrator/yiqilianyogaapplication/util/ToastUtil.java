/*
 * Shows text through the ToastUtils library, skipping any text that StringUtil.isEmpty reports as
 * empty; hideToast cancels the Toast in the static field when it is set.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    private static Toast toast;

    public static void showLong(CharSequence sequence) {
        if (!StringUtil.isEmpty(sequence)) {
            ToastUtils.show(sequence);
        }
    }
    /**
     * The Context argument is not used, so both overloads behave the same.
     */
    public static void showLong(Context context, CharSequence sequence) {
        if (!StringUtil.isEmpty(sequence)) {
            ToastUtils.show(sequence);
        }
    }
    public static void hideToast(){
        if (toast!=null){
            toast.cancel();
        }
    }

}
