/*
 * The leave management screen, with two tabs, "待审批" and "已处理", over a ViewPager that holds
 * PendingFragment and ProcessedFragment. Tapping a tab moves the pager, and swiping the pager
 * moves the tab highlight. Tab titles and pages are matched by index alone, so the order of
 * mTitles has to match the order in which addFragment adds the fragments. The back icon closes the
 * screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;

import java.util.ArrayList;

/**
 * 请假管理
 */
public class LeaveManagementActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.leave_management_tab)
    CommonTabLayout leaveManagementTab;
    @BindView(R.id.leave_management_vp)
    ViewPager leaveManagementVp;

    /**
     * Holds one tab entity per title, in the same order as mTitles; setTabData builds the tabs
     * from it.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index 0 is the pending page and index 1 the processed page, which matches the order of
     * addFragment below.
     */
    private String[] mTitles = {"待审批", "已处理"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("请假管理");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // The tab entities must be filled before this call, because the tabs are built from the
        // list as it is at that moment.
        leaveManagementTab.setTabData(mTabEntities);
        addFragment();
        leaveManagementTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches to the page at once, with no smooth scroll animation between the
                // pages.
                leaveManagementVp.setCurrentItem(position,false);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    private void addFragment() {
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(PendingFragment.getInstance());
        baseFragmentAdapter.addFragment(ProcessedFragment.getInstance());
        // PendingFragment is added first, so it becomes page 0 and is the first page shown.
        leaveManagementVp.setAdapter(baseFragmentAdapter);
        leaveManagementVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Together with the tab listener above, this keeps the highlighted tab and the
                // visible page the same whichever one the user moves.
                leaveManagementTab.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_management;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onClick() {
        finish();
    }
}
