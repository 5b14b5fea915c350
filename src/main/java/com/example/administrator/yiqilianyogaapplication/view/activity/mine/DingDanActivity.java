/*
 * Shows the order-list screen. The base class inflates activity_ding_dan, then initView sets the
 * toolbar title. The back arrow closes the screen. No data is loaded here, and no results from
 * other screens are handled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class DingDanActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ding_dan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("我的订单");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The generated binding attaches this handler to the back arrow through a debouncing listener,
     * so rapid repeat taps reach it at most once per debounce window.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
