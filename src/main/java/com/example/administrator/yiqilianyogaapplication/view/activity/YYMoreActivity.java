/*
 * Shows today's bookable courses in a list and, when a row is tapped, asks the server whether the
 * user may open it before starting a detail screen. initView builds the list and adapter, then
 * getYY posts one form request for up to 999 rows on page 1 and fills the adapter from the reply.
 * A tap stores the row index and calls checkMenu. If the permission reply grants access, checkMenu
 * copies that row's fields into either a private-lesson bean or an ordinary-lesson bean and passes
 * it to the matching detail activity. Both requests send the token from MainApplication and are
 * bound to this activity's lifecycle through RxLife.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.FirstSubscribeAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.bean.YuyueBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AppointmentCourseDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.PrivateArrangingDetailActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements OnLoadMoreListener so the adapter's load-more module has a callback, but getYY marks
 * loading as ended once the single page is in, so every row comes from one request.
 */
public class YYMoreActivity extends BaseActivity implements OnLoadMoreListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;

    @BindView(R.id.course_abstract_recycler)
    RecyclerView courseAbstractRecycler;

    /**
     * The tapped row index, kept because the permission reply arrives later. checkMenu copies it
     * when the request is sent, so each reply opens the row that was tapped for it.
     */
    private int selectPosition;

    /**
     * Holds the rows on screen; checkMenu reads a row back from it by index, so its data must
     * still match what the user tapped.
     */
    private FirstSubscribeAdapter firstSubscribeAdapter;

    /**
     * The layout must contain the recycler, back button and title ids that
     * YYMoreActivity_ViewBinding looks up, or binding fails.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yymore;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before getYY, which reads _context to fetch the token.
        _context = this;
        toolbarGeneralTitle.setText("今日课程摘要");

        courseAbstractRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration divider = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        courseAbstractRecycler.addItemDecoration(divider);
        courseAbstractRecycler.setHasFixedSize(true);//固定Recycler大小，优化性能
        courseAbstractRecycler.setNestedScrollingEnabled(false);//RecyclerView flings 或 scrolls 时滑动的禁用和启用


        // The adapter starts with no rows; the list fills only when getYY's reply arrives.
        firstSubscribeAdapter = new FirstSubscribeAdapter(new ArrayList<>());
        courseAbstractRecycler.setAdapter(firstSubscribeAdapter);
        firstSubscribeAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Sent only after the adapter exists, because the reply writes straight into
        // firstSubscribeAdapter.
        getYY();


        // Setting this after getYY is harmless: RxLife.asOnMain delivers the reply on the main
        // thread, so it cannot be handled before initView returns.
        firstSubscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                YuyueBean.TdataBean tdataBean = firstSubscribeAdapter.getData().get(position);//接受传过来的数据
                selectPosition = position;
                // Only the course_daiYueke right is requested; checkMenu opens a detail page only
                // when the reply names that same right with status 1.
                checkMenu("course_daiYueke");

            }
        });
    }


    /**
     * Posts a form with the token, the MCA action name and a JSON pdata of {"num":999,"page":"1"},
     * so one page is meant to hold the whole day.
     */
    private void getYY() {
        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("Android", "Y");
        sendMap.put("_token", MainApplication.getTOKEN(_context));
        sendMap.put("MCA", "index_getTodayYuyue");
        JSONObject jsonObject = new JSONObject();
        // If a put throws, pdata is left out of the form and the request is still sent.
        try {
            jsonObject.put("num", 999);
            jsonObject.put("page", "1");
            sendMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(sendMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(resultStr -> {
                    // Only code decides the outcome; any code other than 199 or 200 leaves the
                    // list as it was.
                    String code = GsonUtil.getJsonFromKey(resultStr, "code");
                    String msg = GsonUtil.getJsonFromKey(resultStr, "msg");
                    switch (code) {
                        // 199 means no rows: the data is replaced with an empty list and an empty
                        // view with the no-courses text is shown.
                        case "199":
                            firstSubscribeAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("今日暂无可预约课程");
                            firstSubscribeAdapter.setEmptyView(emptyView);
                            break;
                        case "200":
                            // 200 parses the whole reply into YuyueBean, and its tdata list
                            // replaces any rows shown before.
                            YuyueBean yuyueBean = GsonUtil.getBeanFromJson(resultStr, YuyueBean.class);
                            firstSubscribeAdapter.setNewInstance(yuyueBean.getTdata());
                            // loadMoreEnd tells the load-more module that no further pages follow,
                            // so reaching the end of the list does not request more.
                            firstSubscribeAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                    }
                }, throwable -> ToastUtil.showLong(this, "网络请求失败"));

    }

    /**
     * Bound by YYMoreActivity_ViewBinding, which calls this through a debouncing click listener.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Asks the server, with action admin_checkAndroidIndexRight, whether the right named mcastr is
     * granted. The reply's tdata carries mca and status. For course_daiYueke, status 1 opens the
     * detail page for the saved row, and any other status shows a no-permission toast.
     */
    private void checkMenu(String mcastr) {
        final int position = selectPosition;

        Map<String, String> sendMap = new HashMap<>();
        sendMap.put("Android", "Y");
        sendMap.put("_token", MainApplication.getTOKEN(this));
        sendMap.put("MCA", "admin_checkAndroidIndexRight");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mca", mcastr);
            sendMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(sendMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(resultStr -> {
                    // A code other than 200 ends the handler without any message to the user.
                    String code = GsonUtil.getJsonFromKey(resultStr, "code");
                    switch (code) {
                        case "200":
                            // tdata is taken as a raw JSON string and then parsed again for its
                            // own mca and status keys.
                            String str = GsonUtil.getJsonFromKey(resultStr, "tdata");
                            String mca = GsonUtil.getJsonFromKey(str, "mca");
                            String status = GsonUtil.getJsonFromKey(str, "status");
                            // Only course_daiYueke is handled; a reply naming any other right does
                            // nothing.
                            switch (mca) {
                                case "course_daiYueke":
                                    if ("1".equals(status)) {
                                        // The row is looked up again here, not passed in, so it
                                        // must still exist at the tapped position when the reply
                                        // arrives.
                                        YuyueBean.TdataBean tdataBean = firstSubscribeAdapter.getData().get(position);//接受传过来的数据
                                        // course_type "2" marks a private lesson and goes to
                                        // PrivateArrangingDetailActivity; any other value,
                                        // including null, goes to the ordinary booking detail.
                                        if ("2".equals(tdataBean.getCourse_type())) {
                                            //私教排课
                                            SubscribeArrangingBean.TdataBean.ListBean beanBean = new SubscribeArrangingBean.TdataBean.ListBean();
                                            beanBean.setId(tdataBean.getId());
                                            beanBean.setCoach_name(tdataBean.getCoach_name());
                                            beanBean.setName(tdataBean.getCourse_name());
                                            beanBean.setCourse_img(tdataBean.getCourse_img());
                                            beanBean.setFlag(tdataBean.getFlag());
                                            // The private bean stores roomswitch as an int, so "1"
                                            // is stored as 1, while a value StringUtil.isEmpty
                                            // reports as empty is skipped and the field keeps its
                                            // default.
                                            if (!StringUtil.isEmpty(tdataBean.getRoomswitch()))
                                                beanBean.setRoomswitch(Integer.parseInt(tdataBean.getRoomswitch()));
                                            beanBean.setCoach_name(tdataBean.getCoach_name());
                                            beanBean.setSdate(tdataBean.getSdate());
                                            beanBean.setHard(tdataBean.getHard());
                                            beanBean.setRoomname(tdataBean.getRoomname());
                                            beanBean.setStime(tdataBean.getStime());
                                            beanBean.setEtime(tdataBean.getEtime());
                                            beanBean.setGalleryful(tdataBean.getGalleryful());
                                            beanBean.setUser_num(tdataBean.getUser_num());
                                            beanBean.setSign_num(tdataBean.getSign_num());
                                            beanBean.setWeek(tdataBean.getWeek());
                                            beanBean.setStatus(tdataBean.getStatus());

                                            // The date is passed as its own argument as well as
                                            // inside the bean.
                                            PrivateArrangingDetailActivity.startPrivateArrangingDetailIntent(this
                                                    , tdataBean.getSdate(), beanBean);
                                        } else {
                                            //普通排课
                                            SubscribeOrdinaryBean.TdataBean.ListBean beanBean = new SubscribeOrdinaryBean.TdataBean.ListBean();
                                            beanBean.setId(tdataBean.getId());
                                            beanBean.setCoach_name(tdataBean.getCoach_name());
                                            beanBean.setName(tdataBean.getCourse_name());
                                            beanBean.setCourse_img(tdataBean.getCourse_img());
                                            beanBean.setFlag(tdataBean.getFlag());
                                            // The ordinary bean keeps roomswitch as the string it
                                            // arrived as, with no parsing.
                                            beanBean.setRoomswitch(tdataBean.getRoomswitch());
                                            beanBean.setCoach_name(tdataBean.getCoach_name());
                                            beanBean.setSdate(tdataBean.getSdate());
                                            beanBean.setHard(tdataBean.getHard());
                                            beanBean.setRoomname(tdataBean.getRoomname());
                                            beanBean.setStime(tdataBean.getStime());
                                            beanBean.setEtime(tdataBean.getEtime());
                                            beanBean.setGalleryful(tdataBean.getGalleryful());
                                            beanBean.setUser_num(tdataBean.getUser_num());
                                            beanBean.setSign_num(tdataBean.getSign_num());
                                            beanBean.setWeek(tdataBean.getWeek());
                                            // Only the ordinary bean receives the queue fields
                                            // paidui and queue_flag.
                                            beanBean.setPaidui(tdataBean.getPaidui());
                                            beanBean.setQueue_flag(tdataBean.getQueue_flag());
                                            beanBean.setStatus(tdataBean.getStatus());
                                            AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(this, beanBean, tdataBean.getSdate());
                                        }
                                    } else {
                                        // Shown for course_daiYueke whenever status is anything
                                        // other than "1".
                                        ToastUtil.showLong(this, "暂无权限");
                                    }
                                    break;
                            }
                            break;
                    }
                }, throwable -> ToastUtil.showLong(this, "网络请求失败"));
    }

    @Override
    public void onLoadMore() {

    }
}
