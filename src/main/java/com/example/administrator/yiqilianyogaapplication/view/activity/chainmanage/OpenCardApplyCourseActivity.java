/*
 * Lets the user pick, venue by venue, which courses a card being opened supports, with a fee per
 * course unless the card type is "2", and returns the picks to the caller. The venue list and the
 * earlier chosen courses come in through the intent. Tapping a venue shows its courses from
 * cacheMap, or fetches them with chooseCourse, which groups them under header rows and caches them
 * by venue id. Checkbox taps, the select-all box and fee edits change the choose and fee values on
 * the shown beans. On save, screeningChooseData gathers the chosen courses across all cached
 * venues plus the leftover preselected courses and hands them back as the "ListBean" extra with
 * RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.OpenCardChooseCourseAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.OpenCardVenuesAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 开卡申请时选择课程界面
 */

public class OpenCardApplyCourseActivity extends BaseActivity implements OpenCardChooseCourseAdapter.OnItemEditTextChangedListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.open_card_venues_recycler)
    RecyclerView openCardVenuesRecycler;
    @BindView(R.id.open_card_choose_course_item_recycler)
    RecyclerView openCardChooseCourseItemRecycler;
    @BindView(R.id.card_choose_course_item_check)
    CheckBox cardChooseCourseItemCheck;//全选
    /**
     * Courses chosen earlier, from the "courseList" extra. Each entry is removed once it matches a
     * fetched course, so at save time only entries that no fetched course matched remain, and they
     * are appended unchanged.
     */
    private List<CourseCheckBean.TdataBean> selectedCourseList;
    /**
     * Venues from the "cList" extra; the list must be non-empty because the first venue is shown
     * and fetched at once in initView.
     */
    private List<CheckCGBean.TdataBean> venuesList;
    private OpenCardVenuesAdapter openCardVenuesAdapter;
    private OpenCardChooseCourseAdapter openCardChooseCourseAdapter;
    /**
     * Card type from the "cardType" extra. It must be a numeric string because it is parsed with
     * Integer.parseInt. Type 1 gets a default fee on select-all, and "2" skips the fee check on
     * save.
     */
    private String type;
    /**
     * Tally used on a venue tap to decide the select-all state; it is reset to 0 before each
     * count.
     */
    private int maxCount = 0;
    /**
     * Venue whose courses should be on screen. chooseCourse compares against it, so a late reply
     * for another venue is cached but not shown.
     */
    private String currentVenuesId;
    /**
     * Built course lists per venue id, header rows included. Only chooseCourse fills it; venue
     * taps and screeningChooseData read it.
     */
    Map<String, List<CourseCheckBean.TdataBean>> cacheMap = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_open_card_apply_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("卡支持课程");
        toolbarGeneralMenu.setText("保存");
        venuesList = (List<CheckCGBean.TdataBean>) getIntent().getSerializableExtra("cList");
        type = getIntent().getStringExtra("cardType");
        selectedCourseList = (List<CourseCheckBean.TdataBean>) this.getIntent().getSerializableExtra("courseList");
        currentVenuesId = venuesList.get(0).getId();
        // The request is fired before the course adapter is created below; the reply is handled
        // later on the main thread, after initView has returned.
        chooseCourse(venuesList.get(0).getId());
        openCardVenuesAdapter = new OpenCardVenuesAdapter(venuesList);
        openCardVenuesRecycler.setLayoutManager(new LinearLayoutManager(this));
        openCardVenuesRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        openCardVenuesRecycler.setAdapter(openCardVenuesAdapter);
        openCardVenuesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                maxCount = 0;
                openCardVenuesAdapter.setSelectPosition(position);
                currentVenuesId = openCardVenuesAdapter.getData().get(position).getId();
                List<CourseCheckBean.TdataBean> dataBeans = cacheMap.get(openCardVenuesAdapter.getData().get(position).getId().toString());
                if (dataBeans != null) {
                    //存在缓存数据
                    for (int j = 0; j < dataBeans.size(); j++) {
                        // Counts header rows and chosen courses. For example, one header plus
                        // three courses with two chosen gives 3 against a size of 4, so the box is
                        // cleared; with all three chosen it gives 4 == 4 and the box is checked.
                        if (dataBeans.get(j).getItemType() != 2 || dataBeans.get(j).isChoose()) {
                            maxCount++;
                        }
                    }
                    // The select-all box is checked only when every cached course reports
                    // isChoose().
                    if (maxCount == dataBeans.size()) {
                        cardChooseCourseItemCheck.setChecked(true);
                    } else {
                        cardChooseCourseItemCheck.setChecked(false);
                    }
                    // Cached venue: its list is shown again with its earlier choices, and no
                    // request is made.
                    openCardChooseCourseAdapter.setNewInstance(dataBeans);
                } else {
                    //去缓存数据
                    cardChooseCourseItemCheck.setChecked(false);
                    // No cache yet for this venue, so fetch it; the reply is shown only if this
                    // venue is still current when it arrives.
                    chooseCourse(openCardVenuesAdapter.getData().get(position).getId());
                }
            }
        });

        openCardChooseCourseItemRecycler.setLayoutManager(new LinearLayoutManager(this));
        openCardChooseCourseItemRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        // The adapter gets the numeric card type; parseInt throws here if cardType is missing or
        // not numeric.
        openCardChooseCourseAdapter = new OpenCardChooseCourseAdapter(new ArrayList<CourseCheckBean.TdataBean>(), Integer.parseInt(type));
        openCardChooseCourseAdapter.setEditTextChangedListener(this);
        openCardChooseCourseItemRecycler.setAdapter(openCardChooseCourseAdapter);
        openCardChooseCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (view.getId() == R.id.card_choose_course_item_check) {
                    // Only course rows (item type 2) toggle; a tap on a header row's checkbox does
                    // nothing. The flag is flipped on the bean itself, which the save step and the
                    // select-all count read later.
                    if (openCardChooseCourseAdapter.getData().get(position).getItemType() == 2) {
                        if (openCardChooseCourseAdapter.getData().get(position).isChoose()) {
                            openCardChooseCourseAdapter.getData().get(position).setChoose(false);
                        } else {
                            openCardChooseCourseAdapter.getData().get(position).setChoose(true);
                        }

                    }
                }

            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.card_choose_course_item_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                //保存
                List<CourseCheckBean.TdataBean> list = screeningChooseData();
                if (list != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ListBean", (Serializable) list);
                    intent.putExtras(bundle);
                    _context.setResult(RESULT_OK, intent);
                    _context.finish();
                }
                break;
            case R.id.card_choose_course_item_check:
                // Select-all acts only on the list now on screen; other venues in cacheMap keep
                // their selections.
                List<CourseCheckBean.TdataBean> dataBeans = openCardChooseCourseAdapter.getData();
                if (cardChooseCourseItemCheck.isChecked()) {
                    //全选
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).getItemType() == 2 && !dataBeans.get(i).isChoose()) {
                            // For card type 1, a course selected this way with no fee yet gets
                            // "1", so the save check passes.
                            if (Integer.parseInt(type) == 1) {
                                if (dataBeans.get(i).getFee() == null){
                                    dataBeans.get(i).setFee("1");
                                }
                            }
                            dataBeans.get(i).setChoose(true);
                        }
                    }
                } else {
                    //取消全选
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // Unchecking clears every chosen course row in the shown list; fees
                        // already entered are kept.
                        if (dataBeans.get(i).getItemType() == 2 && dataBeans.get(i).isChoose()) {
                            dataBeans.get(i).setChoose(false);
                        }
                    }
                }
                // Rows are redrawn so their checkboxes match the changed beans.
                openCardChooseCourseAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Posts a brand_coursesList form request for one venue. A code "200" reply becomes a grouped
     * list stored in cacheMap, "199" shows an empty view, "2" shows a toast, and any other code is
     * ignored.
     */
    private void chooseCourse(String venuesId) {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_coursesList");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("ven_id", venuesId);
            // If building the JSON fails, the exception is swallowed and the form is sent without
            // pdata.
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response, "code");
            String msg = GsonUtil.getJsonFromKey(response, "msg");
            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
            switch (code) {
                case "200":
                    // A reply for a venue that is already cached is dropped, so a second request
                    // for the same venue never replaces the list the user is editing.
                    if (cacheMap.containsKey(venuesId)) {
                        break;
                    }
                    List<CourseCheckBean.TdataBean> courseListBeans = new ArrayList<>();
                    List<CourseCheckBean.TdataBean> dataBeans = new ArrayList<>();
                    CourseCheckBean courseCheckBean = GsonUtil.getBeanFromJson(response, CourseCheckBean.class);
                    if (courseCheckBean != null) {
                        for (int i = 0; i < courseCheckBean.getTdata().size(); i++) {
                            // Each course is tagged with the venue it was fetched for.
                            courseCheckBean.getTdata().get(i).setVenId(venuesId);
                        }
                        dataBeans.addAll(courseCheckBean.getTdata());
                    }
                    // Marks fetched courses whose id matches a preselected one (compared as
                    // strings) and copies that fee. It then removes the match from
                    // selectedCourseList so it is not added again at save.
                    if (selectedCourseList != null) {
                        for (CourseCheckBean.TdataBean dataBean : dataBeans) {
                            Iterator<CourseCheckBean.TdataBean> iterator = selectedCourseList.iterator();
                            while (iterator.hasNext()) {
                                CourseCheckBean.TdataBean next = iterator.next();
                                if (dataBean.getId().toString().equals(next.getId().toString())) {
                                    dataBean.setChoose(true);
                                    dataBean.setFee(next.getFee());
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    List<CourseCheckBean.TdataBean> collectiveList = new ArrayList<>();//团课
                    List<CourseCheckBean.TdataBean> privateTeachList = new ArrayList<>();//私教
                    List<CourseCheckBean.TdataBean> smallList = new ArrayList<>();//小班课
                    List<CourseCheckBean.TdataBean> trainList = new ArrayList<>();//教培
                    List<CourseCheckBean.TdataBean> expensiveList = new ArrayList<>();//精品
                    // Buckets the courses by type_id2; values other than "1" to "5" are left out
                    // of the shown list.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        String type_id2 = dataBeans.get(i).getType_id2();
                        switch (type_id2) {
                            case "1":
                                //团课
                                collectiveList.add(dataBeans.get(i));
                                break;
                            case "2":
                                //私教课
                                privateTeachList.add(dataBeans.get(i));
                                break;
                            case "3":
                                trainList.add(dataBeans.get(i));
                                break;
                            case "4":
                                //小班课
                                smallList.add(dataBeans.get(i));
                                break;
                            case "5":
                                //精品课
                                expensiveList.add(dataBeans.get(i));
                                break;
                            default:
                                break;
                        }
                    }
                    // Each non-empty bucket gets a header row followed by its courses, in the
                    // order 团课, 私教课, 小班课, 教培课, 精品课. For example, courses with type_id2 2, 1, 4
                    // become [团课 header, type-1 course, 私教课 header, type-2 course, 小班课 header,
                    // type-4 course].
                    if (collectiveList.size() > 0) {
                        courseListBeans.add(new CourseCheckBean.TdataBean(1, "团课"));
                        courseListBeans.addAll(collectiveList);
                    }
                    if (privateTeachList.size() > 0) {
                        courseListBeans.add(new CourseCheckBean.TdataBean(1, "私教课"));
                        courseListBeans.addAll(privateTeachList);
                    }
                    if (smallList.size() > 0) {
                        courseListBeans.add(new CourseCheckBean.TdataBean(1, "小班课"));
                        courseListBeans.addAll(smallList);
                    }
                    if (trainList.size() > 0) {
                        courseListBeans.add(new CourseCheckBean.TdataBean(1, "教培课"));
                        courseListBeans.addAll(trainList);
                    }
                    if (expensiveList.size() > 0) {
                        courseListBeans.add(new CourseCheckBean.TdataBean(1, "精品课"));
                        courseListBeans.addAll(expensiveList);
                    }

                    // Cached even when the user has moved to another venue, so that venue later
                    // opens without a request.
                    cacheMap.put(venuesId, courseListBeans);
                    if (venuesId.equals(currentVenuesId)) {
                        openCardChooseCourseAdapter.setNewInstance(courseListBeans);
                    }
                    break;
                case "199":
                    // The empty view is set only for the venue still on screen. Nothing is cached
                    // here, so tapping the venue again requests it again.
                    if (!venuesId.equals(currentVenuesId)) {
                        break;
                    }
                    // 暂无课程信息
                    openCardChooseCourseAdapter.setNewInstance(new ArrayList<CourseCheckBean.TdataBean>());
                    View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                    TextView content = emptyView.findViewById(R.id.empty_content);
                    content.setText("该馆暂无课程信息");
                    openCardChooseCourseAdapter.setEmptyView(emptyView);
                    break;
                case "2":
                    // 场馆正在审核中
                    ToastUtil.showLong(_context, "该场馆正在审核中...");
                    break;
                default:

            }
        });
    }


    /**
     * 筛选最终数据
     */

    private List<CourseCheckBean.TdataBean> screeningChooseData() {
        // Walks every cached venue list in HashMap order, so the venue order of the result is not
        // fixed; header rows are skipped.
        List<CourseCheckBean.TdataBean> resultList = new ArrayList<>();
        if (cacheMap != null) {
            for (Map.Entry<String, List<CourseCheckBean.TdataBean>> entry : cacheMap.entrySet()) {
                List<CourseCheckBean.TdataBean> value = entry.getValue();
                for (int i = 0; i < value.size(); i++) {
                    if (value.get(i).getItemType() == 2 && value.get(i).isChoose()) {

                        // Unless the card type is "2", a chosen course with a null or blank fee
                        // stops the whole save: the first one found shows a toast and null is
                        // returned.
                        if (!"2".equals(type)) {
                            if (value.get(i).getFee() == null || "".equals(value.get(i).getFee().toString().trim())){
                                ToastUtil.showLong(_context,"收费不能为空");
                                return null;
                            }
                        }
                        resultList.add(value.get(i));
                    }
                }
            }
        }
        if (selectedCourseList != null) {
            // Preselected courses that no fetched list matched are carried through as they came
            // in.
            resultList.addAll(selectedCourseList);
        }
        return resultList;
    }

    @Override
    public void onEditTextAfterTextChanged(Editable editable, int position) {
        // Called by the adapter as a fee field changes; the full current text is stored as the fee
        // on the bean at that position of the shown list.
        List<CourseCheckBean.TdataBean> dataBeans = openCardChooseCourseAdapter.getData();
        dataBeans.get(position).setFee(editable.toString());
    }


}
