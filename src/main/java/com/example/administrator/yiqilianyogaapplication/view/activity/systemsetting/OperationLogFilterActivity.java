/*
 * Shows a filter screen for an operation log: a time range (this week, this month or custom
 * dates), a multi-select list of functional modules, a multi-select list of operation types and a
 * single-select list of operators. It returns the choices to the caller as intent extras. initView
 * reads the earlier choices from the launching intent, fills the date fields and starts three
 * server requests. Each response fills its list, puts an 'all' entry (name 全部, empty id) at index
 * 0 and preselects items from the intent values. Changing the module selection drops the
 * operation-type preselection and refetches operation types for the chosen modules. Save joins
 * each list's chosen ids into comma-separated strings and finishes with RESULT_OK, while reset
 * restores the week range and the 'all' entries.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.FunctionalModuleBean;
import com.example.administrator.yiqilianyogaapplication.bean.OperationTypeBean;
import com.example.administrator.yiqilianyogaapplication.bean.OperatorBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.FlowLayoutManager;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Also acts as the radio group's listener, so the date fields and timeType follow whichever period
 * button is checked.
 */
public class OperationLogFilterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.operation_log_filter_week)
    RadioButton operationLogFilterWeek;
    @BindView(R.id.operation_log_filter_current_month)
    RadioButton operationLogFilterCurrentMonth;
    @BindView(R.id.operation_log_filter_custom)
    RadioButton operationLogFilterCustom;
    @BindView(R.id.operation_log_filter_start_time)
    TextView operationLogFilterStartTime;
    @BindView(R.id.operation_log_filter_end_time)
    TextView operationLogFilterEndTime;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.operation_log_filter_functional_module)
    RecyclerView operationLogFilterFunctionalModule;
    @BindView(R.id.operation_log_filter_operation_type)
    RecyclerView operationLogFilterOperationType;
    @BindView(R.id.operation_log_filter_operator)
    RecyclerView operationLogFilterOperator;
    @BindView(R.id.operation_log_filter_reset)
    Button operationLogFilterReset;
    @BindView(R.id.operation_log_filter_save)
    Button operationLogFilterSave;
    @BindView(R.id.operation_log_filter_radio_group)
    RadioGroup operationLogFilterRadioGroup;

    /**
     * Period kind kept in step with the radio buttons: 1 this week, 2 this month, 3 custom dates.
     * It defaults to 1 and is sent back on save so the caller can restore the same button.
     */
    private int timeType = 1;

    private FunctionalModuleAdapter functionalModuleAdapter;
    private OperationTypeAdapter operationTypeAdapter;
    private FilterOperatorAdapter filterOperatorAdapter;

    /**
     * Comma-separated module ids from the caller. When non-empty, the first operation-type request
     * is limited to these modules.
     */
    private String modules;
    /**
     * Split form of modules, read only when the module list first arrives, to mark matching items
     * chosen. Null means the 'all' entry starts chosen.
     */
    private String[] modulesArray;
    /**
     * Operation-type ids from the caller, used to preselect items in each operation-type response.
     * Set to null once the modules change or reset is pressed, so later loads start with 'all'
     * chosen.
     */
    private String[] groupIdArray;

    /**
     * Operator admin id from the caller, matched against the loaded operators to preselect one.
     */
    private String opuser;
    /**
     * Index of the chosen operator in the adapter list, where index 0 is the 'all' entry.
     * getOperatorValue reads it on save.
     */
    private int chooseOperatorPosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_operation_log_filter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used later by the toasts in setTime and by the token lookup in getOperator.
        _context = this;
        toolbarGeneralTitle.setText("筛选");

        // Missing extras give timeType 1 and null strings. A null or empty modules or group_id
        // leaves its array null, which makes that list start with 'all' chosen.
        timeType = getIntent().getIntExtra("timeType", 1);
        String stime = getIntent().getStringExtra("stime");
        String etime = getIntent().getStringExtra("etime");
        modules = getIntent().getStringExtra("modules");
        if (!StringUtil.isEmpty(modules)) {
            modulesArray = modules.split(",");
        }

        String groupId = getIntent().getStringExtra("group_id");
        if (!StringUtil.isEmpty(groupId)) {
            groupIdArray = groupId.split(",");
        }

        opuser = getIntent().getStringExtra("opuser");

        // The listener is registered before any button is checked, so the setChecked calls below
        // can run onCheckedChanged, which rewrites or clears the date fields.
        operationLogFilterRadioGroup.setOnCheckedChangeListener(this);

        // For the week case the fields are also filled and disabled here, because setChecked only
        // reaches the group listener when the check state actually changes.
        if (timeType == 1) {
            operationLogFilterWeek.setChecked(true);
            operationLogFilterStartTime.setEnabled(false);
            operationLogFilterEndTime.setEnabled(false);
            operationLogFilterStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
            operationLogFilterEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
        } else if (timeType == 2) {
            operationLogFilterStartTime.setText(stime);
            operationLogFilterEndTime.setText(etime);
            operationLogFilterCurrentMonth.setChecked(true);
        } else if (timeType == 3) {
            // The custom button is checked before the text is set because its listener branch
            // empties both fields. Setting the passed dates afterwards keeps them.
            operationLogFilterCustom.setChecked(true);
            operationLogFilterStartTime.setText(stime);
            operationLogFilterEndTime.setText(etime);
        }

        // The three lists load independently. Each init creates an empty adapter and fills it when
        // its request returns.
        initFunctionalModule();
        initOperationType();
        initFilterOperator();
    }

    //操作类型
    private void initOperationType() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        operationLogFilterOperationType.setLayoutManager(flowLayoutManager);
        operationTypeAdapter = new OperationTypeAdapter(new ArrayList<>());
        operationLogFilterOperationType.setAdapter(operationTypeAdapter);

        // With no caller modules the request is sent with empty type and id. Otherwise it is sent
        // with type "2" plus the comma-joined module ids.
        if (StringUtil.isEmpty(modules)) {
            getOperationType("", "");
        } else {
            getOperationType("2", modules);
        }

        operationTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Index 0 is the 'all' entry and excludes the others. Example with [all, A, B, C]:
                // clicking A clears 'all' and chooses A (count 1). Then choosing B and C brings
                // count to 3, which equals size - 1, so the block below switches back to 'all'
                // alone.
                List<OperationTypeBean.TdataBean> data = operationTypeAdapter.getData();
                OperationTypeBean.TdataBean tdataBean = data.get(position);
                //选择全部点击
                if (position == 0) {
                    // Clicking 'all' while it is already chosen does nothing. Otherwise every item
                    // is cleared and the toggle below chooses 'all'.
                    if (data.get(position).isChoose()) {
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                } else {
                    data.get(0).setChoose(false);
                }

                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }

                int count = 0;
                //无选中项时选中全部；其余各项都选中时只保留全部
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoose()) {
                        count++;
                    }
                }

                if (count == 0) {
                    // Count 0 can only follow unchoosing a non-'all' item, since clicking 'all'
                    // always leaves it chosen. Unchoosing the last chosen item therefore brings
                    // 'all' back.
                    if (position != 0) {
                        data.get(0).setChoose(true);
                    }
                } else if (count == data.size() - 1) {
                    if (position != 0) {
                        data.get(0).setChoose(true);
                    }
                    for (int i = 1; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                }
                operationTypeAdapter.notifyDataSetChanged();
            }
        });

    }

    //筛选操作人
    private void initFilterOperator() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        operationLogFilterOperator.setLayoutManager(flowLayoutManager);
        filterOperatorAdapter = new FilterOperatorAdapter(new ArrayList<>());
        operationLogFilterOperator.setAdapter(filterOperatorAdapter);

        getOperator();

        filterOperatorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index is stored first, so getOperatorValue reads the latest click.
                chooseOperatorPosition = position;
                List<OperatorBean.TdataBean> data = filterOperatorAdapter.getData();
                // Single choice: every item is cleared first, so the toggle below always marks the
                // clicked item and exactly one operator, possibly 'all', stays chosen.
                for (int i = 0; i < data.size(); i++) {
                    OperatorBean.TdataBean tdataBean = data.get(i);
                    tdataBean.setChoose(false);
                }
                OperatorBean.TdataBean tdataBean = data.get(position);
                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }

                filterOperatorAdapter.notifyDataSetChanged();
            }
        });
    }

    //功能模块
    private void initFunctionalModule() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        operationLogFilterFunctionalModule.setLayoutManager(flowLayoutManager);
        functionalModuleAdapter = new FunctionalModuleAdapter(new ArrayList<>());
        operationLogFilterFunctionalModule.setAdapter(functionalModuleAdapter);

        getFunctionalModule();

        functionalModuleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same 'all'-versus-items rules as the operation-type list, followed by a refetch
                // of the operation types for the new module choice.
                List<FunctionalModuleBean.TdataBean> data = functionalModuleAdapter.getData();
                FunctionalModuleBean.TdataBean tdataBean = data.get(position);
                //选择全部点击
                if (position == 0) {
                    if (data.get(position).isChoose()) {
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                } else {
                    data.get(0).setChoose(false);
                }

                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }

                int count = 0;
                //无选中项时选中全部；其余各项都选中时只保留全部
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoose()) {
                        count++;
                    }
                }

                if (count == 0) {
                    if (position != 0) {
                        data.get(0).setChoose(true);
                    }
                } else if (count == data.size() - 1) {
                    if (position != 0) {
                        data.get(0).setChoose(true);
                    }
                    for (int i = 1; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                }

                //点击条目如果功能模块更改，操作类型选择状态全部初始化 进行数据请求
                String functionalModuleIds = getFunctionalModuleIds();
                // Dropping the caller's operation-type ids makes the refetched list come back with
                // only 'all' chosen instead of the ids passed in at launch.
                if (groupIdArray != null) {
                    groupIdArray = null;
                }
                // When only 'all' is chosen, the joined id string is empty (see
                // getFunctionalModuleIds), so the request goes out with empty type and id, as on a
                // first load with no modules.
                if (StringUtil.isEmpty(functionalModuleIds)) {
                    getOperationType("", "");
                } else {
                    getOperationType("2", functionalModuleIds);
                }
                functionalModuleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the ids of chosen items with commas and drops the trailing comma. Chosen A and B give
     * "A,B,", which is returned as "A,B". Only 'all' chosen gives "," from its empty id, and
     * substring(0, 0) turns that into an empty string. No chosen items also returns empty.
     */
    private String getFunctionalModuleIds() {
        if (functionalModuleAdapter != null) {
            StringBuilder className = new StringBuilder();
            for (int i = 0; i < functionalModuleAdapter.getData().size(); i++) {
                if (functionalModuleAdapter.getData().get(i).isChoose()) {
                    className.append(functionalModuleAdapter.getData().get(i).getId()).append(",");
                }
            }
            return className.length() == 0 ? "" : className.toString().substring(0, className.toString().length() - 1);
        }
        return "";
    }

    /**
     * Same joining as getFunctionalModuleIds, so with only 'all' chosen the result is an empty
     * string.
     */
    private String getOperationTypeIds() {
        if (operationTypeAdapter != null) {
            StringBuilder className = new StringBuilder();
            for (int i = 0; i < operationTypeAdapter.getData().size(); i++) {
                if (operationTypeAdapter.getData().get(i).isChoose()) {
                    className.append(operationTypeAdapter.getData().get(i).getId()).append(",");
                }
            }
            return className.length() == 0 ? "" : className.toString().substring(0, className.toString().length() - 1);
        }
        return "";
    }

    /**
     * Returns the chosen operator's admin id. It returns empty while the index lies outside the
     * loaded list, for example when saving before the operator request returns (size 0, index 0).
     * The 'all' entry's admin id is also empty.
     */
    private String getOperatorValue() {
        if (chooseOperatorPosition >= filterOperatorAdapter.getData().size()) {
            return "";
        }
        return filterOperatorAdapter.getData().get(chooseOperatorPosition).getAdmin_id();
    }

    @OnClick({R.id.toolbar_general_back, R.id.operation_log_filter_start_time, R.id.operation_log_filter_end_time, R.id.operation_log_filter_reset, R.id.operation_log_filter_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Back finishes without setting a result.
                finish();
                break;
            case R.id.operation_log_filter_start_time:
                setTime(1);
                break;
            case R.id.operation_log_filter_end_time:
                setTime(2);
                break;
            case R.id.operation_log_filter_reset:
                // Checking the week button runs onCheckedChanged when another button was checked,
                // which refills and disables the date fields. Modules are reset locally without a
                // request, while operation types are refetched unfiltered with the caller's ids
                // dropped so 'all' comes back chosen.
                operationLogFilterRadioGroup.check(R.id.operation_log_filter_week);
                resetFunctionalModule();
                groupIdArray = null;
                getOperationType("", "");
                resetOperator();
                break;
            case R.id.operation_log_filter_save:
                // Empty fields are possible in custom mode, where onCheckedChanged clears both, so
                // the checks below stop the save until both dates are picked.
                String startTime = operationLogFilterStartTime.getText().toString();
                String endTime = operationLogFilterEndTime.getText().toString();

                if (StringUtil.isEmpty(startTime)) {
                    toast("请选择开始时间");
                    return;
                }
                if (StringUtil.isEmpty(endTime)) {
                    toast("请选择结束时间");
                    return;
                }

                String functionalModuleIds = getFunctionalModuleIds();
                String operationTypeIds = getOperationTypeIds();
                String operatorValue = getOperatorValue();
                // Extras use the same keys that initView reads, so passing this result back as the
                // launch intent restores the same screen state.
                Intent intent = new Intent();
                intent.putExtra("stime", startTime);
                intent.putExtra("etime", endTime);
                intent.putExtra("modules", functionalModuleIds);
                intent.putExtra("group_id", operationTypeIds);
                intent.putExtra("opuser", operatorValue);
                intent.putExtra("timeType", timeType);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Opens a year-month-day picker for the start field (type 1) or end field (type 2). It starts
     * at the field's current date when the field has text and at the current time otherwise.
     * Disabled fields in week or month mode get no clicks, so this only runs in custom mode.
     */
    private void setTime(final int type) {
        Calendar calendar = Calendar.getInstance();
        if (type == 1) {
            if (!StringUtil.isEmpty(operationLogFilterStartTime.getText().toString())) {
                long millis = TimeUtils.string2Millis(operationLogFilterStartTime.getText().toString(), "yyyy-MM-dd");
                calendar.setTime(new Date(millis));
            }
        } else if (type == 2) {
            if (!StringUtil.isEmpty(operationLogFilterEndTime.getText().toString())) {
                long millis = TimeUtils.string2Millis(operationLogFilterEndTime.getText().toString(), "yyyy-MM-dd");
                calendar.setTime(new Date(millis));
            }
        }

        // The picker shows only the year, month and day columns and is dismissed by tapping
        // outside. The picked date is formatted as yyyy-MM-dd and compared with the other field
        // through DateUitl.formatMillisecond before it is written.
        TimePickerView pvTime = new TimePickerBuilder(OperationLogFilterActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                // A start date after an existing end date is rejected with a toast, and the field
                // keeps its old value. An empty end field skips the check, and an equal date is
                // accepted.
                if (type == 1) {
                    if (!StringUtil.isEmpty(operationLogFilterEndTime.getText().toString())
                            && DateUitl.formatMillisecond(operationLogFilterEndTime.getText().toString()) < DateUitl.formatMillisecond(time)) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    operationLogFilterStartTime.setText(time);
                } else {
                    //校验比较时间关系
                    if (StringUtil.isEmpty(operationLogFilterStartTime.getText().toString())) {
                        // An end date can only be picked once a start date exists, because the
                        // comparison below needs both.
                        ToastUtil.showLong(_context, "请选择开始时间");
                        return;
                    }
                    long startTime = DateUitl.formatMillisecond(operationLogFilterStartTime.getText().toString());
                    long endTime = DateUitl.formatMillisecond(time);
                    // An end date before the start date is rejected and the field keeps its old
                    // value. An equal date is accepted.
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    }
                    operationLogFilterEndTime.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定").setCancelText("取消").setTitleText("请选择")
                .setSubCalSize(18).setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF).setOutSideCancelable(true)
                .isCyclic(false).isCenterLabel(false)
                .setDividerColor(0xFF888888).setContentTextSize(21)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setOutSideColor(0x00ffffff)
                .setDecorView(null).isDialog(false).build();

        // The preloaded calendar is applied before show so the wheels open on the field's date.
        pvTime.setDate(calendar);
        pvTime.show();
    }


    /**
     * Posts the module-list request with pdata {"type":1}. A JSONException would leave pdata out
     * of the form. Only code 200 is handled, and any other response leaves the list empty.
     */
    private void getFunctionalModule() {
        final Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "system_getSystemGroupLogList");
        JSONObject tdata = new JSONObject();
        try {
            tdata.put("type", 1);
            map.put("pdata", tdata.toString());
        } catch (JSONException e) {
        }

        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so the adapter is updated on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe((response) -> {
                    if (response.getCode() == 200) {
                        List<FunctionalModuleBean.TdataBean> data = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(FunctionalModuleBean.TdataBean.class));
                        FunctionalModuleBean.TdataBean allItem = new FunctionalModuleBean.TdataBean();
                        allItem.setName("全部");
                        allItem.setId("");
                        // With caller ids, 'all' starts unchosen and each id marks every module
                        // whose id equals it. Ids with no match mark nothing, which can leave no
                        // item chosen.
                        if (modulesArray != null) {
                            allItem.setChoose(false);
                            for (int i = 0; i < modulesArray.length; i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (modulesArray[i].equals(data.get(j).getId())) {
                                        data.get(j).setChoose(true);
                                    }
                                }
                            }
                        } else {
                            allItem.setChoose(true);
                        }
                        // 'all' goes in at index 0 after the matching, which the click handlers
                        // and the reset rely on.
                        data.add(0, allItem);
                        functionalModuleAdapter.setNewInstance(data);
                    }
                });
    }

    /**
     * Posts the operation-type request with the given type and id as pdata. Callers pass empty
     * strings for no module filter, or "2" with comma-joined module ids. Each successful response
     * replaces the whole list, so earlier picks in it are lost.
     */
    private void getOperationType(String type, String id) {
        final Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "system_getSystemGroupLogList");
        JSONObject tdata = new JSONObject();
        try {
            tdata.put("type", type);
            tdata.put("id", id);
            map.put("pdata", tdata.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe((response) -> {
                    if (response.getCode() == 200) {
                        List<OperationTypeBean.TdataBean> data = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(OperationTypeBean.TdataBean.class));
                        OperationTypeBean.TdataBean allItem = new OperationTypeBean.TdataBean();
                        allItem.setName("全部");
                        allItem.setId("");
                        // Preselection works as in getFunctionalModule, but uses groupIdArray,
                        // which the module click handler and reset may already have cleared.
                        if (groupIdArray != null) {
                            allItem.setChoose(false);
                            for (int i = 0; i < groupIdArray.length; i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (groupIdArray[i].equals(data.get(j).getId())) {
                                        data.get(j).setChoose(true);
                                    }
                                }
                            }
                        } else {
                            allItem.setChoose(true);
                        }
                        data.add(0, allItem);
                        operationTypeAdapter.setNewInstance(data);
                    }
                });

    }

    /**
     * 筛选操作人
     */

    private void getOperator() {
        // Posts the operator-list request, which sends no pdata.
        final Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getOpuserList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe((response) -> {
                    if (response.getCode() == 200) {
                        List<OperatorBean.TdataBean> data = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(OperatorBean.TdataBean.class));
                        OperatorBean.TdataBean allItem = new OperatorBean.TdataBean();
                        allItem.setRealname("全部");
                        allItem.setAdmin_id("");

                        // 'all' is inserted before the matching, so the indices found below
                        // already count it and can be stored directly in chooseOperatorPosition.
                        data.add(0, allItem);

                        // With an opuser that matches nothing, no item is chosen and
                        // chooseOperatorPosition keeps its current value, which points at 'all'
                        // when it is 0.
                        if (!StringUtil.isEmpty(opuser)) {
                            for (int i = 0; i < data.size(); i++) {
                                OperatorBean.TdataBean tdataBean = data.get(i);
                                if (tdataBean.getAdmin_id().equals(opuser)) {
                                    chooseOperatorPosition = i;
                                    tdataBean.setChoose(true);
                                }
                            }
                            allItem.setChoose(false);
                        } else {
                            allItem.setChoose(true);
                        }
                        filterOperatorAdapter.setNewInstance(data);
                    }
                });
    }


    //操作类型适配器
    class OperationTypeAdapter extends BaseQuickAdapter<OperationTypeBean.TdataBean, BaseViewHolder> {

        /**
         * Starts empty. getOperationType replaces the data through setNewInstance.
         */
        public OperationTypeAdapter(List<OperationTypeBean.TdataBean> data) {
            super(R.layout.course_screening_flow_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperationTypeBean.TdataBean item) {
            TextView tv = helper.getView(R.id.course_screening_flow_title);
            tv.setText(item.getName());
            if (item.isChoose()) {
                tv.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                tv.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                tv.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    //筛选操作人适配器
    class FilterOperatorAdapter extends BaseQuickAdapter<OperatorBean.TdataBean, BaseViewHolder> {

        /**
         * Starts empty. getOperator replaces the data, 'all' included, through setNewInstance.
         */
        public FilterOperatorAdapter(List<OperatorBean.TdataBean> data) {
            super(R.layout.course_screening_flow_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperatorBean.TdataBean item) {
            TextView tv = helper.getView(R.id.course_screening_flow_title);
            tv.setText(item.getRealname());
            if (item.isChoose()) {
                tv.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                tv.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                tv.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    //功能模块数据
    class FunctionalModuleAdapter extends BaseQuickAdapter<FunctionalModuleBean.TdataBean, BaseViewHolder> {

        /**
         * Starts empty. getFunctionalModule replaces the data through setNewInstance.
         */
        public FunctionalModuleAdapter(List<FunctionalModuleBean.TdataBean> data) {
            super(R.layout.course_screening_flow_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FunctionalModuleBean.TdataBean item) {
            TextView tv = helper.getView(R.id.course_screening_flow_title);
            tv.setText(item.getName());
            if (item.isChoose()) {
                tv.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                tv.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                tv.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.operation_log_filter_week:
                timeType = 1;
                operationLogFilterStartTime.setText(DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd"));
                operationLogFilterEndTime.setText(DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd"));
                operationLogFilterStartTime.setEnabled(false);
                operationLogFilterEndTime.setEnabled(false);
                break;
            case R.id.operation_log_filter_current_month:
                timeType = 2;
                operationLogFilterStartTime.setText(DateUitl.formatDate(DateUitl.getMonthStart().getTime(), "yyyy-MM-dd"));
                operationLogFilterEndTime.setText(DateUitl.formatDate(DateUitl.getMonthStop().getTime(), "yyyy-MM-dd"));
                operationLogFilterStartTime.setEnabled(false);
                operationLogFilterEndTime.setEnabled(false);
                break;
            case R.id.operation_log_filter_custom:
                timeType = 3;
                operationLogFilterStartTime.setEnabled(true);
                operationLogFilterEndTime.setEnabled(true);
                operationLogFilterStartTime.setHint("开始时间");
                operationLogFilterEndTime.setHint("结束时间");
                operationLogFilterStartTime.setText("");
                operationLogFilterEndTime.setText("");
                break;
        }
    }

    /**
     * Marks index 0 ('all') chosen and every other module unchosen, without a new request. With an
     * empty list this does nothing.
     */
    private void resetFunctionalModule() {
        if (functionalModuleAdapter != null) {
            List<FunctionalModuleBean.TdataBean> data = functionalModuleAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(i).setChoose(true);
                } else {
                    data.get(i).setChoose(false);
                }
            }
            functionalModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses 'all' and points chooseOperatorPosition back at it. With an empty list the loop
     * doesn't run and the index stays as it was.
     */
    private void resetOperator() {
        List<OperatorBean.TdataBean> data = filterOperatorAdapter.getData();
        OperatorBean.TdataBean tdataBean;
        for (int i = 0; i < data.size(); i++) {
            tdataBean = data.get(i);
            if (i == 0) {
                chooseOperatorPosition = 0;
                tdataBean.setChoose(true);
            } else {
                tdataBean.setChoose(false);
            }
        }
        operationLogFilterOperator.getAdapter().notifyDataSetChanged();
    }

    /**
     * Launches with no extras, so initView falls back to this week and to 'all' in each list.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OperationLogFilterActivity.class);
        context.startActivity(starter);
    }
}
