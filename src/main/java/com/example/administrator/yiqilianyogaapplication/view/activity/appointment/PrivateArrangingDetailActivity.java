/*
 * Shows one private-lesson schedule entry, passed in the "arranging" extra, along with a paged
 * list of its proxy bookings fetched from the YogaUrl.URL form endpoint. initView fills the header
 * through initData, which also sets courseId, and then wires the adapter. onResume,
 * pull-to-refresh and the adapter's load-more all call getYueKeDetail, and the shared flags
 * isRefresh and isFirst tell its callback whether to replace or append rows and how to read a
 * "199" reply. Row buttons either open member or seat pages, or confirm a sign-in or cancellation
 * in a popup before posting it; a successful post reloads the list from page 1, sized to cover
 * every page loaded so far.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.AboutDetailsAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//私教排课详情

public class PrivateArrangingDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_private_course_pic)
    RoundedImageView addPrivateCoursePic;
    @BindView(R.id.add_private_course_name)
    TextView addPrivateCourseName;
    @BindView(R.id.add_private_course_coach_name)
    TextView addPrivateCourseCoachName;
    @BindView(R.id.add_private_course_classroom)
    TextView addPrivateCourseClassroom;
    @BindView(R.id.add_private_course_date)
    TextView addPrivateCourseDate;
    @BindView(R.id.add_private_course_easy)
    TextView addPrivateCourseEasy;
    @BindView(R.id.add_private_course_star)
    ZzRatingBar addPrivateCourseStar;
    @BindView(R.id.add_private_course_time)
    TextView addPrivateCourseTime;
    @BindView(R.id.add_private_course_layout)
    ConstraintLayout addPrivateCourseLayout;
    @BindView(R.id.arranging_detail_recycler)
    RecyclerView arrangingDetailRecycler;
    @BindView(R.id.arranging_detail_refreshLayout)
    SmartRefreshLayout arrangingDetailRefreshLayout;

    /**
     * page is the last page requested and moves with load-more; num is the row count sent per
     * request; roomSwitch is copied from the schedule bean in initData.
     */
    private int page = 1, num = 10, roomSwitch;
    private String courseId;
    private SubscribeArrangingBean.TdataBean.ListBean arrangingBean;
    private AboutDetailsAdapter aboutDetailsAdapter;
    /**
     * True makes the next successful reply replace the adapter data, false makes it append;
     * onLoadMore clears it, while onResume, onRefresh and the reload after sign-in or cancel set
     * it.
     */
    private boolean isRefresh = true;//是否刷新还是加载
    /**
     * Stays true until a "200" reply arrives; while it is true a "199" reply shows the empty view,
     * and afterwards "199" only ends load-more.
     */
    private boolean isFirst = true;//是否是第一次加载
    /**
     * Threshold used in the success branch: with the value 1, load-more is marked ended only when
     * the adapter holds no rows, and any non-empty list is marked complete so the next scroll to
     * the bottom requests another page.
     */
    private int PAGE_SIZE = 1;//一页显示多少条
    private String selectDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_arranging_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context feeds MainApplication.getTOKEN and ToastUtil in the request methods.
        _context = this;
        toolbarGeneralTitle.setText("代约课详情");
        // Shown at first; initData, called just below, hides it again unless the bean's flag
        // matches.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("代约");
        // Both extras are put under these keys by startPrivateArrangingDetailIntent; arrangingBean
        // must be present because initData dereferences it at once.
        arrangingBean = getIntent().getParcelableExtra("arranging");
        selectDate = getIntent().getStringExtra("selectDate");
        arrangingDetailRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Must run before any request, because getYueKeDetail sends courseId and initData is what
        // reads it from arrangingBean.
        initData();//初始化排课课程详情数据
        // Starts with an empty list; rows arrive with the first getYueKeDetail reply.
        aboutDetailsAdapter = new AboutDetailsAdapter(new ArrayList<>(), PrivateArrangingDetailActivity.this, 0);
        // Reaching the end of the list triggers this activity's no-argument onLoadMore, which
        // requests the next page.
        aboutDetailsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        arrangingDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        arrangingDetailRecycler.setAdapter(aboutDetailsAdapter);

        aboutDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the row read here reflects the
                // last replace or append.
                DaiYueKeDetalisBean.TdataBean tdataBean = aboutDetailsAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.replace_course_details_item_pic:
                        //点击头像进入会员资料
                        if ("-1".equals(tdataBean.getYstatus())) {
                            toast("该会员已不存在");
                        } else if ("2".equals(tdataBean.getYstatus())) {
                            toast("通卡会员请在发卡场馆查看");
                        } else {
                            // Role "10" opens member details, and roles "1" and "0" open visitor
                            // details; any other role does nothing. Both calls pass the row's
                            // user_id and true.
                            if ("10".equals(tdataBean.getUrole())) {
                                MemberDetailsActivity.start(PrivateArrangingDetailActivity.this, null, tdataBean.getUser_id(), true);
                            } else if ("1".equals(tdataBean.getUrole()) || "0".equals(tdataBean.getUrole())) {
                                VisitorsDetailsActivity.start(PrivateArrangingDetailActivity.this, null, tdataBean.getUser_id(), true);
                            }
                        }
                        break;
                    case R.id.replace_course_details_item_signin:
                        // This only opens a confirmation popup; the sign-in request is sent from
                        // the popup's confirm callback.
                        isSigin(tdataBean.getId());
                        break;
                    case R.id.replace_course_details_item_cancel:
                        //如果是已删除，无法取消预约
                        if ("-1".equals(tdataBean.getYstatus())) {
                            toast("该会员已不存在");
                        } else {
                            // Members with ystatus "-1" are stopped above, and any other status
                            // goes on to the cancel confirmation.
                            isCancel(tdataBean.getId());
                        }
                        break;
                    case R.id.replace_course_details_item_choose_seat:
                        //选择座位
                        String selectType = (String) view.getTag();
                        Bundle bundleChooseSeat = new Bundle();
                        if ("1".equals(selectType)) {
                            //是否开启了选择座位
                            bundleChooseSeat.putString("selectType", "1");
                            bundleChooseSeat.putString("course_id", courseId);
                            bundleChooseSeat.putString("ykid", tdataBean.getId() + "");
                            startActivity(ChooseSeatActivity.class, bundleChooseSeat);
                        } else if ("2".equals(selectType)) {
                            //查看座位
                            bundleChooseSeat.putString("selectType", "2");
                            bundleChooseSeat.putString("course_id", courseId);
                            bundleChooseSeat.putString("ykid", tdataBean.getId() + "");
                            bundleChooseSeat.putString("user_seat", tdataBean.getUser_seat());
                            startActivity(ChooseSeatActivity.class, bundleChooseSeat);
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 每次进入更新数据
     */
    @Override
    protected void onResume() {
        // Runs on first show and on every return, for example after AddPrivateArrangingActivity or
        // ChooseSeatActivity closes, so each resume reloads page 1 with 10 rows and replaces any
        // appended pages.
        super.onResume();
        //每次进入更新数据
        page = 1;
        num = 10;
        isRefresh = true;
        isFirst = true;
        getYueKeDetail(1, 10);
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Bound to the back and menu views; the menu opens AddPrivateArrangingActivity with the
        // same two extras this screen received.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent(this, AddPrivateArrangingActivity.class);
                intent.putExtra("arranging", arrangingBean);
                intent.putExtra("selectDate", selectDate);
                startActivity(intent);
                break;
        }
    }


    private void initData() {
        // courseId is the bcourse_id sent with every list request and the course_id handed to seat
        // selection.
        courseId = arrangingBean.getId();
        roomSwitch = arrangingBean.getRoomswitch();
        // The menu stays visible only when the bean's flag equals the menu's own label "代约";
        // otherwise it is hidden, overriding initView.
        if ("代约".equals(arrangingBean.getFlag())) {
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
        } else {
            toolbarGeneralMenu.setVisibility(View.GONE);
        }
        // A null or empty course_img shows the bundled placeholder; otherwise the URL is loaded,
        // with the same placeholder used as the error image.
        if (arrangingBean.getCourse_img() == null || "".equals(arrangingBean.getCourse_img().toString()))
            addPrivateCoursePic.setImageResource(R.mipmap.ke);
        else ImageLoader.with(this).load(arrangingBean.getCourse_img()).error(getResources().getDrawable(R.mipmap.ke)).
                into(addPrivateCoursePic);
        addPrivateCourseName.setText(arrangingBean.getName().toString().trim());//课程名称
        addPrivateCourseCoachName.setText(arrangingBean.getCoach_name());//教练名称
        addPrivateCourseClassroom.setText(arrangingBean.getRoomname());//教室名称
        // Shows start and end joined by a dash, e.g. stime 09:00 and etime 10:00 give
        // "09:00-10:00".
        addPrivateCourseTime.setText(arrangingBean.getStime() + "-" + arrangingBean.getEtime());//时间
        addPrivateCourseDate.setText(arrangingBean.getSdate());//日期
        // The star count is set only when hard is non-empty, so an empty value leaves the rating
        // bar at its layout default; the text is parsed as a whole number, e.g. "3" gives three
        // stars.
        if (arrangingBean.getHard() != null && !StringUtil.isEmpty(arrangingBean.getHard()))
            addPrivateCourseStar.setRating(Integer.parseInt(arrangingBean.getHard()));//设置星数
    }


    /**
     * The page parameter shadows the field, so the callback writes this.page to roll the field
     * back after a failed load-more. After a sign-in or cancel, callers pass page*10 as num so
     * that all loaded rows come back in one request.
     */
    private void getYueKeDetail(int page, int num) {
        // Form fields are a fixed Android flag, the session token, MCA naming the server action,
        // and pdata as a JSON string; if building pdata throws, the request is still sent, just
        // without pdata.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_daiYueDetail");//代约课详情
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("type", "2");//代约课
            pdata.put("bcourse_id", courseId);
            pdata.put("page", page);
            pdata.put("num", num);
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    // "200" and "199" update the list. Any other code ends the refresh and
                    // load-more and shows the server's msg.
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    switch (code) {
                        case "200":
                            isFirst = false;
                            DaiYueKeDetalisBean daiYueKeDetalisBean = GsonUtil.getBeanFromJson(data, DaiYueKeDetalisBean.class);
                            // The pull indicator is finished only when it is actually spinning;
                            // requests from load-more and onResume leave it alone.
                            if (arrangingDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                arrangingDetailRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                //刷新
                                aboutDetailsAdapter.setNewInstance(daiYueKeDetalisBean.getTdata());
                            } else {
                                //加载
                                aboutDetailsAdapter.addData(daiYueKeDetalisBean.getTdata());
                            }

                            // Example: a reply of 10 rows gives size 10, which is at least 1, so
                            // loadMoreComplete lets the list ask for the next page; an empty first
                            // page gives size 0 and loadMoreEnd(true).
                            if (aboutDetailsAdapter.getData().size() < PAGE_SIZE) {
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (arrangingDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                arrangingDetailRefreshLayout.finishRefresh();
                            }
                            // After a successful page, "199" is read as meaning there are no
                            // further pages; before any success it is read as meaning there are no
                            // bookings, so the list is cleared and given an empty view with its
                            // own message.
                            if (!isFirst)
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreEnd();
                            else {
                                aboutDetailsAdapter.setNewInstance(new ArrayList<>());
                                LayoutInflater inflater = LayoutInflater.from(this);
                                View view = inflater.inflate(R.layout.empty_view_layout, null);
                                TextView tv = view.findViewById(R.id.empty_content);
                                tv.setText("暂时没有人预约签到");
                                aboutDetailsAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            if (arrangingDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                                arrangingDetailRefreshLayout.finishRefresh(false);
                            }
                            // Only a load-more moved page forward, so only then is page stepped
                            // back and the footer set to failed. For example, with page 2 loaded,
                            // onLoadMore asks for 3; a failure returns page to 2, and the next
                            // retry asks for 3 again.
                            if (!isRefresh) {
                                this.page--;
                                aboutDetailsAdapter.getLoadMoreModule().loadMoreFail();
                            }
                            toast(GsonUtil.getJsonFromKey(data, "msg"));
                            break;
                    }
                }, throwable -> {
                    // Network or parse errors get the same rollback as an unrecognised code, but
                    // without a toast.
                    if (arrangingDetailRefreshLayout.getState() == RefreshState.Refreshing) {
                        arrangingDetailRefreshLayout.finishRefresh(false);
                    }
                    if (!isRefresh) {
                        this.page--;
                        aboutDetailsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        isRefresh = true;
        // Resetting isFirst lets a "199" reply on refresh show the empty view rather than only
        // ending load-more. num is 10 here, so a refresh fetches just the first page and replaces
        // any appended rows.
        isFirst = true;
        page = 1;
        getYueKeDetail(1, num);

    }

    /**
     * SmartRefreshLayout's load-more callback does nothing; paging runs only through the adapter's
     * load-more module and the no-argument onLoadMore below.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * The confirm callback sends type "2" with the booking id; dismissing the popup sends nothing.
     */
    private void isSigin(String id) {
        CustomGeneralCentrePopup signCentrePopup = new CustomGeneralCentrePopup(this, "确定要签到吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                signIn(id, "2");//type 2代约课订单
            }
        });
        new XPopup.Builder(this).asCustom(signCentrePopup).show();
    }

    /**
     * Same pattern as isSigin: nothing is posted until the user confirms, and then type "2" goes
     * with the booking id.
     */
    private void isCancel(String id) {
        CustomGeneralCentrePopup cancelCentrePopup = new CustomGeneralCentrePopup(this, "确定要取消已预约的课程吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                cancleYueke(id, "2");
            }
        });
        new XPopup.Builder(this).asCustom(cancelCentrePopup).show();
    }

    /**
     * 签到
     */
    private void signIn(String id, String type) {
        // Posts MCA course_sign with the booking id and type; on "200", tdata carries any points
        // awarded.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_sign");//课程签到
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id", id);//预约id
            pdata.put("type", type);//2代约课
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    String msg = GsonUtil.getJsonFromKey(data, "msg");
                    switch (code) {
                        case "200":
                            String gift_integral = GsonUtil.getJsonFromKey(data, "tdata");
                            // Empty, "0" or "[]" tdata means no points were awarded, so only the
                            // plain success toast shows; any other value is shown as the point
                            // count.
                            if (StringUtil.isEmpty(gift_integral) || "0".equals(gift_integral) || "[]".equals(gift_integral)) {
                                toast("签到成功");
                            } else {
                                toast("签到成功,赠送" + gift_integral + "积分");
                            }
                            isFirst = true;
                            isRefresh = true;
                            // Reloads from page 1 with num = page * 10 so every row loaded so far
                            // comes back in one request; e.g. after three pages, page is 3 and 30
                            // rows are fetched. page itself is left unchanged, so the next
                            // load-more asks for page 4.
                            getYueKeDetail(1, page * 10);
                            break;
                        // A "199" reply shows nothing and leaves the list as it is; any other code
                        // toasts the server's msg.
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 取消预约
     */
    private void cancleYueke(String id, String type) {
        // Same request shape as signIn but with MCA course_cancelReservation1; success shows a
        // long toast and reloads the list the same way signIn does.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_cancelReservation1");//取消预约
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("id", id);
            pdata.put("type", type);//类型 2代约课
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    String msg = GsonUtil.getJsonFromKey(data, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "取消成功");
                            isFirst = true;
                            isRefresh = true;
                            getYueKeDetail(1, page * 10);
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Entry point for other screens: it puts the two extras that initView reads. The bean travels
     * as a Parcelable extra and must be non-null for initData.
     */
    public static void startPrivateArrangingDetailIntent(Context context, String selectDate, SubscribeArrangingBean.TdataBean.ListBean arrangingBean) {
        Intent intent = new Intent(context, PrivateArrangingDetailActivity.class);
        intent.putExtra("arranging", arrangingBean);
        intent.putExtra("selectDate", selectDate);
        context.startActivity(intent);
    }

    /**
     * Clears isRefresh so the reply is appended, and advances page before the request; a failing
     * reply steps it back.
     */
    @Override
    public void onLoadMore() {
        //加载
        isRefresh = false;
        getYueKeDetail(++page, num);
    }


}
