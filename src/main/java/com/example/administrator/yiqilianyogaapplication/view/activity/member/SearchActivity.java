/*
 * Searches members or visitors by name as the user types, shows the results in a paged list, and
 * opens a detail screen when a row is tapped. Each text change cancels any pending search and
 * increments searchSeq. After 500 ms with no further typing, delayRun resets paging and calls
 * searchData, whose callbacks ignore any response whose captured sequence no longer matches
 * searchSeq. Load-more calls reuse searchData with isRefresh false so rows are appended, and a
 * failed appended page rolls page back. A global layout listener resizes the root view to the
 * visible window area when the keyboard opens or closes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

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
import com.example.administrator.yiqilianyogaapplication.util.ConfigUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

import rxhttp.wrapper.param.RxHttp;

public class SearchActivity  extends BaseActivity implements View.OnClickListener, OnLoadMoreListener {
    Toolbar toolbar;
    private View ll_root;
    private EditText et_search;
    private TextView search_cancel;
    private RecyclerView rv_main;

    private  SearchAdapter searchAdapter;

    /**
     * 1-based page sent to the server: delayRun resets it to 1, onLoadMore increments it, and
     * showRequestFailed decrements it after a failed appended page.
     */
    private  int page=1;
    /**
     * Page size for the first request; delayRun sets it to 10 before each new search, and
     * onLoadMore passes 10 directly.
     */
    private  int num=20;
    /**
     * True when the next successful response should replace the list, false when it should be
     * appended to it.
     */
    private  boolean isRefresh=true;

    /**
     * Stays true until a page with rows arrives for the current search; it decides whether code
     * 199 means nothing was found or there are no more pages.
     */
    private  boolean isFirst=true;
    private Subscription subscription;
    private  String uro="";               //--身份 【多个身份逗号分隔】
    private  String type;                 // 1-会员 其他-访客

    //布局初始化高度(键盘未弹出)
    private int mLastHeight;


    @BindView(R.id.search_progress)
    ProgressBar searchProgress;

    @BindView(R.id.kong_layout)
    LinearLayout kongLayout;


    private  boolean isOnResume=false;

    /**
     * Incremented on every text change; a response is applied only if the value captured when its
     * request started still equals this, so results for older text are dropped.
     */
    private int searchSeq;



    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        /** 界面类型*/
        type  = getIntent().getStringExtra("type");
        // Type "1" searches role "10"; any other value, including a missing extra, searches "0,1".
        if ("1".equals(type)){
            uro="10";
        }else {
            uro="0,1";
        }

        initToolbar();

        ll_root = findViewById(R.id.ll_root);
        rv_main = (RecyclerView) findViewById(R.id.rv_main);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rv_main.setLayoutManager(layoutManager);
        // The list starts empty; searchData fills it through setNewInstance or addData.
        searchAdapter=new SearchAdapter(new ArrayList<MemberAndVisitorsBaen.TdataBean>());
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        rv_main.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳进详情事件

                String user_id=searchAdapter.getData().get(position).getUser_id();
                searchAdapter.getData().get(position).getId();
                // The detail screen follows the same type that chose the searched role.
                if ("1".equals(type)){
                    MemberDetailsActivity.start(SearchActivity.this,null,user_id,true);
                }else {
                    VisitorsDetailsActivity.start(SearchActivity.this,null,user_id,true);
               }

            }
        });

        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        // Reacts only when the bottom of the visible frame moves, as when the soft
                        // keyboard opens or closes. The root then ends at that edge: with a frame
                        // bottom of 1200 and ll_root starting at 200, its height becomes 1000.
                        if (mLastHeight != r.bottom) {
                            mLastHeight = r.bottom;
                            ViewGroup.LayoutParams params = ll_root.getLayoutParams();
                            params.height = r.bottom - ll_root.getTop();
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
        ActionBar actionBar = getSupportActionBar();
        // Showing only the custom view hides the title and home icon, so the inflated search bar
        // fills the action bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View mActionBarView = getLayoutInflater().inflate(R.layout.actionbar_search, null);
        mActionBarView.findViewById(R.id.iv_return).setOnClickListener(this);
        et_search = (EditText) mActionBarView.findViewById(R.id.et_search);

        search_cancel=(TextView)mActionBarView.findViewById(R.id.search_cancel);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.setCustomView(mActionBarView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        //沉浸式状态栏
        ConfigUtils.setStatusBarColor(this, getResources().getColor(R.color.red));

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != delayRun) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Bumped even when the field is cleared, so a request still in flight for the old
                // text is ignored when it returns.
                searchSeq++;
                if (!TextUtils.isEmpty(et_search.getText())) {
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    searchProgress.setVisibility(View.VISIBLE);
                    rv_main.setVisibility(View.GONE);
                    handler.postDelayed(delayRun, 500);

                } else {
                    // An empty field makes no request; it shows an empty list and hides the
                    // progress bar and the empty layout.
                    searchProgress.setVisibility(View.GONE);
                    rv_main.setVisibility(View.VISIBLE);
                    kongLayout.setVisibility(View.GONE);
                    searchAdapter.setNewInstance(new ArrayList<MemberAndVisitorsBaen.TdataBean>());
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }



    /**
     * Posts a form carrying the token, the method name, and a JSON pdata string built from the
     * arguments. On the main thread, the result code decides what happens: 199 means no rows, 200
     * means rows, and anything else shows the server message and takes the failure path.
     */
    private  void searchData(String username ,String urole,int page,int num){


        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        // token
        map.put("_token",  MainApplication.getTOKEN(_context));
        // 方法
        map.put("MCA", "user_SearchUserByNameList");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("urole", urole);
            jsonObject.put("page", page);
            jsonObject.put("num", num);

            // If building the JSON throws, pdata is left out of the map and the request is still
            // sent.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        // Captured now and compared in both callbacks, so only the response to the newest text
        // change updates the screen.
        final int seq = searchSeq;
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                //在主线程中回调
                .as(RxLife.asOnMain(this))
                //请求成功回调
                .subscribe(s -> {
                    if (seq != searchSeq) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(s,"code");
                    String msg = GsonUtil.getJsonFromKey(s,"msg");

                    switch (code){
                        case "199":

                            // On a later page, 199 only ends load-more. On the first request of a
                            // search, it clears the list and shows the empty layout.
                            if (!isFirst){
                                searchAdapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                searchAdapter.setNewInstance(new ArrayList<>()) ;
                                searchProgress.setVisibility(View.GONE);

                                kongLayout.setVisibility(View.VISIBLE);
                                rv_main.setVisibility(View.GONE);
                            }

                            break;
                        case "200":
                            // Any page with rows clears isFirst, so a later 199 is read as the end
                            // of the pages.
                            isFirst=false;
                            searchProgress.setVisibility(View.GONE);
                            rv_main.setVisibility(View.VISIBLE);
                            kongLayout.setVisibility(View.GONE);
                            MemberAndVisitorsBaen baen=GsonUtil.getBeanFromJson(s,MemberAndVisitorsBaen.class);
                            // A fresh search also passes the current text to the adapter as its
                            // keyword before replacing the rows.
                            if (isRefresh){
                                searchAdapter.setKeyword(et_search.getText().toString());
                                searchAdapter.setNewInstance(baen.getTdata());
                            }else{
                                searchAdapter.addData(baen.getTdata());
                            }

                            // Every shown request asks for 10 rows, so a shorter page is treated
                            // as the last one: 7 rows call loadMoreEnd, and 10 rows allow another
                            // load.
                            if (baen.getTdata().size()<10){
                                searchAdapter.getLoadMoreModule().loadMoreEnd();
                            }else{
                                searchAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        default:
                            ToastUtil.showLong(_context,msg);
                            showRequestFailed();
                            break;
                    }

                }, throwable -> {
                    if (seq != searchSeq) {
                        return;
                    }
                    showRequestFailed();
                });
    }

    /**
     * Hides the progress bar and shows the list again. For an appended page it undoes onLoadMore's
     * increment: if page 3 fails, page returns to 2, so the next load-more asks for 3 again.
     */
    private void showRequestFailed() {
        searchProgress.setVisibility(View.GONE);
        rv_main.setVisibility(View.VISIBLE);
        if (!isRefresh) {
            page--;
            searchAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Called by the adapter's load-more module when the list nears its end; it fetches the next
     * page of the current text and appends it.
     */
    @Override
    public void onLoadMore() {
        isRefresh=false;
        page++;
        searchData(et_search.getText().toString(),uro,page,10);
    }

    //搜索输入500ms后的执行
    private Handler handler = new Handler();
    /**
     * Runs 500 ms after the last text change and starts a new search from page 1, replacing the
     * list.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据

            page=1;
            num=10;
            isFirst=true;
            isRefresh=true;
            searchData(et_search.getText().toString(),uro,page,num);
        }
    };
}
