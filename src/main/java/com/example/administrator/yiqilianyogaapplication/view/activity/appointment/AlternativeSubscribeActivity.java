/*
 * Shows five course pages (group, private, small class, teaching-training and premium, per the tab
 * titles) in a pager driven by a tab strip. Each fragment is created with the current selectDate.
 * The date starts as the calendar view's current day and changes when a day is picked in the
 * inline CalendarView or in the popup opened from calendarIm. Each change posts an EventMessage
 * with code 1039 carrying the new date instead of rebuilding the fragments.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceGoodQualityFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceGroupCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplacePrivateCourceFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceSmallCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment.ReplaceTeachCultivateFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCalendarPopup;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class AlternativeSubscribeActivity extends BaseActivity implements OnTabSelectListener, CalendarView.OnCalendarSelectListener{

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.subscribe_page)
    NoScrollViewPager subscribePage;
    @BindView(R.id.calendar_im)
    ImageView calendarIm;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    /**
     * Tab title i selects the i-th fragment added in initFragment, so both lists must keep the
     * same order and length.
     */
    private String[] mTitles = {"团课", "私教课", "小班课", "教培课", "精品课"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    /**
     * Year, month and day joined by hyphens without zero padding, so month 3 and day 7 end in
     * "-3-7"; every fragment receives it when it is created.
     */
    public String selectDate;
    /**
     * Created on first use and then reused, so its listener is attached only once.
     */
    private CustomCalendarPopup customCalendarPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alternative_subscribe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("代约课");
        // Must be set before initFragment, which passes it to every fragment's newInstance;
        // otherwise the fragments would receive null.
        selectDate = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();

        // A limit of 6 is more than the five pages, so the pager keeps every fragment instead of
        // destroying off-screen ones.
        subscribePage.setOffscreenPageLimit(mTitles.length + 1);
        calendarView.setOnCalendarSelectListener(this);

        initFragment();
        initTab();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.calendar_im})
    public void onViewClicked(View view) {
        // Both clickable views share this handler: the back arrow closes the screen and the
        // calendar icon toggles the popup.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.calendar_im:
                initCalendar();
                break;
        }
    }

    public void initTab(){
        for (int i = 0; i < mTitles.length; i++) {
            // Each TabEntity is built from its title alone, so tab i shows mTitles[i].
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
    }

    public void initFragment() {
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(ReplaceGroupCourseFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(ReplacePrivateCourceFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(ReplaceSmallCourseFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(ReplaceTeachCultivateFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(ReplaceGoodQualityFragment.newInstance(selectDate));

        subscribePage.setAdapter(baseFragmentAdapter);
    }

    @Override
    public void onTabSelect(int position) {
        // Passing false switches pages without the scroll animation.
        subscribePage.setCurrentItem(position,false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    private void initCalendar() {
        // The popup is built lazily on the first click; later clicks only toggle the existing one.
        if (customCalendarPopup == null) {
            CustomCalendarPopup calendarPopup = new CustomCalendarPopup(this);
            calendarPopup.setOnCalendarChangeListener(new CustomCalendarPopup.onCalendarChangeListener() {
                @Override
                public void onChooseCalendar(Calendar calendar) {
                    // Uses the same unpadded year-month-day format as the initial selectDate.
                    selectDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                    // Broadcasts the date under event code 1039; the fragments are not recreated,
                    // so any page that should follow the date must react to this event.
                    EventBusUtils.post(new EventMessage<>(1039, selectDate));
                    calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            });
            // Anchoring the popup at calendarIm makes it open next to the icon.
            customCalendarPopup = (CustomCalendarPopup) new XPopup.Builder(this)
                    .atView(calendarIm).asCustom(calendarPopup);
        }
        // Shows the popup when it is hidden and dismisses it when it is shown.
        customCalendarPopup.toggle();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Handles picks in the inline calendar the same way as the popup: rebuild selectDate and
        // post event 1039. isClick is not checked, so every selection posts.
        selectDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        EventBusUtils.post(new EventMessage<>(1039, selectDate));
        XLog.e("" + selectDate);
    }
}
