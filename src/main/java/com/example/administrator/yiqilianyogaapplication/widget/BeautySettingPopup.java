/*
 * Bottom sheet for tuning the live pusher's face-beauty effects with seven seek bars and a single
 * on/off toggle. Every value is kept in shared preferences, so it survives between openings.
 * onCreate binds the views, attaches this object as their listener, then restores the saved levels
 * and the toggle state. Each bar move goes through onProgressChanged, which applies the level to
 * the pusher, updates that bar's percentage label and stores the level under the bar's own key.
 * The toggle flips isBeautyOn, applies and stores it, then closes the sheet.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePusher;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.BottomPopupView;

public class BeautySettingPopup extends BottomPopupView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {


    /**
     * Pusher supplied by the constructor. When it is null, bar moves change nothing and any tap
     * only closes the sheet.
     */
    private AlivcLivePusher mAlivcLivePusher = null;
    /**
     * Mirrors the saved "beautyOn" flag once onCreate has run. Both the toggle label and the click
     * handler read it, so it must stay in step with the preference.
     */
    private boolean isBeautyOn=true;

    private ImageView beauty_setting_popup_close;
    private TextView beauty_setting_popup_open_close;
    private SeekBar beauty_setting_popup_cheek_pink;
    private TextView beauty_setting_popup_cheek_pink_progress;
    private SeekBar beauty_setting_popup_whitening;
    private TextView beauty_setting_popup_whitening_progress;
    private SeekBar beauty_setting_popup_buffing;
    private TextView beauty_setting_popup_buffing_progress;
    private SeekBar beauty_setting_popup_ruddy;
    private TextView beauty_setting_popup_ruddy_progress;
    private SeekBar beauty_setting_popup_thin_face;
    private TextView beauty_setting_popup_thin_face_progress;
    private SeekBar beauty_setting_popup_thin_chin;
    private TextView beauty_setting_popup_thin_chin_progress;
    private SeekBar beauty_setting_popup_big_eye;
    private TextView beauty_setting_popup_big_eye_progress;

    public BeautySettingPopup(Context context,AlivcLivePusher mAlivcLivePusher) {
        super(context);
        this.mAlivcLivePusher=mAlivcLivePusher;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.beauty_setting_popup_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        // Views can only be looked up here, after super.onCreate has inflated the layout named by
        // getImplLayoutId; the fields stay null until then.
        beauty_setting_popup_close=findViewById(R.id.beauty_setting_popup_close);
        beauty_setting_popup_open_close=findViewById(R.id.beauty_setting_popup_open_close);
        beauty_setting_popup_cheek_pink=findViewById(R.id.beauty_setting_popup_cheek_pink);
        beauty_setting_popup_whitening=findViewById(R.id.beauty_setting_popup_whitening);
        beauty_setting_popup_buffing=findViewById(R.id.beauty_setting_popup_buffing);
        beauty_setting_popup_ruddy=findViewById(R.id.beauty_setting_popup_ruddy);
        beauty_setting_popup_thin_face=findViewById(R.id.beauty_setting_popup_thin_face);
        beauty_setting_popup_thin_chin=findViewById(R.id.beauty_setting_popup_thin_chin);
        beauty_setting_popup_big_eye=findViewById(R.id.beauty_setting_popup_big_eye);

        // Listeners are attached before the saved levels are restored below. Each restoring
        // setProgress that actually changes a bar therefore fires onProgressChanged with fromUser
        // false. That call pushes the stored level to the pusher and writes it back unchanged.
        beauty_setting_popup_cheek_pink.setOnSeekBarChangeListener(this);
        beauty_setting_popup_whitening.setOnSeekBarChangeListener(this);
        beauty_setting_popup_buffing.setOnSeekBarChangeListener(this);
        beauty_setting_popup_ruddy.setOnSeekBarChangeListener(this);
        beauty_setting_popup_thin_face.setOnSeekBarChangeListener(this);
        beauty_setting_popup_thin_chin.setOnSeekBarChangeListener(this);
        beauty_setting_popup_big_eye.setOnSeekBarChangeListener(this);

        beauty_setting_popup_cheek_pink_progress=findViewById(R.id.beauty_setting_popup_cheek_pink_progress);
        beauty_setting_popup_whitening_progress=findViewById(R.id.beauty_setting_popup_whitening_progress);
        beauty_setting_popup_buffing_progress=findViewById(R.id.beauty_setting_popup_buffing_progress);
        beauty_setting_popup_ruddy_progress=findViewById(R.id.beauty_setting_popup_ruddy_progress);
        beauty_setting_popup_thin_face_progress=findViewById(R.id.beauty_setting_popup_thin_face_progress);
        beauty_setting_popup_thin_chin_progress=findViewById(R.id.beauty_setting_popup_thin_chin_progress);
        beauty_setting_popup_big_eye_progress=findViewById(R.id.beauty_setting_popup_big_eye_progress);
        beauty_setting_popup_open_close.setOnClickListener(this);
        beauty_setting_popup_close.setOnClickListener(this);

        // Each level is read under the same key that onProgressChanged writes. The label shows the
        // raw number with a percent sign, e.g. 40 gives "40%". Keys never saved fall back to the
        // preference library's default.
        int cheek_pink= SPStaticUtils.getInt("cheek_pink");
        beauty_setting_popup_cheek_pink.setProgress(cheek_pink);
        beauty_setting_popup_cheek_pink_progress.setText(cheek_pink +"%");

        int whitening= SPStaticUtils.getInt("whitening");
        beauty_setting_popup_whitening.setProgress(whitening);
        beauty_setting_popup_whitening_progress.setText(whitening +"%");

        int buffing= SPStaticUtils.getInt("buffing");
        beauty_setting_popup_buffing.setProgress(buffing);
        beauty_setting_popup_buffing_progress.setText(buffing +"%");

        int ruddy= SPStaticUtils.getInt("ruddy");
        beauty_setting_popup_ruddy.setProgress(ruddy);
        beauty_setting_popup_ruddy_progress.setText(ruddy +"%");

        int thin_face= SPStaticUtils.getInt("thin_face");
        beauty_setting_popup_thin_face.setProgress(thin_face);
        beauty_setting_popup_thin_face_progress.setText(thin_face +"%");

        int thin_chin= SPStaticUtils.getInt("thin_chin");
        beauty_setting_popup_thin_chin.setProgress(thin_chin);
        beauty_setting_popup_thin_chin_progress.setText(thin_chin +"%");

        int big_eye= SPStaticUtils.getInt("big_eye");
        beauty_setting_popup_big_eye.setProgress(big_eye);
        beauty_setting_popup_big_eye_progress.setText(big_eye +"%");

        // The toggle label names the action a tap will take. A stored true shows the turn-off
        // text; false, or a flag never saved, shows the turn-on text.
        isBeautyOn = SPStaticUtils.getBoolean("beautyOn");
        if (isBeautyOn){
            beauty_setting_popup_open_close.setText("一键关闭美颜");
        }else {
            beauty_setting_popup_open_close.setText("一键开启美颜");
        }

    }

    /**
     * Ignores the fromUser flag, so programmatic progress changes are applied and saved just like
     * drags. The null check comes before the switch, so without a pusher the label and preference
     * are left untouched as well.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        int id = seekBar.getId();
        if (mAlivcLivePusher == null) {
            return;
        }
        switch (id) {
            case R.id.beauty_setting_popup_cheek_pink:
                // Reading getProgress from the bar gives the same value as i inside this callback.
                // The seven cases differ only in pusher setter, label and preference key, so
                // adding a bar needs a new case here plus matching restore code in onCreate.
                mAlivcLivePusher.setBeautyCheekPink(beauty_setting_popup_cheek_pink.getProgress());
                beauty_setting_popup_cheek_pink_progress.setText(i +"%");
                SPStaticUtils.put("cheek_pink",i);
                break;
            case R.id.beauty_setting_popup_whitening:
                mAlivcLivePusher.setBeautyWhite(beauty_setting_popup_whitening.getProgress());
                beauty_setting_popup_whitening_progress.setText(i +"%");
                SPStaticUtils.put("whitening",i);
                break;
            case R.id.beauty_setting_popup_buffing:
                mAlivcLivePusher.setBeautyBuffing(beauty_setting_popup_buffing.getProgress());
                beauty_setting_popup_buffing_progress.setText(i +"%");
                SPStaticUtils.put("buffing",i);
                break;
            case R.id.beauty_setting_popup_ruddy:
                mAlivcLivePusher.setBeautyRuddy(beauty_setting_popup_ruddy.getProgress());
                beauty_setting_popup_ruddy_progress.setText(i +"%");
                SPStaticUtils.put("ruddy",i);
                break;
            case R.id.beauty_setting_popup_thin_face:
                mAlivcLivePusher.setBeautySlimFace(beauty_setting_popup_thin_face.getProgress());
                beauty_setting_popup_thin_face_progress.setText(i +"%");
                SPStaticUtils.put("thin_face",i);
                break;
            case R.id.beauty_setting_popup_thin_chin:
                mAlivcLivePusher.setBeautyShortenFace(beauty_setting_popup_thin_chin.getProgress());
                beauty_setting_popup_thin_chin_progress.setText(i +"%");
                SPStaticUtils.put("thin_chin",i);
                break;
            case R.id.beauty_setting_popup_big_eye:
                mAlivcLivePusher.setBeautyBigEye(beauty_setting_popup_big_eye.getProgress());
                beauty_setting_popup_big_eye_progress.setText(i +"%");
                SPStaticUtils.put("big_eye",i);
                break;
            default:
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * With a null pusher every tap is a plain dismiss, so the toggle cannot change the stored flag
     * in that case.
     */
    @Override
    public void onClick(View view) {
        if (mAlivcLivePusher == null) {
            dismiss();
            return;
        }

        switch (view.getId()) {
            case R.id.beauty_setting_popup_close:
                dismiss();
                break;
            case R.id.beauty_setting_popup_open_close:
                // The flag is flipped first, then the label is switched to the opposite action,
                // then the value is applied to the pusher and persisted for the next opening. For
                // example, true becomes false, the label turns to the turn-on text, and "beautyOn"
                // is saved as false.
                if (isBeautyOn){
                    isBeautyOn=false;
                    beauty_setting_popup_open_close.setText("一键开启美颜");
                }else {
                    isBeautyOn=true;
                    beauty_setting_popup_open_close.setText("一键关闭美颜");
                }
                mAlivcLivePusher.setBeautyOn(isBeautyOn);
                SPStaticUtils.put("beautyOn",isBeautyOn);
                dismiss();
                break;
        }
    }

}
