/*
 * Runs the appointment settings hub screen. On open it titles the toolbar and requests the system
 * setting info from the server. Each card tap is routed to the matching sub-setting activity
 * through that activity's static start method, and the toolbar back view closes the screen. The
 * network request is tied to the activity's lifecycle through RxLife, so its callbacks end with
 * the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

//预约设置
public class AboutBeforehandSettingMainActivity extends BaseActivity
{

    /**
     * These views are injected by the generated _ViewBinding class, which also wires the back view
     * and every card to onClick.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.general_setting)
    CardView generalSetting;
    @BindView(R.id.group_class_setting_setting)
    CardView groupClassSettingSetting;
    @BindView(R.id.personal_training_setting_setting)
    CardView personalTrainingSettingSetting;
    @BindView(R.id.small_class_setting_setting)
    CardView smallClassSettingSetting;
    @BindView(R.id.culture_class_setting_setting)
    CardView cultureClassSettingSetting;
    @BindView(R.id.quality_class_setting_setting)
    CardView qualityClassSettingSetting;
    @BindView(R.id.sweep_code_sign_setting_setting)
    CardView sweepCodeSignSettingSetting;

    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_about_beforehand_setting_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // _context has to be set before getData, which reads the login token through it.
        _context = this;
        // The title is the fixed text "预约设置" (appointment settings).
        toolbarGeneralTitle.setText("预约设置");
        getData();
    }

    private void getData()
    {
        // The form fields are Android=Y, the stored login token, and MCA, which names the server
        // action system_getSystemSetInfo.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getSystemSetInfo");
        // The response is read as a raw string. RxLife.asOnMain delivers results on the main
        // thread and ends the subscription with the activity. A failure shows only the "获取数据失败"
        // toast.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s ->
                {
                }, throwable -> toast("获取数据失败"));
    }

    /**
     * The ids listed here must match the ones the binding class wires to onClick; an id missing
     * from either side gives no reaction to that tap.
     */
    @OnClick({R.id.toolbar_general_back, R.id.general_setting, R.id.group_class_setting_setting, R.id.personal_training_setting_setting,
              R.id.small_class_setting_setting, R.id.culture_class_setting_setting, R.id.quality_class_setting_setting,
              R.id.sweep_code_sign_setting_setting})
    @Override
    public void onClick(View v)
    {
        // Each case maps one view id to one action. Cards open their sub-setting screen on top of
        // this one, so back from there returns here.
        switch (v.getId())
        {
            case R.id.toolbar_general_back:
                // Back closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.general_setting:
                GeneralAppointmentSettingActivity.start(this);
                break;
            case R.id.group_class_setting_setting:
                GroupClassAppointmentSettingActivity.start(this);
                break;
            case R.id.personal_training_setting_setting:
                PersonalTrainingAppointmentSettingActivity.start(this);
                break;
            case R.id.small_class_setting_setting:
                SeminarAppointmentSettingActivity.start(this);
                break;
            case R.id.culture_class_setting_setting:
                TeachingAppointmentSettingActivity.start(this);
                break;
            case R.id.quality_class_setting_setting:
                BoutiqueAppointmentSettingActivity.start(this);
                break;
            case R.id.sweep_code_sign_setting_setting:
                SweepCodeSignSettingActivity.start(this);
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data)
    {

    }
}
