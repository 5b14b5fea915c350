/*
 * Shows a member's body-fat records: a score gauge at the top, a paged list of past measurements,
 * and buttons to start a new measurement or open a chart. start passes four string extras that
 * initData reads back before it fires the score request and the first list request. Every server
 * call posts a form to YogaUrl.URL with Android, _token and an MCA value naming the action; all
 * but the score request also send their arguments as a JSON string under pdata. Only replies with
 * code 200 change the screen, and the report, detail and chart replies carry a url opened in
 * BrowserActivity. Paging state lives in pageInfo, which getFatList, onLoadMore and deleteFatData
 * share.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MeasureBodyFatAdapter;
import com.example.administrator.yiqilianyogaapplication.app.AppActivity;
import com.example.administrator.yiqilianyogaapplication.bean.MeasureBodyFatBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.PageInfo;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.ArcProgress;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements OnLoadMoreListener so the adapter's load-more module can call onLoadMore when the
 * list needs its next page.
 */
public class BodyFatDataActivity extends AppActivity implements OnLoadMoreListener {

    private ShapeRelativeLayout mTopBody;
    private AppCompatTextView mFatTopHint;
    private AppCompatImageView mFatTopBg;
    private ArcProgress mFatTopProgress;
    private ShapeButton mBtnFatChart;
    private ShapeButton mBtnFatMeasure;
    private RecyclerView mRecyclerFat;


    /**
     * Card around the list; getFatList hides it when the first page comes back empty and shows it
     * otherwise.
     */
    private CardView cdvRecyclerBody;

    /**
     * These four values are filled from the launch extras in initData; all four are passed on to
     * MemberBodyInformationActivity, and mUserId is also sent with the list and chart requests.
     */
    private String mUserId;
    private String mSex;
    private String mBirthday;
    private String mHeight;

    /**
     * Current list page: 0 means the first page and makes getFatList replace the rows, any other
     * value makes it append; deleteFatData resets it and onLoadMore advances it.
     */
    PageInfo pageInfo = new PageInfo();
    private MeasureBodyFatAdapter measureBodyFatAdapter;

