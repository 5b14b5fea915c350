/*
 * Collects the filter for a member or visitor list and returns it to the caller. initView reads
 * the caller's extras, hides the credit section for visitors, and wires the three radio-group
 * listeners. It then calls showChoice with either the caller's last choice or the defaults. The
 * listeners show, hide and clear the custom date rows and credit fields as choices change.
 * complete turns the checked buttons into codes, works out preset date ranges and checks the
 * custom entries. It then returns everything as ints or strings, depending on intResult.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Filter of the member (or visitor) list: birthday, joining date, whether a card is held, card type
 * and credit points. "isMember" is "1" for members and "2" for visitors; visitors have no credit
 * filter. Confirming returns the choice with RESULT_OK: dates as bstime/betime (birthday) and
 * jstime/jetime (joining), credit bounds as creditStartCount/creditEndCount, and cardflag, type
 * and creditType as ints when the caller handed its last choice in (then birthdayType and
 * enrollmentType come back too, to reopen on it), or as strings when it did not.
 */
public class MemberScreeningActivity extends BaseActivity {

    /**
     * Used both to parse and to format dates. Because the text is fixed-width and zero-padded,
     * comparing two such strings gives the same order as comparing the dates, which chooseDate
     * relies on.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    TextView birthdayStartTime;
    View zhouQiLine;
    TextView birthdayEndTime;
    RadioButton birthdayWeek;
    RadioButton birthdayCurrentMonth;
    RadioButton birthdayCustom;
    RadioGroup zhouQiRadioGroup;
    LinearLayout birthdayLayout;
    View lineOne;
    TextView enrollmentStartTime;
    TextView enrollmentEndTime;
    LinearLayout enrollmentLayout;
    View lineTow;
    RadioButton clubCardHave;
    RadioButton clubCardWithout;
    RadioGroup clubCardRadioGroup;
    LinearLayout clubCardLayout;
    Button memberScreeningComplete;
    RadioButton enrollmentCurrentMonth;
    RadioButton enrollmentCustom;
    RadioGroup enrollmentRadioGroup;
    RadioButton clubCardAll;
    RadioButton clubCardTypeAll;
    RadioButton clubCardTypeDeadline;
    RadioButton clubCardTypeStored;
    RadioButton clubCardTypeCount;
    RadioGroup clubCardTypeRadioGroup;
    LinearLayout clubCardTypeLayout;
    RadioButton birthdayAll;
    RadioButton enrollmentAll;
    View lineThree;
    View zhouQiLineTow;
    RadioButton integralAll;
    RadioButton integralDown;
    RadioButton integralCentre;
    RadioButton integralUp;
    RadioGroup integralRadioGroup;
    /**
     * Holds the lower bound for both the "between" and the "from" credit choices; integralEndCount
     * is used only for "between".
     */
    EditText integralStartCount;
    EditText integralEndCount;
    View zhouQiLineThree;
    ImageView toolbarGeneralBack;
    TextView toolbarGeneralTitle;
    LinearLayout birthdayTimeLayout;
    LinearLayout enrollmentTimeLayout;
    View lineFour;
    LinearLayout integralTimeLayout;

    /**
     * True when the caller sent its last choice (the member list does); the result then carries
     * ints, as that caller reads them.
     */
    private boolean intResult;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_screening;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        Intent intent = getIntent();
        // Any value other than "2", including a missing extra, is treated as a member.
        boolean isMember = !"2".equals(intent.getStringExtra("isMember"));
        toolbarGeneralTitle.setText(isMember ? "会员筛选" : "访客筛选");
        if (!isMember) {
            // The credit section (title, choices and counts) is the radio group's parent.
            lineFour.setVisibility(View.GONE);
            ((View) integralRadioGroup.getParent()).setVisibility(View.GONE);
        }

