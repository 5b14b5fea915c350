/*
 * Lets the user choose which courses a card supports. It fetches the course list, groups it under
 * section headers and returns the chosen rows in a sticky EventBus message. A prior selection
 * arrives as a sticky event in onEvent, and getCourse uses it to mark matching rows and copy their
 * fees. getCourse runs in initView and again in each onResume; on a reload, the rows chosen on
 * screen replace that prior selection. Row taps, the select-all box and confirm all work on the
 * adapter's list, and the footer opens a picker that starts AddCurriculumActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseSupportCourseAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.AddCurriculumActivity;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements the adapter's edit listener so that fees typed into a row are written straight back
 * into that row's bean.
 */
public class SelectCourseActivity extends BaseActivity implements ChooseSupportCourseAdapter.OnItemEditTextChangedListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.select_course_recycler)
    RecyclerView selectCourseRecycler;
    @BindView(R.id.select_check)
    CheckBox selectCheck;
    @BindView(R.id.select_confirm)
    TextView selectConfirm;
    @BindView(R.id.select_course_bottom_layout)
    RelativeLayout selectCourseBottomLayout;
    private ChooseSupportCourseAdapter chooseSupportCourseAdapter;
    /**
     * Number of chosen course rows, recounted from zero on each row tap and each load rather than
     * kept as a running total.
     */
    private int chooseCount = 0;
    /**
     * Header rows found in the last row-tap pass, counted by their empty id; subtracting them from
     * the list size gives the number of course rows.
     */
    private int isHeaderItem = 0;
    private CourseTypeEntity courseTypeEntity;
    /**
     * From the "cardType" extra: 1 gives unchosen rows the fee "1", 3 gives them an empty fee, and
     * 2 skips the fee check on confirm.
     */
    private int cardType;
    /**
     * Courses chosen before this screen opened, set by onEvent; stays null if no such event
     * arrived.
     */
    private List<CourseTypeEntity.TdataBean> supportCourseList;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;//分割线

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Registering delivers any pending sticky event to onEvent at once, so supportCourseList
        // is set before the fetch below can answer.
        EventBusUtils.register(this);
        toolbarGeneralTitle.setText("课程列表");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Integer.parseInt throws NumberFormatException if the extra is absent or not a number.
        cardType = Integer.parseInt(getIntent().getStringExtra("cardType"));
        // The reply is handled later on the main thread, by which time the adapter built below
        // exists.
        getCourse();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        selectCourseRecycler.setHasFixedSize(true);
        selectCourseRecycler.setNestedScrollingEnabled(false);
        selectCourseRecycler.setLayoutManager(layoutManager);
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider_item)
                .enableDivider(true)
                .create();
        selectCourseRecycler.addItemDecoration(mHeaderItemDecoration);
        chooseSupportCourseAdapter = new ChooseSupportCourseAdapter(new ArrayList<>(), this, cardType);
        chooseSupportCourseAdapter.setEditTextChangedListener(this);
        selectCourseRecycler.setAdapter(chooseSupportCourseAdapter);
        chooseSupportCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Header rows carry no id, so tapping one changes nothing.
                if (StringUtil.isEmpty(chooseSupportCourseAdapter.getData().get(position).getId())) {
                    return;
                }
                chooseCount = 0;
                isHeaderItem = 0;
                CourseTypeEntity.TdataBean tdataBean = chooseSupportCourseAdapter.getData().get(position);
                if (tdataBean.isChoosed()) {
                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);
                }

                for (int i = 0; i < chooseSupportCourseAdapter.getData().size(); i++) {
                    if (!StringUtil.isEmpty(chooseSupportCourseAdapter.getData().get(i).getId())) {
                        if (chooseSupportCourseAdapter.getData().get(i).isChoosed()) {
                            chooseCount++;
                        }
                    } else {
                        isHeaderItem++;
                    }
                }
                // Example: 2 headers and 5 courses make 7 rows; with 5 chosen, 5 == 7 - 2 and the
                // box is checked, and with 4 chosen it is cleared.
                if (chooseCount == chooseSupportCourseAdapter.getData().size() - isHeaderItem) {
                    selectCheck.setChecked(true);
                } else {
                    selectCheck.setChecked(false);
                }
                // Redraws every row so the toggled mark shows.
                chooseSupportCourseAdapter.notifyDataSetChanged();
            }
        });
        chooseCourseType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when returning from AddCurriculumActivity, so a course just added appears;
        // rows chosen on screen stay chosen through getCourse's preselection step.
        getCourse();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.select_check, R.id.select_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.select_check:
                // The box has already flipped by the time the click arrives, so its state is the
                // target state; both loops touch every row, headers included.
                if (selectCheck.isChecked()) {
                    for (int i = 0; i < chooseSupportCourseAdapter.getData().size(); i++) {
                        if (!chooseSupportCourseAdapter.getData().get(i).isChoosed()) {
                            chooseSupportCourseAdapter.getData().get(i).setChoosed(true);
                        }
                    }
                } else {
                    for (int i = 0; i < chooseSupportCourseAdapter.getData().size(); i++) {
                        if (chooseSupportCourseAdapter.getData().get(i).isChoosed()) {
                            chooseSupportCourseAdapter.getData().get(i).setChoosed(false);
                        }
                    }
                }
                chooseSupportCourseAdapter.notifyDataSetChanged();
                break;
            case R.id.select_confirm:
                // Only rows that have an id and are chosen go into datas.
                List<CourseTypeEntity.TdataBean> datas = new ArrayList<>();
                List<CourseTypeEntity.TdataBean> chooseList = chooseSupportCourseAdapter.getData();
                for (int i = 0; i < chooseList.size(); i++){
                    if (StringUtil.isEmpty(chooseList.get(i).getId())){
                        continue;
                    }
                    if (!chooseList.get(i).isChoosed()){
                        continue;
                    }
                    // Unless cardType is 2, a chosen row whose fee is non-null but empty stops the
                    // whole confirm with a toast and posts nothing; a null fee passes.
                    if (cardType!=2){
                        if (chooseList.get(i).getFee()!=null && StringUtil.isEmpty(chooseList.get(i).getFee().toString())){
                            ToastUtil.showLong(_context, "请填写必填信息");
                            return;
                        }else {
                            datas.add(chooseList.get(i));
                        }
                    }else {
                        datas.add(chooseList.get(i));
                    }
                }
                // Sent as a sticky event so that a subscriber registered later still gets it;
                // setResult carries only RESULT_OK with an empty intent.
                EventBusUtils.postSticky(new EventMessage(EventCode.EVENT_CARD_SUPPORT_COURSE_RESULTS_CODE, datas));
                setResult(RESULT_OK, new Intent());

                finish();
                break;
        }
    }

    //获取课程类型数据
    private void getCourse() {
        // Form fields for the request; "MCA" names the server action that returns the course list.
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_getCouList");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Only "200" rebuilds the list; "199" and any other code leave the current
                    // rows as they are.
                    switch (code) {
                        case "200":
                            List<CourseTypeEntity.TdataBean> pinnedSectionItemEntities = new ArrayList<>();
                            courseTypeEntity = GsonUtil.getBeanFromJson(s, CourseTypeEntity.class);
                            // One bucket for each type_id2 value from "1" to "5"; rows with any
                            // other value are left out of the list.
                            List<CourseTypeEntity.TdataBean> gtdataBeans = new ArrayList<>();
                            List<CourseTypeEntity.TdataBean> sadBeans = new ArrayList<>();
                            List<CourseTypeEntity.TdataBean> xtdataBeans = new ArrayList<>();
                            List<CourseTypeEntity.TdataBean> jtdataBeans = new ArrayList<>();
                            List<CourseTypeEntity.TdataBean> jptdataBeans = new ArrayList<>();
                            // Preselects rows already picked by matching ids, and carries their
                            // fee over. The first load uses supportCourseList; a reload keeps the
                            // rows chosen on screen, with their typed fees.
                            List<CourseTypeEntity.TdataBean> preselected = supportCourseList;
                            if (!chooseSupportCourseAdapter.getData().isEmpty()) {
                                preselected = new ArrayList<>();
                                for (CourseTypeEntity.TdataBean bean : chooseSupportCourseAdapter.getData()) {
                                    if (!StringUtil.isEmpty(bean.getId()) && bean.isChoosed()) {
                                        preselected.add(bean);
                                    }
                                }
                            }
                            if (preselected!=null&&preselected.size()>0) {
                                // Matching compares each preselected id against every server row,
                                // so a course picked earlier comes back chosen with its fee.
                                for (int i = 0; i < preselected.size(); i++) {
                                    for (int j = 0; j < courseTypeEntity.getTdata().size(); j++) {
                                        if (preselected.get(i).getId().equals(courseTypeEntity.getTdata().get(j).getId())) {
                                            courseTypeEntity.getTdata().get(j).setChoosed(true);
                                            courseTypeEntity.getTdata().get(j).setFee(preselected.get(i).getFee());
                                        }
                                    }
                                }
                            }
                            // Each server row becomes a data row; an unchosen row's fee is reset
                            // by card type (1 gives "1", 3 gives ""), and for any other type it
                            // keeps the server's value.
                            for (int j = 0; j < courseTypeEntity.getTdata().size(); j++) {
                                courseTypeEntity.getTdata().get(j).setItemType(CourseTypeEntity.TdataBean.TYPE_DATA);
                                if (!courseTypeEntity.getTdata().get(j).isChoosed()) {
                                    if (cardType == 1) {
                                        courseTypeEntity.getTdata().get(j).setFee("1");
                                    } else if (cardType == 3) {
                                        courseTypeEntity.getTdata().get(j).setFee("");
                                    }
                                }
                                // Values "3" and "4" go to the buckets that are output as 教培课 and
                                // 小班课, which matches the type ids the picker sends for those
                                // names.
                                switch (courseTypeEntity.getTdata().get(j).getType_id2()) {
                                    case "1":
                                        gtdataBeans.add(courseTypeEntity.getTdata().get(j));
                                        break;
                                    case "2":
                                        sadBeans.add(courseTypeEntity.getTdata().get(j));
                                        break;
                                    case "3":
                                        jtdataBeans.add(courseTypeEntity.getTdata().get(j));
                                        break;
                                    case "4":
                                        xtdataBeans.add(courseTypeEntity.getTdata().get(j));
                                        break;
                                    case "5":
                                        jptdataBeans.add(courseTypeEntity.getTdata().get(j));
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // Counted over server rows only, before headers are added, so it is
                            // compared with the tdata size; an empty tdata gives 0 == 0 and checks
                            // the box.
                            chooseCount = 0;
                            for (int j = 0; j < courseTypeEntity.getTdata().size(); j++) {
                                if (courseTypeEntity.getTdata().get(j).isChoosed()) {
                                    chooseCount++;
                                }
                            }
                            if (chooseCount == courseTypeEntity.getTdata().size()) {
                                selectCheck.setChecked(true);
                            } else {
                                selectCheck.setChecked(false);
                            }
                            // Sections appear in a fixed order, and a group with no rows gets no
                            // header.
                            if (gtdataBeans.size() > 0) {
                                pinnedSectionItemEntities.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "团课"));
                                pinnedSectionItemEntities.addAll(gtdataBeans);
                            }
                            if (sadBeans.size() > 0) {
                                pinnedSectionItemEntities.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "私教课"));
                                pinnedSectionItemEntities.addAll(sadBeans);
                            }
                            if (xtdataBeans.size() > 0) {
                                pinnedSectionItemEntities.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "小班课"));
                                pinnedSectionItemEntities.addAll(xtdataBeans);
                            }
                            if (jtdataBeans.size() > 0) {
                                pinnedSectionItemEntities.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "教培课"));
                                pinnedSectionItemEntities.addAll(jtdataBeans);
                            }
                            if (jptdataBeans.size() > 0) {
                                pinnedSectionItemEntities.add(new CourseTypeEntity.TdataBean(CourseTypeEntity.TdataBean.TYPE_HEADER, "精品课"));
                                pinnedSectionItemEntities.addAll(jptdataBeans);
                            }
                            // Replaces the whole list with the new one, then sets a footer whose
                            // tap opens the course-type picker.
                            chooseSupportCourseAdapter.setNewInstance(pinnedSectionItemEntities);
                            View foot = LayoutInflater.from(this).inflate(R.layout.add_course_foot_layout, null);
                            foot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    chooseCourseType.show();
                                }
                            });
                            chooseSupportCourseAdapter.setFooterView(foot);
                            break;
                        case "199":

                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "加载失败"));
    }

    @Override
    public void onEditTextAfterTextChanged(Editable s, int position) {
        // Stores the raw typed text as the fee of the row at that adapter position.
        chooseSupportCourseAdapter.getData().get(position).setFee(s.toString());
    }

    /**
     * Built once in chooseCourseType and shown from the list footer.
     */
    OptionsPickerView chooseCourseType;//选择课程类型
    private List<String> courseTypeList = new ArrayList<>();

    /**
     * Appends to courseTypeList, so a second call would add the five names again; initView calls
     * it once.
     */
    private void chooseCourseType() {
        courseTypeList.add("团课");
        courseTypeList.add("私教课");
        courseTypeList.add("小班课");
        courseTypeList.add("教培课");
        courseTypeList.add("精品课");
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each name maps to the type id used in getCourse's buckets; 私教课 passes coach 2
                // and the others pass 1.
                switch (courseTypeList.get(options1)) {
                    case "团课":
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
                    default:
                        break;
                }
            }
        }).setContentTextSize(21)//设置条目中文字大小
                .setSelectOptions(0, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setSubmitText("确定").setCancelText("取消").setTitleText("请选择课程类型")
                .setSubmitColor(Color.parseColor("#FFFFFF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FFFFFF"))//取消按钮颜色
                .setTitleColor(Color.parseColor("#FFFFFF"))//标题文字颜色
                .setSubCalSize(18)//确定取消文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideColor(Color.parseColor("#33000000"))//设置点击外面的颜色
                .setTitleBgColor(Color.parseColor("#ea6b02"));//设置标题背景颜色
        chooseCourseType = builder.build();
        chooseCourseType.setPicker(courseTypeList);
    }

    /**
     * All extras are sent as strings; the activity is started without a request code, so the list
     * refreshes through onResume, not doActivityResult.
     */
    private void goToAddActivity(Class<?> activityClass, int typeId2, int coach) {
        Intent intent = new Intent();
        intent.setClass(_context, activityClass);
        intent.putExtra("type", "" + typeId2);
        intent.putExtra("coach", "" + coach);
        intent.putExtra("isadd", "1");
        startActivity(intent);
    }

    /**
     * POSTING runs the handler on the thread that posts, which for a sticky event is the thread
     * calling register in initView.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message){
        if (message.getCode()== EventCode.EVENT_CARD_SUPPORT_COURSE_CODE){
            // The payload is cast to a list of course rows; events with other codes are ignored.
            supportCourseList = (List<CourseTypeEntity.TdataBean>) message.getData();
            // Removing the sticky event keeps a later opening of this screen from reusing the same
            // selection.
            EventBus.getDefault().removeStickyEvent(message);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }
}
