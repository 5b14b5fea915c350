/*
 * Shows the member list in a RecyclerView with a side IndexBar and floating section titles. From
 * it the user can open a member, add one, search, or apply a filter. initView wires the toolbar,
 * list, decoration and index bar. Each onResume reloads the full list through getMemList unless
 * the filter button has set flag. The filter screen's result is stored in the filter fields and
 * sent through screeningData. Both requests refill the one shared tdataBeanList that the adapter,
 * decoration and index bar read. Response code 200 shows the list, and 199 swaps in the blank
 * view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class MemberListActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    /**
     * Set true only when the filter screen is opened, so returning does not reload the unfiltered
     * list over the filtered one. Only the add and search buttons set it back to false. Until
     * then, every later onResume skips the reload.
     */
    private boolean flag = false;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager linearLayoutManager;
    private MemberAndVisitorsAdapter memberAndVisitorsAdapter;
    /**
     * One list instance is handed to the adapter, the decoration and the index bar. The requests
     * clear and refill it in place rather than replacing it, so all three keep reading the same
     * data.
     */
    private List<MemberAndVisitorsBaen.TdataBean> tdataBeanList = new ArrayList<>();
    @BindView(R.id.bt_search)
    RelativeLayout btSearch;
    @BindView(R.id.member_search_image)
    ImageView memberSearchImage;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.kong)
    ImageView kong;
    /**
     * The last filter choices. They are sent to the filter screen so it opens with them, and they
     * are overwritten from its result. Empty strings and zeros are the values before any filter is
     * chosen.
     */
    private String bstime = "";
    private String betime = "";
    private String jstime = "";
    private String jetime = "";
    private int cardflag = 0;
    private int type = 0;
    private int creditType = 0;
    private String start_credit = "";
    private String end_credit = "";
    /**
     * birthdayType and enrollmentType default to 1. They only make the round trip through the
     * filter screen; screeningData does not send them.
     */
    private int birthdayType = 1;
    private int enrollmentType = 1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_list;
    }

    @BindView(R.id.shaixuan_layout)
    RelativeLayout shaixuanLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before any request, because getMemList and screeningData read the token
        // through _context.
        _context = this;
        toolbarGeneralTitle.setText("会员");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarGeneralMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing flag means the return from the add screen reloads the full list, so a
                // newly added member appears.
                flag = false;
                AddNewMemberActivity.start(MemberListActivity.this, false, null);
            }
        });
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = false;
                flag = false;
                Intent intent = new Intent(MemberListActivity.this, SearchActivity.class);
                // The string "1" is passed as the type extra, the value this screen sends to
                // SearchActivity.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });


        linearLayoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(linearLayoutManager);
        // applyDimension multiplies by the display density. For example, 25dp on a density of 2.0
        // becomes a 50 pixel title height, and the int cast drops any fraction.
        mDecoration = new SuspensionDecoration(this, tdataBeanList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black));
        rvMain.addItemDecoration(mDecoration);
        memberAndVisitorsAdapter = new MemberAndVisitorsAdapter(tdataBeanList);
        rvMain.setAdapter(memberAndVisitorsAdapter);
        //右边Indexbar的配置
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager

        memberAndVisitorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ids are read from the adapter's data at the clicked position, which is the same
                // list the requests refill.
                String user_id = memberAndVisitorsAdapter.getData().get(position).getUser_id();
                String id = memberAndVisitorsAdapter.getData().get(position).getId();

                MemberDetailsActivity.start(MemberListActivity.this, id, user_id, false);
            }
        });


        shaixuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before launching so the onResume that follows the filter screen does not
                // overwrite the filtered result.
                flag = true;
                Intent intent = new Intent(MemberListActivity.this, MemberScreeningActivity.class);
                intent.putExtra("isMember", "1");
                intent.putExtra("bstime", bstime);
                intent.putExtra("betime", betime);
                intent.putExtra("jstime", jstime);
                intent.putExtra("jetime", jetime);
                intent.putExtra("cardflag", cardflag);
                intent.putExtra("type", type);
                intent.putExtra("creditType", creditType);
                intent.putExtra("start_credit", start_credit);
                intent.putExtra("end_credit", end_credit);
                intent.putExtra("birthdayType", birthdayType);
                intent.putExtra("enrollmentType", enrollmentType);
                // A new query is sent only on RESULT_OK with data. Cancelling keeps both the old
                // filter fields and the list on screen.
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            bstime = data.getStringExtra("bstime");
                            betime = data.getStringExtra("betime");
                            jstime = data.getStringExtra("jstime");
                            jetime = data.getStringExtra("jetime");
                            cardflag = data.getIntExtra("cardflag", 0);
                            type = data.getIntExtra("type", 0);
                            creditType = data.getIntExtra("creditType", 0);
                            // The result names the credit bounds creditStartCount and
                            // creditEndCount, not the start_credit and end_credit keys sent in.
                            start_credit = data.getStringExtra("creditStartCount");
                            end_credit = data.getStringExtra("creditEndCount");
                            birthdayType = data.getIntExtra("birthdayType", 1);
                            enrollmentType = data.getIntExtra("enrollmentType", 1);
                            // The int fields become strings by concatenation. For example,
                            // cardflag 2 is sent as "2".
                            screeningData(bstime, betime, jstime, jetime, "" + cardflag, "" + type, "" + creditType, start_credit, end_credit);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == 1856) {
            // Unlike the callback path, this reads cardflag, type and creditType as string extras.
            // It does not update the stored filter fields.
            screeningData(data.getStringExtra("bstime"), data.getStringExtra("betime"), data.getStringExtra("jstime"), data.getStringExtra("jetime"), data.getStringExtra("cardflag"), data.getStringExtra("type"), data.getStringExtra("creditType"), data.getStringExtra("creditStartCount"), data.getStringExtra("creditEndCount"));
        }
    }

    /**
     * Loads the unfiltered member list and rebuilds the list, index bar, section titles and count
     * footer from it.
     */
    private void getMemList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserList");
        JSONObject object = new JSONObject();
        try {
            // Asks for page 1 with num 2000. No further pages are ever requested.
            object.put("num", 2000);
            object.put("page", 1);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    // Any code other than 200 or 199 leaves the screen as it was.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                            // The list is cleared and refilled in place so the references held by
                            // the adapter and decoration stay valid.
                            tdataBeanList.clear();
                            tdataBeanList.addAll(memberAndVisitorsBaen.getTdata());
                            memberAndVisitorsAdapter.setList(tdataBeanList);
                            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                                    .setNeedRealIndex(false)
                                    .setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
                                    .setmSourceDatas(tdataBeanList)//设置数据
                                    .invalidate();
                            mDecoration.setmDatas(tdataBeanList);
                            // A fresh footer is inflated on every response. Its count comes from
                            // the parsed data, so 35 members read "共35名会员".
                            View foot = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                            TextView tv = foot.findViewById(R.id.course_footer_content);
                            tv.setText("共" + memberAndVisitorsBaen.getTdata().size() + "名会员");
                            memberAndVisitorsAdapter.setFooterView(foot);
                            break;
                        // Code 199 hides the whole content layout, including the list and index
                        // bar, and shows the blank view.
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> Log.e("li", "getMemList: " + throwable.getMessage()));
    }

    /**
     * Sends the filter values to the user_iossearchUserByName action with urole "10". The response
     * is handled the same way as in getMemList.
     */
    private void screeningData(String bstime, String betime, String jstime, String jetime, String cardflag, String type, String creditType, String start_credit, String end_credit) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_iossearchUserByName");
        JSONObject object = new JSONObject();
        try {
            object.put("urole", "10");
            object.put("bstime", bstime);
            object.put("betime", betime);
            object.put("jstime", jstime);
            object.put("jetime", jetime);
            object.put("cardflag", cardflag);
            object.put("type", type);
            // For creditType "0" or "1", only the type is sent. Any other value, for example "2",
            // also sends start_credit and end_credit.
            if ("0".equals(creditType) || "1".equals(creditType)) {
                object.put("creditType", creditType);
            } else {
                object.put("creditType", creditType);
                object.put("start_credit", start_credit);
                object.put("end_credit", end_credit);
            }
            map.put("pdata", object.toString());
            // Logs the exact filter payload so a query can be compared with what the server
            // returned.
            Log.e("li", "screeningData: " + object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    // A code of 200 replaces the shown rows and footer count with the filtered
                    // result. Code 199 shows the blank view instead.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                            tdataBeanList.clear();
                            tdataBeanList.addAll(memberAndVisitorsBaen.getTdata());
                            // The adapter, index bar and decoration all get the refilled list, so
                            // the rows follow the letters that the index bar sorts them by.
                            memberAndVisitorsAdapter.setList(tdataBeanList);
                            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                                    .setNeedRealIndex(false)
                                    .setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
                                    .setmSourceDatas(tdataBeanList)//设置数据
                                    .invalidate();
                            mDecoration.setmDatas(tdataBeanList);
                            // The footer counts only the filtered members, so a filter matching 3
                            // members shows "共3名会员".
                            View foot = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                            TextView tv = foot.findViewById(R.id.course_footer_content);
                            tv.setText("共" + memberAndVisitorsBaen.getTdata().size() + "名会员");
                            memberAndVisitorsAdapter.setFooterView(foot);
                            break;
                        case "199":
                            rlBlank.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            break;
                    }
                }, throwable -> Log.e("li", "screeningData: " + throwable.getMessage()));
    }

    /**
     * Because flag stays true after filtering, returning from member details keeps the filtered
     * list. A reload happens only after add or search has reset flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!flag) {
            getMemList();
        }
    }
}
