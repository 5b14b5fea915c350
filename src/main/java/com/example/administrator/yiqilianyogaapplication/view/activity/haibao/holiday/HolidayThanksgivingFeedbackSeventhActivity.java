/*
 * Screen that edits five text values and hands them back to the caller as a "content" String
 * array. initView sets the toolbar title, shows the Save menu item and preloads the five fields if
 * the intent has an incoming "content" array. Save runs isEmpty across all five fields. Only when
 * every field has text does it put the array in a result intent with RESULT_OK and finish;
 * otherwise it shows a prompt and stays open. Back finishes with no result set.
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

public class HolidayThanksgivingFeedbackSeventhActivity extends BaseActivity {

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
    /**
     * The layout must include all five thanksgiving_feedback_price ids, since the binding treats
     * each one as required.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_holiday_thanksgiving_feedback_seventh;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // A non-null array needs at least five elements, since indexes 0 to 4 are read; the array
        // this screen returns has exactly five, in the same order.
        String [] value = getIntent().getStringArrayExtra("content");
        if (value != null) {
            thanksgivingFeedbackPrice1.setText(value[0]);
            thanksgivingFeedbackPrice2.setText(value[1]);
            thanksgivingFeedbackPrice3.setText(value[2]);
            thanksgivingFeedbackPrice4.setText(value[3]);
            thanksgivingFeedbackPrice5.setText(value[4]);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Both ids share one handler, and the switch on the view id picks the branch.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu://保存
                if (!isEmpty()){
                    toast("请填写完整");
                }else {
                    Intent intent = new Intent();
                    // Built from all five fields in number order, so index i maps back to the
                    // field that initView fills from value[i].
                    String [] content = new String[]{thanksgivingFeedbackPrice1.getText().toString(), thanksgivingFeedbackPrice2.getText().toString(), thanksgivingFeedbackPrice3.getText().toString(), thanksgivingFeedbackPrice4.getText().toString(), thanksgivingFeedbackPrice5.getText().toString()};
                    intent.putExtra("content", content);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Returns true only if none of the five fields is empty and stops at the first empty one; for
     * example, with fields 1 to 4 filled and field 5 blank, four checks pass and the fifth returns
     * false.
     */
    private boolean isEmpty(){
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
