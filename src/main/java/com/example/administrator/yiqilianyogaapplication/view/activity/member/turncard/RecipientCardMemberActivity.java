/*
 * Lists members so the user can pick who receives a transferred card. onResume loads the full list
 * unless a filtered list is showing. The filter returns through doActivityResult into
 * screeningData. Both requests end in showMembers, which refills one shared list in place, leaves
 * out the card's holder, and refreshes the adapter, letter headers and index bar. Tapping a row
 * returns that member with RESULT_OK; add and search open other screens and lead to a reload on
 * return.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Picks who receives a transferred card: the members with a letter index bar, plus search, filter
 * and add. The card's holder ("user_id" extra) is left out of the list. Tapping a member returns
 * it as the "recipientCardBean" extra with RESULT_OK.
 */
public class RecipientCardMemberActivity extends BaseActivity {

    /**
     * Marks the filter screen's result in doActivityResult.
     */
    private static final int SCREENING_REQUEST_CODE = 1856;

    ImageView toolbarGeneralBack;
    TextView toolbarGeneralTitle;
    TextView toolbarGeneralMenu;
    ConstraintLayout toolbarGeneralLayout;
    ImageView chooseMemberSearchImage;
    RelativeLayout chooseMemberBtSearch;
    RelativeLayout chooseMemberShaixuanLayout;
    RelativeLayout chooseMemberSearchLayout;
    RecyclerView chooseMemberRvMain;
    IndexBar chooseMemberIndexBar;
    TextView chooseMemberTvSideBarHint;
    ImageView kong;
    TextView tvBlank;
    RelativeLayout rlBlank;

