/*
 * Main screen holding four fragments in a NoScrollViewPager. A bottom navigation bar drives the
 * pager, and a floating invite image sits on top. Selecting a tab switches the page without
 * animation. It shows the floating layout only on tabs 0 and 2, and only while mInitiativeClose is
 * false. That flag is shared state: the close button sets it, and the response from
 * getSuspendedSymbol rewrites it on creation and on every new intent. Exiting takes a repeated
 * back press, which moves the task to the background and then finishes all tracked activities.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.DoubleClickHelper;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.view.frgment.FifthFragment;
import com.example.administrator.yiqilianyogaapplication.view.frgment.FourthFragment;
import com.example.administrator.yiqilianyogaapplication.view.frgment.HomeFragment;
import com.example.administrator.yiqilianyogaapplication.view.frgment.SecondFragment;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class HomePageActivity extends BaseActivity implements AHBottomNavigation.OnTabSelectedListener {
    @BindView(R.id.group_order_page)
    NoScrollViewPager groupOrderPage;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    @BindView(R.id.share_gift)
    AppCompatImageView shareGift;
    @BindView(R.id.share_gift_close)
    AppCompatImageView shareGiftClose;
    @BindView(R.id.share_gift_layout)
    LinearLayout shareGiftLayout;
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    public static boolean isForeground;
    private long exitTime = 0L;
    /**
     * 是否主动关闭送瑜粉红赚钱的标记
     * true:关闭
     * false: 开启
     */
    private boolean mInitiativeClose = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void doActivityResult(int resultCode, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Below API 21, this enables vector drawables loaded from resources, so the selector icons
        // of the navigation items can inflate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        // Fragment order must match the navigation item order, because onTabSelected uses the bar
        // position directly as the pager index (0 Home, 1 Second, 2 Fourth, 3 Fifth).
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(HomeFragment.newInstance());
        baseFragmentAdapter.addFragment(SecondFragment.newInstance());
        baseFragmentAdapter.addFragment(FourthFragment.newInstance());
        baseFragmentAdapter.addFragment(FifthFragment.newInstance());
        groupOrderPage.setAdapter(baseFragmentAdapter);
        // The limit equals the page count (4), so switching tabs keeps every fragment alive
        // instead of recreating it.
        groupOrderPage.setOffscreenPageLimit(baseFragmentAdapter.getCount());
        bottomNavigation.setAccentColor(Color.parseColor("#EA6B02"));
        bottomNavigation.setInactiveColor(Color.parseColor("#747474"));
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.home_text, R.drawable.ic_selector_selectable_home_index, R.color.red);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.backlog_text, R.drawable.ic_selector_selectable_home_found, R.color.red);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.management_text, R.drawable.ic_selector_selectable_home_message, R.color.red);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.mine_text, R.drawable.ic_selector_selectable_home_me, R.color.red);
        bottomNavigationItems.add(item1);
        bottomNavigationItems.add(item2);
        bottomNavigationItems.add(item3);
        bottomNavigationItems.add(item4);
        bottomNavigation.addItems(bottomNavigationItems);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        // The bar stays fixed rather than sliding away as content scrolls.
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setOnTabSelectedListener(this);
        getSuspendedSymbol();
        shareGiftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag keeps onTabSelected from showing the layout again on tabs 0 and 2,
                // until a server response with flag "1" clears it.
                mInitiativeClose = true;
                shareGiftLayout.setVisibility(View.GONE);
            }
        });
        /**
         * 跳转推荐有礼页面
         */
        shareGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteFriendActivity.start(HomePageActivity.this);
            }
        });
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // Example: with mInitiativeClose false, tapping tab 2 shows the layout and tapping tab 1
        // hides it; with the flag true, the layout stays hidden on every tab.
        if (position == 0 || position == 2) {
            //设置显示或隐藏推荐有礼
            boolean isShow = !mInitiativeClose;
            if (isShow) {
                shareGiftLayout.setVisibility(View.VISIBLE);
            } else {
                shareGiftLayout.setVisibility(View.GONE);
            }
        } else {
            shareGiftLayout.setVisibility(View.GONE);
        }
        // false switches pages without a scroll animation; returning true lets the bar mark the
        // tab as selected.
        groupOrderPage.setCurrentItem(position, false);
        return true;
    }

    /**
     * positions is a bar index from 0 to 3, the same indexes used for the pager pages.
     */
    public void chooseFourth(int positions) {
        bottomNavigation.setCurrentItem(positions);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches the floating image again for each new intent, which can reset mInitiativeClose
        // from the server flag.
        getSuspendedSymbol();
    }

    @Override
    public void onBackPressed() {
        // Exits only when DoubleClickHelper reports a repeated press; otherwise a toast asks the
        // user to press back again.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false);
            // The task goes to the background first, and after 300 ms every activity tracked by
            // ActivityStackManager is finished.
            postDelayed(() -> ActivityStackManager.getInstance().finishAllActivities(), 300);
        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取悬浮图
     */
    private void getSuspendedSymbol() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getActivity()));
        param.put("MCA", "article_getSuspendedSymbol");
        // Posts the form fields to YogaUrl.URL; RxLife.asOnMain delivers the reply on the main
        // thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this)).
                subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    //请求成功
                    switch (code) {
                        case "200":
                            String symbol = GsonUtil.getJsonFromKey(tdata, "symbol");
                            String flag = GsonUtil.getJsonFromKey(tdata, "flag");
                            // symbol holds the image address, which is loaded into the floating
                            // button.
                            ImageLoader.with(this).load(symbol).into(shareGift);
                            // Flag "1" shows the layout and clears mInitiativeClose; any other
                            // value hides it and sets the flag, so tabs 0 and 2 then keep it
                            // hidden too.
                            if ("1".equals(flag)) {
                                mInitiativeClose = false;
                                shareGiftLayout.setVisibility(View.VISIBLE);
                            } else {
                                shareGiftLayout.setVisibility(View.GONE);
                                mInitiativeClose = true;
                            }
                            break;
                        default:
                            break;
                    }
                });
    }
}
