/*
 * Collects the member data the scale needs and then starts a measurement. start passes user id,
 * sex, birthday and height as extras; initData copies them into the form, turning null into empty
 * fields. The birthday row opens a date picker. startMeasure checks the birthday and height, asks
 * the scale SDK to build a user from the form, and opens MeasureBodyFatActivity with that user if
 * one comes back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.app.AppActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNUser;

import java.util.Calendar;
import java.util.Date;

/**
 * Before a body-fat measurement: the member's sex, birthday and height (filled from the member's
 * profile, editable here), which the scale needs. "开始测量" builds the scale user from them and
 * opens the measuring screen; if the scale SDK refuses, its message is shown.
 */
public class MemberBodyInformationActivity extends AppActivity {

    /**
     * Used both to parse the stored birthday and to format the picked one.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private RadioButton mBodyInfoMale;
    private RadioButton mBodyInfoFemale;
    private TextView mBodyInfoBirthday;
    private EditText mBodyInfoHeight;

    /**
     * Passed unchanged to the SDK as the scale user's id.
     */
    private String mUserId;

    /**
     * sex "1" is male, anything else female; birthday is yyyy-MM-dd; height is in cm. Any of them
     * may be empty.
     */
    public static void start(Context context, String userId, String sex, String birthday, String height) {
        Intent intent = new Intent(context, MemberBodyInformationActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_body_information;
    }

    @Override
    protected void initView() {
        setTitle("体测信息");
        mBodyInfoMale = findViewById(R.id.body_info_male);
        mBodyInfoFemale = findViewById(R.id.body_info_female);
        mBodyInfoBirthday = findViewById(R.id.body_info_birthday);
        mBodyInfoHeight = findViewById(R.id.body_info_height);
        setOnClickListener(R.id.body_info_birthday, R.id.body_info_measure);
    }

    @Override
    protected void initData() {
        mUserId = getString("userId");
        // Only "1" checks male; anything else, including a missing sex, checks female.
        if ("1".equals(getString("sex"))) {
            mBodyInfoMale.setChecked(true);
        } else {
            mBodyInfoFemale.setChecked(true);
        }
        String birthday = getString("birthday");
        mBodyInfoBirthday.setText(birthday == null ? "" : birthday);
        String height = getString("height");
        mBodyInfoHeight.setText(height == null ? "" : height);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.body_info_birthday) {
            chooseBirthday();
        } else if (v.getId() == R.id.body_info_measure) {
            startMeasure();
        }
    }

    private void chooseBirthday() {
        Calendar selectedDate = Calendar.getInstance();
        // An empty field opens the picker on the current date.
        if (!StringUtil.isEmpty(mBodyInfoBirthday.getText().toString())) {
            selectedDate.setTimeInMillis(TimeUtils.string2Millis(mBodyInfoBirthday.getText().toString(), DATE_PATTERN));
        }
        Calendar today = Calendar.getInstance();
        Calendar earliest = Calendar.getInstance();
        // Calendar months count from zero, so month 0 is January; picking is limited to the start
        // of 1900 through today.
        earliest.set(1900, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBodyInfoBirthday.setText(TimeUtils.millis2String(date.getTime(), DATE_PATTERN));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(earliest, today)
                .setDividerColor(Color.GRAY)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择生日")
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Validation order is birthday first, then height; each failure shows a toast and returns
     * without measuring.
     */
    private void startMeasure() {
        String birthday = mBodyInfoBirthday.getText().toString();
        String heightText = mBodyInfoHeight.getText().toString().trim();
        if (StringUtil.isEmpty(birthday)) {
            toast("请选择生日");
            return;
        }
        int height;
        try {
            // Height is rounded to whole centimetres, for example "170.6" becomes 171 and "170.4"
            // becomes 170. Empty or non-numeric text throws NumberFormatException and is treated
            // as missing.
            height = (int) Math.round(Double.parseDouble(heightText));
        } catch (NumberFormatException e) {
            toast("请输入身高");
            return;
        }
        // A zero or negative result is refused the same way as a missing height.
        if (height <= 0) {
            toast("请输入身高");
            return;
        }
        // The gender is sent to the SDK as the strings "male" and "female".
        String gender = mBodyInfoMale.isChecked() ? "male" : "female";
        Date birthDay = new Date(TimeUtils.string2Millis(birthday, DATE_PATTERN));
        // A code other than OK from the SDK check shows its message.
        QNUser qnUser = QNBleApi.getInstance(this).buildUser(mUserId, height, gender, birthDay, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code != CheckStatus.OK.getCode()) {
                    toast(msg);
                }
            }
        });
        // A measurement starts only when the SDK returned a user; otherwise the screen stays as it
        // is.
        if (qnUser != null) {
            MeasureBodyFatActivity.start(this, qnUser);
        }
    }
}
