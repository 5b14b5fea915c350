/*
 * Loads eight reminder settings from the server, lets the user switch each reminder on or off and
 * enter a number for it, and posts the whole set back. initView starts getRemindSetting, whose
 * main-thread callback sets each CheckBox and shows or hides its matching layout. After that,
 * onViewClicked keeps the same checkbox-to-layout visibility in step as the user taps. On save,
 * every switched-on reminder must have a non-empty input before setRemindSetting sends a pdata
 * JSON object of eight "1"/"0" flags and eight values, and finishes the screen when the server
 * answers code 200. Both requests use the form fields Android, _token and MCA and differ only in
 * the MCA action name.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RemindSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RemindSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.remind_setting_save)
    TextView remindSettingSave;
    @BindView(R.id.remind_nested_scroll)
    NestedScrollView remindNestedScroll;
    /**
     * Each reminder uses three views: a CheckBox for on/off, an AutoRightEditText for its number,
     * and a RelativeLayout whose visibility follows the CheckBox. The same triple repeats for all
     * eight reminders below.
     */
    @BindView(R.id.remind_member_birthday_open)
    CheckBox remindMemberBirthdayOpen;
    @BindView(R.id.remind_member_birthday_input)
    AutoRightEditText remindMemberBirthdayInput;
    @BindView(R.id.remind_member_birthday_layout)
    RelativeLayout remindMemberBirthdayLayout;
    @BindView(R.id.remind_not_have_class_open)
    CheckBox remindNotHaveClassOpen;
    @BindView(R.id.remind_not_have_class_input)
    AutoRightEditText remindNotHaveClassInput;
    @BindView(R.id.remind_not_have_class_open_layout)
    RelativeLayout remindNotHaveClassOpenLayout;
    @BindView(R.id.remind_initiation_open)
    CheckBox remindInitiationOpen;
    @BindView(R.id.remind_initiation_input)
    AutoRightEditText remindInitiationInput;
    @BindView(R.id.remind_initiation_open_layout)
    RelativeLayout remindInitiationOpenLayout;
    @BindView(R.id.remind_validity_open)
    CheckBox remindValidityOpen;
    @BindView(R.id.remind_validity_input)
    AutoRightEditText remindValidityInput;
    @BindView(R.id.remind_validity_open_layout)
    RelativeLayout remindValidityOpenLayout;
    @BindView(R.id.remind_count_balance_open)
    CheckBox remindCountBalanceOpen;
    @BindView(R.id.remind_count_balance_input)
    AutoRightEditText remindCountBalanceInput;
    @BindView(R.id.remind_count_balance_open_layout)
    RelativeLayout remindCountBalanceOpenLayout;
    @BindView(R.id.remind_stored_value_balance_open)
    CheckBox remindStoredValueBalanceOpen;
    @BindView(R.id.remind_stored_value_balance_input)
    AutoRightEditText remindStoredValueBalanceInput;
    @BindView(R.id.remind_stored_value_balance_open_layout)
    RelativeLayout remindStoredValueBalanceOpenLayout;

    /**
     * These last two triples use "cb" ids instead of "open", but they are handled exactly like the
     * six above in the click handler, the save check, the request and the load callback.
     */
    @BindView(R.id.remind_open_card_cb)
    CheckBox remindOpenCardCb;
    @BindView(R.id.remind_open_card_input)
    AutoRightEditText remindOpenCardInput;
    @BindView(R.id.remind_open_card_layout)
    RelativeLayout remindOpenCardLayout;

    @BindView(R.id.remind_leave_expire_cb)
    CheckBox remindLeaveExpireCb;
    @BindView(R.id.remind_leave_expire_input)
    AutoRightEditText remindLeaveExpireInput;
    @BindView(R.id.remind_leave_expire_layout)
    RelativeLayout remindLeaveExpireLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_remind_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context has to be set before getRemindSetting runs, because that method reads it for
        // the token lookup, and the toasts in both response handlers use it too.
        _context = this;
        toolbarGeneralTitle.setText("提醒设置");
        // The toolbar menu is hidden because saving goes through the separate remindSettingSave
        // view.
        toolbarGeneralMenu.setVisibility(View.GONE);

        // The request is asynchronous and its result is delivered on the main thread, so the
        // fields are filled in only after initView has returned. That is why the filters below are
        // already in place by the time the callback runs.
        getRemindSetting();

        // One filter instance is shared by all eight inputs. setFilters replaces the whole filter
        // array of each view, so any filters set on these inputs in the layout are dropped.
        InputFilterMinMax filterMinMax = new InputFilterMinMax(0, 999);
        remindMemberBirthdayInput.setFilters(new InputFilter[]{filterMinMax});
        remindNotHaveClassInput.setFilters(new InputFilter[]{filterMinMax});
        remindInitiationInput.setFilters(new InputFilter[]{filterMinMax});
        remindValidityInput.setFilters(new InputFilter[]{filterMinMax});
        remindCountBalanceInput.setFilters(new InputFilter[]{filterMinMax});
        remindStoredValueBalanceInput.setFilters(new InputFilter[]{filterMinMax});
        remindOpenCardInput.setFilters(new InputFilter[]{filterMinMax});
        remindLeaveExpireInput.setFilters(new InputFilter[]{filterMinMax});
    }

    /**
     * No activity is started for a result from this screen, so there is nothing to handle here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * One handler serves the back button, the save button and all eight reminder CheckBoxes. Any
     * id added here also needs its own case in the switch below.
     */
    @OnClick({R.id.toolbar_general_back,
            R.id.remind_setting_save
            , R.id.remind_member_birthday_open, R.id.remind_not_have_class_open, R.id.remind_initiation_open,
            R.id.remind_validity_open, R.id.remind_count_balance_open
            , R.id.remind_stored_value_balance_open, R.id.remind_open_card_cb, R.id.remind_leave_expire_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // A CheckBox toggles its checked state before its click listener runs, so isChecked()
            // already returns the new state here. Ticking the box shows the layout and unticking
            // it hides it.
            case R.id.remind_member_birthday_open:
                if (remindMemberBirthdayOpen.isChecked()) {
                    remindMemberBirthdayLayout.setVisibility(View.VISIBLE);
                } else {
                    remindMemberBirthdayLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_not_have_class_open:
                if (remindNotHaveClassOpen.isChecked()) {
                    remindNotHaveClassOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    remindNotHaveClassOpenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_initiation_open:
                if (remindInitiationOpen.isChecked()) {
                    remindInitiationOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    remindInitiationOpenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_validity_open:
                if (remindValidityOpen.isChecked()) {
                    remindValidityOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    remindValidityOpenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_count_balance_open:
                if (remindCountBalanceOpen.isChecked()) {
                    remindCountBalanceOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    remindCountBalanceOpenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_stored_value_balance_open:
                if (remindStoredValueBalanceOpen.isChecked()) {
                    remindStoredValueBalanceOpenLayout.setVisibility(View.VISIBLE);
                } else {
                    remindStoredValueBalanceOpenLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_open_card_cb:
                if (remindOpenCardCb.isChecked()) {
                    remindOpenCardLayout.setVisibility(View.VISIBLE);
                } else {
                    remindOpenCardLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.remind_leave_expire_cb:
                // Only this reminder also scrolls, because its layout sits at the bottom of the
                // scroll view and could open below the visible area.
                if (remindLeaveExpireCb.isChecked()) {
                    remindLeaveExpireLayout.setVisibility(View.VISIBLE);
                    //滚动到底部，显示展开的布局
                    remindNestedScroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            remindNestedScroll.scrollTo(0, remindLeaveExpireLayout.getBottom());
                        }
                    }, 100L);
                } else {
                    remindLeaveExpireLayout.setVisibility(View.GONE);
                }
                break;
            // The checks run in a fixed order and stop at the first switched-on reminder with an
            // empty input, so only one toast appears per tap. Example: if birthday is ticked with
            // an empty field and validity is also ticked and empty, only the birthday message
            // shows and nothing is sent. Inputs of switched-off reminders are not checked at all.
            case R.id.remind_setting_save:
                if (remindMemberBirthdayOpen.isChecked() && StringUtil.isEmpty(remindMemberBirthdayInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写会员提醒天数");
                } else if (remindNotHaveClassOpen.isChecked() && StringUtil.isEmpty(remindNotHaveClassInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写多天未上课提醒天数");
                } else if (remindInitiationOpen.isChecked() && StringUtil.isEmpty(remindInitiationInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写入会纪念日提醒天数");
                } else if (remindValidityOpen.isChecked() && StringUtil.isEmpty(remindValidityInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写有效期提醒天数");
                } else if (remindCountBalanceOpen.isChecked() && StringUtil.isEmpty(remindCountBalanceInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写次数卡余额提醒天数");
                } else if (remindStoredValueBalanceOpen.isChecked() && StringUtil.isEmpty(remindStoredValueBalanceInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写储值卡余额提醒天数");
                } else if (remindOpenCardCb.isChecked() && StringUtil.isEmpty(remindOpenCardInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写开卡提醒天数");
                } else if (remindLeaveExpireCb.isChecked() && StringUtil.isEmpty(remindLeaveExpireInput.getText().toString())) {
                    ToastUtil.showLong(_context, "请填写请假到期提醒天数");
                } else {
                    // setRemindSetting is reached only when every ticked reminder has some text in
                    // its input.
                    setRemindSetting();
                }
                break;
        }
    }

    /**
     * @Description: 设置提醒设置
     */
    private void setRemindSetting() {
        // The map holds Object values because pdata is added as a JSONObject, while the other
        // three entries are strings.
        Map<String, Object> rootMap = new HashMap<String, Object>();
        rootMap.put("Android", "Y");
        rootMap.put("_token", MainApplication.getTOKEN(_context));
        // The MCA value names the server action. Here it selects the save action, and
        // getRemindSetting uses the read action with the same other fields.
        rootMap.put("MCA", "system_remindSet");
        //拼接pdata数据
        JSONObject pdataObj = new JSONObject();
        try {
            // Each flag is sent as the string "1" when its CheckBox is ticked and "0" otherwise.
            // getRemindSetting reads these back by comparing the returned strings with "1".
            if (remindMemberBirthdayOpen.isChecked()) {
                pdataObj.put("birthday_remind", "1");
            } else {
                pdataObj.put("birthday_remind", "0");
            }
            if (remindNotHaveClassOpen.isChecked()) {
                pdataObj.put("disappear_remind", "1");
            } else {
                pdataObj.put("disappear_remind", "0");
            }
            if (remindInitiationOpen.isChecked()) {
                pdataObj.put("anniversary_remind", "1");
            } else {
                pdataObj.put("anniversary_remind", "0");
            }
            if (remindValidityOpen.isChecked()) {
                pdataObj.put("expire_remind", "1");
            } else {
                pdataObj.put("expire_remind", "0");
            }
            if (remindCountBalanceOpen.isChecked()) {
                pdataObj.put("count_deficit_remind", "1");
            } else {
                pdataObj.put("count_deficit_remind", "0");
            }
            if (remindStoredValueBalanceOpen.isChecked()) {
                pdataObj.put("store_deficit_remind", "1");
            } else {
                pdataObj.put("store_deficit_remind", "0");
            }
            if (remindOpenCardCb.isChecked()) {
                pdataObj.put("open_card_remind", "1");
            } else {
                pdataObj.put("open_card_remind", "0");
            }
            if (remindLeaveExpireCb.isChecked()) {
                pdataObj.put("holiday_ends_remind", "1");
            } else {
                pdataObj.put("holiday_ends_remind", "0");
            }

            // All eight values are sent whether or not their reminder is switched on, so an
            // unticked reminder can carry an empty string or an old number. Example: birthday
            // ticked with input "7" sends birthday_remind "1" and birthday_remind_value "7".
            pdataObj.put("birthday_remind_value", remindMemberBirthdayInput.getText().toString());
            pdataObj.put("disappear_remind_value", remindNotHaveClassInput.getText().toString());
            pdataObj.put("anniversary_remind_value", remindInitiationInput.getText().toString());
            pdataObj.put("expire_remind_value", remindValidityInput.getText().toString());
            pdataObj.put("count_deficit_remind_value", remindCountBalanceInput.getText().toString());
            pdataObj.put("store_deficit_remind_value", remindStoredValueBalanceInput.getText().toString());
            pdataObj.put("open_card_remind_value", remindOpenCardInput.getText().toString());
            pdataObj.put("holiday_ends_remind_value", remindLeaveExpireInput.getText().toString());

            // pdata goes into the map only if all the puts above succeed, because this line sits
            // inside the same try block.
            rootMap.put("pdata", pdataObj);

            Log.e("li", "setLineUpSetting: " + pdataObj.toString());
        } catch (JSONException e) {
        }

        // The callback runs on the main thread and is bound to this activity's lifecycle through
        // RxLife, so it can touch the views and call finish().
        RxHttp.postForm(YogaUrl.URL).addAll(rootMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // The response is parsed twice, once for the code and once for the message.
                    // The switch then matches on the code as a string.
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        // Only a 200 reply closes the screen, so with any other code the user's
                        // edits stay on screen.
                        case "200":
                            ToastUtil.showLong(_context, "设置成功");
                            finish();
                            break;
                        // A code of "199" shows no message and leaves the screen open. Every other
                        // code shows the server's msg text.
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * @Description: 获取提醒设置
     */
    private void getRemindSetting() {
        // A plain String map is enough here, because this request carries no nested pdata object.
        Map<String, String> rootMap = new HashMap<String, String>();
        rootMap.put("Android", "Y");
        rootMap.put("_token", MainApplication.getTOKEN(_context));
        rootMap.put("MCA", "system_getRemindByInfo");

        RxHttp.postForm(YogaUrl.URL).addAll(rootMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            // The same response string is parsed a second time into
                            // RemindSettingBean. Its tdata part holds one flag and one value
                            // getter for each reminder.
                            RemindSettingBean bean = GsonUtil.getBeanFromJson(response, RemindSettingBean.class);
                            if (bean != null) {
                                // The test is "1".equals(...), so a null, missing or any other
                                // flag value leaves the reminder unticked and its layout hidden.
                                // Example: "0" and null both take the else branch.
                                if ("1".equals(bean.getTdata().getBirthday_remind())) {
                                    // Calling setChecked in code does not send a click to
                                    // onViewClicked, so each branch also sets the layout
                                    // visibility itself to keep the two in step.
                                    remindMemberBirthdayOpen.setChecked(true);
                                    remindMemberBirthdayLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindMemberBirthdayOpen.setChecked(false);
                                    remindMemberBirthdayLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getDisappear_remind())) {
                                    remindNotHaveClassOpen.setChecked(true);
                                    remindNotHaveClassOpenLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindNotHaveClassOpen.setChecked(false);
                                    remindNotHaveClassOpenLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getAnniversary_remind())) {
                                    remindInitiationOpen.setChecked(true);
                                    remindInitiationOpenLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindInitiationOpen.setChecked(false);
                                    remindInitiationOpenLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getExpire_remind())) {
                                    remindValidityOpen.setChecked(true);
                                    remindValidityOpenLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindValidityOpen.setChecked(false);
                                    remindValidityOpenLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getCount_deficit_remind())) {
                                    remindCountBalanceOpen.setChecked(true);
                                    remindCountBalanceOpenLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindCountBalanceOpen.setChecked(false);
                                    remindCountBalanceOpenLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getStore_deficit_remind())) {
                                    remindStoredValueBalanceOpen.setChecked(true);
                                    remindStoredValueBalanceOpenLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindStoredValueBalanceOpen.setChecked(false);
                                    remindStoredValueBalanceOpenLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getOpen_card_remind())) {
                                    remindOpenCardCb.setChecked(true);
                                    remindOpenCardLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindOpenCardCb.setChecked(false);
                                    remindOpenCardLayout.setVisibility(View.GONE);
                                }
                                if ("1".equals(bean.getTdata().getHoliday_ends_remind())) {
                                    remindLeaveExpireCb.setChecked(true);
                                    remindLeaveExpireLayout.setVisibility(View.VISIBLE);
                                } else {
                                    remindLeaveExpireCb.setChecked(false);
                                    remindLeaveExpireLayout.setVisibility(View.GONE);
                                }

                                // The values are filled in for every reminder, including the
                                // unticked ones whose layouts stay hidden, so ticking one later
                                // shows the value stored on the server.
                                remindMemberBirthdayInput.setText(bean.getTdata().getBirthday_remind_value());
                                remindNotHaveClassInput.setText(bean.getTdata().getDisappear_remind_value());
                                remindInitiationInput.setText(bean.getTdata().getAnniversary_remind_value());
                                remindValidityInput.setText(bean.getTdata().getExpire_remind_value());
                                remindCountBalanceInput.setText(bean.getTdata().getCount_deficit_remind_value());
                                remindStoredValueBalanceInput.setText(bean.getTdata().getStore_deficit_remind_value());
                                remindOpenCardInput.setText(bean.getTdata().getOpen_card_remind_value());
                                remindLeaveExpireInput.setText(bean.getTdata().getHoliday_ends_remind_value());
                            }
                            break;
                        // For "199" and for every other non-200 code, no message is shown and the
                        // views keep their layout defaults. The user can still edit and save from
                        // there.
                        case "199":
                            break;
                        default:
                            break;
                    }
                });
    }
}
