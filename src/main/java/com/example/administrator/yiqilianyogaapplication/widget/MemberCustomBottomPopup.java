package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom sheet of what can be done to a venue's card type: set the venues and courses it is valid
 * for, edit it, stop or resume its sale, delete it, or cancel. Status "2" (sale stopped) labels the
 * stop button as resuming.
 */
public class MemberCustomBottomPopup extends BottomPopupView implements View.OnClickListener {
    private TextView member_card_popup_up_open, member_card_popup_editor, member_card_popup_stop,
            member_card_popup_delete, member_card_popup_cancel;
    private onCustomBottomPopupListener bottomPopupListener;
    private String status;

    public MemberCustomBottomPopup(@NonNull Context context, onCustomBottomPopupListener bottomPopupListener, String status) {
        super(context);
        this.bottomPopupListener = bottomPopupListener;
        this.status = status;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.member_custom_bottom_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        member_card_popup_up_open = findViewById(R.id.member_card_popup_up_open);
        member_card_popup_editor = findViewById(R.id.member_card_popup_editor);
        member_card_popup_stop = findViewById(R.id.member_card_popup_stop);
        member_card_popup_delete = findViewById(R.id.member_card_popup_delete);
        member_card_popup_cancel = findViewById(R.id.member_card_popup_cancel);
        if ("2".equals(status)) {
            member_card_popup_stop.setText("解除停售");
        } else {
            member_card_popup_stop.setText("停售");
        }
        member_card_popup_up_open.setOnClickListener(this);
        member_card_popup_editor.setOnClickListener(this);
        member_card_popup_stop.setOnClickListener(this);
        member_card_popup_delete.setOnClickListener(this);
        member_card_popup_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first, so a popup the action opens is not stacked under it.
        dismiss();
        if (bottomPopupListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.member_card_popup_up_open) {
            bottomPopupListener.onPopupUpOpen();
        } else if (id == R.id.member_card_popup_editor) {
            bottomPopupListener.popupEditor();
        } else if (id == R.id.member_card_popup_stop) {
            bottomPopupListener.popupStop();
        } else if (id == R.id.member_card_popup_delete) {
            bottomPopupListener.popupDelete();
        }
    }

    public interface onCustomBottomPopupListener {
        //设置支持的场馆与课程
        void onPopupUpOpen();

        //弹窗编辑
        void popupEditor();

        //弹窗停售
        void popupStop();

        //弹窗删除
        void popupDelete();
    }
}