        // The listeners are set before showChoice so that its setChecked calls reach them and set
        // which custom rows are shown.
        zhouQiRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onBirthdayChecked(checkedId);
            }
        });
        enrollmentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onEnrollmentChecked(checkedId);
            }
        });
        integralRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onIntegralChecked(checkedId);
            }
        });

        // This one check decides both where the starting choice comes from and whether complete
        // returns ints or strings.
        intResult = intent.hasExtra("birthdayType");
        if (intResult) {
            // A missing int extra falls back to the "all" code: 1 for birthday and joining, 0 for
            // the others.
            showChoice(intent.getIntExtra("birthdayType", 1), intent.getStringExtra("bstime"), intent.getStringExtra("betime"),
                    intent.getIntExtra("enrollmentType", 1), intent.getStringExtra("jstime"), intent.getStringExtra("jetime"),
                    intent.getIntExtra("cardflag", 0), intent.getIntExtra("type", 0),
                    intent.getIntExtra("creditType", 0), intent.getStringExtra("start_credit"), intent.getStringExtra("end_credit"));
        } else {
            // Same defaults as the reset button: every group on "all" and every field empty.
            showChoice(1, "", "", 1, "", "", 0, 0, 0, "", "");
        }
    }

    /**
     * Puts a choice on screen. Codes: birthday 1 all, 2 this week, 3 this month, 4 custom; joining
     * 1 all, 2 this month, 3 custom; card 0 all, 1 held, 2 none; card type 0 all, 1 count, 2 term,
     * 3 stored value; credit 0 all, 1 none, 2 between two counts, 3 from a count up.
     */
    private void showChoice(int birthdayType, String bstime, String betime, int enrollmentType, String jstime, String jetime,
                            int cardflag, int type, int creditType, String startCredit, String endCredit) {
        RadioButton[] birthdays = {birthdayAll, birthdayWeek, birthdayCurrentMonth, birthdayCustom};
        // Codes start at 1 here, so the index is the code minus one. inRange turns an unknown code
        // into "all": birthdayType 0 gives index -1, and 5 gives index 4, and both become 0.
        birthdays[inRange(birthdayType - 1, birthdays.length)].setChecked(true);
        // The dates are written after the button is checked, because the listener clears them
        // whenever a non-custom button is checked.
        if (birthdayType == 4) {
            birthdayStartTime.setText(bstime);
            birthdayEndTime.setText(betime);
        }
        RadioButton[] enrollments = {enrollmentAll, enrollmentCurrentMonth, enrollmentCustom};
        enrollments[inRange(enrollmentType - 1, enrollments.length)].setChecked(true);
        if (enrollmentType == 3) {
            enrollmentStartTime.setText(jstime);
            enrollmentEndTime.setText(jetime);
        }
        RadioButton[] cards = {clubCardAll, clubCardHave, clubCardWithout};
        // Card, card type and credit codes start at 0, so they index the arrays directly.
        cards[inRange(cardflag, cards.length)].setChecked(true);
        RadioButton[] cardTypes = {clubCardTypeAll, clubCardTypeCount, clubCardTypeDeadline, clubCardTypeStored};
        cardTypes[inRange(type, cardTypes.length)].setChecked(true);
        RadioButton[] integrals = {integralAll, integralDown, integralCentre, integralUp};
        integrals[inRange(creditType, integrals.length)].setChecked(true);
        // The start count is kept for credit codes 2 and 3, the end count only for 2. For example,
        // code 3 with "100" and "500" gives a start of "100" and an empty end.
        integralStartCount.setText(creditType >= 2 && startCredit != null ? startCredit : "");
        integralEndCount.setText(creditType == 2 && endCredit != null ? endCredit : "");
    }

    /**
     * Returns index when it lies in [0, length), otherwise 0, which is the "all" button in every
     * array showChoice builds.
     */
    private static int inRange(int index, int length) {
        return index < 0 || index >= length ? 0 : index;
    }

    private void onBirthdayChecked(int checkedId) {
        // Clearing the dates whenever custom is left means a later return to custom starts with
        // empty fields.
        birthdayTimeLayout.setVisibility(checkedId == R.id.birthday_custom ? View.VISIBLE : View.GONE);
        if (checkedId != R.id.birthday_custom) {
            birthdayStartTime.setText("");
            birthdayEndTime.setText("");
        }
    }

    private void onEnrollmentChecked(int checkedId) {
        enrollmentTimeLayout.setVisibility(checkedId == R.id.enrollment_custom ? View.VISIBLE : View.GONE);
        if (checkedId != R.id.enrollment_custom) {
            enrollmentStartTime.setText("");
            enrollmentEndTime.setText("");
        }
    }

    private void onIntegralChecked(int checkedId) {
        // "Between" shows both counts with the separator line; "from" shows only the start count;
        // the other choices hide the row. Switching from "between" to "from" keeps the start count
        // and clears only the end.
        boolean range = checkedId == R.id.integral_centre;
        boolean from = checkedId == R.id.integral_up;
        integralTimeLayout.setVisibility(range || from ? View.VISIBLE : View.GONE);
        zhouQiLineThree.setVisibility(range ? View.VISIBLE : View.GONE);
        integralEndCount.setVisibility(range ? View.VISIBLE : View.GONE);
        if (!range) {
            integralEndCount.setText("");
        }
        if (!range && !from) {
            integralStartCount.setText("");
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Each start-date picker is bounded by its end field, and each end-date picker by its
            // start field.
            case R.id.birthday_start_time:
                chooseDate(birthdayStartTime, null, birthdayEndTime);
                break;
            case R.id.birthday_end_time:
                chooseDate(birthdayEndTime, birthdayStartTime, null);
                break;
            case R.id.enrollment_start_time:
                chooseDate(enrollmentStartTime, null, enrollmentEndTime);
                break;
            case R.id.enrollment_end_time:
                chooseDate(enrollmentEndTime, enrollmentStartTime, null);
                break;
            case R.id.member_screening_reset:
                // Resets only what is on screen; nothing is returned until complete runs.
                showChoice(1, "", "", 1, "", "", 0, 0, 0, "", "");
                break;
            case R.id.member_screening_complete:
                complete();
                break;
        }
    }

    /**
     * Opens a date picker on the field's date (today when empty). A start after the end, or an end
     * before the start, is refused with a toast.
     */
    private void chooseDate(final TextView target, final TextView startView, final TextView endView) {
        Calendar selectedDate = Calendar.getInstance();
        // An empty field opens the picker on the current date.
        if (!StringUtil.isEmpty(target.getText().toString())) {
            selectedDate.setTimeInMillis(TimeUtils.string2Millis(target.getText().toString(), DATE_PATTERN));
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String format = TimeUtils.millis2String(date.getTime(), DATE_PATTERN);
                // The selected date is checked against the opposite bound as text. Equal dates
                // pass both checks, so a range of a single day is accepted.
                if (endView != null && !StringUtil.isEmpty(endView.getText().toString())
                        && format.compareTo(endView.getText().toString()) > 0) {
                    toast("开始时间需小于结束时间");
                } else if (startView != null && !StringUtil.isEmpty(startView.getText().toString())
                        && format.compareTo(startView.getText().toString()) < 0) {
                    toast("结束时间需大于开始时间");
                } else {
                    target.setText(format);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .build();
        // The starting date is applied after build and before the picker is shown.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Stops at the first missing or bad entry with a toast and leaves the screen open; only a full
     * pass sets RESULT_OK and finishes.
     */
    private void complete() {
        // Buttons are tested in order; if none of week, month or custom is checked, the code is 1
        // ("all").
        int birthdayType = birthdayWeek.isChecked() ? 2 : birthdayCurrentMonth.isChecked() ? 3 : birthdayCustom.isChecked() ? 4 : 1;
        String bstime = "";
        String betime = "";
        if (birthdayType == 2) {
            // This week runs from Monday through Sunday, that is, weekStart plus six days.
            bstime = TimeUtils.date2String(weekStart(), DATE_PATTERN);
            betime = TimeUtils.date2String(addDays(weekStart(), 6), DATE_PATTERN);
        } else if (birthdayType == 3) {
            bstime = TimeUtils.date2String(monthStart(), DATE_PATTERN);
            betime = TimeUtils.date2String(monthEnd(), DATE_PATTERN);
        } else if (birthdayType == 4) {
            bstime = birthdayStartTime.getText().toString();
            betime = birthdayEndTime.getText().toString();
            // A custom range needs both ends; the pickers have already made sure start is not
            // after end.
            if (StringUtil.isEmpty(bstime) || StringUtil.isEmpty(betime)) {
                toast("请选择生日的开始和结束日期");
                return;
            }
        }
        int enrollmentType = enrollmentCurrentMonth.isChecked() ? 2 : enrollmentCustom.isChecked() ? 3 : 1;
        String jstime = "";
        String jetime = "";
        if (enrollmentType == 2) {
            jstime = TimeUtils.date2String(monthStart(), DATE_PATTERN);
            jetime = TimeUtils.date2String(monthEnd(), DATE_PATTERN);
        } else if (enrollmentType == 3) {
            jstime = enrollmentStartTime.getText().toString();
            jetime = enrollmentEndTime.getText().toString();
            if (StringUtil.isEmpty(jstime) || StringUtil.isEmpty(jetime)) {
                toast("请选择入会的开始和结束日期");
                return;
            }
        }
        int cardflag = clubCardHave.isChecked() ? 1 : clubCardWithout.isChecked() ? 2 : 0;
        int type = clubCardTypeCount.isChecked() ? 1 : clubCardTypeDeadline.isChecked() ? 2 : clubCardTypeStored.isChecked() ? 3 : 0;
        int creditType = integralDown.isChecked() ? 1 : integralCentre.isChecked() ? 2 : integralUp.isChecked() ? 3 : 0;
        String startCredit = "";
        String endCredit = "";
        // Codes 2 ("between") and 3 ("from") both need a start count.
        if (creditType >= 2) {
            startCredit = integralStartCount.getText().toString().trim();
            if (StringUtil.isEmpty(startCredit)) {
                toast("请输入积分");
                return;
            }
        }
        if (creditType == 2) {
            endCredit = integralEndCount.getText().toString().trim();
            if (StringUtil.isEmpty(endCredit)) {
                toast("请输入积分");
                return;
            }
            // The counts are compared as numbers, so "9" against "10" is treated as 9 < 10 and not
            // by text order. Equal bounds pass.
            if (Long.parseLong(startCredit) > Long.parseLong(endCredit)) {
                toast("开始积分需小于结束积分");
                return;
            }
        }

        // All six strings are always put, and are empty when their filter is not in use.
        Intent data = new Intent();
        data.putExtra("bstime", bstime);
        data.putExtra("betime", betime);
        data.putExtra("jstime", jstime);
        data.putExtra("jetime", jetime);
        data.putExtra("creditStartCount", startCredit);
        data.putExtra("creditEndCount", endCredit);
        // Only the int form carries birthdayType and enrollmentType, so that a caller can pass
        // them back in to reopen on this choice.
        if (intResult) {
            data.putExtra("cardflag", cardflag);
            data.putExtra("type", type);
            data.putExtra("creditType", creditType);
            data.putExtra("birthdayType", birthdayType);
            data.putExtra("enrollmentType", enrollmentType);
        } else {
            data.putExtra("cardflag", String.valueOf(cardflag));
            data.putExtra("type", String.valueOf(type));
            data.putExtra("creditType", String.valueOf(creditType));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static Date weekStart() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 is the number of days
        // since Monday. Monday 2 gives 0, Saturday 7 gives 5, and Sunday 1 gives 6, so a Sunday
        // belongs to the week that began six days earlier.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return calendar.getTime();
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over into the next month or year, so six days added late in a month
        // land in the following one.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static Date monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    private static Date monthEnd() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, from 28 to 31; February in
        // a leap year gives 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
