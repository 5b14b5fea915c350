/*
 * Loads the queue settings when the screen opens and saves edits back to the server. initView
 * posts a system_getPaiDuiByInfo request, and a 200 reply sets the checkbox and the three fields.
 * The save button validates the fields when the checkbox is on, then posts them as a pdata JSON
 * object under system_paiDuiSet. The checkbox state decides whether the block holding the three
 * fields is visible, both when data loads and when the user clicks it. A successful save shows a
 * toast and closes the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LineUpSettingBean;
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

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 排队设置
 */
public class LineUpSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.line_up_setting_open)
    CheckBox lineUpSettingOpen;
    @BindView(R.id.line_up_setting_save)
    TextView lineUpSettingSave;
    /**
     * The three fields below are checked only when lineUpSettingOpen is on; their text is sent
     * exactly as typed.
     */
    @BindView(R.id.line_up_setting_max_count)
    AutoRightEditText lineUpSettingMaxCount;
    @BindView(R.id.line_up_setting_stop)
    AutoRightEditText lineUpSettingStop;
    @BindView(R.id.line_up_setting_stop_alternate)
    AutoRightEditText lineUpSettingStopAlternate;
    /**
     * Holds the three fields; visible only while lineUpSettingOpen is checked.
     */
    @BindView(R.id.line_up_setting_open_layout)
    LinearLayout lineUpSettingOpenLayout;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // _context is set before getLineUpSetting runs, because the token lookup and the toasts
        // use it.
        _context=this;
        toolbarGeneralTitle.setText("排队设置");
        toolbarGeneralMenu.setVisibility(View.GONE);

        // The request is asynchronous; the views keep their layout defaults until a 200 reply
        // fills them.
        getLineUpSetting();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_up_setting;
    }


    /**
     * The checkbox is bound for clicks too, so its block toggles at once and not only on load.
     */
    @OnClick({R.id.toolbar_general_back, R.id.line_up_setting_open, R.id.line_up_setting_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:

                finish();

                break;
            case R.id.line_up_setting_open:

                // A CheckBox toggles its state before click listeners run, so isChecked already
                // gives the new state.
                if (lineUpSettingOpen.isChecked()) {

                    lineUpSettingOpenLayout.setVisibility(View.VISIBLE);

                }else{

                    lineUpSettingOpenLayout.setVisibility(View.GONE);

                }


                break;
            case R.id.line_up_setting_save:

                // Fields are validated only when queuing is on; with it off, empty fields are sent
                // as they are, for example queue_flag 2 with an empty queue_maxnum.
                if (lineUpSettingOpen.isChecked()) {

                    //填写最大人数
                    if(StringUtil.isEmpty(lineUpSettingMaxCount.getText().toString())){

                        // Checks run top to bottom and return at the first field
                        // StringUtil.isEmpty rejects, so only one toast shows and nothing is sent.
                        ToastUtil.showLong(_context,"请填写最大排队人数");
                        return;

                    }

                    //停止排队时间
                    if(StringUtil.isEmpty(lineUpSettingStop.getText().toString())){

                        ToastUtil.showLong(_context,"请填写停止排队时间");
                        return;

                    }

                    //停止候补时间
                    if(StringUtil.isEmpty(lineUpSettingStopAlternate.getText().toString())){

                        ToastUtil.showLong(_context,"请填写停止候补时间");
                        return;

                    }

                }

                setLineUpSetting();

                break;
        }

    }

    /**
     * 更改排队设置
     */
    private void setLineUpSetting() {

        // Both requests send these three form keys to YogaUrl.URL; MCA names the server action,
        // here the save.
        Map<String, Object> userDatas = new HashMap<>();
        userDatas.put("Android", "Y");
        userDatas.put("_token", MainApplication.getTOKEN(_context));
        userDatas.put("MCA", "system_paiDuiSet");

        JSONObject obj = new JSONObject();
        try {

            // queue_flag is "1" for on and "2" for off; on load only "1" is read back as on.
            if(lineUpSettingOpen.isChecked()) {
                obj.put("queue_flag", "1");
            }else{
                obj.put("queue_flag", "2");
            }

            // Values are taken from the fields even when queuing is off, so the hidden fields'
            // contents are sent as well.
            obj.put("queue_maxnum", lineUpSettingMaxCount.getText());
            obj.put("stop_queue_before", lineUpSettingStop.getText());
            obj.put("stop_amend_before", lineUpSettingStopAlternate.getText());

            userDatas.put("pdata", obj);

        } catch (JSONException e) {

        }

        // RxLife.asOnMain delivers the reply on the main thread and drops it once the activity is
        // destroyed.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(userDatas)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String message = GsonUtil.getJsonFromKey(s, "msg");

                    // Code 200 confirms and closes the screen, 199 is ignored silently, and any
                    // other code shows the server's msg.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "设置成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, message);
                            break;
                    }

                }, throwable -> {
                });

    }

    /**
     *
     * 获取排队信息
     */
    private void getLineUpSetting() {

        // Same form keys as the save request but without pdata; MCA selects the read action.
        Map<String, Object> userDatas = new HashMap<>();
        userDatas.put("Android", "Y");
        userDatas.put("_token", MainApplication.getTOKEN(_context));
        userDatas.put("MCA", "system_getPaiDuiByInfo");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(userDatas)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        case "200":
                            // The whole reply is parsed into LineUpSettingBean, and tdata carries
                            // the stored values.
                            LineUpSettingBean lineUpSettingBean = GsonUtil.getBeanFromJson(s, LineUpSettingBean.class);

                            if (lineUpSettingBean != null) {

                                // The flag is compared as text after toString, so any value other
                                // than "1" shows queuing as off and hides its block.
                                if("1".equals(lineUpSettingBean.getTdata().getQueue_flag().toString())){

                                    lineUpSettingOpen.setChecked(true);
                                    lineUpSettingOpenLayout.setVisibility(View.VISIBLE);

                                } else {

                                    lineUpSettingOpen.setChecked(false);
                                    lineUpSettingOpenLayout.setVisibility(View.GONE);

                                }

                                // The three fields are filled even when queuing is off, so the
                                // stored values are already there if the user turns it on.
                                lineUpSettingMaxCount.setText(lineUpSettingBean.getTdata().getQueue_maxnum());
                                lineUpSettingStop.setText(lineUpSettingBean.getTdata().getStop_queue_before());
                                lineUpSettingStopAlternate.setText(lineUpSettingBean.getTdata().getStop_amend_before());

                            }

                            break;
                        // Other codes leave the views unchanged and show no message, unlike the
                        // save request.
                        case "199":
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                });

    }

}
