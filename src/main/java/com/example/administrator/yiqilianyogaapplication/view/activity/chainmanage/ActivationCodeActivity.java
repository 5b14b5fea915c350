/*
 * Activation-code screen: the user types a code into a filtered text field and submits it to the
 * shared service endpoint. Views and the two click targets are bound to the fields below by the
 * companion _ViewBinding class, and initView then sets the title and installs mTextWatcher, which
 * strips non-ASCII input and a trailing character that is not a letter or digit. Tapping the
 * submit button runs onClick, which rejects a blank trimmed entry with a toast and otherwise calls
 * activationCode to post the form; a response code of 200 closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;
import com.xw.repo.XEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ActivationCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.activation_code_et)
    XEditText activationCodeEt;
    @BindView(R.id.activation_code_btn)
    AppCompatTextView activationCodeBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_activation_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // activationCode reads _context for the token lookup, so it must be set before any submit.
        this._context = this;
        toolbarGeneralTitle.setText("激活码兑换");
        activationCodeEt.addTextChangedListener(mTextWatcher);
    }

    /**
     * Launches this screen from the caller's context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivationCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.toolbar_general_back, R.id.activation_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.activation_code_btn:
                // Emptiness is checked on the trimmed text, so a code of only spaces is rejected
                // here, while activationCode sends the untrimmed text.
                if (StringUtil.isEmpty(activationCodeEt.getTextTrimmed())) {
                    toast("请输入激活码");
                } else {
                    activationCode();
                }
                break;
            default:
        }
    }

    /**
     * Keeps the field to ASCII letters and digits as the user types; the first two callbacks do
     * nothing.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Deleting from s makes the framework call this method again with the shorter text. Each
        // pass therefore removes at most one character, until the text is accepted.
        @Override
        public void afterTextChanged(Editable s) {
            String editable = s.toString();
            // Multi-byte characters make the byte count differ from the char count
            if (s.toString().getBytes().length != s.length()) {
                for (int i = 0; i < editable.length(); i++) {
                    if (editable.charAt(i) > 0x7F) {
                        // charCount removes both halves of a surrogate pair, so no lone surrogate
                        // is left behind.
                        s.delete(i, i + Character.charCount(editable.codePointAt(i)));
                        return;
                    }
                }
            }
            // Only letters and digits are kept as the last typed character
            try {
                // On empty text substring(-1, 0) throws and the empty catch leaves the field
                // unchanged; only the last character is inspected, so "ab-" loses "-" while
                // earlier characters are not rechecked.
                char[] editable2 = (editable.substring(editable.length() - 1, editable.length())).toCharArray();
                if (editable2[0] >= '0' && editable2[0] <= '9') {
                    return;
                } else if (editable2[0] >= 'A' && editable2[0] <= 'Z') {
                    return;
                } else if (editable2[0] >= 'a' && editable2[0] <= 'z') {
                    return;
                } else {
                    s.delete(editable.length() - 1, editable.length());
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Builds the form fields: the token, the "MCA" action name, and "pdata" holding a JSON object
     * with the entered code under "sncode".
     */
    private void activationCode() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_conversionCdKey");
        JSONObject obj2 = new JSONObject();
        try {
            obj2.put("sncode", activationCodeEt.getText().toString());
            // If the JSON put throws, pdata is left out and the request is still sent.
            params.put("pdata", obj2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String result = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // 200 shows a success toast and closes the screen, 199 is ignored silently,
                    // and any other code shows the server's msg; network or parse errors go to the
                    // error handler, which shows a generic failure toast.
                    switch (result) {
                        case "200":
                            toast("兑换成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("兑换失败，请稍后重试"));
    }
}
