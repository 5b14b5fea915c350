/*
 * Shows a paged list of group courses for one date and lets the user open a course's details or
 * open the booking screen for it. Each load goes through getData, which posts a form request and
 * either replaces or appends adapter data in its callback. The shared fields page, isRefresh and
 * isFirst are set by onResume, onRefresh, the date-change event and the adapter's load-more before
 * getData is called, and the callback reads them. A reply is kept only if its page still equals
 * page. Event-bus registration in initView is paired with unregistration in onDestroyView.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AddAppointmentCourseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AppointmentCourseDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SubscribeOrdinaryAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ReplaceGroupCourseFragment extends UIFragment<AlternativeSubscribeActivity> implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    RecyclerView replaceGroupCurseRecycler;
    SmartRefreshLayout refreshLayout;


    private String chooseDate;
    private SubscribeOrdinaryAdapter subscribeOrdinaryAdapter;
    /**
     * Current 1-based page. Load-more raises it before requesting, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * True makes the next successful reply replace the list. False makes it append.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a reply with code 200 arrives. It decides whether a 199 reply shows the
     * empty view or only ends load-more.
     */
    private boolean isFirst = true;

    /**
     * True between onPause and onResume. While paused, a date-change event only stores the new
     * date, and the reload happens in onResume.
     */
    private boolean isPause = false;

    /**
     * The date is stored under the "selectDate" argument, but initView replaces it with the host
     * activity's selectDate whenever arguments exist.
     */
    public static ReplaceGroupCourseFragment newInstance( String date) {
        Bundle args = new Bundle();

        args.putString("selectDate", date);
        ReplaceGroupCourseFragment fragment = new ReplaceGroupCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        page = 1;
        isRefresh = true;
        isFirst = true;
        getData(chooseDate, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_group_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null ) {
            chooseDate = arguments.getString("selectDate");
            // The host activity's current date overrides the argument. If there are no arguments,
            // chooseDate stays null until a date-change event sets it.
            chooseDate = getAttachActivity().selectDate;
        }
        initFindView();
        replaceGroupCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscribeOrdinaryAdapter = new SubscribeOrdinaryAdapter(new ArrayList<>());
        replaceGroupCurseRecycler.setAdapter(subscribeOrdinaryAdapter);
        // Paging comes only from the adapter's load-more module, which calls the no-argument
        // onLoadMore. The refresh layout's onLoadMore(RefreshLayout) does nothing.
        subscribeOrdinaryAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        subscribeOrdinaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's data list directly.
                SubscribeOrdinaryBean.TdataBean.ListBean item = subscribeOrdinaryAdapter.getData().get(i);
                AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(getActivity(), item, chooseDate);
            }
        });
        subscribeOrdinaryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                SubscribeOrdinaryBean.TdataBean.ListBean item = subscribeOrdinaryAdapter.getData().get(i);
                switch (view.getId()){
                    // Both child buttons open the same screen with type "1", the course item and
                    // the date. The fill button also adds isPatch = 1.
                    case R.id.replace_course_item_state:
                        Intent intent = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("detail", item);
                        intent.putExtra("selectDate", chooseDate);
                        startActivity(intent);
                        break;
                    case R.id.replace_course_item_fill:
                        Intent it = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        it.putExtra("type", "1");
                        it.putExtra("detail", item);
                        it.putExtra("selectDate", chooseDate);
                        it.putExtra("isPatch",1);
                        startActivity(it);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {
        // Code 1039 carries the new date as a String. Clearing the list right away keeps the old
        // date's courses from showing while page 1 loads.
        switch (eventMessage.getCode()) {
            // selected date changed
            case 1039:
                chooseDate = (String) eventMessage.getData();
                if (!isPause) {
                    if (subscribeOrdinaryAdapter != null) {
                        subscribeOrdinaryAdapter.getData().clear();
                        subscribeOrdinaryAdapter.notifyDataSetChanged();
                    }
                    isRefresh = true;
                    isFirst = true;
                    page = 1;
                    getData(chooseDate, 1);
                }
                break;
        }
    }

    /**
     * The form carries the token, the MCA action name and a JSON pdata holding the date, type "1",
     * the page and a page size of 10. If building the JSON throws, pdata is left out and the
     * request is still sent.
     */
    public void getData(String selectDate, int tempPage) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(getActivity()));
        maps.put("MCA", "course_daiYueke");
        JSONObject object = new JSONObject();
        try {
            object.put("sdate", selectDate);
            object.put("type", "1");
            object.put("page", tempPage);
            object.put("num", "10");
            maps.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as( RxLife.asOnMain(this))
                .subscribe(s -> {
                    // An answer for a page other than the current one belongs to an older request.
                    if (tempPage != page) {
                        return;
                    }
                    // Only codes "200" and "199" are handled. Any other code changes nothing.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            isFirst = false;
                            SubscribeOrdinaryBean daiYueKeBean = GsonUtil.getBeanFromJson(s, SubscribeOrdinaryBean.class);
                            // The pull-to-refresh indicator is closed only if it is actually
                            // refreshing, so a load-more reply does not touch it.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // After a refresh or resume, page 1 replaces the list. After a
                            // load-more, for example page 3, the new items are added after the
                            // current ones.
                            if (isRefresh) {
                                subscribeOrdinaryAdapter.setNewInstance(daiYueKeBean.getTdata().getList());
                            }else {
                                subscribeOrdinaryAdapter.addData(daiYueKeBean.getTdata().getList());
                            }
                            // A page with fewer than 10 items is treated as the last one. For
                            // example, page 3 returning 4 items calls loadMoreEnd. Returning
                            // exactly 10 calls loadMoreComplete, so the next load-more may ask for
                            // page 4.
                            if (daiYueKeBean.getTdata().getList().size()<10){
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // When isFirst is false, data has already loaded and 199 means there
                            // are no more pages. On the first load, 199 clears the list and shows
                            // the empty view with its message.
                            if (!isFirst) {
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                subscribeOrdinaryAdapter.setNewInstance(new ArrayList<>());
                                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                TextView emptyTv = inflate.findViewById(R.id.empty_content);
                                emptyTv.setText("暂无该课程信息");
                                subscribeOrdinaryAdapter.setEmptyView(inflate);
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // finishRefresh(false) closes the refresh indicator as failed.
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh(false);
                    }
                    // A failed load-more rolls page back, so a retry asks for the same page. For
                    // example, page goes from 2 to 3, the request fails, page returns to 2, and
                    // the next onLoadMore asks for 3 again.
                    if (!isRefresh) {
                        page--;
                        subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 with isRefresh and isFirst set makes the reply replace the list, or
        // show the empty view on 199.
        isRefresh = true;
        isFirst = true;
        page = 1;
        getData(chooseDate, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so a destroyed view no longer receives
        // date-change events.
        EventBusUtils.unregister(this);
    }

    private void initFindView() {
        replaceGroupCurseRecycler = findViewById(R.id.replace_group_curse_recycler);
        refreshLayout = findViewById(R.id.group_refreshLayout);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pre-increment makes temp equal the new page, so this request passes the tempPage ==
        // page check unless page changes before the reply arrives.
        int temp = ++page;
        getData(chooseDate, temp);
    }
}
