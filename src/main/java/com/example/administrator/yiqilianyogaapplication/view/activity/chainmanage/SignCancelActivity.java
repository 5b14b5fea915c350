/*
 * Shows a paged list of sign records from the brand_getCourseRecordList action, filtered by
 * venues, course id and a start and end date, and lets staff cancel a sign. initView sets up the
 * list and loads page 1. Pull to refresh, load more and the filter screen all go through
 * getSingCancelData, and the page, isRefresh and isFirst fields decide whether new rows replace or
 * extend the list. A cancel tap posts brand_cancelSign. A 3092 reply asks for confirmation in a
 * popup and resends with msg_type 2, and a success reloads every row loaded so far.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.SignCancelAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.SignCancelBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Receives pull-to-refresh callbacks from liveRefreshLayout and load-more callbacks from the
 * adapter's load-more module.
 */
public class SignCancelActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.sign_cancel_recycler)
    RecyclerView signCancelRecycler;
    /**
     * 签到取消列表适配器
     */
    private SignCancelAdapter signCancelAdapter;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.live_refreshLayout)
    SmartRefreshLayout liveRefreshLayout;
    /**
     * The page last requested; it starts at 1, onLoadMore raises it, and it is lowered again if
     * that request fails.
     */
    private int page=1;
    /**
     * Page size sent as num; only a filter result changes it, and always back to 10.
     */
    private int num=10;
    /**
     * True makes a "200" reply replace the adapter's rows; false appends them. Only onLoadMore
     * sets it to false.
     */
    private boolean isRefresh=true;
    /**
     * Set true by a reload of page 1, and false by load more or a "200" response. It decides
     * whether a "199" response shows the empty view or only ends load more.
     */
    private boolean isFirst=true;
    /**
     * Passed to the filter screen and read back from it, but not sent in the list request.
     */
    private int timeType=1;
    /**
     * Filter values sent with every list request; initView sets both dates to today before the
     * first load.
     */
    private String stime="";
    private String etime="";
    private String venues="";
    private String courseId="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbarGeneralTitle.setText("签到取消");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("筛选");
        //初始化下拉刷新控件
        liveRefreshLayout.setOnRefreshListener(this);
        // Starts with an empty list; rows arrive through setNewInstance or addData in
        // getSingCancelData.
        signCancelAdapter =new SignCancelAdapter(new ArrayList<>());
        signCancelRecycler.setLayoutManager(new LinearLayoutManager(this));
        signCancelAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(this);
        mSpacesItemDecoration.setParam(R.color.white, ConvertUtils.dp2px(15));
        mSpacesItemDecoration.setNoShowDivider(-1, 1);
        //设置Divider是否需要添加到顶部Item
        mSpacesItemDecoration.setShowTopDivider(true);
        signCancelRecycler.addItemDecoration(mSpacesItemDecoration);
        signCancelRecycler.setAdapter(signCancelAdapter);
        // Start and end both default to today's date, so the first request sends the same date for
        // both.
        stime=TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        etime=TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // First load: page 1, with isRefresh and isFirst still at their initial true, so the reply
        // either replaces the list or shows the empty view.
        getSingCancelData(page,num);
        //点击事件
        signCancelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Role "10" and roles "1" or "0" open the same details screen with the same
                    // arguments. Any other role, or a null one, opens nothing, because equals is
                    // called on the literal.
                    String role=signCancelAdapter.getData().get(position).getUrole();
                    if ("10".equals(role)){
                        String studentId=signCancelAdapter.getData().get(position).getUser_id();
                        String venueNAme=signCancelAdapter.getData().get(position).getVenuename();
                        //进入学员详情页
                        MemberDetailsActivity.start(SignCancelActivity.this,null,studentId,venueNAme,true);
                    }else if("1".equals(role)||"0".equals(role)){
                        String studentId=signCancelAdapter.getData().get(position).getUser_id();
                        String venueNAme=signCancelAdapter.getData().get(position).getVenuename();
                        //进入会员详情页
                        MemberDetailsActivity.start(SignCancelActivity.this,null,studentId,venueNAme,true);
                    }
            }
        });
        //条目子控件点击事件
        signCancelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SignCancelBean.TdataBean bean=signCancelAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.sign_cancel_btn:
                        cancelSign(bean.getId(),0);
                        break;
                }

            }
        });
    }

    public static void start(Context context) {
        Intent intent=new Intent(context,SignCancelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_cancel;
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
            break;
            case R.id.toolbar_general_menu:
                // Both flags are set before the filter screen opens, so its result reloads as a
                // fresh first page: rows replace the list, and a "199" reply shows the empty view.
                isFirst=true;
                isRefresh=true;
                Intent intent=new Intent(this,SignCancelScreeningActivity.class);
                intent.putExtra("timeType",timeType);
                intent.putExtra("stime",stime);
                intent.putExtra("etime",etime);
                intent.putExtra("venues",venues);
                intent.putExtra("courseId",courseId);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        // New filters apply only on an OK result that carries data; if the filter
                        // screen is cancelled, the old filters and the loaded rows stay as they
                        // are.
                        if (resultCode==RESULT_OK){
                            if (data!=null) {
                                timeType=data.getIntExtra("timeType",1);
                                stime=data.getStringExtra("stime");
                                etime=data.getStringExtra("etime");
                                venues=data.getStringExtra("venues");
                                courseId=data.getStringExtra("courseId");
                                page=1;
                                num=10;
                                getSingCancelData(page,num);
                            }
                        }
                    }
                });
            break;
        }

    }

    /**
     * Posts one page request using the current filter fields. The page and pageSize arguments are
     * used instead of the fields, so a caller can ask for a larger first page, as cancelSign does.
     */
    private void getSingCancelData(int page,int pageSize){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_getCourseRecordList");
        JSONObject json = new JSONObject();
        try {
            json.put("venues", venues);
            json.put("course_id", courseId);
            json.put("stime", stime);
            json.put("etime", etime);
            json.put("page", page);
            json.put("num", pageSize);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata=GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code){
                        case "200":
                            isFirst = false;
                            SignCancelBean signCancelBean = GsonUtil.getBeanFromJson(s, SignCancelBean.class);
                            // A pull to refresh leaves the header spinning until it is finished
                            // here.
                            if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                                liveRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                signCancelAdapter.setNewInstance(signCancelBean.getTdata());
                            } else {
                                signCancelAdapter.addData(signCancelBean.getTdata());
                            }
                            signCancelAdapter.getLoadMoreModule().loadMoreEnd();
                            // A reply with fewer than 10 rows is taken as the last page, so load
                            // more is ended; a full page marks load more complete, so the next
                            // scroll asks for page + 1. For example, 10 rows keeps paging and 7
                            // rows stops it.
                            if (signCancelBean.getTdata().size() < 10) {
                                signCancelAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                signCancelAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // A "199" reply carries no rows; what follows depends on whether this was
                        // a first-page load.
                        case "199":
                            if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                                liveRefreshLayout.finishRefresh();
                            }
                            if (!isFirst) {
                                signCancelAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                signCancelAdapter.setNewInstance(new ArrayList<>());
                                // The empty view is inflated without a parent and handed to the
                                // adapter, which shows it while the list is empty.
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                signCancelAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            break;
                    }
                    }, throwable -> {
                        if (liveRefreshLayout.getState() == RefreshState.Refreshing) {
                            liveRefreshLayout.finishRefresh(false);
                        }
                        if (!isRefresh) {
                            // this.page names the field, because the parameter page hides it
                            // inside this method.
                            this.page--;
                            signCancelAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    });


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts at page 1 and replaces the list; num keeps its current value.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getSingCancelData(page,num);
    }

    /**
     * With msgType 0, no msg_type is sent; the popup's confirm calls this again with 2.
     */
    private void cancelSign(String id,int msgType){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_cancelSign");
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            if (msgType!=0){
                json.put("msg_type", msgType);
            }
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata=GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            toast("取消签到成功");
                            isFirst=true;
                            isRefresh=true;
                            // Reloads every row loaded so far in one request: page 1 with a size
                            // of page × 10. For example, after three pages, page is 3 and 30 rows
                            // are fetched and replace the list. page stays 3, so the next load
                            // more asks for page 4 with 10 rows.
                            getSingCancelData(1, page*10);
                            break;
                        case "3092":
                            // The server's message is shown in a confirmation popup, and nothing
                            // is resent unless the user confirms.
                            cancelSignPopup(id, msg);
                            break;
                        default:
                            break;
                    }
                });

    }

    private void cancelSignPopup(String id,String msg) {
        // The confirm callback captures the row id, so the resend targets the same record.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {

            @Override
            public void confirmClick() {
                cancelSign(id,2);
            }
        });

        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity resumes, including right after creation; the reply is
        // ignored.
        selectMainPavilion();
    }
    private void selectMainPavilion() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_changeVenue");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                });
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, and a "200" reply appends that page to the list.
        page++;
        isRefresh=false;
        isFirst=false;
        getSingCancelData(page,num);
    }
}
