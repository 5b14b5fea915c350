/*
 * Shows a paged list of type-"2" course schedule entries for a chosen date, and a menu that opens
 * related screens or posts copy requests. Every list load goes through getCourseData, which posts
 * a form request and, on the main thread, either replaces or appends adapter data depending on the
 * shared flags isRefresh and isFirst. Before asking for page 1, each caller resets page, isFirst
 * and isRefresh: the inline calendar, the popup calendar, pull-to-refresh and onResume. The
 * adapter's load-more callback instead advances page and appends. requestSeq lets only the newest
 * page-1 sequence change the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumTableBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CopyTimeTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CurriculumImageNoteActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.CurriculumTableAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCalendarPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PrivateCurriculumTableActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        OnRefreshLoadMoreListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.private_calendar_view)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendar_im)
    ImageView calendarIm;
    @BindView(R.id.private_curriculum_recycler)
    RecyclerView privateCurriculumRecycler;
    @BindView(R.id.private_curriculum_table_refreshLayout)
    SmartRefreshLayout privateCurriculumTableRefreshLayout;
    /**
     * Built on the first tap of the calendar icon and reused afterwards, so its date listener is
     * attached only once.
     */
    private CustomCalendarPopup customCalendarPopup;
    /**
     * Date sent as sdate. The calendar listeners build it as year-month-day without zero padding;
     * the menu fallbacks build it as yyyy-MM-dd. While it is null, org.json's put drops the sdate
     * key from the request.
     */
    private String chooseDate;
    /**
     * Page sent with the next list request; set back to 1 for a new listing and raised only by the
     * adapter's load-more callback.
     */
    private int page = 1;
    /**
     * Read when a "200" reply arrives, not when the request is sent: true replaces the adapter
     * data, false appends to it.
     */
    private boolean isRefresh= true;
    private CurriculumTableAdapter curriculumTableAdapter;

    private int PAGE_SIZE = 1;
    /**
     * Cleared only by a "200" reply. While it is still true, a "199" reply is treated as an empty
     * first page and shows the empty view instead of ending load-more.
     */
    private boolean isFirst =true;
    /**
     * Advanced whenever page 1 is requested. A response from an earlier sequence is ignored.
     */
    private int requestSeq;

    /**
     * Wires the calendar, refresh and load-more callbacks to this activity and starts the adapter
     * with an empty list. No data is requested here; the first load comes from onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        calendarView.setOnCalendarSelectListener(this);
        toolbarGeneralTitle.setText("私教课课程表");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("管理");
        privateCurriculumTableRefreshLayout.setOnRefreshLoadMoreListener(this);
        curriculumTableAdapter = new CurriculumTableAdapter(new ArrayList<CurriculumTableBean.TdataBean>(),this);
        privateCurriculumRecycler.setAdapter(curriculumTableAdapter);
        privateCurriculumRecycler.setLayoutManager(new LinearLayoutManager(this));
        curriculumTableAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Opens the editor with isEditor "1" plus the tapped row's id and status; the new-entry
        // menu item passes "0" and no id.
        curriculumTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PrivateCurriculumTableActivity.this,AddPrivateCurriculumTableActivity.class);
                intent.putExtra("isEditor","1");
                intent.putExtra("courseID",curriculumTableAdapter.getData().get(position).getId());
                intent.putExtra("status",curriculumTableAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*-------------------------- 每次显示清空页面 start ------------------------------*/
        page = 1;
        // onStop empties the adapter, so every return to the screen reloads page 1 for the current
        // chooseDate as a fresh listing.
        isFirst = true;
        isRefresh = true;
        getCourseData(chooseDate, page);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_curriculum_table;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    /**
     * One handler serves the back arrow, the menu text and the calendar icon. The menu popup is
     * rebuilt on every tap, while the calendar popup is cached.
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

    private void initCalendar() {
        // The popup and its listener are created once; later taps only toggle its visibility.
        if (customCalendarPopup == null) {
            CustomCalendarPopup customCalendarPopups = new CustomCalendarPopup(this);
           customCalendarPopups.setOnCalendarChangeListener(new CustomCalendarPopup.onCalendarChangeListener() {
                @Override
                public void onChooseCalendar(Calendar calendar) {
                    // Paging state is reset before the request because the response handler reads
                    // isRefresh and isFirst when the reply arrives, not when the request is sent.
                    chooseDate = calendar.getYear()
                            +"-"+ calendar.getMonth()
                            + "-" + calendar.getDay();
                    /*-------------------------- 每次切换页面清空之前的数据 start ------------------------------*/
                    page = 1;
                    isFirst = true;
                    isRefresh = true;
                    /*-------------------------- 每次切换页面清空之前的数据 end ------------------------------*/
                    getCourseData(chooseDate, page);
                    // Moves the inline calendar to the picked day so both calendars show the same
                    // date.
                    calendarView.scrollToCalendar(calendar.getYear(),calendar.getMonth(), calendar.getDay());
                }
            });
            customCalendarPopup = (CustomCalendarPopup) new XPopup.Builder(this).atView(calendarIm).asCustom(customCalendarPopups);
        }
        customCalendarPopup.toggle();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Posts a course_syllabus request for one page of up to ten type-"2" entries on the given
     * date. The result is applied to the adapter on the main thread, and the subscription is tied
     * to this activity's lifecycle through RxLife. The page parameter shadows the field; callers
     * pass the field, so the two agree.
     */
    private void getCourseData(String sdate, int page) {
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","course_syllabus");
        JSONObject object = new JSONObject();
        try {
            object.put("sdate",sdate);
            object.put("type","2");
            object.put("page",page);
            // Keep this in step with the size check in the "200" branch: a page shorter than ten
            // rows is taken as the last one.
            object.put("num","10");
            map.put("pdata",object.toString());
        } catch (JSONException e) {
        }
        // Page 1 opens a new sequence and later pages join the current one. Example: requestSeq is
        // 3, and a page-2 load goes out with seq 3. A pull-to-refresh then sends page 1 with seq
        // 4. When the page-2 reply arrives, 3 != 4, so it is dropped and cannot be added to the
        // new list.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        RxHttp.postForm(YogaUrl.URL).addAll(map).
                asString().as(RxLife.asOnMain(this)).
                subscribe(response ->{
                    if (seq != requestSeq) return;
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    // Only "200" and "199" are handled. Any other code leaves the list as it is
                    // and only stops the refresh indicator.
                    switch (code) {
                        case "200":
                            isFirst =false;
                            CurriculumTableBean curriculumTableBean = GsonUtil.getBeanFromJson(response, CurriculumTableBean.class);
                            // The indicator is finished only when it is showing, because this same
                            // handler also serves load-more and date-change requests.
                            if (privateCurriculumTableRefreshLayout.getState() == RefreshState.Refreshing) {
                                privateCurriculumTableRefreshLayout.finishRefresh();
                            }
                            if (isRefresh){
                                curriculumTableAdapter.setNewInstance(curriculumTableBean.getTdata());
                            } else {
                                curriculumTableAdapter.addData(curriculumTableBean.getTdata());
                            }
                            // Example: a first page of ten rows replaces the list and marks
                            // load-more complete, so scrolling to the end asks for page 2. If page
                            // 2 returns seven rows, they are appended and load-more ends.
                            if (curriculumTableBean.getTdata().size()<10){
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                curriculumTableAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (privateCurriculumTableRefreshLayout.getState() == RefreshState.Refreshing) {
                                privateCurriculumTableRefreshLayout.finishRefresh();
                            }
                            // After a successful page, "199" means there are no more rows, so
                            // load-more just ends. On a fresh listing it clears the old rows and
                            // shows the empty view with its "no course information" text.
                            if (!isFirst){
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                curriculumTableAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView tv = emptyView.findViewById(R.id.empty_content);
                                tv.setText("暂无该课程信息");
                                curriculumTableAdapter.setEmptyView(emptyView);
                            }
                            break;
                        default:
                            if (privateCurriculumTableRefreshLayout.getState() == RefreshState.Refreshing) {
                                privateCurriculumTableRefreshLayout.finishRefresh();
                            }
                            break;
                    }
                }, throwable -> {
                    // Failures from a stale sequence are ignored too. A current failure is logged
                    // and only the refresh indicator is stopped; the list stays as it is.
                    if (seq != requestSeq) return;
                    XLog.e("course_syllabus", throwable);
                    if (privateCurriculumTableRefreshLayout.getState() == RefreshState.Refreshing) {
                        privateCurriculumTableRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Selecting a day in the inline calendar starts a fresh listing for that day, with the same
     * reset as the popup calendar.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        chooseDate = calendar.getYear()
                +"-"+ calendar.getMonth()
                + "-" + calendar.getDay();
        page = 1;
        /*-------------------------- 每次切换页面清空之前的数据 start ------------------------------*/
        isFirst = true;
        isRefresh = true;
        getCourseData(chooseDate, page);
    }

    /**
     * The listener switches on the label text, so a label changed in mData must also be changed in
     * its case. The download and the week/month copy cases fall back to today's date in yyyy-MM-dd
     * when none was picked.
     */
    private void initPopup() {
        final String[] mData = {"新增排课","复制课程表","下载课程表"};
        CustomMemberRightPupop customMemberRightPupop = new CustomMemberRightPupop(this, mData);
        customMemberRightPupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String str) {
                switch (str) {
                    case "新增排课":
                        Intent intent = new Intent(PrivateCurriculumTableActivity.this,AddPrivateCurriculumTableActivity.class);
                        intent.putExtra("isEditor","0");
                        startActivity(intent);
                        break;
                    case "复制课程表":
                        // Passes the current date and course type 2. chooseDate is passed as it is
                        // here, with no fallback, so it may be null.
                        Intent copy = new Intent(PrivateCurriculumTableActivity.this, CopyTimeTableActivity.class);
                        copy.putExtra("selectDate",chooseDate);
                        copy.putExtra("selectCourseType",2);
                        startActivity(copy);
                        break;
                    case "复制课程表到下周":
                        if (StringUtil.isEmpty(chooseDate)){
                            chooseDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopy(chooseDate);
                        break;
                    case "下载课程表":
                        if (StringUtil.isEmpty(chooseDate)){
                            chooseDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        Intent down = new Intent(PrivateCurriculumTableActivity.this, CurriculumImageNoteActivity.class);
                        down.putExtra("selectDate",chooseDate);
                        down.putExtra("type","2");
                        startActivity(down);
                        break;
                    case "复制课程表到下月":
                        if (StringUtil.isEmpty(chooseDate)){
                            chooseDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopyMonth( chooseDate,true);
                        break;
                    case "复制课程表到本月":
                        if (StringUtil.isEmpty(chooseDate)){
                            chooseDate = DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                        }
                        isCopyMonth( chooseDate,false);
                        break;
                }
            }
        });
        // A new popup is built on every menu tap, anchored at the menu text.
        new XPopup.Builder(this)
                .offsetY(-10)
                .offsetX(20)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu)
                .asCustom(customMemberRightPupop)
                .show();
    }

    /**
     * The copy-to-next-week request is sent only from the confirm callback of this warning popup.
     */
    private void isCopy(String chooseDate) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "复制课程表将清空下周课程表",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        initCopy(chooseDate, "2");
                    }
                });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * isNext picks both the warning text and whether initCopyMonth marks the request for next
     * month.
     */
    private void isCopyMonth(String chooseDate,boolean isNext) {
        String msg ;
        if (isNext){
            msg = "复制课程表将清空下月课程表";
        }else {
            msg = "复制课程表将清空明天至本月结束的课程表";
        }
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg,
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        initCopyMonth(chooseDate, "2",isNext);
                    }
                });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * Posts course_copyCourseNextMonth, adding "next" = "1" only when isNext is true. A "200"
     * reply shows a success toast and "199" shows nothing. Any other code shows the server's msg,
     * and a request or parse failure shows a copy-failed toast.
     */
    private void initCopyMonth(String chooseDate, String type, boolean isNext) {
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","course_copyCourseNextMonth");
        JSONObject object = new JSONObject();
        try {
            object.put("sdate",chooseDate);
            object.put("type",type);
            if (isNext)
                object.put("next","1");
            map.put("pdata",object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).
                asString().as(RxLife.asOnMain(this)).
                subscribe(response ->{
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context,"复制成功");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }

    /**
     * Posts course_copyCourseNextWeek with the date and type, and reports replies the same way as
     * initCopyMonth. Neither copy call reloads the list.
     */
    private void initCopy(String chooseDate, String type) {
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","course_copyCourseNextWeek");
        JSONObject object = new JSONObject();
        try {
            object.put("sdate",chooseDate);
            object.put("type",type);
            map.put("pdata",object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).
                asString().as(RxLife.asOnMain(this)).
                subscribe(response ->{
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context,"复制成功");
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }

    /**
     * Pull-to-refresh reloads page 1 and replaces the list. isFirst is reset, so a "199" here
     * clears the list and shows the empty view.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        isFirst = true;
        page = 1;
        getCourseData(chooseDate, page);
    }

    /**
     * Paging is driven by the adapter's load-more module through onLoadMore(), so this
     * refresh-layout callback does nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        XLog.e("onStop");
        // Clearing the rows here pairs with the reload in onResume, so old rows are not shown when
        // the screen returns.
        curriculumTableAdapter.setNewInstance(new ArrayList<>());
    }

    @Override
    protected void onPause() {
        super.onPause();
        XLog.e("onPause");
    }

    /**
     * Called by the adapter when the list reaches its end: append mode, next page, same date. The
     * request keeps the current sequence, so a page-1 request sent in the meantime makes this
     * reply stale.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page ++;
        getCourseData(chooseDate, page);
    }
}
