/*
 * Lets the user pick a member and returns that member's user_id and realname to the caller with
 * RESULT_OK. On each resume it reloads the full list through getMemList unless flag is set. The
 * filter button sets flag and opens MemberScreeningActivity, whose result drives screeningData
 * instead, so a filtered list is not overwritten when the screen comes back. Both requests refill
 * the same tdataBeanList that the adapter, the SuspensionDecoration headers and the IndexBar read,
 * then add a footer with the member count.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberAndVisitorsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.AddNewMemberActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberScreeningActivity;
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

public class ChooseMemberActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_member_search_layout)
    RelativeLayout chooseMemberSearchLayout;
    @BindView(R.id.choose_member_shaixuan_layout)
    RelativeLayout chooseMemberShaixuanLayout;
    @BindView(R.id.choose_member_bt_search)
    RelativeLayout chooseMemberBtSearch;
    @BindView(R.id.choose_member_search_image) //控件ID
    ImageView chooseMemberSearchImage;
    @BindView(R.id.choose_member_rv_main) //控件ID
    RecyclerView chooseMemberRvMain;
    @BindView(R.id.choose_member_indexBar) //控件ID
    IndexBar chooseMemberIndexBar;
    @BindView(R.id.choose_member_tvSideBarHint)
    TextView chooseMemberTvSideBarHint;
    private MemberAndVisitorsAdapter memberAndVisitorsAdapter;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    /**
     * True only after the filter screen was opened. While true, onResume skips the full reload,
     * and it stays true until search or add is tapped.
     */
    private boolean flag = false;

    /**
     * One list shared by the adapter, the decoration and the index bar; it is cleared and refilled
     * in place so all three see the same rows.
     */
    private List<MemberAndVisitorsBaen.TdataBean> tdataBeanList = new ArrayList<>();
    /**
     * Draws the group header rows. It is given the list at construction and again through
     * setmDatas after each reply.
     */
    private SuspensionDecoration mDecoration;
    /**
     * Kept in a field because the same manager is given to the RecyclerView and to the index bar,
     * including again after each reply.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_member;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // 1856 is the request code passed to startActivityForResult when the filter screen opens.
        // Its extras become the arguments of screeningData in order, with creditStartCount and
        // creditEndCount filling start_credit and end_credit.
        if(requestCode==1856){
            String bstime = data.getStringExtra("bstime");
            String betime = data.getStringExtra("betime");
            String jstime = data.getStringExtra("jstime");
            String jetime = data.getStringExtra("jetime");
            String cardflag = data.getStringExtra("cardflag");
            String type = data.getStringExtra("type");
            String creditType = data.getStringExtra("creditType");
            String start_credit = data.getStringExtra("creditStartCount");
            String end_credit = data.getStringExtra("creditEndCount");
            screeningData(bstime,betime,jstime,jetime,cardflag,type,creditType,start_credit,end_credit);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("会员");
        toolbarGeneralMenu.setText("新增");

        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(this);
        chooseMemberRvMain.setLayoutManager(linearLayoutManager);
        // Header height and font size are converted from 25 dp and 15 sp to pixels for this
        // screen; at a density of 2.0, 25 dp becomes 50 px.
        mDecoration = new SuspensionDecoration(this, tdataBeanList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                        getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                        getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black));
        chooseMemberRvMain.addItemDecoration(mDecoration);

        // Constructed with the shared list, so rows and decoration headers both start from the
        // same empty list before the first reply.
        memberAndVisitorsAdapter = new MemberAndVisitorsAdapter(tdataBeanList);
        chooseMemberRvMain.setAdapter(memberAndVisitorsAdapter);
        chooseMemberIndexBar.setmPressedShowTextView(chooseMemberTvSideBarHint)
                .setmLayoutManager(linearLayoutManager);
        memberAndVisitorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both values are read from the adapter's data at the tapped position and sent
                // back under "user_id" and "memberName".
                String user_id = memberAndVisitorsAdapter.getData().get(position).getUser_id();
                String realname = memberAndVisitorsAdapter.getData().get(position).getRealname();
                Intent intent = new Intent();
                intent.putExtra("user_id",user_id);
                intent.putExtra("memberName",realname);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.choose_member_bt_search, R.id.choose_member_shaixuan_layout,
    R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Search is started without a result; flag is cleared so the full list reloads when
            // this screen resumes.
            case R.id.choose_member_bt_search:
                flag = false;
                flag = false;
                Intent intent = new Intent(ChooseMemberActivity.this, ChooseMemberSearchActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            // Android delivers the result before onResume, and flag makes that onResume skip
            // getMemList, so the screeningData reply is not replaced by the full list.
            case R.id.choose_member_shaixuan_layout:
                flag = true;
                Bundle bundle = new Bundle();
                bundle.putString("isMember","1");
                startActivityForResult(MemberScreeningActivity.class,bundle,1856);
                break;
            // Clearing flag means a member added on that screen appears through the reload in
            // onResume.
            case R.id.toolbar_general_menu:
                flag = false;
                AddNewMemberActivity.start(ChooseMemberActivity.this, false, null);
                break;
        }
    }

    private void screeningData(String bstime, String betime, String jstime, String jetime, String cardflag,
                               String type, String creditType,
                               String start_credit, String end_credit) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_iossearchUserByName");

        // getStringExtra gives null for a missing extra, and JSONObject.put with a null value
        // stores no key, so filters left unset are absent from pdata.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("urole", "10");
            jsonObject.put("bstime", bstime);
            jsonObject.put("betime", betime);
            jsonObject.put("jstime", jstime);
            jsonObject.put("jetime", jetime);
            jsonObject.put("cardflag", cardflag);
            jsonObject.put("type", type);
            // creditType "0" or "1" sends only the type. Any other value, including null, also
            // sends the range; for example, creditType "2" with "10" and "20" adds start_credit
            // "10" and end_credit "20".
            if ("0".equals(creditType) || "1".equals(creditType)) {
                jsonObject.put("creditType", creditType);
            } else {
                jsonObject.put("creditType", creditType);
                jsonObject.put("start_credit", start_credit);
                jsonObject.put("end_credit", end_credit);
            }
            // pdata is only added if every put before it succeeded; after a JSONException the
            // request still goes out without it.
            map.put("pdata", jsonObject.toString());
            Log.e("li", "screeningData: " + jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // "200" replaces the shared list, and "199" only shows the blank layout over
                    // whatever rows are already there; other codes change nothing.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                            // Clearing and refilling in place keeps the decoration and index bar,
                            // which were given this same list object, in step with the adapter.
                            tdataBeanList.clear();
                            tdataBeanList.addAll(memberAndVisitorsBaen.getTdata());
                            memberAndVisitorsAdapter.setNewInstance(tdataBeanList);
                            memberAndVisitorsAdapter.notifyDataSetChanged();
                            // The index bar is rebuilt from the new list each time, so its entries
                            // follow the filtered rows.
                            chooseMemberIndexBar.setmPressedShowTextView(chooseMemberTvSideBarHint)
                                    .setNeedRealIndex(false)//不需要真实的索引
                                    .setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
                                    .setmSourceDatas(tdataBeanList)//设置数据
                                    .invalidate();
                            mDecoration.setmDatas(tdataBeanList);
                            //添加foot
                            View footView = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                            TextView course_footer_content = footView.findViewById(R.id.course_footer_content);
                            // The count comes from the reply, not the adapter; a reply with 37
                            // members makes the footer read 共37名会员.
                            int size = memberAndVisitorsBaen.getTdata().size();
                            course_footer_content.setText("共" + size + "名会员");
                            memberAndVisitorsAdapter.setFooterView(footView);
                            break;
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                    }
                }, throwable -> Log.e("li", "screeningData: ", throwable));
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(!flag){
            getMemList();
        }
    }
    /**
     * 拿到会员的列表
     */
    private void getMemList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserList");
        JSONObject jsonObject = new JSONObject();
        try {
            // A single request with num 2000 and page 1; no further pages are requested.
            jsonObject.put("num", 2000);
            jsonObject.put("page", 1);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply is handled the same way as in screeningData; only the request sent
                    // differs.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            // The blank layout is hidden first so a prior "199" does not cover the
                            // new rows.
                            rlBlank.setVisibility(View.GONE);
                            MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                            tdataBeanList.clear();
                            tdataBeanList.addAll(memberAndVisitorsBaen.getTdata());
                            // Here the adapter also receives the refilled shared copy that the
                            // index bar and decoration read.
                            memberAndVisitorsAdapter.setNewInstance(tdataBeanList);
                            memberAndVisitorsAdapter.notifyDataSetChanged();
                            chooseMemberIndexBar.setmPressedShowTextView(chooseMemberTvSideBarHint)
                                    .setNeedRealIndex(false)//不需要真实的索引
                                    .setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
                                    .setmSourceDatas(tdataBeanList)//设置数据
                                    .invalidate();
                            mDecoration.setmDatas(tdataBeanList);
                            //添加foot
                            View footView = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                            TextView course_footer_content = footView.findViewById(R.id.course_footer_content);
                            int size = memberAndVisitorsBaen.getTdata().size();
                            course_footer_content.setText("共" + size + "名会员");
                            memberAndVisitorsAdapter.setFooterView(footView);
                            break;
                        case "199":
                            // The blank layout is shown, but the previous rows, if any, remain in
                            // the shared list.
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                    }
                }, throwable -> Log.e("li", "getMemList: ", throwable));
    }
}
