/*
 * Lets the user choose how points are earned and hands that choice back to the calling activity as
 * a code. Points come either by booking (预约) or by check-in (签到), and either from every such event
 * or only from ones the member makes personally. initView decodes the incoming extra
 * "appointCreditSet" into the type label and into which of two radio buttons is checked. A picker
 * opened from the type row switches the type. The toolbar save button encodes the current type and
 * radio as a code and finishes with RESULT_OK: "0" booking/all, "1" booking/members only, "2"
 * check-in/all, "3" check-in/members only.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：获取积分方式
 */
public class ObtainIntegralSettingActivity extends BaseActivity {

    /**
     * The picker options. Their order sets the index privateCourseModel preselects and receives
     * back, and the same literals are compared against the type label on save.
     */
    private String[] obtainIntegralType = new String[]{"预约", "签到"};
    /**
     * The code returned on save. It stays "" if neither branch of the save case assigns it.
     */
    private String appointCreditSetModify = "";

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.obtain_integral_type_tv)
    TextView obtainIntegralTypeTv;
    @BindView(R.id.obtain_integral_type_layout)
    RelativeLayout obtainIntegralTypeLayout;
    @BindView(R.id.obtain_integral_checkbox)
    RadioButton obtainIntegralCheckbox;
    @BindView(R.id.obtain_integral_member_checkbox)
    RadioButton obtainIntegralMemberCheckbox;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("获取方式");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // Example: "1" gives type booking with the member-only radio checked. Null, or any value
        // other than "0" to "3", fails both tests, so it shows check-in with member-only, the same
        // as "3".
        String appointCreditSet = getIntent().getStringExtra("appointCreditSet");
        if ("0".equals(appointCreditSet) || "1".equals(appointCreditSet)) {
            obtainIntegralTypeTv.setText("预约");
            obtainIntegralCheckbox.setText("预约获得积分");
            obtainIntegralMemberCheckbox.setText("仅会员自主预约获得积分");
        } else {
            obtainIntegralTypeTv.setText("签到");
            obtainIntegralCheckbox.setText("签到获得积分");
            obtainIntegralMemberCheckbox.setText("仅会员自主签到获得积分");
        }

        if ("0".equals(appointCreditSet) || "2".equals(appointCreditSet)) {
            obtainIntegralCheckbox.setChecked(true);
        } else {
            obtainIntegralMemberCheckbox.setChecked(true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_obtain_integral_setting;
    }

    /**
     * One handler serves the back arrow, the type row and save, and the binding attaches listeners
     * to exactly these three ids.
     */
    @OnClick({R.id.toolbar_general_back, R.id.obtain_integral_type_layout, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.obtain_integral_type_layout:
                privateCourseModel(obtainIntegralTypeTv);
                break;
            case R.id.toolbar_general_menu:
                // The type is read back from the label text, so the label must hold exactly one of
                // the obtainIntegralType strings for either branch to run. Example: label 签到 with
                // the first radio checked yields "2".
                if (obtainIntegralTypeTv.getText().toString().equals("预约")) {
                    if (obtainIntegralCheckbox.isChecked()) {
                        appointCreditSetModify = "0";
                    }
                    // Both tests run in turn. If both radios were somehow checked, the member-only
                    // value wins because it is assigned last.
                    if (obtainIntegralMemberCheckbox.isChecked()) {
                        // 仅会员自主获得积分
                        appointCreditSetModify = "1";
                    }
                } else if (obtainIntegralTypeTv.getText().toString().equals("签到")) {
                    if (obtainIntegralCheckbox.isChecked()) {
                        appointCreditSetModify = "2";
                    }
                    if (obtainIntegralMemberCheckbox.isChecked()) {
                        // 仅会员自主获得积分
                        appointCreditSetModify = "3";
                    }
                }
                // The result carries only the code, under the key "appointCreditSetModify".
                Intent intent = new Intent();
                intent.putExtra("appointCreditSetModify", appointCreditSetModify);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Shows a one-column picker over obtainIntegralType, preselected at the entry equal to
     * contentView's text, or at index 0 when nothing matches.
     */
    private void privateCourseModel(final TextView contentView) {
        List<String> modelList = Arrays.asList(obtainIntegralType);
        String content = contentView.getText().toString();
        int position = 0;
        for (int i = 0; i < modelList.size(); i++) {
            if (content.equals(modelList.get(i))) {
                position = i;
                break;
            }
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                contentView.setText(obtainIntegralType[options1]);
                if ("预约".equals(contentView.getText().toString())) {
                    obtainIntegralCheckbox.setText("预约获得积分");
                    obtainIntegralMemberCheckbox.setText("仅会员自主预约获得积分");
                } else {
                    obtainIntegralCheckbox.setText("签到获得积分");
                    obtainIntegralMemberCheckbox.setText("仅会员自主签到获得积分");
                }
                obtainIntegralCheckbox.setChecked(true);
            }
        }).setSubmitColor(Color.parseColor("#FFFFFF")).setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF")).setContentTextSize(18).setSubCalSize(18).setTitleSize(20)
                .setTitleBgColor(Color.parseColor("#ea6b02")).build();
        // Passing a single list gives a single level, so option2 and options3 in the callback
        // carry no choice here.
        optionsPickerView.setPicker(modelList);
        optionsPickerView.setSelectOptions(position);
        optionsPickerView.show();
    }
}
