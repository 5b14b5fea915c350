/*
 * Lets the user type a name, waits for a pause in typing, then posts a paged member search to the
 * server and shows the results in a list that loads further pages on scroll. Each text change
 * bumps searchSeq and restarts a 500 ms delayed runnable. When it fires, it resets paging and
 * calls searchData, whose response handler ignores any answer whose captured sequence number no
 * longer matches. isRefresh decides whether a successful page replaces or extends the list, and
 * page, isFirst and isRefresh are shared between the text watcher path, onLoadMore and
 * onSearchFailed. Tapping a result opens TurnCardActivity with the chosen member and closes both
 * this screen and RecipientCardMemberActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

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

import androidx.annotation.NonNull;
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
 * 类的功能描述:搜索
 */
public class RecipientCardSearchActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener {
  /**
   * Filled by RecipientCardSearchActivity_ViewBinding; made visible only when the first page of a
   * search comes back with code 199.
   */
  @BindView(R.id.kong_layout)
  LinearLayout kongLayout;
  @BindView(R.id.search_progress)
  ProgressBar searchProgress;
  private EditText et_search;
  private RecyclerView rv_main;
  private TextView search_cancel;
  private SearchAdapter searchAdapter;
  private View ll_root;
  Toolbar toolbar;
  /**
   * 页数
   */
  private int page = 1;
  /**
   * 每页展示条数
   */
  private int num = 20;
  /**
   * True when the next successful response should replace the list (a new search), false when it
   * should be appended (a load-more page).
   */
  private boolean isRefresh = true;
  /**
   * True until a search gets a 200 response; lets the 199 handler tell an empty first page from
   * the end of the pages.
   */
  private boolean isFirst = true;
  private boolean isOnResume = false;
  /**
   * Bumped on every text change, including when the text is cleared, so any request still in
   * flight for older text is ignored when it returns.
   */
  private int searchSeq;
  /**
   * Holds the urole value sent with every request from this screen, chosen once in initView.
   */
  private String type, uro = "";//转卡已身份搜索

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_recipient_card_search;
  }

  @Override
  protected void doActivityResult(int requestCode, Intent data) {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    _context = this;
    toolbar = findViewById(R.id.toolbar);
    type = getIntent().getStringExtra("type");
    // type "1" selects "10"; any other value, including a missing extra, selects "0,1".
    if ("1".equals(type)) {
      uro = "10";
    } else {
      uro = "0,1";
    }
    initToolbar();
    ll_root = findViewById(R.id.ll_root);
    rv_main = findViewById(R.id.rv_main);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    rv_main.setLayoutManager(manager);
    // Starts empty; results arrive only through searchData.
    searchAdapter = new SearchAdapter(new ArrayList<>());
    rv_main.setAdapter(searchAdapter);
    // Paging is driven by the adapter's load-more module, which calls onLoadMore when the user
    // scrolls to the end of the list.
    searchAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current data, which is whatever the latest accepted
        // response set or appended.
        MemberAndVisitorsBaen.TdataBean recipientCardBean = searchAdapter.getData().get(position);
        Intent intent = new Intent(RecipientCardSearchActivity.this,TurnCardActivity.class);
        intent.putExtra("recipientCardBean",recipientCardBean);
        startActivity(intent);
        // Closes the member picker screen as well as this one, so neither stays on the back stack
        // behind TurnCardActivity.
        ActivityStackManager.getInstance().finishSpecifiedActivities(RecipientCardMemberActivity.class);
        finish();
      }
    });
    // 解决键盘弹出，键盘遮挡输入框问题
    // 全局监听View变化
    final View decorView = getWindow().getDecorView();
    // Runs on every layout pass of the window, but the height only changes when the visible
    // frame's bottom moves, for example when the soft keyboard opens or closes.
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(new                   ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect rect = new Rect();                         //获取当前可视区域
        decorView.getWindowVisibleDisplayFrame(rect);
        if (mLastHeight != rect.bottom) {               //若当前可视区域高度不等于上一次布局高度执行布局改变操作
          mLastHeight = rect.bottom;
          // Example: if the visible frame ends at y=1200 and ll_root starts at y=150, the root is
          // set to 1050 pixels tall, so its bottom sits just above the keyboard.
          ViewGroup.LayoutParams params = ll_root.getLayoutParams();
          //设置当前可视高度为根布局的实际高度
          params.height = rect.bottom - ll_root.getTop();
          //设置根布局高度为上面计算的实际高度
          ll_root.setLayoutParams(params);             //重绘
        }
      }
    });
  }

  /**
   * Last visible frame bottom seen; it starts at 0, so the first layout pass always sets the root
   * height.
   */
  private int mLastHeight;

  /**
   * Replaces the action bar's content with the search layout, so et_search and search_cancel exist
   * only after this runs; initView calls it before the listeners that read et_search can fire.
   */
  private void initToolbar() {
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    View navigationView = getLayoutInflater().inflate(R.layout.actionbar_search, null);
    navigationView.findViewById(R.id.iv_return).setOnClickListener(this);
    et_search = navigationView.findViewById(R.id.et_search);
    search_cancel = navigationView.findViewById(R.id.search_cancel);
    search_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    actionBar.setCustomView(navigationView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.MATCH_PARENT));
    ConfigUtils.setStatusBarColor(this, getResources().getColor(R.color.red));
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (delayRun != null) {
          //每次editText有变化的时候，则移除上次发出的延迟线程
          handler.removeCallbacks(delayRun);
        }
        searchSeq++;
        // With text, the list is hidden behind the progress bar until the delayed search answers.
        // With empty text, the list is cleared at once, and because searchSeq was already bumped,
        // a late response cannot refill it.
        if (!TextUtils.isEmpty(et_search.getText())) {
          searchProgress.setVisibility(View.VISIBLE);
          rv_main.setVisibility(View.GONE);
          //延迟500ms，如果不再输入字符，则执行该线程的运行方法
          handler.postDelayed(delayRun, 500);
        } else {
          searchProgress.setVisibility(View.GONE);
          rv_main.setVisibility(View.VISIBLE);
          kongLayout.setVisibility(View.GONE);
          //清空数据
          searchAdapter.setNewInstance(new ArrayList<>());
        }
      }
    });
  }

  private Handler handler = new Handler();

  /**
   * Fires 500 ms after the last edit. It resets paging to page 1 and marks the search as new, so
   * the first response replaces the list instead of appending to it.
   */
  private Runnable delayRun = new Runnable() {
    @Override
    public void run() {
      //在这里调用服务器的接口，获取数据
      page = 1;
      // A new search asks for 10 rows, the same size onLoadMore uses and the threshold searchData
      // checks to end paging.
      num = 10;
      isFirst = true;
      isRefresh = true;
      searchData(et_search.getText().toString(), uro, page, num);
    }
  };

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_return:
        finish();
        break;
    }
  }

  /**
   * 数据加载请求
   */
  private void searchData(String username, String uro, int page, int num) {
    // The request is a form post: fixed fields name the client, the session token and the server
    // action, and pdata carries the search fields as one JSON string.
    Map<String, String> map = new HashMap<>();
    map.put("Android", "Y");
    map.put("_token", MainApplication.getTOKEN(_context));
    map.put("MCA", "user_SearchUserByNameList");
    JSONObject pdata = new JSONObject();
    try {
      pdata.put("username", username);
      pdata.put("urole", uro);
      pdata.put("page", page);
      pdata.put("num", num);
      map.put("pdata", pdata.toString());
    } catch (JSONException e) {
    }
    // Captures the sequence number at send time; the result is applied only if no text change
    // happened since.
    final int seq = searchSeq;
    // RxLife.asOnMain delivers the response on the main thread and ties the subscription to this
    // activity's lifecycle.
    RxHttp.postForm(YogaUrl.URL).addAll(map)
            .asString()
            .as(RxLife.asOnMain(this))
            .subscribe(s -> {
              if (seq != searchSeq) {
                return;
              }
              String code = GsonUtil.getJsonFromKey(s, "code");
              String msg = GsonUtil.getJsonFromKey(s, "msg");
              switch (code) {
                case "200"://搜索成功
                  isFirst = false;
                  searchProgress.setVisibility(View.GONE);
                  rv_main.setVisibility(View.VISIBLE);
                  kongLayout.setVisibility(View.GONE);
                  MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                  //设置人员列表
                  if (isRefresh) {
                    searchAdapter.setKeyword(et_search.getText().toString());
                    searchAdapter.setNewInstance(memberAndVisitorsBaen.getTdata());
                  } else {
                    searchAdapter.addData(memberAndVisitorsBaen.getTdata());
                  }
                  // A short page means no more data. For example, 7 results end paging, while
                  // exactly 10 leaves load-more enabled for the next page.
                  if (memberAndVisitorsBaen.getTdata().size() < 10) {
                    searchAdapter.getLoadMoreModule().loadMoreEnd();
                  } else {
                    searchAdapter.getLoadMoreModule().loadMoreComplete();
                  }
                  break;
                case "199":
                  // Code 199 on a first page shows the empty layout; on a later page it just ends
                  // paging and keeps the list.
                  if(!isFirst){
                    searchAdapter.getLoadMoreModule().loadMoreEnd();
                  }else{
                  searchAdapter.setNewInstance(new ArrayList<>());
                  searchProgress.setVisibility(View.GONE);
                  kongLayout.setVisibility(View.VISIBLE);
                  rv_main.setVisibility(View.GONE);}
                  break;
                default:
                  // Any other code shows the server's msg and is treated as a failure.
                  ToastUtil.showLong(_context, msg);
                  onSearchFailed();
              }
            }, throwable -> {
              // Network or parsing errors for a stale request are ignored; current ones go through
              // onSearchFailed.
              if (seq == searchSeq) {
                onSearchFailed();
              }
            });
  }

  /**
   * Restores the list view. For a load-more request it also undoes the page increment, so the next
   * scroll asks for the same page again, and it reports the failure to the load-more module. A
   * failed new search only hides the progress bar.
   */
  private void onSearchFailed() {
    searchProgress.setVisibility(View.GONE);
    rv_main.setVisibility(View.VISIBLE);
    if (!isRefresh) {
      page--;
      searchAdapter.getLoadMoreModule().loadMoreFail();
    }
  }

  @Override
  public void onLoadMore() {
    // Marks the response as an append and asks for the next page of the current text; for example,
    // after page 1 this requests page 2 with 10 rows.
    isRefresh = false;
    page++;
    searchData(et_search.getText().toString(),uro,page,10);
  }
}
