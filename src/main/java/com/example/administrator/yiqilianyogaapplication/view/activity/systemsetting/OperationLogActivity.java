/*
 * Shows a paged list of system operation-log entries and lets the user narrow it with a separate
 * filter screen. On start the date range is set to the current week and page 1 is requested.
 * Scrolling to the end asks for the next page, and a filter result resets paging and reloads. The
 * fields stime, etime, modules, group_id and opuser hold the filter criteria, which are sent with
 * every request and handed to the filter screen. page, isRefresh and isFirst decide whether a
 * response replaces the list, appends to it, ends paging or shows an empty view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.OperationLogAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.OperationLogBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class OperationLogActivity extends BaseActivity implements OnLoadMoreListener {

  @BindView(R.id.toolbar_general_menu)
  TextView toolbarGeneralMenu;
  @BindView(R.id.toolbar_general_back)
  ImageView toolbarGeneralBack;
  @BindView(R.id.toolbar_general_title)
  TextView toolbarGeneralTitle;
  @BindView(R.id.toolbar_general_layout)
  ConstraintLayout toolbarGeneralLayout;
  @BindView(R.id.operation_log_recycler)
  RecyclerView operationLogRecycler;
  //筛选条件
  private String stime;
  /**
   * Both bounds are held as yyyy-MM-dd strings and sent to the server unchanged.
   */
  private String etime;
  /**
   * An empty string is what the request carries when no filter value has been chosen.
   */
  private String modules = "";
  private String group_id = "";
  private String opuser = "";
  /**
   * Only passed to the filter screen and read back from it, defaulting to 1; the request itself
   * does not send it.
   */
  private int timeType = 1;

  /**
   * The page number the last request asked for. num stays 10 and is the page size sent to the
   * server.
   */
  private int page = 1;
  private int num = 10;
  /**
   * True when the next successful response should replace the list rather than be appended to it.
   */
  private boolean isRefresh = true;
  /**
   * Stays true until a request succeeds with code 200. A code 199 reply while it is still true
   * shows the empty view instead of ending load-more.
   */
  private boolean isFirst = true;

  private OperationLogAdapter operationLogAdapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_operation_log;
  }

  @Override
  protected void doActivityResult(int what, Intent intent) {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    _context = OperationLogActivity.this;
    toolbarGeneralTitle.setText("操作日志");
    toolbarGeneralMenu.setVisibility(View.VISIBLE);
    toolbarGeneralMenu.setText("筛选");

    // Starts empty; the first response fills it through setNewInstance.
    operationLogAdapter = new OperationLogAdapter(new ArrayList<>());
    operationLogRecycler.setLayoutManager(new LinearLayoutManager(_context));
    operationLogRecycler.setAdapter(operationLogAdapter);
    // The adapter's load-more module calls onLoadMore when the list is scrolled to its end.
    operationLogAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

    SpacesItemDecoration itemDecoration = new SpacesItemDecoration(_context);
    itemDecoration.setShowTopDivider(false);
    // Puts a 10dp gap in color_f3f3f3 between entries, with no divider above the first one.
    itemDecoration.setParam(R.color.color_f3f3f3, ConvertUtils.dp2px(10));
    operationLogRecycler.addItemDecoration(itemDecoration);
    //设置初始时间为本周
    stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
    etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");
    // The first load uses page 1 with isRefresh and isFirst both at their initial true values.
    getOperationLog(page, num);
  }

  /**
   * Opens this screen from any context with no extras; all filter state starts at the defaults
   * above.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, OperationLogActivity.class);
    context.startActivity(intent);
  }

  @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_general_back:
        finish();
        break;
      case R.id.toolbar_general_menu:
        // Passes the current criteria so the filter screen can open with the active selection.
        Intent intent = new Intent(_context, OperationLogFilterActivity.class);
        intent.putExtra("stime", stime);
        intent.putExtra("etime", etime);
        intent.putExtra("modules", modules);
        intent.putExtra("group_id", group_id);
        intent.putExtra("opuser", opuser);
        intent.putExtra("timeType", timeType);
        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            // A cancelled filter screen, or one that returns no data, leaves the list and criteria
            // as they were.
            if (resultCode == RESULT_OK) {
              if (data == null) {
                return;
              }
              stime = data.getStringExtra("stime");
              etime = data.getStringExtra("etime");
              modules = data.getStringExtra("modules");
              group_id = data.getStringExtra("group_id");
              opuser = data.getStringExtra("opuser");
              // Values missing from the result come back as null for the strings and 1 for
              // timeType.
              timeType = data.getIntExtra("timeType", 1);
              // Resetting all three flags makes the reload behave like a first load: it replaces
              // the list and may show the empty view.
              isRefresh = true;
              isFirst = true;
              page = 1;
              getOperationLog(page, num);
            }
          }
        });
        break;
    }
  }

  /**
   * The page and num parameters shadow the fields of the same names, so this method sends exactly
   * the values it was called with. The response handlers read isRefresh and isFirst at delivery
   * time, not at call time.
   */
  private void getOperationLog(int page, int num) {
    final Map<String, String> params = new HashMap<>();
    params.put("Android", "Y");
    params.put("_token", MainApplication.getTOKEN(getActivity()));
    // The MCA value selects the server action; the filter criteria go as a JSON string under
    // pdata.
    params.put("MCA", "system_getSystemLogList");
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("stime", stime);
      jsonObject.put("etime", etime);
      jsonObject.put("modules", modules);
      jsonObject.put("group_id", group_id);
      jsonObject.put("opuser", opuser);
      jsonObject.put("page", page);
      jsonObject.put("num", num);
      // If building the JSON throws, pdata is simply left out and the request is still sent.
      params.put("pdata", jsonObject.toString());
    } catch (JSONException ignored) {
    }

    RxHttp.postForm(YogaUrl.URL)
        .addAll(params)
        .asClass(Response.class)
        .as(RxLife.asOnMain(this))
        .subscribe(response -> {
          switch (response.getCode()) {
            case 200:
              isFirst = false;
              // tdata is parsed as a JSON list of log entries.
              List<OperationLogBean.TdataBean> tdataBeanList = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(OperationLogBean.TdataBean.class));
              if (isRefresh) {
                operationLogAdapter.setNewInstance(tdataBeanList);
              } else {
                operationLogAdapter.addData(tdataBeanList);
              }
              // A short page marks the end. For example, 10 rows on page 1 call loadMoreComplete
              // so scrolling fetches page 2, and 4 rows on page 2 call loadMoreEnd so no page 3 is
              // asked for.
              if (tdataBeanList.size() < 10) {
                operationLogAdapter.getLoadMoreModule().loadMoreEnd();
              } else {
                operationLogAdapter.getLoadMoreModule().loadMoreComplete();
              }
              break;
            case 199:
              // After data has once loaded, this reply means there are no more pages. Before that,
              // it means the current filter matches nothing.
              if (!isFirst) {
                operationLogAdapter.getLoadMoreModule().loadMoreEnd();
              } else {
                // The list is cleared before the empty view is set, so entries from an earlier
                // filter do not remain visible.
                operationLogAdapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(_context).inflate(R.layout.empty_view_layout, null);
                ((TextView) emptyView.findViewById(R.id.empty_content)).setText("暂无操作日志");
                operationLogAdapter.setEmptyView(emptyView);
              }
              break;
          }
        }, (OnError) (ErrorInfo errorInfo) -> {
          // Request and parse errors are logged and the list is left as it was. A failed load-more
          // steps the page back and lets the footer offer another try.
          XLog.e(errorInfo.getErrorCode() + "<><><>" + errorInfo.getErrorMsg());
          if (!isRefresh) {
            // Written as OperationLogActivity.this.page because the parameter page hides the field
            // here. If page 2 fails, the field returns to 1, and the next onLoadMore asks for page
            // 2 again.
            OperationLogActivity.this.page--;
            operationLogAdapter.getLoadMoreModule().loadMoreFail();
          }
        });
  }

  /**
   * Moves to the next page and switches to append mode. The flag stays false until a filter result
   * sets it back to true.
   */
  @Override
  public void onLoadMore() {
    page++;
    isRefresh = false;
    getOperationLog(page, num);
  }
}
