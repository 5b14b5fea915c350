/*
 * Shows the coach ranking of the card-use statistics in a RecyclerView fed by
 * ExpendCardCoachAdapter. It posts the date range, and for a chain the venue list, to the shared
 * statistics endpoint. initView builds the list and takes the range from the host
 * ExpendCardStatisticalActivity before initData sends the first request. Each later
 * EVENT_EXPEND_CARD bus message replaces stime, etime and venues and requests again. A 199 reply
 * clears the list, shows an empty view and hides the title, while a 200 reply shows the title and
 * swaps in the parsed rows.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpandCardCoachBean;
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
 * 耗卡统计  教练统计
 */

public class ExpaendCardCoachFragment extends UIFragment<ExpendCardStatisticalActivity> {

    /**
     * 教练列表
     */
    RecyclerView expandeCardCoachRecycler;
    /**
     * Header above the list; it is hidden on a 199 reply and shown again on a 200 reply.
     */
    TextView expande_card_coach_title;

    private ExpendCardCoachAdapter expendCardCoachAdapter;

    private String stime;
    private String etime;
    private boolean isChain;
    /**
     * Venue filter, sent only when isChain is true; it starts empty and is set from the third
     * element of an EVENT_EXPEND_CARD payload.
     */
    private String venues = "";

    /**
     * Stores the range and chain flag as fragment arguments, which survive re-creation; initView
     * later overrides the two dates, so only isChain from here reaches the request.
     */
    public static ExpaendCardCoachFragment newInstance(String stime, String etime, boolean isChain) {
        ExpaendCardCoachFragment ccf = new ExpaendCardCoachFragment();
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
        return R.layout.fragment_expaend_card_coach;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; between the two, every EVENT_EXPEND_CARD message
        // reaches onEvent.
        EventBusUtils.register(this);
        expandeCardCoachRecycler = (RecyclerView) findViewById(R.id.expande_card_coach_recycler);
        expande_card_coach_title = (TextView) findViewById(R.id.expande_card_coach_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stime = bundle.getString("stime");
            etime = bundle.getString("etime");
            isChain = bundle.getBoolean("isChain");
            // The host activity's stime and etime overwrite the dates just read, so the first
            // request uses whatever range the activity holds when this view is built.
            stime = getAttachActivity().stime;
            etime = getAttachActivity().etime;
        }
        expandeCardCoachRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; getData later replaces its whole list through setNewInstance
        // rather than appending.
        expendCardCoachAdapter = new ExpendCardCoachAdapter(new ArrayList<>());
        expandeCardCoachRecycler.setAdapter(expendCardCoachAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Builds the form: a fixed Android flag, the login token, the MCA action and pdata as a JSON
     * string, e.g. {"stime":…,"etime":…,"flag":"2"}, plus venue_type "1" and venues for a chain.
     * Every call starts a new request.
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
            // flag is the only pdata value that differs among the three fragments on the same
            // tongji_haokaCount action: coach 2, course 3, member 1.
            jsonObject.put("flag", "2");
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
                    // Only codes 199 and 200 are handled; any other code leaves the list and the
                    // title as they were.
                    switch (code) {
                        case "199":
                            expande_card_coach_title.setVisibility(View.GONE);
                            // The data is cleared first so that the adapter can show the empty
                            // view set below.
                            expendCardCoachAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            TextView emptyTextView = emptyView.findViewById(R.id.empty_content);
                            emptyTextView.setText("暂无数据");
                            expendCardCoachAdapter.setEmptyView(emptyView);
                            break;
                        case "200":
                            expande_card_coach_title.setVisibility(View.VISIBLE);
                            ExpandCardCoachBean expandCardCoachBean = GsonUtil.getBeanFromJson(s, ExpandCardCoachBean.class);
                            // Replaces the whole list with tdata; the adapter numbers rows by
                            // position, so the server's order becomes the ranking shown.
                            expendCardCoachAdapter.setNewInstance(expandCardCoachBean.getTdata());
                            break;
                    }

                });

    }

    /**
     * POSTING runs this handler on the thread that posted the event; the UI changes happen later,
     * in getData's subscriber on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.EVENT_EXPEND_CARD:
                // The payload is a String array: index 0 is the start time, 1 the end time and 2
                // the venues. Index 2 is read only for a chain, so a two-element array is enough
                // when isChain is false.
                String[] mm = (String[]) message.getData();
                stime = mm[0];
                etime = mm[1];
                if (isChain) {
                    venues = mm[2];
                }
                // Reloads with the new filter; the old rows stay on screen until the reply
                // arrives.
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
