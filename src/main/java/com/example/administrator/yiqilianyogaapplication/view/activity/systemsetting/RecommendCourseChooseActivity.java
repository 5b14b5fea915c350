/*
 * Lets the user pick one course from the server's course list and returns it to the caller as an
 * activity result. initView reads the launch extras, sets up the RecyclerView and its row click
 * handler, and builds the type picker. onResume then calls getCourseData, which fetches the list,
 * drops courses already chosen elsewhere when in edit mode, and groups the rest under header rows
 * by type_id2. Tapping a data row returns it with RESULT_OK and finishes; tapping the footer opens
 * the picker, whose choice launches AddCurriculumActivity with a type and coach code. The fetch
 * runs on every resume, so returning from that screen reloads the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.RecommendCourseChooseAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.AddCurriculumActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择课程
 */
public class RecommendCourseChooseActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_curriculum_recycler)
    RecyclerView chooseCurriculumRecycler;
    /**
     * Holds header rows and data rows in one list, so adapter positions count headers too.
     */
    private RecommendCourseChooseAdapter chooseCurriculumAdapter;
    /**
     * Built once in initView, before the first onResume fetch, so it already exists when a footer
     * can be clicked.
     */
    OptionsPickerView chooseCourseType;
    /**
     * The label order here is both the order shown in the picker and the index that
     * onOptionsSelect reads back.
     */
    private List<String> courseTypeList = new ArrayList<>();//课程类型
    /**
     * Id of the course already picked by the caller; may be null. That course survives the
     * edit-mode exclusion and is marked chosen in the list.
     */
    private String chooseCourseId;
    /**
     * True only when the caller sets the extra, as startRecommendCourseChooseIntent does;
     * otherwise no courses are excluded.
     */
    private boolean isEditor;
    /**
     * Courses already used by the caller; read only in edit mode and left null otherwise.
     */
    private List<RecommendSettingBean.TdataBean.ListBean> selectCourseList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recommend_course_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择课程");
        chooseCourseId = getIntent().getStringExtra("chooseCourseId");
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        if (isEditor) {
            // Can still be null if the extra is absent, which is why getCourseData checks for null
            // and for an empty list.
            selectCourseList = getIntent().getParcelableArrayListExtra("selectCourseList");
        }
        chooseCurriculumRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast mDecoration = new CustomDividerDecorationLast(this,
                DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        chooseCurriculumRecycler.addItemDecoration(mDecoration);
        chooseCurriculumAdapter = new RecommendCourseChooseAdapter(new ArrayList<CourseTypeEntity.TdataBean>());
        chooseCurriculumRecycler.setAdapter(chooseCurriculumAdapter);
        chooseCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes getData(), which holds the header and data rows set in
                // getCourseData.
                CourseTypeEntity.TdataBean chooseCurriculumBean = chooseCurriculumAdapter.getData().get(position);
                // Header rows carry only a group label, so tapping one does nothing.
                if (chooseCurriculumBean.getItemType() == CourseTypeEntity.TdataBean.TYPE_HEADER) {
                    return;
                }

                Intent intent = new Intent();
                // The caller receives the selected bean under this key in its onActivityResult.
                intent.putExtra("chooseCurriculumBean", chooseCurriculumBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Must run only once, because each call appends the five labels to courseTypeList again.
        chooseCourseType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume covers both the first start and the return from the
        // add-course screen.
        getCourseData();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    private void getCourseData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        // Token of the logged-in user, fetched from the application for each request.
        map.put("_token", MainApplication.getTOKEN(_context));
        // Selects the server action that returns the course list.
        map.put("MCA", "course_getCouList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    // The code is read as a string and matched as a string in the switch below.
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    String tdata = GsonUtil.getJsonFromKey(json, "tdata");
                    // "199" clears the rows and attaches the footer. Any other code
                    // leaves the screen unchanged.
                    switch (code) {
                        case "199":
                            // An empty list replaces any rows from an earlier load, while the
                            // footer below still lets the user add a course.
                            chooseCurriculumAdapter.setNewInstance(new ArrayList<>());
                            View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView footTitle = inflate.findViewById(R.id.bottom_foot_title);
                            footTitle.setText("新增课程");
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chooseCourseType.show();
                                }
                            });
                            chooseCurriculumAdapter.setFooterView(inflate);
                            break;
                        case "200":
                            CourseTypeEntity courseTypeEntity = GsonUtil.getBeanFromJson(json, CourseTypeEntity.class);
                            if (isEditor) {
                                // Removing through the ListIterator avoids a
                                // ConcurrentModificationException while the list is being walked.
                                for (ListIterator<CourseTypeEntity.TdataBean> iterator = courseTypeEntity.getTdata().listIterator(); iterator.hasNext(); ) {
                                    CourseTypeEntity.TdataBean next = iterator.next();
                                    if (selectCourseList != null && selectCourseList.size() > 0) {
                                        for (int i = 0; i < selectCourseList.size(); i++) {
                                            // Example: selectCourseList ids {A, B} and
                                            // chooseCourseId B; A is removed, B hits this break
                                            // and stays, C matches nothing and stays.
                                            if (next.getId().equals(chooseCourseId)) {
                                                break;
                                            }
                                            if (next.getId().equals(selectCourseList.get(i).getId())) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            List<CourseTypeEntity.TdataBean> groupList = new ArrayList<>();      //团课
                            List<CourseTypeEntity.TdataBean> privateList = new ArrayList<>();    //私教
                            List<CourseTypeEntity.TdataBean> smallClassList = new ArrayList<>(); //小班课
                            List<CourseTypeEntity.TdataBean> trainingList = new ArrayList<>();  //教培课
                            List<CourseTypeEntity.TdataBean> premiumList = new ArrayList<>();  //精品课

                            List<CourseTypeEntity.TdataBean> resultList = new ArrayList<>();     //结果集合
                            //根据分类给分类名
                            for (int i = 0; i < courseTypeEntity.getTdata().size(); i++) {
                                // Every fetched item is marked as a data row so the adapter lays
                                // it out as a course, not as a header.
                                courseTypeEntity.getTdata().get(i).setItemType(CourseTypeEntity.TdataBean.TYPE_DATA);
                                // Any type_id2 other than "1" to "5" matches no case, so that
                                // course is left out of the displayed list.
                                switch (courseTypeEntity.getTdata().get(i).getType_id2()) {
                                    case "1":
                                        groupList.add(courseTypeEntity.getTdata().get(i));
                                        break;
                                    case "2":
                                        privateList.add(courseTypeEntity.getTdata().get(i));
                                        break;
                                    case "3":
                                        trainingList.add(courseTypeEntity.getTdata().get(i));
                                        break;
                                    case "4":
                                        smallClassList.add(courseTypeEntity.getTdata().get(i));
                                        break;
                                    case "5":
                                        premiumList.add(courseTypeEntity.getTdata().get(i));
                                        break;
                                }
                            }
                            //组合分类
                            if (groupList.size() > 0) {
                                resultList.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "团课"));
                                resultList.addAll(groupList);
                            }
                            if (privateList.size() > 0) {
                                resultList.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "私教课"));
                                resultList.addAll(privateList);
                            }
                            if (smallClassList.size() > 0) {
                                resultList.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "小班课"));
                                resultList.addAll(smallClassList);
                            }
                            if (trainingList.size() > 0) {
                                resultList.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "教培课"));
                                resultList.addAll(trainingList);
                            }
                            if (premiumList.size() > 0) {
                                resultList.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "精品课"));
                                resultList.addAll(premiumList);
                            }
                            // The beans in tdata are the same objects placed in resultList, so
                            // setting the flag here shows in the adapter.
                            if (!StringUtil.isEmpty(chooseCourseId)) {
                                for (int i = 0; i < courseTypeEntity.getTdata().size(); i++) {
                                    if (chooseCourseId.equals(courseTypeEntity.getTdata().get(i).getId())) {
                                        courseTypeEntity.getTdata().get(i).setChoosed(true);
                                        break;
                                    }
                                }
                            }
                            // Replaces all rows with the grouped list.
                            chooseCurriculumAdapter.setNewInstance(resultList);
                            // This footer opens the same picker as the one added in the "199"
                            // case.
                            View inflate2 = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView footTitle2 = inflate2.findViewById(R.id.bottom_foot_title);
                            footTitle2.setText("新增课程");
                            inflate2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chooseCourseType.show();
                                }
                            });
                            chooseCurriculumAdapter.setFooterView(inflate2);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * 选择课程编辑
     */
    public static void startRecommendCourseChooseIntent(Activity mActivity, String chooseCourseId, List<? extends Parcelable> selectCourseList, int requestCode) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
        // ClassCastException. The chosen course comes back to mActivity's onActivityResult under
        // requestCode.
        Intent intent = new Intent(mActivity, RecommendCourseChooseActivity.class);
        intent.putExtra("chooseCourseId", chooseCourseId);
        intent.putParcelableArrayListExtra("selectCourseList", (ArrayList<? extends Parcelable>) selectCourseList);
        intent.putExtra("isEditor", true);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 弹出选择类型框
     */
    private void chooseCourseType() {
        // These five strings must match the case labels in onOptionsSelect exactly, or a selection
        // launches nothing.
        courseTypeList.add("团课");
        courseTypeList.add("私教课");
        courseTypeList.add("小班课");
        courseTypeList.add("教培课");
        courseTypeList.add("精品课");

        chooseCourseType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = courseTypeList.get(options1);
                switch (s) {
                    case "团课":
                        // The second argument is the type code listed in goToAddActivity's doc,
                        // and the third is 2 only for the private-coach label and 1 for every
                        // other label.
                        goToAddActivity(AddCurriculumActivity.class, 1, 1);
                        break;
                    case "私教课":
                        goToAddActivity(AddCurriculumActivity.class, 2, 2);
                        break;
                    case "小班课":
                        goToAddActivity(AddCurriculumActivity.class, 4, 1);
                        break;
                    case "教培课":
                        goToAddActivity(AddCurriculumActivity.class, 3, 1);
                        break;
                    case "精品课":
                        goToAddActivity(AddCurriculumActivity.class, 5, 1);
                        break;
                }
            }
        })
                .setContentTextSize(21)
                .setSelectOptions(0, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择课程类型")
                .setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setOutSideColor(Color.parseColor("#33000000"))
                .setTitleBgColor(Color.parseColor("#ea6b02"))
                .build();
        // A single list gives the picker one column of options.
        chooseCourseType.setPicker(courseTypeList);
    }

    /**
     * @param targetActivity （要跳转的Activity）
     * @param type           （1团课，2私教，3教培，4小班，5精品）
     * @param coach          （教练：2-私教，否则-非私教）
     */
    private void goToAddActivity(Class<?> targetActivity, int type, int coach) {
        // Started without a result; the new course appears through the onResume reload instead.
        Intent it = new Intent();
        it.setClass(_context, targetActivity);
        // Both codes are sent as strings, so the target screen must read them with getStringExtra.
        it.putExtra("type", type + "");
        it.putExtra("coach", coach + "");
        it.putExtra("isadd", "1");
        startActivity(it);
    }
}
