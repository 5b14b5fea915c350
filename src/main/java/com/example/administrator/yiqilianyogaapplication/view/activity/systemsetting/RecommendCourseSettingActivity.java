/*
 * Screen for choosing how courses are recommended: either by attendance count or by a hand-picked
 * list of up to four courses. Rows are added through a footer, filled in by a chooser screen and
 * can be reordered by dragging. initView builds the list and then calls getCelebrityTrainer, whose
 * response ticks the matching mode's checkbox and fills the adapter. Tapping a row stores its
 * index in selectPosition before starting the chooser, and doActivityResult later writes the
 * chosen course into that same row. Saving posts the mode and, in list mode, each course id mapped
 * to its one-based position; a server code of 200 closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.RecommendCourseSettingAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RecommendCourseSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.recommend_course_number_attendance)
    CheckBox recommendCourseNumberAttendance;
    @BindView(R.id.recommend_course_number_attendance_layout)
    RelativeLayout recommendCourseNumberAttendanceLayout;
    @BindView(R.id.recommend_course_specified)
    CheckBox recommendCourseSpecified;
    @BindView(R.id.recommend_course_specified_layout)
    RelativeLayout recommendCourseSpecifiedLayout;
    @BindView(R.id.recommend_course_specified_recycler)
    RecyclerView recommendCourseSpecifiedRecycler;
    @BindView(R.id.recommend_course_save)
    TextView recommendCourseSave;

    /**
     * Holds the chosen courses in display order; this list is both what is shown and what
     * setRecommendCourse reads to build the ranking.
     */
    private RecommendCourseSettingAdapter recommendCourseSettingAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = RecommendCourseSettingActivity.this;
        toolbarGeneralTitle.setText("课程推荐设置");
        // The drag callbacks only log; the reordering is done by the adapter's draggable module,
        // and since save ranks courses by list index, a drag that moves rows changes the ranks
        // sent.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                XLog.e("drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                XLog.e("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                XLog.e("drag end");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };
        recommendCourseSpecifiedRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast divider = new CustomDividerDecorationLast(this,
                DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        recommendCourseSpecifiedRecycler.addItemDecoration(divider);
        // Starts empty; the server list replaces it through setNewInstance once
        // getCelebrityTrainer succeeds.
        recommendCourseSettingAdapter = new RecommendCourseSettingAdapter(new ArrayList<>());
        recommendCourseSettingAdapter.getDraggableModule().setDragEnabled(true);
        recommendCourseSettingAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        // Sets start and end as the swipe directions on the draggable module's touch callback.
        recommendCourseSettingAdapter.getDraggableModule().getItemTouchHelperCallback()
                .setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        recommendCourseSpecifiedRecycler.setAdapter(recommendCourseSettingAdapter);
        recommendCourseSettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    // Tapping the row body records its index before launching the chooser, because
                    // doActivityResult has no other way to know which row to update. The row's id
                    // and the current list go along to the chooser; a row added through the footer
                    // has a null id.
                    case R.id.content:
                        selectPosition = position;
                        String courseId = recommendCourseSettingAdapter.getData().get(position).getId();
                        List<RecommendSettingBean.TdataBean.ListBean> data = recommendCourseSettingAdapter.getData();
                        RecommendCourseChooseActivity.startRecommendCourseChooseIntent(RecommendCourseSettingActivity.this,
                                courseId,
                                data,
                                CHOOSE_COACH_REQUEST_CODE);
                        break;
                    // Deletion waits for confirmation in a popup; the position captured here is
                    // the one removed when the user confirms.
                    case R.id.celebrity_trainer_item_delete:
                        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(RecommendCourseSettingActivity.this,
                                "确定删除该推荐课程?",
                                new CustomGeneralCentrePopup.onConfirmListener() {
                                    @Override
                                    public void confirmClick() {
                                        recommendCourseSettingAdapter.remove(position);
                                    }
                                });
                        new XPopup.Builder(RecommendCourseSettingActivity.this).asCustom(popup).show();
                        break;
                }
            }
        });

        View foot = LayoutInflater.from(RecommendCourseSettingActivity.this).inflate(R.layout.bottom_foot_layout, null);
        TextView title = foot.findViewById(R.id.bottom_foot_title);
        title.setText("新增");
        // Adds a placeholder row with a prompt name and no id; save refuses to proceed until every
        // such row has been given a course. The check uses the current size, so with 4 rows a tap
        // only shows a toast, while 3 rows become 4.
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendCourseSettingAdapter.getData().size() >= 4) {
                    toast("最多设置4个课程");
                } else {
                    RecommendSettingBean.TdataBean.ListBean listBean = new RecommendSettingBean.TdataBean.ListBean();
                    listBean.setName("选择课程");
                    recommendCourseSettingAdapter.addData(listBean);
                }
            }
        });
        recommendCourseSettingAdapter.setFooterView(foot);
        // Loading runs after the adapter and footer are in place, so the response can fill them
        // directly.
        getCelebrityTrainer();
    }

    /**
     * Links the chooser launch in the row-tap handler to the matching branch in doActivityResult.
     */
    private static final int CHOOSE_COACH_REQUEST_CODE = 0x2001;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case CHOOSE_COACH_REQUEST_CODE:
                // Expects the chooser to return the picked course as a Parcelable extra; its id
                // and name overwrite the row at selectPosition, and only that row is redrawn.
                CourseTypeEntity.TdataBean chooseCurriculumBean = data.getParcelableExtra("chooseCurriculumBean");
                RecommendSettingBean.TdataBean.ListBean listBean = recommendCourseSettingAdapter.getData().get(selectPosition);
                listBean.setId(chooseCurriculumBean.getId());
                listBean.setName(chooseCurriculumBean.getName());
                recommendCourseSettingAdapter.notifyItemChanged(selectPosition);
                break;
        }
    }

    /**
     * Index of the row last tapped for choosing a course; stays -1 until a row tap sets it.
     */
    private int selectPosition = -1;


    @OnClick({R.id.toolbar_general_back, R.id.recommend_course_number_attendance_layout, R.id.recommend_course_specified_layout, R.id.recommend_course_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Either branch leaves the attendance box checked, the specified box unchecked and the
            // list hidden, so the two boxes behave as a radio pair whatever state they were in.
            case R.id.recommend_course_number_attendance_layout:
                if (recommendCourseNumberAttendance.isChecked()) {
                    recommendCourseNumberAttendance.setChecked(true);
                    recommendCourseSpecified.setChecked(false);
                    recommendCourseSpecifiedRecycler.setVisibility(View.GONE);
                } else {
                    recommendCourseNumberAttendance.setChecked(true);
                    recommendCourseSpecified.setChecked(false);
                    recommendCourseSpecifiedRecycler.setVisibility(View.GONE);
                }
                break;
            // Mirror of the attendance case: the specified box is checked, attendance is cleared
            // and the course list is shown.
            case R.id.recommend_course_specified_layout:
                if (recommendCourseSpecified.isChecked()) {
                    recommendCourseSpecified.setChecked(true);
                    recommendCourseNumberAttendance.setChecked(false);
                    recommendCourseSpecifiedRecycler.setVisibility(View.VISIBLE);
                } else {
                    recommendCourseSpecified.setChecked(true);
                    recommendCourseNumberAttendance.setChecked(false);
                    recommendCourseSpecifiedRecycler.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.recommend_course_save:
                setRecommendCourse();
                break;
        }
    }

    /**
     * Sends the selected mode as pdata JSON. Attendance mode sends is_show "0" with no courses.
     * List mode sends is_show "1" plus courses, which maps each id to its one-based place: rows
     * with ids 12 then 7 give {"12":"1","7":"2"}. An empty list sends an empty courses object. A
     * row with a null id stops the save with a toast before any request is made. Because the map
     * is keyed by id, a repeated id keeps only its last place.
     */
    private void setRecommendCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "system_wxCouserRecommendSet");
        JSONObject jsonObject = new JSONObject();
        try {
            if (recommendCourseNumberAttendance.isChecked()) {
                jsonObject.put("is_show", "0");
            } else {
                jsonObject.put("is_show", "1");
                JSONObject course = new JSONObject();
                List<RecommendSettingBean.TdataBean.ListBean> data = recommendCourseSettingAdapter.getData();
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String id = data.get(i).getId();
                        if (id == null) {
                            toast("请选择推荐课程");
                            return;
                        }
                        course.put(id, "" + (i + 1));
                    }
                }
                jsonObject.put("courses", course);
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // The response is delivered on the main thread and tied to this activity's lifecycle
        // through RxLife, so the toast and finish calls run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code "199" is ignored silently, "200" closes the screen and confirms the
                    // save, and any other code shows the server's msg. A request failure shows a
                    // generic failure toast.
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            finish();
                            toast("保存成功");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("保存失败"));
    }

    /**
     * Fetches the current setting with type 1. A conf of "1" selects the hand-picked mode and
     * shows the list; any other value, null included, selects attendance mode and hides it. The
     * returned list replaces the adapter data in either mode, so switching to list mode later
     * shows the saved courses.
     */
    private void getCelebrityTrainer() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "system_getRecommendlist");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 1);
            XLog.e(jsonObject.toString());
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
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
                            RecommendSettingBean recommendSettingBean = GsonUtil.getBeanFromJson(s, RecommendSettingBean.class);
                            String isShow = recommendSettingBean.getTdata().getConf();
                            if ("1".equals(isShow)) {
                                recommendCourseSpecified.setChecked(true);
                                recommendCourseNumberAttendance.setChecked(false);
                                recommendCourseSpecifiedRecycler.setVisibility(View.VISIBLE);
                            } else {
                                recommendCourseSpecified.setChecked(false);
                                recommendCourseNumberAttendance.setChecked(true);
                                recommendCourseSpecifiedRecycler.setVisibility(View.GONE);
                            }
                            recommendCourseSettingAdapter.setNewInstance(recommendSettingBean.getTdata().getList());
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("加载失败"));
    }

    /**
     * Starts the screen from any context without extras, since the screen loads everything it
     * needs itself.
     */
    public static void startRecommendCourseSettingIntent(Context context) {
        Intent intent = new Intent(context, RecommendCourseSettingActivity.class);
        context.startActivity(intent);
    }
}
