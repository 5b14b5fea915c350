/*
 * Lists the venue's announcements with pull-to-refresh and opens either a detail screen for a
 * tapped item or an add screen from the toolbar. getList posts the article_getNoticList action
 * with the token and a pdata JSON holding num and page. It runs on every onResume and on every
 * pull refresh, and both its success and error paths stop the refresh indicator. A 200 response
 * replaces the adapter's rows with the parsed list, and 199 sets the empty layout.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.AnnouncementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.GongGaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GongGaoActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.announcement_recycler)
    RecyclerView announcementRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * Sent as page in pdata; nothing shown here changes it, so each load asks for page 1 and
     * replaces the whole list.
     */
    private int page = 1;
    private AnnouncementAdapter announcementAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gong_gao;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getList and the click handlers use _context, so it is set before onResume can trigger
        // the first load.
        _context = this;

        toolbarGeneralTitle.setText("公告管理");
        // The menu text is set here so the toolbar's menu view reads as an add button that opens
        // AddGongGaoActivity.
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        announcementRecycler.setLayoutManager(new LinearLayoutManager(this));
        announcementAdapter = new AnnouncementAdapter(new ArrayList<>());
        announcementRecycler.setAdapter(announcementAdapter);

        refreshLayout.setOnRefreshListener(this);

        // Passes the item's status as the Type extra and the item itself as a serializable Bean
        // extra, so the detail screen receives the whole announcement without another request.
        announcementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GongGaoBean.TdataBean item = announcementAdapter.getData().get(position);
                String status = item.getStatus();
                Intent intent = new Intent(_context, GongGaoShowActivity.class);
                intent.putExtra("Type", status);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getNoticList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", "999");
            jsonObject.put("page", page);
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
                    // The refresh indicator stops before the code is checked, so it ends whatever
                    // the server answers.
                    refreshLayout.finishRefresh();
                    switch (code) {
                        case "199"://获取失败
                            // The adapter shows this layout only when it has no rows, so rows from
                            // an earlier successful load stay visible.
                            announcementAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                        case "200"://获取成功
                            GongGaoBean getBean = GsonUtil.getBeanFromJson(s, GongGaoBean.class);
                            // Replaces the adapter's rows with the parsed tdata list in one step.
                            announcementAdapter.setNewInstance(getBean.getTdata());
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // Stops the indicator on a network or parse failure too, so a failed pull does
                    // not leave it spinning.
                    refreshLayout.finishRefresh();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an announcement added on AddGongGaoActivity appear on
        // return.
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh reruns the same request.
        getList();
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                startActivity(new Intent(_context,AddGongGaoActivity.class));
                break;
        }
    }
}
