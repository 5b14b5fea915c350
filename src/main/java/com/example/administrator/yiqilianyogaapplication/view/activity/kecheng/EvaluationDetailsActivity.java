/*
 * Shows one course, passed in the Intent as "bean", above the list of its evaluations for the date
 * range given by the "stime" and "etime" extras. initView reads the extras, sends the list
 * request, fills the course header, then sets up the list with its divider and load-more view. A
 * response replaces the whole list and marks loading as ended, so one request brings every
 * evaluation. Code "199" shows an empty list, other codes show the server's message, and a failed
 * request shows the error's message.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EvaluationDatailsAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CourseEvaluationBean;
import com.example.administrator.yiqilianyogaapplication.bean.EvaluationDetailsBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomLoadMoreView;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 课程评价的详情
 */
public class EvaluationDetailsActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.evaluation_details_course_pic)
    RoundedImageView evaluationDetailsCoursePic;
    @BindView(R.id.evaluation_details_course_type)
    TextView evaluationDetailsCourseType;
    @BindView(R.id.evaluation_details_course_name)
    TextView evaluationDetailsCourseName;
    @BindView(R.id.evaluation_details_minutes)
    TextView evaluationDetailsMinutes;
    @BindView(R.id.evaluation_details_hean)
    TextView evaluationDetailsHean;
    @BindView(R.id.evaluation_details_easy_star)
    ZzRatingBar evaluationDetailsEasyStar;
    @BindView(R.id.evaluation_details_count)
    TextView evaluationDetailsCount;
    @BindView(R.id.evaluation_details_recycler)
    RecyclerView evaluationDetailsRecycler;

    /**
     * The course taken from the "bean" extra; it supplies both the request id and the header
     * fields.
     */
    private CourseEvaluationBean.TdataBean tdataBean;
    private EvaluationDatailsAdapter evaluationDatailsAdapter;
    /**
     * stime and etime must be read before getEvaluation runs, because it copies them into the
     * request body.
     */
    private String stime;
    private String etime;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluation_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbarGeneralTitle.setText("评价详情");
        toolbarGeneralMenu.setVisibility(View.GONE);

        // Without a "bean" extra this is null, and the getId call below throws
        // NullPointerException.
        tdataBean = (CourseEvaluationBean.TdataBean) getIntent().getSerializableExtra("bean");
        stime = getIntent().getStringExtra("stime");
        etime = getIntent().getStringExtra("etime");
        getEvaluation(tdataBean.getId());
        initData(tdataBean);

        // Draws divider_mileage between vertical rows.
        evaluationDetailsRecycler.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        evaluationDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        evaluationDatailsAdapter=new EvaluationDatailsAdapter(new ArrayList<>(),this);
        evaluationDetailsRecycler.setAdapter(evaluationDatailsAdapter);
        // The custom view shows the list's loading and end states.
        evaluationDatailsAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        evaluationDatailsAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Sends courseId, stime and etime as one JSON string in the "pdata" form field, next to the
     * Android flag, token and MCA action name.
     */
    private void getEvaluation(String courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_courseEvaluationList");
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("courseId",courseId);
            // JSONObject.put with a null value removes the key, so a missing date extra is left
            // out of pdata rather than sent as null.
            jsonObject.put("stime",stime);
            jsonObject.put("etime",etime);
            // If a put above throws, this line is skipped and the request goes out without pdata.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                            String code = GsonUtil.getJsonFromKey(s, "code");
                            // msg is used only in the default branch, where it becomes the toast
                            // text.
                            String msg = GsonUtil.getJsonFromKey(s, "msg");

                            switch (code) {
                                case "200":
                                    EvaluationDetailsBean evaluationDetailsBean  = GsonUtil.getBeanFromJson(s, EvaluationDetailsBean.class);
                                    evaluationDatailsAdapter.setNewInstance(evaluationDetailsBean.getTdata());
                                    // Shows the end state right away, because the whole list
                                    // arrives in this single response.
                                    evaluationDatailsAdapter.getLoadMoreModule().loadMoreEnd();
                                    break;
                                case "199":
                                    // Code "199" is treated as no evaluations and clears any
                                    // previous list.
                                    evaluationDatailsAdapter.setNewInstance(new ArrayList<>());
                                    evaluationDatailsAdapter.getLoadMoreModule().loadMoreEnd();
                                    break;
                                default:
                                    ToastUtil.showLong(_context, msg);
                                    break;
                            }
                        }, (Throwable throwable) -> ToastUtil.showLong(_context, throwable.getMessage())
                );
    }

    /**
     * type_id2 picks the badge: "1" 团 on orange, "3" 教 on green, "4" 班 on blue, "5" 精 on red, each
     * with a square picture. "2" hides the badge and crops the picture to a circle. Any other
     * value loads no picture and leaves the badge as the layout set it.
     */
    private void initData(CourseEvaluationBean.TdataBean tdataBean) {
        switch (tdataBean.getType_id2()){
            case "1":
                evaluationDetailsCourseType.setVisibility(View.VISIBLE);
                evaluationDetailsCourseType.setText("团");
                evaluationDetailsCourseType.setBackgroundColor(Color.parseColor("#ea6b02"));
                ImageLoader.with(this).load(tdataBean.getCourse_img()).into(evaluationDetailsCoursePic);
                break;
            case "2":
                evaluationDetailsCourseType.setVisibility(View.GONE);
                ImageLoader.with(this).load(tdataBean.getCourse_img()).circle().into(evaluationDetailsCoursePic);
                break;
            case "3":
                evaluationDetailsCourseType.setVisibility(View.VISIBLE);
                evaluationDetailsCourseType.setText("教");
                evaluationDetailsCourseType.setBackgroundColor(Color.parseColor("#00b49f"));
                ImageLoader.with(this).load(tdataBean.getCourse_img()).into(evaluationDetailsCoursePic);
                break;
            case "4":
                evaluationDetailsCourseType.setVisibility(View.VISIBLE);
                evaluationDetailsCourseType.setText("班");
                evaluationDetailsCourseType.setBackgroundColor(Color.parseColor("#038cca"));
                ImageLoader.with(this).load(tdataBean.getCourse_img()).into(evaluationDetailsCoursePic);
                break;
            case "5":
                evaluationDetailsCourseType.setVisibility(View.VISIBLE);
                evaluationDetailsCourseType.setText("精");
                evaluationDetailsCourseType.setBackgroundColor(Color.parseColor("#c81800"));
                ImageLoader.with(this).load(tdataBean.getCourse_img()).into(evaluationDetailsCoursePic);
                break;
        }
        evaluationDetailsCourseName.setText(tdataBean.getName());
        evaluationDetailsMinutes.setText(tdataBean.getLtime()+"分钟");
        // getHard is parsed as an integer, so "4" shows four stars; text that is not an integer
        // throws NumberFormatException.
        evaluationDetailsEasyStar.setRating(Integer.parseInt(tdataBean.getHard()));
        // The count comes from the passed bean, not from the fetched list, so it can differ from
        // the number of rows shown.
        evaluationDetailsCount.setText(tdataBean.getNum()+"条评价");

    }

    /**
     * Does nothing; every handled response already calls loadMoreEnd.
     */
    @Override
    public void onLoadMore() {
    }
}
