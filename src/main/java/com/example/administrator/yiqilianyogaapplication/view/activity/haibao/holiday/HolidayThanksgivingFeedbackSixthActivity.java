/*
 * Lets the user edit two text entries and hands them back to the calling screen as an activity
 * result. initView titles the toolbar, shows the menu item as the save action, and preloads both
 * fields from the "content" string array in the starting intent. A tap on the menu returns a fresh
 * "content" array with RESULT_OK only when both fields hold text; otherwise a toast asks the user
 * to fill everything in. A tap on back finishes without setting a result.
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

public class HolidayThanksgivingFeedbackSixthActivity extends BaseActivity {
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_sixth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // When this array is present it must hold at least two entries, because indexes 0 and 1
        // are read with no length check. If the extra is absent, both fields start blank.
        String[] strings = getIntent().getStringArrayExtra("content");
        if (strings != null) {
            thanksgivingFeedbackPrice1.setText(strings[0]);
            thanksgivingFeedbackPrice2.setText(strings[1]);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when both fields are filled, so this branch is the
                // save path despite its name. On any blank field the screen stays open.
                if (isEmpty()) {
                    Intent intent = new Intent();
                    // The array has five slots, but only the first two are written, so entries 2
                    // to 4 reach the caller as null.
                    String[] strings = new String[5];
                    strings[0] = thanksgivingFeedbackPrice1.getText().toString();
                    strings[1] = thanksgivingFeedbackPrice2.getText().toString();
                    intent.putExtra("content", strings);
                    // The result must be set before finish() for the array to be delivered with
                    // RESULT_OK.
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
        // The checks run in field order and stop at the first blank one. StringUtil.isEmpty
        // decides what counts as blank.
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * The base class requires this method. The screen starts no activity for a result, so there is
     * nothing to handle.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
