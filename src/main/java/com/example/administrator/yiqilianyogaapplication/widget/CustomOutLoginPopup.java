/*
 * A centered confirmation dialog for signing out that shows a message passed in by the caller
 * above a confirm button. Pressing confirm runs the caller's callback and then closes the dialog.
 * The width is capped at 75% of the window.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 描述: 退出当前登陆账号
 */
public class CustomOutLoginPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Set by the constructor and written into the hint view in onCreate.
     */
    String msg = "";

    public CustomOutLoginPopup(Context context, String msg, onConfirmListener confirmListener) {
        super(context);
        this.msg = msg;
        this.confirmListener = confirmListener;
    }

    private TextView out_login_hint, out_login_confirm;

    @Override
    protected void onCreate() {
        super.onCreate();

        out_login_hint = findViewById(R.id.out_login_hint);
        out_login_hint.setText(msg);

        out_login_confirm = findViewById(R.id.out_login_confirm);
        out_login_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If no listener was given, the click is ignored and the dialog stays open.
        if (confirmListener != null) {
            confirmListener.confirmClick();
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
        // For example, a 1080-pixel-wide window caps the dialog at 810 pixels.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_out_login_pupop_layout;
    }


    private onConfirmListener confirmListener;

    public interface onConfirmListener {
        void confirmClick();
    }
}
