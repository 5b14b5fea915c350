/*
 * Shows a venue sign-in QR code: it asks the server (form field MCA index_qrcodeSign) for a URL,
 * draws that URL as a QR bitmap with ZXing, and sets up the refresh controls and rules text from
 * the reply. getURl is the entry point. initView calls it without pdata, a "199" reply makes it
 * call itself again with pdata, and a "200" reply either starts the countdown (auto refresh) or
 * turns the timing view into a manual refresh button. timingRefreshCodeTask owns the single
 * countDownTimer, and its finish calls getURl again, so auto mode keeps cycling until the activity
 * is destroyed. Clicks on the timing view ask for a new code only in manual mode.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * The layout comes from getLayoutResId and setup from initView; result handling in
 * doActivityResult is left empty.
 */
public class SaoMaActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.sweep_code_venues_name)
    TextView sweepCodeVenuesName;
    @BindView(R.id.sweep_code_venues_pic)
    RoundedImageView sweepCodeVenuesPic;
    @BindView(R.id.sweep_code_validity)   //手动刷新 自动刷新
    TextView sweepCodeValidity;
    @BindView(R.id.sweep_code_timing)     //时间显示
    TextView sweepCodeTiming;
    @BindView(R.id.sweep_code_type)       //手动/自动
    TextView sweepCodeType;
    @BindView(R.id.scan_code_card)
    CardView scanCodeCard;
    @BindView(R.id.sweep_code_rules_one)
    TextView scanCodeRulesOne;
    @BindView(R.id.sweep_code_rules_two)
    TextView scanCodeRulesTwo;
    @BindView(R.id.sweep_code_rules_three)
    TextView scanCodeRulesThree;

    /**
     * Set from the latest "200" reply and read by onViewClicked. newset is reassigned on every
     * success, but autotime and saoma_sign_set only in their own branch, so the click handler
     * checks newset first to pick which one applies.
     */
    private String autotime, newset, saoma_sign_set;

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sao_ma;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getURl, which reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("扫码签到");
        toolbarGeneralMenu.setVisibility(View.GONE);
        sweepCodeVenuesName.setText(MainApplication.getVenuename(this));
        // The first request goes out without pdata. The reply arrives later on the main thread, so
        // the formatter created below exists before any countdown tick uses it.
        getURl(false);
        if (simpleDateFormat == null) {
            // HH is the 24-hour field, so a remaining time of 24 hours or more wraps around.
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        }
    }

    /**
     * 获取链接 地址
     */
    private void getURl(boolean b) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // MCA selects the server action. Android and _token go with every request.
        map.put("MCA", "index_qrcodeSign");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("type", 1);
            // pdata {"type":1} is attached only when b is true, which means after a "199" reply or
            // a manual refresh.
            if (b) map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain ties the request to this activity's lifecycle and delivers the result on
        // the main thread. Failures are only logged, and the current code and timer stay as they
        // are.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    // 240dp converted to pixels gives one side of the square bitmap.
                    int a = DensityUtil.dp2px(SaoMaActivity.this, 240);
                    String url = GsonUtil.getJsonFromKey(tdata, "url");    //需要生成的二维码 链接
                    newset = GsonUtil.getJsonFromKey(tdata, "newset");
                    // Uses error-correction level H and a quiet-zone margin of 1 module. If url is
                    // empty the method returns null, and the image view is cleared.
                    Bitmap bitmap = createQRCodeBitmap(url, a, a, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
                    sweepCodeVenuesPic.setImageBitmap(bitmap);
                    // An empty newset selects the saoma_sign_* reply layout. The third rule line
                    // only belongs to the other layout.
                    if (StringUtil.isEmpty(newset)) {
                        scanCodeRulesThree.setVisibility(View.GONE);
                        String saoma_sign_refresh_time = GsonUtil.getJsonFromKey(tdata, "saoma_sign_refresh_time");
                        saoma_sign_set = GsonUtil.getJsonFromKey(tdata, "saoma_sign_set");
                        // Manual mode: the timing view shows a refresh icon and label, and no
                        // timer is started.
                        if ("1".equals(saoma_sign_set)) {
                            sweepCodeValidity.setText("*该二维码不自动刷新 如需更新请手动刷新");
                            sweepCodeTiming.setText("重新生成二维码");
                            sweepCodeTiming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.scan_code_refresh_icon), null, null, null);
                            sweepCodeType.setText("手动刷新");
                        } else {
                            sweepCodeType.setText("自动刷新");
                            sweepCodeValidity.setText("*自动刷新," + saoma_sign_refresh_time + "分钟有效");
                            sweepCodeTiming.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            sweepCodeTiming.setText(saoma_sign_refresh_time);
                            // For example, "10" gives a 600000 ms countdown whose finish fetches a
                            // new code.
                            timingRefreshCodeTask(saoma_sign_refresh_time); //开始计时
                        }
                    } else {
                        // A non-empty newset selects the autotime/btime/ftime/open layout and
                        // shows all three rule lines.
                        scanCodeRulesThree.setVisibility(View.VISIBLE);
                        autotime = GsonUtil.getJsonFromKey(tdata, "autotime");
                        String stime = GsonUtil.getJsonFromKey(tdata, "stime");
                        String btime = GsonUtil.getJsonFromKey(tdata, "btime");
                        String ftime = GsonUtil.getJsonFromKey(tdata, "ftime");
                        String open_value = GsonUtil.getJsonFromKey(tdata, "open");
                        // SpanUtils applies setForegroundColor to the segment appended just before
                        // it, so only the minute counts turn red.
                        SpanUtils.with(scanCodeRulesOne)
                                .append("1.本二维码有效期").append(autotime + "分钟")
                                .setForegroundColor(ContextCompat.getColor(this, R.color.red))
                                .append("，如提示过期请刷新（0代表长期有效）")
                                .create();
                        SpanUtils.with(scanCodeRulesTwo)
                                .append("2.本二维码仅可签到 开课前 ").append(btime + "分钟")
                                .setForegroundColor(ContextCompat.getColor(this, R.color.red))
                                .append(" 到开课后 ").append(ftime + "分钟")
                                .setForegroundColor(ContextCompat.getColor(this, R.color.red))
                                .append("已预约课程")
                                .create();
                        scanCodeRulesThree.setText("3.超过扫码签到时段的课程请进入系统自主签到或请教练代签");
                        // An autotime of "0" means the code never expires, as the rule text says,
                        // so this is manual mode.
                        if ("0".equals(autotime)) {       //直到天荒地老
                            sweepCodeValidity.setText("*该二维码不自动刷新 如需更新请手动刷新");
                            sweepCodeTiming.setText("重新生成二维码");
                            sweepCodeTiming.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.scan_code_refresh_icon), null, null, null);
                            sweepCodeType.setText("手动刷新");
                        } else {
                            sweepCodeType.setText("自动刷新");
                            sweepCodeValidity.setText("*自动刷新," + autotime + "分钟有效");
                            sweepCodeTiming.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            sweepCodeTiming.setText(autotime);
                            timingRefreshCodeTask(autotime); //开始计时
                        }
                        // Any open value other than "1" overrides the mode chosen above: the timer
                        // is stopped and the timing view shows a closed notice. The type label
                        // keeps its text.
                        if (!"1".equals(open_value)) {//扫码设置 关闭
                            if (null != countDownTimer) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            sweepCodeTiming.setText("扫码签到设置已关闭");
                            sweepCodeTiming.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                    break;
                // Each "199" reply triggers another request, this time with pdata.
                case "199":    //只传pdata
                    getURl(true);
                    break;
                // Any other code is ignored, and msg is not shown.
                default:
            }
        }, throwable -> XLog.e("index_qrcodeSign", throwable));
    }

    /**
     * The back view finishes the activity. Only the timing view can trigger a refresh.
     */
    @OnClick({R.id.toolbar_general_back, R.id.sweep_code_timing, R.id.sweep_code_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.sweep_code_type:    //按钮  手动刷新 自动刷新
                break;
            case R.id.sweep_code_timing:  //时间
                // In the newset layout a tap refreshes only when autotime is "0"; otherwise only
                // when saoma_sign_set is "1". In auto mode the tap does nothing, because the timer
                // handles refresh.
                if (!StringUtil.isEmpty(newset)) {
                    if ("0".equals(autotime)) { //直到天荒地老
                        getURl(true);
                    }
                } else if (!StringUtil.isEmpty(saoma_sign_set)) {
                    if ("1".equals(saoma_sign_set)) {
                        getURl(true);
                    }
                }
                break;
            default:
        }
    }

    /**
     * At most one timer exists at a time. It is null when no countdown runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * One formatter is reused for every tick.
     */
    SimpleDateFormat simpleDateFormat;

    /**
     * 定时刷新 二维码
     **/
    @SuppressLint("SimpleDateFormat")
    private void timingRefreshCodeTask(String saoma_sign_refresh_time) {
        long millisInFuture;
        // Minutes are multiplied in int before widening, so values above 35791 minutes overflow.
        // An empty value defaults to 5 minutes, which is 300000 ms.
        if (!StringUtil.isEmpty(saoma_sign_refresh_time)) {
            //分钟转毫秒
            millisInFuture = Integer.parseInt(saoma_sign_refresh_time) * 60 * 1000;
            XLog.e(millisInFuture + "毫秒");
        } else {
            millisInFuture = 5 * 60 * 1000;
        }
        // The old timer is cancelled so two countdowns never update the same view or fetch twice.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks once per second.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {    //没有finish
                    //以毫秒为单位
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String timeStr = simpleDateFormat.format(millisUntilFinished);
                    sweepCodeTiming.setText(timeStr);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {    //没有finish
                    // Asks again without pdata. The new "200" reply starts a fresh timer, which
                    // closes the loop.
                    getURl(false);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks and the end-of-countdown fetch once the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns null for empty content, negative size or a WriterException. ZXing parses the string
     * hints itself: "H" becomes the error-correction level and "1" becomes the margin.
     */
    public static Bitmap createQRCodeBitmap(String content,
                                            int width, int height, String character_set, String error_correction,
                                            String margin, int color_black, int color_white) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);   //字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                // 容错级别  H最高
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);      //边框距
            }

            //生成二维码矩阵信息
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height,
                    hints);
            // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The pixel array is row-major, so index = y * width + x. With width 240, the
                    // point x=3, y=2 lands at 483.
                    if (bitMatrix.get(x, y)) {  //记录黑块信息
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels is exactly width entries long.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // 通过像素数组生成bitmap
            return bitmap;
        } catch (WriterException e) {
            // The error is only printed, and the caller receives null.
            e.printStackTrace();
        }
        return null;
    }
}
