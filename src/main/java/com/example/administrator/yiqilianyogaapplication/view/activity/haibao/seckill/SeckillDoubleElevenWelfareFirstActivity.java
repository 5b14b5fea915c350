/*
 * Edits the single welfare line of a double-eleven poster template. The text arrives in the
 * "content" string extra and is shown in the field. On save it goes back under the same key with
 * RESULT_OK, so the calling screen's result handler can read it; back closes with no result.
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

/**
 * Welfare text of the double-eleven template 201910182: one text, read from and returned under the
 * "content" string extra.
 */
public class SeckillDoubleElevenWelfareFirstActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    /**
     * The only input on this screen; its text is both what the caller passed in and what is
     * returned on save.
     */
    @BindView(R.id.double_eleven_first_price_1)
    AutoRightEditText doubleElevenFirstPrice1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        String content = getIntent().getStringExtra("content");
        // A missing extra gives a null string, which TextView.setText shows as an empty field.
        doubleElevenFirstPrice1.setText(content);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_double_eleven_welfare_first;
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
                // Save only goes through when the helper below reports text in the field. An empty
                // field keeps the screen open with a toast, so the caller is never handed an empty
                // welfare text.
                if (isEmpty()){
                    Intent intent = new Intent();
                    intent.putExtra("content", doubleElevenFirstPrice1.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    toast("请填写完整");
                }
                break;
        }
    }
    // Returns true when the field is filled in.
    private boolean isEmpty() {
        // StringUtil decides what counts as empty; the result is inverted, so true here means
        // there is content to return.
        if (StringUtil.isEmpty(doubleElevenFirstPrice1.getText().toString())) {
            return false;
        }
        return true;
    }
}
