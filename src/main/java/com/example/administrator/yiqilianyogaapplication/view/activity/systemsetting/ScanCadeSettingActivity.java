/*
 * Lets the user choose how the scan-code sign-in refreshes: manually, or automatically at an
 * entered interval. The caller passes the current setting in two intent extras, the two checkboxes
 * behave as a pair where a click on either sets the other to the opposite, and tapping the toolbar
 * menu returns the choice with RESULT_OK. The back button finishes without setting any result.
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

public class ScanCadeSettingActivity extends BaseActivity
{
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.scan_code_manually_refresh)
    CheckBox scanCodeManuallyRefresh;
    @BindView(R.id.scan_code_auto_refresh)
    CheckBox scanCodeAutoRefresh;
    /**
     * Interval text for automatic refresh; it is read only when the manual box is unchecked at
     * save time.
     */
    @BindView(R.id.scan_code_auto_time)
    AutoRightEditText scanCodeAutoTime;
    @BindView(R.id.scan_code_auto_refresh_layout)
    LinearLayout scanCodeAutoRefreshLayout;


    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_scan_cade_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        _context = this;
        toolbarGeneralTitle.setText("扫码签到设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        Intent intent = getIntent();
        // saoma_sign_set "1" checks the manual box and "2" the automatic one; any other value or a
        // missing extra leaves both unchecked.
        String signSet = intent.getStringExtra("saoma_sign_set");
        String refreshTime = intent.getStringExtra("saoma_sign_refresh_time");
        if("1".equals(signSet))
        {
            scanCodeManuallyRefresh.setChecked(true);
        }else if("2".equals(signSet))
        {
            scanCodeAutoRefresh.setChecked(true);
            // The interval is filled in only for "2". Example: extras "2" and "30" check the
            // automatic box and show 30, while "1" ignores any passed time.
            scanCodeAutoTime.setText(refreshTime);
        }
        // The filter is installed after setText, so the incoming value above was not run through
        // it; only later edits are, with bounds 0 and 1440 passed.
        scanCodeAutoTime.setFilters(new InputFilter[]{new InputFilterMinMax(0, 1440)});

    }

    private String beforeText;


    /**
     * These four ids match the four listeners set by the binding class.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.scan_code_manually_refresh, R.id.scan_code_auto_refresh})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.toolbar_general_back:

                finish();
                break;
            case R.id.toolbar_general_menu:

                Intent intent = new Intent();
                // A checked manual box wins; otherwise the automatic setting is saved, even when
                // neither box was ever checked.
                if(scanCodeManuallyRefresh.isChecked())
                {
                    intent.putExtra("saoma_sign_set","1");
                }else
                {
                    String autoTime = scanCodeAutoTime.getText().toString().trim();
                    // Emptiness is tested on trimmed text, so blank input shows a toast and
                    // returns early, keeping the screen open; the extra carries the text as typed.
                    if(StringUtil.isEmpty(autoTime))
                    {
                        toast("请输入刷新间隔时间");
                        return;
                    }
                    intent.putExtra("saoma_sign_set","2");
                    intent.putExtra("saoma_sign_refresh_time",scanCodeAutoTime.getText().toString());
                }
                // Manual returns only saoma_sign_set "1"; automatic returns "2" plus
                // saoma_sign_refresh_time.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.scan_code_manually_refresh:

                // The box has already toggled when this runs, so its new state decides the other:
                // checking manual unchecks auto and unchecking manual checks auto, keeping exactly
                // one checked once either is clicked.
                if(scanCodeManuallyRefresh.isChecked())
                {
                    scanCodeAutoRefresh.setChecked(false);
                }else
                {
                    scanCodeAutoRefresh.setChecked(true);
                }
                break;
            case R.id.scan_code_auto_refresh:
                // Mirror of the manual case: the auto box's new state sets manual to the opposite.
                if(scanCodeAutoRefresh.isChecked())
                {
                    scanCodeManuallyRefresh.setChecked(false);
                }else
                {
                    scanCodeManuallyRefresh.setChecked(true);
                }
                break;
        }
    }


}
