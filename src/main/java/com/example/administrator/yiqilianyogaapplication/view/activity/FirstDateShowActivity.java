/*
 * Shows one of three lists of card detail records, each fetched by a form POST to YogaUrl.URL that
 * carries the session token and an MCA action name. The first tab comes from the "From" intent
 * extra. Tapping a header row stores "1", "2" or "3" in type and reruns getChoose, which moves the
 * underline view and calls the matching fetch. Each fetch hides all three ListViews. On code "199"
 * it shows the blank placeholder, and on "200" it refills its own backing list and shows its
 * ListView. Each adapter is built on the first success and only notified afterwards, so its list
 * must be refilled in place and never replaced.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.LineOnCardAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberCardAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.MenDianCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.LineOnCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.MemberCard;
import com.example.administrator.yiqilianyogaapplication.bean.MenDianCard;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FirstDateShowActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.rl_lineon)
    RelativeLayout rlLineon;
    @BindView(R.id.tv_lineon)
    TextView tvLineon;
    @BindView(R.id.v_lineon)
    View vLineon;
    @BindView(R.id.rl_men)
    RelativeLayout rlMen;
    @BindView(R.id.tv_men)
    TextView tvMen;
    @BindView(R.id.v_men)
    View vMen;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.v_member)
    View vMember;
    @BindView(R.id.lv_show)
    ListView lvShow;
    @BindView(R.id.lv_menshow)
    ListView lvMenshow;
    @BindView(R.id.lv_memshow)
    ListView lvMemshow;
    /**
     * Tab key read by getChoose: "1" runs getOnLine, "2" runs getMen, and anything else, including
     * null when the extra is absent, runs getMember.
     */
    String type;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.kong)
    ImageView kong;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_first_date_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before the first getChoose call, because the fetch methods read the token through
        // _context and build adapters with it.
        _context = this;
        toolbarGeneralBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Example: an extra of "2" makes the first call below underline the middle tab and call
        // getMen.
        type = getIntent().getStringExtra("From");
        getChoose(type);
        rlLineon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                getChoose(type);
            }
        });
        rlMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                getChoose(type);
            }
        });
        rlMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "3";
                getChoose(type);
            }
        });

    }

    /**
     * The parameter shadows the field, so only the argument decides the branch. Exactly one
     * underline view becomes VISIBLE and the other two become GONE. For example, "3", null or "x"
     * all land in the last branch and call getMember.
     */
    private void getChoose(String type) {
        if ("1".equals(type)) {
            tvLineon.setTextColor(Color.parseColor("#ffffff"));
            vLineon.setVisibility(View.VISIBLE);
            tvMen.setTextColor(Color.parseColor("#ffffff"));
            vMen.setVisibility(View.GONE);
            tvMember.setTextColor(Color.parseColor("#ffffff"));
            vMember.setVisibility(View.GONE);
            getOnLine();
        } else if ("2".equals(type)) {
            tvLineon.setTextColor(Color.parseColor("#ffffff"));
            vLineon.setVisibility(View.GONE);
            tvMen.setTextColor(Color.parseColor("#ffffff"));
            vMen.setVisibility(View.VISIBLE);
            tvMember.setTextColor(Color.parseColor("#ffffff"));
            vMember.setVisibility(View.GONE);
            getMen();
        } else {
            tvLineon.setTextColor(Color.parseColor("#ffffff"));
            vLineon.setVisibility(View.GONE);
            tvMen.setTextColor(Color.parseColor("#ffffff"));
            vMen.setVisibility(View.GONE);
            tvMember.setTextColor(Color.parseColor("#ffffff"));
            vMember.setVisibility(View.VISIBLE);
            getMember();
        }
    }

    /**
     * Backing list owned by lineOnCardAdapter once it exists. It is always cleared and refilled in
     * place, never reassigned.
     */
    List<LineOnCardBean.TdataBean> lineonList = new ArrayList<>();
    LineOnCardAdapter lineOnCardAdapter;

    /**
     * Requests the "1" tab's records. Only responses with code "199" or "200" change what is
     * shown.
     */
    private void getOnLine() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "index_onlineAuctionCarddeail");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // All three lists are hidden first, so only the list for this response becomes
                    // visible. With any other code they all stay hidden and rlBlank keeps its
                    // previous state.
                    lvShow.setVisibility(View.GONE);
                    lvMenshow.setVisibility(View.GONE);
                    lvMemshow.setVisibility(View.GONE);
                    switch (code) {
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                        case "200":
                            // Clear plus addAll keeps the same list object the adapter already
                            // holds, so notifyDataSetChanged sees the new rows.
                            lineonList.clear();
                            LineOnCardBean lineOnCardBean = GsonUtil.getBeanFromJson(s, LineOnCardBean.class);
                            lineonList.addAll(lineOnCardBean.getTdata());
                            // The adapter is created on the first "200" response only. Later
                            // responses reuse it.
                            if (lineOnCardAdapter != null) {
                                lineOnCardAdapter.notifyDataSetChanged();
                            } else {
                                lineOnCardAdapter = new LineOnCardAdapter(_context, lineonList, R.layout.lineon_item);
                                lvShow.setAdapter(lineOnCardAdapter);
                            }
                            lvShow.setVisibility(View.VISIBLE);
                            rlBlank.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> {
                });
    }


    /**
     * Backing list for menDianCardAdapter, kept under the same in-place refill rule as lineonList.
     */
    List<MenDianCard.TdataBean> mendianList = new ArrayList<>();
    MenDianCardAdapter menDianCardAdapter;

    /**
     * 门店要求
     */
    private void getMen() {
        // Same request shape as getOnLine, differing only in the MCA value and the list and
        // adapter it fills.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "index_offlineAuctionCarddeail");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    lvShow.setVisibility(View.GONE);
                    lvMenshow.setVisibility(View.GONE);
                    lvMemshow.setVisibility(View.GONE);
                    switch (code) {
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            // Cleared immediately before refilling, so a repeated tap replaces the
                            // rows instead of appending duplicates.
                            mendianList.clear();
                            MenDianCard menDianCard = GsonUtil.getBeanFromJson(s, MenDianCard.class);
                            mendianList.addAll(menDianCard.getTdata());
                            if (menDianCardAdapter != null) {
                                menDianCardAdapter.notifyDataSetChanged();
                            } else {
                                menDianCardAdapter = new MenDianCardAdapter(_context, mendianList, R.layout.lineon_item);
                                lvMenshow.setAdapter(menDianCardAdapter);
                            }
                            lvMenshow.setVisibility(View.VISIBLE);
                            rlBlank.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Backing list for memberCardAdapter, refilled in place on each "200" response.
     */
    List<MemberCard.TdataBean> memberList = new ArrayList<>();
    MemberCardAdapter memberCardAdapter;

    /**
     * 会员要求
     */
    private void getMember() {
        // Runs for type "3" and for every type value not matched by the earlier branches of
        // getChoose.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "index_todayAddMemberCountdeail");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    lvShow.setVisibility(View.GONE);
                    lvMenshow.setVisibility(View.GONE);
                    lvMemshow.setVisibility(View.GONE);
                    switch (code) {
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                        case "200":
                            memberList.clear();
                            MemberCard memberCard = GsonUtil.getBeanFromJson(s, MemberCard.class);
                            memberList.addAll(memberCard.getTdata());
                            // As in the other fetches, a second success only notifies the existing
                            // adapter, which still holds memberList.
                            if (memberCardAdapter != null) {
                                memberCardAdapter.notifyDataSetChanged();
                            } else {
                                memberCardAdapter = new MemberCardAdapter(_context, memberList, R.layout.mendian_item);
                                lvMemshow.setAdapter(memberCardAdapter);
                            }
                            // Only this list is made visible; the other two stay hidden by the
                            // step above.
                            lvMemshow.setVisibility(View.VISIBLE);
                            rlBlank.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Required by BaseActivity. This class starts no activity for a result, so nothing is handled
     * here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
