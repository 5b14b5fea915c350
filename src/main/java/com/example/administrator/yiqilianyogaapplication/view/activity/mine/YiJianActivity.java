/*
 * Collects a phone number and feedback text and posts them to the server. The submit listener in
 * initView checks that both fields are non-empty. setYiJian then builds form fields with the
 * token, an action key and a JSON pdata object, and sends them with RxHttp. The result is observed
 * on the main thread and tied to the activity's lifecycle through RxLife. Only a response whose
 * code is "200" shows a thank-you toast and closes the screen. Other codes do nothing, and a
 * request error shows a network-error toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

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

public class YiJianActivity extends BaseActivity{
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yi_jian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbarGeneralTitle.setText("意见反馈");
        // The toolbar menu item is hidden on this screen.
        toolbarGeneralMenu.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone is checked first, so when both fields are empty only the phone prompt
                // shows.
                if(StringUtil.isEmpty(etPhone.getText().toString())){
                    toast("请填写手机号");
                    return;
                }
                if(StringUtil.isEmpty(etContent.getText().toString())){
                    ToastUtil.showLong(_context,"请填写反馈意见");
                    return;
                }
                setYiJian();
            }
        });
    }
    private void setYiJian(){
        // Form fields sent with the request. pdata carries the user's input as a nested JSON
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        // The token is read from the application each time a request is built.
        map. put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_returnMsg");
        JSONObject obj=new JSONObject();
        try {
            obj.put("phone",etPhone.getText());
            obj.put("cont",etContent.getText());
            map.put("pdata",obj);
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // A missing code key gives null, which is mapped to an empty string so the
                    // switch does not throw NullPointerException; it then matches no case.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code == null ? "" : code){
                        // Only 200 counts as success. Any other code falls through without a
                        // message, and the screen stays open.
                        case "200":
                            ToastUtil.showLong(_context,"感谢您的反馈，我们会派专人解决");
                            finish();
                            break;
                    }
                }, throwable -> {
                    // Handles request and transport errors. Server-side failure codes arrive
                    // through the success path instead.
                    ToastUtil.showLong(_context,"网络错误，请稍后重试");
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
