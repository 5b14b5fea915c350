/*
 * Shows a paged list of private-course booking entries for one date, fetched from the yoga server
 * with the course_daiYueke action, and opens detail or booking screens from each row. The
 * response's private_type picks the display: "1" uses the arranging adapter and bean, "2" uses the
 * private adapter and bean, and each adapter is created on the first response that needs it.
 * getData is started from onResume, pull-to-refresh, the adapter's load-more callback and a
 * date-change event. Each caller first sets the shared fields page, isRefresh and isFirst, and the
 * response handler reads them to choose between replacing rows, appending rows or showing an empty
 * view.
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
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribePrivateBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AddPrivateAppointmentCourseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AddPrivateArrangingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AppointmentCoursePrivateDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.PrivateArrangingDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SubscribePrivateAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SubscribePrivateArrangingAdapter;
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

public class ReplacePrivateCourceFragment extends UIFragment<AlternativeSubscribeActivity> implements OnRefreshLoadMoreListener, OnLoadMoreListener {


    /**
     * Looked up in initFindView from initView, so it is set before any request can finish.
     */
    RecyclerView replacePrivateCurseRecycler;
    SmartRefreshLayout refreshLayout;
    /**
     * Date sent as sdate; getData also converts it with DateUitl.formatMillisecond to compare it
     * with today's date formatted as yyyy-MM-dd.
     */
    private String chooseDate;
    /**
     * Current 1-based page. Load-more raises it before the request, and the error handler lowers
     * it again when a load-more fails, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * True when the next 200 response should replace the rows, false when it should be appended to
     * them.
     */
    private boolean isRefresh = true;
    /**
     * Stays true until a 200 response arrives after a reset. A 199 response while it is still true
     * means the first page was empty, so the empty view is shown instead of only ending load-more.
     */
    private boolean isFirst = true;
    private int PAGE_SIZE = 1;
    /**
     * While paused, date-change events only store the new date, and onResume then reloads with it.
     */
    private boolean isPause = false;
    private SubscribePrivateArrangingAdapter privateArrangingAdapter;
    private SubscribePrivateAdapter privateAdapter;
    /**
     * Taken from the last 200 response. The 199 and error branches read no type of their own, so
     * they use this one to pick the adapter to update.
     */
    private String private_type;
    private int maxNum = 10;

    /**
     * 新建实例
     */
    public static ReplacePrivateCourceFragment newInstance(String selectDate) {
        ReplacePrivateCourceFragment fragment = new ReplacePrivateCourceFragment();
        Bundle args = new Bundle();
        args.putString("selectDate", selectDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_private_cource;
    }

    @Override
    protected void initView() {


        EventBusUtils.register(this);


        // When arguments exist, chooseDate ends up holding the host activity's selectDate, because
        // the second assignment replaces the argument value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            chooseDate = arguments.getString("selectDate");
            chooseDate = getAttachActivity().selectDate;
        }
        initFindView();
        replacePrivateCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only pull-to-refresh from this layout leads to a request; paging goes through the
        // adapters' load-more module and the no-argument onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment is shown, so the list picks up changes made in the
        // screens its rows open. Resetting the flags makes the response replace the rows.
        super.onResume();
        isPause = false;
        page=1;
        isRefresh=true;
        isFirst=true;
        getData(chooseDate, page);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * POSTING delivers the event on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        // 选择的日期变更
        if (event.getCode() == 1039) {
            chooseDate = (String) event.getData();
            if (!isPause) {
                // Both adapters are emptied at once so rows for the old date are not shown while
                // the new request runs.
                if (privateArrangingAdapter != null) {
                    privateArrangingAdapter.getData().clear();
                    privateArrangingAdapter.notifyDataSetChanged();
                }
                if (privateAdapter != null) {
                    privateAdapter.getData().clear();
                    privateAdapter.notifyDataSetChanged();
                }
                isRefresh = true;
                isFirst = true;
                page = 1;
                getData(chooseDate, 1);
            }
        }
    }

    //约私教约课
    public void getData(String selectDate, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "course_daiYueke");
        JSONObject jsonO = new JSONObject();
        // If building the JSON fails, the trace is printed and the request goes out without pdata.
        try {
            jsonO.put("sdate", selectDate);
            jsonO.put("type", "2");
            jsonO.put("page", page);
            jsonO.put("num", "10");
            params.put("pdata", jsonO.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // An answer for a page other than the current one belongs to an older request.
                    if (page != this.page) {
                        return;
                    }
                    // "200" carries rows and "199" means no rows; any other code leaves the list
                    // as it was.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            isFirst = false;
                            String tData = GsonUtil.getJsonFromKey(s, "tdata");
                            private_type = GsonUtil.getJsonFromKey(tData, "private_type");
                            // getData is also called from onResume, events and load-more, so the
                            // refresh indicator is finished only when a pull-to-refresh is
                            // running.
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // Example: tdata.private_type "1" parses the whole response as
                            // SubscribeArrangingBean, and "2" parses it as SubscribePrivateBean;
                            // any other value changes nothing but isFirst and private_type.
                            if ("1".equals(private_type)) {
                                SubscribeArrangingBean subscribeArrangingBean = GsonUtil.getBeanFromJson(s, SubscribeArrangingBean.class);
                                // The adapter is created, attached and given its listeners only
                                // once; later responses reuse it.
                                if (privateArrangingAdapter == null) {
                                    privateArrangingAdapter = new SubscribePrivateArrangingAdapter(new ArrayList<>());
                                    replacePrivateCurseRecycler.setAdapter(privateArrangingAdapter);
                                    initArrangingAdapter();
                                }
                                if (isRefresh) {
                                    privateArrangingAdapter.setNewInstance(subscribeArrangingBean.getTdata().getList());
                                } else {
                                    privateArrangingAdapter.addData(subscribeArrangingBean.getTdata().getList());
                                }
                                // Ten rows are requested per page, so a shorter page is the last
                                // one. For example, 7 rows gives loadMoreEnd, while 10 rows gives
                                // loadMoreComplete and lets the next scroll ask for page + 1.
                                if (subscribeArrangingBean.getTdata().getList().size() < 10) {
                                    privateArrangingAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    privateArrangingAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else if ("2".equals(private_type)) {
                                SubscribePrivateBean subscribePrivateBean = GsonUtil.getBeanFromJson(s, SubscribePrivateBean.class);
                                // When the selected date converts to a smaller value than today's
                                // date, every row is marked with isPatch 1 before it reaches the
                                // adapter.
                                if (DateUitl.formatMillisecond(selectDate) < DateUitl.formatMillisecond(DateUitl.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                                    for (int i = 0; i < subscribePrivateBean.getTdata().getList().size(); i++) {
                                        subscribePrivateBean.getTdata().getList().get(i).setIsPatch(1);
                                    }
                                }
                                if (privateAdapter == null) {
                                    privateAdapter = new SubscribePrivateAdapter(new ArrayList<>());
                                    replacePrivateCurseRecycler.setAdapter(privateAdapter);
                                    initPrivateAdapter();
                                }
                                if (isRefresh) {
                                    privateAdapter.setNewInstance(subscribePrivateBean.getTdata().getList());
                                } else {
                                    privateAdapter.addData(subscribePrivateBean.getTdata().getList());
                                }
                                if (subscribePrivateBean.getTdata().getList().size() < 10) {
                                    privateAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    privateAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                            break;
                        case "199":
                            //操作完成，数据为空
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // private_type still holds the value from an earlier 200 response. If
                            // no 200 response has arrived yet it is null, so a first 199 goes to
                            // the else branch and shows the private adapter's empty view.
                            if ("1".equals(private_type)) {
                                // After a page with data, an empty page only ends load-more and
                                // keeps the rows already shown.
                                if (!isFirst) {
                                    privateArrangingAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    if (privateArrangingAdapter == null) {
                                        privateArrangingAdapter = new SubscribePrivateArrangingAdapter(new ArrayList<>());
                                        replacePrivateCurseRecycler.setAdapter(privateArrangingAdapter);
                                        initArrangingAdapter();
                                    }
                                    // The rows are cleared before the empty view is set so that
                                    // the empty view shows.
                                    privateArrangingAdapter.setNewInstance(new ArrayList<>());
                                    // The empty-state layout is inflated with no parent, and its
                                    // text is set to the no-course message.
                                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                    TextView empty_content = emptyView.findViewById(R.id.empty_content);
                                    empty_content.setText("暂无该课程信息");
                                    privateArrangingAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                if (!isFirst) {
                                    privateAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    if (privateAdapter == null) {
                                        privateAdapter = new SubscribePrivateAdapter(new ArrayList<>());
                                        replacePrivateCurseRecycler.setAdapter(privateAdapter);
                                        initPrivateAdapter();
                                    }
                                    privateAdapter.setNewInstance(new ArrayList<>());
                                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                    TextView empty_content = emptyView.findViewById(R.id.empty_content);
                                    empty_content.setText("暂无该课程信息");
                                    privateAdapter.setEmptyView(emptyView);
                                }
                            }
                            break;
                    }

                }, throwable -> {
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    // Only a failed load-more rolls back the page. For example, if the request for
                    // page 3 fails, page returns to 2, so the retry asks for 3 again. A failed
                    // refresh keeps page at 1.
                    if (!isRefresh) {
                        this.page -= 1;
                        // The failure goes to the adapter matching the last private_type, and
                        // nothing happens if that adapter was never created.
                        if ("1".equals(private_type) && privateArrangingAdapter != null) {
                            privateArrangingAdapter.getLoadMoreModule().loadMoreFail();
                        } else if (privateAdapter != null) {
                            privateAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        isFirst = true;
        page = 1;
        getData(chooseDate, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        page += 1;
        getData(chooseDate, page);
    }

    /**
     * Runs once, right after the arranging adapter is created and attached. It makes this fragment
     * the load-more listener and wires the row and button clicks.
     */
    private void initArrangingAdapter() {
        privateArrangingAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        privateArrangingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so it always matches the row
                // that was tapped.
                SubscribeArrangingBean.TdataBean.ListBean bean = privateArrangingAdapter.getData().get(position);
                PrivateArrangingDetailActivity.startPrivateArrangingDetailIntent(getActivity(), chooseDate, bean);
            }
        });

        privateArrangingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    // Both buttons open AddPrivateArrangingActivity with the row and the date.
                    // Only the fill button also passes isPatch 1.
                    case R.id.subscribe_arranging_item_fill:
                        SubscribeArrangingBean.TdataBean.ListBean bean = privateArrangingAdapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), AddPrivateArrangingActivity.class);
                        intent.putExtra("arranging", bean);
                        intent.putExtra("selectDate", chooseDate);
                        intent.putExtra("isPatch", 1);
                        startActivity(intent);
                        break;
                    case R.id.subscribe_arranging_item_state:
                        Intent intentDetail = new Intent(getActivity(), AddPrivateArrangingActivity.class);
                        intentDetail.putExtra("arranging", privateArrangingAdapter.getData().get(position));
                        intentDetail.putExtra("selectDate", chooseDate);
                        startActivity(intentDetail);
                        break;
                }
            }
        });
    }

    /**
     * Runs once, right after the private adapter is created and attached, with the same load-more
     * hook as the arranging adapter.
     */
    private void initPrivateAdapter() {
        privateAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        privateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubscribePrivateBean.TdataBean.ListBean bean = privateAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AppointmentCoursePrivateDetailActivity.class);
                // "2" matches the type sent in the list request.
                intent.putExtra("type", "2");
                intent.putExtra("privatedetail", bean);
                intent.putExtra("selectDate", chooseDate);
                getActivity().startActivity(intent);
            }
        });
        privateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubscribePrivateBean.TdataBean.ListBean bean = privateAdapter.getData().get(position);
                // Only the state button inside a row opens the booking screen; other child views
                // are ignored.
                if (view.getId() == R.id.replace_private_course_item_state){
                    Intent intent = new Intent(getActivity(), AddPrivateAppointmentCourseActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("selectDate", chooseDate);
                    intent.putExtra("privatedetail", bean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * Uses the base fragment's findViewById to bind the list and the refresh layout from the
     * inflated layout.
     */
    private void initFindView() {
        replacePrivateCurseRecycler = (RecyclerView) findViewById(R.id.replace_private_curse_recycler);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.private_refreshLayout);
    }
}
