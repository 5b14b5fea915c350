/*
 * Shows one membership card as four tabbed pages: class records, change records, consumption
 * records and details. A SegmentTabLayout and a NoScrollViewPager are linked by hand: picking a
 * tab calls onTabSelect, which moves the pager to the same index. The tab titles and the fragments
 * are added in the same order, so index n of both means the same page. The toolbar menu "卡管理"
 * (card management) passes the card to MemberCardManageActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.changerecord.ChangeFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.view.frgment.RecordsConsumptionFragment;
import com.example.administrator.yiqilianyogaapplication.view.frgment.StudyFragment;
import com.example.administrator.yiqilianyogaapplication.view.frgment.XiangXiFragment;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class CardManageActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.card_manage_tab)
    SegmentTabLayout cardManageTab;
    @BindView(R.id.card_manage_page)
    NoScrollViewPager cardManagePage;
    /**
     * The order must match the addFragment calls in initView, because a tab index is used directly
     * as a page index.
     */
    private String[] mTitles = {"上课记录", "变更记录", "消费记录", "详细资料"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    /**
     * Card from the "Bean" extra; it sets the toolbar title and is passed to the card management
     * screen, and it may be null.
     */
    private MembershipCardBean.TdataBean perCardListBean;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // A missing extra leaves the title unset and makes the menu do nothing.
        perCardListBean = this.getIntent().getParcelableExtra("Bean");
        if (perCardListBean != null) {
            toolbarGeneralTitle.setText(perCardListBean.getCard_name());
        }
        // The shared toolbar's menu text is hidden by default, so it is shown here and relabelled.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("卡管理");
        // This activity is its own tab listener, which is how tab taps reach onTabSelect.
        cardManageTab.setTabData(mTitles);
        cardManageTab.setOnTabSelectListener(this);
        // Four fragments are added in title order, so position 0 is StudyFragment and position 3
        // is XiangXiFragment.
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(StudyFragment.newInstance());
        baseFragmentAdapter.addFragment(ChangeFragment.newInstance());
        baseFragmentAdapter.addFragment(RecordsConsumptionFragment.newInstance());
        baseFragmentAdapter.addFragment(XiangXiFragment.newInstance());
        cardManagePage.setAdapter(baseFragmentAdapter);
    }

    /**
     * The back arrow closes the screen; the menu opens card management for the current card.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Without a card there is nothing to manage, so the tap is ignored.
                if (perCardListBean == null) {
                    break;
                }
                perCardListBean.setUser_id(perCardListBean.getUser_id());
                perCardListBean.setMoblie(perCardListBean.getMoblie());
                perCardListBean.setSex(perCardListBean.getSex());
                perCardListBean.setRealname(perCardListBean.getRealname());
                MemberCardManageActivity.startMemberCardManageIntent(this, perCardListBean);
                break;
        }
    }

    /**
     * Moves the pager to the tapped tab's index, so tab 2 shows RecordsConsumptionFragment.
     */
    @Override
    public void onTabSelect(int position) {
        cardManagePage.setCurrentItem(position);
    }

    /**
     * Tapping the tab that is already selected does nothing; the page stays as it is.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
