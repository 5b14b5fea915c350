/*
 * Shows one coach's weekly rest schedule as a read-only table and opens an editor for it. Each
 * time the activity resumes, getWorkTimeData posts the coach_id read in initView. A response whose
 * code is "200" is parsed into workTimeBean and passed to intiTable, which turns its per-weekday
 * lists into WorkTimeTableBean rows and sets up workTimeTable. The menu button passes the last
 * loaded workTimeBean through EventBusUtils and starts PrivateEditorWorkTimeActivity; the back
 * button finishes. workTimeBean is the only state the network callback and the click handler
 * share.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateWorkTimeBean;
import com.example.administrator.yiqilianyogaapplication.bean.WorkTimeTableBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSmartTable;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PrivateWorkTimeActivity extends BaseActivity {
    @BindView(R.id.work_time_table)
    CustomSmartTable<WorkTimeTableBean> workTimeTable;
    /**
     * Taken from the launching intent's "coach_id" extra. It is sent with every request and
     * forwarded to the editor.
     */
    private String coach_id;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Holds the last successful response. It stays null until a "200" reply arrives and is
     * replaced on every later one.
     */
    private PrivateWorkTimeBean workTimeBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_private_work_time;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once means the table is rebuilt after coming back from
        // the editor, so saved changes appear. Each resume issues a new request.
        getWorkTimeData(coach_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("作息时间");
        toolbarGeneralMenu.setText("编辑");
        // coach_id is filled here, and onResume reads it. When the extra is missing it stays null
        // and the request carries no coach_id.
        coach_id = getIntent().getStringExtra("coach_id");

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The bean is posted before the editor starts so the editor can pick up the
                // current schedule instead of loading it again. If no reply has loaded yet, the
                // posted value is null.
                EventBusUtils.postSticky(new EventMessage<>(1032, workTimeBean));
                Intent intent = new Intent(this, PrivateEditorWorkTimeActivity.class);
                intent.putExtra("coach_id", coach_id);
                startActivity(intent);
                break;
        }
    }

    private void intiTable(PrivateWorkTimeBean resultStr) {
        // The first column shows each row's label from the "title" field. It stays fixed while
        // scrolling horizontally.
        Column<Object> title = new Column<>("", "title");
        title.setFixed(true);
        // Auto-merge joins consecutive cells with equal text, so each start/end pair of rows (and
        // all leave rows together) shares one label cell.
        title.setAutoMerge(true);
        Column<Object> weekOne = new Column<>("周一", "monday");
        Column<Object> weekTwo = new Column<>("周二", "tuesday");
        Column<Object> weekThree = new Column<>("周三", "wednesday");
        Column<Object> weekFour = new Column<>("周四", "thursday");
        Column<Object> weekFive = new Column<>("周五", "friday");
        Column<Object> weekSix = new Column<>("周六", "saturday");
        Column<Object> weekSeven = new Column<>("周日", "sunday");

        // weekList has one entry per weekday, Monday first. The background format below reads it
        // to grey out days, so it must hold at least seven Integer values.
        List weekList = resultStr.getTdata().getWeeks();
        List<WorkTimeTableBean> worksList = new ArrayList<>();
        // Rows are added in a fixed order: work start (udtime_s), work end (udtime_e), then
        // optional pairs for lunch, supper and the three leave slots. The table therefore has
        // between 2 and 12 rows. Every list read is indexed 0 to 6, so each present list needs at
        // least seven entries.
        WorkTimeTableBean bean = new WorkTimeTableBean();
        bean.setTitle("上班");
        bean.setMonday(resultStr.getTdata().getUdtime_s().get(0));
        bean.setTuesday(resultStr.getTdata().getUdtime_s().get(1));
        bean.setWednesday(resultStr.getTdata().getUdtime_s().get(2));
        bean.setThursday(resultStr.getTdata().getUdtime_s().get(3));
        bean.setFriday(resultStr.getTdata().getUdtime_s().get(4));
        bean.setSaturday(resultStr.getTdata().getUdtime_s().get(5));
        bean.setSunday(resultStr.getTdata().getUdtime_s().get(6));
        worksList.add(bean);

        // Second fixed row. It copies the seven end times from udtime_e unchanged, with no "00:00"
        // substitution.
        WorkTimeTableBean beans = new WorkTimeTableBean();
        beans.setTitle("下班");
        beans.setMonday(resultStr.getTdata().getUdtime_e().get(0));
        beans.setTuesday(resultStr.getTdata().getUdtime_e().get(1));
        beans.setWednesday(resultStr.getTdata().getUdtime_e().get(2));
        beans.setThursday(resultStr.getTdata().getUdtime_e().get(3));
        beans.setFriday(resultStr.getTdata().getUdtime_e().get(4));
        beans.setSaturday(resultStr.getTdata().getUdtime_e().get(5));
        beans.setSunday(resultStr.getTdata().getUdtime_e().get(6));
        worksList.add(beans);

        // Only the start list is null-checked. lunch_time_e is read inside the same block, so it
        // must be present whenever lunch_time_s is. Example: lunch_time_s = ["", "12:00", "", ...]
        // gives Monday "00:00", Tuesday "12:00", Wednesday "00:00".
        if (resultStr.getTdata().getLunch_time_s() != null) {
            WorkTimeTableBean luncharrBean1 = new WorkTimeTableBean();
            luncharrBean1.setTitle("午饭");
            // Only Monday's entry chooses the branch. When Monday is empty, each empty day shows
            // "00:00" and the other days keep their times.
            if (StringUtil.isEmpty(resultStr.getTdata().getLunch_time_s().get(0))) {
                luncharrBean1.setMonday("00:00");
                luncharrBean1.setTuesday(orZero(resultStr.getTdata().getLunch_time_s().get(1)));
                luncharrBean1.setWednesday(orZero(resultStr.getTdata().getLunch_time_s().get(2)));
                luncharrBean1.setThursday(orZero(resultStr.getTdata().getLunch_time_s().get(3)));
                luncharrBean1.setFriday(orZero(resultStr.getTdata().getLunch_time_s().get(4)));
                luncharrBean1.setSaturday(orZero(resultStr.getTdata().getLunch_time_s().get(5)));
                luncharrBean1.setSunday(orZero(resultStr.getTdata().getLunch_time_s().get(6)));
            } else {
                luncharrBean1.setMonday(resultStr.getTdata().getLunch_time_s().get(0));
                luncharrBean1.setTuesday(resultStr.getTdata().getLunch_time_s().get(1));
                luncharrBean1.setWednesday(resultStr.getTdata().getLunch_time_s().get(2));
                luncharrBean1.setThursday(resultStr.getTdata().getLunch_time_s().get(3));
                luncharrBean1.setFriday(resultStr.getTdata().getLunch_time_s().get(4));
                luncharrBean1.setSaturday(resultStr.getTdata().getLunch_time_s().get(5));
                luncharrBean1.setSunday(resultStr.getTdata().getLunch_time_s().get(6));
            }

            worksList.add(luncharrBean1);

            WorkTimeTableBean luncharrBean2 = new WorkTimeTableBean();
            luncharrBean2.setTitle("午饭");
            // The end row applies the same Monday-based rule to lunch_time_e on its own, so the
            // start and end rows can take different branches.
            if (StringUtil.isEmpty(resultStr.getTdata().getLunch_time_e().get(0))) {
                luncharrBean2.setMonday("00:00");
                luncharrBean2.setTuesday(orZero(resultStr.getTdata().getLunch_time_e().get(1)));
                luncharrBean2.setWednesday(orZero(resultStr.getTdata().getLunch_time_e().get(2)));
                luncharrBean2.setThursday(orZero(resultStr.getTdata().getLunch_time_e().get(3)));
                luncharrBean2.setFriday(orZero(resultStr.getTdata().getLunch_time_e().get(4)));
                luncharrBean2.setSaturday(orZero(resultStr.getTdata().getLunch_time_e().get(5)));
                luncharrBean2.setSunday(orZero(resultStr.getTdata().getLunch_time_e().get(6)));
            } else {

                luncharrBean2.setMonday(resultStr.getTdata().getLunch_time_e().get(0));
                luncharrBean2.setTuesday(resultStr.getTdata().getLunch_time_e().get(1));
                luncharrBean2.setWednesday(resultStr.getTdata().getLunch_time_e().get(2));
                luncharrBean2.setThursday(resultStr.getTdata().getLunch_time_e().get(3));
                luncharrBean2.setFriday(resultStr.getTdata().getLunch_time_e().get(4));
                luncharrBean2.setSaturday(resultStr.getTdata().getLunch_time_e().get(5));
                luncharrBean2.setSunday(resultStr.getTdata().getLunch_time_e().get(6));
            }

            worksList.add(luncharrBean2);
        }

        // Supper rows follow the lunch pattern: both rows are added only when supper_time_s is
        // non-null, and each row's Monday entry picks the branch.
        if (resultStr.getTdata().getSupper_time_s() != null) {
            WorkTimeTableBean supperBean1 = new WorkTimeTableBean();
            supperBean1.setTitle("晚饭");
            if (StringUtil.isEmpty(resultStr.getTdata().getSupper_time_s().get(0))) {
                supperBean1.setMonday("00:00");
                supperBean1.setTuesday(orZero(resultStr.getTdata().getSupper_time_s().get(1)));
                supperBean1.setWednesday(orZero(resultStr.getTdata().getSupper_time_s().get(2)));
                supperBean1.setThursday(orZero(resultStr.getTdata().getSupper_time_s().get(3)));
                supperBean1.setFriday(orZero(resultStr.getTdata().getSupper_time_s().get(4)));
                supperBean1.setSaturday(orZero(resultStr.getTdata().getSupper_time_s().get(5)));
                supperBean1.setSunday(orZero(resultStr.getTdata().getSupper_time_s().get(6)));
            } else {
                supperBean1.setMonday(resultStr.getTdata().getSupper_time_s().get(0));
                supperBean1.setTuesday(resultStr.getTdata().getSupper_time_s().get(1));
                supperBean1.setWednesday(resultStr.getTdata().getSupper_time_s().get(2));
                supperBean1.setThursday(resultStr.getTdata().getSupper_time_s().get(3));
                supperBean1.setFriday(resultStr.getTdata().getSupper_time_s().get(4));
                supperBean1.setSaturday(resultStr.getTdata().getSupper_time_s().get(5));
                supperBean1.setSunday(resultStr.getTdata().getSupper_time_s().get(6));
            }

            worksList.add(supperBean1);

            WorkTimeTableBean supperBean2 = new WorkTimeTableBean();
            supperBean2.setTitle("晚饭");
            if (StringUtil.isEmpty(resultStr.getTdata().getSupper_time_e().get(0))) {
                supperBean2.setMonday("00:00");
                supperBean2.setTuesday(orZero(resultStr.getTdata().getSupper_time_e().get(1)));
                supperBean2.setWednesday(orZero(resultStr.getTdata().getSupper_time_e().get(2)));
                supperBean2.setThursday(orZero(resultStr.getTdata().getSupper_time_e().get(3)));
                supperBean2.setFriday(orZero(resultStr.getTdata().getSupper_time_e().get(4)));
                supperBean2.setSaturday(orZero(resultStr.getTdata().getSupper_time_e().get(5)));
                supperBean2.setSunday(orZero(resultStr.getTdata().getSupper_time_e().get(6)));
            } else {
                supperBean2.setMonday(resultStr.getTdata().getSupper_time_e().get(0));
                supperBean2.setTuesday(resultStr.getTdata().getSupper_time_e().get(1));
                supperBean2.setWednesday(resultStr.getTdata().getSupper_time_e().get(2));
                supperBean2.setThursday(resultStr.getTdata().getSupper_time_e().get(3));
                supperBean2.setFriday(resultStr.getTdata().getSupper_time_e().get(4));
                supperBean2.setSaturday(resultStr.getTdata().getSupper_time_e().get(5));
                supperBean2.setSunday(resultStr.getTdata().getSupper_time_e().get(6));
            }

            worksList.add(supperBean2);
        }


        // Leave rows copy values exactly as received, so an empty entry stays empty instead of
        // becoming "00:00". otime1_e is read whenever otime1_s is non-null.
        if (resultStr.getTdata().getOtime1_s() != null) {

            WorkTimeTableBean leaveBean1 = new WorkTimeTableBean();
            leaveBean1.setTitle("请假");
            leaveBean1.setMonday(resultStr.getTdata().getOtime1_s().get(0));
            leaveBean1.setTuesday(resultStr.getTdata().getOtime1_s().get(1));
            leaveBean1.setWednesday(resultStr.getTdata().getOtime1_s().get(2));
            leaveBean1.setThursday(resultStr.getTdata().getOtime1_s().get(3));
            leaveBean1.setFriday(resultStr.getTdata().getOtime1_s().get(4));
            leaveBean1.setSaturday(resultStr.getTdata().getOtime1_s().get(5));
            leaveBean1.setSunday(resultStr.getTdata().getOtime1_s().get(6));
            worksList.add(leaveBean1);

            WorkTimeTableBean leaveBean2 = new WorkTimeTableBean();
            leaveBean2.setTitle("请假");
            leaveBean2.setMonday(resultStr.getTdata().getOtime1_e().get(0));
            leaveBean2.setTuesday(resultStr.getTdata().getOtime1_e().get(1));
            leaveBean2.setWednesday(resultStr.getTdata().getOtime1_e().get(2));
            leaveBean2.setThursday(resultStr.getTdata().getOtime1_e().get(3));
            leaveBean2.setFriday(resultStr.getTdata().getOtime1_e().get(4));
            leaveBean2.setSaturday(resultStr.getTdata().getOtime1_e().get(5));
            leaveBean2.setSunday(resultStr.getTdata().getOtime1_e().get(6));

            worksList.add(leaveBean2);
        }

        // Second leave slot. It has the same rule as the first and is added independently, so slot
        // 2 can appear without slot 1.
        if (resultStr.getTdata().getOtime2_s() != null) {
            WorkTimeTableBean leaveBean3 = new WorkTimeTableBean();
            leaveBean3.setTitle("请假");
            leaveBean3.setMonday(resultStr.getTdata().getOtime2_s().get(0));
            leaveBean3.setTuesday(resultStr.getTdata().getOtime2_s().get(1));
            leaveBean3.setWednesday(resultStr.getTdata().getOtime2_s().get(2));
            leaveBean3.setThursday(resultStr.getTdata().getOtime2_s().get(3));
            leaveBean3.setFriday(resultStr.getTdata().getOtime2_s().get(4));
            leaveBean3.setSaturday(resultStr.getTdata().getOtime2_s().get(5));
            leaveBean3.setSunday(resultStr.getTdata().getOtime2_s().get(6));
            worksList.add(leaveBean3);

            WorkTimeTableBean leaveBean4 = new WorkTimeTableBean();
            leaveBean4.setTitle("请假");
            leaveBean4.setMonday(resultStr.getTdata().getOtime2_e().get(0));
            leaveBean4.setTuesday(resultStr.getTdata().getOtime2_e().get(1));
            leaveBean4.setWednesday(resultStr.getTdata().getOtime2_e().get(2));
            leaveBean4.setThursday(resultStr.getTdata().getOtime2_e().get(3));
            leaveBean4.setFriday(resultStr.getTdata().getOtime2_e().get(4));
            leaveBean4.setSaturday(resultStr.getTdata().getOtime2_e().get(5));
            leaveBean4.setSunday(resultStr.getTdata().getOtime2_e().get(6));

            worksList.add(leaveBean4);
        }

        // Third and last leave slot. Rows for slots 1 to 3 share one title, so auto-merge shows up
        // to six of them under a single label.
        if (resultStr.getTdata().getOtime3_s() != null) {
            WorkTimeTableBean leaveBean5 = new WorkTimeTableBean();
            leaveBean5.setTitle("请假");
            leaveBean5.setMonday(resultStr.getTdata().getOtime3_s().get(0));
            leaveBean5.setTuesday(resultStr.getTdata().getOtime3_s().get(1));
            leaveBean5.setWednesday(resultStr.getTdata().getOtime3_s().get(2));
            leaveBean5.setThursday(resultStr.getTdata().getOtime3_s().get(3));
            leaveBean5.setFriday(resultStr.getTdata().getOtime3_s().get(4));
            leaveBean5.setSaturday(resultStr.getTdata().getOtime3_s().get(5));
            leaveBean5.setSunday(resultStr.getTdata().getOtime3_s().get(6));
            worksList.add(leaveBean5);

            WorkTimeTableBean leaveBean6 = new WorkTimeTableBean();
            leaveBean6.setTitle("请假");
            leaveBean6.setMonday(resultStr.getTdata().getOtime3_e().get(0));
            leaveBean6.setTuesday(resultStr.getTdata().getOtime3_e().get(1));
            leaveBean6.setWednesday(resultStr.getTdata().getOtime3_e().get(2));
            leaveBean6.setThursday(resultStr.getTdata().getOtime3_e().get(3));
            leaveBean6.setFriday(resultStr.getTdata().getOtime3_e().get(4));
            leaveBean6.setSaturday(resultStr.getTdata().getOtime3_e().get(5));
            leaveBean6.setSunday(resultStr.getTdata().getOtime3_e().get(6));
            worksList.add(leaveBean6);
        }


        // Columns are passed in display order, and each column reads the bean property named in
        // its constructor, such as "monday" for the second column.
        TableData<WorkTimeTableBean> tableData = new TableData<>("作息", worksList,
                title, weekOne, weekTwo, weekThree, weekFour, weekFive, weekSix, weekSeven);

        // grey out the title column and the days marked as off (0) in weekList
        BaseCellBackgroundFormat backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Column 0 is the label column and is always grey. Day columns start at 1, which
                // is why the weekList lookup subtracts one.
                if (cellInfo.col == 0) {
                    return ContextCompat.getColor(PrivateWorkTimeActivity.this, R.color.grey_color);
                } else if (cellInfo.col != 0 && (int) weekList.get(cellInfo.col - 1) == 0) {
                    return ContextCompat.getColor(PrivateWorkTimeActivity.this, R.color.grey_color);
                } else return 0;
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                // Only label cells get an explicit red text color. Day cells return 0 and keep the
                // color from the content style set below.
                if (cellInfo.col == 0) {
                    return ContextCompat.getColor(PrivateWorkTimeActivity.this, R.color.red);
                } else return 0;
            }
        };
        // The config is changed on each rebuild, so repeated responses apply the same settings
        // again.
        workTimeTable.getConfig().setContentCellBackgroundFormat(backgroundFormat);
        workTimeTable.getConfig().setShowXSequence(false);
        workTimeTable.getConfig().setShowYSequence(false);
        workTimeTable.getConfig().setShowTableTitle(false);
        // Header cells use 16sp white text on a red background, and content cells use 16sp text in
        // color_838383. The sizes are converted to pixels against this activity.
        workTimeTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 16),
                getResources().getColor(R.color.white)));
        workTimeTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.red)));
        workTimeTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(this, 16),
                getResources().getColor(R.color.color_838383)));

        // Converts 20dp to pixels once. The same value is used for both the width and the height
        // of the header icon.
        final int imgSize = DensityUtils.dp2px(this, 20F);
        workTimeTable.setTableData(tableData);
        // The title format is attached after the data is set. It supplies an icon for each header
        // through getResourceID.
        tableData.setTitleDrawFormat(new TitleImageDrawFormat(imgSize, imgSize, 2) {
            @Override
            protected Context getContext() {
                return PrivateWorkTimeActivity.this;
            }

            @Override
            protected int getResourceID(Column column) {

                // Only the label column's header gets the calendar icon. Returning 0 for the
                // weekday headers leaves them without an image.
                if (column.getFieldName().equals("title")) {
                    return R.mipmap.calendar_im;
                }
                return 0;
            }
        });


    }


    private void getWorkTimeData(String coach_id) {
        // Form fields for the shared endpoint: "MCA" names the server action, and "pdata" carries
        // the JSON arguments. Here that is only coach_id, for example {"coach_id":"12"}.
        Map<String, String> pamp = new HashMap<>();
        pamp.put("Android", "Y");
        pamp.put("_token", MainApplication.getTOKEN(_context));
        pamp.put("MCA", "venue_getPrivateCoachRestScheduleList");
        JSONObject p = new JSONObject();
        try {
            // When coach_id is null, org.json's put removes the key, so pdata becomes "{}".
            p.put("coach_id", coach_id);
            Log.e("li", "getWorkTimeData: " + p.toString());
            pamp.put("pdata", p.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain runs the callbacks on the main thread and ties the request to this
        // activity's lifecycle. A transport or parse failure shows a short toast, and the table
        // keeps its previous contents.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(pamp)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The reply is used only when its "code" field is "200". Any other code is
                    // ignored without a message, so workTimeBean and the table stay unchanged.
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            // The bean is stored before the table is built so the menu button can
                            // forward it. requestLayout then makes the table re-measure for its
                            // new row count.
                            workTimeBean = GsonUtil.getBeanFromJson(s, PrivateWorkTimeBean.class);
                            intiTable(workTimeBean);
                            workTimeTable.requestLayout();
                            break;
                    }
                }, throwable -> Toast.makeText(_context, "网络请求失败", Toast.LENGTH_SHORT).show());

    }

    /**
     * Turns an empty or missing time into "00:00" and returns other values unchanged. The lunch
     * and supper rows call it for Tuesday to Sunday when Monday's entry is empty.
     */
    private String orZero(String s) {
        return StringUtil.isEmpty(s) ? "00:00" : s;
    }
}
