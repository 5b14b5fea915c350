/*
 * Course management screen with five tabs, each backed by a ViewPager page. Tab index i and page
 * index i must show the same course kind, so the order of mTitles and of the calls in addFragment
 * has to stay aligned. The tab listener moves the pager and the page listener moves the tab. The
 * menu button opens AddCurriculumActivity in add mode with a type and coach code chosen by the
 * current tab.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment.GoodQualityFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment.GroupCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment.PrivateCourceFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment.SmallCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment.TeachCultivateFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;

public class CourseManagementActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.course_view_page)
    ViewPager courseViewPage;

    /**
     * Filled from mTitles in initView; its order fixes the tab indexes.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Order must match the fragments added in addFragment and the cases in onViewClicked.
     */
    private String[] mTitles = {"团课", "私教课", "小班课","教培课","精品课"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_management;
    }

    /**
     * 创建视图
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("课程管理");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // One tab entity per title, giving five tabs with indexes 0 to 4.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // With five pages the farthest neighbour is 4 away, within the limit of 6, so all five
        // pages are created and kept alive.
        courseViewPage.setOffscreenPageLimit(6);
        // Creates the pager adapter and its page listener before the tabs receive their data.
        addFragment();
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the slide animation.
                courseViewPage.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The tab index picks the type/coach pair, and type is not index+1: tab 2 sends
                // type 4 and tab 3 sends type 3. Tab 1 is the only one sending coach 2.
                int position = commonTabLayout.getCurrentTab();
                switch (position) {
                    case 0:
                        goToAddActivity(AddCurriculumActivity.class,1,1);
                        break;
                    case 1:
                        goToAddActivity(AddCurriculumActivity.class,2,2);
                        break;
                    case 2:
                        goToAddActivity(AddCurriculumActivity.class,4,1);
                        break;
                    case 3:
                        goToAddActivity(AddCurriculumActivity.class,3,1);
                        break;
                    case 4:
                        goToAddActivity(AddCurriculumActivity.class,5,1);
                        break;
                }
                break;
        }
    }

    /**
     * Offers the same five labels as a popup and maps each label to the same type/coach pair as
     * the menu switch. For example, the third label gives type 4 and coach 1, and any other string
     * does nothing.
     */
    private void showPopup() {
        String[] mingxi = {"团课", "私教课", "小班课", "教培课", "精品课"};
        CustomMemberRightPupop popup = new CustomMemberRightPupop(CourseManagementActivity.this, mingxi);
        popup.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String result) {
                switch (result) {
                    case "团课":
                        goToAddActivity(AddCurriculumActivity.class,1,1);
                        break;
                    case "私教课":
                        goToAddActivity(AddCurriculumActivity.class,2,2);
                        break;
                    case "小班课":
                        goToAddActivity(AddCurriculumActivity.class,4,1);
                        break;
                    case "教培课":
                        goToAddActivity(AddCurriculumActivity.class,3,1);
                        break;
                    case "精品课":
                        goToAddActivity(AddCurriculumActivity.class,5,1);
                        break;
                }
            }
        });
        // Anchored to the menu view, offset by 20 horizontally and -10 vertically, and scaling in
        // from the top right.
        new XPopup.Builder(CourseManagementActivity.this)
                .offsetY(-10)
                .offsetX(20)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu)
                .asCustom(popup)
                .show();
    }

    /**
     * Adds one instance from each fragment's getInstance in mTitles order; the page listener keeps
     * the tab in step when the user swipes.
     */
    private void addFragment() {
        baseFragmentAdapter = new BaseFragmentAdapter<>(CourseManagementActivity.this);
        baseFragmentAdapter.addFragment(GroupCourseFragment.getInstance());
        baseFragmentAdapter.addFragment(PrivateCourceFragment.getInstance());
        baseFragmentAdapter.addFragment(SmallCourseFragment.getInstance());
        baseFragmentAdapter.addFragment(TeachCultivateFragment.getInstance());
        baseFragmentAdapter.addFragment(GoodQualityFragment.getInstance());
        courseViewPage.setAdapter(baseFragmentAdapter);
        courseViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the tab strip to the page the user swiped to.
                commonTabLayout.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Numbers are sent as strings, so type 4 and coach 1 become "4" and "1", and isadd is always
     * "1" from this screen.
     */
    private void goToAddActivity(Class<?> classRes, int type, int coach) {
        Intent intent = new Intent();
        intent.setClass(_context, classRes);
        intent.putExtra("type",""+type);
        intent.putExtra("coach",""+coach);
        intent.putExtra("isadd","1");
        startActivity(intent);
    }

    /**
     * Empty because nothing on this screen is started for a result through this path.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

}
