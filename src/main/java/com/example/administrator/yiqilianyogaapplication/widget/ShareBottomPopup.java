/*
 * A bottom sheet built in code: a row of two equal-width share targets above a full-width cancel
 * item. Tapping a target dismisses the sheet and then calls the matching listener method, while
 * cancel only dismisses. The listener is read at click time, so it can be set any time before the
 * user taps. With no listener set, the targets just close the sheet.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * The bottom sheet that asks where to share: WeChat friends, WeChat Moments, or cancel.
 */
public class ShareBottomPopup extends BottomPopupView {
    /**
     * Null until setOnBottomShareListener is called.
     */
    private onBottomShareListener listener;

    public interface onBottomShareListener {
        void onShareWeChat();

        void onShareWeChatMoments();
    }

    public ShareBottomPopup(Context context) {
        super(context);
    }

    /**
     * @param type the kind of marketing activity being shared (8: group buying); every kind is
     *             offered the same two targets
     */
    public ShareBottomPopup(Context context, int type) {
        super(context);
    }

    public void setOnBottomShareListener(onBottomShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        // 16 dp in pixels, used as padding on all four sides of every item.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout targets = new LinearLayout(context);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        TextView weChat = item(context, "微信好友", padding);
        TextView moments = item(context, "朋友圈", padding);
        // A width of 0 with a weight of 1 splits the row in half; the second target gets its own
        // copy of these params.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        targets.addView(weChat, half);
        targets.addView(moments, new LinearLayout.LayoutParams(half));
        root.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = item(context, "取消", padding);
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The root fills the sheet's width and takes only the height its rows need.
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        weChat.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareWeChat();
            }
        });
        moments.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareWeChatMoments();
            }
        });
        cancel.setOnClickListener(v -> dismiss());
    }

    /**
     * Static, so it only builds and styles the view; click handling is wired afterwards in
     * onCreate.
     */
    private static TextView item(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
