/*
 * Edits three welfare price texts for a seckill poster. The fields are filled from a "content"
 * string array extra when it is present. Saving returns them in the same order under "content"
 * with RESULT_OK, and is refused with a toast while any field is blank.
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

public class SeckillDoubleElevenWelfareFifthActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.double_eleven_fifth_price_1)
    AutoRightEditText doubleElevenFifthPrice1;
    @BindView(R.id.double_eleven_fifth_price_2)
    AutoRightEditText doubleElevenFifthPrice2;
    @BindView(R.id.double_eleven_fifth_price_3)
    AutoRightEditText doubleElevenFifthPrice3;
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("福利内容");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // Without the extra the fields start empty. When it is present, it must hold at least
        // three entries.
        String[] content = getIntent().getStringArrayExtra("content");
        if (content == null) {
            return;
        }
        // Entries 0, 1 and 2 map to the first, second and third price fields, the same order used
        // when saving.
        doubleElevenFifthPrice1.setText(content[0]);
        doubleElevenFifthPrice2.setText(content[1]);
        doubleElevenFifthPrice3.setText(content[2]);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_double_eleven_welfare_fifth;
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
                // A false result keeps the screen open and only shows the toast.
                if (isEmpty()) {
                    // The fields are returned as typed, in field order, with no trimming or number
                    // check.
                    String[] content = new String[]{doubleElevenFifthPrice1.getText().toString(), doubleElevenFifthPrice2.getText().toString(), doubleElevenFifthPrice3.getText().toString()};
                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("请填写完整");
                }
                break;
        }
    }

    // Returns true when all fields are filled in.
    private boolean isEmpty() {
        // Stops at the first blank field. StringUtil.isEmpty decides what counts as blank.
        if (StringUtil.isEmpty(doubleElevenFifthPrice1.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(doubleElevenFifthPrice2.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(doubleElevenFifthPrice3.getText().toString())) {
            return false;
        }
        return true;
    }
}
