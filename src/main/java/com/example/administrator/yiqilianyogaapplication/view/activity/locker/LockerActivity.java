/*
 * Shows a venue's locker areas as tabs, and each tab is a LockerContentFragment that lists the
 * lockers of one area. Every onResume posts a request for the area list. A "200" reply replaces
 * the pager adapter's data and rebuilds the tab strip, while a "199" reply swaps in the empty
 * layout. The fields currentIndex, ischooseArea and lastDataSize are shared by tab taps, the
 * area-manage result and the reload, and together they decide which tab is selected after each
 * load. The toolbar buttons read the area at currentIndex to open area management or the
 * add-locker screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rxhttp.wrapper.param.RxHttp;

public class LockerActivity extends BaseActivity {


  @BindView(R.id.toolbar_general_back)
  ImageView toolbarGeneralBack;
  @BindView(R.id.toolbar_general_title)
  TextView toolbarGeneralTitle;
  @BindView(R.id.toolbar_general_menu)
  ImageView toolbarGeneralMenu;
  @BindView(R.id.toolbar_general_layout)
  ConstraintLayout toolbarGeneralLayout;
  @BindView(R.id.vp)
  NoScrollViewPager vp;
  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.locker_go_area)
  ImageView lockerGoArea;
  @BindView(R.id.empty_layout)
  RelativeLayout emptyLayout;

  private long lastClickTime = 0;
  private int lastClickPos = 0;    //上一次点击的位置

  /**
   * Index of the area that the toolbar actions act on. It is set by tapping a tab title, from
   * the position returned by AreaManageActivity, or to the last tab when areas were removed.
   */
  private int currentIndex = 0;
  /**
   * Set when the area-manage screen returns a chosen position. The next "200" load selects
   * currentIndex and clears this flag, so the jump happens only once.
   */
  private boolean ischooseArea = false;

  /**
   * Holds the current area list. The navigator reads its tab count and titles from here, so the
   * data must be set before the navigator is notified.
   */
  private MultiFragmentPagerAdapter<ChooseAreaBean.TdataBean, LockerContentFragment> mAdapter;
  /**
   * Kept so that each reload can call notifyDataSetChanged and rebuild the tab titles after the
   * adapter data changes.
   */
  private CommonNavigator mCommonNavigator;
  /**
   * Used as the request code when starting AreaManageActivity, and checked again in
   * doActivityResult.
   */
  private static int AREA_MANAGE__RESULT_CODE = 0X1012;
  /**
   * Area count from the previous "200" load. It starts at 0, so the first load never counts as a
   * shrink.
   */
  private int lastDataSize = 0;


  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so coming back from the area-manage or add-locker screens reloads the
    // tabs.
    getLockerAreaData();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_locker;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    _context = this;

    // Each area becomes one page. The creator builds the page's fragment from the area bean and
    // its position, and the tab title is the area's group name.
    mAdapter = new MultiFragmentPagerAdapter<ChooseAreaBean.TdataBean, LockerContentFragment>(
      getSupportFragmentManager(), new MultiFragmentPagerAdapter.FragmentCreator<ChooseAreaBean.TdataBean, LockerContentFragment>() {
      @Override
      public LockerContentFragment create(ChooseAreaBean.TdataBean data, int position) {
        return LockerContentFragment.create(data, position);
      }

      @Override
      public String getTitle(ChooseAreaBean.TdataBean data) {
        return data.getGroupname();
      }
    });

    vp.setAdapter(mAdapter);
    // Must run after mAdapter is assigned and set on vp, because the navigator reads counts and
    // titles from mAdapter and is bound to vp.
    mCommonNavigator = getCommonNavigator();
  }





  @Override
  protected void doActivityResult(int requestCode, Intent data) {
    // Only results for the area-manage request are used. A missing chooseAreaPosition extra falls
    // back to the first area.
    if (requestCode == AREA_MANAGE__RESULT_CODE) {
      currentIndex = data.getIntExtra("chooseAreaPosition", 0);
      ischooseArea = true;
    }
  }


  @OnClick({R.id.toolbar_general_back, R.id.locker_go_area, R.id.toolbar_general_menu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_general_back:
        finish();
        break;
      case R.id.locker_go_area:
        // The id of the area at currentIndex is passed to the manage screen, or an empty id when
        // no areas are loaded.
        String areaId = "";
        if (mAdapter.getDataList().size() > 0){
          areaId = mAdapter.getDataList().get(currentIndex).getId();
        }else {
          areaId = "";
        }
        Intent intent = new Intent(this, AreaManageActivity.class);
        intent.putExtra("chooseAreaId",areaId);
        startActivityForResult(intent,AREA_MANAGE__RESULT_CODE);
        break;
      case R.id.toolbar_general_menu:
        // The name and id of the area at currentIndex go to the add/edit screen, or empty strings
        // when no areas are loaded.
        String groupName = "";
        String groupId = "";
        if (mAdapter.getDataList().size() <=0){
          groupName = "";
          groupId = "";
        }else {
          groupName =mAdapter.getDataList().get(currentIndex).getGroupname();
          groupId = mAdapter.getDataList().get(currentIndex).getId();

        }
        AddNewAndEditorLockerActivity.startLockerIntent(LockerActivity.this, groupName, groupId, false);

        break;
    }
  }

  private void getLockerAreaData() {

    // Form parameters are a fixed platform flag, the session token, and the MCA action that names
    // the server call.
    Map<String, String> params = new HashMap<>();

    params.put("Android", "Y");
    params.put("_token", MainApplication.getTOKEN(_context));
    params.put("MCA", "venue_getGroupLockerList");


    // RxLife ties the subscription to this activity's lifecycle and delivers the reply on the main
    // thread.
    RxHttp.postForm(YogaUrl.URL)

      .addAll(params)
      .asString()

      .as(RxLife.asOnMain(LockerActivity.this))
      .subscribe(response -> {
        String code = GsonUtil.getJsonFromKey(response, "code");
        // Codes other than "199" and "200" leave the screen unchanged. A failed request only
        // prints its stack trace.
        switch (code){
          case "199":
            // With no areas, the empty layout replaces the pager and the tab strip is rebuilt with
            // zero tabs.
            emptyLayout.setVisibility(View.VISIBLE);
            vp.setVisibility(View.GONE);
            mAdapter.setDataList(new ArrayList<>());
            mCommonNavigator.notifyDataSetChanged();
            break;
          case "200":
            emptyLayout.setVisibility(View.GONE);
            vp.setVisibility(View.VISIBLE);
            ChooseAreaBean chooseAreaBean = GsonUtil.getBeanFromJson(response, ChooseAreaBean.class);
            mAdapter.setDataList(chooseAreaBean.getTdata());
            mCommonNavigator.notifyDataSetChanged();

            // A position returned from area management is applied once, after the new data is in
            // place. Both the indicator and the pager are moved so they agree.
            if (ischooseArea){
              ischooseArea = false;
              magicIndicator.onPageSelected(currentIndex);
              vp.setCurrentItem(currentIndex);
            }
            // If there are fewer areas than last time, the last tab is selected and currentIndex
            // is set to match; for example, 4 areas before and 3 now selects index 2. This block
            // runs after the previous one, so it overrides a chosen position.
            if (lastDataSize > chooseAreaBean.getTdata().size()){
              ischooseArea = false;
              currentIndex = Math.max(0, chooseAreaBean.getTdata().size()-1);
              magicIndicator.onPageSelected(chooseAreaBean.getTdata().size()-1);
              vp.setCurrentItem(chooseAreaBean.getTdata().size()-1);
            }
            // Remembered for the shrink check on the next load. A "199" reply leaves it unchanged.
            lastDataSize = chooseAreaBean.getTdata().size();

            break;
        }
      }, Throwable::printStackTrace);
  }


  ///导航栏
  private CommonNavigator getCommonNavigator() {
    // Builds the tab strip with titles taken from mAdapter and 15dp padding on both sides. Titles
    // are grey and turn red when selected, and an 80dp red line sits under the selected tab.
    CommonNavigator commonNavigator = new CommonNavigator(this);
    int padding = DensityUtil.dp2px(this, 15);
    commonNavigator.setLeftPadding(padding);
    commonNavigator.setRightPadding(padding);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mAdapter.getCount();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(mAdapter.getPageTitle(index));
        titleView.setNormalColor(ResUtils.getColor(R.color.color_7d7d7d));
        titleView.setSelectedColor(ResUtils.getColor(R.color.red));
        titleView.setTextSize(15.0f);
        // A tap records the index as currentIndex before switching the page, so the toolbar
        // actions follow the tapped tab.
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            currentIndex = index;
            vp.setCurrentItem(index);

          }
        });
        return titleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 80));
        linePagerIndicator.setColors(ResUtils.getColor(R.color.red));
        return linePagerIndicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // Binding forwards the pager's page changes to the indicator, which keeps the highlighted
    // title in step with vp.
    ViewPagerHelper.bind(magicIndicator, vp);
    return commonNavigator;
  }

}
