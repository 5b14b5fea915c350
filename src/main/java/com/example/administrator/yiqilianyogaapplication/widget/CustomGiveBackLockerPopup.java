/*
 * Centered dialog, at most 90% of the window width, that shows a locker's area and number and the
 * member holding it, and asks the user to confirm returning the locker. The constructor stores the
 * values and onCreate writes them into the views. Confirm passes the same member object to the
 * listener from setOnConfirmListener and closes the dialog. The close icon just closes it.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LockerCoutentBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomGiveBackLockerPopup extends CenterPopupView implements View.OnClickListener {
    private ImageView give_back_locker_popup_close;
    private TextView give_back_locker_popup_number;
    private TextView give_back_locker_popup_area;
    private TextView give_back_locker_popup_member;
    private Button give_back_locker_popup_confirm;
    private CustomGiveBackLockerPopup.onConfirmListener onConfirmListener;
    private String area;
    private String number;
    /**
     * Must be non-null by onCreate, which reads its name and phone.
     */
    private LockerCoutentBean.TdataBean memberContent;

    public CustomGiveBackLockerPopup(@NonNull Context context,  String area , String number, LockerCoutentBean.TdataBean memberContent) {
        super(context);
        this.area = area;
        this.number = number;
        this.memberContent = memberContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        give_back_locker_popup_close = findViewById(R.id.give_back_locker_popup_close);
        give_back_locker_popup_number = findViewById(R.id.give_back_locker_popup_number);
        give_back_locker_popup_area = findViewById(R.id.give_back_locker_popup_area);
        // The view with the area id shows the number with the 号 suffix, so number "12" shows
        // "12号". The view with the number id shows the area text.
        give_back_locker_popup_area.setText(number + "号");
        give_back_locker_popup_number.setText(area);
        give_back_locker_popup_member = findViewById(R.id.give_back_locker_popup_member);
        // Shown as name then phone in parentheses, for example "name(phone)". A null name or phone
        // appears as the text "null".
        give_back_locker_popup_member.setText(memberContent.getRealname() + "("  +memberContent.getPhone() + ")");
        give_back_locker_popup_confirm = findViewById(R.id.give_back_locker_popup_confirm);
        give_back_locker_popup_confirm.setOnClickListener(this);
        give_back_locker_popup_close.setOnClickListener(this);

    }

    @Override
    protected int getMaxWidth() {
        // For a 1080-pixel-wide window this gives at most 972 pixels.
        return  (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_give_back_locker_popup_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.give_back_locker_popup_close:
                dismiss();
                break;
            case R.id.give_back_locker_popup_confirm:
                //退柜
                if (onConfirmListener != null) {
                    onConfirmListener.confirmClick(memberContent);
                    dismiss();
                }
                break;
        }

    }

    public interface onConfirmListener {
        void confirmClick(LockerCoutentBean.TdataBean memberContent);
    }

    /**
     * Returns this so the listener can be chained onto construction before show.
     */
    public CustomGiveBackLockerPopup setOnConfirmListener (CustomGiveBackLockerPopup.onConfirmListener listener) {
        this.onConfirmListener = listener;
        return this;
    }
}
