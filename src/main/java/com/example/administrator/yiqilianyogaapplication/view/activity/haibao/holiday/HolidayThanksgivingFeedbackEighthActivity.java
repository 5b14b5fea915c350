/*
 * Edits four text values: initView prefills four AutoRightEditText fields from the intent's
 * "content" string array, and the save menu item returns them. Saving goes ahead only when isEmpty
 * confirms that every field has text. The values then go back in a new "content" array with
 * RESULT_OK and the activity finishes; otherwise a toast appears and the screen stays open. Back
 * finishes with no result set, so the caller gets RESULT_CANCELED.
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

public class HolidayThanksgivingFeedbackEighthActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Field order matches array order: price 1 is index 0 through price 4 at index 3, on load and
     * on save.
     */
    @BindView(R.id.thanksgiving_feedback_price_1)
    AutoRightEditText thanksgivingFeedbackPrice1;
    @BindView(R.id.thanksgiving_feedback_price_2)
    AutoRightEditText thanksgivingFeedbackPrice2;
    @BindView(R.id.thanksgiving_feedback_price_3)
    AutoRightEditText thanksgivingFeedbackPrice3;
    @BindView(R.id.thanksgiving_feedback_price_4)
    AutoRightEditText thanksgivingFeedbackPrice4;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_eighth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // With no extra the fields keep their layout text. A supplied array needs at least four
        // entries, because indexes 0 to 3 are read unchecked and a shorter one throws
        // ArrayIndexOutOfBoundsException.
        String[] content = getIntent().getStringArrayExtra("content");
        if (content != null) {
            thanksgivingFeedbackPrice1.setText(content[0]);
            thanksgivingFeedbackPrice2.setText(content[1]);
            thanksgivingFeedbackPrice3.setText(content[2]);
            thanksgivingFeedbackPrice4.setText(content[3]);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty is true only when all fields are filled, so this branch runs on any
                // blank field and returns without setting a result.
                if (!isEmpty()) {
                    toast("请填写完整");
                    break;
                }
                // Reusing the "content" key read in initView lets a returned array be passed back
                // in to prefill the form.
                Intent intent = new Intent();
                String[] strings = new String[5];
                strings[0] = thanksgivingFeedbackPrice1.getText().toString();
                strings[1] = thanksgivingFeedbackPrice2.getText().toString();
                strings[2] = thanksgivingFeedbackPrice3.getText().toString();
                strings[3] = thanksgivingFeedbackPrice4.getText().toString();
                intent.putExtra("content", strings);
                // The result must be set before finish to reach the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    // Returns true only when every field has been filled in.
    private boolean isEmpty() {
        // Checking stops at the first blank field.
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())) return false;
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())) return false;
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice3.getText().toString())) return false;
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice4.getText().toString())) return false;
        return true;
    }
}
