/*
 * Shows course evaluation statistics for a date range, loaded from the server and narrowed by
 * course, teacher, grade and comment-type filters. The six filter strings plus timeType are shared
 * state. getCourseEvaluation reads them to build each request, and the filter button hands them to
 * EvaluationScreeningActivity. That screen's OK result overwrites them and triggers a refetch.
 * initView must create the adapter before the first fetch because the response callback writes
 * into it, and each item tap opens EvaluationDetailsActivity with that item and the current range.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.CourseEvaluationAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CourseEvaluationBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationNotLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomLoadMoreView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class CourseEvaluationActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;//筛选
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.course_evaluation_recycler)
    RecyclerView courseEvaluationRecycler;
    @BindView(R.id.course_evaluation_time)
    TextView courseEvaluationTime;
    /**
     * Created once in initView and reused; every fetch replaces its whole list instead of
     * appending to it.
     */
    private CourseEvaluationAdapter courseEvaluationAdapter;

    /**
     * Range bounds as yyyy-MM-dd strings, empty until initView fills them with the current week.
     */
    private String stime = "";
    private String etime = "";
    /**
     * These four start empty and are sent as empty strings until the screening screen returns
     * values for them.
     */
    private String courseid = "";//课程ID
    private String admin_id = "";//老师ID
    private String grade = "";//课程评分
    private String ctype = "";//是否有留言
    /**
     * Only carried to and from the screening screen; nothing else in this class reads it.
     */
    private int timeType = 1; //1本周，2上周，3自定义

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("评价统计");
        toolbarGeneralMenu.setText("筛选");
        courseEvaluationRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationNotLast divider1 = new CustomDividerDecorationNotLast(this, DividerItemDecoration.VERTICAL, false);
        //设置分隔线样式
        divider1.setDrawable(this.getResources().getDrawable(R.drawable.divider_mileage_high));
        courseEvaluationRecycler.addItemDecoration(divider1);
        courseEvaluationAdapter = new CourseEvaluationAdapter(new ArrayList<>());
        courseEvaluationRecycler.setAdapter(courseEvaluationAdapter);
        // getWeeksStart is unwrapped with getTime() while getWeeksStop is passed directly. Both
        // are formatted as yyyy-MM-dd, so the same strings feed the request and the label.
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");
        // The request is asynchronous, so the label below is set before results arrive and the
        // list fills in later on the main thread.
        getCourseEvaluation();
        // Dots replace the dashes and a hyphen joins the bounds, so a yyyy-MM-dd pair shows as
        // yyyy.MM.dd-yyyy.MM.dd.
        courseEvaluationTime.setText(stime.replace("-", ".") + "-" + etime.replace("-", "."));
        courseEvaluationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes the adapter's current data, which the last successful fetch
                // replaced wholesale.
                CourseEvaluationBean.TdataBean tdataBean = courseEvaluationAdapter.getData().get(position);
                Intent intent = new Intent(CourseEvaluationActivity.this, EvaluationDetailsActivity.class);
                // Sends the range in force when the item was tapped, which may be a filtered range
                // rather than the default week.
                intent.putExtra("bean", tdataBean);
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                startActivity(intent);
            }
        });
        // Paging is hooked up, but every successful fetch calls loadMoreEnd, so the footer reaches
        // its no-more-data state after the single page.
        courseEvaluationAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        courseEvaluationAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }


    /**
     * Empty because the filter result is handled by the callback passed to startActivityForResult
     * instead.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {


    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu://筛选
                // Sends every current filter so the screening screen starts from them; the result
                // is read back under the same keys.
                Intent intent = new Intent(this, EvaluationScreeningActivity.class);
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                intent.putExtra("courseid", courseid);
                intent.putExtra("admin_id", admin_id);
                intent.putExtra("grade", grade);
                intent.putExtra("ctype", ctype);
                intent.putExtra("timeType", timeType);
                // This callback overload comes from BaseActivity. Only RESULT_OK with a non-null
                // Intent changes anything, so cancelling keeps the previous filters and list.
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            stime = data.getStringExtra("stime");
                            etime = data.getStringExtra("etime");
                            courseid = data.getStringExtra("courseid");
                            admin_id = data.getStringExtra("admin_id");
                            grade = data.getStringExtra("grade");
                            ctype = data.getStringExtra("ctype");
                            // Falls back to 1, the starting value, when the result carries no
                            // timeType.
                            timeType = data.getIntExtra("timeType", 1);
                            // Refetches with the new filters, then relabels the range.
                            getCourseEvaluation();
                            courseEvaluationTime.setText(stime.replace("-", ".") + "-" + etime.replace("-", "."));
                        }
                    }
                });
                break;
        }
    }


    /**
     * Posts one form request made of Android=Y, the session token, the MCA action name, and pdata
     * holding the six filters as a JSON string. Only codes 200 and 199 are acted on; any other
     * code or a failed request leaves the screen unchanged.
     */
    private void getCourseEvaluation() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_courseEvaluationList");
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("stime", stime);
            jsonObject1.put("etime", etime);
            jsonObject1.put("courseid", courseid);
            jsonObject1.put("admin_id", admin_id);
            jsonObject1.put("grade", grade);
            jsonObject1.put("ctype", ctype);
            // Reached only after all six puts succeed; if one throws, the request still goes out
            // without pdata.
            map.put("pdata", jsonObject1.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the result on the main thread and ends the subscription with
        // the activity's lifecycle, so the callbacks may touch views.
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // On 200 the body is parsed and its tdata replaces the list. For
                            // example, three entries in tdata show exactly three rows, whatever
                            // was shown before.
                            CourseEvaluationBean bannerInfoBean = GsonUtil.getBeanFromJson(s, CourseEvaluationBean.class);
                            courseEvaluationAdapter.setNewInstance(bannerInfoBean.getTdata());
                            // Marks paging finished immediately, since the whole range arrives in
                            // one response.
                            courseEvaluationAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        case "199":
                            // On 199 the list is cleared and a fresh empty view with its own
                            // message is inflated and installed each time.
                            courseEvaluationAdapter.setNewInstance(new ArrayList<>());
                            View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyText = view.findViewById(R.id.empty_content);
                            emptyText.setText("暂无课程评价");
                            courseEvaluationAdapter.setEmptyView(view);
                            break;
                    }
                }, throwable -> {
                    // A failed request leaves the list and empty view as they were.
                });
    }

    /**
     * Empty; because loadMoreEnd follows every success, no further page is requested.
     */
    @Override
    public void onLoadMore() {

    }
}
