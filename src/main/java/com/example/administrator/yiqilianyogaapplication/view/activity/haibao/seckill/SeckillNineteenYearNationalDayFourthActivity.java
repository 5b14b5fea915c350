/*
 * Screen for entering two price values. initView titles the toolbar, shows a save button, puts one
 * shared input filter on both fields and pre-fills them from a string array in the launching
 * intent's "content" extra. Save shows a prompt unless both fields hold text; otherwise it returns
 * a six-slot array under the same "content" key with RESULT_OK and finishes. Back finishes without
 * calling setResult.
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

public class SeckillNineteenYearNationalDayFourthActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.national_day_fourth_price_1)
    AutoRightEditText nationalDayFourthPrice1;
    @BindView(R.id.national_day_fourth_price_2)
    AutoRightEditText nationalDayFourthPrice2;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // One filter array built with bounds 0 and 100000 is shared by both fields; setFilters
        // replaces any filters the layout had set on them.
        InputFilter[] inputFilters = {new InputFilterMinMax(0, 100000)};
        nationalDayFourthPrice1.setFilters(inputFilters);
        nationalDayFourthPrice2.setFilters(inputFilters);

        String[] stringArrayExtra = getIntent().getStringArrayExtra("content");
        // When the extra is present it must hold at least two strings, or reading index 1 throws
        // ArrayIndexOutOfBoundsException; without the extra both fields keep their inflated
        // content.
        if (stringArrayExtra != null) {
            nationalDayFourthPrice1.setText(stringArrayExtra[0]);
            nationalDayFourthPrice2.setText(stringArrayExtra[1]);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_nineteen_year_national_day_fourth;
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when both fields hold text, so the negation shows the
                // prompt when either field is empty.
                if (!isEmpty()) {
                    toast("请填写完整");
                } else {
                    // Only slots 0 and 1 are filled; slots 2 to 5 stay null in the array handed
                    // back to the caller.
                    String[] strings = new String[6];
                    strings[0] = nationalDayFourthPrice1.getText().toString();
                    strings[1] = nationalDayFourthPrice2.getText().toString();

                    Intent intent = new Intent();
                    intent.putExtra("content", strings);
                    setResult(RESULT_OK, intent);

                    finish();
                }
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Checks price 1 before price 2 and returns false at the first field StringUtil.isEmpty
     * reports as empty, so true means both fields have text.
     */
    private boolean isEmpty() {
        // 不为空返回 true
        if (StringUtil.isEmpty(nationalDayFourthPrice1.getText().toString())) return false;
        else if (StringUtil.isEmpty(nationalDayFourthPrice2.getText().toString())) return false;
        else {
            return true;
        }
    }
}
