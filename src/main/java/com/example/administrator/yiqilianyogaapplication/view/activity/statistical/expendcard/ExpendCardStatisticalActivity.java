/*
 * Shows card-consumption statistics in three tabs (course, coach and member), each backed by a
 * fragment in a pager that cannot be swiped. The date range starts as the current week and is
 * formatted as yyyy-MM-dd. The fragments get the range and the chain flag once, when they are
 * created. The toolbar menu opens a screening screen prefilled with the current filter. When that
 * screen returns OK, the activity updates its fields, posts an EVENT_EXPEND_CARD EventBus message
 * with the new values and redraws the date label, so later filter changes reach listeners through
 * the event rather than by recreating the fragments.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * @content 消耗卡统计
 */
public class ExpendCardStatisticalActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.expend_card_time)
    TextView expendCardTime;
    @BindView(R.id.expend_card_instructions)
    TextView expendCardInstructions;
    @BindView(R.id.expend_card_order_tab)
    CommonTabLayout expendCardOrderTab;
    @BindView(R.id.expend_card_page)
    NoScrollViewPager expendCardPage;

    /**
     * Filled in initView from the three parallel arrays below. Index i of mTitles, selectIcons and
     * unSelectIcons describes one tab, and this order must match the order in which fragments are
     * added to the adapter.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles: course, coach, member.
     */
    private String[] mTitles = {"课程", "教练", "会员"};
    // 选中素材
    private int[] selectIcons = {R.mipmap.expend_card_select_course, R.mipmap.expend_card_select_coach,
            R.mipmap.expend_card_select_member};
    // 未选中素材
    private int[] unSelectIcons = {R.mipmap.expend_card_un_select_course, R.mipmap.expend_card_un_select_coach,
            R.mipmap.expend_card_un_select_member};

    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;

    private static int EXPEND_CARD_RESULT_CODE = 2104;
    /**
     * Sent to the screening screen and replaced by its result. It falls back to 1 when the result
     * carries no timeType extra.
     */
    private int timeType =1;
    /**
     * Read from the launching intent, defaulting to false. When it is true, the venue filter is
     * exchanged with the screening screen and added to the event payload.
     */
    public boolean isChain;
    /**
     * Both dates are kept in yyyy-MM-dd form, because they are passed to the fragments and the
     * screening screen in that form. Only the label shows them with dots.
     */
    public String stime;
    public String etime;
    /**
     * Stays empty until a chain screening result supplies a value.
     */
    private String venues = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_expend_card_statistical;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("筛选");
        toolbarGeneralTitle.setText("耗卡统计");
        isChain = getIntent().getBooleanExtra("isChain", false);
        // The start comes from getWeeksStart().getTime() and the stop from getWeeksStop(), and
        // both are formatted with the same pattern. The label then turns each "-" into ".", so
        // yyyy-MM-dd is shown as yyyy.MM.dd.
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(),"yyyy-MM-dd");
        etime = DateUitl.formatDate(DateUitl.getWeeksStop(),"yyyy-MM-dd");
        expendCardTime.setText(stime.replace("-",".") + " - " +  etime.replace("-","."));

        // The loop assumes both icon arrays are at least as long as mTitles. A shorter one would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectIcons[i], unSelectIcons[i]));
        }
        expendCardOrderTab.setTabData(mTabEntities);
        expendCardOrderTab.setOnTabSelectListener(this);

        // Fragments are added in tab order, so the tab position passed to onTabSelect is also the
        // pager index.
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(ExpaendCardCourseFragment.newInstance(stime, etime, isChain));
        baseFragmentAdapter.addFragment(ExpaendCardCoachFragment.newInstance(stime, etime, isChain));
        baseFragmentAdapter.addFragment(ExpaendCardMemberFragment.newInstance(stime, etime, isChain));
        expendCardPage.setAdapter(baseFragmentAdapter);
    }

    @Override
    public void onTabSelect(int position) {
        // Passing false switches pages without the scroll animation.
        expendCardPage.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Launches this screen with the chain flag that initView reads back under the same "isChain"
     * key.
     */
    public static void startExpendCardStatisticalIntent(Context context, boolean isChain) {
        Intent intent = new Intent(context, ExpendCardStatisticalActivity.class);
        intent.putExtra("isChain", isChain);
        context.startActivity(intent);
    }

    /**
     * Results of the screening screen are handled by the callback passed to startActivityForResult
     * in onViewClicked, so this override does nothing.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.expend_card_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The current filter is passed so the screening screen can start from it. The
                // venues are added only for a chain.
                Intent intent = new Intent(this, ExpendCardScreeningActivity.class);
                intent.putExtra("isChain", isChain);
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                intent.putExtra("timeType", timeType);
                if (isChain) {
                    intent.putExtra("venues", venues);
                }
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled result, or one with no data, leaves the filter, the event
                        // and the label untouched.
                        if (resultCode == RESULT_OK && data != null) {
                            stime = data.getStringExtra("stime");
                            etime = data.getStringExtra("etime");
                            timeType = data.getIntExtra("timeType",1);
                            String[] strings;
                            // The payload is {stime, etime, venues} for a chain and {stime, etime}
                            // otherwise. A receiver can tell the two cases apart by the array
                            // length.
                            if (isChain) {
                                venues = data.getStringExtra("venues");
                                strings = new String[]{stime, etime, venues};
                            }else {
                                strings = new String[]{stime, etime};
                            }
                            EventBusUtils.post(new EventMessage<>(EventCode.EVENT_EXPEND_CARD, strings));
                            expendCardTime.setText(stime.replace("-", ".") + " - " + etime.replace("-", "."));
                        }
                    }
                });
                break;
            case R.id.expend_card_instructions:
                // Opens the static explanation screen and expects no result.
                startActivity(new Intent(this, ExpendCardStatisticalExplainActivity.class));
                break;
        }
    }
}