    private MemberAndVisitorsAdapter memberAndVisitorsAdapter;
    /**
     * One list shared by the adapter, the letter decoration and the index bar; refilled in place.
     */
    private List<MemberAndVisitorsBaen.TdataBean> tdataBeanList = new ArrayList<>();
    /**
     * Draws the floating letter headers from the same list the adapter shows.
     */
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The current holder of the card, who cannot receive it.
     */
    private String possessorId;
    /**
     * True while a filtered list is shown, so the next resume does not reload the full list.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recipient_card_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        possessorId = getIntent().getStringExtra("user_id");
        toolbarGeneralTitle.setText("选择收卡人");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        tvBlank.setText("暂无会员");

        linearLayoutManager = new LinearLayoutManager(this);
        chooseMemberRvMain.setLayoutManager(linearLayoutManager);
        // The title height (25 dp) and font size (15 sp) are converted to pixels with the current
        // display metrics.
        mDecoration = new SuspensionDecoration(this, tdataBeanList)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                        getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                        getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black));
        chooseMemberRvMain.addItemDecoration(mDecoration);
        memberAndVisitorsAdapter = new MemberAndVisitorsAdapter(tdataBeanList);
        chooseMemberRvMain.setAdapter(memberAndVisitorsAdapter);
        // The index bar scrolls the list through the shared layout manager and shows the pressed
        // letter in the hint view.
        chooseMemberIndexBar.setmPressedShowTextView(chooseMemberTvSideBarHint)
                .setmLayoutManager(linearLayoutManager);
        memberAndVisitorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MemberAndVisitorsBaen.TdataBean recipientCardBean = memberAndVisitorsAdapter.getData().get(position);
                Intent intent = new Intent();
                // The picked member is returned as an extra for the caller to read on RESULT_OK.
                intent.putExtra("recipientCardBean", recipientCardBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // flag starts false, so the first resume loads the full list. Android delivers the
        // filter's result before onResume, and flag was set to true before the filter opened, so
        // that resume does not overwrite the filtered list.
        if (!flag) {
            getMemList();
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // No birthdayType is sent to the filter, so it returns cardflag, type and creditType as
        // strings, which is why they are read with getStringExtra.
        if (requestCode == SCREENING_REQUEST_CODE) {
            screeningData(data.getStringExtra("bstime"), data.getStringExtra("betime"), data.getStringExtra("jstime"),
                    data.getStringExtra("jetime"), data.getStringExtra("cardflag"), data.getStringExtra("type"),
                    data.getStringExtra("creditType"), data.getStringExtra("creditStartCount"), data.getStringExtra("creditEndCount"));
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Clearing flag makes the list reload on return, so a newly added member appears.
                flag = false;
                AddNewMemberActivity.start(this, false, null);
                break;
            case R.id.choose_member_bt_search:
                // The search screen hands the picked member straight to the transfer screen.
                flag = false;
                Intent intent = new Intent(this, RecipientCardSearchActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.choose_member_shaixuan_layout:
                flag = true;
                Intent screening = new Intent(this, MemberScreeningActivity.class);
                // "1" keeps the credit filter visible on the filter screen.
                screening.putExtra("isMember", "1");
                startActivityForResult(screening, SCREENING_REQUEST_CODE);
                break;
        }
    }

    /**
     * Asks for page 1 with up to 2000 entries.
     */
    private void getMemList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", 2000);
            jsonObject.put("page", 1);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(this::showMembers);
    }

    /**
     * Same filter values and request as the member list's filter; urole "10" keeps it to members.
     */
    private void screeningData(String bstime, String betime, String jstime, String jetime, String cardflag,
                               String type, String creditType, String start_credit, String end_credit) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_iossearchUserByName");
        JSONObject jsonObject = new JSONObject();
        try {
            // Member role only; the other fields are passed on just as the filter screen returned
            // them.
            jsonObject.put("urole", "10");
            jsonObject.put("bstime", bstime);
            jsonObject.put("betime", betime);
            jsonObject.put("jstime", jstime);
            jsonObject.put("jetime", jetime);
            jsonObject.put("cardflag", cardflag);
            jsonObject.put("type", type);
            jsonObject.put("creditType", creditType);
            // Credit bounds are sent only for codes 2 ("between") and 3 ("from"); for code 3
            // end_credit is an empty string.
            if (!"0".equals(creditType) && !"1".equals(creditType)) {
                jsonObject.put("start_credit", start_credit);
                jsonObject.put("end_credit", end_credit);
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(this::showMembers);
    }

    /**
     * "200" shows the members (less the card's holder) with a count footer; "199" shows the blank
     * view.
     */
    private void showMembers(String s) {
        // Codes other than "200" and "199" leave the current list on screen.
        String code = GsonUtil.getJsonFromKey(s, "code");
        switch (code) {
            case "200":
                MemberAndVisitorsBaen memberAndVisitorsBaen = GsonUtil.getBeanFromJson(s, MemberAndVisitorsBaen.class);
                // The list is cleared and refilled in place because the adapter, the decoration
                // and the index bar all hold this same list.
                tdataBeanList.clear();
                for (MemberAndVisitorsBaen.TdataBean bean : memberAndVisitorsBaen.getTdata()) {
                    // When no holder id was passed, every member is kept.
                    if (possessorId == null || !possessorId.equals(bean.getUser_id())) {
                        tdataBeanList.add(bean);
                    }
                }
                // The blank view is shown when only the card's holder came back, as well as when
                // the list is empty.
                rlBlank.setVisibility(tdataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                memberAndVisitorsAdapter.setList(tdataBeanList);
                // The index bar is given the refilled list again and redrawn so its letters match
                // the rows.
                chooseMemberIndexBar.setmPressedShowTextView(chooseMemberTvSideBarHint)
                        .setNeedRealIndex(false)
                        .setmLayoutManager(linearLayoutManager)
                        .setmSourceDatas(tdataBeanList)
                        .invalidate();
                mDecoration.setmDatas(tdataBeanList);
                // A new footer is built on each load; its count excludes the card's holder.
                View footView = LayoutInflater.from(this).inflate(R.layout.course_footer_layout, null);
                TextView course_footer_content = footView.findViewById(R.id.course_footer_content);
                course_footer_content.setText("共" + tdataBeanList.size() + "名会员");
                memberAndVisitorsAdapter.setFooterView(footView);
                break;
            case "199":
                // The shared list is emptied so the adapter, headers and index bar agree on an
                // empty state.
                tdataBeanList.clear();
                memberAndVisitorsAdapter.setList(tdataBeanList);
                rlBlank.setVisibility(View.VISIBLE);
                break;
        }
    }
}
