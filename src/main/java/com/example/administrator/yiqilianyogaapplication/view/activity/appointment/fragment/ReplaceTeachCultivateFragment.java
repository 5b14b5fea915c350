/*
 * Shows the course_daiYueke list with type "3" for a chosen date, ten rows per page, in a
 * pull-to-refresh list. Three paths reset paging and load page 1: pull-to-refresh, onResume, and
 * an EventBus message with code 1039 that carries a new date. The adapter's load-more hook raises
 * page and appends. The response callback in getData reads page, isRefresh and isFirst, which
 * these paths set, to pick replace, append, end of paging or the empty view. Row taps open the
 * detail screen, and the fill and state child views open the add-appointment screen.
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

/**
 * 作用： 带约课---教培课程
 */
public class ReplaceTeachCultivateFragment extends UIFragment<AlternativeSubscribeActivity> implements OnRefreshLoadMoreListener, OnLoadMoreListener {


    /**
     * Assigned in initFindView, so they are null until initView.
     */
    RecyclerView replaceTeachCurseRecycler;
    SmartRefreshLayout refreshLayout;

    /**
     * Page of the latest request. Answers for any other page are ignored, and a failed load-more
     * of this page lowers it.
     */
    private int page = 1;
    /**
     * Chooses replace (true) or append (false) for the next successful answer. Only onLoadMore
     * sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by the first "200" answer. It decides whether "199" shows the empty view or just
     * ends paging.
     */
    private boolean isFirst = true;

    /**
     * Sent as sdate. Events update it even while paused, so onResume later loads that date.
     */
    private String chooseDate;
    private int PAGE_SIZE = 1;
    private SubscribeOrdinaryAdapter subscribeOrdinaryAdapter;
    /**
     * Between onPause and onResume this makes date-change events only record the date.
     */
    private boolean isPause = false;

    /**
     * Puts the date under "selectDate". initView reads it but then uses the host activity's
     * selectDate instead, and only when arguments are present.
     */
    public static ReplaceTeachCultivateFragment
    newInstance(String selectDate) {
        Bundle args = new Bundle();
        args.putString("selectDate", selectDate);
        ReplaceTeachCultivateFragment fragment = new ReplaceTeachCultivateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_teach_cultivate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Unregistered in onDestroyView, so events are received only while the view is alive.
        EventBusUtils.register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            chooseDate = arguments.getString("selectDate");
            chooseDate = getAttachActivity().selectDate;
        }


        initFindView();
        // The list starts empty until getData's first answer.
        replaceTeachCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscribeOrdinaryAdapter = new SubscribeOrdinaryAdapter(new ArrayList<>());
        replaceTeachCurseRecycler.setAdapter(subscribeOrdinaryAdapter);

