/*
 * Loads one membership card's class attendance records into a list, page by page, with
 * pull-to-refresh and load-more. initView takes the card from the host activity's "Bean" extra and
 * requests page 1. After that, onRefresh restarts at page 1 and onLoadMore advances the page; both
 * call getStudy, which posts a form request and, on the main thread, replaces or appends records
 * according to the shared isRefresh flag. page, isRefresh and isFirst are shared between these
 * callbacks and the response handler. The first load relies on isRefresh starting true, and every
 * failure goes through finishLoadingFailed.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.StudyRecordAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.StudyRecordBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class StudyFragment extends UIFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Factory with no arguments; the card data comes from the host activity's intent, not from
     * fragment arguments.
     */
    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Empty; loading starts from initView instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * Both views are assigned by StudyFragment_ViewBinding's constructor, which must run before
     * initView touches them.
     */
    @BindView(R.id.lv_percardlist)
    RecyclerView lvPercardlist;
    @BindView(R.id.replace_private_refreshLayout)
    SmartRefreshLayout replacePrivateRefreshLayout;
    /**
     * Current page, counted from 1; onLoadMore increments it before requesting, and
     * finishLoadingFailed decrements it after a failed load-more so that a retry asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * Page size sent only by the first load; refresh and load-more pass a literal 10 instead.
     */
    private int num = 10;
    /**
     * True for the first load and for refreshes, so the list is replaced; false for load-more, so
     * records are appended.
     */
    private boolean isRefresh = true;
    StudyRecordAdapter stuRecordAdapter;
    MembershipCardBean.TdataBean perCardListBean;
    /**
     * Stays true until the first "200" response; the "199" branch uses it to tell an empty first
     * load apart from the end of later pages.
     */
    private boolean isFirst = true;
    private String cardType;

    @Override
    protected void initView() {
        // Precondition: the host intent must carry a parcelable card under "Bean"; if the extra is
        // missing, getParcelableExtra gives null and the next line throws.
        perCardListBean = getActivity().getIntent().getParcelableExtra("Bean");
        cardType = perCardListBean.getCard_type();
        lvPercardlist.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getContext());
        spacesItemDecoration.setParam(R.color.divider_color, ConvertUtils.dp2px(10));
        spacesItemDecoration.setShowTopDivider(true);

        lvPercardlist.addItemDecoration(spacesItemDecoration);
        // The adapter starts with an empty list, and its load-more module calls onLoadMore when
        // the user scrolls to the end.
        stuRecordAdapter = new StudyRecordAdapter(new ArrayList<>());
        stuRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        lvPercardlist.setAdapter(stuRecordAdapter);
        replacePrivateRefreshLayout.setOnRefreshListener(this);

        // The first request uses the fields, so it asks for page 1 with 10 records.
        getStudy(page, num);
    }

    /**
     * Sends page1 and num1, not the fields, so each caller passes the page it wants. Token and
     * action name go as plain form fields; card id and paging are packed into one JSON string
     * under "pdata".
     */
    private void getStudy(int page1, int num1) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "user_attendClassLog");
        JSONObject dataParam = new JSONObject();
        try {
            // For example, page 2 becomes pdata {"cardid":<card id>,"page":2,"num":10}.
            dataParam.put("cardid", perCardListBean.getId());

            dataParam.put("page", page1);
            dataParam.put("num", num1);


            map.put("pdata", dataParam.toString());
        } catch (JSONException e) {
            // request goes out without pdata
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // code picks the branch below, and tdata holds the JSON array of records.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                    // "200" carries a page of records and "199" means there are no records. Any
                    // other code only ends the running refresh or load-more.
                    switch (code) {
                        case "200":
                            isFirst = false;

                            List<StudyRecordBean> recordDataBeans = GsonUtil.getListFromJson(tdata,
                                    new TypeToken<List<StudyRecordBean>>() {
                                    });
                            // The refresh spinner is stopped only when a refresh is actually
                            // running, so load-more responses leave it alone.
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // Example: a refresh returning 10 records replaces the list; a
                            // following load-more returning 4 appends them, giving 14.
                            if (isRefresh) {
                                stuRecordAdapter.setNewInstance(recordDataBeans);
                            } else {
                                stuRecordAdapter.addData(recordDataBeans);
                            }

                            // Fewer than 10 means there is no further page, so load-more ends. A
                            // page of exactly 10 keeps load-more open, and the next page's "199"
                            // then ends it.
                            if (recordDataBeans.size() < 10) {
                                stuRecordAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                stuRecordAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            break;
                        case "199":
                            if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
                                replacePrivateRefreshLayout.finishRefresh();
                            }
                            // "199" on a later page just ends load-more. On the first page (first
                            // load or a refresh) it clears the list and shows the empty-state text
                            // instead.
                            if (!isFirst && !isRefresh) {
                                stuRecordAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {

                                // The list is cleared first so the empty view can show, and a
                                // fresh view is inflated on each such response.
                                stuRecordAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = view.findViewById(R.id.empty_content);
                                emptyContent.setText("暂无上课记录");

                                stuRecordAdapter.setEmptyView(view);
                            }

                            break;
                        default:
                            // An unknown code is handled the same way as a failed request.
                            finishLoadingFailed();
                            break;

                    }

                }, throwable -> finishLoadingFailed());

    }

    /**
     * On a refresh, the spinner stops, the list stays as it was and page stays 1. On a load-more,
     * the page++ from onLoadMore is undone (for example 3 back to 2) and load-more is marked
     * failed, so the next load-more asks for page 3 again.
     */
    private void finishLoadingFailed() {
        if (replacePrivateRefreshLayout.getState() == RefreshState.Refreshing) {
            replacePrivateRefreshLayout.finishRefresh();
        }
        if (!isRefresh) {
            page--;
            stuRecordAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset before the request, so a later load-more continues from page 2.
        page = 1;
        isRefresh = true;
        getStudy(1, 10);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request goes out; finishLoadingFailed steps it back if
        // the request fails.
        page++;
        isRefresh = false;
        getStudy(page, 10);
    }
}
