/*
 * Hosts the class fee settings screen: a four-tab bar over a ViewPager whose four fragments are
 * group, small-class, teaching-training and premium course fees. initView builds the tab entries
 * from mTitles and then creates the pages in addFragment. Selecting a tab moves the pager, and
 * swiping the pager moves the tab, so the two stay in step through these two listeners. mTitles
 * and the fragment list must stay in the same order for tab and page indexes to refer to the same
 * course type.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CourseFragmentPagerAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment.GoodQualityFeesFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment.GroupCourseFeesFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment.SmallCourseFeesFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment.TeachCultivateFeesFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassFeesActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.fees_common_tab_layout)
    CommonTabLayout feesCommonTabLayout;
    @BindView(R.id.course_view_page)
    ViewPager courseViewPage;

    /**
     * Tab order; index i here must match index i in fragmentList built by addFragment.
     */
    private String[] mTitles = {"团课", "小班课", "教培课", "精品课"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<Fragment> fragmentList;
    private CourseFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("课时费设置");
        // This screen has no toolbar menu action, so the shared toolbar's menu text is hidden.
        toolbarGeneralMenu.setVisibility(View.GONE);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        feesCommonTabLayout.setTabData(mTabEntities);
        // Runs after setTabData so both the tabs and the pages exist before either listener can
        // fire.
        addFragment();
        feesCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //根据选择的动态设置viewpage的当前项
                feesCommonTabLayout.setCurrentTab(position);
                // Tab index maps straight to page index, which holds only while the two lists
                // share the same order.
                courseViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    ///fragment+viewpage 滑动
    private void addFragment() {
        // Pages are added in the same order as mTitles: group, small class, teaching-training,
        // premium.
        fragmentList = new ArrayList<>();
        GroupCourseFeesFragment groupCourseFragment = new GroupCourseFeesFragment();
        fragmentList.add(groupCourseFragment);
        SmallCourseFeesFragment smallCourseFragment = new SmallCourseFeesFragment();
        fragmentList.add(smallCourseFragment);
        TeachCultivateFeesFragment teachCultivateFragment = new TeachCultivateFeesFragment();
        fragmentList.add(teachCultivateFragment);
        GoodQualityFeesFragment goodQualityFragment = new GoodQualityFeesFragment();
        fragmentList.add(goodQualityFragment);

        // Reuses the course screen's pager adapter, given the child fragment manager of this
        // activity and the list above.
        fragmentPagerAdapter = new CourseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        //viewpage适配器
        courseViewPage.setAdapter(fragmentPagerAdapter);

        //viewpage滑动监听
        courseViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes between pages instead of tapping
                // a tab.
                feesCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Left empty: this screen starts no activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_fees;
    }
}
