/*
 * Shows the member ranking of the card-use statistics, with avatar, sex icon and count, in a
 * RecyclerView fed by ExpendCardMemberAdapter. It sends the date range, and for a chain the
 * venues, to the shared statistics action with flag 1. initView readies the list and copies the
 * range from the host ExpendCardStatisticalActivity before initData makes the first request. Each
 * later EVENT_EXPEND_CARD message updates the range and venues and reloads. A 199 reply shows an
 * empty view with the title hidden, and a 200 reply fills the rows with the title shown.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpendCardMemberBean;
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
 * 耗卡统计  会员统计
 */

public class ExpaendCardMemberFragment extends UIFragment<ExpendCardStatisticalActivity> {

    /**
     * 会员列表
     */
    RecyclerView expandCardMemberRecycler;
    /**
     * Title row, hidden on a 199 reply and visible after a 200 reply.
     */
    TextView expand_card_member_title;

    private ExpendCardMemberAdapter cardMemberAdapter;

    private String stime;
    private String etime;
    private boolean isChain;
    /**
     * Venue filter used only when isChain is true; it is set from index 2 of an EVENT_EXPEND_CARD
     * array.
     */
    private String venues = "";

    /**
     * Puts the dates and the chain flag into the arguments; initView keeps only isChain from them,
     * because the activity's dates replace the others.
     */
    public static ExpaendCardMemberFragment newInstance(String stime, String etime, boolean isChain) {
        ExpaendCardMemberFragment ccf = new ExpaendCardMemberFragment();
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
        return R.layout.fragment_expaend_card_member;
    }

    @Override
    protected void initView() {
        // Bus registration lasts until onDestroy, which is when EVENT_EXPEND_CARD stops reaching
        // onEvent.
        EventBusUtils.register(this);
        expandCardMemberRecycler = (RecyclerView) findViewById(R.id.expand_card_member_recycler);
        expand_card_member_title = (TextView) findViewById(R.id.expand_card_member_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stime = bundle.getString("stime");
            etime = bundle.getString("etime");
            // Both pairs of assignments to stime and etime end with the activity's values, so the
            // dates stored in the bundle are never sent.
            stime = getAttachActivity().stime;
            etime = getAttachActivity().etime;
            isChain = bundle.getBoolean("isChain");
            stime = getAttachActivity().stime;
            etime = getAttachActivity().etime;
        }
        expandCardMemberRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty initial list is swapped out wholesale by each reply.
        cardMemberAdapter = new ExpendCardMemberAdapter(new ArrayList<>());
        expandCardMemberRecycler.setAdapter(cardMemberAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Sends the current fields as pdata JSON with flag 1, adding venue_type "1" and venues only
     * for a chain; each call is an independent request.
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
            // flag 1 is the member statistic; the coach and course tabs send 2 and 3 to the same
            // tongji_haokaCount action.
            jsonObject.put("flag", "1");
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
                    // Only 199 and 200 update the screen; other codes leave the current rows.
                    switch (code) {
                        case "199":
                            // Emptying the data first is what makes the adapter display the empty
                            // view set a few lines below.
                            cardMemberAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            TextView emptyTextView = emptyView.findViewById(R.id.empty_content);
                            emptyTextView.setText("暂无数据");
                            cardMemberAdapter.setEmptyView(emptyView);
                            expand_card_member_title.setVisibility(View.GONE);
                            break;
                        case "200":
                            ExpendCardMemberBean expendCardMemberBean = GsonUtil.getBeanFromJson(s, ExpendCardMemberBean.class);
                            // The server's order in tdata becomes the rank numbers, since the
                            // adapter numbers rows by position.
                            cardMemberAdapter.setNewInstance(expendCardMemberBean.getTdata());
                            expand_card_member_title.setVisibility(View.VISIBLE);
                            break;
                    }

                });

    }

    /**
     * Handled on the posting thread; it only updates fields and starts getData.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.EVENT_EXPEND_CARD:
                // The String array gives start time, end time and, for a chain only, venues at
                // index 2.
                String[] mm = (String[]) message.getData();
                stime = mm[0];
                etime = mm[1];
                if (isChain) {
                    venues = mm[2];
                }
                // Reloads with the new filter; the old rows stay until the reply arrives.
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
