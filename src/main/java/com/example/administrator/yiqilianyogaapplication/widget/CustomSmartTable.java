/*
 * Before each measure pass, sets the config's minimum table width to the width the view is offered
 * minus its padding, so the table is never drawn narrower than its view.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.core.SmartTable;

/**
 * 表格铺满可用宽度：列宽合计小于视图宽度时，余下的宽度分给各列。
 */
public class CustomSmartTable<T> extends SmartTable<T> {

    public CustomSmartTable(Context context) {
        super(context);
    }

    public CustomSmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With UNSPECIFIED, the offered size carries no limit, so the minimum set earlier stays as
        // it is.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // The width is clamped at 0 because padding can exceed the offered size, e.g. 20 - 16
            // - 16 = -12.
            getConfig().setMinTableWidth(Math.max(0, width));
        }
        // The minimum is set before the base measure, so that pass already sees the new width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
