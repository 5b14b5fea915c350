/*
 * Screen that edits four text values and returns them to the caller as a String array under the
 * key "content". initView sets up the toolbar and, when the launching intent carries a "content"
 * array, preloads the four fields from it. Tapping the Save menu checks that all four fields are
 * filled; if so it sets RESULT_OK with the array and finishes, otherwise it shows a prompt and
 * stays open. Back finishes without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class HolidayThanksgivingFeedbackSecondActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.thanksgiving_feedback_price_1)
    AutoRightEditText thanksgivingFeedbackPrice1;
    @BindView(R.id.thanksgiving_feedback_price_2)
    AutoRightEditText thanksgivingFeedbackPrice2;
    @BindView(R.id.thanksgiving_feedback_price_3)
    AutoRightEditText thanksgivingFeedbackPrice3;
    @BindView(R.id.thanksgiving_feedback_price_4)
    AutoRightEditText thanksgivingFeedbackPrice4;
    /**
     * Supplies the layout, which must contain every id bound above, including the four price
     * fields.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_second;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // When present, the array must have at least four elements, because indexes 0 to 3 are
        // read; the result uses the same key and order, so a returned array can be passed back in
        // to reopen the screen with the fields filled.
        String [] value = getIntent().getStringArrayExtra("content");
        if (value != null) {
            thanksgivingFeedbackPrice1.setText(value[0]);
            thanksgivingFeedbackPrice2.setText(value[1]);
            thanksgivingFeedbackPrice3.setText(value[2]);
            thanksgivingFeedbackPrice4.setText(value[3]);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu://保存
                // isEmpty returns true only when all four fields have text, so the negation here
                // means at least one is blank and nothing is returned.
                if (!isEmpty()){
                    toast("请填写完整");
                }else {
                    Intent intent = new Intent();
                    // Element order follows the field numbers 1 to 4, the same order initView
                    // reads from value.
                    String [] content = new String[]{thanksgivingFeedbackPrice1.getText().toString(), thanksgivingFeedbackPrice2.getText().toString(), thanksgivingFeedbackPrice3.getText().toString(), thanksgivingFeedbackPrice4.getText().toString()};
                    intent.putExtra("content", content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private boolean isEmpty(){
        // Checks each field in order and returns false at the first one StringUtil.isEmpty reports
        // empty; for example, fields "10", "", "5" and "8" stop at the second check with false.
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice3.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice4.getText().toString())) {
            return false;
        }
        return true;
    }
}
