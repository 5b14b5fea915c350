/*
 * Shows a form for two prices under a general toolbar. It prefills the form from a "content"
 * string array in the starting intent and hands the values back under the same key when they are
 * saved. The save click in the menu asks isEmpty whether both fields are filled. If they are, it
 * returns RESULT_OK with the array and finishes; otherwise it shows a toast. The back view
 * finishes without setting any result.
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

public class HolidayThanksgivingFeedbackTwelveActivity extends BaseActivity {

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
        return R.layout.activity_holiday_thanksgiving_feedback_twelve;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text means "benefit content", and the menu text means "save".
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        //设置内容
        Intent intent = getIntent();
        // A null array leaves both fields blank. A non-null array needs at least two elements,
        // otherwise the indexing below throws ArrayIndexOutOfBoundsException.
        final String[] content = intent.getStringArrayExtra("content");
        if (content != null) {
            thanksgivingFeedbackPrice1.setText(content[0]);
            thanksgivingFeedbackPrice2.setText(content[1]);
        }
    }

    /**
     * Left empty, so results delivered to this activity have no effect.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                if (isEmpty()) {
                    Intent intent = new Intent();
                    // Only indices 0 and 1 are filled. Indices 2 to 4 stay null in the array the
                    // caller receives.
                    String[] string = new String[5];
                    string[0] = thanksgivingFeedbackPrice1.getText().toString();
                    string[1] = thanksgivingFeedbackPrice2.getText().toString();
                    intent.putExtra("content", string);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The toast means "please fill everything in".
                    toast("请填写完整");
                }
                break;
        }
    }

    /**
     * Returns true only when StringUtil.isEmpty reports neither field as empty. For example,
     * price1 "10" with price2 "" returns false at the second check, so the save click shows the
     * toast.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(thanksgivingFeedbackPrice2.getText().toString())) {
            return false;
        }
        return true;
    }

}
