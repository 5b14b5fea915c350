/*
 * Bottom sheet of card actions: edit, stop sale, delete and cancel. Each action button calls the
 * matching method of the listener passed to the constructor and then closes the sheet. The status
 * string only picks the label of the stop button. The listener is fixed at construction, so a null
 * listener leaves every action button inert and only cancel closes the sheet.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomGeneralCardBottomPopup extends BottomPopupView implements View.OnClickListener {
    private TextView general_card_popup_editor, general_card_popup_stop, general_card_popup_delete, general_card_popup_cancel;
    private onCustomBottomPopupListener bottomPopupListener;
    /**
     * Read once in onCreate for the stop label; "2" is the only value that changes it.
     */
    private String status;

    public CustomGeneralCardBottomPopup(@NonNull Context context, onCustomBottomPopupListener bottomPopupListener, String status) {
        super(context);
        this.bottomPopupListener = bottomPopupListener;
        this.status = status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        general_card_popup_editor = findViewById(R.id.general_card_popup_editor);
        general_card_popup_stop = findViewById(R.id.general_card_popup_stop);
        general_card_popup_delete = findViewById(R.id.general_card_popup_delete);
        general_card_popup_cancel = findViewById(R.id.general_card_popup_cancel);
        // A null or empty status is replaced with "1", so it takes the default stop label below.
        if (StringUtil.isEmpty(status)) {
            status = "1";
        }
        // Status "2" gets the lift-stop label and any other value gets the stop label. The
        // listener's popupStop is called either way, so the caller decides the meaning from its
        // own state.
        if ("2".equals(status)) {
            general_card_popup_stop.setText("解除停售");
        } else {
            general_card_popup_stop.setText("停售");
        }
        general_card_popup_editor.setOnClickListener(this);
        general_card_popup_stop.setOnClickListener(this);
        general_card_popup_cancel.setOnClickListener(this);
        general_card_popup_delete.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_general_card_bottom_popup_layout;
    }

    @Override
    public void onClick(View v) {
        // Each action branch calls the listener before dismiss. Without a listener the tap is
        // ignored and the sheet stays open.
        switch (v.getId()) {
            case R.id.general_card_popup_editor:
                if (bottomPopupListener != null) {
                    bottomPopupListener.popupEditor();
                    dismiss();
                }
                break;
            case R.id.general_card_popup_stop:
                if (bottomPopupListener != null) {
                    bottomPopupListener.popupStop();
                    dismiss();
                }
                break;
            case R.id.general_card_popup_delete:
                if (bottomPopupListener != null) {
                    bottomPopupListener.popupDelete();
                    dismiss();
                }
                break;
            // Cancel closes the sheet without calling the listener.
            case R.id.general_card_popup_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The popup only signals which button was pressed and passes no data, so the caller must keep
     * track of which card it opened the sheet for.
     */
    public interface onCustomBottomPopupListener {
        //弹窗编辑
        void popupEditor();

        //弹窗停售
        void popupStop();

        //弹窗删除
        void popupDelete();
    }
}
