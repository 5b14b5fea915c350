/*
 * Searches members or visitors by name as the user types in the action-bar field, and lets the
 * user pick one to rent a locker for. Each text change cancels the pending delayed search. If the
 * field is not empty, it shows the progress bar and schedules delayRun 500 ms later, and delayRun
 * resets paging and calls searchData for page 1. searchData posts the keyword, the urole value,
 * the page and the page size. The reply then replaces or extends the adapter's list, or shows the
 * empty layout. Scrolling to the end calls onLoadMore, which fetches the next page through the
 * same searchData path.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.SearchAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.ConfigUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 搜索会员与访客列表
 */
public class ChooseMemberSearchActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener {

    private SearchAdapter searchAdapter;
    private View ll_root;
    /**
     * Bottom of the window's visible frame at the last resize. It starts at 0, so the first layout
     * pass always resizes ll_root.
     */
    private int mLastHeight;
    private RecyclerView rv_main;
    private EditText et_search;
    private TextView search_cancel;
    Toolbar toolbar;
    /**
     * Current page, starting at 1. onLoadMore raises it, delayRun resets it, and a failed
     * load-more request lowers it again.
     */
    private int page = 1;
    /**
     * delayRun sets this to 10 before each new search, so the initial 20 is never sent by the
     * paths shown here.
     */
    private int num = 20;
    /**
     * True for a new search, whose reply replaces the list. False for load-more, whose reply is
     * appended.
     */
    private boolean isRefresh = true;
    /**
     * True until a search for the current keyword gets code 200. It decides whether code 199 means
     * no results at all or no further pages.
     */
    private boolean isFirst = true;
    private boolean isOnResume = false;
    private String uro = "";
    private String type;
    @BindView(R.id.search_progress)
    ProgressBar searchProgress;
    @BindView(R.id.kong_layout)
    LinearLayout kongLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_member_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);

        type = getIntent().getStringExtra("type");
        // Any type other than "1" falls back to "0,1", and that includes a missing extra, since
        // "1".equals(null) is false.
        if ("1".equals(type)) {
            uro = "10";
        } else {
            uro = "0,1";

        }
        initToolbar();
        ll_root = findViewById(R.id.ll_root);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rv_main.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapter(new ArrayList<>());
        // The load-more module calls onLoadMore when the list is scrolled to its end.
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        rv_main.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last set or
                // extended by searchData.
                MemberAndVisitorsBaen.TdataBean tdataBean = searchAdapter.getData().get(position);
                Intent intent = new Intent(ChooseMemberSearchActivity.this, RentLockerActivity.class);
                intent.putExtra("memberName", tdataBean.getRealname());
                intent.putExtra("user_id", tdataBean.getUser_id());
                startActivity(intent);
                // Asks ActivityStackManager to finish ChooseMemberActivity, then finishes this
                // screen too, leaving RentLockerActivity in front.
                ActivityStackManager.getInstance().finishSpecifiedActivities(ChooseMemberActivity.class);
                finish();

            }
        });

        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // onGlobalLayout fires on every layout pass, so ll_root is resized only when the
                // visible frame's bottom has actually moved, for example when the soft keyboard
                // opens or closes.
                if (mLastHeight != rect.bottom) {
                    mLastHeight = rect.bottom;
                    ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                    // For example, if the visible bottom is 1100 and ll_root's top is 200, its
                    // height becomes 900, which keeps it above the keyboard.
                    params.height = rect.bottom - ll_root.getTop();
                    ll_root.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // With only DISPLAY_SHOW_CUSTOM set, the default title and home views are hidden, so just
        // the inflated search bar shows.
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View actionView = getLayoutInflater().inflate(R.layout.actionbar_search, null);
        actionView.findViewById(R.id.iv_return).setOnClickListener(this);
        et_search = (EditText) actionView.findViewById(R.id.et_search);
        search_cancel = (TextView) actionView.findViewById(R.id.search_cancel);

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // MATCH_PARENT in both directions lets the custom view fill the whole action bar.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        bar.setCustomView(actionView, params);
        ConfigUtils.setStatusBarColor(this,getResources().getColor(R.color.red));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Cancelling the queued run means only the last edit within 500 ms triggers a
                // request.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                if (!TextUtils.isEmpty(et_search.getText())) {
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    searchProgress.setVisibility(View.VISIBLE);
                    rv_main.setVisibility(View.GONE);
                    handler.postDelayed(delayRun, 500);
                } else {
                    searchProgress.setVisibility(View.GONE);
                    rv_main.setVisibility(View.VISIBLE);
                    searchAdapter.setNewInstance(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The parameters page and num shadow the fields, so the field page is reached as
     * ChooseMemberSearchActivity.this.page.
     */
    private void searchData(String username, String urole, int page, int num) {
        Map<String, String> params = new HashMap<>();
        // The request is a form post: fixed Android, _token and MCA fields, plus pdata, which
        // carries the search as a JSON string.
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_SearchUserByNameList");
        JSONObject obj = new JSONObject();
        try {
            obj.put("username", username);
            obj.put("urole", urole);
            obj.put("page", page);
            obj.put("num", num);
            params.put("pdata", obj.toString());
        } catch (JSONException e) {
        }

        // Captures isRefresh now, because a later onLoadMore or delayRun can change the field
        // before this reply arrives.
        final boolean refresh = isRefresh;
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Ignores stale replies. For example, a reply for "ab" that arrives after the
                    // text became "abc" is dropped, so an older search never overwrites a newer
                    // one.
                    if (!username.equals(et_search.getText().toString().trim())) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");

                    switch (code) {
                        case "200":
                            // Once a search returns rows, a later 199 is treated as the end of
                            // paging rather than as no results.
                            isFirst = false;
                            searchProgress.setVisibility(View.GONE);
                            rv_main.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                            MemberAndVisitorsBaen memeberList = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                            // The keyword is handed to the adapter only when the list is replaced,
                            // not on appends.
                            if (refresh) {
                                searchAdapter.setKeyword(et_search.getText().toString());
                                searchAdapter.setNewInstance(memeberList.getTdata());
                            } else {
                                searchAdapter.addData(memeberList.getTdata());
                            }
                            // The page size sent is 10, so 7 rows end paging while exactly 10 rows
                            // allow another load-more.
                            if (memeberList.getTdata().size() < 10) {
                                searchAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                searchAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            // On a first search, 199 hides the progress bar and list and shows the
                            // empty layout instead.
                            if (!isFirst) {
                                searchAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                searchProgress.setVisibility(View.GONE);
                                kongLayout.setVisibility(View.VISIBLE);
                                rv_main.setVisibility(View.GONE);
                            }
                            break;

                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (!username.equals(et_search.getText().toString().trim())) {
                        return;
                    }
                    searchProgress.setVisibility(View.GONE);
                    rv_main.setVisibility(View.VISIBLE);
                    // A failed load-more undoes its page increment. For example, page 2 goes to 3
                    // and the failure brings it back to 2, so the retry asks for page 3 again.
                    if (!refresh) {
                        ChooseMemberSearchActivity.this.page--;
                        searchAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }

    @Override
    public void onLoadMore() {
        // Marks the next reply as an append to the current list.
        isRefresh = false;
        page++;
        String keyword = et_search.getText().toString().trim();
        // The page size is fixed at 10 here, matching delayRun and the size check in searchData.
        searchData(keyword, uro, page, 10);
    }

    /**
     * Created on the main thread with its looper, so delayRun runs there and may touch views.
     */
    private final Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Every new search restarts at page 1 with isFirst and isRefresh set, so its reply
            // replaces the list and a 199 reply shows the empty layout.
            page = 1;
            num = 10;
            isFirst = true;
            isRefresh = true;
            searchData(et_search.getText().toString().trim(), uro, page, num);
        }
    };

}
