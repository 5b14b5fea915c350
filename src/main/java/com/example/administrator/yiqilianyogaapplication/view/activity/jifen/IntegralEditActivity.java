/*
 * Form for adding credit to, or deducting credit from, one member whose id comes from the
 * launching intent. Two check boxes act as a pair of radio buttons: onViewClicked checks one and
 * clears the other, sets integralType, highlights the matching input and moves focus to it. The
 * save listener set in initView picks the amount from the input whose box is checked, requires an
 * amount and a remark, and passes them with integralType to setIntegralData. That method posts the
 * change with MCA "user_systemCredit" and closes the screen on code 200, so the list screen
 * reloads in its onResume.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class IntegralEditActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.giving_integral_radio_button)
    CheckBox givingIntegralRadioButton;
    @BindView(R.id.giving_title)
    TextView givingTitle;
    @BindView(R.id.giving_integral_input)
    EditText givingIntegralInput;
    @BindView(R.id.deductions_integral_radio_button)
    CheckBox deductionsIntegralRadioButton;
    @BindView(R.id.deductions_title)
    TextView deductionsTitle;
    @BindView(R.id.deductions_integral_input)
    EditText deductionsIntegralInput;
    @BindView(R.id.integral_edit_save)
    TextView integralEditSave;
    @BindView(R.id.note_integral_input)
    EditText noteIntegralInput;
    /**
     * Sent as the "type" value; starts as "other_Add", so an amount counts as an addition until
     * the deduction box is clicked.
     */
    private String integralType = "other_Add";
    private String userId;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("积分编辑");
        userId = getIntent().getStringExtra("userId");
        // Save is wired here with a debouncing listener rather than through the annotated click
        // method, so repeated quick taps are filtered.
        integralEditSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String integral = "";
                // The giving input is read only when its box is checked; in any other state the
                // deduction input is used.
                if (givingIntegralRadioButton.isChecked()) {
                    integral = givingIntegralInput.getText().toString();
                } else {
                    integral = deductionsIntegralInput.getText().toString();
                }
                // The amount is checked before the remark, so a single toast names the first
                // missing value. The amount is sent as typed, without being parsed as a number.
                if (StringUtil.isEmpty(integral)) {
                    ToastUtil.showLong(_context, "请填写积分数");
                } else if (StringUtil.isEmpty(noteIntegralInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写备注");
                } else {
                    setIntegralData(integral, integralType, noteIntegralInput.getText().toString());
                }
            }
        });
    }


    @OnClick({R.id.toolbar_general_back, R.id.deductions_integral_radio_button, R.id.giving_integral_radio_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.deductions_integral_radio_button:
                // Makes the deduction input editable and focused, switches the type and swaps the
                // backgrounds so only the chosen input shows the highlighted style.
                deductionsIntegralInput.setFocusable(true);
                deductionsIntegralInput.setFocusableInTouchMode(true);
                deductionsIntegralInput.requestFocus();
                integralType = "other_jian";
                givingIntegralInput.setBackgroundResource(R.drawable.add_class_room_input_bg);
                deductionsIntegralInput.setBackgroundResource(R.drawable.choose_course_time_item_bg);
                givingIntegralRadioButton.setChecked(false);
                deductionsIntegralRadioButton.setChecked(true);
                break;
            case R.id.giving_integral_radio_button:
                // Mirror of the deduction case: add type, giving box checked, giving input
                // highlighted and focused.
                integralType = "other_Add";
                // 增加积分输入框
                givingIntegralRadioButton.setChecked(true);
                deductionsIntegralRadioButton.setChecked(false);
                givingIntegralInput.setBackgroundResource(R.drawable.choose_course_time_item_bg);
                deductionsIntegralInput.setBackgroundResource(R.drawable.add_class_room_input_bg);
                givingIntegralInput.setFocusable(true);
                givingIntegralInput.setFocusableInTouchMode(true);
                givingIntegralInput.requestFocus();
                break;
        }
    }

    /**
     * The amount travels as the string the user typed, under "num", next to the type, remark and
     * member id.
     */
    private void setIntegralData(String integral, String integralType, String remark) {
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_systemCredit");
        JSONObject pDataObj = new JSONObject();
        try {
            pDataObj.put("type", integralType);
            pDataObj.put("num", integral);
            pDataObj.put("remark", remark);
            pDataObj.put("user_id", userId);
            params.put("pdata", pDataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String json = res;
                    String code = GsonUtil.getJsonFromKey(json, "code");
                    String msg = GsonUtil.getJsonFromKey(json, "msg");
                    switch (code) {
                        // Code 200 closes the form. 199 keeps it open with no message. Any other
                        // code shows the server's msg text in a toast. A request error only prints
                        // its stack trace and leaves the form open.
                        case "200":
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral_edit;
    }
}
