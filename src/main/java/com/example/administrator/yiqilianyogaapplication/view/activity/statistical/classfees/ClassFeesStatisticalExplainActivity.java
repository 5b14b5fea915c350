/*
 * Static screen opened from the class-fee statistics page's instructions link; it sets the toolbar
 * title and closes when the back button is tapped.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class ClassFeesStatisticalExplainActivity extends BaseActivity {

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
        return R.layout.activity_class_fees_statistical_explain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("统计说明");
    }

    /**
     * Nothing here is started for a result, so this hook has no work to do.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Bound only to the back button; a tap finishes this screen and returns to the screen beneath
     * it.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
