/*
 * Centered popup that shows a styled multi-line hint and reports confirmation only after the user
 * ticks a checkbox. The constructor stores the hint. onCreate binds the views and styles the hint.
 * onClick then routes clicks: cancel dismisses, and confirm checks the box before dismissing and
 * calling the listener set through setOnConfirmListener.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class IntegralResetPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Hint text from the constructor, split on newline characters when the views are created.
     */
    private String hint;
    private TextView integral_reset_popup_confirm, integral_reset_popup_cancel;
    /**
     * Null until setOnConfirmListener is called; while null, a checked confirm click does nothing
     * and the popup stays open.
     */
    private onConfirmListener onConfirmListener;
    private TextView integral_reset_popup_hint;
    private CheckBox integral_reset_popup_check;

    public IntegralResetPopup(Context context, String hint) {
        super(context);
        this.hint = hint;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.integral_reset_popup_layout;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        integral_reset_popup_hint = findViewById(R.id.integral_reset_popup_hint);
        integral_reset_popup_confirm = findViewById(R.id.integral_reset_popup_confirm);
        integral_reset_popup_cancel = findViewById(R.id.integral_reset_popup_cancel);
        integral_reset_popup_check = findViewById(R.id.integral_reset_popup_check);
        // The hint is expected to have three lines; otherwise it is shown as plain text
        try {
            // Lines after the third are dropped; fewer than three lines make split[2] throw, which
            // the catch handles.
            String[] split = hint.split("\n");
            // The first and third lines are dark grey and the middle line is orange; appendLine
            // adds the line breaks between them.
            SpanUtils.with(integral_reset_popup_hint)
                    .appendLine(split[0])
                    .setForegroundColor(Color.parseColor("#333333"))
                    .appendLine(split[1])
                    .setForegroundColor(Color.parseColor("#E56C27"))
                    .append(split[2])
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create();
        } catch (Exception e) {
            integral_reset_popup_hint.setText(hint);
        }
        integral_reset_popup_confirm.setOnClickListener(this);
        integral_reset_popup_cancel.setOnClickListener(this);
        // The checkbox also gets this listener, but onClick has no case for it, so a tap only
        // toggles its checked state.
        integral_reset_popup_check.setOnClickListener(this);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 80% of the window width, e.g. a 1080 px window gives 864 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integral_reset_popup_cancel:
                dismiss();
                break;
            case R.id.integral_reset_popup_confirm:
                // Confirm is refused until the box is ticked; a toast is shown and the popup stays
                // open.
                if (!integral_reset_popup_check.isChecked()) {
                    ToastUtil.showLong(getContext(), "请确认已阅读提示");
                    break;
                }
                if (onConfirmListener != null) {
                    // The popup is dismissed before the callback runs.
                    dismiss();
                    onConfirmListener.confirmClick();
                }
                break;
        }
    }

    public IntegralResetPopup setOnConfirmListener(IntegralResetPopup.onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface onConfirmListener {
        void confirmClick();
    }
}
