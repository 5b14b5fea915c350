/*
 * Screen with twelve price inputs that pass a 12-element string array in and out through the
 * "content" Intent extra. initView gives every field one shared InputFilterMinMax filter and, when
 * the launching intent carries the extra, puts entry i into field i+1. Tapping the toolbar menu
 * item returns all twelve texts in that same order with RESULT_OK, but only once isEmpty confirms
 * none is blank. The back icon finishes without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Relies on BaseActivity for the layout id (getLayoutResId), the initView callback, the _context
 * field and toast.
 */
public class SeckillNineteenYearNationalDayOneActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Price inputs 1 to 12: field n reads and writes index n-1 of the "content" array.
     */
    @BindView(R.id.national_day_one_price_1)
    AutoRightEditText nationalDayOnePrice1;
    @BindView(R.id.national_day_one_price_2)
    AutoRightEditText nationalDayOnePrice2;
    @BindView(R.id.national_day_one_price_3)
    AutoRightEditText nationalDayOnePrice3;
    @BindView(R.id.national_day_one_price_4)
    AutoRightEditText nationalDayOnePrice4;
    @BindView(R.id.national_day_one_price_5)
    AutoRightEditText nationalDayOnePrice5;
    @BindView(R.id.national_day_one_price_6)
    AutoRightEditText nationalDayOnePrice6;
    @BindView(R.id.national_day_one_price_7)
    AutoRightEditText nationalDayOnePrice7;
    @BindView(R.id.national_day_one_price_8)
    AutoRightEditText nationalDayOnePrice8;
    @BindView(R.id.national_day_one_price_9)
    AutoRightEditText nationalDayOnePrice9;
    @BindView(R.id.national_day_one_price_10)
    AutoRightEditText nationalDayOnePrice10;
    @BindView(R.id.national_day_one_price_11)
    AutoRightEditText nationalDayOnePrice11;
    @BindView(R.id.national_day_one_price_12)
    AutoRightEditText nationalDayOnePrice12;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("福利内容");
        // The menu TextView is made visible and relabelled so it serves as the save button handled
        // in onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // One filter array is shared by all twelve fields, so changing the bounds here changes
        // every field at once.
        InputFilter[] filters = {new InputFilterMinMax(0, 100000)};
        nationalDayOnePrice1.setFilters(filters);
        nationalDayOnePrice2.setFilters(filters);
        nationalDayOnePrice3.setFilters(filters);
        nationalDayOnePrice4.setFilters(filters);
        nationalDayOnePrice5.setFilters(filters);
        nationalDayOnePrice6.setFilters(filters);
        nationalDayOnePrice7.setFilters(filters);
        nationalDayOnePrice8.setFilters(filters);
        nationalDayOnePrice9.setFilters(filters);
        nationalDayOnePrice10.setFilters(filters);
        nationalDayOnePrice11.setFilters(filters);
        nationalDayOnePrice12.setFilters(filters);

        // With no extra, all fields start blank. With the extra, the array needs at least 12
        // entries or the indexing below throws ArrayIndexOutOfBoundsException, and entries past
        // the twelfth are ignored.
        String[] content = getIntent().getStringArrayExtra("content");
        if(content != null){
            nationalDayOnePrice1.setText(content[0]);
            nationalDayOnePrice2.setText(content[1]);
            nationalDayOnePrice3.setText(content[2]);
            nationalDayOnePrice4.setText(content[3]);
            nationalDayOnePrice5.setText(content[4]);
            nationalDayOnePrice6.setText(content[5]);
            nationalDayOnePrice7.setText(content[6]);
            nationalDayOnePrice8.setText(content[7]);
            nationalDayOnePrice9.setText(content[8]);
            nationalDayOnePrice10.setText(content[9]);
            nationalDayOnePrice11.setText(content[10]);
            nationalDayOnePrice12.setText(content[11]);
        }
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id looked up by the binding class, or binding fails.
        return R.layout.activity_seckill_nineteen_year_national_day_one;
    }

    /**
     * Left empty, so any result delivered here is ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Only the back and menu ids are wired to this method. Any other id falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // No setResult is called, so the caller gets Android's default RESULT_CANCELED
                // with no data.
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when every field has text, so true means the form is
                // complete. Example: fields 1-6 filled and field 7 blank stops at the seventh
                // check, shows the toast, and leaves the activity open.
                if (isEmpty()) {
                    // Index i holds field i+1, matching how initView reads the array. A returned
                    // array passed back as the launch extra therefore refills each field where it
                    // was.
                    String[] content = {nationalDayOnePrice1.getText().toString(), nationalDayOnePrice2.getText().toString()
                            , nationalDayOnePrice3.getText().toString(), nationalDayOnePrice4.getText().toString()
                            , nationalDayOnePrice5.getText().toString(), nationalDayOnePrice6.getText().toString()
                            , nationalDayOnePrice7.getText().toString(), nationalDayOnePrice8.getText().toString()
                            , nationalDayOnePrice9.getText().toString(), nationalDayOnePrice10.getText().toString()
                            , nationalDayOnePrice11.getText().toString(), nationalDayOnePrice12.getText().toString()};
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    // The result is set before finish so the caller receives it with the close.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请填写完整");
                }
                break;
        }
    }

    /**
     * Checks fields 1 to 12 in order and returns false at the first one StringUtil.isEmpty flags.
     * It returns true only after all twelve pass.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(nationalDayOnePrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice2.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice3.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice4.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice5.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice6.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice7.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice8.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice9.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice10.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice11.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayOnePrice12.getText().toString())) {
            return false;
        }
        return true;
    }
}
