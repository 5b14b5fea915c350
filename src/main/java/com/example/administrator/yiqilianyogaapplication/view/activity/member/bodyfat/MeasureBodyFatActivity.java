/*
 * Drives one body-fat measurement on a Bluetooth scale through QNBleApi and then shows the
 * resulting report. initData() sets up the scan, registers three listeners and starts scanning.
 * During the scan, the last device whose name contains "scale" is remembered. When the scan stops,
 * that device is connected using the QNUser passed to start(). Live weights and scale states
 * update FatMeasureView and the hint text. The final QNScaleData is posted to the server. The
 * returned record id is then used to fetch a report URL, which opens in BrowserActivity. The
 * refresh icon and onDestroy both disconnect the device and stop the scan.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.app.AppActivity;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.FatMeasureView;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;
import com.qn.device.out.QNUser;
import com.rxjava.rxlife.RxLife;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

@SuppressLint("SetTextI18n")
public class MeasureBodyFatActivity extends AppActivity {

    private FatMeasureView mFatMeasure;
    private AppCompatTextView mTvFatHint;
    private AppCompatImageView mIvFatRefresh;
    private QNUser qnUser;
    /**
     * Pads to at least two integer digits and exactly two decimals. For example, 5.3 becomes
     * "05.30", 72.456 becomes "72.46" and 123.4 becomes "123.40".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00.00");
    private QNBleApi mQNBleApi;
    /**
     * The scale chosen by the current scan. It is cleared at each scan start and read by
     * onStopScan and connectionBle.
     */
    private QNBleDevice mQnBleDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_body_fat;
    }

    @Override
    protected void initView() {
        mFatMeasure = findViewById(R.id.fat_measure);
        mTvFatHint = findViewById(R.id.tv_fat_hint);
        mIvFatRefresh = findViewById(R.id.fat_measure_refresh);
        setOnClickListener(mIvFatRefresh);
    }

    @Override
    protected void initData() {
        // The user profile put into the intent by start(). It is sent with the connection so the
        // scale data can be computed for this person.
        qnUser = getParcelable("qnUser");
        mQNBleApi = QNBleApi.getInstance(getContext());
        // The config object is changed in place before scanning begins, so each scan started
        // afterwards uses these settings.
        QNConfig config = mQNBleApi.getConfig();
        config.setAllowDuplicates(false);
        config.setDuration(5000);
        config.setConnectOutTime(100000);
        // Sets the unit to the value it already holds, so the current unit is kept.
        config.setUnit(config.getUnit());
        config.setOnlyScreenOn(false);
        config.setEnhanceBleBroadcast(true);
        mQNBleApi.setBleDeviceDiscoveryListener(deviceDiscoveryListener);
        mQNBleApi.setBleConnectionChangeListener(connectionChangeListener);
        mQNBleApi.setDataListener(scaleDataListener);
        // Started only after all three listeners are registered, so no discovery, connection or
        // data event is missed.
        startBleScan();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Refresh tears down the current connection and scan, then starts a fresh scan that picks
        // a device again.
        if (view == mIvFatRefresh) {
            disconnectBle();
            stopBleScan();
            // The 300 ms delay lets the stop request go out before the new discovery begins.
            postDelayed(() -> {
                startBleScan();
            }, 300);
        }
    }

    private void stopBleScan() {
        mQNBleApi.stopBleDeviceDiscovery((i, s) -> {
        });
    }

    /**
     * 断开蓝牙连接
     */
    private void disconnectBle() {
        // Uses whatever device the current scan picked. The result code is ignored.
        mQNBleApi.disconnectDevice(mQnBleDevice, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {

            }
        });
    }

    /**
     * 开始搜索体脂秤
     */
    private void startBleScan() {
        // Cleared first so onStopScan connects only to a scale found by this scan, not to one from
        // an earlier scan.
        mQnBleDevice = null;
        mQNBleApi.startBleDeviceDiscovery((code, msg) -> {
            // A non-OK check status is only logged. The hint text does not change, so the screen
            // shows no scan failure.
            if (code != CheckStatus.OK.getCode()) {
                XLog.e("msg:" + msg);
            }
        });
    }

    /**
     * Scan events: the start and end of a scan update the hint, the end of a scan triggers the
     * connection, and each matching discovery replaces the chosen device.
     */
    QNBleDeviceDiscoveryListener deviceDiscoveryListener = new QNBleDeviceDiscoveryListener() {

        @Override
        public void onStartScan() {
            mTvFatHint.setText("开始扫描");
        }

        @Override
        public void onStopScan() {
            mTvFatHint.setText("结束扫描");
            // Connection is attempted only once the scan has ended, against the last scale found
            // by this scan. If nothing was found, mQnBleDevice is null and no connection is made.
            if (mQnBleDevice != null) {
                connectionBle();
            }
        }

        @Override
        public void onDeviceDiscover(QNBleDevice qnBleDevice) {
            // Only a device whose name contains "scale" is kept as the connection target.
            if (qnBleDevice.getName().contains("scale")) {
                mQnBleDevice = qnBleDevice;
                XLog.e("qnBleDevice:" + qnBleDevice.getName());
            }
        }

        @Override
        public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qnBleBroadcastDevice) {

        }

        @Override
        public void onKitchenDeviceDiscover(QNBleKitchenDevice qnBleKitchenDevice) {

        }

        @Override
        public void onScanFail(int i) {

        }
    };

    /**
     * 开始连接体脂称
     */
    private void connectionBle() {
        // Passing qnUser lets the scale compute body measurements for this profile. The callback
        // only logs the result code.
        mQNBleApi.connectDevice(mQnBleDevice, qnUser, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                XLog.e("code" + code + "msg" + msg);
            }
        });
    }

    /**
     * Connection events only change the hint text. A connection error leaves the last hint in
     * place.
     */
    QNBleConnectionChangeListener connectionChangeListener = new QNBleConnectionChangeListener() {
        @Override
        public void onConnecting(QNBleDevice qnBleDevice) {
            mTvFatHint.setText("正在建立蓝牙连接");
        }

        @Override
        public void onConnected(QNBleDevice qnBleDevice) {
            mTvFatHint.setText("已连接");
        }

        @Override
        public void onStartInteracting(QNBleDevice qnBleDevice) {

        }

        @Override
        public void onServiceSearchComplete(QNBleDevice qnBleDevice) {

        }

        @Override
        public void onDisconnecting(QNBleDevice qnBleDevice) {
            mTvFatHint.setText("正在断开连接");
        }

        @Override
        public void onDisconnected(QNBleDevice qnBleDevice) {
            mTvFatHint.setText("已断开连接");
        }

        @Override
        public void onConnectError(QNBleDevice qnBleDevice, int i) {

        }
    };

    /**
     * Three callbacks matter here: live weight goes to the gauge, scale states go to setBleStatus,
     * and the final full result goes to setFatData for upload.
     */
    QNScaleDataListener scaleDataListener = new QNScaleDataListener() {

        /**
         * 测量中数据
         */
        @Override
        public void onGetUnsteadyWeight(QNBleDevice qnBleDevice, double v) {
            // The reading is formatted with decimalFormat before display. For example, 58.1 is
            // shown as "58.10".
            String format = decimalFormat.format(v);
            mFatMeasure.setCurrentWeight(format+"");
        }

        @Override
        public void onGetScaleData(QNBleDevice qnBleDevice, QNScaleData qnScaleData) {
            // Called with the complete result, which starts the upload and report chain.
            setFatData(qnScaleData);
        }

        @Override
        public void onGetElectric(QNBleDevice qnBleDevice, int i) {

        }

        @Override
        public void onScaleEventChange(QNBleDevice qnBleDevice, int i) {

        }

        @Override
        public void onGetStoredScale(QNBleDevice qnBleDevice, List<QNScaleStoreData> list) {

        }

        @Override
        public void onScaleStateChange(QNBleDevice qnBleDevice, int i) {
            setBleStatus(i);
        }
    };

    /**
     * Only states 5 to 9 are handled, and any other value is ignored. State 5 starts the gauge
     * rotation and state 9 pauses it, so the gauge turns from 5 until 9 arrives.
     */
    private void setBleStatus(int state) {
        switch (state) {
            case 5: {
                mFatMeasure.startRotate();
                break;
            }
            // 正在检测重量
            case 6: {
                mTvFatHint.setText("正在测量体重");
                break;
            }
            // 正在检测脂肪
            case 7: {
                mTvFatHint.setText("正在测量体脂");
                break;
            }
            // 正在检测心率
            case 8: {
                mTvFatHint.setText("正在测量心率");
                break;
            }
            // 测量完成
            case 9: {
                mTvFatHint.setText("测量已完成");
                mFatMeasure.pauseRotate();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a form with the token, the action name and a pdata JSON string, then posts it. On
     * success it hands the returned id to getMeasurTestUrl.
     */
    private void setFatData(QNScaleData qnScaleData) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_updateMeasurData");

        JSONObject jo = new JSONObject();
        try {

            QNUser qnUser = qnScaleData.getQnUser();
            // Gender is 1 only for the exact string "male". Any other value, including null, is
            // sent as 2.
            int gender = 2;
            if ("male".equals(qnUser.getGender())) {
                gender = 1;
            }
            // The profile comes from the scale result rather than the field qnUser. The birthday
            // is formatted as yyyy-MM-dd.
            jo.putOpt("userid", qnUser.getUserId());
            jo.putOpt("gender", gender);
            jo.putOpt("birthday", TimeUtils.date2String(qnUser.getBirthDay(), "yyyy-MM-dd"));
            jo.putOpt("height", qnUser.getHeight());

            JSONObject jsonObject = new JSONObject();

            jsonObject.putOpt("gender", gender);
            jsonObject.putOpt("birthday", TimeUtils.date2String(qnUser.getBirthDay(), "yyyy-MM-dd"));
            jsonObject.putOpt("height", qnUser.getHeight());
            // Each server key is filled from getItemValue with a numeric item type. Changing a
            // number changes which measurement is sent under that key.
            jsonObject.putOpt("bmi", qnScaleData.getItemValue(2));
            jsonObject.putOpt("bmr", qnScaleData.getItemValue(9));
            jsonObject.putOpt("body_age", qnScaleData.getItemValue(14));
            jsonObject.putOpt("bodyfat", qnScaleData.getItemValue(3));
            jsonObject.putOpt("bodyfat_left_arm", qnScaleData.getItemValue(107));
            jsonObject.putOpt("bodyfat_left_leg", qnScaleData.getItemValue(110));
            jsonObject.putOpt("bodyfat_right_arm", qnScaleData.getItemValue(106));
            jsonObject.putOpt("bodyfat_right_leg", qnScaleData.getItemValue(109));
            jsonObject.putOpt("bodyfat_trunk", qnScaleData.getItemValue(108));
            jsonObject.putOpt("bone", qnScaleData.getItemValue(8));
            jsonObject.putOpt("lbm", qnScaleData.getItemValue(12));
            jsonObject.putOpt("muscle", qnScaleData.getItemValue(7));
            jsonObject.putOpt("protein", qnScaleData.getItemValue(11));
            jsonObject.putOpt("subfat", qnScaleData.getItemValue(4));
            jsonObject.putOpt("visfat", qnScaleData.getItemValue(5));
            jsonObject.putOpt("water", qnScaleData.getItemValue(6));
            jsonObject.putOpt("weight", qnScaleData.getItemValue(1));
            jsonObject.putOpt("sinew", qnScaleData.getItemValue(13));
            jsonObject.putOpt("sinew_left_arm", qnScaleData.getItemValue(102));
            jsonObject.putOpt("sinew_left_leg", qnScaleData.getItemValue(105));
            jsonObject.putOpt("sinew_right_arm", qnScaleData.getItemValue(101));
            jsonObject.putOpt("sinew_right_leg", qnScaleData.getItemValue(104));
            jsonObject.putOpt("sinew_trunk", qnScaleData.getItemValue(103));
            jsonObject.putOpt("score", qnScaleData.getItemValue(15));
            jsonObject.putOpt("muscleMass", qnScaleData.getItemValue(13));
            jo.put("data", jsonObject);

            // pdata is added only if all the JSON puts succeed.
            map.put("pdata", jo.toString());
        } catch (JSONException e) {
            // If a JSON put fails, the request is still posted below without pdata.
            e.printStackTrace();
        }
        // doOnSubscribe shows the uploading hint before the request goes out. RxLife.asOnMain
        // delivers the results on the main thread and ties the request to this activity's
        // lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .doOnSubscribe(disposable -> mTvFatHint.setText("数据正在上传中请稍等..."))
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Only code 200 moves on. Any other code leaves the uploading hint on screen.
                    if (response.getCode() == 200) {
                        mTvFatHint.setText("数据上传成功");
                        // The id is read from the response's tdata and becomes the key for the
                        // report request.
                        getMeasurTestUrl(GsonUtil.getJsonFromKey(response.getTdata(), "id"));
                    }
                }, (OnError) error -> {
                    // Network or parse errors are only logged, so the hint keeps showing the
                    // upload message.
                    XLog.e(error.getErrorMsg() + "<><><>" + error.getErrorCode());
                });
    }

    /**
     * 获取体测报告
     */
    private void getMeasurTestUrl(String measurResId) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "scale_getMeasurTestUrl");
        // The record id is sent twice: as a plain form field and inside the pdata JSON.
        map.put("MeasurRes_id", measurResId);
        JSONObject jo = new JSONObject();
        try {
            jo.put("MeasurRes_id", measurResId);
            map.put("pdata", jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request has no error consumer, and a code other than 200 does nothing.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asClass(Response.class).
                as(RxLife.asOnMain(this)).subscribe(response -> {
            if (response.getCode() == 200) {
                // Opens the report page using the url key from tdata. BrowserActivity.start
                // ignores an empty URL.
                BrowserActivity.start(this, GsonUtil.getJsonFromKey(response.getTdata(), "url"), "数据详情");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The device is disconnected and the scan stopped before the listeners are removed from
        // the shared QNBleApi instance.
        disconnectBle();
        stopBleScan();
        // Unregistering the listeners stops the API from calling back into this finished activity.
        mQNBleApi.setBleDeviceDiscoveryListener(null);
        mQNBleApi.setBleConnectionChangeListener(null);
        mQNBleApi.setDataListener(null);
        connectionChangeListener = null;
        deviceDiscoveryListener = null;
        scaleDataListener = null;
        mQNBleApi = null;
        qnUser = null;
    }

    /**
     * The profile is stored under the "qnUser" key that initData reads back. Unlike
     * BrowserActivity.start, it adds no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context,QNUser qnUser) {
        Intent intent = new Intent(context, MeasureBodyFatActivity.class);
        intent.putExtra("qnUser", qnUser);
        context.startActivity(intent);
    }
}
