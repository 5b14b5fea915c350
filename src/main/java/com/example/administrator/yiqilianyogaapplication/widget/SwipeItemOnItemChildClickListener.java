/*
 * Callbacks for a click and a long click on a child view, given its parent ViewGroup and item
 * position.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.view.View;
import android.view.ViewGroup;

public interface SwipeItemOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
