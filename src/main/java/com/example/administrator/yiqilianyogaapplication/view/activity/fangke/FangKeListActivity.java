/*
 * Shows the list of visitors in a RecyclerView with letter section headers and a side index bar,
 * and reloads it from the server when the screen resumes unless the filter screen was just opened.
 * initView sets up the toolbar, the search and filter buttons and the item clicks, then setBar
 * attaches the sticky header decoration and the index bar to the same layout manager. getMemList
 * posts a form request and, on code 200, refills the one list that the adapter, the decoration and
 * the index bar all read, then refreshes each of them. The flag field links the click handlers to
 * onResume and decides whether the next resume reloads.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.fangke;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberAndVisitorsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.AddNewVisitorsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberScreeningActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.SearchActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class FangKeListActivity extends BaseActivity {
    /**
     * Adapter built over tdataBeanList; after each load a footer showing the total is also set on
     * it.
     */
    private MemberAndVisitorsAdapter memberAndVisitorsAdapter;
    /**
     * The single list shared by the adapter, the section-header decoration and the index bar; it
     * is changed in place with clear and addAll, so all three keep reading the same object.
     */
    private List<MemberAndVisitorsBaen.TdataBean> tdataBeanList = new ArrayList<>();
    /**
     * Shared by the RecyclerView and the index bar, so touching a letter on the bar can move this
     * list.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept as a field so getMemList can give it the refreshed list after each load.
     */
    private SuspensionDecoration mDecoration;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.member_search_image)
    ImageView memberSearchImage;
    @BindView(R.id.bt_search)
    RelativeLayout btSearch;
    @BindView(R.id.shaixuan_layout)
    RelativeLayout shaixuanLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//HintTextView
    /**
     * When true, onResume skips the reload. It is set true just before the filter screen opens and
     * false before the add or search screens open, and nothing else resets it, so after a filter
     * visit every later resume also skips the reload until add or search is pressed.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_list;
    }


    @Override
    protected void initView(Bundle bundle) {
        _context = this;

        //初始化toolbar
        shaixuanLayout.setVisibility(View.GONE);
        toolbarGeneralTitle.setText("访客");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        tvBlank.setText("暂时没有访客");
        toolbarGeneralBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FangKeListActivity.this.finish();
            }
        });
        toolbarGeneralMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes onResume reload the list on the way back from the add
                // screen.
                flag = false;
                AddNewVisitorsActivity.start(FangKeListActivity.this, false, null);
            }
        });
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so the list also reloads on the way back from search.
                flag = false;
                Intent intent = new Intent(FangKeListActivity.this, SearchActivity.class);
                intent.putExtra("type", "11");
                startActivity(intent);
            }
        });
        shaixuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving, so onResume does not call getMemList when this screen
                // returns from the filter screen.
                flag = true;
                Bundle bundle = new Bundle();
                bundle.putString("isMember", "2");
                // doActivityResult matches request code 1859 to recognise the filter screen's
                // reply.
                startActivityForResult(MemberScreeningActivity.class, bundle, 1859);
            }
        });

        //展示列表
        linearLayoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(linearLayoutManager);
        memberAndVisitorsAdapter = new MemberAndVisitorsAdapter(tdataBeanList);
        rvMain.setAdapter(memberAndVisitorsAdapter);


        setBar();
        memberAndVisitorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Looks up the tapped row in the adapter's own data by position and opens the
                // details screen with that row's id and user id.
                String user_id = memberAndVisitorsAdapter.getData().get(position).getUser_id();
                String id = memberAndVisitorsAdapter.getData().get(position).getId();
                VisitorsDetailsActivity.start(FangKeListActivity.this, id, user_id, false);
            }
        });
    }

    /**
     * Builds the sticky section-header decoration over the shared list and connects the index bar
     * to the hint text and the layout manager. It is called once from initView; getMemList later
     * refreshes the data both of them hold. Sizes are converted from dp and sp to pixels and
     * truncated by the int cast: at a density of 2.0 the 25dp header is 50 pixels tall.
     */
    private void setBar() {
        mDecoration = new SuspensionDecoration(this, tdataBeanList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black));
        rvMain.addItemDecoration(mDecoration);
        //indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint).setmLayoutManager(linearLayoutManager);
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case (1859):
                String bstime = data.getStringExtra("bstime");
                String betime = data.getStringExtra("betime");

                String jstime = data.getStringExtra("jstime");
                String jetime = data.getStringExtra("jetime");

                String cardflag = data.getStringExtra("cardflag");
                String type = data.getStringExtra("type");

                break;
        }
    }

    /**
     * Fetches the visitor list with a form POST carrying the session token, the action name in MCA
     * and a JSON pdata that asks for page 1 with num 2000; no other page is ever requested. RxLife
     * delivers the response on the main thread and ties the subscription to this activity's
     * lifecycle.
     */
    private void getMemList() {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_customList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("num", 2000);
            pdata.put("page", 1);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Only codes 200 and 199 are acted on; any other code leaves the list and the
                    // blank view as they were.
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            MemberAndVisitorsBaen baen = GsonUtil.getBeanFromJson(response, MemberAndVisitorsBaen.class);
                            // Refills the shared list in place instead of replacing the reference,
                            // because the decoration and the index bar hold this same list object.
                            tdataBeanList.clear();
                            tdataBeanList.addAll(baen.getTdata());
                            memberAndVisitorsAdapter.setList(tdataBeanList);
                            // A new footer is inflated on each load and set on the adapter; when 3
                            // visitors come back, its text reads 共3名访客.
                            View footView = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                            TextView view = footView.findViewById(R.id.course_footer_content);
                            view.setText("共" + baen.getTdata().size() + "名访客");
                            memberAndVisitorsAdapter.setFooterView(footView);
                            // Gives the index bar the refreshed data and redraws it, so its
                            // letters follow the new list.
                            indexBar.setmPressedShowTextView(tvSideBarHint)
                                    .setNeedRealIndex(false)
                                    .setmLayoutManager(linearLayoutManager)
                                    .setmSourceDatas(tdataBeanList)
                                    .invalidate();
                            // Passes the same list to the decoration so the section headers follow
                            // the new rows before the adapter redraws.
                            mDecoration.setmDatas(tdataBeanList);
                            memberAndVisitorsAdapter.notifyDataSetChanged();
                            break;
                        case "199":
                            // Code 199 only shows the empty view; rows from an earlier load stay
                            // in the list.
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                    }

                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!flag) {
            getMemList();
        }
    }
}
