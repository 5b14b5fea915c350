/*
 * Preselects a radio button from the code passed to the constructor. A tap on either button
 * reports the tapped choice and dismisses. The popup is capped at three quarters of the window
 * width.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Centred yes/no choice of whether a visitor came for a trial class; the listener gets 1 for yes
 * and 0 for no, the same codes the constructor reads.
 */
public class CustomExperienceRadioPopup extends CenterPopupView implements View.OnClickListener {
    private RadioButton custom_experience_yes;
    private RadioButton custom_experience_no;
    private onExperienceCheckedListener onExperienceCheckedListener;
    /**
     * Read only in onCreate to choose the preselected button; later taps do not update it.
     */
    private int experience;

    public CustomExperienceRadioPopup(Context context, int experience) {
        super(context);
        this.experience = experience;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_experience_radio_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_experience_yes = findViewById(R.id.custom_experience_yes);
        custom_experience_no = findViewById(R.id.custom_experience_no);
        // 1 preselects yes; anything else preselects no.
        if (experience == 1) {
            custom_experience_yes.setChecked(true);
        } else {
            custom_experience_no.setChecked(true);
        }
        custom_experience_yes.setOnClickListener(this);
        custom_experience_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any tap reports, even one on the already-checked button; the yes button maps to 1 and
        // any other source to 0.
        if (onExperienceCheckedListener != null) {
            onExperienceCheckedListener.checkedExperience(v == custom_experience_yes ? 1 : 0);
        }
        // Closes after one tap, with or without a listener.
        dismiss();
    }

    public void setOnExperienceCheckedListener(onExperienceCheckedListener onExperienceCheckedListener) {
        this.onExperienceCheckedListener = onExperienceCheckedListener;
    }

    @Override
    protected int getMaxWidth() {
        // Example: a 1080px-wide window caps the popup at 810px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    public interface onExperienceCheckedListener {
        void checkedExperience(int checkedExperience);
    }
}
