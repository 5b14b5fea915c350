/*
 * Dialog whose theme and content layout are given to the constructor; touching outside the window
 * does not cancel it.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;

    public BaseDialog(Context context, int themeResId, int res) {
        super(context, themeResId);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }
}
