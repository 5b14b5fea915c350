/*
 * Shows a centred dialog built in code, with a title, a paragraph on how the user's data is used,
 * and two equal-width buttons. It reports the user's choice to whoever set the listener. Unlike
 * the agreement popup, it stores nothing and does not close the app, so onAgree and onRefused must
 * handle both. The click handlers read the listener field when a button is clicked, so it can be
 * set before or after the popup is built.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * The first start's privacy prompt: the user agrees or refuses, and the listener hears which.
 * Either button closes the popup.
 */
public class PrivacyPolicyPopup extends CenterPopupView {
    /**
     * Null until a listener is set; until then, either button only dismisses the popup.
     */
    private OnPrivacyPolicyClickListener listener;

    public interface OnPrivacyPolicyClickListener {
        void onAgree();

        void onRefused();
    }

    public PrivacyPolicyPopup(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons just close the popup.
     */
    public void setOnOnPrivacyPolicyClickListener(OnPrivacyPolicyClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        // 20 dp in pixels, truncated by the cast; half of it, about 10 dp, pads the message above
        // and below.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("用户协议和隐私政策");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        content.setText("欢迎使用本应用。我们会按照用户协议和隐私政策收集和使用您的信息，"
                + "用于登录、场馆管理和消息推送。请您阅读并同意后开始使用。");
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button refuse = new Button(context);
        refuse.setText("不同意");
        Button agree = new Button(context);
        agree.setText("同意");
        // A width of 0 and a weight of 1 give each button half the row; the second button gets its
        // own copy of these params.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(refuse, half);
        buttons.addView(agree, new LinearLayout.LayoutParams(half));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root);

        refuse.setOnClickListener(v -> {
            // Both handlers dismiss before calling back, so the listener runs with the popup
            // already closing.
            dismiss();
            if (listener != null) {
                listener.onRefused();
            }
        });
        agree.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
    }
}
