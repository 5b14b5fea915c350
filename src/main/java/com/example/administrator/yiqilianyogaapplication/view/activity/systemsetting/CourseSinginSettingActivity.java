/*
 * Lets the user choose between manual and automatic sign-in refresh and, for automatic, a number
 * of minutes. initView reads two extras to check a box and fill in the minutes, and onViewClicked
 * keeps the two boxes as a pair. Saving returns "1" for manual, or "2" plus the minutes for
 * automatic, through setResult with RESULT_OK. No flag field is kept; saving reads the manual box
 * directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class CourseSinginSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.singin_setting_manually_refresh)
    CheckBox singinSettingManuallyRefresh;
    @BindView(R.id.singin_setting_auto_refresh)
    CheckBox singinSettingAutoRefresh;
    @BindView(R.id.singin_setting_auto_time)
    AutoRightEditText singinSettingAutoTime;
    @BindView(R.id.singin_setting_auto_refresh_layout)
    LinearLayout singinSettingAutoRefreshLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_singin_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("课程签到设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        String course_sign_set = getIntent().getStringExtra("course_sign_set");
        String course_sign_auto_time = getIntent().getStringExtra("course_sign_auto_time");
        // "1" checks the manual box, and "2" checks the automatic box and fills in the minutes.
        // Any other value, null included, checks neither box here.
        if ("1".equals(course_sign_set)) {
            singinSettingManuallyRefresh.setChecked(true);
        } else if ("2".equals(course_sign_set)) {
            singinSettingAutoRefresh.setChecked(true);
            singinSettingAutoTime.setText(course_sign_auto_time);
        }

        // Set after the received minutes are written, so that value is shown without passing
        // through the filter. setFilters also replaces any filters the field already had.
        singinSettingAutoTime.setFilters(new InputFilter[]{new InputFilterMinMax(0, 1440)});
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.singin_setting_manually_refresh, R.id.singin_setting_auto_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Finishing with no result set gives the caller a cancelled result.
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent();
                // Only the manual box is tested. Whenever it is unchecked, including when neither
                // box is checked, saving takes the automatic path and needs minutes; otherwise a
                // toast is shown and the screen stays open.
                if (singinSettingManuallyRefresh.isChecked()) {
                    intent.putExtra("course_sign_set", "1");
                } else {
                    if (StringUtil.isEmpty(singinSettingAutoTime.getText().toString())) {
                        toast("请填写分钟数");
                        return;
                    }
                    intent.putExtra("course_sign_set", "2");
                    intent.putExtra("course_sign_auto_time", singinSettingAutoTime.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.singin_setting_manually_refresh:
                // The tap has already toggled the box, so isChecked is its new state, and the
                // other box is set to the opposite. For example, tapping a checked manual box
                // unchecks it and checks the automatic box.
                if (singinSettingManuallyRefresh.isChecked()) {
                    singinSettingAutoRefresh.setChecked(false);
                } else {
                    singinSettingAutoRefresh.setChecked(true);
                }
                break;
            case R.id.singin_setting_auto_refresh:
                if (singinSettingAutoRefresh.isChecked()) {
                    singinSettingManuallyRefresh.setChecked(false);
                } else {
                    singinSettingManuallyRefresh.setChecked(true);
                }
                break;
        }
    }
}
