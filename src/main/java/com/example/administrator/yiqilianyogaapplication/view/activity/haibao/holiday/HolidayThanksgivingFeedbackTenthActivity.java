/*
 * Lets the user edit five text entries and returns them to the calling screen as a "content"
 * string array. initView titles the toolbar, shows the menu item as the save action, and preloads
 * all five fields from the caller's array. A tap on the menu returns the five current texts in
 * field order with RESULT_OK, but only when every field is filled; otherwise a toast is shown and
 * the screen stays open. A tap on back finishes without a result.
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

public class HolidayThanksgivingFeedbackTenthActivity extends BaseActivity {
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
    @BindView(R.id.thanksgiving_feedback_price_5)
    AutoRightEditText thanksgivingFeedbackPrice5;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_tenth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // When the extra is present, the array must hold at least five entries, because indexes 0
        // to 4 are read with no length check. When the extra is absent, all fields start blank.
        String[] strings = getIntent().getStringArrayExtra("content");
        if (strings != null) {
            thanksgivingFeedbackPrice1.setText(strings[0]);
            thanksgivingFeedbackPrice2.setText(strings[1]);
            thanksgivingFeedbackPrice3.setText(strings[2]);
            thanksgivingFeedbackPrice4.setText(strings[3]);
            thanksgivingFeedbackPrice5.setText(strings[4]);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when all five fields hold text, so true here means the
                // form is complete and may be saved.
                if (isEmpty()) {
                    Intent intent = new Intent();
                    // Index 0 holds field 1 and index 4 holds field 5, the same order initView
                    // reads. For example, passing this array back in as "content" restores each
                    // value to its own field.
                    intent.putExtra("content", new String[]{
                            thanksgivingFeedbackPrice1.getText().toString(),
                            thanksgivingFeedbackPrice2.getText().toString(),
                            thanksgivingFeedbackPrice3.getText().toString(),
                            thanksgivingFeedbackPrice4.getText().toString(),
                            thanksgivingFeedbackPrice5.getText().toString()});
                    // The result is set before finish() so that the caller receives this intent
                    // with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请填写完整");
                }
                break;
        }
    }

    // Returns true when every field has been filled in.
    private boolean isEmpty() {
        // The fields are checked one through five, and the first blank field returns false without
        // examining the rest.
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

    /**
     * The base class requires this method. This screen launches no activity for a result, so the
     * body is empty.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
