/*
 * A second copy of the five-value editing screen, identical in behaviour to the Fourth and One
 * screens here but inflated from activity_holiday_thanksgiving_feedback_ninth. It reads an
 * optional String array extra named "content" into five fields and shows a save action on the
 * toolbar. Saving requires all five fields to be filled, then returns a fresh five-element array
 * under the same key with RESULT_OK. The back icon closes the screen without a result.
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

public class HolidayThanksgivingFeedbackNinthActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * The array slot for each field is fixed by its suffix: thanksgivingFeedbackPrice1 is slot 0,
     * and so on up to thanksgivingFeedbackPrice5 at slot 4.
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
        return R.layout.activity_holiday_thanksgiving_feedback_ninth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        // The save item is revealed only on this screen's toolbar. Clicks on it reach
        // onViewClicked through the binding.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        String[] content=getIntent().getStringArrayExtra("content");
        // A null extra means nothing to prefill. A non-null array must have at least five entries,
        // or the indexing below throws.
        if (content!=null){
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
        // Dispatch is by view id, so the switch covers only the two ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // isEmpty is true when everything is filled, so this branch handles an incomplete
                // form by prompting and leaving the screen open.
                if(!isEmpty()){
                    toast("请填写完整");
                }else {
                    Intent intent = new Intent();
                    // Values are copied as plain strings, in field order, into a new array. For
                    // example, fields "a","b","c","d","e" give {"a","b","c","d","e"}.
                    String[] priceList = new String[5];
                    priceList[0] = thanksgivingFeedbackPrice1.getText().toString();
                    priceList[1] = thanksgivingFeedbackPrice2.getText().toString();
                    priceList[2] = thanksgivingFeedbackPrice3.getText().toString();
                    priceList[3] = thanksgivingFeedbackPrice4.getText().toString();
                    priceList[4] = thanksgivingFeedbackPrice5.getText().toString();
                    intent.putExtra("content", priceList);
                    // The caller receives data only on this path. A back exit gives it no
                    // "content" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Returns false at the first field, checked from 1 to 5, whose text StringUtil.isEmpty
     * reports, and true only when none of them do. This inverts what the name suggests, so callers
     * negate it to detect an incomplete form.
     */
    private boolean isEmpty(){
        if(StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())){
            return false;
        }
        if(StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())){
            return false;
        }
        if(StringUtil.isEmpty(thanksgivingFeedbackPrice3.getText().toString())){
            return false;
        }
        if(StringUtil.isEmpty(thanksgivingFeedbackPrice4.getText().toString())){
            return false;
        }
        if(StringUtil.isEmpty(thanksgivingFeedbackPrice5.getText().toString())){
            return false;
        }
        return true;
    }
}
