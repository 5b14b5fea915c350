/*
 * Edits the advanced settings of a membership card, which arrive as a CardSeniorBean.TdataBean
 * under the "seniorBean" extra. initView copies the bean into status labels and number inputs. The
 * available-time and leave rows send that same bean to their own screens, and doActivityResult
 * merges what those screens return. The schedule-conflict row instead passes only time_check and
 * handles the reply in an inline callback. Save writes the inputs back into the bean, storing a
 * blank input as "0", and returns the bean under "senior" with RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

import java.util.ArrayList;

/**
 * 高级设置
 */

public class CardSeniorSettingActivity extends BaseActivity {

    /**
     * Request code for the leave screen, matched in doActivityResult to pick the branch that reads
     * the "leave" extra.
     */
    private static int LEAVE_CODE = 2064;
    /**
     * Request code for the available-time screen, matched in doActivityResult to pick the branch
     * that reads the "available" extra.
     */
    private static int AVAILABLE_TIME_CODE = 2065;


    /**
     * The single copy of the settings being edited. initView reads it, each sub-screen result
     * updates it, and save fills in the number fields and returns it.
     */
    private CardSeniorBean.TdataBean seniorBean;
    //开始时间
    private String[] startTime;
    //结束时间
    private String[] endTime;
    //星期几
    private int[] week;


    private String leaveCount = "";
    private String leaveDay = "";

