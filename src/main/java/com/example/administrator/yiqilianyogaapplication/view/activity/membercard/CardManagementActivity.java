/*
 * Shows card definitions on two pages, member cards and experience cards, switched by a segmented
 * tab bar, and opens the add-card screen for whichever page is showing. The tab listener records
 * the selected index in mPosition and moves the pager to that page. The add button reads mPosition
 * to choose the card type it passes on.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.fragment.ExperienceCardFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.fragment.MemberCardFragment;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class CardManagementActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.card_management_classification)
    SegmentTabLayout cardManagementClassification;
    @BindView(R.id.card_management_add)
    TextView cardManagementAdd;
    @BindView(R.id.card_management_page)
    NoScrollViewPager cardManagementPage;

    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    /**
     * Tab labels. Their order must match the order in which initView adds fragments, because a tab
     * index is used directly as the pager position.
     */
    private String[] mTitles={"会员卡","体验卡"};

    /**
     * Starts at 0 to match the pager's first page before any tab is selected.
     */
    private int mPosition=0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 使用适配器绑定 ViewPager
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        // Added first, so it is page 0, paired with the first title and with isCardType 1 in
        // onViewClicked.
        baseFragmentAdapter.addFragment(MemberCardFragment.newInstance());
        baseFragmentAdapter.addFragment(ExperienceCardFragment.newInstance());

        cardManagementPage.setAdapter(baseFragmentAdapter);

        cardManagementClassification.setTabData(mTitles);
        cardManagementClassification.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition=position;
                // Passing false switches pages without a scroll animation.
                cardManagementPage.setCurrentItem(position, false);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, @Nullable Intent data) {

    }

    @OnClick({R.id.card_management_add, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_management_add:
                Intent intent=new Intent(this,AddVenuesCardActivity.class);
                // Index 0 sends isCardType 1 and index 1 sends 2. Any other index sends no
                // isCardType extra.
                if(mPosition==0){
                    intent.putExtra("isCardType",1);
                }else if(mPosition==1){
                    intent.putExtra("isCardType",2);
                }
                intent.putExtra("isEditorCard",false);
                startActivity(intent);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
        }
    }

}
