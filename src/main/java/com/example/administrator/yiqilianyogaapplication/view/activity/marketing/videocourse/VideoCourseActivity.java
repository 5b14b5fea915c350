/*
 * Shows the video course screen as two pages, videos and columns, switched by a tab bar that is
 * kept in step with a ViewPager. initView fills the tab bar from mTitles and then builds the pager
 * in addFragment. Two listeners sync the two widgets both ways: selecting a tab moves the pager,
 * and swiping the pager moves the tab. The toolbar menu button opens an add screen chosen by the
 * current tab.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 视频课程 和 视频课程专栏
 */
public class VideoCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
    @BindView(R.id.video_refreshLayout)
    SmartRefreshLayout videoRefreshLayout;

    @BindView(R.id.video_course_tab)
    CommonTabLayout videoCourseTab;
    @BindView(R.id.video_course_vp)
    ViewPager videoCourseVp;

    /**
     * Holds one tab entry per title. Index i in mTitles must match the i-th fragment added in
     * addFragment, because tab and page positions are used interchangeably.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles={"视频","专栏"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_course;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralTitle.setText("视频课程");

        // Both entries are added in title order before setTabData is called with the list.
        for (int i =0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        videoCourseTab.setTabData(mTabEntities);

        addFragment();
        videoCourseTab.setOnTabSelectListener(new OnTabSelectListener() {
            /**
             * 点击
             */
            @Override
            public void onTabSelect(int position) {
                // Passing false skips the scroll animation, so a tap on the second tab jumps
                // straight to page 1. The pager then fires onPageSelected, which sets the tab to
                // the same position again.
                videoCourseVp.setCurrentItem(position,false);
            }

            /**
             * 重复点击
             */
            @Override
            public void onTabReselect(int position) {

            }
        });
    }




    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Only two tab entries exist, so getCurrentTab is 0 or 1 here. 0 calls
                // AddNewAndEditorVideoCourseActivity.start with false and null, and 1 calls
                // AddEditorColumnActivity.start with null and false.
                if (videoCourseTab.getCurrentTab() == 0){
                    AddNewAndEditorVideoCourseActivity.start(this,false,null);
                }else if (videoCourseTab.getCurrentTab() == 1){
                    AddEditorColumnActivity.start(this,null,false);
                }
                break;
        }
    }

    private void addFragment(){
        // The fragments are created videos first, then columns, matching the order of mTitles.
        VideoCourseFragment videoCourseFragment = VideoCourseFragment.getInstance();
        ColumnCourseFragment columnCourseFragment = ColumnCourseFragment.getInstance();

        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(videoCourseFragment);
        baseFragmentAdapter.addFragment(columnCourseFragment);
        videoCourseVp.setAdapter(baseFragmentAdapter);

        videoCourseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes. Without this, the highlighted
                // tab, and the menu button's choice that reads it, would lag behind the visible
                // page.
                videoCourseTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
