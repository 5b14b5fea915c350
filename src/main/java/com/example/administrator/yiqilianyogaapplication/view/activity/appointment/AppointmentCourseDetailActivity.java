/*
 * Shows one course's booking-on-behalf details: a header built from the course object passed in
 * the intent, counters for bookings, sign-ins and queue length, and a paged list of bookings.
 * Every resume fires three independent requests (counts, list, queue), and each list reply asks
 * for the counts again so the header follows the list. All requests post a form to the same
 * endpoint with the token, an MCA action name and a JSON pdata string, and RxLife ties them to
 * this activity on the main thread. The fields page, isRefresh and isFirst are shared by refresh,
 * load-more, resume and the sign-in and cancel callbacks, and they decide whether a reply replaces
 * or appends rows. Row buttons open member or visitor details or seat selection, or show confirm
 * popups that lead to sign-in or cancel; both of those reload the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.example.administrator.yiqilianyogaapplication.bean.DaiYueKeDetalisBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.bean.UpLineBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.AboutDetailsAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//代约课详情
public class AppointmentCourseDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * List adapter for the booking rows; created in initView with an empty list and filled only by
     * getYueKeDetail replies.
     */
    private AboutDetailsAdapter aboutDetailsAdapter;

    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.replace_detail_course_item_pic)
    RoundedImageView replaceDetailCourseItemPic;
    @BindView(R.id.replace_detail_course_item_name)
    TextView replaceDetailCourseItemName;

    @BindView(R.id.replace_detail_course_item_coach_name)
    TextView replaceDetailCourseItemCoachName;

    @BindView(R.id.replace_detail_course_item_classroom)
    TextView replaceDetailCourseItemClassroom;

    @BindView(R.id.replace_detail_course_item_easy_star)
    ZzRatingBar replaceDetailCourseItemEasyStar;

    @BindView(R.id.replace_detail_course_item_easy)
    TextView replaceDetailCourseItemEasy;

    @BindView(R.id.replace_detail_course_item_time)
    TextView replaceDetailCourseItemTime;
    @BindView(R.id.replace_detail_course_item_date)
    TextView replaceDetailCourseItemDate;

    //  已预约
    @BindView(R.id.replace_detail_course_item_has_about)
    TextView replaceDetailCourseItemHasAbout;
    //    签到人数
    @BindView(R.id.replace_detail_course_item_line_up)
    TextView replaceDetailCourseItemLineUp;

    //    座位图按钮
    @BindView(R.id.replace_detail_course_item_seating_plan)
    TextView replaceDetailCourseItemSeatingPlan;

    @BindView(R.id.replace_detail_recycler)
    RecyclerView replaceDetailRecycler;
    @BindView(R.id.replace_detail_refreshLayout)
    SmartRefreshLayout replaceDetailRefreshLayout;

    //    排队按钮
    @BindView(R.id.replace_detail_course_line_up_layout)
    ConstraintLayout replaceDetailCourseLineUpLayout;
    @BindView(R.id.replace_detail_course_line_up_count)
    TextView replaceDetailCourseLineUpCount;
    //1:日期 2.通用页面请求
    private String type;
    //    选择的日期
    private String selectDate;
    //    1:是排队 0：不是排队
    private String upLine;
    /**
     * Room-layout switch copied from the course object; initView sets it to "0" when empty,
     * because it is parsed as an int for the adapter.
     */
    private String roomSwitch;

    private int singInCount = 0;

    /**
     * Course passed in the intent under "detail"; the header, the course id and the booking screen
     * all read it.
     */
    private SubscribeOrdinaryBean.TdataBean.ListBean detailBean;
    /**
     * Course id sent as bcourse_id or course_id in every request and to the seat screens; it stays
     * null when no "detail" extra was given.
     */
    private String bcourseId;


    /**
     * Last page loaded by load-more, starting at 1; onResume and the sign-in and cancel reloads
     * use it to ask for all loaded rows at once.
     */
    private int page = 1;

    /**
     * True when the next list reply must replace the rows, false when it must be appended (set
     * only by onLoadMore).
     */
    private boolean isRefresh = true;

    /**
     * True until a 200 list reply arrives; see the note inside getYueKeDetail for how a 199 reply
     * uses it.
     */
    private boolean isFirst = true;
    private int PAGE_SIZE = 1;
    /**
     * Class.toString() yields "class " plus the full class name, and that text is the log tag for
     * request failures.
     */
    private static final String TAG = AppointmentCourseDetailActivity.class.toString();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept in the shared context field, because the request methods read the token through
        // _context.
        _context = this;

        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("代约课详情");
        toolbarGeneralMenu.setText("代约");
        type = getIntent().getStringExtra("type");
        selectDate = getIntent().getStringExtra("selectDate");
        upLine = getIntent().getStringExtra("upLine");

        // The queue box is shown only when the launcher passed "1" for upLine;
        // srartDaiYueKeDetailIntent fills this from the course's queue flag.
        if ("1".equals(upLine)) {
            // Raw queue text from the intent; setUpLineCount keeps only its digits, so "3人" shows
            // as "3".
            String paiDui = getIntent().getStringExtra("paiDui");
            replaceDetailCourseLineUpLayout.setVisibility(View.VISIBLE);
            setUpLineCount(paiDui);
        } else {
            replaceDetailCourseLineUpLayout.setVisibility(View.GONE);
        }

        detailBean = getIntent().getParcelableExtra("detail");

        // Without a "detail" extra the header stays unfilled and bcourseId and roomSwitch stay
        // null.
        if (detailBean != null) {
//            补约课、已过期、已取消、已结束、停课中或状态为4时隐藏代约按钮
            if ("补约课".equals(detailBean.getFlag()) || "已过期".equals(detailBean.getFlag()) || "已取消".equals(detailBean.getFlag()) || "已结束".equals(detailBean.getFlag()) || "停课中".equals(detailBean.getFlag())
            || "4".equals(detailBean.getStatus())) {
                toolbarGeneralMenu.setVisibility(View.GONE);
            }
            // Header fields come from detailBean, but the date comes from selectDate, so
            // selectDate must be read before this call.
            setYueKeDetail();
            bcourseId = detailBean.getId();
            roomSwitch = detailBean.getRoomswitch();
        }

        replaceDetailRefreshLayout.setOnRefreshListener(this);
