/*
 * Lets the user set a card's validity period as a count and a unit of days or months, starting
 * from the "validityCount" and "validityUnit" intent extras. The radio group keeps validityUnit up
 * to date, where 1 means days and 0 means months. The toolbar save button returns both values with
 * RESULT_OK, and a blank count is refused with a toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class ChooseDaysActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.et_name)
    AutoRightEditText etName;
    @BindView(R.id.tv_kahao)
    TextView tvKahao;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * The count is kept and returned as text, not as a number.
     */
    String validityCount;
    // 类型：0：月；1：天
    int validityUnit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("有效期设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // Without the extra, the unit defaults to 1, meaning days. Any value other than 1 checks
        // the month button.
        validityUnit = getIntent().getIntExtra("validityUnit", 1);
        validityCount = getIntent().getStringExtra("validityCount");
        // setFilters replaces any filters set in the layout, leaving only this InputFilterMinMax
        // built with bounds 1 and 999.
        etName.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});

        // This button is checked before the listener is attached, so validityUnit keeps the value
        // from the intent.
        if (validityUnit == 1) {
            rbDay.setChecked(true);
        } else {
            rbMonth.setChecked(true);
        }
        // If the extra is missing, concatenating with "" puts the text "null" in the field.
        etName.setText("" + validityCount);

        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) findViewById(i);
                // The unit is chosen by the button's visible label, so the labels must be exactly
                // 天 or 月. A click on any other label leaves validityUnit unchanged.
                if ("天".equals(radioButton.getText().toString())) {
                    validityUnit = 1;
                } else if ("月".equals(radioButton.getText().toString())) {
                    validityUnit = 0;
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_days;
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Save refuses an empty count with a toast and keeps the screen open. Otherwise it
            // returns the text under "validityCount" and the int unit under "validityUnit".
            case R.id.toolbar_general_menu:
                //保存

                if (StringUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写有效期");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("validityCount", etName.getText().toString());
                    intent.putExtra("validityUnit", validityUnit);
                    _context.setResult(RESULT_OK, intent);
                    _context.finish();
                }
                break;
        }
    }
}