    private int isLeaveSetting;
    private int isAvailableTime;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.senior_leave_setting)
    TextView seniorLeaveSetting;
    @BindView(R.id.senior_leave_setting_layout)
    RelativeLayout seniorLeaveSettingLayout;
    @BindView(R.id.senior_available_time)
    TextView seniorAvailableTime;
    @BindView(R.id.senior_available_time_layout)
    RelativeLayout seniorAvailableTimeLayout;
    @BindView(R.id.senior_auto_open_card_time_input)
    AutoRightEditText seniorAutoOpenCardTimeInput;
    @BindView(R.id.senior_max_people_input)
    AutoRightEditText seniorMaxPeopleInput;
    @BindView(R.id.senior_every_day_ceiling_input)
    AutoRightEditText seniorEveryDayCeilingInput;
    @BindView(R.id.senior_weekly_ceiling_input)
    AutoRightEditText seniorWeeklyCeilingInput;
    @BindView(R.id.senior_monthly_ceiling_input)
    AutoRightEditText seniorMonthlyCeilingInput;
    @BindView(R.id.senior_time_limit_input)
    AutoRightEditText seniorTimeLimitInput;
    @BindView(R.id.senior_save)
    TextView seniorSave;

    @BindView(R.id.senior_schedule_conflicts)
    TextView seniorScheduleConflicts;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("会员卡高级设置");
        toolbarGeneralMenu.setVisibility(View.GONE);
        Intent intent = getIntent();
        seniorBean = intent.getParcelableExtra("seniorBean");
        if (seniorBean != null) {
            // rule_type codes are "-1" for not allowed, "0" for unlimited and "1" for allowed. Any
            // other non-empty value leaves the label with its layout text.
            if (!StringUtil.isEmpty(seniorBean.getRule_type())) {
                String leaves = seniorBean.getRule_type();
                if ("-1".equals(leaves)) {
                    seniorLeaveSetting.setText("不允许");
                } else if ("0".equals(leaves)) {
                    seniorLeaveSetting.setText("不限制");
                } else if ("1".equals(leaves)) {
                    seniorLeaveSetting.setText("允许");
                }

            }

            if (!StringUtil.isEmpty(seniorBean.getTime_check())) {
                // Only "1" means conflicts are not allowed. Any other non-empty value, for example
                // "0", is shown as allowed.
                if ("1".equals(seniorBean.getTime_check())) {
                    seniorScheduleConflicts.setText("不允许");
                } else {
                    seniorScheduleConflicts.setText("允许");
                }
            }

            // The same three-way rule is used for each numeric limit: an empty value gives a blank
            // field, zero gives a blank field with the hint 不限制, and anything else is shown as is.
            // The value must parse as an int. For example, "0" shows the hint, while "8" shows 8.
            if (StringUtil.isEmpty(seniorBean.getDate())) {
                seniorAutoOpenCardTimeInput.setText("");
            } else if (Integer.parseInt(seniorBean.getDate()) == 0) {
                seniorAutoOpenCardTimeInput.setHint("不限制");
                seniorAutoOpenCardTimeInput.setText("");
            } else {
                seniorAutoOpenCardTimeInput.setText(seniorBean.getDate());
            }

            if (StringUtil.isEmpty(seniorBean.getOneday_appoint_limit())) {
                seniorEveryDayCeilingInput.setText("");
            } else if (Integer.parseInt(seniorBean.getOneday_appoint_limit()) == 0) {
                seniorEveryDayCeilingInput.setHint("不限制");
                seniorEveryDayCeilingInput.setText("");
            } else {
                seniorEveryDayCeilingInput.setText(seniorBean.getOneday_appoint_limit());
            }

            if (StringUtil.isEmpty(seniorBean.getOneweek_appoint_limit())) {
                seniorWeeklyCeilingInput.setText("");
            } else if (Integer.parseInt(seniorBean.getOneweek_appoint_limit()) == 0) {
                seniorWeeklyCeilingInput.setText("");
                seniorWeeklyCeilingInput.setHint("不限制");
            } else {
                seniorWeeklyCeilingInput.setText(seniorBean.getOneweek_appoint_limit());
            }

            if (StringUtil.isEmpty(seniorBean.getSingle_appoint_limit())) {
                seniorMaxPeopleInput.setText("");
            } else if (Integer.parseInt(seniorBean.getSingle_appoint_limit()) == 0) {
                seniorMaxPeopleInput.setText("");
                seniorMaxPeopleInput.setHint("不限制");
            } else {
                seniorMaxPeopleInput.setText(seniorBean.getSingle_appoint_limit());
            }

            if (StringUtil.isEmpty(seniorBean.getOnemonth_appoint_limit())) {
                seniorMonthlyCeilingInput.setText("");
            } else if (Integer.parseInt(seniorBean.getOnemonth_appoint_limit()) == 0) {
                seniorMonthlyCeilingInput.setText("");
                seniorMonthlyCeilingInput.setHint("不限制");
            } else {
                seniorMonthlyCeilingInput.setText(seniorBean.getOnemonth_appoint_limit());
            }

            //可用时段
            if (!StringUtil.isEmpty(seniorBean.getFull())) {
                // full "1" means the card is usable at all hours. Any other non-empty value means
                // custom periods, and an empty value keeps the layout text.
                if ("1".equals(seniorBean.getFull())) {
                    seniorAvailableTime.setText("全时段");
                } else {
                    seniorAvailableTime.setText("自定义时段");
                }
            }

        }

    }

    /**
     * Merges a sub-screen's returned bean into seniorBean and updates the matching label. The
     * request code decides whether the "available" or the "leave" extra is read.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == AVAILABLE_TIME_CODE) {
            CardSeniorBean.TdataBean available = data.getParcelableExtra("available");
            seniorBean.setFull(available.getFull());

            // For custom periods, the start list, end list and weekdays are all copied. For all
            // hours, only the weekdays are copied and the start and end lists are reset to empty
            // lists, so earlier custom periods are not saved with the card.
            if (!"1".equals(available.getFull())) {
                seniorAvailableTime.setText("自定义时间");
                seniorBean.setUsable_start(available.getUsable_start());
                seniorBean.setUsable_end(available.getUsable_end());
                seniorBean.setWeekss(available.getWeekss());
            } else {
                seniorAvailableTime.setText("全时段");
                seniorBean.setWeekss(available.getWeekss());
                seniorBean.setUsable_start(new ArrayList<>());
                seniorBean.setUsable_end(new ArrayList<>());
            }
        }

        if (requestCode == LEAVE_CODE) {

            CardSeniorBean.TdataBean leave = data.getParcelableExtra("leave");
            seniorBean.setRule_type(leave.getRule_type());
            // Only rule "1" brings days and times with it. After "0" or "-1", the bean keeps
            // whatever days and times it already held.
            if ("1".equals(leave.getRule_type())) {
                seniorLeaveSetting.setText("允许");
                seniorBean.setDays(leave.getDays());
                seniorBean.setTimes(leave.getTimes());
            } else if ("0".equals(leave.getRule_type())) {
                seniorLeaveSetting.setText("不限制");
            } else if ("-1".equals(leave.getRule_type())) {
                seniorLeaveSetting.setText("不允许");
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_senior_setting;
    }

    @OnClick({R.id.toolbar_general_back, R.id.senior_available_time_layout, R.id.senior_leave_setting_layout,
            R.id.senior_save, R.id.senior_schedule_conflicts_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.senior_available_time_layout://可用时段

                // The current bean is sent so the screen opens with the existing periods. Its
                // reply comes back to doActivityResult under AVAILABLE_TIME_CODE.
                Intent intent = new Intent(this, AvailableTimeActivity.class);
                intent.putExtra("seniorBean", seniorBean);
                startActivityForResult(intent, AVAILABLE_TIME_CODE);

                break;

            case R.id.senior_leave_setting_layout:  //请假设置

                // The current bean is sent so the leave screen starts from the existing rule. Its
                // reply is read in doActivityResult under LEAVE_CODE.
                Intent leave = new Intent(this, LeaveSettingActivity.class);
                leave.putExtra("seniorBean", seniorBean);
                startActivityForResult(leave, LEAVE_CODE);
                break;

            case R.id.senior_save://保存

                Intent senior = new Intent();
                // Each blank input is stored as "0", which is the value initView turns back into a
                // blank field with the 不限制 hint. For example, clearing the weekly field saves "0",
                // and reopening shows the hint again.
                if (StringUtil.isEmpty(seniorAutoOpenCardTimeInput.getText().toString())) {
                    seniorBean.setDate("0");
                }else{
                    seniorBean.setDate(seniorAutoOpenCardTimeInput.getText().toString());
                }
                if (StringUtil.isEmpty(seniorEveryDayCeilingInput.getText().toString())){
                    seniorBean.setOneday_appoint_limit("0");
                }else{
                    seniorBean.setOneday_appoint_limit(seniorEveryDayCeilingInput.getText().toString());
                }
                if (StringUtil.isEmpty(seniorWeeklyCeilingInput.getText().toString())){
                    seniorBean.setOneweek_appoint_limit("0");
                }else{
                    seniorBean.setOneweek_appoint_limit(seniorWeeklyCeilingInput.getText().toString());
                }
                if (StringUtil.isEmpty(seniorMonthlyCeilingInput.getText().toString())){
                    seniorBean.setOnemonth_appoint_limit("0");
                }else{
                    seniorBean.setOnemonth_appoint_limit(seniorMonthlyCeilingInput.getText().toString());
                }
                if (StringUtil.isEmpty(seniorMaxPeopleInput.getText().toString())){
                    seniorBean.setSingle_appoint_limit("0");
                }else{
                    seniorBean.setSingle_appoint_limit(seniorMaxPeopleInput.getText().toString());
                }
                // The caller reads the edited bean from the "senior" extra.
                senior.putExtra("senior", seniorBean);
                CardSeniorSettingActivity.this.setResult(RESULT_OK, senior);
                finish();
                break;
            case R.id.senior_schedule_conflicts_layout:

                // Only the time_check string is passed here, not the whole bean. The reply is
                // handled by the callback below rather than by doActivityResult.
                Intent intent1 = new Intent(this, ScheduleConflictSettingActivity.class);
                intent1.putExtra("time_check", seniorBean.getTime_check());
                startActivityForResult(intent1, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled screen or missing data leaves the setting unchanged.
                        if (resultCode == RESULT_OK && data != null) {
                            String time_check = data.getStringExtra("time_check");
                            // Concatenating with "" turns a missing extra into the text "null".
                            // The check below then shows that value as allowed.
                            seniorBean.setTime_check("" + time_check);
                            if ("1".equals(time_check)) {
                                seniorScheduleConflicts.setText("不允许");
                            } else {
                                seniorScheduleConflicts.setText("允许");
                            }
                        }
                    }
                });


                break;
        }
    }


}
