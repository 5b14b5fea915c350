/*
 * Receives WeChat payment results. initView builds the API client and hands it the launching
 * intent, and onNewIntent does the same for later intents. onResp then either finishes the screen
 * and posts an event, or shows a toast that closes the screen when it is dismissed. coustomToast
 * reuses the custom toast view set in initView, so that setup must run first.
 */
package com.example.administrator.yiqilianyogaapplication.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.hjq.toast.ToastUtils;
import com.hjq.xtoast.OnToastListener;
import com.hjq.xtoast.XToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        //默认吐司要放在初始化
        ToastUtils.setView(R.layout.toast_custom_view);
        // handleIntent parses the intent and calls back onReq or onResp on this handler.
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, a result delivered to an instance that is already running would never
        // reach onResp.
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; other response types are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 means success: the activity closes and event code 1034 is posted
            // through postSticky for other screens to pick up.
            if (baseResp.errCode == 0) {
                finish();
                EventBusUtils.postSticky(new EventMessage<>(1034));
            } else if (baseResp.errCode == -2) {
                coustomToast("取消支付");
            } else if (baseResp.errCode == -1) {
                coustomToast("支付错误");
            }
        }
    }

    private void coustomToast(String msg) {
        XToast toast = new XToast<>(WXPayEntryActivity.this)
                .setDuration(1500)
                .setView(ToastUtils.getToast().getView())
                .setText(android.R.id.message, msg);
        toast.setOnToastListener(new OnToastListener() {
            @Override
            public void onShow(XToast toast) {
            }

            @Override
            public void onDismiss(XToast toast) {
                // Closing on dismiss lets the 1500 ms message stay visible before the screen goes
                // away.
                finish();
            }
        });
        toast.show();
    }
}
