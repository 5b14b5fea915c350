/*
 * One of three matching five-field value editors in this package, inflated from
 * activity_holiday_thanksgiving_feedback_one. initView fills the toolbar, reveals the save action,
 * and preloads the fields from an optional String array extra named "content". Save checks
 * completeness with isEmpty, and only a fully filled form is returned as a five-element array
 * under the same key with RESULT_OK before the screen finishes. Back simply finishes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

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

public class HolidayThanksgivingFeedbackOneActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * The five inputs correspond, in order, to indices 0–4 of the array read in initView and
     * written in onViewClicked.
     */
    @BindView(R.id.thanksgiving_feedback_price_1)
    AutoRightEditText thanksgivingFeedbackPrice1;
    @BindView(R.id.thanksgiving_feedback_price_2)
    AutoRightEditText thanksgivingFeedbackPrice2;
    @BindView(R.id.thanksgiving_feedback_price_3)
    AutoRightEditText thanksgivingFeedbackPrice3;
    @BindView(R.id.thanksgiving_feedback_price_4)
    AutoRightEditText thanksgivingFeedbackPrice4;
    @BindView(R.id.thanksgiving_feedback_price_5)
    AutoRightEditText thanksgivingFeedbackPrice5;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        // The shared toolbar's menu text serves as this screen's save button.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        String[] content = getIntent().getStringArrayExtra("content");
        // Prefill happens only when the extra exists. The array then needs at least five entries,
        // or reading a missing index throws.
        if (content != null) {
            thanksgivingFeedbackPrice1.setText(content[0]);
            thanksgivingFeedbackPrice2.setText(content[1]);
            thanksgivingFeedbackPrice3.setText(content[2]);
            thanksgivingFeedbackPrice4.setText(content[3]);
            thanksgivingFeedbackPrice5.setText(content[4]);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Both toolbar views reach this one handler, and the switch picks the action by id.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty reports true only for a complete form, so a false result shows the
                // prompt and returns without finishing.
                if (!isEmpty()) {
                    toast("请填写完整");
                } else {
                    Intent intent = new Intent();
                    // A new five-slot array is built on each save, taking the current text of
                    // fields 1 to 5 in order.
                    String[] priceList = new String[5];
                    priceList[0] = thanksgivingFeedbackPrice1.getText().toString();
                    priceList[1] = thanksgivingFeedbackPrice2.getText().toString();
                    priceList[2] = thanksgivingFeedbackPrice3.getText().toString();
                    priceList[3] = thanksgivingFeedbackPrice4.getText().toString();
                    priceList[4] = thanksgivingFeedbackPrice5.getText().toString();
                    intent.putExtra("content", priceList);
                    // Only a successful save sets RESULT_OK. Leaving by any other path sets no
                    // result here.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Checks fields 1 to 5 in turn, returns false at the first one StringUtil.isEmpty flags, and
     * returns true when all pass. For example, if only field 2 is blank, it stops at the second
     * check and returns false.
     */
    private boolean isEmpty() {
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
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice5.getText().toString())) {
            return false;
        }
        return true;
    }
}