        // Paging is driven by the adapter's load-more module, which calls the no-argument
        // onLoadMore. The layout's load-more overload does nothing.
        subscribeOrdinaryAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        subscribeOrdinaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SubscribeOrdinaryBean.TdataBean.ListBean listBean = subscribeOrdinaryAdapter.getData().get(position);
                AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(getActivity(), listBean, chooseDate);
            }
        });

        subscribeOrdinaryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position refers to the adapter's current data, so it matches whatever getData
                // last set or appended.
                SubscribeOrdinaryBean.TdataBean.ListBean listBean = subscribeOrdinaryAdapter.getData().get(position);
                switch (view.getId()) {
                    // Only this branch adds isPatch = 1. The state branch sends type, detail and
                    // selectDate alone.
                    case R.id.replace_course_item_fill:
                        Intent intent = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("detail", listBean);
                        intent.putExtra("selectDate", chooseDate);
                        intent.putExtra("isPatch", 1);
                        startActivity(intent);
                        break;
                    case R.id.replace_course_item_state:
                        Intent intent1 = new Intent(getActivity(), AddAppointmentCourseActivity.class);
                        intent1.putExtra("type", "1");
                        intent1.putExtra("detail", listBean);
                        intent1.putExtra("selectDate", chooseDate);
                        startActivity(intent1);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each resume starts over at page 1, so changes made on the screens opened from this list show
     * on return.
     */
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage messageEvent) {
        // Only code 1039 is acted on. Its payload is cast to String and becomes the date.
        if (messageEvent.getCode() == 1039) {
            chooseDate = (String) messageEvent.getData();
            if (!isPause) {

                if (subscribeOrdinaryAdapter != null) {
                    // Emptying the list first means stale rows for the old date are not shown
                    // while page 1 loads.
                    subscribeOrdinaryAdapter.getData().clear();
                    subscribeOrdinaryAdapter.notifyDataSetChanged();
                }
                isRefresh = true;
                isFirst = true;
                page = 1;
                getData(chooseDate, 1);
            }

        }
    }


    /**
     * Same reset as onResume, triggered by pulling the list down.
     */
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
     * The form carries Android, _token and MCA, plus pdata, a JSON object with sdate, type "3",
     * the page and a size of "10". A JSONException only skips pdata, and the request still goes
     * out.
     */
    public void getData(String chooseDate, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "course_daiYueke");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", chooseDate);
            jsonObject.put("type", "3");
            jsonObject.put("page", page);
            jsonObject.put("num", "10");

            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The answer arrives on the main thread under this fragment's lifecycle. For example,
        // after load-more asks for page 3 and a refresh resets page to 1, the page-3 answer is
        // discarded by the check below.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            // An answer for a page other than the current one belongs to an older request.
            if (page != this.page) {
                return;
            }
            String code = GsonUtil.getJsonFromKey(s, "code");
            // Only "200" and "199" are acted on. Any other code leaves the list and the refresh
            // header as they are.
            switch (code) {
                case "200":
                    // From here on, a "199" answer means the end of paging rather than an empty
                    // date.
                    isFirst = false;
                    SubscribeOrdinaryBean subscribeOrdinaryBean = GsonUtil.getBeanFromJson(s, SubscribeOrdinaryBean.class);
                    // The header is finished only if a pull-to-refresh is running. Load-more
                    // answers skip it.
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (isRefresh) {
                        subscribeOrdinaryAdapter.setNewInstance(subscribeOrdinaryBean.getTdata().getList());
                    } else {
                        subscribeOrdinaryAdapter.addData(subscribeOrdinaryBean.getTdata().getList());
                    }
                    // A page shorter than ten ends paging. For example, 4 rows call loadMoreEnd,
                    // while exactly 10 keep it open until a later answer is short or "199".
                    if (subscribeOrdinaryBean.getTdata().getList().size() < 10) {
                        subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    break;

                // With data already loaded, "199" ends paging. On a fresh load it clears the rows
                // and shows the empty view.
                case "199":
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (!isFirst) {
                        subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        subscribeOrdinaryAdapter.setNewInstance(new ArrayList<>());
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                        TextView emptyContent = view.findViewById(R.id.empty_content);
                        emptyContent.setText("暂无该课程信息");
                        subscribeOrdinaryAdapter.setEmptyView(view);
                    }
                    break;

            }

        }, throwable -> {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
            // Rolls back only for a failed load-more whose page is still current, so an older
            // failure cannot lower page. For example, page 4 fails while page is 4, so page drops
            // to 3 and the next load-more asks for 4 again.
            if (!isRefresh && page == this.page) {
                this.page--;
                subscribeOrdinaryAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Binds the list and the refresh layout used by initView and getData.
     */
    private void initFindView() {
        replaceTeachCurseRecycler = findViewById(R.id.replace_teach_curse_recycler);
        refreshLayout = findViewById(R.id.teach_refreshLayout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Append mode plus pre-increment, so page already holds the requested value when the
        // callback compares it.
        isRefresh = false;
        getData(chooseDate, ++page);
    }
}
