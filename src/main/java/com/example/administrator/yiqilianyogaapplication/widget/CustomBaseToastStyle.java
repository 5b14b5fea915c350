/*
 * Gives toasts from the toast library's base style a fixed look: each override returns a constant,
 * and sizes go through the inherited dp2px and sp2px helpers so they scale with screen density.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;

import com.hjq.toast.style.BaseToastStyle;

public class CustomBaseToastStyle extends BaseToastStyle {
    public CustomBaseToastStyle(Context context) {
        super(context);

    }

    @Override
    public int getCornerRadius() {
        return dp2px(4);
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }

    @Override
    public int getTextColor() {
        return 0xffe3e3e3;
    }

    @Override
    public int getPaddingStart() {
        return dp2px(12);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10);
    }

    @Override
    public int getBackgroundColor() {
        // This is an ARGB value, and the 0xee alpha leaves the grey background slightly
        // translucent.
        return 0xee555555;
    }

    @Override
    public int getZ() {
        return 0;
    }
}
