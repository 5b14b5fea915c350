/*
 * Shows a paged list of membership cards fetched from the server, with pull-to-refresh, load-more,
 * a filter screen and a search entry. Every fetch goes through getMembershipCardData, which posts
 * the page number and, once the filter screen has returned a result, the ten filter values. The
 * flags isRefresh, isFirst and isPositionData then decide whether the response replaces the list,
 * is appended to it, replaces a single row or shows the empty view. Clicking a card records its
 * position and id, so onResume can reload just the page holding it and a sticky event with code
 * 1000 can remove that row. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MembershipCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.PageInfo;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
 * Acts as its own refresh and load-more listener: onRefresh restarts from the first page and
 * onLoadMore appends the next one.
 */
public class MembershipCardActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;//标题
    @BindView(R.id.membership_card_search)
    RelativeLayout membershipCardSearch;//搜索
    @BindView(R.id.membership_card_recycler)
    RecyclerView membershipCardRecycler;//会员卡列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//上拉加载，下拉刷新
    /**
     * The ten filter values start empty. They are passed to the filter screen so it opens with the
     * current choices, and they are overwritten from its result. They reach the request only once
     * isScreeningBack is true.
     */
    private String hairpin_stime="";//接待时间
    private String hairpin_etime="";//接待时间
    private String valid_still="";//一用有效期
    private String valid_etill="";//一用有效期
    private String card_class="";//会员卡
    private String card_type="";//卡类
    private String status="";//状态
    private String is_tong="";//是否通卡
    private String is_balance="";//是否可转卡余额
    private String card_name="";//会员或储值
    /**
     * pageInfo.page is the page number actually sent with each request. It is reset on refresh,
     * advanced on load-more and stepped back when a load-more fails.
     */
    PageInfo pageInfo = new PageInfo();//加载更多
    private int page = 1;//加载页数
    private int num = 10;//一页显示 多少条数据
    private MembershipCardAdapter membershipCardAdapter;
    /**
     * True when the next successful response should replace the list (or one row) rather than be
     * appended; only onLoadMore sets it false.
     */
    private boolean isRefresh = true;
    /**
     * True until a response with code 200 arrives after a reset. It decides whether a code 199
     * response shows the empty view or just ends load-more.
     */
    private boolean isFirst = true;
    /**
     * Set once the filter screen returns a result and never cleared here, so from then on every
     * request carries the filters.
     */
    private boolean isScreeningBack = false;
    /**
     * True while the filter screen is open, so onResume skips its reload and leaves fetching to
     * the screen's result callback; opening search or clicking an item clears it.
     */
    private boolean isActivityResult = false;

    /**
     * mItemClick, mPosition and mSelectCardId record the last clicked card. onResume uses them to
     * refresh that card's page, and onEvent uses them to remove its row only if the same id is
     * still at that position.
     */
    private boolean mItemClick = false;
    private int mPosition=0;
    String mSelectCardId;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_membership_card;
    }

    /**
     * Load-more is wired to this activity before the adapter is attached. The list starts empty
     * and is filled by the first onResume, not here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员卡");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("筛选");

        membershipCardAdapter=new MembershipCardAdapter(new ArrayList<>());
        membershipCardAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        membershipCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration=new SpacesItemDecoration(this);
        decoration.setParam(R.color.divider_color, 1, 15.0F, 15.0F);
        membershipCardRecycler.addItemDecoration(decoration);//添加分割线
        membershipCardRecycler.setAdapter(membershipCardAdapter);
        membershipCardAdapter.setDiffCallback(new MemberCardDiffCallback());
        // Pairs with the unregister in onDestroy. Because onEvent is a sticky subscriber, an event
        // posted before registration is delivered as soon as this call runs.
        EventBusUtils.register(MembershipCardActivity.this);

        refreshLayout.setOnRefreshListener(MembershipCardActivity.this);

        membershipCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPosition=position;
                XLog.e("mPosition"+mPosition);
                isActivityResult=false;
                mItemClick=true;
                // The card goes to CardManageActivity as a Parcelable under "Bean", with "From"
                // set to "Member"; its id is kept to find it again after returning.
                MembershipCardBean.TdataBean bean = membershipCardAdapter.getData().get(position);
                mSelectCardId=bean.getId();
                Intent intent = new Intent(_context, CardManageActivity.class);
                intent.putExtra("From", "Member");
                Bundle bundle = new Bundle();
                bundle.putParcelable("Bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on first show and on every return. Both flags are reset so the response replaces
     * content instead of being appended.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isRefresh = true;
        isFirst = true;
        if (!isActivityResult) {
            if (mItemClick) {
                mItemClick=false;
                XLog.e(mPosition+"");
                // Reload only the page holding the clicked card
                int currentPage = 1;
                // Pages hold 10 cards, so integer division gives the page. Position 23 gives 23 /
                // 10 + 1 = 3, position 10 gives page 2, and positions 0 to 9 stay on page 1.
                if (mPosition>9) {
                    currentPage = (int) Math.floor((mPosition / 10) + 1);
                    XLog.e(currentPage+"   ");
                }
                boolean isPositionData=false;
                // For a later page only the clicked row is replaced, keeping the rows already
                // loaded. For page 1 the whole list is replaced by the first page again.
                if (currentPage>1) {
                   isPositionData=true;
                } else {
                    page = 1;
                    pageInfo.reset();
                }
                getMembershipCardData(isScreeningBack, currentPage, 10,isPositionData);
            }
            else {
                page = 1;
                pageInfo.reset();
                getMembershipCardData(isScreeningBack, pageInfo.page, 10,false);
            }
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The back, filter and search views all route here.
     */
    @OnClick({R.id.membership_card_search, R.id.toolbar_general_back,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.membership_card_search:
                isActivityResult = false;
                MembershipCardSearchActivity.start(this);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Set before launching so the following onResume does not start a second fetch
                // alongside the one the result callback makes.
                isActivityResult = true;
                Intent intent = new Intent(MembershipCardActivity.this, MembershipCardScreeningActivity.class);
                intent.putExtra("hairpin_stime", hairpin_stime);
                intent.putExtra("hairpin_etime", hairpin_etime);
                intent.putExtra("valid_still", valid_still);
                intent.putExtra("valid_etill", valid_etill);
                intent.putExtra("card_class", card_class);
                intent.putExtra("card_type", card_type);
                intent.putExtra("status", status);
                intent.putExtra("is_tong", is_tong);
                intent.putExtra("is_balance", is_balance);
                intent.putExtra("card_name", card_name);

                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled result or one with no data leaves the filters and the list
                        // unchanged.
                        if (resultCode == RESULT_OK && data != null) {
                            isScreeningBack = true;
                            hairpin_stime = data.getStringExtra("hairpin_stime");
                            hairpin_etime = data.getStringExtra("hairpin_etime");
                            valid_still = data.getStringExtra("valid_still");
                            valid_etill = data.getStringExtra("valid_etill");
                            card_class = data.getStringExtra("card_class");
                            card_type = data.getStringExtra("card_type");
                            status = data.getStringExtra("status");
                            is_tong = data.getStringExtra("is_tong");
                            is_balance = data.getStringExtra("is_balance");
                            card_name = data.getStringExtra("card_name");
                            XLog.e(hairpin_stime + "<><><>" + hairpin_etime + "<><><>" + valid_still + "<><><>" + valid_etill + "<><><>" + card_class
                                    + "<><><>" + card_type + "<><><>" + status + "<><><>" + is_tong + "<><><>" + is_balance + "<><><>" + card_name + "");

                            page = 1;
                            isRefresh = true;
                            isFirst=true;
                            pageInfo.reset();
                            getMembershipCardData(isScreeningBack, pageInfo.page, 10,false);
                        }
                    }
                });


                break;
        }

    }


    /**
     * 获取会员卡数据
     *
     * @param page
     * @param num
     */
    private void getMembershipCardData(boolean isScreeningBack, int page, int num,boolean isPositionData) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "card_userCardSearch");
        JSONObject json = new JSONObject();
        try {
            if (isScreeningBack) {
                json.put("hairpin_stime", hairpin_stime);
                json.put("hairpin_etime", hairpin_etime);
                json.put("valid_still", valid_still);
                json.put("valid_etill", valid_etill);
                json.put("card_class", card_class);
                json.put("card_type", card_type);
                json.put("status", status);
                json.put("is_tong", is_tong);
                json.put("is_balance", is_balance);
                // The card_name filter is sent under the key type_id.
                json.put("type_id", card_name);
            }
            json.put("page", page);
            json.put("num", num);

            // If building the JSON throws, pdata is left out of the form and the request is still
            // sent.
            maps.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the result on the main thread and ties the request to this
        // activity's lifecycle, so the callbacks can touch views directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(MembershipCardActivity.this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    //关闭下拉控件
                    refreshLayout.finishRefresh();
                    // Codes other than 199 and 200 only stop the refresh spinner; nothing else
                    // changes.
                    switch (code) {
                        case "199":
                            // After a reset (isFirst true), code 199 clears the list and shows the
                            // empty view. During load-more it marks the end of the data.
                            if (!isFirst) {
                                membershipCardAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                membershipCardAdapter.setNewInstance(new ArrayList<>());
                                //显示空视图
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView content = emptyView.findViewById(R.id.empty_content);
                                content.setText("暂时没有会员卡");
                                membershipCardAdapter.setEmptyView(emptyView);
                            }
                            break;
                        case "200":
                            // Clearing isFirst means a later 199 on a following page ends
                            // load-more instead of blanking the list.
                            isFirst=false;
                            MembershipCardBean bean = GsonUtil.getBeanFromJson(s, MembershipCardBean.class);
                            if (isRefresh) {
                                if (isPositionData) {
                                    // The clicked card is found by id rather than by index,
                                    // because its index inside the returned page differs from
                                    // mPosition in the whole list. If it is no longer in that
                                    // page, nothing is replaced.
                                    MembershipCardBean.TdataBean dataBean = CollectionUtils.find(bean.getTdata(), new CollectionUtils.Predicate<MembershipCardBean.TdataBean>() {
                                        @Override
                                        public boolean evaluate(MembershipCardBean.TdataBean tdataBean) {
                                            XLog.e(tdataBean.getId()+"<><><><><><>"+mSelectCardId);
                                            return tdataBean.getId().equals(mSelectCardId);
                                        }
                                    });
                                    if (dataBean!=null) {
                                        membershipCardAdapter.setData(mPosition, dataBean);
                                    }
                                }
                                else {
                                    membershipCardAdapter.setNewInstance(bean.getTdata());
                                }
                            } else {
                                membershipCardAdapter.addData(bean.getTdata());
                            }
                            // A page shorter than 10 means there is no more data. For example, 7
                            // cards end load-more, while exactly 10 allow another request.
                            if (bean.getTdata().size() < 10) {
                                membershipCardAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                membershipCardAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }

                }, throwable -> {
                    refreshLayout.finishRefresh();
                    // On a failed refresh the list is left as it was; only load-more failures roll
                    // back pageInfo.page and show the fail state.
                    if (!isRefresh) {
                        // The failed page is asked for again when load-more is retried.
                        pageInfo.page--;
                        membershipCardAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Pull-to-refresh restarts from the first page and keeps the current filters.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        isFirst = true;
        pageInfo.reset();
        getMembershipCardData(isScreeningBack, pageInfo.page, 10,false);
    }

    /**
     * Advances pageInfo and sets isRefresh false so the response is appended.
     */
    @Override
    public void onLoadMore() {
        page = page + 1;
        isRefresh = false;
        pageInfo.nextPage();
        getMembershipCardData(isScreeningBack, pageInfo.page, 10,false);
    }


    /**
     * Delivered on the posting thread, so the removal is moved to the UI thread after 500 ms. The
     * row goes only if mPosition is still in range and holds mSelectCardId, which avoids removing
     * a different card after the list changed. The sticky event is then removed so it is not
     * delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        if (message.getCode()==1000&&membershipCardAdapter!=null) {
            ViewUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPosition < membershipCardAdapter.getData().size()
                            && membershipCardAdapter.getData().get(mPosition).getId().equals(mSelectCardId)) {
                        membershipCardAdapter.removeAt(mPosition);
                    }
                    EventBusUtils.removeStickyEvent(message);
                }
            }, 500);
        }
    }

    /**
     * Unregisters so EventBus holds no reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(MembershipCardActivity.this);
    }
}
