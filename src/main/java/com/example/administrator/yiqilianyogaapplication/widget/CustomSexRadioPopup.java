/*
 * Shows a centered two-option popup for picking sex, using code 1 for boy and 2 for girl. The
 * constructor stores the starting code, and onCreate pre-checks one radio button from it. onCreate
 * also wires click handlers that report the chosen code to the listener set by
 * setOnSexCheckedListener and close the popup.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomSexRadioPopup extends CenterPopupView {
    private RadioGroup custom_sex_group;
    private RadioButton custom_sex_girl;
    private RadioButton custom_sex_boy;
    private onSexCheckedListener onSexCheckedListener;
    /**
     * Starting code passed in; onCreate reads it once to decide which button starts checked.
     */
    private int sex;

    public CustomSexRadioPopup(Context context, int sex) {
        super(context);
        this.sex = sex;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_sex_group = findViewById(R.id.custom_sex_group);
        custom_sex_girl = findViewById(R.id.custom_sex_girl);
        custom_sex_boy = findViewById(R.id.custom_sex_boy);
        // Any value other than 1 or 2, such as 0, falls through to the last branch and pre-checks
        // girl, just as 2 does.
        if (sex == 1) {
            custom_sex_boy.setChecked(true);
        } else if (sex == 2) {
            custom_sex_girl.setChecked(true);
        }else {
            custom_sex_girl.setChecked(true);

        }

        custom_sex_girl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 2 and dismisses only while girl is checked; the listener is optional.
                if (custom_sex_girl.isChecked()) {
                    if (onSexCheckedListener != null) {
                        onSexCheckedListener.checkedSex(2);
                    }
                    dismiss();
                }
            }
        });
        custom_sex_boy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 1 only while boy is checked, but the dismiss below runs on every tap.
                if (custom_sex_boy.isChecked()) {
                    if (onSexCheckedListener != null) {
                        onSexCheckedListener.checkedSex(1);
                    }
                }
                dismiss();
            }
        });
    }

    public void setOnSexCheckedListener(onSexCheckedListener onSexCheckedListener) {
        this.onSexCheckedListener = onSexCheckedListener;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at three quarters of the window, so a 1080 px window gives 810 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_sex_radio_popup_layout;
    }

    public interface onSexCheckedListener {
        void checkedSex(int sex);
    }
}
