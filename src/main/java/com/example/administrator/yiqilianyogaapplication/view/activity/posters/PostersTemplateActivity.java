/*
 * Presents a two-tab poster template picker and sends the chosen template on to the next screen.
 * initView reads the launch extras once, then builds the tab indicator and the ViewPager's
 * fragment adapter, and ViewPagerHelper keeps the tab highlight and the page position in step. The
 * toolbar's next action asks the fragment on screen for its selected template. Based on that
 * fragment's type and the entrance flag, it then opens one of three follow-up activities. The
 * entrance flag, mktype and the parcelled bean are fields shared by setup and the click handler.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 营销活动，海报
 */
public class PostersTemplateActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.posters_template_indicator)
    MagicIndicator postersTemplateIndicator;
    @BindView(R.id.posters_template_vp)
    ViewPager postersTemplateVp;
    /**
     * Holds the two pages in the order initFragment adds them. The click handler looks pages up by
     * the pager's current index, so this order must match mTitles.
     */
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    /**
     * Tab labels: index i labels adapter page i, and the array length sets the indicator's tab
     * count.
     */
    private String[] mTitles = {"营销活动海报", "其他海报"};
    /**
     * Decides whether mktype and the bean are read from the intent, and which screen the next
     * action opens for the first tab.
     */
    private boolean activityEntranceType;
    private Parcelable parcelableBean;
    /**
     * Set from the intent only when activityEntranceType is true; otherwise it stays null, and
     * null is what both fragments receive.
     */
    public String mktype;
    public String templateId;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_posters_template;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择海报模板");
        toolbarGeneralMenu.setText("下一步");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Defaults to false when the extra is absent, as with a plain startActivity that bypasses
        // the launcher below.
        activityEntranceType = getIntent().getBooleanExtra("activityEntranceType", false);
        if (activityEntranceType) {
            mktype = getIntent().getStringExtra("mktype");
            parcelableBean = getIntent().getParcelableExtra("bean");
        }
        // Fragments are created after the extras are read because newInstance captures mktype, the
        // flag and the bean at creation time.
        initIndicator();
        initFragment();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
    /**
     * Writes the three extras under the exact keys initView reads. When the flag is false, the
     * activity ignores mktype and the bean.
     */
    public static void startPostersTemplateIntent(Context context, String mktype, boolean ActivityEntranceType, Parcelable parcelable) {
        Intent intent = new Intent(context, PostersTemplateActivity.class);
        intent.putExtra("mktype", mktype);
        intent.putExtra("bean", parcelable);
        intent.putExtra("activityEntranceType", ActivityEntranceType);
        context.startActivity(intent);
    }
    public void initFragment() {
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        // Page 0 gets the full launch context; page 1 gets only mktype.
        baseFragmentAdapter.addFragment(MarketingActivitiesFragment.newInstance(mktype, activityEntranceType, parcelableBean));
        baseFragmentAdapter.addFragment(NotActivitiesFragment.newInstance(mktype));
        postersTemplateVp.setAdapter(baseFragmentAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with a title weight of 1 splits the bar's width evenly, so with two
        // titles each takes half.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades between black and red as the pager scrolls. Tapping it jumps the
                // pager to the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postersTemplateVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 2 dp red underline marks the selected tab.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ResUtils.getColor(R.color.red));
                return indicator;
            }

            //宽度自适应
            @Override
            public float getTitleWeight(Context context, int index)
            {

                return 1;
            }
        });
        postersTemplateIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between titles and are inset 15 dp at top and bottom.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Links pager scroll events to the indicator so the highlight follows swipes as well as
        // taps.
        ViewPagerHelper.bind(postersTemplateIndicator, postersTemplateVp);
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Only the visible page supplies the selection, so a choice made on the other tab
                // is not considered.
                UIFragment item = baseFragmentAdapter.getItem(postersTemplateVp.getCurrentItem());
                if (item instanceof MarketingActivitiesFragment) {
                    MarketingPorstersBean.TdataBean.ListBean temp = ((MarketingActivitiesFragment) item).getMarketingPorsters();
                    if (null == temp) {
                        toast("请选择海报模板");
                    } else {
                        if (activityEntranceType) {
                            // Activity-entry path: goes straight to the editor with the launch
                            // mktype, the chosen template id, the flag and the original bean, plus
                            // an empty final argument.
                            PosterEditorActivity.startPosterEditorIntent(this, mktype, temp.getId(), activityEntranceType, parcelableBean, "");
                        } else {
                            // Without an activity entry point the user first picks a marketing
                            // activity, so the whole selected item is passed on.
                            ChooseMarketingActivity.startChooseMarketingIntent(this, temp);
                        }
                    }
                } else if (item instanceof NotActivitiesFragment) {
                    MarketingPorstersBean.TdataBean.ListBean temp = ((NotActivitiesFragment) item).getMarketingPorsters();

                    if (null == temp) {
                        toast("请选择海报模板");
                    } else {
                        // Templates from the second tab use the item's own mktype rather than the
                        // one from the launch intent.
                        PostersFurloughEditorActivity.start(this, temp.getId(), temp.getMktype());
                    }
                }
                break;
        }
    }
}
