/*
 * Loads the points settings from the server when the screen opens and fills the form. The request
 * uses the MCA value user_creditList, and each returned entry is routed to a field by its
 * code_name. The user edits the values and saves them. Saving checks the clock-in inputs only when
 * clock-in is switched on, then posts every field as one JSON string under the MCA value
 * user_creditSet. The appointCreditSet field is shared by the load, the save and the result from
 * ObtainIntegralSettingActivity. It picks the obtain-type label and whether the five course titles
 * read as booking or sign-in wording.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.IntegralDetalisBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class IntegralSettingActivity extends BaseActivity {
    /**
     * Request code for the obtain-type screen; doActivityResult acts on a result only when it
     * arrives with this value.
     */
    private static final int OBTAIN_INTEGRAL_SETTING_CODE = 3014;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.integral_group_title)
    TextView integralGroupTitle;
    @BindView(R.id.integral_group_obtain_input)
    AutoRightEditText integralGroupObtainInput;
    @BindView(R.id.integral_private_title)
    TextView integralPrivateTitle;
    @BindView(R.id.integral_private_obtain_input)
    AutoRightEditText integralPrivateObtainInput;
    @BindView(R.id.integral_small_title)
    TextView integralSmallTitle;
    @BindView(R.id.integral_small_obtain_input)
    AutoRightEditText integralSmallObtainInput;
    @BindView(R.id.integral_teaching_title)
    TextView integralTeachingTitle;
    @BindView(R.id.integral_teaching_culture_obtain_input)
    AutoRightEditText integralTeachingCultureObtainInput;
    @BindView(R.id.integral_goods_title)
    TextView integralGoodsTitle;
    @BindView(R.id.integral_goods_obtain_input)
    AutoRightEditText integralGoodsObtainInput;
    @BindView(R.id.integral_evaluation_obtain_input)
    AutoRightEditText integralEvaluationObtainInput;
    @BindView(R.id.integral_acquisition_rule_input)
    AutoRightEditText integralAcquisitionRuleInput;
    @BindView(R.id.integral_use_rule_input)
    AutoRightEditText integralUseRuleInput;
    @BindView(R.id.integral_save_setting)
    TextView integralSaveSetting;
    @BindView(R.id.integral_evaluation_enable_clock)
    CheckBox integralEvaluationEnableClock;
    @BindView(R.id.integral_evaluation_clock_in_input)
    AutoRightEditText integralEvaluationClockInInput;
    @BindView(R.id.integral_evaluation_clock_in_seven_input)
    AutoRightEditText integralEvaluationClockInSevenInput;
    @BindView(R.id.integral_evaluation_share_input)
    AutoRightEditText integralEvaluationShareInput;
    /**
     * Obtain-type value; switchObtainType maps "0" to "3" to labels. It starts empty until the
     * load or the child screen sets it, and it is posted back as appoint_credit_set on save.
     */
    private String appointCreditSet = "";
    @BindView(R.id.integral_obtain_setting_layout)
    RelativeLayout integralObtainSettingLayout;
    @BindView(R.id.integral_obtain_type_tv)
    TextView integralObtainTypeTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used by every toast and the token lookup below, so it is set before getData
        // fires its request.
        _context = this;
        toolbarGeneralTitle.setText("积分设置");
        // The form stays empty until this asynchronous load answers; the fields can be edited
        // meanwhile and are then overwritten by the server values.
        getData();
    }

    /**
     * Takes the obtain type the child screen returns under appointCreditSetModify and applies it
     * just as the load does. The new value is kept only in memory until the user saves.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode ==OBTAIN_INTEGRAL_SETTING_CODE){
            appointCreditSet =data.getStringExtra("appointCreditSetModify");
            switchObtainType(appointCreditSet);
            // "0" and "1" are booking types and get the booking titles (type 1). Every other
            // value, including "2", "3" or null, falls to the sign-in titles (type 2).
            if ("0".equals(appointCreditSet)||"1".equals(appointCreditSet)){
                setCourseIntegralTitle(1);
            }else {
                setCourseIntegralTitle(2);
            }
        }
    }

    /**
     * Handles the toolbar back button, save, the clock-in checkbox and the obtain-type row. The
     * checkbox case runs after the click has already flipped its checked state, so isChecked
     * reports the new state.
     */
    @OnClick({R.id.toolbar_general_back, R.id.integral_save_setting, R.id.integral_evaluation_enable_clock, R.id.integral_obtain_setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.integral_save_setting:
                // Clock-in inputs are validated only while clock-in is on. When it is off, their
                // current text is still posted unchecked.
                if (integralEvaluationEnableClock.isChecked()) {
                    if (StringUtil.isEmpty(integralEvaluationClockInInput.getText().toString())) {
                        ToastUtil.showLong(_context, "请输入打卡积分");
                        return;
                    }
                    if (StringUtil.isEmpty(integralEvaluationClockInSevenInput.getText().toString())) {
                        ToastUtil.showLong(_context, "请输入连续打卡7天积分");
                        return;
                    }
                    if (StringUtil.isEmpty(integralEvaluationShareInput.getText().toString())) {
                        ToastUtil.showLong(_context, "请输入微信分享送积分数");
                        return;
                    }
                    // Both values must parse as whole numbers. Text such as "5.5" or a value
                    // beyond int range throws and stops the save with a toast.
                    int clockInSeven;
                    int clockInSingle;
                    try {
                        clockInSeven = Integer.parseInt(integralEvaluationClockInSevenInput.getText().toString());
                        clockInSingle = Integer.parseInt(integralEvaluationClockInInput.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showLong(_context, "请输入正确的打卡积分");
                        return;
                    }
                    // Checks that the seven-day reward is not below the single clock-in reward.
                    // For example, seven=10 and single=5 passes, seven=5 and single=5 passes, and
                    // seven=3 and single=5 is rejected.
                    if (clockInSeven < clockInSingle) {
                        ToastUtil.showLong(_context, "连续打卡7天积分需大于每天打卡积分");
                        return;
                    }
                }
                setIntegralSetting();
                break;
            // Enables or disables the three clock-in inputs to match the checkbox. The load
            // applies the same states when it reads credit_set.
            case R.id.integral_evaluation_enable_clock:
                //积分打卡设置
                if (integralEvaluationEnableClock.isChecked()) {
                    integralEvaluationClockInInput.setEnabled(true);
                    integralEvaluationClockInSevenInput.setEnabled(true);
                    integralEvaluationShareInput.setEnabled(true);
                } else {
                    integralEvaluationClockInInput.setEnabled(false);
                    integralEvaluationClockInSevenInput.setEnabled(false);
                    integralEvaluationShareInput.setEnabled(false);
                }
                break;
            case R.id.integral_obtain_setting_layout:
                // Passes the current obtain type to the child screen so it can show the existing
                // choice. The result comes back through doActivityResult with the request code.
                Intent intent = new Intent(this, ObtainIntegralSettingActivity.class);
                intent.putExtra("appointCreditSet",appointCreditSet);
                startActivityForResult(intent,OBTAIN_INTEGRAL_SETTING_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the save request from the form's current text. The values go in uninterpreted, so
     * empty strings are posted as they stand. Keys match the code_name values that getData reads
     * back.
     */
    private void setIntegralSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_creditSet");
        JSONObject object = new JSONObject();
        try {
            object.put("league_reservation_point", integralGroupObtainInput.getText().toString());
            object.put("private_reservation_point", integralPrivateObtainInput.getText().toString());
            object.put("teach_reservation_point", integralTeachingCultureObtainInput.getText().toString());
            object.put("smallclass_reservation_point", integralSmallObtainInput.getText().toString());
            object.put("workshop_reservation_point", integralGoodsObtainInput.getText().toString());
            object.put("comment_point", integralEvaluationObtainInput.getText().toString());
            object.put("earn_way", integralAcquisitionRuleInput.getText().toString());
            object.put("use_way", integralUseRuleInput.getText().toString());
            // The checkbox is sent as "1" or "0". The load treats anything other than "0" as on.
            if (integralEvaluationEnableClock.isChecked()) {
                object.put("credit_set", "1");

            } else {
                object.put("credit_set", "0");
            }
            // These three are sent whether or not clock-in is on, so their last values survive on
            // the server while clock-in is off.
            object.put("credit_one_sign", integralEvaluationClockInInput.getText().toString());
            object.put("credit_seven_sign", integralEvaluationClockInSevenInput.getText().toString());
            object.put("credit_share", integralEvaluationShareInput.getText().toString());
            object.put("appoint_credit_set",appointCreditSet);

            // All settings travel as a single form field, pdata, holding the JSON text. The other
            // fields carry the platform flag, the login token and the server action.
            map.put("pdata", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the form to the shared endpoint and reads the reply as a raw string. RxLife drops
        // the callback if the activity is gone and delivers it on the main thread, which the
        // toasts and finish need.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe((String response) -> {
                    //成功回调
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    // Branches on the reply's code field as a string. "199" shows nothing, "200"
                    // counts as success, and any other code shows the server's msg text.
                    switch (code) {
                        case "199":
                            break;
                        // On success the screen closes right after starting a fresh load. The
                        // load's reply is then dropped by RxLife once the activity is gone.
                        case "200":
                            ToastUtil.showLong(_context, "设置成功");
                            getData();
                            finish();
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    //失败回调
                    ToastUtil.showLong(_context, "设置失败");
                });
    }

    /**
     * Fetches the current settings with the same token and endpoint as the save. Only a "200"
     * reply changes the form; other codes are ignored silently.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_creditList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe((String response) -> {
                    //成功回调
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            //解析返回字符串为bean
                            IntegralDetalisBean integralDetalisBean = GsonUtil.getBeanFromJson(response, IntegralDetalisBean.class);
                            // Each entry in tdata is a name/value pair. The loop reads every entry
                            // in order, so if a name appears twice the later value wins.
                            for (int i = 0; i <integralDetalisBean.getTdata().size() ; i++) {
                                // Any code_name not listed here is skipped, leaving its field
                                // untouched.
                                switch (integralDetalisBean.getTdata().get(i).getCode_name()){
                                    case "league_reservation_point":
                                        //约团课获得积分通过code_name赋值
                                        integralGroupObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "private_reservation_point":
                                        //约私教课获得积分通过code_name赋值
                                        integralPrivateObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "teach_reservation_point":
                                        //约教培课获得积分通过code_name赋值
                                        integralTeachingCultureObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "smallclass_reservation_point":
                                        //约小班课获得积分通过code_name赋值
                                        integralSmallObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "workshop_reservation_point":
                                        //约精品课获得积分通过code_name赋值
                                        integralGoodsObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "comment_point":
                                        //评论获得积分通过code_name赋值
                                        integralEvaluationObtainInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "earn_way":
                                        //积分获取规则通过code_name赋值
                                        integralAcquisitionRuleInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "use_way":
                                        //积分使用规则通过code_name赋值
                                        integralUseRuleInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    // Only the exact string "0" turns clock-in off. Any other
                                    // value, including an empty or missing one, checks the box and
                                    // enables the three inputs.
                                    case "credit_set":
                                        //积分打卡开关通过code_name赋值
                                        if ("0".equals(integralDetalisBean.getTdata().get(i).getVall())) {
                                            integralEvaluationEnableClock.setChecked(false);
                                            integralEvaluationClockInInput.setEnabled(false);
                                            integralEvaluationClockInSevenInput.setEnabled(false);
                                            integralEvaluationShareInput.setEnabled(false);
                                        } else {
                                            integralEvaluationEnableClock.setChecked(true);
                                            integralEvaluationClockInInput.setEnabled(true);
                                            integralEvaluationClockInSevenInput.setEnabled(true);
                                            integralEvaluationShareInput.setEnabled(true);
                                        }
                                        break;
                                    case "credit_one_sign":
                                        //积分打卡通过code_name赋值
                                        integralEvaluationClockInInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "credit_seven_sign":
                                        //7天积分打卡通过code_name赋值
                                        integralEvaluationClockInSevenInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    case "credit_share":
                                        //微信分享送积分通过code_name赋值
                                        integralEvaluationShareInput.setText(integralDetalisBean.getTdata().get(i).getVall());
                                        break;
                                    // Applies the obtain type exactly as doActivityResult does and
                                    // keeps it in appointCreditSet. If the reply has no such
                                    // entry, the field keeps its previous value.
                                    case "appoint_credit_set":
                                        appointCreditSet =integralDetalisBean.getTdata().get(i).getVall();
                                        switchObtainType(appointCreditSet);
                                        if ("0".equals(appointCreditSet)||"1".equals(appointCreditSet)){
                                            setCourseIntegralTitle(1);
                                        }else{
                                            setCourseIntegralTitle(2);
                                        }
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    //失败回调
                    ToastUtil.showLong(_context, "获取数据失败");
                });
    }

    /**
     * Type 1 gives the booking wording for the five course titles. Any other number gives the
     * sign-in wording.
     */
    private void setCourseIntegralTitle(int type) {
        if (type==1){
            //约课类型
            integralGroupTitle.setText("约团课获得积分");
            integralPrivateTitle.setText("约私教课获得积分");
            integralSmallTitle.setText("约小班课获得积分");
            integralTeachingTitle.setText("约教培课获得积分");
            integralGoodsTitle.setText("约精品课获得积分");
        }else {
            //签到类型
            integralGroupTitle.setText("团课签到获得积分");
            integralPrivateTitle.setText("私教课签到获得积分");
            integralSmallTitle.setText("小班课签到获得积分");
            integralTeachingTitle.setText("教培课签到获得积分");
            integralGoodsTitle.setText("精品课签到获得积分");
        }
    }

    /**
     * Sets the obtain-type label for the values "0" to "3". Any other value, such as empty or
     * null, leaves the label showing whatever it had before.
     */
    private void switchObtainType(String obtainType) {
        if ("0".equals(obtainType)){
            integralObtainTypeTv.setText("预约获得积分");
        }else if ("1".equals(obtainType)){
            integralObtainTypeTv.setText("仅会员自主预约获得积分");
        }else if ("2".equals(obtainType)){
            integralObtainTypeTv.setText("签到获得积分");
        }else if ("3".equals(obtainType)){
            integralObtainTypeTv.setText("仅会员自主签到获得积分");
        }
    }
}
