/*
 * Registers the implementer as click listener on views found by id; onClick does nothing by
 * default, so implementers override it to react.
 */
package com.example.administrator.yiqilianyogaapplication.common.action;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    /**
     * 设置View的点击侦听
     */
    default void setOnClickListener(int... ids) {
        for (int id : ids) {
            // Each id must exist in the current view tree, or findViewById returns null and this
            // throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * {@link android.app.Activity#findViewById(int)}
     */
    <V extends View> V findViewById(int id);

    /**
     * {@link View.OnClickListener#onClick(View)}
     */
    @Override
    default void onClick(View v) {

    }

}
