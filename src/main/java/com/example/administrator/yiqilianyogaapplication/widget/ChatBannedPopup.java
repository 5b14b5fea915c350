/*
 * Centered dialog asking to confirm a chat ban. Confirm runs the registered callback and closes
 * the dialog; cancel only closes it.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * <p>描述：聊天(确认禁言)</P>
 */
public class ChatBannedPopup extends CenterPopupView implements View.OnClickListener {

    private TextView chat_banned_confirm, chat_banned_cancel;
    private ChatBannedPopup.onConfirmListener onConfirmListener;

    public ChatBannedPopup(Context context) {
        super(context);
    }

    public interface onConfirmListener {

        void confirmClick();

    }

    /**
     * Returns this so the listener can be chained right after construction.
     */
    public ChatBannedPopup setOnConfirmListener(ChatBannedPopup.onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 65% of the window, e.g. 702 px on a 1080 px-wide window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_banned_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        chat_banned_confirm = findViewById(R.id.chat_banned_confirm);
        chat_banned_cancel = findViewById(R.id.chat_banned_cancel);
        chat_banned_confirm.setOnClickListener(this);
        chat_banned_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_banned_confirm:
                // The dismiss sits inside this check, so a confirm tap closes the dialog only when
                // a listener has been set.
                if (onConfirmListener != null) {
                    onConfirmListener.confirmClick();
                    dismiss();
                }
                break;
            case R.id.chat_banned_cancel:
                dismiss();
                break;

        }

    }

}
