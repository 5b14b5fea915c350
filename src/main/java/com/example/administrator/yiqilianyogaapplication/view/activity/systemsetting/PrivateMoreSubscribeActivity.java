/*
 * Screen that sets whether a private lesson can be booked by more than one person and, if so, the
 * upper limit. initView reads two extras from the starting intent and sets the close/open check
 * boxes and the number field from them. onViewClicked keeps the two boxes mutually exclusive. On
 * the toolbar save text it validates the number, returns both values to the caller through
 * setResult and finishes. Back finishes without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * <pre>
 *     desc   : 私教课多约设置
 * </pre>
 */

public class PrivateMoreSubscribeActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * The close and open boxes act as a pair; onViewClicked keeps exactly one of them checked.
     */
    @BindView(R.id.private_more_subscribe_close)
    CheckBox privateMoreSubscribeClose;
    @BindView(R.id.private_more_subscribe_open)
    CheckBox privateMoreSubscribeOpen;
    @BindView(R.id.private_more_subscribe_open_layout)
    LinearLayout privateMoreSubscribeOpenLayout;
    @BindView(R.id.private_more_subscribe_number)
    AutoRightEditText privateMoreSubscribeNumber;


    /**
     * Raw extras from the starting intent; a private_appoint_set of "1" means closed, and any
     * other value, including null when the extra is absent, is treated as open.
     */
    private String private_appoint_people;
    private String private_appoint_set;
    private String beforeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_more_subscribe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("私教课多约设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        private_appoint_set = getIntent().getStringExtra("private_appoint_set");
        private_appoint_people = getIntent().getStringExtra("private_appoint_people");

        // Example: set "1" checks only close and leaves the number empty; set "2" with people "4"
        // checks only open and shows 4.
        if ("1".equals(private_appoint_set)) {
            privateMoreSubscribeClose.setChecked(true);
            privateMoreSubscribeOpen.setChecked(false);
        } else {
            privateMoreSubscribeClose.setChecked(false);
            privateMoreSubscribeOpen.setChecked(true);
            privateMoreSubscribeNumber.setText(private_appoint_people);
        }
        // The filter is built with bounds 0 and 10, while save separately requires at least 2.
        privateMoreSubscribeNumber.setFilters(new InputFilter[]{new InputFilterMinMax(0, 10)});

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.private_more_subscribe_close, R.id.private_more_subscribe_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The result uses the same format as the input extras: closed returns "1" with an
                // empty people string, and open returns "2" with the typed count.
                Intent intent=new Intent();
                if(privateMoreSubscribeClose.isChecked()) {
                    intent.putExtra("private_appoint_set", "1");
                    intent.putExtra("private_appoint_people", "");
                }else{
                    // The checks run on trimmed text. A blank field, or a value such as 1, shows a
                    // toast and returns without a result, leaving the screen open; a value such as
                    // 5 passes and is sent.
                    if (StringUtil.isEmpty(privateMoreSubscribeNumber.getText().toString().trim())) {
                        toast("请输入上限人数");
                        return;
                    }
                    if (Integer.parseInt(privateMoreSubscribeNumber.getText().toString().trim())<2) {
                        toast("人数最低为2人");
                        return;
                    }
                    intent.putExtra("private_appoint_set", "2");
                    intent.putExtra("private_appoint_people", privateMoreSubscribeNumber.getText().toString());
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.private_more_subscribe_close:
                // The box has already toggled itself before this runs, so this reads its new state
                // and sets the other box opposite; unticking close, for example, re-ticks open.
                if(privateMoreSubscribeClose.isChecked()){
                    privateMoreSubscribeOpen.setChecked(false);
                }else{
                    privateMoreSubscribeOpen.setChecked(true);

                }
                break;
            case R.id.private_more_subscribe_open:
                // Same pairing from the open side: ticking open clears close, and unticking open
                // re-ticks close.
                if(privateMoreSubscribeOpen.isChecked()){
                    privateMoreSubscribeClose.setChecked(false);
                }else{
                    privateMoreSubscribeClose.setChecked(true);
                }
                break;
        }
    }
}
