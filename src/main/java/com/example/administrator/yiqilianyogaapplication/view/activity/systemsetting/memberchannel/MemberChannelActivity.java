/*
 * Hosts two pages, the default channel list and the custom channel list, in a NoScrollViewPager
 * that changes page only through a two-segment tab bar. initView relies on the bound views already
 * being set. It fills the tab titles, registers this activity as the tab listener, and adds the
 * two fragments to the pager adapter. The tab index goes straight to setCurrentItem, so the order
 * of mTitles must match the order in which fragments are added.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

/**
 * 会员来源的界面
 */
public class MemberChannelActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.member_channel_tab)
    SegmentTabLayout memberChannelTab;
    @BindView(R.id.member_channel_page)
    NoScrollViewPager memberChannelPage;
    /**
     * Index 0 pairs with DefaultChannelFragment and index 1 with CustomChannelFragment, matching
     * the addFragment calls in initView.
     */
    private String[] mTitles = {"系统默认", "自定义"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_channel;
    }

    /**
     * The screen starts no activity for a result, so there is nothing to handle here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the base class's context field before anything below uses it.
        _context = this;
        toolbarGeneralTitle.setText("会员来源");
        memberChannelTab.setTabData(mTitles);
        // Tab taps come back to onTabSelect on this activity.
        memberChannelTab.setOnTabSelectListener(this);

        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(DefaultChannelFragment.newInstance());
        baseFragmentAdapter.addFragment(CustomChannelFragment.newInstance());
        // The adapter is attached only after both fragments are added, so the pager sees both
        // pages from the start.
        memberChannelPage.setAdapter(baseFragmentAdapter);

    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTabSelect(int position) {
        // Tapping the second segment gives position 1 and shows CustomChannelFragment.
        memberChannelPage.setCurrentItem(position);
    }

    /**
     * Tapping the segment that is already selected does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
