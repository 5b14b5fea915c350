/*
 * Shows class-fee statistics for a chosen date range. On start it sets the range to the current
 * week, posts the filter state to the server, and fills four summary numbers and a SmartTable from
 * the reply. The filter fields are shared state: the screening screen receives them as extras,
 * returns new values through its result callback, and getData then runs again with them. isChain
 * is read once from the launch intent; it adds a venue filter to the request and a venue column to
 * the table.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassFeesStatisticalBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomTableGridFormat;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ClassFeesStatisticalActivity extends BaseActivity {

    private static final int RESULT_CODE = 1102;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.class_fees_time_hint)
    TextView classFeesTimeHint;
    @BindView(R.id.class_fees_time)
    TextView classFeesTime;
    @BindView(R.id.class_fees_instructions)
    TextView classFeesInstructions;
    @BindView(R.id.class_fees_hour)
    TextView classFeesHour;
    @BindView(R.id.class_fees_total)
    TextView classFeesTotal;
    @BindView(R.id.class_fees_hour_hint)
    TextView classFeesHourHint;
    @BindView(R.id.class_fees_total_hint)
    TextView classFeesTotalHint;
    @BindView(R.id.class_fees_number_people)
    TextView classFeesNumberPeople;
    @BindView(R.id.class_fees_person_time)
    TextView classFeesPersonTime;
    @BindView(R.id.class_fees_number_people_hint)
    TextView classFeesNumberPeopleHint;
    @BindView(R.id.class_fees_person_time_hint)
    TextView classFeesPersonTimeHint;
    @BindView(R.id.class_fees_table)
    SmartTable classFeesTable;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    /**
     * Set only from the launch extra. When true, requests carry venues and venue_type "1", and the
     * table gets a venue column after the coach column.
     */
    private boolean isChain;
    /**
     * Filter state that getData sends and that is handed to the screening screen. The empty-string
     * defaults go into the request as they are until a screening result replaces them.
     */
    private String stime = "";
    private String etime = "";
    private String coach_ids = "";
    private String course_type = "";
    /**
     * count_type picks the fourth data column in initTable: "1" shows class counts and "2" shows
     * class start times.
     */
    private String count_type = "1";
    private String venues = "";
    private String is_zero = "";
    /**
     * Period choice kept for the screening screen. It starts at 1, the same value that sets the
     * hint label to 本周 in the result callback.
     */
    private int timeType = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_fees_statistical;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getData uses _context for the token lookup, so it must be set before getData runs.
        _context = this;
        toolbarGeneralTitle.setText("课时费统计");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // 筛选
        toolbarGeneralMenu.setText("筛选");

        // The default range runs from the start to the end of the current week as DateUitl
        // computes them, formatted in the same pattern the request sends.
        stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
        etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");
        // The header shows the range with dots in place of dashes, so a "yyyy-MM-dd" value
        // displays as "yyyy.MM.dd".
        classFeesTime.setText(stime.replace("-", ".") + " - " + etime.replace("-", "."));

        // isChain must be read before getData, because getData decides from it whether to send the
        // venue fields.
        isChain = getIntent().getBooleanExtra("isChain", false);
        // First load; later loads happen only after a successful screening result.
        getData();
    }


    @Override
    protected void doActivityResult(int resultCode, Intent data) {
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.class_fees_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // 筛选
                Intent intent = new Intent(this, ClassFeesScreeningActivity.class);
                intent.putExtra("isChain", isChain);
                intent.putExtra("stime", stime);
                intent.putExtra("etime", etime);
                intent.putExtra("screeningType", count_type);
                intent.putExtra("venues", venues);
                intent.putExtra("coach_ids", coach_ids);
                intent.putExtra("timeType", timeType);
                intent.putExtra("courseType", course_type);
                intent.putExtra("is_zero", is_zero);
                // The callback acts only on RESULT_OK with data; a cancel leaves every filter
                // field and the shown data unchanged.
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (Activity.RESULT_OK == resultCode && data != null) {
                            course_type = data.getStringExtra("courseType");
                            stime = data.getStringExtra("stime");
                            etime = data.getStringExtra("etime");
                            timeType = data.getIntExtra("timeType", 1);
                            count_type = data.getStringExtra("screeningType");
                            // Coach ids come back under "coachId", not under the "coach_ids" key
                            // used when sending.
                            coach_ids = data.getStringExtra("coachId");
                            is_zero = data.getStringExtra("is_zero");
                            // Venues are taken from the result only in chain mode, so a non-chain
                            // screen keeps the empty default.
                            if (isChain) {
                                venues = data.getStringExtra("venues");
                            }
                            // This local String shadows the int field read just above. The hint
                            // label changes only for "1", "2" or "3"; any other value keeps
                            // the previous label.
                            String timeType = String.valueOf(data.getIntExtra("timeType", 0));
                            /*1 本周 2 本月 3 自定义*/
                            if ("1".equals(timeType)) {
                                classFeesTimeHint.setText("本周");
                            } else if ("2".equals(timeType)) {
                                classFeesTimeHint.setText("本月");
                            } else if ("3".equals(timeType)) {
                                classFeesTimeHint.setText("自定义");
                            }

                            // The header and data are refreshed only after all the fields above
                            // are updated, so getData sends the new filters together.
                            classFeesTime.setText(stime.replace("-", ".") + " - " + etime.replace("-", "."));
                            getData();
                        }
                    }
                });
                break;
            case R.id.class_fees_instructions:
                // 统计说明
                startActivity(new Intent(this, ClassFeesStatisticalExplainActivity.class));
                break;
        }
    }

    /**
     * Posts one form request made of fixed Android and MCA fields, the user's token, and pdata,
     * which is a JSON string of the filters. RxLife delivers the reply on the main thread and
     * disposes the subscription with this activity.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "tongji_courseFeeCount");

        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, pdata is left out of the form and the request is still
        // sent.
        try {
            jsonObject.put("stime", stime);
            jsonObject.put("etime", etime);

            jsonObject.put("coach_ids", coach_ids);
            jsonObject.put("course_type", course_type);
            jsonObject.put("count_type", count_type);
            jsonObject.put("is_zero", is_zero);

            // Chain mode adds the venue filter and venue_type "1"; otherwise neither key is
            // present.
            if (isChain) {
                jsonObject.put("venues", venues);
                jsonObject.put("venue_type", "1");
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException ignored) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json -> {
                    // Only a code of "200" updates the screen; any other code leaves the previous
                    // numbers and table as they were.
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    switch (code) {
                        case "200":
                            ClassFeesStatisticalBean classFeesStatisticalBean = GsonUtil.getBeanFromJson(json, ClassFeesStatisticalBean.class);
                            // The summary comes from the first element of count; an empty list
                            // shows 0 in all four summary fields.
                            if (classFeesStatisticalBean.getTdata().getCount().size() == 0) {
                                classFeesHour.setText("0");
                                classFeesTotal.setText("0");
                                classFeesNumberPeople.setText("0");
                                classFeesPersonTime.setText("0");
                            } else {
                                classFeesHour.setText(classFeesStatisticalBean.getTdata().getCount().get(0).getCourse_num());
                                classFeesTotal.setText(classFeesStatisticalBean.getTdata().getCount().get(0).getTotal_money());
                                classFeesNumberPeople.setText(classFeesStatisticalBean.getTdata().getCount().get(0).getCoach_num());
                                classFeesPersonTime.setText(classFeesStatisticalBean.getTdata().getCount().get(0).getUser_num());
                            }

                            // An empty data list shows the blank placeholder in place of the
                            // table. initTable still runs, so the hidden table holds the empty
                            // data.
                            if (classFeesStatisticalBean.getTdata().getData().size() <= 0) {
                                rlBlank.setVisibility(View.VISIBLE);
                                classFeesTable.setVisibility(View.GONE);
                            } else {
                                rlBlank.setVisibility(View.GONE);
                                classFeesTable.setVisibility(View.VISIBLE);
                            }
                            initTable(classFeesStatisticalBean.getTdata().getData(), count_type);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Rebuilds every column and the whole table config on each call, from the rows and the count
     * type. Each Column's second argument names the DataBean field it reads.
     */
    private void initTable(List<ClassFeesStatisticalBean.TdataBean.DataBean> data, String countType) {
        Column<String> title = new Column<>("教练", "coach_name");
        // The coach column is fixed so it stays in view while the other columns scroll sideways.
        title.setFixed(true);
        title.setMinHeight(DensityUtils.dp2px(this, 35));

        // Stays null outside chain mode; the non-chain TableData below leaves it out.
        Column<String> studio_name = null;
        if (isChain) {
            studio_name = new Column<>("场馆", "venuename");
        }

        // Turns server course-type codes into labels: "1" to "5" each map to a label, and any
        // other value, including null, shows as empty.
        Column<String> course_type = new Column<>("课程类型", "tuan_type", new IFormat<String>() {
            @Override
            public String format(String s) {
                if ("1".equals(s)) {
                    return "团课";
                } else if ("2".equals(s)) {
                    return "私教课";
                } else if ("4".equals(s)) {
                    return "小班课";
                } else if ("3".equals(s)) {
                    return "教培课";
                } else if ("5".equals(s)) {
                    return "精品课";
                } else {
                    return "";
                }
            }
        });
        Column<String> title1 = new Column<>("课程名称", "course_name");
        Column<String> total_money1 = new Column<>("课时费", "total_money");

        // The fourth column depends on countType: "1" reads course_num, "2" reads stime, and for
        // other values it stays null.
        Column<String> listDate = null;
        if ("1".equals(countType)) {
            listDate = new Column<>("上课次数", "course_num");
        } else if ("2".equals(countType)) {
            listDate = new Column<>("上课时间", "stime");
        }

        Column<String> num_user = new Column<>("服务人次", "user_num");

        // Column order is coach, venue (chain mode only), course type, course name, fee, count or
        // time, then service count; the two branches differ only in the venue column.
        TableData<ClassFeesStatisticalBean.TdataBean.DataBean> tableData;
        if (isChain) {
            tableData = new TableData<>("作息", data, title, studio_name, course_type, title1, total_money1, listDate, num_user);
        } else {
            tableData = new TableData<>("作息", data, title, course_type, title1, total_money1, listDate, num_user);
        }

        classFeesTable.getConfig().setTableGridFormat(new CustomTableGridFormat(this));
        classFeesTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 16), getResources().getColor(R.color.red)));
        classFeesTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.white)));
        classFeesTable.getConfig().setContentStyle(new FontStyle(this, 15, Color.parseColor("#333333")));
        classFeesTable.getConfig().setContentBackground(new IBackgroundFormat() {
            @Override
            public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
                canvas.drawColor(Color.parseColor("#ffffff"));
            }
        });
        // Row and column sequence numbers and the table title are hidden, so the title passed to
        // TableData never shows.
        classFeesTable.getConfig().setShowXSequence(false);
        classFeesTable.getConfig().setShowYSequence(false);
        classFeesTable.getConfig().setShowTableTitle(false);
        classFeesTable.getConfig().setColumnTitleVerticalPadding(15);
        // The data is set last so the table draws with the config above.
        classFeesTable.setTableData(tableData);
    }

    /**
     * Entry point for callers; isChain is the only extra this screen reads at start.
     */
    public static void startClassFeesStatisticalIntent(Context context, boolean isChain) {
        Intent intent = new Intent(context, ClassFeesStatisticalActivity.class);
        intent.putExtra("isChain", isChain);
        context.startActivity(intent);
    }
}
