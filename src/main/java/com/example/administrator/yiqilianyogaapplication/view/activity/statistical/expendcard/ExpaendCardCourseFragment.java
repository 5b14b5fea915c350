/*
 * Shows the course ranking of the card-use statistics in a RecyclerView fed by
 * ExpendCardCoourseAdapter. It posts the date range, and for a chain the venue list, to the same
 * statistics action as the coach and member tabs, with flag 3. initView prepares the list and
 * takes the range from the host ExpendCardStatisticalActivity, then initData sends the first
 * request. Each later EVENT_EXPEND_CARD message updates the filter and reloads. A 199 reply swaps
 * in an empty view and hides the header, and a 200 reply fills the list and shows it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpendCardCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 耗卡统计  课程统计
 */

public class ExpaendCardCourseFragment extends UIFragment<ExpendCardStatisticalActivity> {

    /**
     * 课程列表
     */
    RecyclerView expandCardCourseRecycler;
    /**
     * Column header over the list, visible only after a 200 reply.
     */
    TextView expand_card_course_title;

    private ExpendCardCoourseAdapter expendCardCoourseAdapter;

    private String stime;
    private String etime;
    private boolean isChain;
    /**
     * Venue list that joins pdata only for a chain; it is empty until an EVENT_EXPEND_CARD message
     * supplies index 2.
     */
    private String venues = "";

    /**
     * Writes the range and the chain flag into the arguments bundle; of these, only isChain
     * survives initView, which takes the dates from the activity.
     */
    public static ExpaendCardCourseFragment newInstance(String stime, String etime, boolean isChain) {
        ExpaendCardCourseFragment ccf = new ExpaendCardCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stime", stime);
        bundle.putString("etime", etime);
        bundle.putBoolean("isChain", isChain);
        ccf.setArguments(bundle);
        return ccf;

    }

    private boolean isPause = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expaend_card_course;
    }

    @Override
    protected void initView() {
        // Subscribes to the event bus until onDestroy unsubscribes, so filter changes made in the
        // activity reach onEvent.
        EventBusUtils.register(this);
        expandCardCourseRecycler = (RecyclerView) findViewById(R.id.expand_card_course_recycler);
        expand_card_course_title = (TextView) findViewById(R.id.expand_card_course_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stime = bundle.getString("stime");
            etime = bundle.getString("etime");
            isChain = bundle.getBoolean("isChain");
            // The activity's current range replaces the bundle dates, so this tab starts with the
            // range that the activity has at view creation.
            stime = getAttachActivity().stime;
            etime = getAttachActivity().etime;
        }
        expandCardCourseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list that each reply then replaces as a whole.
        expendCardCoourseAdapter = new ExpendCardCoourseAdapter(new ArrayList<>());
        expandCardCourseRecycler.setAdapter(expendCardCoourseAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Each call builds the form from the current stime, etime and venues, so it must run after
     * those fields are set. For a non-chain store pdata carries only stime, etime and flag.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "tongji_haokaCount");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stime", stime);
            jsonObject.put("etime", etime);
            // flag 3 marks the course statistic; the coach tab sends 2 and the member tab sends 1
            // to the same action.
            jsonObject.put("flag", "3");
            if (isChain) {
                jsonObject.put("venue_type", "1");
                jsonObject.put("venues", venues);
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Codes other than 199 and 200 change nothing on screen.
                    switch (code) {
                        case "199":
                            // The data must be empty before the adapter shows the empty view that
                            // is inflated next.
                            expendCardCoourseAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            TextView emptyTextView = emptyView.findViewById(R.id.empty_content);
                            emptyTextView.setText("暂无数据");
                            expendCardCoourseAdapter.setEmptyView(emptyView);
                            expand_card_course_title.setVisibility(View.GONE);
                            break;
                        case "200":
                            ExpendCardCourseBean expendCardCoourseBean = GsonUtil.getBeanFromJson(s, ExpendCardCourseBean.class);
                            // tdata replaces the list, and row order sets the rank numbers drawn
                            // by the adapter.
                            expendCardCoourseAdapter.setNewInstance(expendCardCoourseBean.getTdata());
                            expand_card_course_title.setVisibility(View.VISIBLE);
                            break;
                    }

                });

    }

    /**
     * Runs on the posting thread; only field updates and the start of a request happen here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.EVENT_EXPEND_CARD:
                // The array holds start time, end time and, for a chain, venues at index 2;
                // without a chain only the first two are read.
                String[] mm = (String[]) message.getData();
                stime = mm[0];
                etime = mm[1];
                if (isChain) {
                    venues = mm[2];
                }
                // Re-queries with the new range; the displayed rows change only when the reply is
                // handled.
                getData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
