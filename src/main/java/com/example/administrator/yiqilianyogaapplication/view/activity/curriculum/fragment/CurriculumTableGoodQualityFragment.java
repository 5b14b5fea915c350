/*
 * Shows a paged list of scheduled courses for one date, requested from the server with type "5",
 * and opens the course editor when a row is tapped. Every load goes through getCourseData, which
 * posts the date, type, page number and a page size of 10, then replaces or appends the adapter
 * data depending on isRefresh. Resume, pull-to-refresh and date-change events reset page to 1 and
 * set isRefresh and isFirst before loading, while onLoadMore clears isRefresh and advances page.
 * isFirst lets a no-data reply show an empty view only on a first page, and isPause stops date
 * events from loading while the fragment is paused.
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

public class CurriculumTableGoodQualityFragment extends UIFragment<CurriculumTableActivity> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.table_good_curse_recycler)
    RecyclerView tableGoodCurseRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Date sent as sdate; it is updated from the host activity on resume and from date-change
     * events.
     */
    private String chooseDate;
    private CurriculumTableAdapter curriculumTableAdapter;
    /**
     * Number of the last requested page; it starts at 1 and is stepped back by one when a
     * load-more request fails.
     */
    private int page=1;
    private boolean isEmpty=false;
    /**
     * True for loads that replace the list, false for load-more requests that append to it.
     */
    private boolean isRefresh=true;
    /**
     * True until a 200 reply arrives; it decides whether a 199 reply shows the empty view or only
     * ends load-more.
     */
    private boolean isFirst=true;
    private int PAGE_SIZE = 1;
    /**
     * True between onPause and onResume; while it is set, date-change events record the date but
     * do not load.
     */
    private boolean isPause=false;

    /**
     * Stores the date in the arguments under "selectDate", where initView reads it back.
     */
    public static CurriculumTableGoodQualityFragment newInstance(String selectDate) {
        CurriculumTableGoodQualityFragment fragment = new CurriculumTableGoodQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectDate", selectDate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        // The argument date is read and then replaced by the host activity's selectDate, so the
        // activity's value is the one kept.
        if (arguments!=null){
            chooseDate = arguments.getString("selectDate");
            chooseDate=getAttachActivity().selectDate;
        }
        refreshLayout.setOnRefreshListener(this);
        tableGoodCurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriculumTableAdapter = new CurriculumTableAdapter(new ArrayList<>(), getActivity());
        // Reaching the end of the list calls onLoadMore on this fragment.
        curriculumTableAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        tableGoodCurseRecycler.setAdapter(curriculumTableAdapter);
        curriculumTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent=new Intent(getActivity(),AddCurriculumTableActivity.class);
                intent.putExtra("isEditor","1");
                // position indexes the adapter's current data, so the id and status come from the
                // tapped row; isEditor "1" is sent to the editor along with them.
                intent.putExtra("courseID",curriculumTableAdapter.getData().get(position).getId());
                intent.putExtra("status",curriculumTableAdapter.getData().get(position).getStatus());
                startActivity(intent);


            }
        });
    }

    @Override
    protected void initData() {
        // Requests page 1, 10 items per page, for the date set in initView.
        getCourseData(chooseDate,page,10);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause=false;
        // The date is re-read from the activity on every resume, so a date picked while paused is
        // used for the reload from page 1.
        chooseDate=getAttachActivity().selectDate;
        XLog.e(chooseDate);
        page=1;
        isRefresh=true;
        isFirst=true;
        getCourseData(chooseDate,page,10);
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {

        // Only events with code 1039 are handled, and their data is cast to a String date.
        if (event.getCode()== 1039){
            String eventMessage= (String) event.getData();;
            chooseDate=eventMessage;
            // The date is stored even while paused; onResume later reloads using the activity's
            // date.
            if (!isPause){
                isRefresh=true;
                //当切换日期的时候，列表为空，应该显示  空页面 声明是否第一次加载
                isFirst=true;
                page=1;
                getCourseData(eventMessage,page,10);
            }
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        isPause=true;
        XLog.e(" good onPause");
    }

    /**
     * Inside this method, page is the argument, not the field; offset is sent as num, the page
     * size. The reply is handled in the subscribe callbacks below.
     */
    private void getCourseData(String date, int page, int offset){
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(getActivity()));
        map.put("MCA","course_syllabus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate",date);
            jsonObject.put("type","5");
            jsonObject.put("page",page);//页数
            jsonObject.put("num",offset);//每页显示数量
            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {

        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the request to this
        // fragment's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(htmlString -> {
                    String code = GsonUtil.getJsonFromKey(htmlString, "code");
                    // Only codes 200 and 199 change anything; any other code leaves both the list
                    // and the refresh indicator as they are.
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
                            // A page shorter than 10 means there are no more pages. For example, 7
                            // items calls loadMoreEnd, while exactly 10 calls loadMoreComplete, so
                            // the next scroll to the end asks for the following page.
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
                            // A 199 reply that follows a successful page only ends load-more. On a
                            // first load (refresh, resume or date change) it clears the list and
                            // shows an empty view with a message.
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
                        refreshLayout.finishRefresh();
                    }
                    // this.page is the field, so a failed load-more undoes the ++page from
                    // onLoadMore. For example, if page 3 fails, page goes back to 2 and the next
                    // attempt asks for 3 again. A failed refresh leaves the list unchanged.
                    if (!isRefresh) {
                        this.page--;
                        curriculumTableAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_curriculum_table_good_quality;
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1; the 200 or 199 branch stops the refresh animation.
        page=1;
        isRefresh=true;
        isFirst=true;
        getCourseData(chooseDate,page,10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // The pre-increment sends the next page number, and isRefresh false makes a 200 reply
        // append rather than replace.
        getCourseData(chooseDate,++page,10);
    }
}
