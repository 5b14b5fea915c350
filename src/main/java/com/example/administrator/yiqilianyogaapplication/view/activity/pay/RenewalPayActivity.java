/*
 * Lets the user pay a renewal fee with WeChat Pay or Alipay and shows the server's price. initView
 * registers for EventBus and the WeChat API, then requests the price. Tapping either option row
 * sets payType and flips the two check boxes. A single tap on the pay button posts a create-order
 * request carrying payType. The server's tdata goes to the WeChat SDK as a PayReq, or to Alipay's
 * PayTask on a worker thread whose result returns through mHandler. A success toast, or a sticky
 * event with code 1034, finishes the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.AuthResult;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.PayResult;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.CustomClickListener;
import com.hjq.toast.ToastUtils;
import com.hjq.xtoast.OnToastListener;
import com.hjq.xtoast.XToast;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RenewalPayActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.renewal_pay_icon)
    ImageView renewalPayIcon;
    @BindView(R.id.renewal_pay_name)
    TextView renewalPayName;
    @BindView(R.id.weixinzhifu)
    ImageView weixinzhifu;
    @BindView(R.id.renewal_immediate_payment)
    TextView renewalImmediatePayment;
    @BindView(R.id.wx_pay_select)
    CheckBox wxPaySelect;
    @BindView(R.id.wx_pay_layout)
    ConstraintLayout wxPayLayout;
    @BindView(R.id.ali_pay_select)
    CheckBox aliPaySelect;
    @BindView(R.id.ali_pay_layout)
    ConstraintLayout aliPayLayout;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    /**
     * Created in initView; wxPay calls sendReq on it, so an order can only be sent after initView
     * has run.
     */
    private IWXAPI api;
    private String WX_APP_ID = "YOUR_WX_APP_ID";//appid
    /**
     * Starts at 1, so a user who never taps either row places a WeChat order.
     */
    private int payType = 1;//1=微信 2=支付宝

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Sets the global toast layout that coustomToast later reuses through
        // ToastUtils.getToast().getView().
        ToastUtils.setView(R.layout.toast_custom_view);
        // Paired with the unregister in onDestroy; while registered, onEvent also receives sticky
        // events posted before this activity opened.
        EventBusUtils.register(this);
        toolbarGeneralTitle.setText("支付");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // The same id is used for creation and registration, so every PayReq sent through api
        // targets this app id.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        getPrice();
        // Only onSingleClick places an order, and onFastClick is empty, so quick repeated taps do
        // not send several create-order requests.
        renewalImmediatePayment.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                placeTheOrder();
            }

            @Override
            protected void onFastClick() {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_renewal_pay;
    }

    /**
     * The two payment rows act as one exclusive choice: each sets payType and checks its own box
     * while clearing the other.
     */
    @OnClick({R.id.toolbar_general_back, R.id.wx_pay_layout, R.id.ali_pay_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.wx_pay_layout:
                payType=1;
                wxPaySelect.setChecked(true);
                aliPaySelect.setChecked(false);
                break;
            case R.id.ali_pay_layout:
                payType=2;
                wxPaySelect.setChecked(false);
                aliPaySelect.setChecked(true);
                break;
        }
    }

    /**
     * Sends the form fields Android=Y, the login token, action venue_createRenewOrder and pdata,
     * e.g. {"type":2} for Alipay. RxLife.asOnMain delivers the response on the main thread and
     * ties the subscription to this activity's lifecycle.
     */
    private void placeTheOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "venue_createRenewOrder");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", payType);//1=微信 2=支付宝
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
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // A response without a code is dropped. Any code other than "200" reaches the
                    // empty default branch, so nothing is shown to the user.
                    if (code == null) {
                        return;
                    }
                    switch (code) {
                        case "200":
                            // For WeChat tdata is a JSON object whose fields are read below. For
                            // Alipay it is passed on unchanged as the order string.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                            // payType is read again when the response arrives, so the branch
                            // follows the selection current at that moment.
                            if (payType==1){
                                String appid = GsonUtil.getJsonFromKey(tdata, "appid");
                                String noncestr = GsonUtil.getJsonFromKey(tdata, "noncestr");
                                String partnerid = GsonUtil.getJsonFromKey(tdata, "partnerid");
                                String prepayid = GsonUtil.getJsonFromKey(tdata, "prepayid");
                                String timestamp = GsonUtil.getJsonFromKey(tdata, "timestamp");
                                String sign=GsonUtil.getJsonFromKey(tdata,"sign");
                                String packagestr = GsonUtil.getJsonFromKey(tdata, "packagestr");
                                // The arguments follow wxPay's parameter order rather than the
                                // JSON key order; packagestr becomes PayReq.packageValue.
                                wxPay(appid,partnerid,prepayid,noncestr,timestamp,packagestr,sign);
                            }else if (payType==2){
                                Log.e("li", "onSuccess: "+tdata );
                                alipay(tdata);
                            }


                            break;
                        default:

                            break;
                    }

                });


    }

    /**
     * Asks the server for the renewal price with action venue_xuFeiPrice. tdata is inserted as
     * returned, so tdata "99" is shown as "需支付: 99元".
     */
    private void getPrice() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "venue_xuFeiPrice");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    buyPrice.setText("需支付: "+tdata+"元");
                });
    }


    /**
     * Because the subscription is sticky, a code-1034 event posted before this activity registered
     * still closes it. POSTING runs the handler on the poster's thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1034:
                finish();
                // Removing the sticky event stops a later registration, such as this page opened
                // again, from receiving it and finishing at once.
                EventBus.getDefault().removeStickyEvent(eventMessage);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches an activity being
        // destroyed.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 调起微信支付的方法
     **/
    private void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                       String packageValue, String sign) {
        // Every field comes from the server's tdata without change. sendReq only hands the request
        // to WeChat, and this method reads no outcome.
        PayReq request = new PayReq();
        request.appId = appId;//appId
        request.partnerId = partnerId;//商户号
        request.prepayId = prepayId;//预支付交易会话ID
        request.nonceStr = nonceStr;//随机字符串
        request.timeStamp = timeStamp;//时间戳
        request.packageValue = packageValue;//扩展字段
        request.sign = sign;//签名

        api.sendReq(request);
    }
    private void alipay(final String orderInfo) {
        //orderInfo 订单信息
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay screen, which is why it runs on
                // the separate thread started below. The true argument asks PayTask to show its
                // loading view.
                PayTask alipay = new PayTask(RenewalPayActivity.this);
                //发起支付
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map is posted to mHandler with SDK_PAY_FLAG so that it is read and
                // the toast is shown back on the thread that owns mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Values of Message.what that let handleMessage tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created during construction with the no-argument Handler, so it is bound to the looper of
     * the thread creating the activity, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only these three statuses give feedback. Only "9000" passes true, which
                    // closes the page once the toast is dismissed. Any other status is silent.
                    switch (resultStatus) {
                        // 判断resultStatus 为9000则代表支付成功
                        case "9000":
                            coustomToast("支付成功",true);
                            break;
                        case "6001":
                            coustomToast("取消支付",false);
                            break;
                        case "4000":
                            coustomToast("支付失败",false);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // AuthResult wraps the same kind of result map, with the extra flag set to
                    // true.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，暂不处理
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Shows a 1000 ms XToast built on the layout set in initView. When type is true the activity
     * finishes on dismiss. When false the page stays open so the user can try again.
     */
    private void coustomToast(String msg,boolean type) {
        new XToast<>(this)
                .setDuration(1000)
                .setView(ToastUtils.getToast().getView())
                .setText(android.R.id.message, msg)

                .setOnToastListener(new OnToastListener() {
                    @Override
                    public void onShow(XToast<?> toast) {

                    }

                    @Override
                    public void onDismiss(XToast<?> toast) {
                        if (type){
                            finish();
                        }
                    }
                })
                .show();
    }
}
