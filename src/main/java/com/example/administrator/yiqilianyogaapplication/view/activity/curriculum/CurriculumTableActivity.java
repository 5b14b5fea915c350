/*
 * Shows a course timetable screen: a calendar strip above four tabbed course-type pages that all
 * start from one selected date. initView sets selectDate to today, builds the four fragments with
 * that date and wires up the tabs. After that, each calendar pick updates selectDate and posts it
 * on the event bus. Picking a tab switches the page and sets selectCourseType. The toolbar menu
 * actions read selectDate and selectCourseType when they open follow-up screens or send copy
 * requests, and each copy request posts form parameters to YogaUrl.URL and reports the server's
 * code through toasts.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment.CurriculumTableGoodQualityFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment.CurriculumTableGroupCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment.CurriculumTableSmallCourseFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment.CurriculumTableTeachCultivateFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCalendarPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 功    能：课程表
 */
public class CurriculumTableActivity extends BaseActivity  implements OnTabSelectListener, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_im)
    ImageView calendarIm;
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.table_page)
    NoScrollViewPager tablePage;


    /**
     * Holds the four timetable fragments in the order initFragment adds them. That order must
     * match mTitles and the position mapping in onTabSelect.
     */
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab labels, where index i labels page i. Reordering this array without also reordering
     * initFragment and onTabSelect misaligns the label, the page and the course type.
     */
    private String[] mTitles = {"团课", "小班课", "教培课", "精品课"};
    /**
     * The date this screen works on. initView sets it to today as yyyy-MM-dd, each calendar
     * selection replaces it, and the menu actions pass it on to the screens they open.
     */
    public String selectDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_curriculum_table;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("课程表");
        toolbarGeneralMenu.setText("管理");
        // The limit of 6 is larger than the four pages initFragment adds.
        tablePage.setOffscreenPageLimit(6);

        // initFragment reads selectDate, so today's date is set before the fragments are created.
        selectDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        initFragment();
        initTab();
        // From here on, each date selection overwrites selectDate and is posted on the event bus
        // (see onCalendarSelect).
        calendarView.setOnCalendarSelectListener(this);

    }

    /**
     * Each fragment gets the value selectDate has at creation time. Later changes to selectDate do
     * not travel through these arguments; onCalendarSelect posts them on the event bus instead.
     */
    public void initFragment() {
        baseFragmentAdapter = new BaseFragmentAdapter<>(this);
        baseFragmentAdapter.addFragment(CurriculumTableGroupCourseFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(CurriculumTableSmallCourseFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(CurriculumTableTeachCultivateFragment.newInstance(selectDate));
        baseFragmentAdapter.addFragment(CurriculumTableGoodQualityFragment.newInstance(selectDate));
        tablePage.setAdapter(baseFragmentAdapter);
    }

    /**
     * Builds one TabEntity per title and hands the list to the tab strip. mTabEntities is a field
     * that is only ever appended to, so this must run once or the tabs repeat.
     */
    public void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(this);
    }

    /**
     * Switches the pager without animation and maps the tab position to a course type: position 0
     * gives 1, 1 gives 4, 2 gives 3 and 3 gives 5, following the type list on selectCourseType.
     * Any other position leaves the previous type in place.
     */
    @Override
    public void onTabSelect(int position) {
        tablePage.setCurrentItem(position, false);
        switch (position) {
            case 0:
                selectCourseType = 1;
                break;
            case 1:
                selectCourseType = 4;
                break;
            case 2:
                selectCourseType = 3;
                break;
            case 3:
                selectCourseType = 5;
                break;
        }
    }

    /**
     * 课程表类型 1：团课 3：教培课  4小班课  5精品课程
     */
    private int selectCourseType = 1;

    /**
     * Reselecting the current tab does nothing, because its page and course type are already set.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * One handler serves three controls, dispatched by view id. Back closes the screen, the menu
     * text opens the action popup, and the calendar icon toggles the date-picker popup.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.calendar_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                initPopup();
                break;
            case R.id.calendar_im:
                initCalendar();
                break;

        }
    }

    private void initPopup() {
        // onChoose below dispatches on the title text rather than the position, so a label only
        // does something if it exactly matches the string in its case branch.
        String[] titles = {"新增排课", "复制课程表", "下载课程表"};
        CustomMemberRightPupop messageRightPupup = new CustomMemberRightPupop(this, titles);
        messageRightPupup.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String name) {
                switch (name) {
                    case "新增排课":
                        // Opens the add-schedule screen, with the isEditor flag passed as the
                        // string "0" rather than a number.
                        startActivity(new Intent(CurriculumTableActivity.this, AddCurriculumTableActivity.class).putExtra("isEditor", "0"));
                        break;
                    case "复制课程表":
                        // Passes the current date string and the int course type, so the copy
                        // screen starts from what this screen shows.
                        startActivity(new Intent(CurriculumTableActivity.this, CopyTimeTableActivity.class).putExtra("selectDate", selectDate).putExtra("selectCourseType", selectCourseType));
                        break;
                    case "复制课程表到下周":
                        // Falls back to today's date as yyyy-MM-dd whenever selectDate is empty,
                        // the same way the other copy and download branches do.
                        if (StringUtil.isEmpty(selectDate)) {
                            selectDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopy(selectDate);
                        break;
                    case "复制课程表到下月":
                        if (StringUtil.isEmpty(selectDate)) {
                            selectDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopyMonth(selectDate, true);
                        break;
                    case "复制课程表到本月":
                        if (StringUtil.isEmpty(selectDate)) {
                            selectDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopyMonth(selectDate, false);
                        break;
                    case "下载课程表":
                        if (StringUtil.isEmpty(selectDate)) {
                            selectDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        // The type extra is sent as an empty string.
                        startActivity(new Intent(CurriculumTableActivity.this, CurriculumImageNoteActivity.class).putExtra("selectDate", selectDate).putExtra("type", ""));
                        break;
                }
            }
        });
        // Anchors the popup at the menu text with offsets of 20 across and -10 down, and scales it
        // in from the top right.
        new XPopup.Builder(this).offsetY(-10).offsetX(20).popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu).asCustom(messageRightPupup).show();

    }

    /**
     * Created on the first calendar-icon click and then kept, so later clicks reuse the same
     * popup.
     */
    private CustomCalendarPopup customCalendarPopup;

    private void initCalendar() {
        // The local variable declared below shadows this field. The field is assigned only at the
        // end of this block, from the popup XPopup's builder returns, and the toggle call uses
        // that field.
        if (customCalendarPopup == null) {
            CustomCalendarPopup customCalendarPopup = new CustomCalendarPopup(this);
            customCalendarPopup.setOnCalendarChangeListener(new CustomCalendarPopup.onCalendarChangeListener() {
                @Override
                public void onChooseCalendar(Calendar calendar) {
                    // Moves the calendar strip to the year, month and day picked in the popup.
                    calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            });
            this.customCalendarPopup = (CustomCalendarPopup) new XPopup.Builder(this).atView(calendarIm)
                    .asCustom(customCalendarPopup);
        }
        // Shows the popup if it is hidden and hides it if it is shown, so the icon acts as an
        // on/off switch.
        customCalendarPopup.toggle();
    }

    /**
     * 复制课程表数据
     */
    private void initCopy(String sdate, String type) {
        // The form body holds Android=Y, the session token, the MCA action name and pdata, which
        // is a JSON string carrying the start date and the course type.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_copyCourseNextWeek");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, pdata is never added and the request still goes out without
        // it.
        try {
            jsonObject.put("sdate", sdate);
            jsonObject.put("type", type);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife ties the subscription to this activity's lifecycle and delivers results on the
        // main thread, so the toasts below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String resultCode = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            // Server code 200 means success and 199 is ignored with no message. Any other code
            // shows the server's msg text, and a request error shows a generic failure toast
            // instead.
            switch (resultCode) {
                case "200":
                    toast("复制成功");
                    break;
                case "199":
                    break;
                default:
                    ToastUtil.showLong(_context, msg);
            }

        }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }

    /**
     * 复制课程表数据
     */
    private void initCopyMonth(String sdate, String type, boolean isNext) {
        // Builds the same request as initCopy, but with the month copy action.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_copyCourseNextMonth");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", sdate);
            jsonObject.put("type", type);
            // The next key is present only for a next-month copy; otherwise it is left out
            // entirely rather than sent as 0.
            if (isNext) {
                jsonObject.put("next", "1");
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String resultCode = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (resultCode) {
                case "200":
                    ToastUtil.showLong(_context, "复制成功");
                    break;
                case "199":
                    break;
                default:
                    // Inside this lambda, this still refers to the activity, the same context that
                    // _context holds.
                    ToastUtil.showLong(this, msg);
            }

        }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }

    /**
     * Asks for confirmation first, because the dialog warns that next week's timetable will be
     * cleared. Nothing is sent unless the user confirms.
     */
    private void isCopy(String sdate) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, "复制课程表将清空下周课程表", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // selectCourseType is read when confirm is tapped, not when the dialog is built,
                // so the current tab at that moment decides the type sent.
                initCopy(sdate, selectCourseType + "");
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();

    }

    /**
     * The warning names the range that will be cleared: the next month when isNext is true,
     * otherwise tomorrow through the end of this month.
     */
    private void isCopyMonth(String sdate, boolean isNext) {
        String message;
        if (isNext) {
            message = "复制课程表将清空下月课程表";
        } else {
            message = "复制课程表将清空明天至本月结束的课程表";

        }
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, message, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                initCopyMonth(sdate, selectCourseType + "", isNext);
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();

    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Built from the calendar fields without zero padding, so month and day can be single
        // digits here, unlike the yyyy-MM-dd value set in initView.
        selectDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        XLog.e(selectDate);
        // Posts the new date under event code 1039 for any subscriber.
        EventBusUtils.post(new EventMessage<>(1039, selectDate));
    }

    /**
     * This screen handles no activity results.
     */
    @Override
    protected void doActivityResult(int resultCode, Intent data) {
    }
}
