/*
 * Bottom sheet with a text box and a send button that hands the typed text to a listener and then
 * closes.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class LiveRoomChatInputPopup extends BottomPopupView implements View.OnClickListener{

    EditText chat_input;
    TextView chat_send;
    private sendChatContentListener sendChatContentListener;
    public LiveRoomChatInputPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_room_chat_input_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        chat_input = findViewById(R.id.chat_input);
        chat_send = findViewById(R.id.chat_send);
        chat_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, text that StringUtil.isEmpty rejects shows a toast and returns
        // before dismiss, so the sheet stays open for another try. Without a listener the sheet
        // closes with no check.
        if (sendChatContentListener != null) {
            if (StringUtil.isEmpty(chat_input.getText().toString())) {
                ToastUtil.showLong(getContext(), "发送内容不能为空");
                return;
            }
            // The text is read from the EditText a second time, so the same string that passed the
            // check is sent.
            sendChatContentListener.sendContent(chat_input.getText().toString());
        }
        dismiss();
    }

    public LiveRoomChatInputPopup setSendChatContentListener(LiveRoomChatInputPopup.sendChatContentListener sendChatContentListener) {
        this.sendChatContentListener = sendChatContentListener;
        return this;
    }

    public interface  sendChatContentListener {
        void sendContent(String content);
    }
}
