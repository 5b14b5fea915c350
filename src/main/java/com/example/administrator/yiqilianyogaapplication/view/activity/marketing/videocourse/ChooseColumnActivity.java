/*
 * Shows a paged list of course columns fetched from the server, lets the user tick or untick rows,
 * and returns the chosen ids as one comma-joined string. Ids passed in through the "columnId"
 * extra are split once, marked as chosen on each page as it arrives, and carried into the result
 * even if their rows never load. The first page is requested from initView. Later pages come
 * through onLoadMore, which shares the page, isRefresh and isFirst fields with the response
 * handler to decide whether to replace or append rows and how to react to an empty reply. Saving
 * returns RESULT_OK with the joined ids, while the back button finishes with no result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseColumnAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseColumnActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_column_recycler)
    RecyclerView chooseColumnRecycler;
    @BindView(R.id.choose_column_save)
    Button chooseColumnSave;

    private ChooseColumnAdapter chooseColumnAdapter;
    /**
     * The last page requested. It starts at 1 to match the initial request and is rolled back by
     * one when a load-more request fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server. The end-of-list check in the response handler compares against
     * the literal 10 rather than this field.
     */
    private int num = 10;
    /**
     * True only until the first load-more. It decides between replacing and appending rows, and
     * whether a network failure rolls the page back.
     */
    private boolean isRefresh = true;
    /**
     * True until the first "200" reply. A "199" reply then means an empty list if nothing has
     * loaded yet, or simply the end of the list otherwise.
     */
    private boolean isFirst = true;
    private String columnId;
    /**
     * For example, "3,7" becomes ["3","7"]. It stays null when no ids were passed in.
     */
    private String[] columnArray;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_column;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择专栏");
        columnId = getIntent().getStringExtra("columnId");
        if (!StringUtil.isEmpty(columnId)) {
            columnArray = columnId.split(",");
        }

        chooseColumnAdapter = new ChooseColumnAdapter(new ArrayList<>());
        chooseColumnRecycler.setLayoutManager(new LinearLayoutManager(this));
        chooseColumnRecycler.setAdapter(chooseColumnAdapter);
        chooseColumnAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The first page is requested with a literal 1, so page already matches it.
        getVideoCourseData(1, num);

        // Only the row's chosen flag changes. The "choose" payload lets the adapter rebind just
        // that part of the row.
        chooseColumnAdapter.setOnItemClickListener((adapter, view, position) -> {
            ColumnCourseBean.TdataBean item = chooseColumnAdapter.getData().get(position);
            if (item.isChoose()) {
                item.setChoose(false);
            } else {
                item.setChoose(true);
            }
            chooseColumnAdapter.notifyItemChanged(position, "choose");
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Posts a form with the token, a method name and a pdata JSON string, for example
     * {"page":2,"num":10}. The reply is read by its code field.
     */
    private void getVideoCourseData(int p, int number) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "video_getVideoColumnList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", p);
            jsonObject.put("num", number);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Results are delivered on the main thread and tied to this activity's lifecycle through
        // RxLife.
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String message = GsonUtil.getJsonFromKey(s, "msg");
                    String data = GsonUtil.getJsonFromKey(s, "tdata");
                    // Only "199" and "200" are handled. Any other code leaves the rows and the
                    // load-more state as they are.
                    switch (code) {
                        case "199":
                            // A "199" reply after at least one page has loaded means there are no
                            // more pages. Before that, it means there are no columns at all, so an
                            // empty view is shown instead.
                            if (!isFirst) {
                                chooseColumnAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                chooseColumnAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView textView = view.findViewById(R.id.empty_content);
                                textView.setText("暂时没有专栏");
                                chooseColumnAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            isFirst = false;
                            ColumnCourseBean columnCourseBean = GsonUtil.getBeanFromJson(s, ColumnCourseBean.class);
                            // Each passed-in id is checked against each row of this page only.
                            // Rows from later pages are marked when those pages arrive.
                            if (columnArray != null) {
                                for (int i = 0; i < columnArray.length; i++) {
                                    for (int j = 0; j < columnCourseBean.getTdata().size(); j++) {
                                        if (columnArray[i].equals(columnCourseBean.getTdata().get(j).getId())) {
                                            columnCourseBean.getTdata().get(j).setChoose(true);
                                        }
                                    }
                                }
                            }
                            if (isRefresh) {
                                chooseColumnAdapter.setNewInstance(columnCourseBean.getTdata());
                            } else {
                                chooseColumnAdapter.addData(columnCourseBean.getTdata());
                            }
                            // A short page marks the end, for example 7 rows give loadMoreEnd. A
                            // full page of 10 allows another request, which may come back "199"
                            // and end the list there.
                            if (columnCourseBean.getTdata().size() < 10) {
                                chooseColumnAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                chooseColumnAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    // A page that failed to load is requested again on the next load-more.
                    if (!isRefresh) {
                        // Only load-more failures are handled here. A failed first request leaves
                        // the list empty, with no empty view and no error shown.
                        page--;
                        chooseColumnAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request. If the request fails, the error handler undoes
        // this step.
        page++;
        isRefresh = false;
        getVideoCourseData(page, num);
    }

    @OnClick({R.id.toolbar_general_back, R.id.choose_column_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.choose_column_save:
                // Only this branch sets a result. Leaving through the back button finishes with
                // the default RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("columnId", getColumnId());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 得到选中的专栏
     */
    private String getColumnId() {
        // Joins the ids of checked rows with commas, for example ids 3 and 7 give "3,7". Ids
        // passed in on rows not loaded yet are kept. Returns "" when nothing is checked.
        if (chooseColumnAdapter.getData().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < chooseColumnAdapter.getData().size(); i++) {
                ColumnCourseBean.TdataBean item = chooseColumnAdapter.getData().get(i);
                if (item.isChoose()) {
                    stringBuffer.append(item.getId()).append(",");
                }
            }
            // For example, with ids "3,9" passed in and loaded rows 3 and 5, where 5 is checked
            // and 3 was unticked, the checked pass gives "5," and only 9 is appended because it
            // was never loaded. The result is "5,9".
            if (columnArray != null) {
                for (String id : columnArray) {
                    boolean loaded = false;
                    for (ColumnCourseBean.TdataBean item : chooseColumnAdapter.getData()) {
                        loaded = loaded || id.equals(item.getId());
                    }
                    if (!loaded) {
                        stringBuffer.append(id).append(",");
                    }
                }
            }
            // The buffer is empty when no row is checked and every passed-in id belongs to a
            // loaded row.
            if (StringUtil.isEmpty(stringBuffer.toString())) {
                return "";
            } else {
                // Drops the trailing comma left by the last append.
                return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            }
        } else {
            // With no rows loaded, for example after an empty reply or a failed first load, the
            // incoming ids are returned unchanged, or "" if none were passed.
            return StringUtil.isEmpty(columnId) ? "" : columnId;
        }
    }
}