    /**
     * The extra keys here must match the names initData reads back with getString, or the fields
     * end up without the passed values.
     */
    public static void start(Context context, String userId,String sex, String birthday,String height) {
        Intent intent = new Intent(context, BodyFatDataActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_data;
    }

    @Override
    protected void initView() {
        mTopBody = (ShapeRelativeLayout) findViewById(R.id.top_body);
        mFatTopHint = (AppCompatTextView) findViewById(R.id.fat_top_hint);
        mFatTopBg = (AppCompatImageView) findViewById(R.id.fat_top_bg);
        mFatTopProgress = (ArcProgress) findViewById(R.id.fat_top_progress);
        mBtnFatChart =  findViewById(R.id.btn_fat_chart);
        mBtnFatMeasure =  findViewById(R.id.btn_fat_measure);
        mRecyclerFat = (RecyclerView) findViewById(R.id.recycler_fat);
        cdvRecyclerBody = (CardView) findViewById(R.id.cdv_recycler_body);

        // Takes the list out of nested scrolling with its parents, so its scroll gestures are not
        // passed on to an enclosing scrolling view.
        mRecyclerFat.setNestedScrollingEnabled(false);

        measureBodyFatAdapter = new MeasureBodyFatAdapter();
        // Registering this activity as the load-more listener is what makes reaching the end of
        // the list call onLoadMore.
        measureBodyFatAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this);
        // Items are separated by 10dp of white space, converted to pixels for the current screen
        // density.
        spacesItemDecoration.setParam(R.color.white, ConvertUtils.dp2px(10f));
        spacesItemDecoration.setNoShowDivider(-1, -1);

        mRecyclerFat.addItemDecoration(spacesItemDecoration);
        mRecyclerFat.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFat.setAdapter(measureBodyFatAdapter);


        measureBodyFatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                List<MeasureBodyFatBean> data = measureBodyFatAdapter.getData();
                String id = data.get(i).getId();
                if (view.getId() == R.id.item_delete) {
                    //删除功能
                    isDelete(id);
                } else if (view.getId() == R.id.tv_fat_health_report) {
                    //查看本次体脂报告
                    getFatUrl(id);
                }else if (view.getId()==R.id.tv_fat_data_detail) {
                    //获取某次测量的详细数据
                    getMeasurTestUrl(id);
                }
            }
        });


        // Both buttons are routed to onClick below, which tells them apart by reference.
        setOnClickListener(mBtnFatMeasure, mBtnFatChart);
    }

    @Override
    protected void initData() {
        mUserId = getString("userId");
        mSex = getString("sex");
        mBirthday = getString("birthday");
        mHeight = getString("height");

        // The first request goes out with page 0. getFatList takes page 0 as the first page to
        // decide whether to replace the rows or append to them.
        pageInfo.page = 0;
        // The score and list requests run independently, so their replies may arrive in either
        // order.
        getFatData();
        getFatList();


        XLog.e("mUserId:" + mUserId + "sex：" + mSex + "birthday:" + mBirthday);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method checks for its own two buttons.
        super.onClick(v);
        if (v == mBtnFatMeasure) {
            // 测量体成分
            MemberBodyInformationActivity.start(this, mUserId, mSex, mBirthday, mHeight);
        } else if (v == mBtnFatChart) {
            //查看图表
            getChat();
        }
    }


    /**
     * 获取体脂数据
     */
    private void getFatData() {
        // The score request carries no pdata; the server identifies the data from the token alone.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getIndexData");

        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the view updates inside the lambdas run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Any code other than 200 leaves the gauge as it was.
                    if (response.getCode() == 200) {
                        String tdata = response.getTdata();
                        String score = GsonUtil.getJsonFromKey(tdata, "score");
                        // score must be a numeric string, for example "72.5", which becomes 72.5f
                        // on the arc.
                        mFatTopProgress.setProgress(Float.parseFloat(score));
                    }
                });


    }

    /**
     * 获取体脂列表
     */
    private void getFatList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getMeasurList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            // The page number goes to the server as a string, e.g. page 2 is sent as "2".
            jsonObject.put("page", pageInfo.page + "");
            map.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            // A JSONException only leaves pdata out; the request below is still sent.
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int code = response.getCode();
                    if (code == 200) {
                        // tdata holds a JSON array of measurement rows, parsed into
                        // MeasureBodyFatBean items.
                        List<MeasureBodyFatBean> measureBodyFatBeans = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(MeasureBodyFatBean.class));
                        // A first page with no rows hides the whole card.
                        if (pageInfo.page == 0 && measureBodyFatBeans.size()<=0){
                            cdvRecyclerBody.setVisibility(View.GONE);
                        }else {
                            cdvRecyclerBody.setVisibility(View.VISIBLE);
                        }
                        // Page 0 replaces all rows, so a reload after delete does not duplicate
                        // old entries; later pages are appended.
                        if (pageInfo.page == 0) {
                            measureBodyFatAdapter.setList(measureBodyFatBeans);
                        } else {
                            measureBodyFatAdapter.addData(measureBodyFatBeans);
                        }

                        // A page with fewer than 5 rows counts as the last one: 3 rows end paging
                        // and onLoadMore stops firing, while 5 rows mark this load complete so the
                        // next scroll to the bottom asks for page + 1.
                        if (measureBodyFatBeans.size() < 5) {
                            measureBodyFatAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            measureBodyFatAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                    } else if (code == 199) {
                        // Code 199 ends paging without touching the rows or the card's visibility.
                        measureBodyFatAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                });
    }

    /**
     * 删除体脂数据
     */
    private void deleteFatData(String MeasurRes_id) {
        // The measurement id is sent twice, as a top-level form field and inside pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_delMeasurRes");
        map.put("MeasurRes_id", MeasurRes_id);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MeasurRes_id", MeasurRes_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Reloads from the first page; a 199 reply (no rows left) leaves the list empty.
                        pageInfo.page = 0;
                        // Clearing the rows first keeps deleted entries off the screen while the
                        // reload is pending.
                        measureBodyFatAdapter.setList(null);
                        getFatList();
                    }
                });
    }

    /**
     * 查看本次体脂报告
     */
    private void getFatUrl(String MeasurRes_id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getMeasurUrl");
        map.put("MeasurRes_id", MeasurRes_id);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MeasurRes_id", MeasurRes_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int code = response.getCode();
                    if (code == 200) {
                        // The reply's tdata carries the report address under the key url, which
                        // opens in BrowserActivity with the title shown in the second argument.
                        String url = GsonUtil.getJsonFromKey(response.getTdata(), "url");
                        BrowserActivity.start(this, url, "健康报告");
                    }
                });
    }

    /**
     * 获取具体某次检测数据
     */
    private void getMeasurTestUrl(String MeasurRes_id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getMeasurTestUrl");
        map.put("MeasurRes_id", MeasurRes_id);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MeasurRes_id", MeasurRes_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int code = response.getCode();
                    if (code == 200) {
                        // Same url handling as the health report, only with a different action and
                        // page title.
                        String url = GsonUtil.getJsonFromKey(response.getTdata(), "url");
                        BrowserActivity.start(this, url, "数据详情");

                    }
                });
    }

    /**
     * 查看图表
     */
    private void getChat() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getMeasurZhexianUrl");
        // The chart covers the whole member, so mUserId is sent instead of a row id, both as a
        // top-level field and inside pdata.
        map.put("userid", mUserId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(com.example.administrator.yiqilianyogaapplication.bean.Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int code = response.getCode();
                    if (code == 200) {
                        String url = GsonUtil.getJsonFromKey(response.getTdata(), "url");
                        BrowserActivity.start(this, url, "图表");
                    }
                });
    }


    /**
     * 弹窗提示是否删除
     */
    private void isDelete(String MeasurRes_id) {
        //自定义居中弹窗
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定要删除该数据吗?", () -> deleteFatData(MeasurRes_id));
        // The delete request runs only from the popup's confirm callback, so closing the popup any
        // other way sends nothing; the confirm label is colored red.
        customGeneralCentrePopup.setConfirmTextColor(ContextCompat.getColor(getContext(), R.color.red));
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }


    @Override
    public void onLoadMore() {
        // getFatList reads pageInfo.page after this call, so once the page is no longer 0 the
        // reply is appended to the rows already shown.
        pageInfo.nextPage();
        getFatList();
    }
}
