/*
 * Shows a paged list of scheduled courses for one date, requested from the server with type "1",
 * and opens the course editor when a row is tapped. initData does nothing, so the first load
 * happens in onResume. Each path (resume, pull-to-refresh, date-change event, load-more) calls
 * getCourseData, which posts the date, type, page and a page size of 10. The flags isRefresh and
 * isFirst decide whether a reply replaces or appends rows and whether an empty reply shows the
 * empty view. isPause keeps date events from loading while the fragment is paused.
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
import com.elvishew.xlog.XLog;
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

public class CurriculumTableGroupCourseFragment extends UIFragment<CurriculumTableActivity> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.table_group_curse_recycler)
    RecyclerView tableGroupCurseRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Date sent as sdate; it is taken from the host activity on resume and from date-change
     * events.
     */
    private String chooseDate;
    private CurriculumTableAdapter curriculumTableAdapter;
    /**
     * Page number last requested; it goes back to 1 on a reload and down by one after a failed
     * load-more.
     */
    private int page=1;
    private boolean isEmpty=false;
    /**
     * Chooses between replacing the list (true) and appending a further page (false).
     */
    private boolean isRefresh=true;
    /**
     * Stays true until a 200 reply; a 199 reply while it is true shows the empty view instead of
     * ending load-more.
     */
    private boolean isFirst=true;
    private int PAGE_SIZE = 1;
    /**
     * Set while paused, so date events only store the date.
     */
    private boolean isPause=false;

    /**
     * Puts the date into the arguments under "selectDate" for initView.
     */
    public static CurriculumTableGroupCourseFragment newInstance(String selectDate) {
        CurriculumTableGroupCourseFragment fragment = new CurriculumTableGroupCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        // The argument date is overwritten by the host activity's selectDate, so the activity
        // decides the starting date.
        if (arguments!=null){
            chooseDate = arguments.getString("selectDate");
            chooseDate=getAttachActivity().selectDate;
        }
        refreshLayout.setOnRefreshListener(this);
        tableGroupCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriculumTableAdapter = new CurriculumTableAdapter(new ArrayList<>(), getActivity());
        // Reaching the list's end triggers onLoadMore here.
        curriculumTableAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        tableGroupCurseRecycler.setAdapter(curriculumTableAdapter);
        curriculumTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent=new Intent(getActivity(),AddCurriculumTableActivity.class);
                intent.putExtra("isEditor","1");
                // The tapped row's id and status are read from the adapter's current data at
                // position and passed on with isEditor "1".
                intent.putExtra("courseID",curriculumTableAdapter.getData().get(position).getId());
                intent.putExtra("status",curriculumTableAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isPause=false;
        // The activity's date is taken again on each resume, and the list restarts at page 1, so
        // it reflects the date currently chosen.
        chooseDate=getAttachActivity().selectDate;
        XLog.e(chooseDate);
        page=1;
        isRefresh=true;
        isFirst=true;
        getCourseData(chooseDate,page,10);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause=true;
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {

        // Only code 1039 is acted on; its data must be a String date, because it is cast directly.
        if (event.getCode()== 1039){
            //切换日期的时候重新加载服务器 显示当天有没有课程数据
            String eventMessage= (String) event.getData();;
            chooseDate=eventMessage;
            // While paused, only chooseDate changes; the reload comes from onResume.
            if (!isPause){
                isRefresh=true;
                //当切换日期的时候，列表为空，应该显示  空页面 声明是否第一次加载
                isFirst=true;
                page=1;
                getCourseData(eventMessage,page,10);
            }

        }

    }
    /**
     * page shadows the field here; offset is sent as num. Replies are handled by the two subscribe
     * callbacks.
     */
    private void getCourseData(String date, int page, int offset){
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(getActivity()));
        map.put("MCA","course_syllabus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate",date);
            jsonObject.put("type","1");
            jsonObject.put("page",page);//页数
            jsonObject.put("num",offset);//每页显示数量
            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
        }
        // The reply arrives on the main thread, and the request is bound to this fragment's
        // lifecycle through RxLife.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(htmlString -> {
                    String code = GsonUtil.getJsonFromKey(htmlString, "code");
                    // Codes other than 200 and 199 change neither the list nor the refresh
                    // indicator.
                    switch (code) {
                        case "200":
                            isFirst=false;
                            CurriculumTableBean curriculumTableBean = GsonUtil.getBeanFromJson(htmlString, CurriculumTableBean.class);
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            if (isRefresh){
                                curriculumTableAdapter.setNewInstance(curriculumTableBean.getTdata());
                            }else {
                                curriculumTableAdapter.addData(curriculumTableBean.getTdata());
                            }
                            // Fewer than 10 rows ends load-more. For example, 4 rows calls
                            // loadMoreEnd, while 10 rows calls loadMoreComplete so the next page
                            // can be requested.
                            if (curriculumTableBean.getTdata().size()<10){
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                curriculumTableAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            // After a successful page, 199 means no more pages. On a first load it
                            // empties the list and attaches an empty view with a message.
                            if (!isFirst){
                                curriculumTableAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                curriculumTableAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                                TextView ecContentTv = view.findViewById(R.id.empty_content);
                                ecContentTv.setText("暂无该课程信息");
                                curriculumTableAdapter.setEmptyView(view);
                            }
                            break;
                    }

                }, throwable -> {
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        // finishRefresh(false) stops the refresh animation and reports it as
                        // unsuccessful.
                        refreshLayout.finishRefresh(false);
                    }
                    // The field is decremented so the failed page is asked for again. For example,
                    // a failed page 2 sets page back to 1, and the next load-more requests 2. A
                    // failed refresh keeps the old rows.
                    if (!isRefresh) {
                        this.page--;
                        curriculumTableAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curriculum_table_group_course;
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 with isFirst set, so an empty reply shows the empty view.
        page=1;
        isRefresh=true;
        isFirst=true;
        getCourseData(chooseDate,page,10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // ++page requests the following page, and isRefresh false makes its rows append.
        getCourseData(chooseDate,++page,10);
    }
}
