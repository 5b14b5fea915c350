/*
 * Shows a paged, pull-to-refresh list of course schedule entries for one date, requested with type
 * "4", and opens the editing screen when a row is tapped. Every load goes through getCourseData,
 * which posts the token, the action name and a JSON pdata of date, type, page and count, then
 * updates the adapter on the main thread. The fields page, isRefresh and isFirst are shared state:
 * refresh, resume and date events reset them before a call, load-more advances page and switches
 * to append mode, and the response handler reads them to choose between replacing, appending or
 * showing the empty view. initView must run before any load, because it creates the adapter and
 * registers with the event bus, and onDestroy undoes that registration.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumTableBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.AddCurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.CurriculumTableAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 教学小班课程表Fragment
 */
public class CurriculumTableSmallCourseFragment extends UIFragment<CurriculumTableActivity> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.table_small_curse_recycler)
    RecyclerView tableSmallCurseRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private CurriculumTableAdapter curriculumTableAdapter;
    /**
     * Current 1-based page; onLoadMore increments it and a failed load-more request steps it back.
     */
    private int page = 1;
    /**
     * isRefresh picks replace (true) or append (false) when a page arrives; isFirst stays true
     * until a 200 response follows the last reset, and decides whether a 199 response blanks the
     * list or only ends paging.
     */
    private boolean isEmpty = false, isRefresh = true, isFirst = true;
    private int PAGE_SIZE = 1;
    private boolean isPause = false;
    /**
     * Date sent as sdate in every request; each refresh trigger that carries a date overwrites it.
     */
    private String chooseDate;

    /**
     * Stores the date under "selectDate" in the arguments, where initView reads it back.
     */
    public static CurriculumTableSmallCourseFragment newInstance(String selectDate) {
        CurriculumTableSmallCourseFragment fragment = new CurriculumTableSmallCourseFragment();
        Bundle args = new Bundle();
        args.putString("selectDate", selectDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curriculum_table_small_course;
    }

    @Override
    protected void initView() {
        // Registered before the first load and unregistered in onDestroy, so onEvent can receive
        // date changes while the fragment exists.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            chooseDate = bundle.getString("selectDate");
            // The argument is overwritten at once, so whenever arguments exist the first load uses
            // the attached activity's selectDate; without arguments chooseDate stays null.
            chooseDate = getAttachActivity().selectDate;
        }

        refreshLayout.setOnRefreshListener(this);

        tableSmallCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriculumTableAdapter = new CurriculumTableAdapter(new ArrayList<>(), getActivity());
        // Reaching the end of the list calls onLoadMore, which requests the next page.
        curriculumTableAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        tableSmallCurseRecycler.setAdapter(curriculumTableAdapter);
        curriculumTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), AddCurriculumTableActivity.class);
                intent.putExtra("isEditor", "1");
                // position indexes the adapter's current data, so the id and status sent with
                // isEditor "1" belong to the tapped row.
                intent.putExtra("courseID", curriculumTableAdapter.getData().get(position).getId());
                intent.putExtra("status", curriculumTableAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1, 10 rows.
        getCourseData(chooseDate, page, 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        // Every resume re-reads the activity's date and reloads page 1 in replace mode, so
        // returning from the edit screen refreshes the list.
        String selectDate = getAttachActivity().selectDate;
        chooseDate = selectDate;
        page = 1;
        isRefresh = true;
        isFirst = true;
        getCourseData(selectDate, 1, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, onEvent keeps the new date but skips the request; onResume reloads from
        // the activity's date.
        isPause = true;
    }

    //根据事件刷新列表
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage msg) {
        // Messages with code 1039 carry the selected date as their data; the date is always
        // stored, but the list reloads only when the fragment is not paused.
        if (msg.getCode() == 1039) {
            String selectDate = (String) msg.getData();
            chooseDate = selectDate;
            if (!isPause) {
                isRefresh = true;
                isFirst = true;
                page = 1;
                getCourseData(selectDate, 1, 10);
            }
        }
    }

    /**
     * The final page parameter shadows the field, which is why the error handler writes this.page
     * to roll the field back. pageNum is the page size; every caller passes 10, matching the size
     * check in the response handler.
     */
    private void getCourseData(String selectDate, final int page, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_syllabus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", selectDate);
            // This list sends type "4" to the course_syllabus action; the teach-cultivate list
            // sends "3".
            jsonObject.put("type", "4");
            jsonObject.put("page", page);
            jsonObject.put("num", pageNum);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            // A successful page clears isFirst, so a later 199 during load-more
                            // ends paging instead of blanking the list.
                            isFirst = false;
                            CurriculumTableBean tableBean = GsonUtil.getBeanFromJson(s, CurriculumTableBean.class);
                            // Only a pull-to-refresh puts the layout in Refreshing; loads from
                            // resume, events or load-more skip this.
                            RefreshState state = refreshLayout.getState();
                            if (state == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                curriculumTableAdapter.setNewInstance(tableBean.getTdata());
                            } else {
                                curriculumTableAdapter.addData(tableBean.getTdata());
                            }
                            // A short page means no more data: 7 rows on page 2 ends load-more,
                            // while exactly 10 rows lets the adapter request page 3.
                            if (tableBean.getTdata().size() < 10) {
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                curriculumTableAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            RefreshState state2 = refreshLayout.getState();
                            if (state2 == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // 199 with isFirst still set means page 1 had nothing for this date,
                            // so the list is cleared and an empty view with a no-course message is
                            // shown; after a 200 it means a later page was empty, so paging just
                            // ends.
                            if (!isFirst) {
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                curriculumTableAdapter.setNewInstance(new ArrayList());
                                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                TextView textView = emptyView.findViewById(R.id.empty_content);
                                textView.setText("暂无该课程信息");
                                curriculumTableAdapter.setEmptyView(emptyView);
                            }
                            break;
                    }

                }, throwable -> {
                    // On failure the refresh spinner is stopped; for a load-more failure page
                    // steps back, for example from 3 to 2, so the next onLoadMore asks for page 3
                    // again.
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh();
                    }
                    if (!isRefresh) {
                        this.page -= 1;
                        curriculumTableAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 in replace mode with the current chooseDate.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getCourseData(chooseDate, page, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request; the error handler reverts it if the request fails.
        page += 1;
        isRefresh = false;
        getCourseData(chooseDate, page, 10);
    }
}
