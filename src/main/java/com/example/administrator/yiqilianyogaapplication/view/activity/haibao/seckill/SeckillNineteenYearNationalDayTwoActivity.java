/*
 * A screen for editing eight price values. initView reads the launching intent's "content" string
 * array into eight input fields, and each field gets the same min/max input filter. The toolbar
 * save action writes the values back under that same key as the activity result. Values keep one
 * fixed order both ways, with index 0 to 7 mapping to fields 1 to 8, so a caller can pass an
 * earlier result straight back in. Saving happens only when every field is non-empty; the back
 * button finishes without setting a result.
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

public class SeckillNineteenYearNationalDayTwoActivity extends BaseActivity {

    /**
     * All view fields are assigned by SeckillNineteenYearNationalDayTwoActivity_ViewBinding's
     * constructor and set to null again by its unbind(), so they are usable only between those two
     * calls.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.national_day_two_price_1)
    AutoRightEditText nationalDayTwoPrice1;
    @BindView(R.id.national_day_two_price_2)
    AutoRightEditText nationalDayTwoPrice2;
    @BindView(R.id.national_day_two_price_3)
    AutoRightEditText nationalDayTwoPrice3;
    @BindView(R.id.national_day_two_price_4)
    AutoRightEditText nationalDayTwoPrice4;
    @BindView(R.id.national_day_two_price_5)
    AutoRightEditText nationalDayTwoPrice5;
    @BindView(R.id.national_day_two_price_6)
    AutoRightEditText nationalDayTwoPrice6;
    @BindView(R.id.national_day_two_price_7)
    AutoRightEditText nationalDayTwoPrice7;
    @BindView(R.id.national_day_two_price_8)
    AutoRightEditText nationalDayTwoPrice8;

    /**
     * Left empty because nothing in this class starts another activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id the binding class looks up, or binding throws at
        // startup.
        return R.layout.activity_seckill_nineteen_year_national_day_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("福利内容");
        // The toolbar menu text view serves as the save button; its clicks reach onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // One filter array, built with bounds 0 and 100000, is passed to all eight fields, so the
        // same bounds apply to each of them.
        InputFilter[] filters = {new InputFilterMinMax(0, 100000)};
        nationalDayTwoPrice1.setFilters(filters);
        nationalDayTwoPrice2.setFilters(filters);
        nationalDayTwoPrice3.setFilters(filters);
        nationalDayTwoPrice4.setFilters(filters);
        nationalDayTwoPrice5.setFilters(filters);
        nationalDayTwoPrice6.setFilters(filters);
        nationalDayTwoPrice7.setFilters(filters);
        nationalDayTwoPrice8.setFilters(filters);

        // Expects at least eight strings, with element i filling field i+1; any entries past index
        // 7 are ignored.
        String[] prices = getIntent().getStringArrayExtra("content");
        // The extra is null when the caller supplies no previous values, and the fields then keep
        // their layout defaults.
        if (prices != null) {
            nationalDayTwoPrice1.setText(prices[0]);
            nationalDayTwoPrice2.setText(prices[1]);
            nationalDayTwoPrice3.setText(prices[2]);
            nationalDayTwoPrice4.setText(prices[3]);
            nationalDayTwoPrice5.setText(prices[4]);
            nationalDayTwoPrice6.setText(prices[5]);
            nationalDayTwoPrice7.setText(prices[6]);
            nationalDayTwoPrice8.setText(prices[7]);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // The binding routes only the back and save views to this handler, so only these two ids
        // need cases.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED and
                // no data.
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty() returns true when all fields are filled, so this branch runs when at
                // least one field is blank; it shows a toast and keeps the screen open.
                if (!isEmpty())
                    toast("请填写完整");
                else {
                    // The array is filled in the same field order that initView reads, which keeps
                    // the round trip consistent.
                    String[] prices = new String[8];
                    prices[0] = nationalDayTwoPrice1.getText().toString();
                    prices[1] = nationalDayTwoPrice2.getText().toString();
                    prices[2] = nationalDayTwoPrice3.getText().toString();
                    prices[3] = nationalDayTwoPrice4.getText().toString();
                    prices[4] = nationalDayTwoPrice5.getText().toString();
                    prices[5] = nationalDayTwoPrice6.getText().toString();
                    prices[6] = nationalDayTwoPrice7.getText().toString();
                    prices[7] = nationalDayTwoPrice8.getText().toString();

                    Intent intent = new Intent();
                    // Stored as a String[] extra under "content", the same key initView reads.
                    intent.putExtra("content", prices);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    // Returns true only when all eight price fields are filled in
    private boolean isEmpty() {
        return !StringUtil.isEmpty(nationalDayTwoPrice1.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice2.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice3.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice4.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice5.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice6.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice7.getText().toString())
                && !StringUtil.isEmpty(nationalDayTwoPrice8.getText().toString());
    }
}
