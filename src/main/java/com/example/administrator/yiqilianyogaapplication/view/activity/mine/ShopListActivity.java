/*
 * Shows a screen titled 购买记录. Its only behaviour is closing when the toolbar back button is
 * pressed. The kong image and the rl_blank layout are bound, but nothing in this class changes
 * them.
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

public class ShopListActivity extends BaseActivity {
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

    /**
     * 布局id
     */
    @Override
    protected int getLayoutResId() {
        // The layout must contain every id that ShopListActivity_ViewBinding requires, kong and
        // rl_blank included.
        return R.layout.activity_shop_list;
    }

    /**
     * Activity回调
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the title is set here. The toolbar menu is left as the layout defines it.
        toolbarGeneralTitle.setText("购买记录");
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
