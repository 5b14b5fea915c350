/*
 * Shows one checkbox for a brand-wide coach setting and saves it to the server. initView loads the
 * current value with brand_getBrandInfo and ticks the box only when is_coach is "1". The save
 * button sends brand_brandCoachSyncSet with is_coach set to "1" or "0" from the box. On save, a
 * 200 reply shows a toast and closes the screen, any other code leaves it open with no message,
 * and network errors show a failure toast. Both requests send the same form fields: the Android
 * flag, the session token and the MCA action name.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GeneralCardSubscribeBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class CoachSynchronizationSettingActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.general_card_subscribe_check)
    CheckBox generalCardSubscribeCheck;
    @BindView(R.id.general_card_subscribe_save)
    TextView generalCardSubscribeSave;
    @Override
    protected int getLayoutResId() { return R.layout.activity_coach_synchronization_setting; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getgeneralCard runs, because the token lookup reads it.
        _context = this;
        toolbarGeneralTitle.setText("教练同步设置");
        getgeneralCard();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    @Override
    @OnClick({R.id.toolbar_general_back, R.id.general_card_subscribe_save})
    public void onClick(View view) {
        // Both bound views route here. Back finishes without saving any change made to the
        // checkbox.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.general_card_subscribe_save:
                setgeneralCard();
                break;
        }
    }

    private void setgeneralCard(){
        Map<String,String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_brandCoachSyncSet");
        JSONObject jsonObject = new JSONObject();
        try {
            // The box's state at tap time is sent. Tapping save before the load reply arrives
            // sends whatever state the box is in then, not the stored value.
            if (generalCardSubscribeCheck.isChecked()){
            jsonObject.put("is_coach","1");
            }else {
                jsonObject.put("is_coach","0");
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only 200 counts as success. On any other code the screen stays open and
                    // nothing is shown.
                    switch (code) {
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("设置失败");
                });
    }

    private void getgeneralCard(){
        Map<String,String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_getBrandInfo");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            GeneralCardSubscribeBean beanFromJson = GsonUtil.getBeanFromJson(s, GeneralCardSubscribeBean.class);
                            // Any is_coach value other than "1", null included, unticks the box.
                            if ("1".equals(beanFromJson.getTdata().getIs_coach())){
                                generalCardSubscribeCheck.setChecked(true);
                            }else {
                                generalCardSubscribeCheck.setChecked(false);
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("获取失败");
                });
    }
    /**
     * Starts this screen with no extras, since initView fetches the current value itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CoachSynchronizationSettingActivity.class);
        context.startActivity(starter);
    }
}
