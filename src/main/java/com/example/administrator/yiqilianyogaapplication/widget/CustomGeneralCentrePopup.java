/*
 * Centered confirmation dialog with a message, a confirm button and a cancel button, at most 70%
 * of the window width. Constructors and setters store text, color and listeners, and onCreate
 * applies them when the view is built. Set them before showing the dialog, except setMessage,
 * which needs the built view. Cancel calls its optional listener and always closes. Confirm closes
 * and calls its listener only when a listener is set.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomGeneralCentrePopup extends CenterPopupView implements View.OnClickListener {
    private onConfirmListener onConfirmListener;
    private onCancelListener onCancelListener;
    private TextView centre_msg_hint;
    private TextView centre_cancel;
    private TextView centre_confirm;
    /**
     * A null or empty confirmText or cancelText keeps the button label from the layout.
     */
    private String hint, confirmText, cancelText;
    /**
     * 0 means keep the layout's color, so a color value of exactly 0 (fully transparent black)
     * can't be applied.
     */
    private int confirmTextColor = 0;

    public CustomGeneralCentrePopup(@NonNull Context context) {
        super(context);
    }

    public CustomGeneralCentrePopup(@NonNull Context context, String msg, onConfirmListener listener) {
        super(context);
        this.hint = msg;
        this.onConfirmListener = listener;
    }

    public CustomGeneralCentrePopup(@NonNull Context context,  String msg, String confirmText, String cancelText) {
        super(context);
        this.hint = msg;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        centre_msg_hint = findViewById(R.id.centre_msg_hint);
        centre_cancel = findViewById(R.id.centre_cancel);
        centre_confirm = findViewById(R.id.centre_confirm);
        centre_cancel.setOnClickListener(this);
        centre_confirm.setOnClickListener(this);
        if (confirmTextColor != 0) centre_confirm.setTextColor(confirmTextColor);
        centre_msg_hint.setText(hint);
        if (!StringUtil.isEmpty(confirmText)) {
            centre_confirm.setText(confirmText);
        }
        if (!StringUtil.isEmpty(cancelText)) {
            centre_cancel.setText(cancelText);
        }

    }

    /**
     * Writes straight to the view, so it works only after onCreate has looked up centre_msg_hint.
     * Unlike the hint field, it is not reapplied on rebuild.
     */
    public CustomGeneralCentrePopup setMessage(String msg) {
        centre_msg_hint.setText(msg);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.centre_cancel:
                // The cancel listener runs before the dialog closes.
                if (onCancelListener != null) {
                    onCancelListener.cancelClick();
                }
                dismiss();
                break;
            case R.id.centre_confirm:
                // Confirm closes before calling its listener, the reverse of cancel's order. With
                // no confirm listener the button does nothing.
                if (onConfirmListener != null) {
                    dismiss();
                    onConfirmListener.confirmClick();
                }
                break;
        }

    }

    public CustomGeneralCentrePopup setConfirmListener(onConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }

    /**
     * Stored until onCreate, so calling it after the view is built has no visible effect.
     */
    public CustomGeneralCentrePopup setConfirmTextColor(int color) {
        this.confirmTextColor = color;
        return this;
    }
    public CustomGeneralCentrePopup setCancelTextColor(int color) {
        return this;
    }

    public CustomGeneralCentrePopup setCancelListener(onCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // For a 1080-pixel-wide window this gives at most 756 pixels.
        return  (int) (XPopupUtils.getWindowWidth(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_general_centre_popup_layout;
    }

    public interface onConfirmListener {
        void confirmClick();
    }

    public interface onCancelListener {
        void cancelClick();
    }
}
