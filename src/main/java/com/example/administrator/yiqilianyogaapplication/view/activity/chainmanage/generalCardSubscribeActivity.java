/*
 * Lets a brand toggle one is_tongka setting with a checkbox. On start, getgeneralCard posts
 * brand_getBrandInfo and ticks the box when tdata.is_tongka is "1". The save button calls
 * setgeneralCard, which posts brand_tongkaSet with the box's state sent as "1" or "0". Both
 * requests go to the same YogaUrl.URL form endpoint with the Android flag, the stored token and an
 * MCA action name. A "200" reply to the save shows a toast and closes the screen, while a failed
 * request shows a failure toast instead.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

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

public class generalCardSubscribeActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Holds the only editable value: getgeneralCard fills its checked state and setgeneralCard
     * reads it.
     */
    @BindView(R.id.general_card_subscribe_check)
    CheckBox generalCardSubscribeCheck;
    @BindView(R.id.general_card_subscribe_save)
    TextView generalCardSubscribeSave;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_general_card_subscribe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getgeneralCard runs, because the request map reads the token
        // through it.
        _context = this;
        toolbarGeneralTitle.setText("通卡代约设置");
        getgeneralCard();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Both the back arrow and the save button come here, and the binding class wires each view's
     * click to this method.
     */
    @OnClick({R.id.toolbar_general_back, R.id.general_card_subscribe_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.general_card_subscribe_save:
                setgeneralCard();
                break;
        }
    }

    /**
     * Sends the checkbox state as a JSON string in the pdata field; a ticked box gives pdata
     * {"is_tongka":"1"}.
     */
    private void setgeneralCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_tongkaSet");
        JSONObject jsonObject = new JSONObject();
        try {
            if (generalCardSubscribeCheck.isChecked()){
                jsonObject.put("is_tongka", "1");
            }
            else {
                jsonObject.put("is_tongka","0");
            }
            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call is asynchronous, so the screen stays open until the response arrives; only code
        // "200" closes it, and "199" or any other code leaves it open with no message.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {

                    switch (GsonUtil.getJsonFromKey(result, "code")) {
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        case "199":
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("设置失败");
                });
    }

    /**
     * Any is_tongka value other than "1", including null, leaves the box unticked.
     */
    private void getgeneralCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_getBrandInfo");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {

                    switch (GsonUtil.getJsonFromKey(result, "code")) {
                        case "200":
                            GeneralCardSubscribeBean bean = GsonUtil.getBeanFromJson(result, GeneralCardSubscribeBean.class);
                            if ("1".equals(bean.getTdata().getIs_tongka())) {
                                generalCardSubscribeCheck.setChecked(true);

                            } else {
                                generalCardSubscribeCheck.setChecked(false);
                            }
                            break;
                        case "199":
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("获取失败");
                });
    }
}
