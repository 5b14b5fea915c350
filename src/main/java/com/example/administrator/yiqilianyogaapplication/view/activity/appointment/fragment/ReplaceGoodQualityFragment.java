/*
 * Lists substitute-bookable courses for one date in pages of 10. Each page is posted as a
 * course_daiYueke form request with type 5; the first page replaces the adapter data and later
 * pages are appended. Pull-to-refresh, resuming, and a code-1039 EventBus message each reset page,
 * isRefresh and isFirst, then reload page 1, while the adapter's load-more module moves page
 * forward. The response handler reads those shared fields to choose between replacing and
 * appending, between the empty view and the end marker, and whether a failure rolls the page back.
 * Row taps open course details, and two row buttons open the add-appointment screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class ReplaceGoodQualityFragment extends UIFragment<AlternativeSubscribeActivity> implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    private RecyclerView replaceGoodCurseRecycler;
    private SmartRefreshLayout refreshLayout;
    private String chooseDate;
    private SubscribeOrdinaryAdapter subscribeOrdinaryAdapter;
    /**
     * Number of the last page requested; set back to 1 on every reload and lowered by one when a
     * load-more request fails.
     */
    private int page = 1;
    /**
     * True while page 1 is loading, so a 200 answer replaces the data instead of appending it and
     * a failure leaves page unchanged.
     */
    private boolean isRefresh = true;
    /**
     * True until a 200 answer arrives after a reset; it decides whether a 199 answer means an
     * empty date (empty view) or no further pages (end marker).
     */
    private boolean isFirst = true;
    private int PAGE_SIZE = 1;
    /**
     * True between onPause and onResume; date-change events that arrive in that time only store
     * the date.
     */
    private boolean isPause = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_good_quality;
    }

    public static ReplaceGoodQualityFragment newInstance(String date) {
        ReplaceGoodQualityFragment fragment = new ReplaceGoodQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so the event subscription lasts as
        // long as the view.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            chooseDate = arguments.getString("selectDate");
            // When arguments are present, the date kept is the host activity's selectDate, which
            // replaces the value just read from the bundle.
            chooseDate=getAttachActivity().selectDate;
        }
        initFindView();
        replaceGoodCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscribeOrdinaryAdapter = new SubscribeOrdinaryAdapter(new ArrayList<>());
        replaceGoodCurseRecycler.setAdapter(subscribeOrdinaryAdapter);
        // Paging is driven by the adapter's load-more module through onLoadMore(), while the
        // refresh layout's pull gesture drives onRefresh.
        subscribeOrdinaryAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        subscribeOrdinaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubscribeOrdinaryBean.TdataBean.ListBean item = subscribeOrdinaryAdapter.getData().get(position);
                // The tapped course and the current date are handed to the detail screen.
                AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(getActivity(), item,chooseDate);
            }
        });
        subscribeOrdinaryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubscribeOrdinaryBean.TdataBean.ListBean item = subscribeOrdinaryAdapter.getData().get(position);
                switch (view.getId()) {
                    // Both buttons open AddAppointmentCourseActivity with type 1, the course and
                    // the date; only this fill button also sends isPatch = 1.
                    case R.id.replace_course_item_fill:
                        Intent intent = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("detail", item);
                        intent.putExtra("selectDate",chooseDate);
                        intent.putExtra("isPatch",1);
                        startActivity(intent);
                        break;
                    case R.id.replace_course_item_state:
                        Intent intent1 = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("detail", item);
                        intent1.putExtra("selectDate",chooseDate);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 from scratch, so returning from the add or detail screen
        // shows the current list.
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            // the selected date changed
            case 1039:
                chooseDate = (String) message.getData();
                // While paused, only the new date is kept, and the next onResume reloads with it.
                if (!isPause) {
                    if (subscribeOrdinaryAdapter != null) {
                        // The old rows are cleared at once, so the previous date's courses do not
                        // show while the new request is pending.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        isFirst = true;
        page = 1;
        getData(chooseDate, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    /**
     * Inside this method, page is the parameter and this.page is the field; the answer is checked
     * against the field before it is used.
     */
    public void getData(String date, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_daiYueke");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", date);
            jsonObject.put("type", "5");
            jsonObject.put("page", page);
            // num asks for 10 rows per page, and the size check in the 200 branch relies on that
            // same 10.
            jsonObject.put("num", "10");
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // An answer for a page other than the current one belongs to an older request.
                    if (page != this.page) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            isFirst = false;
                            SubscribeOrdinaryBean bean = GsonUtil.getBeanFromJson(s, SubscribeOrdinaryBean.class);
                            // The spinner is stopped only if the layout is still refreshing, since
                            // reloads started by onResume or an event never show it.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // Page 1 replaces the list, and later pages append to it.
                            if (isRefresh) {
                                subscribeOrdinaryAdapter.setNewInstance(bean.getTdata().getList());
                            } else {
                                subscribeOrdinaryAdapter.addData(bean.getTdata().getList());
                            }
                            // A short page ends paging: 7 rows lead to loadMoreEnd, while exactly
                            // 10 rows lead to loadMoreComplete, so another load-more can ask for
                            // the next page.
                            if (bean.getTdata().getList().size() < 10) {
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // After a page has loaded, 199 means there are no more pages; right
                            // after a reset, it means the date has no courses, so the empty view
                            // is shown.
                            if (!isFirst) {
                                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                subscribeOrdinaryAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                ((TextView) emptyView.findViewById(R.id.empty_content)).setText("暂无该课程信息");
                                subscribeOrdinaryAdapter.setEmptyView(emptyView);
                            }
                            break;
                    }

                }, throwable -> {
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    // Only a failed load-more rolls back: if page 3 fails, page returns to 2 and
                    // loadMoreFail lets the next load-more ask for 3 again. A failed page-1 load
                    // only stops the spinner and leaves the list as it is.
                    if (!isRefresh) {
                        this.page--;
                        subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    private void initFindView() {
        replaceGoodCurseRecycler = findViewById(R.id.replace_good_curse_recycler);
        refreshLayout = findViewById(R.id.good_refreshLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
    @Override
    public void onLoadMore() {
        // The page number advances before the request and is rolled back if the request fails.
        isRefresh = false;
        page = page + 1;
        // The new value is passed in, and the stale check compares it with the field, so if a
        // refresh resets page to 1 before a page-3 answer arrives, that answer is dropped.
        getData(chooseDate, page);
    }


}
