/*
 * Screen with two pages titled "not signed in" and "signed in", each a fragment in a pager, under
 * a MagicIndicator tab strip. initView first gives the pager its adapter through initFragment. It
 * then builds a CommonNavigator whose titles and indicator come from mTitles, and finally binds
 * indicator and pager so swipes and taps stay in step. The back arrow closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceAlreadySigninFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceNotSigninFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * @Description: 代签到页面
 */
public class AlternativeSigninActivity extends BaseActivity {

    /**
     * Tab titles, "not signed in" and "signed in". The navigator's count is this array's length
     * and title i selects page i, so the order must match the fragments added in initFragment.
     */
    private String[] mTitles = {"未签到", "已签到"};
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.alternative_page)
    NoScrollViewPager alternativePage;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_general)
    RelativeLayout toolbarGeneral;
    /**
     * Built in initView and handed to magicIndicator; it holds the adapter that creates the title
     * and indicator views.
     */
    private CommonNavigator commonNavigator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alternative_signin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Runs before the navigator is bound, so the pager already has its adapter when
        // ViewPagerHelper.bind attaches to it.
        initFragment();

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ClipPagerTitleView draws the normal text in the text color and the covered part
                // in the clip color; both are black here, so the selected title does not change
                // color.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTitles[index]);
                // 13sp is converted to pixels for the text size, and 25dp of padding on each side
                // widens every tab.
                clipPagerTitleView.setTextSize(DensityUtil.sp2px(context,13));
                clipPagerTitleView.setPadding(DensityUtil.dp2px(context, 25), 0, DensityUtil.dp2px(context, 25), 0);
                clipPagerTitleView.setTextColor(ResUtils.getColor(R.color.black));
                clipPagerTitleView.setClipColor(ResUtils.getColor(R.color.black));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that index; the bound indicator then
                        // moves to match.
                        alternativePage.setCurrentItem(index);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 线性指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line height is the dimension resource minus 2dp at top and bottom, and the
                // 2dp X and Y offsets inset the bar by the same amount. For example, a 30px
                // dimension with 2dp equal to 4px gives a 22px-high white bar with a 4px margin.
                float dimension = context.getResources().getDimension(R.dimen.secondfragment_imgclass_wid);
                float dip2px = UIUtil.dip2px(context, 2);
                indicator.setLineHeight(dimension - dip2px * 2);
                // A 10dp corner radius rounds the ends of the bar.
                indicator.setRoundRadius(UIUtil.dip2px(context, 10));
                indicator.setYOffset(dip2px);
                indicator.setXOffset(dip2px);
                indicator.setColors(ResUtils.getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so it follows swipes
        // as well as title taps.
        ViewPagerHelper.bind(magicIndicator, alternativePage);
    }
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The binding class attaches this to the back arrow; it closes the screen without setting a
     * result.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adds two fragments in the same order as mTitles; the pager adapter is set only after both
     * are added.
     */
    public void initFragment(){
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(ReplaceNotSigninFragment.newInstance());
        baseFragmentAdapter.addFragment(ReplaceAlreadySigninFragment.newInstance());
        alternativePage.setAdapter(baseFragmentAdapter);
    }
}