//        0: 无布局图 1：有布局图
        if (StringUtil.isEmpty(roomSwitch)) {
            roomSwitch = "0";
        }
        // The adapter starts empty; the first rows arrive from the getYueKeDetail call made in
        // onResume.
        aboutDetailsAdapter = new AboutDetailsAdapter(new ArrayList<>(), this, Integer.parseInt(roomSwitch));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, RecyclerView.VERTICAL);
        customDividerDecorationLast.setDrawable(getResources().getDrawable(R.drawable.custom_divider_line));
        replaceDetailRecycler.addItemDecoration(customDividerDecorationLast);
        replaceDetailRecycler.setLayoutManager(manager);
        replaceDetailRecycler.setAdapter(aboutDetailsAdapter);
        // Load-more calls come back to onLoadMore, which sets isRefresh to false so replies are
        // appended.
        aboutDetailsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);


        aboutDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the row is read fresh on each
                // click.
                DaiYueKeDetalisBean.TdataBean tdataBean = aboutDetailsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.replace_course_details_item_pic:
//                        -1 不存在 2:通用卡
                        if ("-1".equals(tdataBean.getYstatus())) {
                            toast("该会员已不存在");
                            return;
                        } else if ("2".equals(tdataBean.getYstatus())) {
                            toast("通卡会员请在发卡场馆查看");
                            return;
                        }
                        // A role of "10" opens the member screen; any other role, including null,
                        // opens the visitor screen.
                        if ("10".equals(tdataBean.getUrole())) {
                            //会员
                            MemberDetailsActivity.start(AppointmentCourseDetailActivity.this, null, tdataBean.getUser_id(), true);
                        } else {
                            //访客
                            VisitorsDetailsActivity.start(AppointmentCourseDetailActivity.this, null, tdataBean.getUser_id(), true);

                        }
                        break;
                    case R.id.replace_course_details_item_signin:
                        // Only shows a confirm popup; the sign-in request runs after the user
                        // confirms.
                        isSigin(tdataBean.getId());
                        break;
                    case R.id.replace_course_details_item_cancel:
                        if ("-1".equals(tdataBean.getYstatus())) {
                            toast("该会员已不存在");
                            return;
                        }
                        isCancel(tdataBean.getId());
                        break;
                    case R.id.replace_course_details_item_choose_seat:
