/*
 * Screen for choosing whether class bookings may overlap in time. initView checks one of two radio
 * buttons based on the value that getString returns for time_check. Save returns that choice to
 * the caller as a time_check extra with RESULT_OK and closes. The toolbar back view closes without
 * calling setResult.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class ScheduleConflictSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.schedule_conflict_setting_allow_check)
    RadioButton scheduleConflictSettingAllowCheck;
    @BindView(R.id.schedule_conflict_setting_not_allow_check)
    RadioButton scheduleConflictSettingNotAllowCheck;
    @BindView(R.id.schedule_conflict_setting_save)
    TextView scheduleConflictSettingSave;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("约课时间冲突设置");
        // Only the exact string 2 selects allow; null, 1 or any other value selects not allow.
        if ("2".equals(getString("time_check"))) {
            scheduleConflictSettingAllowCheck.setChecked(true);
            scheduleConflictSettingNotAllowCheck.setChecked(false);
        } else {
            scheduleConflictSettingAllowCheck.setChecked(false);
            scheduleConflictSettingNotAllowCheck.setChecked(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_schedule_conflict_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.schedule_conflict_setting_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.schedule_conflict_setting_save:
                Intent intent = new Intent();
                // Allow writes 2 and not allow writes 1, the same codes initView reads. If neither
                // button is checked, the result intent carries no time_check.
                if (scheduleConflictSettingAllowCheck.isChecked()) {
                    intent.putExtra("time_check", "2");
                }
                if (scheduleConflictSettingNotAllowCheck.isChecked()) {
                    intent.putExtra("time_check", "1");
                }
                ScheduleConflictSettingActivity.this.setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
