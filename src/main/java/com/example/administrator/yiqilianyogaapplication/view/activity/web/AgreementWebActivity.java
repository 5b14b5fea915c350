/*
 * Shows the user service agreement as formatted text. initView sets the toolbar title and sends
 * one form request to YogaUrl.URL. The tdata field of the JSON reply is rendered as HTML into the
 * browser TextView. RxLife ties the request to this activity and delivers the reply on the main
 * thread. The progress bar and menu views are bound but not touched here.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AgreementWebActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.pb_browser_progress)
    ProgressBar pbBrowserProgress;
    /**
     * Despite its name this is a plain TextView: the agreement arrives as HTML text and is shown
     * through Html.fromHtml, so no page is loaded.
     */
    @BindView(R.id.browser)
    TextView browser;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getWebUrl, because the token lookup for the request reads _context.
        _context = this;
        toolbarGeneralTitle.setText("用户服务须知");
        getWebUrl();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    private void getWebUrl() {
        // Form fields: the Android flag, the session token, and MCA naming the server action; no
        // pdata is sent for this call.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_getJiaLanUserServiceAgreement");

        // asOnMain delivers the reply on the main thread and disposes the request with the
        // activity, so the callback does not touch views after they are gone.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Code "200" renders tdata; "199" is ignored without feedback; any other code
                    // shows the server's msg as a toast.
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            browser.setText(Html.fromHtml(tdata));
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Needs no extras; the content comes entirely from the server request in initView.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AgreementWebActivity.class);
        context.startActivity(starter);
    }
}
