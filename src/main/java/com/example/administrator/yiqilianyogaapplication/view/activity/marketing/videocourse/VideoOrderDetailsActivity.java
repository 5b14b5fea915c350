/*
 * Shows the order summary for one video course: it reads the course passed under the "videoBean"
 * extra, posts its id to the shared endpoint, and fills the summary counters and two lists from
 * the reply. Two adapters back two RecyclerViews, card-consumption rows and WeChat-payment rows,
 * and the tab bar switches which list is visible. In both lists a tap on a row's picture opens a
 * member or visitor details screen, chosen by that row's role string. Callers should open the
 * screen through start so that the extra key matches the one initView reads.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.VideoOrderDetailsCardExpendAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.VideoOrderDetailsWeChatPayAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.VideoOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.entity.TabEntity;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 视频订单
 */
public class VideoOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.video_order_total_buy)
    TextView videoOrderTotalBuy;
    @BindView(R.id.video_order_count_card_number)
    TextView videoOrderCountCardNumber;
    @BindView(R.id.video_order_deadline_card_number)
    TextView videoOrderDeadlineCardNumber;
    @BindView(R.id.video_order_stored_value_card_number)
    TextView videoOrderStoredValueCardNumber;
    @BindView(R.id.stored_value_card_unit)
    TextView storedValueCardUnit;
    @BindView(R.id.video_order_wx_pay_number)
    TextView videoOrderWxPayNumber;
    @BindView(R.id.wx_pay_unit)
    TextView wxPayUnit;
    @BindView(R.id.video_order_tab)
    CommonTabLayout videoOrderTab;
    @BindView(R.id.video_order_card_recycler)
    RecyclerView videoOrderCardRecycler;
    @BindView(R.id.video_order_wx_recycler)
    RecyclerView videoOrderWxRecycler;
    @BindView(R.id.video_order_browse)
    TextView videoOrderBrowse;

    /**
     * Filled from mTitles in initView, so tab index 0 is the card list and index 1 the WeChat
     * list, matching the branch in onTabSelect.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"会员耗卡","微信订单"};
    /**
     * Adapter for the WeChat-payment list; it is bound to videoOrderWxRecycler even though its
     * name does not say WeChat.
     */
    private VideoOrderDetailsWeChatPayAdapter videoOrderDetailsAdapter;
    private VideoOrderDetailsCardExpendAdapter videoOrderDetailsCardExpendAdapter;
    /**
     * Course received through the intent; its id keys the order request, so it must be set before
     * getVideoOrderData runs.
     */
    private VideoCourseBean.TdataBean tdataBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getVideoOrderData reads the token through _context, so it is assigned before the request
        // starts.
        _context = this;
        toolbarGeneralTitle.setText("查看订单");
        //微信订单
        videoOrderDetailsAdapter =new VideoOrderDetailsWeChatPayAdapter(new ArrayList<>());
        //会员耗卡
        videoOrderDetailsCardExpendAdapter = new VideoOrderDetailsCardExpendAdapter(new ArrayList<>());
        // Each RecyclerView gets its own adapter backed by an empty list; the reply later either
        // replaces that data or sets an empty view.
        videoOrderWxRecycler.setLayoutManager(new LinearLayoutManager(this));
        videoOrderCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        videoOrderCardRecycler.setAdapter(videoOrderDetailsCardExpendAdapter);
        videoOrderWxRecycler.setAdapter(videoOrderDetailsAdapter);
        // Reads the same "videoBean" key that start writes; the extra must be present, because its
        // id is read without a check further down.
        tdataBean = getIntent().getParcelableExtra("videoBean");
        for (int i = 0;i< mTitles.length;i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        videoOrderTab.setTabData(mTabEntities);
        videoOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 shows the card list and hides the WeChat list; any other position
                // does the reverse.
                if(position==0){
                    videoOrderCardRecycler.setVisibility(View.VISIBLE);
                    videoOrderWxRecycler.setVisibility(View.GONE);
                }else {
                    videoOrderWxRecycler.setVisibility(View.VISIBLE);
                    videoOrderCardRecycler.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // The reply is delivered on the main thread, so it cannot be handled before the click
        // listeners below are registered within this same call.
        getVideoOrderData(tdataBean.getId());
        videoOrderDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picks the tapped row by adapter position from the data the adapter currently
                // holds.
                VideoOrderBean.TdataBean.ListBean.WxListBean wxListBean = videoOrderDetailsAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.video_order_pic:
                        // Role "10" opens member details and "1" or "0" opens visitor details; any
                        // other role makes the tap do nothing. Calling equals on the literal keeps
                        // a null role from throwing.
                        if ("10".equals(wxListBean.getUrole())) {
                            MemberDetailsActivity.start(VideoOrderDetailsActivity.this,null,wxListBean.getUser_id(),true);
                        }else if ("1".equals(wxListBean.getUrole())||"0".equals(wxListBean.getUrole())){
                            VisitorsDetailsActivity.start(VideoOrderDetailsActivity.this,null,wxListBean.getUser_id(),true);
                        }
                        break;
                }
            }
        });
        videoOrderDetailsCardExpendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same routing as the WeChat list, applied to card-consumption rows, which also
                // expose getUrole and getUser_id.
                VideoOrderBean.TdataBean.ListBean.CardListBean cardListBean = videoOrderDetailsCardExpendAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.video_order_pic:
                        if ("10".equals(cardListBean.getUrole())) {
                            MemberDetailsActivity.start(VideoOrderDetailsActivity.this,null,cardListBean.getUser_id(),true);
                        }else if ("1".equals(cardListBean.getUrole())||"0".equals(cardListBean.getUrole())){
                            VisitorsDetailsActivity.start(VideoOrderDetailsActivity.this,null,cardListBean.getUser_id(),true);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Left empty: this screen acts on no returned results.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    //查看订单
    private void getVideoOrderData(String video_id) {
        // Form fields for the shared endpoint: MCA names the operation, and pdata carries a JSON
        // string holding the course id, for example {"video_id":"42"}.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getVideoOrderList");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, pdata is never put into the map and the request is sent
        // without it.
        try {
            jsonObject.put("video_id",video_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // Only the codes "200" and "199" change the screen; any other code leaves the
                    // views as they are, and request errors are only printed.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            VideoOrderBean videoOrderBean = GsonUtil.getBeanFromJson(s, VideoOrderBean.class);
                            // The view count and the order totals are copied from tdata into their
                            // TextViews.
                            videoOrderBrowse.setText(videoOrderBean.getTdata().getHits());
                            videoOrderTotalBuy.setText(videoOrderBean.getTdata().getNum());
                            videoOrderCountCardNumber.setText(videoOrderBean.getTdata().getC_total());
                            videoOrderDeadlineCardNumber.setText(videoOrderBean.getTdata().getQ_count());
                            videoOrderStoredValueCardNumber.setText(videoOrderBean.getTdata().getZ_total());
                            videoOrderWxPayNumber.setText(videoOrderBean.getTdata().getW_total());
                            // An empty card list gets a freshly inflated empty view and keeps its
                            // old data; a non-empty list replaces the adapter's data as a whole.
                            if (videoOrderBean.getTdata().getList().getCard_list().size()<=0){
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                                videoOrderDetailsCardExpendAdapter.setEmptyView(emptyView);
                            }else {
                                videoOrderDetailsCardExpendAdapter.setNewInstance(videoOrderBean.getTdata().getList().getCard_list());
                            }
                            // Same rule for the WeChat list, with its own inflated empty view.
                            if (videoOrderBean.getTdata().getList().getWx_list().size()<=0){
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                                videoOrderDetailsAdapter.setEmptyView(emptyView);
                            }else {
                                videoOrderDetailsAdapter.setNewInstance(videoOrderBean.getTdata().getList().getWx_list());
                            }
                            break;
                        // Code "199" clears the WeChat list and gives each adapter its own empty
                        // view; a View can have only one parent, which is why the layout is
                        // inflated twice.
                        case "199":
                            videoOrderDetailsAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                            videoOrderDetailsCardExpendAdapter.setEmptyView(emptyView);

                            View emptyViewTwo = LayoutInflater.from(this).inflate(R.layout.empty_view_short_layout, null);
                            videoOrderDetailsAdapter.setEmptyView(emptyViewTwo);
                            break;
                    }

                }, Throwable::printStackTrace);
    }

    /**
     * Entry point for callers: puts the course under "videoBean", the key initView reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, VideoCourseBean.TdataBean tdataBean){
        Intent intent = new Intent(context, VideoOrderDetailsActivity.class);
        intent.putExtra("videoBean",tdataBean);
        context.startActivity(intent);
    }
}