//                        选座
                        String different = (String) view.getTag();
                        Bundle bundle = new Bundle();
                        // Both cases pass the course and booking ids; case "2" also passes the
                        // booking's current seat as user_seat.
                        if ("1".equals(different)) {
                            bundle.putString("selectType", "1");
                            bundle.putString("course_id", bcourseId);
                            bundle.putString("ykid", "" + tdataBean.getId());
                            startActivity(ChooseSeatActivity.class, bundle);
                        } else if ("2".equals(different)) {
                            bundle.putString("selectType", "2");
                            bundle.putString("course_id", bcourseId);
                            bundle.putString("ykid", "" + tdataBean.getId());
                            bundle.putString("user_seat", tdataBean.getUser_seat());
                            startActivity(ChooseSeatActivity.class, bundle);
                        }
                        break;

                }
            }
        });

    }


    /**
     * Runs every time the screen comes back, for example after the booking or seat screens close,
     * so changes made there show up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        isFirst = true;
        getSignnum(bcourseId);
        // Reloads from page 1 with page*10 rows, so every page already loaded comes back in one
        // request; for example, after two load-mores page is 3 and this asks for 30 rows.
        getYueKeDetail(type, bcourseId, 1, page * 10);
        getUpLineData(bcourseId);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Click handler for the toolbar buttons, the queue box and the seating-plan button.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.replace_detail_course_line_up_layout, R.id.replace_detail_course_item_seating_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replace_detail_course_item_seating_plan:
//                透传id
                Bundle bundle = new Bundle();
                bundle.putString("course_id", bcourseId);
                startActivity(SeatingPlanActivity.class, bundle);
                break;
            case R.id.replace_detail_course_line_up_layout:
                Intent intent = new Intent(this, LineUpActivity.class);
                // Sends detailBean's id, the same value held in bcourseId.
                intent.putExtra("courseid", detailBean.getId());
                startActivity(intent);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
//                type 1:日期 2.通用页面请求
                Intent intentAdd = new Intent(this, AddAppointmentCourseActivity.class);
                intentAdd.putExtra("type", type);
                intentAdd.putExtra("detail", detailBean);
                intentAdd.putExtra("selectDate", selectDate);
                startActivity(intentAdd);
                break;
        }
    }

    /**
     * 获取代约课
     *
     * @param type
     * @param bcourse_id
     * @param page
     * @param num
     */
    private void getYueKeDetail(String type, String bcourse_id, int page, int num) {


        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_daiYueDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("bcourse_id", bcourse_id);
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            // Logs the request body under the tag "li" on each list load.
            Log.e("li", "getYueKeDetail: " + jsonObject.toString());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    // Reply codes other than "199" and "200" are ignored here, so a
                    // pull-to-refresh in progress is not finished for them.
                    switch (code) {
                        case "199":
                            // Counts are fetched again even when the list is empty, so the header
                            // still matches the server.
                            getSignnum(bcourseId);
                            if (replaceDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                replaceDetailRefreshLayout.finishRefresh();
                            }
                            // isFirst separates "nothing at all" from "no further page". It is
                            // cleared by a 200 reply and set again by every reload, so a 199 on a
                            // load-more ends load-more and leaves the list as it is.
                            if (!isFirst) {
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                aboutDetailsAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(AppointmentCourseDetailActivity.this).inflate(R.layout.empty_view_layout, null);
                                TextView empty_content = emptyView.findViewById(R.id.empty_content);
                                empty_content.setText("暂时没有人预约签到");
                                aboutDetailsAdapter.setEmptyView(emptyView);
                            }
                            break;
                        case "200":
                            // Clears isFirst so that a later 199 on a load-more ends paging
                            // instead of emptying the list.
                            isFirst = false;
                            getSignnum(bcourseId);
                            singInCount = 0;
                            DaiYueKeDetalisBean daiYueKeDetalisBean = GsonUtil.getBeanFromJson(response, DaiYueKeDetalisBean.class);
                            if (replaceDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                replaceDetailRefreshLayout.finishRefresh();
                            }
                            // isRefresh true replaces all rows, for example after a
                            // pull-to-refresh or a sign-in; false appends the page after the rows
                            // already shown.
                            if (isRefresh) {
                                aboutDetailsAdapter.setNewInstance(daiYueKeDetalisBean.getTdata());
                            } else {
                                aboutDetailsAdapter.addData(daiYueKeDetalisBean.getTdata());
                            }

                            // Fewer than 10 rows means no further page, so the footer shows the
                            // end state; exactly 10 rows allows one more load-more.
                            if (daiYueKeDetalisBean.getTdata().size() < 10) {
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                    }
                }, throwable -> {
                    Log.e(TAG, "getYueKeDetail", throwable);
                    if (replaceDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                        replaceDetailRefreshLayout.finishRefresh(false);
                    }
                    // A failed load-more rolls page back by one, so the next load-more asks for
                    // the same page again; a failed refresh only closes the refresh header with
                    // failure.
                    if (!isRefresh) {
                        this.page--;
                        aboutDetailsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * 约课签到
     */
    private void signIn(String id, String type) {

        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_sign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            String tData = GsonUtil.getJsonFromKey(response, "tdata");
//                        积分
                            if (StringUtil.isEmpty(tData) || "0".equals(tData) || "[]".equals(tData)) {
                                toast("签到成功");
                            } else {
                                toast("签到成功,赠送" + tData + "积分");
                            }
                            // Both flags are reset so the reload replaces the list and a 199 reply
                            // shows the empty view.
                            isFirst = true;
                            isRefresh = true;
                            getYueKeDetail(type, bcourseId, 1, page * 10);
                            break;
                    }
                }, throwable -> Log.e(TAG, "signIn", throwable));
    }

    /**
     * 取消约课
     */
    private void cancleYueke(String id, String type) {

        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_cancelReservation1");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "取消成功");
                            isRefresh = true;
                            isFirst = true;
                            getYueKeDetail(type, bcourseId, 1, page * 10);
//                            刷新排队人数
                            getLineUp();
                            break;
                    }
                }, throwable -> Log.e(TAG, "cancleYueke", throwable));
    }

    /**
     * Fills the header from detailBean; the name and hard fields must be present, since name is
     * trimmed and hard is parsed with Integer.parseInt.
     */
    private void setYueKeDetail() {

        // A null or empty image falls back to the default course picture, and so does an image
        // that fails to load, through error().
        if (detailBean.getCourse_img() != null && !"".equals(detailBean.getCourse_img().toString())) {
            ImageLoader.with(this).load(detailBean.getCourse_img()).error(getResources().getDrawable(R.mipmap.ke)).into(replaceDetailCourseItemPic);
        } else {
            replaceDetailCourseItemPic.setImageResource(R.mipmap.ke);

        }
        replaceDetailCourseItemName.setText(detailBean.getName().toString().trim());
//                    教练
        replaceDetailCourseItemCoachName.setText(detailBean.getCoach_name());
//                    教室
        replaceDetailCourseItemClassroom.setText(detailBean.getRoomname());
//                    星星
        replaceDetailCourseItemEasyStar.setRating(Integer.parseInt(detailBean.getHard()));
//                    时间
        replaceDetailCourseItemTime.setText(detailBean.getStime() + "-" + detailBean.getEtime());
//        日期
        replaceDetailCourseItemDate.setText(selectDate);
//                    是否有布局
        if ("1".equals(detailBean.getRoomswitch())) {
            replaceDetailCourseItemSeatingPlan.setVisibility(View.VISIBLE);


        } else {
            replaceDetailCourseItemSeatingPlan.setVisibility(View.GONE);
        }
    }

    /**
     * Writes "签到N人" and colours only the digits; "签到" is two characters, so the digits start at
     * index 2 and end at 2 plus the digit count, for example 15 gives the span 2 to 4.
     */
    private void setSingInCount(int singInCount) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("签到").append("" + singInCount).append("人");
        // The branches cover one to three digits; a count above 999 is shown without colour.
        if (singInCount <= 9) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (singInCount <= 99) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (singInCount <= 999) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        replaceDetailCourseItemLineUp.setText(spannableStringBuilder);
    }

    /**
     * Writes "已约 N/capacity" and colours N; "已约 " with its trailing space is three characters, so
     * for example 7 gives the span 3 to 4 and 120 gives 3 to 6.
     */
    private void setSubscribeCount(int subscribeCount) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Capacity is appended as the course object returns it.
        spannableStringBuilder.append("已约 ").append("" + subscribeCount).append("/").append(detailBean.getGalleryful());
        if (subscribeCount <= 9) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (subscribeCount <= 99) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (subscribeCount <= 999) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")), 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        replaceDetailCourseItemHasAbout.setText(spannableStringBuilder);
    }

    /**
     * Removes every non-digit from the text and shows the rest in the queue box, so "排队12人" shows
     * 12; null or empty text leaves the box unchanged.
     */
    private void setUpLineCount(String paiDui) {
        Pattern all = Pattern.compile("[^0-9]");
        Matcher matchers = null;
        if (!StringUtil.isEmpty(paiDui)) {
            matchers = all.matcher(paiDui);
            replaceDetailCourseLineUpCount.setText(matchers.replaceAll("").trim());
        }
    }

    /**
     * Confirm popup; only the confirm button sends the cancel, always with type "1".
     */
    private void isCancel(String id) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(
                AppointmentCourseDetailActivity.this,
                "确定要取消已预约的课程吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        cancleYueke(id, "1");
                    }
                }
        );
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    /**
     * Confirm popup; only the confirm button sends the sign-in, always with type "1".
     */
    private void isSigin(String id) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(
                AppointmentCourseDetailActivity.this,
                "确定要签到吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        signIn(id, "1");
                    }
                }
        );
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    //课程签到、预约人数查看接口
    private void getSignnum(String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_userSignnum");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bcourse_id", id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            String tData = GsonUtil.getJsonFromKey(response, "tdata");
                            String userNUm = GsonUtil.getJsonFromKey(tData, "user_num");
                            //                        签到人数
                            String signNUm = GsonUtil.getJsonFromKey(tData, "sign_num");
                            // The booking total feeds the "已约" label and the sign-in total feeds
                            // the "签到" label; codes other than 200 leave both unchanged.
                            setSubscribeCount(Integer.parseInt(userNUm));
                            setSingInCount(Integer.parseInt(signNUm));
                            break;
                    }
                }, throwable -> Log.e(TAG, "getSignnum", throwable));
    }

    //排队人数查看接口
    private void getLineUp() {

        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_paiDuiDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courseid", detailBean.getId());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "199":
                            replaceDetailCourseLineUpCount.setText("0");
                            break;
                        case "200":
                            UpLineBean upLineBean = GsonUtil.getBeanFromJson(response, UpLineBean.class);
                            replaceDetailCourseLineUpCount.setText("" + upLineBean.getTdata().getNum());
                            break;
                    }
                }, throwable -> Log.e(TAG, "getLineUp", throwable));
    }

    /**
     * Moves to the next page and asks for only that page's 10 rows; the reply is appended because
     * isRefresh is now false.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        page++;
        getYueKeDetail(type, bcourseId, page, 10);


    }

    /**
     * Pull-to-refresh goes back to page 1 with 10 rows, dropping any deeper pages loaded before.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        isFirst = true;
        page = 1;
        getYueKeDetail(type, bcourseId, 1, 10);
    }

    /**
     * Same queue request as getLineUp but for a given id; it writes through setUpLineCount, and
     * any code other than 199 or 200 shows the server's msg as a toast.
     */
    private void getUpLineData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_paiDuiDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courseid", id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "199":
                            //                    人数
                            setUpLineCount("0");
                            break;
                        case "200":
                            UpLineBean upLineBean = GsonUtil.getBeanFromJson(response, UpLineBean.class);
                            //                    人数
                            setUpLineCount("" + upLineBean.getTdata().getNum());
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> Log.e(TAG, "getUpLineData", throwable));
    }

    /**
     * Launch helper that always sets type "1" and takes the queue flag and queue text from the
     * course; detail must not be null, since its getters are called here.
     */
    public static void srartDaiYueKeDetailIntent(Context context, SubscribeOrdinaryBean.TdataBean.ListBean detail, String selectDate) {
        Intent intent = new Intent(context, AppointmentCourseDetailActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("detail", detail);
        intent.putExtra("selectDate", selectDate);
        intent.putExtra("upLine", detail.getQueue_flag());
        intent.putExtra("paiDui", detail.getPaidui());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dai_yue_ke_detail;
    }
}
