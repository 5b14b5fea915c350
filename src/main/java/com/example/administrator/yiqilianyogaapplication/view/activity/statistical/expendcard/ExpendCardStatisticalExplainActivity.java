/*
 * Shows a static explanation page for the card-consumption statistics. It only sets the toolbar
 * title and closes when the back icon is tapped.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

/**
 * @content 消耗卡统计说明
 */
public class ExpendCardStatisticalExplainActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expend_card_statistical_explain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("统计说明");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Bound without a View parameter, because back is the only clickable view here.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
