/*
 * Lets the user search membership cards by name and page through the results. Each edit restarts a
 * 500 ms delay; when it expires, delayRun asks for page 1, and scrolling to the end of the list
 * asks for the next page through onLoadMore. getData posts the token and a JSON pdata of username,
 * page and num. Based on isRefresh and the returned code, it then replaces the list, appends to
 * it, or replaces only the row at mPosition. Tapping a row opens CardManageActivity; on return,
 * onResume reloads the page holding that row, and a code 1000 event removes it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.administrator.yiqilianyogaapplication.adapter.MembershipCardSearchAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 会员卡全局搜索界面
 */
public class MembershipCardSearchActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.advance_about_search_im)
    ImageView advanceAboutSearchIm;
    @BindView(R.id.membership_card_search_ed)
    EditText membershipCardSearchEd;
    @BindView(R.id.chain_search_layout)
    RelativeLayout chainSearchLayout;
    @BindView(R.id.membership_card_search_cancel)
    TextView membershipCardSearchCancel;
    @BindView(R.id.membership_card_search_recycler)
    RecyclerView membershipCardSearchRecycler;
    @BindView(R.id.search_progress)
    ProgressBar searchProgress;
    /**
     * Holds the rows on screen; getData replaces, appends to or patches its data, and its
     * load-more module calls onLoadMore.
     */
    MembershipCardSearchAdapter membershipCardSearchAdapter;

    /**
     * Created along with the activity and used only to post and cancel delayRun.
     */
    private Handler handler = new Handler();

    /**
     * Next page to request. delayRun and a page-1 reload in onResume reset it to 1, and onLoadMore
     * increments it. The page size of 10 is also hard-coded in the list logic below.
     */
    private int page = 1;
    /**
     * Page size sent by delayRun; onResume and onLoadMore pass 10 directly.
     */
    private int num = 10;
    /**
     * True when the next successful reply should replace the list or patch one row rather than
     * append; onLoadMore sets it false, while delayRun and onResume set it true.
     */
    private boolean isRefresh = true;
    /**
     * True until a request returns code 200; a 199 reply while it is true clears the list and
     * shows the empty view instead of ending load-more.
     */
    private boolean isFirst = true;
    private boolean isOnResume = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_membership_card_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = MembershipCardSearchActivity.this;
        EventBusUtils.register(MembershipCardSearchActivity.this);

        membershipCardSearchAdapter = new MembershipCardSearchAdapter(new ArrayList<>());
        membershipCardSearchRecycler.setLayoutManager(new LinearLayoutManager(MembershipCardSearchActivity.this));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(MembershipCardSearchActivity.this);
        itemDecoration.setParam(R.color.divider_color, 1);
        membershipCardSearchRecycler.addItemDecoration(itemDecoration);
        membershipCardSearchRecycler.setAdapter(membershipCardSearchAdapter);
        // Load-more calls onLoadMore when the user reaches the last row, as long as the last reply
        // ended with loadMoreComplete rather than loadMoreEnd.
        membershipCardSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        membershipCardSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (delayRun != null) {
                    //每次edittext有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }

                // Only non-empty text schedules a search; clearing the box empties the list and
                // hides the spinner without sending a request.
                if (!TextUtils.isEmpty(membershipCardSearchEd.getText())) {

                    // The spinner shows at once, before the delayed request is sent; getData hides
                    // it when a reply or an error arrives.
                    searchProgress.setVisibility(View.VISIBLE);
                    handler.postDelayed(delayRun, 500);//延迟500毫秒
                } else {
                    searchProgress.setVisibility(View.GONE);
                    //清空数据
                    membershipCardSearchAdapter.setNewInstance(new ArrayList<>());

                }
            }
        });
        membershipCardSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isOnResume = false;
                // The tapped index is remembered so onResume can reload the page holding it and a
                // code 1000 event can remove that row.
                mPosition = position;
                MembershipCardBean.TdataBean item = membershipCardSearchAdapter.getData().get(position);
                Intent intent = new Intent(_context, CardManageActivity.class);
                // The tapped row goes out as a Parcelable under the key Bean, together with From
                // set to Member.
                intent.putExtra("From", "Member");
                Bundle bundle = new Bundle();
                bundle.putParcelable("Bean", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Index of the last tapped row; it stays 0 until a row is tapped.
     */
    int mPosition = 0;

    @Override
    protected void onResume() {
        // Runs on first display as well, so it also performs the first load using whatever text is
        // currently in the box.
        super.onResume();
        isFirst = true;
        isRefresh = true;
        int pageNum = 1;
        // Example: for a tapped index of 23, curPage is 23 / 10 = 2 and pageNum is 3, the page
        // holding rows 20 to 29. Only that page is fetched, with isUpdateOneData true. For indexes
        // 0 to 9, page 1 is fetched and the whole list is replaced.
        if (mPosition > 9) {
            int curPage = mPosition / 10;
            pageNum = (int) Math.floor(curPage + 1);
            XLog.e(pageNum + "   ");
        } else {
            // page is reset only on this branch; the other branch leaves the load-more counter
            // where it was.
            page = 1;
        }
        getData(membershipCardSearchEd.getText().toString().trim(), pageNum, 10, pageNum > 1);
    }

    /**
     * Sends one search request and applies the reply on the main thread; RxLife ties the
     * subscription to this activity's lifecycle. userName, page and num travel inside the JSON
     * string pdata, while the other form fields name the call and carry the session token.
     */
    private void getData(String userName, int page, int num, boolean isUpdateOneData) {


        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_getUserCardSearch");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("username", userName);
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            map.put("pdata", jsonObject.toString());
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
                    searchProgress.setVisibility(View.GONE);
                    // Only codes 200 and 199 change the list; any other code leaves it as it is,
                    // with the spinner already hidden.
                    switch (code) {
                        case "200":
                            isFirst = false;

                            MembershipCardBean membershipCardBean = GsonUtil.getBeanFromJson(s, MembershipCardBean.class);

                            if (isRefresh) {
                                // The fetched page is searched for the entry whose id matches the
                                // row at mPosition, and only that row is replaced; if no id
                                // matches, the list stays unchanged.
                                if (isUpdateOneData) {
                                    // 只刷新当前点击的那一条
                                    MembershipCardBean.TdataBean tdataBean = CollectionUtils.find(membershipCardBean.getTdata(), new CollectionUtils.Predicate<MembershipCardBean.TdataBean>() {
                                        @Override
                                        public boolean evaluate(MembershipCardBean.TdataBean it) {
                                            String id = it.getId();
                                            String id2 = membershipCardSearchAdapter.getData().get(mPosition).getId();
                                            return id.equals(id2);
                                        }
                                    });
                                    if (tdataBean != null) {
                                        membershipCardSearchAdapter.setData(mPosition, tdataBean);
                                    }
                                } else {
                                    // The current text goes to the adapter before the new rows, so
                                    // it is already in place when they are bound.
                                    membershipCardSearchAdapter.setKeyword(membershipCardSearchEd.getText().toString());
                                    membershipCardSearchAdapter.setNewInstance(membershipCardBean.getTdata());
                                }

                            } else {
                                membershipCardSearchAdapter.addData(membershipCardBean.getTdata());
                            }
                            // A page shorter than 10 rows counts as the last one. With 10 rows,
                            // loadMoreComplete lets scrolling request the next page; with 7 rows,
                            // loadMoreEnd stops further requests.
                            if (membershipCardBean.getTdata().size() < 10) {
                                membershipCardSearchAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                membershipCardSearchAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            // After a successful reply, 199 means there are no more pages. Before
                            // any success, it clears the list and shows the empty layout.
                            if (!isFirst) {
                                membershipCardSearchAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                List<MembershipCardBean.TdataBean> data = new ArrayList<>();
                                membershipCardSearchAdapter.setNewInstance(data);
                                membershipCardSearchAdapter.setEmptyView(R.layout.empty_view_layout);
                            }
                            break;
                    }
                }, throwable -> {
                    // On an error the spinner is hidden and the message is logged; the list is
                    // left as it was.
                    searchProgress.setVisibility(View.GONE);
                    XLog.e(throwable.getMessage());
                });
    }


    //编写延时线程

    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Starts a fresh search: paging and flags are reset so the reply replaces the list and
            // a 199 shows the empty view.
            page = 1;
            num = 10;
            isFirst = true;
            isRefresh = true;
            getData(membershipCardSearchEd.getText().toString().trim(), page, num, false);

        }

    };

    /**
     * Bound to the cancel text; it just closes the screen.
     */
    @OnClick(R.id.membership_card_search_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 跳转方法
     *
     * @param _context
     */
    public static void start(Context _context) {
        // Opens the search screen with no extras; it starts empty, and typing drives the search.
        Intent intent = new Intent(_context, MembershipCardSearchActivity.class);
        _context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Clearing isRefresh makes getData append the next page instead of replacing the list.
        isRefresh = false;
        page++;
        getData(membershipCardSearchEd.getText().toString().trim(), page, 10, false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(EventMessage message) {
        // Code 1000 removes the row at mPosition after 500 ms, unless the list was replaced by a
        // reload meanwhile. The sticky event is then removed so it is not delivered again on the
        // next registration.
        if (message.getCode() == 1000) {
            if (membershipCardSearchAdapter != null) {
                // Captures the list instance on screen when the event arrives; a reload puts a new
                // list in the adapter, so the identity check below then skips the removal.
                final List<MembershipCardBean.TdataBean> shownData = membershipCardSearchAdapter.getData();
                ViewUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (membershipCardSearchAdapter.getData() == shownData) {
                            membershipCardSearchAdapter.removeAt(mPosition);
                        }
                        EventBusUtils.removeStickyEvent(message);

                    }
                }, 500);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no more EventBus events reach this activity after it is destroyed.
        EventBusUtils.unregister(MembershipCardSearchActivity.this);
    }
}
