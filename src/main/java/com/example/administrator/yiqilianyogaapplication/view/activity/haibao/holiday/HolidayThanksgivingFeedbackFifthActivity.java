/*
 * Lets the user edit three text values and hand them back to the opening screen. initView copies
 * the first three strings of the intent's "content" array into the AutoRightEditText fields. Save
 * requires all three via isEmpty, packs them into a new "content" array, sets RESULT_OK and
 * finishes. An incomplete form only shows a toast, and back finishes without a result.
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

public class HolidayThanksgivingFeedbackFifthActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Slot order matters: this field pairs with content[0], and the next two with content[1] and
     * content[2].
     */
    @BindView(R.id.thanksgiving_feedback_price_1)
    AutoRightEditText thanksgivingFeedbackPrice1;
    @BindView(R.id.thanksgiving_feedback_price_2)
    AutoRightEditText thanksgivingFeedbackPrice2;
    @BindView(R.id.thanksgiving_feedback_price_3)
    AutoRightEditText thanksgivingFeedbackPrice3;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Every id bound in the binding class must exist in this layout, since each lookup there is
     * required.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_fifth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // Without the extra the form keeps its layout text. With it, content[2] is read unchecked,
        // so the array needs three or more entries.
        String[] content = getIntent().getStringArrayExtra("content");
        if (content != null) {
            thanksgivingFeedbackPrice1.setText(content[0]);
            thanksgivingFeedbackPrice2.setText(content[1]);
            thanksgivingFeedbackPrice3.setText(content[2]);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // A blank field makes isEmpty false, so the fill-in prompt shows and the activity
                // stays open.
                if (!isEmpty()) {
                    toast("请填写完整");
                    break;
                }
                // Uses the same key and index order as the incoming array, so the caller can pass
                // it back unchanged to prefill a later visit.
                Intent intent = new Intent();
                String[] strings = new String[5];
                strings[0] = thanksgivingFeedbackPrice1.getText().toString();
                strings[1] = thanksgivingFeedbackPrice2.getText().toString();
                strings[2] = thanksgivingFeedbackPrice3.getText().toString();
                intent.putExtra("content", strings);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    // Returns true only when every field has been filled in.
    private boolean isEmpty() {
        // The first blank field short-circuits to false.
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())) return false;
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())) return false;
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice3.getText().toString())) return false;
        return true;
    }
}
