/*
 * Centered confirmation dialog for closing the account. Its confirm button stays disabled and
 * greyed for ten seconds while it counts down, then becomes active. Confirming calls the
 * registered listener and closes the dialog; cancelling just closes it.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * <p>描述：注销账户</P>
 */
public class CancellationAccountPopup extends CenterPopupView implements View.OnClickListener {

    private OnCancellationAccountClickListener onCancellationAccountClickListener;

    private AppCompatTextView mCancel, mConfirm;

    public CancellationAccountPopup(Context context) {
        super(context);
    }

    public interface OnCancellationAccountClickListener {

        void onConfirm();
    }

    /**
     * Returns this so the listener can be set in the same chain that builds the popup.
     */
    public CancellationAccountPopup setOnCancellationAccountClickListener(OnCancellationAccountClickListener onCancellationAccountClickListener) {
        this.onCancellationAccountClickListener = onCancellationAccountClickListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 80% of the window, e.g. 864 px on a 1080 px-wide window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cancellation_account_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // Ten-second countdown with one-second ticks. Integer division floors the remaining time,
        // so a tick at 8999 ms shows "8s". initView must run first because the ticks write to
        // mConfirm.
        CountDownTimer count=new CountDownTimer(1000*10,1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long seconds=millisUntilFinished / 1000;
                mConfirm.setText("确定("+seconds+"s)");
            }

            @Override
            public void onFinish() {
                XLog.e("dd");
                mConfirm.setEnabled(true);
                mConfirm.setTextColor(ContextCompat.getColor(getContext(),R.color.color_E66D28));
                mConfirm.setText("确定");

            }
        };
        count.start();

    }

    private void initView() {
        mCancel = (AppCompatTextView) findViewById(R.id.cancel);
        mConfirm = (AppCompatTextView) findViewById(R.id.confirm);
        mCancel.setOnClickListener(this);
        // Disabled here and enabled only in the timer's onFinish, which also swaps the grey colour
        // for the active one.
        mConfirm.setEnabled(false);
        mConfirm.setOnClickListener(this);
        mConfirm.setTextColor(ContextCompat.getColor(getContext(),R.color.color_8A8A8A));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            dismiss();
        } else if (view.getId() == R.id.confirm) {
            // The listener is optional; the dialog closes on confirm whether or not one is set.
            if (onCancellationAccountClickListener != null) {
                onCancellationAccountClickListener.onConfirm();
            }
            dismiss();
        }
    }

}
