/*
 * A full-width PopupWindow built in code, with three stacked text items: take photo, pick from
 * album, and cancel. Each item carries a fixed id, so one caller listener can tell them apart by
 * the clicked view's id. Every item first dismisses the window and then calls its listener. Cancel
 * has no listener, so it only dismisses.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * 选择图片弹窗：拍照、从相册选择、取消。拍照和相册的点击交给调用方（按 R.id.btn_take_photo /
 * R.id.btn_pick_photo 区分），任何一项点击后弹窗关闭。
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(item(context, R.id.btn_take_photo, "拍照", itemsOnClick));
        layout.addView(item(context, R.id.btn_pick_photo, "从相册选择", itemsOnClick));
        layout.addView(item(context, R.id.btn_cancel, "取消", null));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the transparent background drawable set below, these let a tap outside the
        // window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private TextView item(Context context, int id, String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        // Without a unit argument the size is read as sp.
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        // 15 dp of vertical padding in pixels, for example 45 px at a density of 3.0.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the listener runs, so whatever the listener opens
                // appears with the popup already gone.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return textView;
    }
}
