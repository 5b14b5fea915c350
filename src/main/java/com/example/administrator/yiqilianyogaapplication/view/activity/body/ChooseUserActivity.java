/*
 * Lets the user search members by name and send one back to the caller. Each edit of the search
 * box restarts a 500 ms delay, after which the first page is requested from the server. Scrolling
 * to the end of the list asks for the next page through the load-more listener. The fields page,
 * isRefresh and isFirst are shared by the text watcher, the delayed runnable, onLoadMore and the
 * reply handler, and tell the handler whether to replace or append rows and how to show an empty
 * or failed result. Tapping a row returns its user id and real name as the activity result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.SearchAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseUserActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.advance_about_search_im)
    ImageView advanceAboutSearchIm;
    @BindView(R.id.choose_user_search_ed)
    EditText chooseUserSearchEd;
    @BindView(R.id.choose_user_search_layout)
    RelativeLayout chooseUserSearchLayout;
    @BindView(R.id.choose_user_search_cancel)
    TextView chooseUserSearchCancel;
    @BindView(R.id.choose_user_search_recycler)
    RecyclerView chooseUserSearchRecycler;
    @BindView(R.id.search_progress)
    ProgressBar searchProgress;
    private SearchAdapter searchAdapter;
    /**
     * Page number sent with the next request; onLoadMore raises it, and a failed load-more steps
     * it back by one so the same page is asked for again.
     */
    private int page = 1;
    private int num = 20;
    /**
     * True while the current request starts a new search, so a 200 reply replaces the list instead
     * of appending to it.
     */
    private boolean isRefresh = true;
    /**
     * True until a search gets its first 200 reply; chooses between the full-screen states
     * (spinner, empty view) and the load-more footer when a reply is empty or fails.
     */
    private boolean isFirst = true;
    /**
     * Counts searches started; each request keeps its own number, and its reply is dropped unless
     * that number is still the latest, e.g. the reply to request 3 is ignored once request 4 is
     * sent.
     */
    private int requestSeq;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_user;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        searchAdapter = new SearchAdapter(new ArrayList<>());
        chooseUserSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        chooseUserSearchRecycler.setAdapter(searchAdapter);
        // Registers this activity so onLoadMore below is called when the next page is wanted.
        searchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position indexes the adapter's current data, so the chosen row is the one
                // shown after the latest replace or append.
                String user_id = searchAdapter.getData().get(i).getUser_id();
                String realname = searchAdapter.getData().get(i).getRealname();

                Intent intent = new Intent();
                intent.putExtra("user_id", user_id);
                intent.putExtra("user_name", realname);
                // The caller reads the extras "user_id" and "user_name" from this result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        chooseUserSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // With text present, the spinner replaces the list until the delayed search
                // replies; typing "ab" quickly sends only one search, 500 ms after the "b".
                if (!TextUtils.isEmpty(chooseUserSearchEd.getText())) {
                    searchProgress.setVisibility(View.VISIBLE);
                    chooseUserSearchRecycler.setVisibility(View.GONE);
                    handler.postDelayed(delayRun, 500);
                } else {
                    // Clearing the box shows an empty list and sends no request, since the pending
                    // search was removed above.
                    searchProgress.setVisibility(View.GONE);
                    chooseUserSearchRecycler.setVisibility(View.VISIBLE);
                    searchAdapter.setNewInstance(new ArrayList<MemberAndVisitorsBaen.TdataBean>());
                }
            }
        });
    }

    /**
     * Created with the activity, so delayRun is posted back to the thread that built it.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Resets paging for a fresh search: first page, ten rows, and flags that make the
            // reply replace the list and use the full-screen empty state.
            page = 1;
            num = 10;
            isFirst = true;
            isRefresh = true;
            searchData(chooseUserSearchEd.getText().toString().trim(), page, num);
        }
    };

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    private void searchData(String username, int page, int num) {
        // Taking a new number here marks every earlier request as stale.
        final int seq = ++requestSeq;
        // Form fields every call carries are a platform flag, the session token and the action
        // name; the search terms travel as a JSON string in pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_SearchUserByNameList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("username", username);
            pdata.put("page", page);
            pdata.put("num", num);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife ties the subscription to this activity and delivers results on the main thread,
        // so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            if (seq != requestSeq) {
                return;
            }
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            // The code treats "200" as rows returned and "199" as no rows for this page; any other
            // code shows msg in a toast.
            switch (code) {
                case "200":
                    isFirst = false;
                    searchProgress.setVisibility(View.GONE);
                    chooseUserSearchRecycler.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                    // The keyword is handed to the adapter only with a new list; appended pages
                    // keep the keyword set then.
                    if (isRefresh) {
                        searchAdapter.setKeyword(chooseUserSearchEd.getText().toString());
                        searchAdapter.setNewInstance(memberAndVisitorsBaen.getTdata());
                    } else {
                        searchAdapter.addData(memberAndVisitorsBaen.getTdata());
                    }
                    // Fewer than ten rows ends paging: with ten per page, a reply of 7 rows stops
                    // further loading while one of 10 allows another request.
                    if (memberAndVisitorsBaen.getTdata().size() < 10) {
                        searchAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    break;
                case "199":
                    // After a page has already loaded, 199 only ends loading; on the first search
                    // it swaps the list for the empty view.
                    if (!isFirst) {
                        searchAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        searchProgress.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        chooseUserSearchRecycler.setVisibility(View.GONE);

                    }
                    break;
                default:
                    ToastUtil.showLong(_context, msg);
                    // A failed first search just hides the spinner; a failed later page steps page
                    // back, e.g. from 3 to 2, so the next load-more asks for page 3 again.
                    if (isFirst) {
                        searchProgress.setVisibility(View.GONE);
                        chooseUserSearchRecycler.setVisibility(View.VISIBLE);
                    } else {
                        this.page--;
                        searchAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    break;

            }
        }, throwable -> {
            // Network or parsing errors get the same handling as an unexpected code, without a
            // toast.
            if (isFirst) {
                searchProgress.setVisibility(View.GONE);
                chooseUserSearchRecycler.setVisibility(View.VISIBLE);
            } else {
                this.page--;
                searchAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Marks the reply as an append and asks for the next page of the current text, ten rows
        // per page.
        isRefresh = false;
        page += 1;
        searchData(chooseUserSearchEd.getText().toString().trim(), page, 10);
    }

    @OnClick(R.id.choose_user_search_cancel)
    public void onViewClicked() {
        // Leaves without setting a result, so no user id is passed back.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a search still waiting on the handler so it cannot run after the screen is gone.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }
}
