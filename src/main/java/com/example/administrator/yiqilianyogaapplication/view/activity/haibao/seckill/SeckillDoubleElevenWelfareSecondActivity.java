/*
 * Edits three welfare texts for a seckill poster and returns them to the caller as one string
 * array. When the "content" string-array extra is present, initView seeds the three inputs from
 * it. Save collects the inputs in field order into a new array under the same key, sets RESULT_OK
 * and finishes. This happens only when all three inputs hold text; otherwise a toast appears and
 * the screen stays. Array indices 0, 1 and 2 map to inputs 1, 2 and 3 both on the way in and on
 * the way out, so the caller and this screen must use that same order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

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

public class SeckillDoubleElevenWelfareSecondActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    /**
     * First of three inputs; its text travels at index 0 of the content array.
     */
    @BindView(R.id.double_eleven_second_price_1)
    AutoRightEditText doubleElevenSecondPrice1;
    @BindView(R.id.double_eleven_second_price_2)
    AutoRightEditText doubleElevenSecondPrice2;
    @BindView(R.id.double_eleven_second_price_3)
    AutoRightEditText doubleElevenSecondPrice3;
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // With no extra, the inputs stay empty and the method returns before any indexing.
        String [] content = getIntent().getStringArrayExtra("content");
        if (content == null){
            return;
        }
        // Expects at least three elements. For example, a two-element array throws
        // ArrayIndexOutOfBoundsException on content[2], and elements beyond index 2 are ignored.
        doubleElevenSecondPrice1.setText(content[0]);
        doubleElevenSecondPrice2.setText(content[1]);
        doubleElevenSecondPrice3.setText(content[2]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_double_eleven_welfare_second;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                if (isEmpty()){
                    // This order must match the indices read in initView, so that a save followed
                    // by reopening puts each value back in its own input.
                    String [] content = new String[]{doubleElevenSecondPrice1.getText().toString(),doubleElevenSecondPrice2.getText().toString(),doubleElevenSecondPrice3.getText().toString()};
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    toast("请填写完整");
                }
                break;
        }
    }
    // Returns true when all fields are filled in.
    private boolean isEmpty() {
        // The checks stop at the first blank input. For example, the texts "a", "", "c" return
        // false at the second check and the third is never read.
        if (StringUtil.isEmpty(doubleElevenSecondPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(doubleElevenSecondPrice2.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(doubleElevenSecondPrice3.getText().toString())) {
            return false;
        }
        return true;
    }
}
