/*
 * Centered popup for picking a live video quality from three radio buttons. The choice is kept as
 * the int preference "qualityModes": 1 for HD, 2 for SD and 3 for the province-flow mode. onCreate
 * reads the preference to check the saved option and colour it red, with the others grey. A tap
 * repeats that colouring, reports the mode to the listener, stores it and closes the popup.
 * setOnConfirmListener has to be called before the user taps, or taps do nothing.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LiveQualityPopup extends CenterPopupView implements View.OnClickListener{

    private RadioButton live_quality_hd_modes;
    private RadioButton live_quality_sd_modes;
    private RadioButton live_quality_province_flow_modes;
    private onConfirmListener onConfirmListener;
    public LiveQualityPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_quality_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        live_quality_hd_modes = findViewById(R.id.live_quality_hd_modes);
        live_quality_sd_modes = findViewById(R.id.live_quality_sd_modes);
        live_quality_province_flow_modes = findViewById(R.id.live_quality_province_flow_modes);
        live_quality_hd_modes.setOnClickListener(this);
        live_quality_sd_modes.setOnClickListener(this);
        live_quality_province_flow_modes.setOnClickListener(this);
        // The fallback 2 applies when nothing has been saved yet. Any stored value other than 1, 2
        // or 3 checks no button and leaves the colours from the layout.
        int qualityModes = SPStaticUtils.getInt("qualityModes", 2);//默认是标清
        if (qualityModes == 1) {
            live_quality_hd_modes.setChecked(true);
            live_quality_hd_modes.setTextColor(getResources().getColor(R.color.red));
            live_quality_sd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
            live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        }else if (qualityModes == 2) {
            live_quality_sd_modes.setChecked(true);
            live_quality_hd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
            live_quality_sd_modes.setTextColor(getResources().getColor(R.color.red));
            live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
        }else if (qualityModes == 3) {//省流模式
            live_quality_province_flow_modes.setChecked(true);
            live_quality_hd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
            live_quality_sd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
            live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.red));
        }
    }
    @Override
    protected int getMaxWidth() {
        // The width is capped at 55% of the window width. For example, a 1080 px window gives
        // int(594.0) = 594 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.55F);
    }

    @Override
    public void onClick(View v) {

        // Each case follows the same order: recolour, notify, persist, dismiss. The listener runs
        // before SPStaticUtils.put, so if it reads "qualityModes" it still sees the previous mode.
        switch (v.getId()) {
            case R.id.live_quality_hd_modes:
                // With no listener set, the tap changes no colour, saves nothing and leaves the
                // popup open.
                if (onConfirmListener != null) {
                    live_quality_hd_modes.setTextColor(getResources().getColor(R.color.red));
                    live_quality_sd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    onConfirmListener.confirmClick(1);
                    SPStaticUtils.put("qualityModes", 1);//1是高清,2是标清,3是省流模式
                    dismiss();
                }
                break;
            case R.id.live_quality_sd_modes:
                if (onConfirmListener != null) {
                    live_quality_hd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    live_quality_sd_modes.setTextColor(getResources().getColor(R.color.red));
                    live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    onConfirmListener.confirmClick(2);
                    SPStaticUtils.put("qualityModes", 2);
                    dismiss();
                }
                break;
            case R.id.live_quality_province_flow_modes:
                if (onConfirmListener != null) {
                    live_quality_hd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    live_quality_sd_modes.setTextColor(getResources().getColor(R.color.color_7d7d7d));
                    live_quality_province_flow_modes.setTextColor(getResources().getColor(R.color.red));
                    onConfirmListener.confirmClick(3);
                    SPStaticUtils.put("qualityModes", 3);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Returns this, so the popup can be configured in a chain.
     */
    public LiveQualityPopup setOnConfirmListener(LiveQualityPopup.onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * Receives the chosen mode as 1, 2 or 3, the same values that are written to "qualityModes".
     */
    public interface onConfirmListener {
        void confirmClick(int quality);
    }
}
