/*
 * Shows a paged list of consumption records for one membership card, taken from the "Bean" extra
 * of the hosting activity's intent. initView sets up the list and registers this fragment as the
 * adapter's load-more listener, initData requests the first page, and onLoadMore advances page and
 * requests the next one. The page, isRefresh and isFirst fields decide whether a reply replaces or
 * extends the list, and whether an empty reply means no records at all or no more pages.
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
import com.example.administrator.yiqilianyogaapplication.adapter.RecordsConsumptionMemberCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.RecordsConsumptionBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RecordsConsumptionFragment extends UIFragment<CardManageActivity> implements OnLoadMoreListener {

    @BindView(R.id.records_consumption_recycler)
    RecyclerView recordsConsumptionRecycler;
    private RecordsConsumptionMemberCardAdapter recordsConsumptionMemberCardAdapter;
    /**
     * Page counter used by onLoadMore; initData does not use it and asks for page 1 directly.
     */
    private int page = 1;
    private int num = 10;
    MembershipCardBean.TdataBean perCardListBean;
    /**
     * Starts true so the first reply replaces the list; onLoadMore sets it false and nothing sets
     * it back, so every later reply appends.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by the first 200 reply; while it is still true, a 199 reply shows the empty view
     * instead of ending load-more.
     */
    private boolean isFirst = true;

    public static RecordsConsumptionFragment newInstance() {
        return new RecordsConsumptionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_records_consumption;
    }

    @Override
    protected void initView() {
       // The card must already be in the activity's intent, because every request reads its id.
       perCardListBean = getActivity().getIntent().getParcelableExtra("Bean");
        recordsConsumptionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getContext());
        // Adds 15dp of white spacing between items, with the top divider also shown above the
        // first item.
        spacesItemDecoration.setParam(R.color.white, ConvertUtils.dp2px(15));
        spacesItemDecoration.setShowTopDivider(true);
        spacesItemDecoration.setNoShowDivider(0,0);
        recordsConsumptionRecycler.addItemDecoration(spacesItemDecoration);
        recordsConsumptionMemberCardAdapter = new RecordsConsumptionMemberCardAdapter(new ArrayList<>());
        recordsConsumptionMemberCardAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recordsConsumptionRecycler.setAdapter(recordsConsumptionMemberCardAdapter);
    }

    @Override
    protected void initData() {
        getRecordsConsumptionData(1,10);
    }

    /**
     * The parameters shadow the page and num fields, so the error handler uses this.page to reach
     * the field.
     */
    private void getRecordsConsumptionData(int page,int num){
        Map<String, String> mMap = new HashMap<>();
        mMap.put("Android", "Y");
        mMap.put("_token", MainApplication.getTOKEN(getActivity()));
        mMap.put("MCA", "card_getCardConsumeLog");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("card_id", perCardListBean.getId());
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            mMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(mMap)
                .asString()
                .as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String message = GsonUtil.getJsonFromKey(s, "msg");
            String name = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    isFirst = false;
                    RecordsConsumptionBean recordsConsumptionBean = GsonUtil.getBeanFromJson(s,RecordsConsumptionBean.class);
                    if (isRefresh) {
                        recordsConsumptionMemberCardAdapter.setNewInstance(recordsConsumptionBean.getTdata());
                    } else {
                        recordsConsumptionMemberCardAdapter.addData(recordsConsumptionBean.getTdata());
                    }
                    // A short page means the server has nothing more. With the page size of 10, a
                    // first page of 10 rows leaves load-more enabled; if page 2 then brings 4
                    // rows, they are appended and load-more is ended.
                    if (recordsConsumptionBean.getTdata().size() < 10) {
                        recordsConsumptionMemberCardAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        recordsConsumptionMemberCardAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
                // 199 is handled as an empty result: once data has been shown it only ends
                // load-more, but on the first request it clears the list and shows an empty view
                // saying there are no consumption records.
                case "199":
                    if(!isFirst){
                        recordsConsumptionMemberCardAdapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        recordsConsumptionMemberCardAdapter.setNewInstance(new ArrayList<>());
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, null);
                        TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                        emptyContent.setText("暂无消费记录");
                        recordsConsumptionMemberCardAdapter.setEmptyView(emptyView);
                    }
                    break;
            }
        }, throwable -> {
            // A failed load-more steps the page counter back so the retry asks for the same page;
            // for example, a failure on page 3 returns the counter to 2 and the next onLoadMore
            // raises it to 3 again.
            if (!isRefresh) {
                this.page--;
            }
            recordsConsumptionMemberCardAdapter.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    public void onLoadMore() {
        // Called by the adapter's load-more module, which initView wired to this fragment.
        page ++;
        isRefresh = false;
        getRecordsConsumptionData(page,num);
    }
}
