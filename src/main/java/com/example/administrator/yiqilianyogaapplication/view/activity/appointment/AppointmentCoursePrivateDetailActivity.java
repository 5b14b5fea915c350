/*
 * Shows the bookings of one private course on a chosen date: a header with the coach's avatar,
 * name, the date, and booked and signed-in counts, above a paged list of booking rows. initView
 * reads the course entry and date from the launching Intent. onResume, pull-to-refresh and
 * load-more all go through getYueKeDetail, which posts to the shared endpoint and either replaces
 * or appends the adapter's rows, then asks getSignnum to refresh the two header counts. Row
 * actions for sign-in and cancel first show a confirmation popup, then post the action, then
 * reload every page loaded so far. The fields isRefresh, isFirst and page are shared state that
 * each caller sets before a request, and the response callbacks read them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.DaiYueKePrivateDetalisBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribePrivateBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.AboutPrivateDetailsAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements the refresh and load-more listener interfaces so the SmartRefreshLayout and the
 * adapter's load-more module call back into this activity.
 */
public class AppointmentCoursePrivateDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.replace_private_course_detail_pic)
    CircleImageView replacePrivateCourseDetailPic;
    @BindView(R.id.replace_private_course_detail_name)
    TextView replacePrivateCourseDetailName;
    @BindView(R.id.replace_private_course_detail_data)
    TextView replacePrivateCourseDetailData;
    @BindView(R.id.replace_private_course_item_detail_name)
    TextView replacePrivateCourseItemDetailName;
    @BindView(R.id.replace_private_course_item_detail_signin)
    TextView replacePrivateCourseItemDetailSignin;
    @BindView(R.id.subscribe_private_detail_refreshLayout)
    SmartRefreshLayout subscribePrivateDetailRefreshLayout;
    @BindView(R.id.replace_private_course_recycler)
    RecyclerView replacePrivateCourseRecycler;
    /**
     * Date taken from the Intent; it is sent as "sdate" in both list and count requests and is
     * shown in the header.
     */
    private String selectDate = "";
    /**
     * Course entry passed in as the "privatedetail" extra; onResume, onRefresh, onLoadMore and the
     * reloads after an action all read its coach id, so it must be present.
     */
    private SubscribePrivateBean.TdataBean.ListBean privateCourseBean;
    private String type;
    /**
     * Copied from the course entry in initView; these stay null if no entry was passed.
     */
    private String bcourseId;
    private String mCoach_id;
    private AboutPrivateDetailsAdapter aboutPrivateDetailsAdapter;
    /**
     * Number of the last page requested (stepped back when a load-more fails); also scales how
     * many rows a full reload asks for.
     */
    private int page = 1;
    /**
     * True when the next successful reply should replace the list, false when it should be
     * appended after the rows already shown.
     */
    private boolean isRefresh = true;
    /**
     * True until a reply with code "200" arrives after the last reset; it decides whether an empty
     * ("199") reply shows the empty view or only ends load-more.
     */
    private boolean isFirst = true;
    private int PAGE_SIZE = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dai_yue_private_detail;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept for the token lookup and toasts made inside the network callbacks.
        _context=this;
        toolbarGeneralTitle.setText("代约课详情");
        toolbarGeneralMenu.setText("代约");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // The same three extras are forwarded unchanged when the toolbar menu opens the booking
        // screen.
        type = getIntent().getStringExtra("type");
        selectDate = getIntent().getStringExtra("selectDate");
        privateCourseBean = getIntent().getParcelableExtra("privatedetail");
        if (privateCourseBean != null) {
            setPrivateYueKeDetail();
            // An isPatch value of 1 switches the menu label to the make-up booking text; any other
            // value keeps the proxy booking text.
            if (privateCourseBean.getIsPatch() == 1) {
                toolbarGeneralMenu.setText("补约");
            } else {
                toolbarGeneralMenu.setText("代约");
            }
            bcourseId = privateCourseBean.getId();
            mCoach_id = privateCourseBean.getCoach_id();
        }
        // Only pull-to-refresh is wired on the layout; paging comes from the adapter's load-more
        // module below.
        subscribePrivateDetailRefreshLayout.setOnRefreshListener(this);
        aboutPrivateDetailsAdapter = new AboutPrivateDetailsAdapter(new ArrayList<>());
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(this, LinearLayout.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider_line));
        replacePrivateCourseRecycler.addItemDecoration(decoration);
        replacePrivateCourseRecycler.setLayoutManager(new LinearLayoutManager(this));
        replacePrivateCourseRecycler.setAdapter(aboutPrivateDetailsAdapter);
        // The load-more module calls onLoadMore when the list scrolls to its end, unless
        // loadMoreEnd has marked the data as finished.
        aboutPrivateDetailsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        aboutPrivateDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the row bean matches what is
                // drawn.
                DaiYueKePrivateDetalisBean.TdataBean tdataBean=aboutPrivateDetailsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.replace_course_details_private_item_pic:
                        // A ystatus of "-1" or "2" shows a toast and stops, so no details screen
                        // opens for those rows.
                        if("-1".equals(tdataBean.getYstatus())){
                           toast("该会员已不存在");
                           return;
                        }
                        if("2".equals(tdataBean.getYstatus())){
                            toast("通卡会员请在发卡场馆查看");
                            return;
                        }
                        // urole "10" opens the member details screen, "1" or "0" opens the visitor
                        // details screen, and any other role does nothing.
                        if ("10".equals(tdataBean.getUrole())) {
                            MemberDetailsActivity.start( AppointmentCoursePrivateDetailActivity.this,null,tdataBean.getUser_id(), true);
                        }  else if("1".equals(tdataBean.getUrole())||"0".equals(tdataBean.getUrole())){
                            VisitorsDetailsActivity.start( AppointmentCoursePrivateDetailActivity.this,null,tdataBean.getUser_id(), true);
                        }
                        break;
                    case R.id.replace_course_details_private_item_signin:
                        isSigin(tdataBean.getId());
                        break;
                    case R.id.replace_course_details_private_item_cancel:
                        // Cancelling is blocked only for ystatus "-1"; a "2" row can still be
                        // cancelled.
                        if("-1".equals(tdataBean.getYstatus())){
                           toast("该会员已不存在");
                           return;
                        }
                        isCancel(tdataBean.getId());
                        break;
                }
            }
        });
    }

    /**
     * Runs on first display and on every return to this screen. It asks for page 1 with page * 10
     * rows so that a single request reloads everything paged so far. For example, after two
     * load-mores page is 3, so it asks for 30 rows and replaces the list. On first display page is
     * 1, so it asks for 10 rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        isFirst = true;
        getYueKeDetail(type, bcourseId, selectDate, privateCourseBean.getCoach_id(), 1, page * 10);
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Returning from the booking screen triggers onResume, which reloads the list and
                // the counts.
                Intent intent = new Intent(this, AddPrivateAppointmentCourseActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("privatedetail", privateCourseBean);
                intent.putExtra("selectDate", selectDate);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the form shared by every request here: an "Android" flag, the session token, an "MCA"
     * operation name and a "pdata" JSON string. If building the JSON throws, "pdata" is left out
     * and the request is still sent. The server names the page as "page" and the row count as
     * "num".
     */
    private void getYueKeDetail(String type, String bcourseId, String selectDate, String coachId, int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_daiYueDetail");
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("bcourse_id", bcourseId);
            object.put("sdate", selectDate);
            object.put("coach_id", coachId);
            object.put("num", pageSize);
            object.put("page", page);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // "199" is treated as an empty result and "200" as rows returned; any other
                    // code takes neither branch.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "199":
                            // Counts are refreshed even when no rows came back.
                            getSignnum(mCoach_id);
                            if (subscribePrivateDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                subscribePrivateDetailRefreshLayout.finishRefresh();
                            }
                            // isFirst is still true when nothing has loaded since the last reset,
                            // so the list is cleared and the empty view is shown; otherwise
                            // earlier pages exist and load-more is just marked finished.
                            if (!isFirst) {
                                aboutPrivateDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                aboutPrivateDetailsAdapter.setNewInstance(new ArrayList<>());
                                // A fresh empty view is inflated on each empty reply with its text
                                // set to the "no bookings yet" message.
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView tvContent = view.findViewById(R.id.empty_content);
                                tvContent.setText("暂时没有人预约签到");
                                aboutPrivateDetailsAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            // Any later empty reply now ends load-more instead of wiping the rows
                            // already shown.
                            isFirst = false;
                            DaiYueKePrivateDetalisBean detalisBean = GsonUtil.getBeanFromJson(s, DaiYueKePrivateDetalisBean.class);
                            getSignnum(mCoach_id);
                            if (subscribePrivateDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                subscribePrivateDetailRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                aboutPrivateDetailsAdapter.setNewInstance(detalisBean.getTdata());
                            } else {
                                aboutPrivateDetailsAdapter.addData(detalisBean.getTdata());
                            }
                            // A reply shorter than 10 rows is taken as the last page. For example,
                            // 7 rows calls loadMoreEnd, while 10 rows lets the next scroll load
                            // again. The check always uses 10, even when a full reload asked for
                            // page * 10 rows.
                            if (detalisBean.getTdata().size() < 10) {
                                aboutPrivateDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                aboutPrivateDetailsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    // On failure the refresh spinner is stopped. For a load-more, page is stepped
                    // back and loadMoreFail lets the adapter offer a retry of that page.
                    if (subscribePrivateDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                        subscribePrivateDetailRefreshLayout.finishRefresh();
                    }
                    if (!isRefresh) {
                        this.page--;
                        aboutPrivateDetailsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Fills the header from the course entry. Sex "1" uses the boy placeholder and any other value
     * uses the girl placeholder. The placeholder is the error image when an avatar URL exists and
     * the direct image when the URL is empty.
     */
    private void setPrivateYueKeDetail() {

        if (!StringUtil.isEmpty(privateCourseBean.getAvatarurl())) {
            if("1".equals(privateCourseBean.getSex())){
                ImageLoader.with(this).load(privateCourseBean.getAvatarurl()).error(getResources().getDrawable(R.mipmap.employ_boy))
                        .into(replacePrivateCourseDetailPic);
            }else{
                ImageLoader.with(this).load(privateCourseBean.getAvatarurl()).error(getResources().getDrawable(R.mipmap.employ_girl))
                        .into(replacePrivateCourseDetailPic);
            }
        } else {
            if("1".equals(privateCourseBean.getSex())){
                replacePrivateCourseDetailPic.setImageResource(R.mipmap.employ_boy);
            }else{
                replacePrivateCourseDetailPic.setImageResource(R.mipmap.employ_girl);
            }
        }
        replacePrivateCourseDetailName.setText(privateCourseBean.getRealname());
        replacePrivateCourseDetailData.setText(selectDate);
        // "已约 " is three characters, so the count starts at index 3 and the span covers one index
        // per digit. For example, 42 gives "已约 42人" with span 3 to 5. Counts above 999 are left
        // uncoloured. getSYuyue_num must parse as an integer.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("已约 ");
        stringBuilder.append(privateCourseBean.getSYuyue_num());
        stringBuilder.append("人");
        if (Integer.parseInt(privateCourseBean.getSYuyue_num().toString()) <= 9) {//0-9
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (Integer.parseInt(privateCourseBean.getSYuyue_num().toString()) <= 99) {//10-99
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 5,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (Integer.parseInt(privateCourseBean.getSYuyue_num().toString()) <= 999) {//100-999
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 6,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        replacePrivateCourseItemDetailName.setText(stringBuilder);
    }

    /**
     * Posts "course_sign" with the booking id and type. On "200" the toast mentions points unless
     * "tdata" is empty, "0" or "[]". For example, "5" adds the five-point text. It then resets the
     * flags and reloads all loaded pages. "199" is ignored and any other code shows the server's
     * "msg".
     */
    private void signIn(String sid, String t) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_sign");
        JSONObject object = new JSONObject();
        try {
            object.put("id", sid);
            object.put("type", t);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            if (StringUtil.isEmpty(tdata) || "0".equals(tdata) || "[]".equals(tdata)) {
                                toast("签到成功");
                            } else {
                                toast("签到成功,赠送" + tdata + "积分");
                            }
                            isRefresh = true;
                            isFirst = true;
                            // Reuses page * 10 rows from page 1, as onResume does, so the rows
                            // already scrolled to stay visible after the reload.
                            getYueKeDetail(t, bcourseId, selectDate, privateCourseBean.getCoach_id(), 1, page * 10);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Posts "course_cancelReservation1" with the booking id and type. Only "200" is handled: it
     * shows a long toast and reloads every loaded page; other codes give no feedback.
     */
    private void cancleYueke(String yuekeId, String t) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_cancelReservation1");
        JSONObject object = new JSONObject();
        try {
            object.put("id", yuekeId);
            object.put("type", t);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "取消成功");
                            isRefresh = true;
                            isFirst = true;
                            getYueKeDetail(t, bcourseId, selectDate, privateCourseBean.getCoach_id(), 1, page * 10);
                            break;
                    }
                });
    }

    /**
     * "签到" is two characters, so the count starts at index 2. For example, 7 gives span 2 to 3 and
     * 15 gives span 2 to 4. Counts above 999 stay uncoloured.
     */
    private void setSingInCount(int singCount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("签到");
        stringBuilder.append("" + singCount);
        stringBuilder.append("人");
        if (singCount <= 9) {//0-9
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 3,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (singCount <= 99) {//10-99
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (singCount <= 999) {//100-999
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 5,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        replacePrivateCourseItemDetailSignin.setText(stringBuilder);
    }

    /**
     * Rewrites the same header label that setPrivateYueKeDetail filled from the course entry,
     * replacing it with the server's count and using the same index-3 span rule.
     */
    private void setSubscribeCount(int subCount) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("已约 ");
        stringBuilder.append("" + subCount);
        stringBuilder.append("人");
        if (subCount <= 9) {//0-9
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 4,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (subCount <= 99) {//10-99
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 5,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (subCount <= 999) {//100-999
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 6,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        replacePrivateCourseItemDetailName.setText(stringBuilder);
    }

    /**
     * The confirmation popup only calls signIn when confirmed, always with type "2"; dismissing it
     * sends nothing.
     */
    private void isSigin(String sid) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "是否签到?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                signIn(sid, "2");
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    /**
     * Same popup pattern as isSigin; confirmation cancels the booking with type "2".
     */
    private void isCancel(String sid) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "是否取消预约?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                cancleYueke(sid, "2");
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    /**
     * Asks "course_userSignnum" for this coach and the selected date with "ctype" "2". "tdata" is
     * itself parsed as JSON to read "user_num" and "sign_num". Empty values become "0" before
     * parsing, and "199" sets both labels to zero. Other codes leave the labels as they were.
     */
    private void getSignnum(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_userSignnum");
        JSONObject object = new JSONObject();
        try {
            object.put("coach_id", id);
            object.put("ctype", "2");
            object.put("sdate", selectDate);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            String num = GsonUtil.getJsonFromKey(tdata, "user_num");
                            String singNum = GsonUtil.getJsonFromKey(tdata, "sign_num");
                            if (StringUtil.isEmpty(num)) {
                                num = "0";
                            }
                            if (StringUtil.isEmpty(singNum)) {
                                singNum = "0";
                            }
                            setSubscribeCount(Integer.parseInt(num));
                            setSingInCount(Integer.parseInt(singNum));
                            break;
                        case "199":
                            setSubscribeCount(0);
                            setSingInCount(0);
                            break;
                    }
                });
    }

    /**
     * Unlike onResume, pull-to-refresh resets page to 1 and asks for only 10 rows, dropping any
     * extra pages that were loaded.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        isFirst = true;
        page = 1;
        getYueKeDetail(type, bcourseId, selectDate, privateCourseBean.getCoach_id(), page, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // page is advanced before the request and stepped back if it fails, so a retry asks for
        // the same page.
        page++;
        getYueKeDetail(type, bcourseId, selectDate, privateCourseBean.getCoach_id(), page, 10);
    }
}
