/*
 * Lets the user edit one welfare text for a seckill poster and hand it back to the screen that
 * opened it. initView fills the single input from the "content" string extra. A tap on the toolbar
 * menu, labelled as a save action, checks that the input holds text. If it does, the text goes
 * back under the same "content" key with RESULT_OK and the screen finishes; if not, a toast asks
 * the user to complete it and the screen stays open. The back icon finishes without calling
 * setResult, so the caller gets the default canceled result.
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

public class SeckillDoubleElevenWelfareFourthActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    /**
     * The only input on this screen; its text is both the incoming and the outgoing "content"
     * value.
     */
    @BindView(R.id.double_eleven_fourth_price_1)
    AutoRightEditText doubleElevenFourthPrice1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        // If the extra is missing this is null, and it is passed to setText unchanged.
        String content = getIntent().getStringExtra("content");
        doubleElevenFourthPrice1.setText(content);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_double_eleven_welfare_fourth;
    }

    /**
     * Left empty because nothing in this activity starts another activity for a result.
     */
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
                // Only a filled input reaches setResult. For example, a blank input skips the
                // result, shows the toast and leaves the screen open for correction.
                if (isEmpty()){
                    Intent intent = new Intent();
                    intent.putExtra("content", doubleElevenFourthPrice1.getText().toString());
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
        if (StringUtil.isEmpty(doubleElevenFourthPrice1.getText().toString())) {
            return false;
        }
        return true;
    }
}
