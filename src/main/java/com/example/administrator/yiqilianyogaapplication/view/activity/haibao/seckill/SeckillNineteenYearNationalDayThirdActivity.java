/*
 * Screen with six price inputs that pass a 6-element string array in and out through the "content"
 * Intent extra. initView gives every field the same InputFilterMinMax filter and, when the
 * launching intent carries the extra, puts entry i into field i+1. The toolbar menu item returns
 * all six texts in that order with RESULT_OK once isEmpty confirms none is blank. The back icon
 * just finishes.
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

public class SeckillNineteenYearNationalDayThirdActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Price inputs 1 to 6: field n reads and writes index n-1 of the "content" array.
     */
    @BindView(R.id.national_day_third_price_1)
    AutoRightEditText nationalDayThirdPrice1;
    @BindView(R.id.national_day_third_price_2)
    AutoRightEditText nationalDayThirdPrice2;
    @BindView(R.id.national_day_third_price_3)
    AutoRightEditText nationalDayThirdPrice3;
    @BindView(R.id.national_day_third_price_4)
    AutoRightEditText nationalDayThirdPrice4;
    @BindView(R.id.national_day_third_price_5)
    AutoRightEditText nationalDayThirdPrice5;
    @BindView(R.id.national_day_third_price_6)
    AutoRightEditText nationalDayThirdPrice6;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Relabelling and showing the menu view turns it into the save button handled in
        // onViewClicked.
        toolbarGeneralMenu.setText("保存");
        // The filter array is shared, so its bounds apply to all six fields.
        InputFilter[] filters = {new InputFilterMinMax(0, 100000)};
        nationalDayThirdPrice1.setFilters(filters);
        nationalDayThirdPrice2.setFilters(filters);
        nationalDayThirdPrice3.setFilters(filters);
        nationalDayThirdPrice4.setFilters(filters);
        nationalDayThirdPrice5.setFilters(filters);
        nationalDayThirdPrice6.setFilters(filters);

        // With no extra, the fields start blank. With it, fewer than six entries make the indexing
        // below throw ArrayIndexOutOfBoundsException, and entries past the sixth are ignored.
        String[] content = getIntent().getStringArrayExtra("content");
        if(content != null){
            nationalDayThirdPrice1.setText(content[0]);
            nationalDayThirdPrice2.setText(content[1]);
            nationalDayThirdPrice3.setText(content[2]);
            nationalDayThirdPrice4.setText(content[3]);
            nationalDayThirdPrice5.setText(content[4]);
            nationalDayThirdPrice6.setText(content[5]);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_nineteen_year_national_day_third;
    }

    /**
     * Left empty: any result delivered here is ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // No setResult here, so the caller sees RESULT_CANCELED with no data.
                finish();
                break;
            case R.id.toolbar_general_menu:
                // true means every field has text. Example: only field 3 blank makes isEmpty stop
                // at its third check and return false, so the toast shows and nothing is returned.
                if (isEmpty()) {
                    // Built in field order, so a result fed back in as the launch extra restores
                    // each value to the same field.
                    String[] content = {nationalDayThirdPrice1.getText().toString(), nationalDayThirdPrice2.getText().toString()
                            , nationalDayThirdPrice3.getText().toString(), nationalDayThirdPrice4.getText().toString()
                            , nationalDayThirdPrice5.getText().toString(), nationalDayThirdPrice6.getText().toString()};
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    // Set before finish so the caller receives the array when this screen closes.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请填写完整");
                }
                break;
        }
    }

    /**
     * Checks fields 1 to 6 in order and returns false at the first one StringUtil.isEmpty flags.
     * It returns true only when all six pass.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(nationalDayThirdPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayThirdPrice2.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayThirdPrice3.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayThirdPrice4.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayThirdPrice5.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(nationalDayThirdPrice6.getText().toString())) {
            return false;
        }
        return true;
    }
}
