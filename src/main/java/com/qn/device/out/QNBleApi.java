package com.qn.device.out;

import sdk.device.internal.util.Constants;
import sdk.device.internal.util.DateUtils;
import sdk.device.internal.util.FileDecoder;
import sdk.device.internal.util.FileUtils;
import sdk.device.internal.util.PrefsCache;
import sdk.device.internal.util.QNAsyncTask;
import sdk.device.internal.util.ScanFilter;
import sdk.device.internal.util.ServerRequest;
import sdk.device.internal.util.CoordinateUtils;
import sdk.device.internal.util.AlgorithmUtils;
import sdk.device.internal.util.WeightFormatter;
import sdk.device.internal.config.QNConfigManager;
import sdk.device.internal.config.UnitUtils;
import sdk.device.internal.receiver.BluetoothStateReceiver;
import sdk.device.internal.receiver.ConnectionReceiver;
import sdk.device.internal.receiver.DiscoveryReceiver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.kitnew.ble.utils.NewUtils;
import com.qingniu.heightscale.ble.HeightScaleBleService;
import com.qingniu.qnble.scanner.BleScanService;
import com.qingniu.qnble.scanner.ScanConfig;
import com.qingniu.qnble.scanner.ScanConfigManager;
import com.qingniu.qnble.scanner.ScanRecord;
import com.qingniu.qnble.scanner.ScanResult;
import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.qnble.utils.QNExternalLogListener;
import com.qingniu.qnble.utils.QNExternalLogManager;
import com.qingniu.qnble.utils.QNLogUtils;
import com.qingniu.scale.config.ScaleConfigManager;
import com.qingniu.scale.config.WspUserDeleteConfig;
import com.qingniu.scale.decoder.AdvertiseStatusCallback;
import com.qingniu.scale.decoder.utils.UnitTransform;
import com.qingniu.scale.measure.ble.ScaleBleService;
import com.qingniu.scale.measure.ble.ScaleFoodietManager;
import com.qingniu.scale.measure.ble.va.ScaleVAManagerService;
import com.qingniu.scale.measure.broadcast.QNAdvertiseManager;
import com.qingniu.scale.measure.broadcast.ScaleBroadcastService;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleScaleConfig;
import com.qingniu.scale.model.BleScaleData;
import com.qingniu.scale.model.BleUser;
import com.qingniu.scale.model.VaCustomConfig;
import com.qingniu.scale.model.WSPWiFIInfo;
import com.qingniu.scale.model.WspOTAInfo;
import com.qingniu.scale.utils.ScaleBleUtils;
import com.qingniu.scale.wsp.ble.ScaleNewWspService;
import com.qingniu.scale.wsp.ble.ScaleWspBleService;
import com.qingniu.scale.wsp.model.send.VisitUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleOTAListener;
import com.qn.device.listener.QNBleProtocolDelegate;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙API
 */
public class QNBleApi implements QNUnit {

    /**
     * Identifier that startBleDeviceDiscovery passes to BleScanService.startScan on both of its
     * scan paths, with or without the GPS flag.
     */
    public static final String SCAN_ID = "qn-sdk-scan";

    // SDK初始化标识
    static boolean sdkReady = false;

    // APPID 检查结果
    static CheckStatus sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    // 执行异步初始化回调
    private QNResultCallback initCallback;

    /**
     * Application context captured in the constructor. Every receiver registration, service start
     * and file helper here uses it, so this field never holds an Activity even when an Activity
     * was passed to getInstance.
     */
    private Context appContext;
    /**
     * Handler created with the singleton. disconnectMac posts its delayed completion to it, and
     * setBleDeviceDiscoveryListener passes it to each new DiscoveryReceiver.
     */
    private ContextHandler contextHandler;

    /**
     * Stored by each initSdk overload before any configuration is checked. handleFileData compares
     * it with the file's app id ignoring case, verifyAppIdAndPackage compares it with
     * Constants.sdkAppId, fetchServerConfig uses it as both the request argument and the
     * PrefsCache key, and registerWiFiBleDevice passes it to WifiRegisterTask.
     */
    private String appId; // APPID
    /**
     * Scale last handed to buildProtocolHandler or to a connect method. disconnectMac checks the
     * requested mac against it and clears it 200 ms after stopping the service;
     * stopBleDeviceDiscovery, deleteScaleUsers and switchUserScaleUser branch on its type,
     * category or presence.
     */
    private QNBleDevice connectedDevice; // 当前连接的设备（不含厨房秤）
    /**
     * User paired with connectedDevice. New data and scale receivers are seeded with it, and
     * setFatMeasurementSwitch and updateUserScaleIdentifyWeight do nothing but report
     * ERROR_DEVICE_TYPE while it is null.
     */
    private QNUser currentUser; // 当前用户
    /**
     * Set by connectBleKitchenDevice and not cleared in this class. While it is non-null,
     * disconnectMac takes its kitchen branch for any mac.
     */
    private QNBleKitchenDevice kitchenDevice; // 厨房称信息

    /**
     * Package names from the last configuration accepted by handleFileData, split from the file's
     * comma-separated string. verifyAppIdAndPackage accepts any package while this list is empty,
     * which is its state until a file has been applied through handleFileData.
     */
    private List<String> allowedPackageNames = new ArrayList<>(); // 合法包名列表

    /**
     * Keeps, for each app id, the time in milliseconds of the last server response that passed its
     * code checks; fetchServerConfig reads it to allow at most one request per 30 minutes.
     */
    private PrefsCache prefsCache;

    /**
     * Listener from the last non-null setBleDeviceDiscoveryListener call. startBleDeviceDiscovery
     * needs it together with discoveryReceiver, and stopBleDeviceDiscovery calls onStopScan on it
     * directly for some connected device types.
     */
    private QNBleDeviceDiscoveryListener discoveryListener;
    /**
     * Created by registerReceivers. It receives the connection listener and the current device,
     * and it holds the WiFi config that connectDeviceSetWiFi stores and connectDevice reads back
     * for type 140 devices.
     */
    private ConnectionReceiver connectionReceiver;
    private DiscoveryReceiver discoveryReceiver;
    /**
     * Measurement receiver created by setDataListener. buildProtocolHandler and all three scale
     * connect methods fail with ERROR_MISS_DATA_LISTENER while it or scaleReceiver is null.
     */
    private DataEventReceiver dataReceiver;
    private ScaleEventReceiver scaleReceiver;
    /**
     * Registered on the application context, not on LocalBroadcastManager, because adapter state
     * changes are system broadcasts. setBleStateListener(null) unregisters it and sets it to null,
     * and the next non-null listener recreates it.
     */
    private BluetoothStateReceiver bluetoothStateReceiver;
    private KitchenEventReceiver kitchenReceiver;
    /**
     * Created by setQNBleOTAListener. connectWspDevice and connectUserScaleDevice require it only
     * when their config carries an OTA configuration, and then give it the device.
     */
    private OtaEventReceiver otaReceiver;

    /**
     * Last WiFi details built by connectWspDevice or connectUserScaleDevice; the same object is
     * attached to the BleScale that is sent to the scale.
     */
    private WSPWiFIInfo wifiInfo;

    // 通知的标题和内容
    private String notificationTitle = "";
    /**
     * Written together with notificationTitle by setNotificationInfo, which accepts new values
     * only after sdkReady has become true.
     */
    private String notificationContent = "";

    /**
     * Macs shared with WifiRegisterTask. registerWiFiBleDevice reports OK without a request when
     * the device mac is already in this list.
     */
    private List<String> registeredMacs = new ArrayList<>();

    /**
     * Private, so instances come only from InstanceHolder, which calls it only while no instance
     * exists.
     */
    private QNBleApi(Context context) {
        appContext = context.getApplicationContext();

        contextHandler = new ContextHandler(context.getApplicationContext());
        prefsCache = PrefsCache.getInstance(context.getApplicationContext());

        // Installs a fresh QNConfig, replacing whatever QNConfigManager held, so code that reads
        // the config before the app changes it sees the defaults.
        QNConfigManager.getInstance().setConfig(new QNConfig());
    }

    /**
     * 获取蓝牙API实例
     *
     * @param context 需要application的context
     */
    public static QNBleApi getInstance(Context context) {
        // Only the first call creates the instance; later calls ignore their context, so the
        // application context of the first caller is the one kept for the life of the instance.
        InstanceHolder.createInstance(context.getApplicationContext());
        return InstanceHolder.instance;
    }


    /**
     * Lazy holder for the one QNBleApi; createInstance builds it on first use and leaves it in
     * place after that.
     */
    private static class InstanceHolder {
        private static QNBleApi instance;

        private static void createInstance(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }
    }

    /**
     * Uses the no-argument Handler constructor, which binds to the Looper of the calling thread
     * and fails on a thread without one, so the first getInstance call must come from a thread
     * that has a Looper, such as the main thread. The context is held only through a
     * WeakReference.
     */
    private static class ContextHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public ContextHandler(Context context) {
            super();
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context c = contextRef.get();
        }
    }

    /**
     * 注册设备连接相关受广播
     */
    private void registerReceivers() {
        // 链接状态广播
        if (connectionReceiver == null) {
            // Built once and kept: the null check means repeated initSdk or setBleStateListener
            // calls register it a single time. It listens on LocalBroadcastManager for connection
            // state, error, services discovered, start interacting, device ready and connect
            // timeout actions.
            connectionReceiver = new ConnectionReceiver();
            IntentFilter connectionFilter = new IntentFilter();
            connectionFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
            connectionFilter.addAction("com.qingniu.ble.BROADCAST_ERROR");
            connectionFilter.addAction("com.qingniu.ble.BROADCAST_SERVICES_DISCOVERED");
            connectionFilter.addAction("com.qingniu.ble.BROADCAST_ON_START_INTERACTING");
            connectionFilter.addAction("com.qingniu.ble.DEVICE_READY");
            connectionFilter.addAction("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(connectionReceiver, connectionFilter);
        }
        // 系统蓝牙广播
        if (bluetoothStateReceiver == null) {
            // The null check fills in only whichever receiver is missing, so after
            // setBleStateListener(null) this recreates the adapter receiver alone and leaves
            // connectionReceiver as it is.
            bluetoothStateReceiver = new BluetoothStateReceiver();
            IntentFilter bluetoothFilter = new IntentFilter();
            bluetoothFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            appContext.registerReceiver(bluetoothStateReceiver, bluetoothFilter);
        }
    }

    /**
     * Sends a BLE advertisement through QNAdvertiseManager that carries the configured unit after
     * UnitTransform.bleToBroadcast. connectDevice and startBleDeviceDiscovery call it only when
     * QNConfig.isEnhanceBleBroadcast is true, and nothing is sent below API 21 because the branch
     * requires Lollipop.
     */
    private void startEnhancedAdvertise(QNConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "发送增强广播");
            // Both start callbacks are empty, so the outcome of the advertisement is not passed on
            // to any caller or listener.
            AdvertiseStatusCallback advertiseStatusCallback = new AdvertiseStatusCallback() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailure() {

                }
            };
            QNAdvertiseManager.getInstance(advertiseStatusCallback).advertise(
                    appContext, "00:00:00:00:00:00", "0000",
                    UnitTransform.bleToBroadcast(config.getUnit()));
        }
    }

    /**
     * APPID和包名校验
     *
     * @param appId 申请的AppId
     */
    private void verifyAppIdAndPackage(String appId) {
        // Cleared first, so a failing check never leaves an earlier true value in place; only
        // onPackageVerified sets it back to true, and only after this check passes.
        sdkReady = false;
        // The app id must equal Constants.sdkAppId exactly, case included, which is stricter than
        // the case-insensitive comparison handleFileData makes against the file.
        if (null != appId && appId.equals(Constants.sdkAppId)) {
            boolean isQualified;
            // With a list present the package name must equal one entry exactly. For example the
            // list com.a, com.b accepts com.b and rejects com.bb, while an empty list accepts any
            // package.
            if (!allowedPackageNames.isEmpty()) {
                isQualified = false;
                String currentPackageName = appContext.getPackageName();
                for (String pack : allowedPackageNames) {
                    if (pack.equals(currentPackageName)) {
                        isQualified = true;
                        break;
                    }
                }
            } else {
                isQualified = true;
            }
            sdkStatus = isQualified ? CheckStatus.OK : CheckStatus.ERROR_PACKAGE_NAME;
        } else {
            // SDK APPID错误
            sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        }
    }


    /**
     * Stops the service that matches the connected device and reports through the callback 200 ms
     * later. Both public disconnectDevice overloads reach this method only after their own
     * callback, initialization and argument checks.
     */
    private void disconnectMac(String deviceMac, final QNResultCallback callback) {

        // The kitchen branch is checked first, so once kitchenDevice is set it runs for any mac,
        // including the mac of a weighing scale, and no mac comparison happens.
        if (kitchenDevice != null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(appContext).stopConnect();
        } else if (connectedDevice == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--还没有设置连接设备就调用断开连接");
            sdkStatus = CheckStatus.OK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        } else if (!deviceMac.equals(connectedDevice.getMac())) {
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--设置断开的设备不是当前连接的设备");
            return;
        } else if (connectedDevice.getDeviceType() == 120 && !connectedDevice.getOneToOne()) {
            ScaleBroadcastService.stop(appContext);
        } else if (connectedDevice.getDeviceType() == 140) {
            if(connectedDevice.isVaScale()) {
                ScaleVAManagerService.getInstance(appContext).stopConnect();
            }else{
                ScaleWspBleService.stop(appContext);
            }
        }else if(connectedDevice.getDeviceType() == 160){
            HeightScaleBleService.stop(appContext);
        }  else {
            // Any other type, including type 120 with one-to-one, stops all three of the plain BLE
            // service, the broadcast service and the kitchen manager, so the service that was
            // actually started is covered.
            ScaleBleService.stop(appContext);
            ScaleBroadcastService.stop(appContext);
            ScaleFoodietManager.getInstance(appContext).stopConnect();
        }
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice方法调用");
        // The reset runs on contextHandler 200 ms later, so when this method returns
        // connectedDevice is still set and the callback has not yet been called.
        contextHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectedDevice = null;
                sdkStatus = CheckStatus.OK;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            }
        }, 200);
    }



    /**
     * Decodes one configuration string and applies it. isLocalData is true when the text comes
     * from the cached server copy and false when it comes from the file the app supplied; each
     * exit reports through callback, and the online path reports more than once.
     */
    private void handleFileData(String fileData, boolean isLocalData, QNResultCallback callback) {
        // The raw text goes through NewUtils.jiem and then FileDecoder.decode; a null from decode
        // ends with ERROR_INIT_FILE at the shared callback below.
        fileData = NewUtils.jiem(fileData);
        QNLogUtils.companyLog("QNBleApi-qnsdkX-2.7.2", "decodeFileData：" + fileData);
        FileData data = FileDecoder.decode(fileData);
        if (data == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "decodeFileData--解析出来的数据异常：" + fileData);
            sdkStatus = CheckStatus.ERROR_INIT_FILE;
        } else {
            QNLogUtils.companyLog("QNBleApi-qnsdkX-2.7.2", "decodeFileData--fileData：" + data.toString());

            // For the cached copy, a file whose update time is older than Constants.lastUpdate, or
            // one for a different sdkAppId, is not applied; the current state is verified as it
            // stands and the method returns.
            if (isLocalData) {
                if (Constants.lastUpdate > data.getUpdateTimeStamp() ||
                        !Constants.sdkAppId.equals(data.getAppId())) {
                    // 本地配置文件较旧或appId不一致时，不使用其内容
                    onPackageVerified(callback);
                    return;
                }
            }

            // The file's app id must match the one given to initSdk, ignoring case; a mismatch
            // falls through to the shared callback with ERROR_INVALIDATE_APP_ID.
            if (!this.appId.equalsIgnoreCase(data.getAppId())) {
                sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            } else {
                // This package test is a substring check on the whole comma-separated string,
                // which is looser than the exact per-entry check that verifyAppIdAndPackage runs
                // afterwards. For example com.a,com.bb passes here for package com.b, and the
                // exact check then reports ERROR_PACKAGE_NAME.
                if (TextUtils.isEmpty(data.getPackageNameArray()) || data.getPackageNameArray().contains(appContext.getPackageName())) {
                    Constants.applyFileData(data);
                    // Server type 0 in a file the app supplied selects the online path. A cached
                    // file is never treated as online, which stops the refresh in
                    // fetchServerConfig from starting another refresh when it reloads the cache.
                    boolean isOnline = data.getServerType() == 0;
                    isOnline = isOnline && !isLocalData;
                    // 包名校验
                    allowedPackageNames.clear();
                    if (!TextUtils.isEmpty(data.getPackageNameArray())) {
                        // Split on bare commas with no trimming, so an entry written with a
                        // leading space will not equal the package name in verifyAppIdAndPackage.
                        allowedPackageNames.addAll(Arrays.asList(data.getPackageNameArray().split(",")));
                    }
                    // On the online path the app gets a result at once, and fetchServerConfig may
                    // call the same callback again after loading the cached server copy, so one
                    // initSdk call can produce two results.
                    if (isOnline) {
                        QNLogUtils.log("decodeFileData--联网检查配置文件合法性");
                        onPackageVerified(callback);
                        fetchServerConfig(appId, callback);
                    } else {
                        onPackageVerified(callback);
                        QNLogUtils.log("decodeFileData--离线检查配置文件合法性");
                    }
                    return;
                } else {
                    sdkStatus = CheckStatus.ERROR_PACKAGE_NAME;
                }
            }
        }
        // Only failure paths reach this line; every success path returns above after
        // onPackageVerified.
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
    }

    /**
     * 蓝牙检测
     */
    private boolean checkBluetoothState(QNResultCallback callback) {

        // Returns true when scanning or connecting may go on. On a false return the callback
        // already holds the error, so callers only need to return.
        if (!BleUtils.isSupportBLE(appContext)) {
            // 不支持蓝牙BLE
            sdkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "checkBle--不支持蓝牙BLE");
            return false;
        } else if (!BleUtils.isEnable(appContext)) {
            // 没有开启蓝牙
            sdkStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "checkBle--没有开启蓝牙");
            return false;
        }

        // notCheckGPS stays false when QNConfigManager holds no config, which keeps the location
        // checks on.
        boolean notCheckGPS = false;
        QNConfig config = QNConfigManager.getInstance().getConfig();
        if (config != null) {
            notCheckGPS = config.isNotCheckGPS();
        }
        // Location checks are skipped only when both the app's targetSdkVersion and the running
        // Android release are above R (API 30), or when QNConfig asks not to check. For example
        // target 31 on API 31 skips them, while target 30 on API 33 still requires the permission.
        if (!(appContext.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.R &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.R) && !notCheckGPS) {
            if (!BleUtils.hasLocationPermission(appContext)) {
                // 位置服务权限被禁用
                sdkStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "checkBle--没有定位权限");
                return false;
            } else if (!BleUtils.isLocationOpen(appContext)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "checkBle--没有开启定位功能，可能导致扫描不到设备");
            }
        }
        return true;
    }

    private void registerScaleReceivers() {
        // Registers whatever dataReceiver holds for connection state, real-time weight and data,
        // stored data, battery data and height failure actions, so setDataListener must assign the
        // new receiver before calling this.
        IntentFilter intentFilter = new IntentFilter("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_STORE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_BATTERY_DATA");
        intentFilter.addAction("com.qingniu.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(dataReceiver, intentFilter);
    }

    /**
     * Runs the app id and package check and turns its outcome into sdkReady and one callback. The
     * callback may be null here, in which case only the log line records the result.
     */
    private void onPackageVerified(QNResultCallback callback) {
        verifyAppIdAndPackage(appId);
        if (sdkStatus.equals(CheckStatus.OK)) {
            // A default ScanConfig is installed on every successful check, so a repeated initSdk
            // replaces any scan configuration set since the last one.
            ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
            sdkReady = true;
            if (callback != null) {
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            }
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "包名校验成功");
        } else {
            sdkReady = false;
            if (callback != null) {
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            }
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "包名校验失败：" + sdkStatus.getMsg());
        }
    }

    /**
     * Refreshes the configuration from the server at most once per 30 minutes for each app id, and
     * otherwise, or when the request fails, falls back to the cached file written by an earlier
     * successful fetch.
     */
    private void fetchServerConfig(final String appId, final QNResultCallback callback) {
        // 30 * 60 * 1000 is 1,800,000 ms. The stored time defaults to 0, so the first call always
        // fetches; a call 10 minutes after the last stored time reads the local copy, and one 31
        // minutes after fetches again.
        boolean lessThanThirtyMins = System.currentTimeMillis() - prefsCache.getLong(appId, 0) < 30 * 60 * 1000;
        if (lessThanThirtyMins) {
            // 如果没有超过三十分钟，使用本地的数据
            loadConfigFile(FileUtils.getLocalPath(appContext), true, callback);
            return;
        }
        try {
            // The request runs on the calling thread, which on this path is the thread that runs
            // InitFileTask's background step, since only that step reaches handleFileData with
            // isLocalData false.
            String responseMessage = ServerRequest.request(appId);

            String decoded = NewUtils.jiem(responseMessage);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "请求结果:", decoded);

            // Code 50000 ends the flow at once with ERROR_INVALIDATE_APP_ID; code 20001 is thrown
            // so the catch below falls back to the cached file or to plain verification.
            String code = new JSONObject(decoded).getString("code");
            if (code.equalsIgnoreCase("50000")) {
                sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                return;
            } else if (code.equalsIgnoreCase("20001")) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // The time is stored only after both code checks pass, so a rejected or throttled
            // response does not start the 30-minute wait and the next call tries again.
            prefsCache.putLong(appId, System.currentTimeMillis());

            // The undecoded response is written as is; loadConfigFile later strips its newlines
            // and handleFileData runs it through NewUtils.jiem, the same preparation an
            // app-supplied file gets.
            if (FileUtils.writeFile(appContext, responseMessage)) {
                loadConfigFile(FileUtils.getLocalPath(appContext), true, callback);
            } else {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            }
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "请求异常" + e.getLocalizedMessage());

            // With no cached file the current state is verified as it stands. The app-supplied
            // file was already applied before this fetch, so a network failure on the first run
            // still ends with a result from that file.
            if (!FileUtils.hasLocalFile(appContext)) {
                QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "在线模式，请求设备信息没有成功过；" + "initSdk--" + e.toString());
                onPackageVerified(callback);
                return;
            }
            loadConfigFile(FileUtils.getLocalPath(appContext), true, callback);
        }
    }

    /**
     * Reads a configuration file and passes its content to handleFileData. A missing, unreadable
     * or empty file ends with ERROR_FIRST_DATA_FILE_URI through the callback.
     */
    private void loadConfigFile(String fileUrl,
                                boolean isLocalData, QNResultCallback callback) {
        if (!FileUtils.isFileExist(appContext, fileUrl)) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "initSdk--初始化文件地址错误,firstDataFilePath:" + fileUrl);
        } else {
            // Newlines are removed before trimming, so a file wrapped over several lines decodes
            // as one string.
            String fileData = FileUtils.readFile(appContext, fileUrl).replaceAll("\\n", "").trim();
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "initSdk--初始化文件读取数据:" + fileData + "；isLocal：" + isLocalData);
            if (fileData == null) {
                QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "initSdk--初始化文件地址错误");
            } else if (!fileData.isEmpty()) {
                handleFileData(fileData, isLocalData, callback);
                return;
            } else {
                QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "initSdk--初始化文件读取数据异常,数据为空");
            }
        }
        sdkStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
    }

    private void registerUserReceivers() {
        // Registers whatever scaleReceiver holds for user register, delete, visit, sync complete,
        // bow location and serial, reset, identify weight and user scale config results, including
        // the VA variants; setDataListener assigns scaleReceiver before calling this.
        IntentFilter intentFilter = new IntentFilter("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_USER_VISIT_DATA");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_VA_USER_VISIT_DATA");

        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");// 同步用户信息完成

        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");// BOW秤获取位置信息回调
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_BOW_SN");

        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");// 恢复出厂设置
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        intentFilter.addAction("com.qingniu.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(scaleReceiver, intentFilter);
    }

    /**
     * 停止增强广播
     */
    private void stopEnhancedAdvertise() {
        // Stops the advertisement that startEnhancedAdvertise started; the API level gate is the
        // same as in that method, so both sides are skipped together below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AdvertiseStatusCallback advertiseStatusCallback = new AdvertiseStatusCallback() {
                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFailure() {

                }
            };
            QNAdvertiseManager.getInstance(advertiseStatusCallback).stop(appContext);
        }
    }

    /**
     * <p>
     * 构建广播秤实例
     * </p>
     * <p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param device     BluetoothDevice 实例
     * @param rssi       device 的RSSI值
     * @param scanData   device 的scanScan值
     * @param callback   结果的回调方法
     */
    public QNBleBroadcastDevice buildBroadcastDevice(BluetoothDevice device, int rssi,
                                                     byte[] scanData,
                                                     final QNResultCallback callback) {
        // Without initialization no scan data is parsed, and the single callback at the end
        // reports ERROR_NOT_INIT_SDK. The callback is used without a null check on every path.
        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildDevice--还未初始化就调用了此方法");
        } else {
            // The raw advertisement bytes are parsed into a ScanResult so that ScaleBleUtils and
            // ScanFilter can classify the device from them.
            ScanRecord scanRecord = ScanRecord.parseFromBytes(scanData);
            ScanResult scanResult = new ScanResult(device, scanRecord, rssi);
            int scaleType = ScaleBleUtils.checkScaleType(scanResult);

            if (ScaleBleUtils.isQNScale(scanResult) && ScanFilter.isAllowed(scanResult)) {
                // Only scale types 121 and 120 yield a broadcast device. Any other type that
                // passes the scale and filter checks gets ERROR_DEVICE_TYPE, and one that fails
                // those checks gets ERROR_ILLEGAL_ARGUMENT.
                if (scaleType == 121 ||
                        scaleType == 120) {
                    QNBleBroadcastDevice bleBroadcastDevice = new QNBleBroadcastDevice();
                    bleBroadcastDevice.buildData(appContext, scanResult);
                    // Success returns here after its own callback, so the callback at the end of
                    // the method reports failures only.
                    sdkStatus = CheckStatus.OK;
                    callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                    return bleBroadcastDevice;
                } else {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildBroadcastDevice--不是广播秤");
                    sdkStatus = CheckStatus.ERROR_DEVICE_TYPE;
                }
            } else {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildBroadcastDevice--参数异常");
                sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            }
        }
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        return null;
    }

    /**
     * <p>
     * 构建设备实例
     * </p>
     * <p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param device     BluetoothDevice 实例
     * @param rssi       device 的RSSI值
     * @param scanData   device 的scanScan值
     * @param callback   结果的回调方法
     */
    public QNBleDevice buildDevice(BluetoothDevice device, int rssi,
                                   byte[] scanData,
                                   final QNResultCallback callback) {
        // Without a callback nothing can be reported, so null is returned with only a log line,
        // and sdkStatus is left unchanged.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildDevice--callback==null");
            return null;
        }
        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildDevice--还未初始化就调用了此方法");
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        } else if (device == null || scanData == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildDevice--参数为null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        } else {
            // 广播参数校验
            QNBleDevice bleDevice = new QNBleDevice().buildFromScan(device, rssi, scanData);
            // A null from buildFromScan means the advertisement was not accepted as a device and
            // is reported as ERROR_ILLEGAL_ARGUMENT.
            if (bleDevice == null) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildDevice--广播数据异常");
                sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            } else {
                // On success the device is returned without calling the callback; in this method
                // the callback reports failures only.
                return bleDevice;
            }
        }
        return null;
    }

    /**
     * <p>
     * 构建设备实例, 用于Flutter
     * </p>
     *
     * @param mac        Flutter mac地址
     * @param modeId     设备型号（所有蓝牙设备都需要）
     */
    public QNBleDevice buildFlutterDevice(String mac, String modeId) {
        // No sdkReady check and no validation: the device is made from the mac and model id alone,
        // the same way generateScaleData rebuilds one.
        return new QNBleDevice().buildFromInfo(mac, modeId);
    }


    /**
     * <p>
     * 构建厨房称设备实例
     * </p>
     * <p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param device     BluetoothDevice 实例
     * @param rssi       device 的RSSI值
     * @param scanData   device 的scanScan值
     * @param callback   结果的回调方法
     */
    public QNBleKitchenDevice buildKitchenDevice(BluetoothDevice device, int rssi,
                                                 byte[] scanData,
                                                 final QNResultCallback callback) {
        // Unlike buildDevice, this method uses the callback without a null check on every path, so
        // callers must always pass one.
        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildKitchenDevice--还未初始化就调用了此方法");
            return null;
        }

        QNBleKitchenDevice bleDevice;
        ScanRecord scanRecord = ScanRecord.parseFromBytes(scanData);
        ScanResult scanResult = new ScanResult(device, scanRecord, rssi);
        int scaleType = ScaleBleUtils.checkScaleType(scanResult);
        if (!ScaleBleUtils.isQNScale(scanResult) || !ScanFilter.isAllowed(scanResult)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildKitchenDevice--参数异常");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }

        // Type 123 is built with false and type 101 with true as the second buildData argument;
        // connectBleKitchenDevice later uses category 101 for any kitchen device regardless.
        if (scaleType == 123) {
            bleDevice = new QNBleKitchenDevice();
            bleDevice.buildData(scanResult, false);
        } else if (scaleType == 101) {
            bleDevice = new QNBleKitchenDevice();
            bleDevice.buildData(scanResult, true);
        } else {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildKitchenDevice--不是厨房秤");
            sdkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }

        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        return bleDevice;
    }


    /**
     * <p>
     * 构建协议处理器实例
     * </p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param bleDevice 待连接的设备
     * @param qnUser    当前使用的 user
     * @param delegate  协议处理器代理，在数据生成时进行回调
     * @param callback  回调方法
     * @return {@link QNBleProtocolHandler}
     */
    public QNBleProtocolHandler buildProtocolHandler(final QNBleDevice bleDevice,
                                                     final QNUser qnUser,
                                                     QNBleProtocolDelegate delegate,
                                                     QNResultCallback callback) {
        BleScale bleScale;
        BleUser bleUser;
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler---------------");

        // Checks run in a fixed order and stop at the first failure: initialization, device and
        // mac, user, delegate, then both data receivers, so setDataListener must already have been
        // called.
        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler------还未初始化就调用了此方法");
            return null;
        }
        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--device==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }
        if (qnUser == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--user==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }
        if (delegate == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--delegate==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }
        if (dataReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--mDataEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }
        if (scaleReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--mScaleEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }
        // A null from toBleUser is reported as ERROR_USER_GENDER before any state is changed.
        bleUser = qnUser.toBleUser(qnUser);
        if (bleUser == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--qnUser中的性别设置异常");
            sdkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        }

        // State is recorded before the algorithm check below, so a later
        // ERROR_USER_SHAPE_GOAL_TYPE still leaves this device and user in the fields and in both
        // receivers.
        connectedDevice = bleDevice;
        currentUser = qnUser;
        if (dataReceiver != null) {
            dataReceiver.setDevice(bleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(bleDevice);
            scaleReceiver.setUser(qnUser);
        }

        QNConfig config = QNConfigManager.getInstance().getConfig();
        int unit = 0;
        if (config != null) {
            unit = config.getUnit();
        }

        // The unit from QNConfig, or 0 when no config is installed, is converted by UnitUtils and
        // written into the process-wide ScaleConfigManager config, so the change applies beyond
        // this one handler.
        int scaleUnit = UnitUtils.convert(unit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        bleScale = new BleScale();
        // 固件算法
        int scaleAlgorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(), qnUser.getUserGoal());
        // A result of -1 is treated as an invalid shape and goal pair; 0 and 10 defer to the
        // device's default algorithm. A valid selfhood on the user then replaces whatever was
        // chosen: a match of 0 with device default 3 and selfhood 5 ends as 5.
        if (scaleAlgorithm == -1) {
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildProtocolHandler--匹配算法失败:" + sdkStatus.getMsg());
            return null;
        } else if (scaleAlgorithm == 0 || scaleAlgorithm == 10) {
            scaleAlgorithm = bleDevice.getDefaultAlgorithm();
        }
        scaleAlgorithm = qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : scaleAlgorithm;
        bleScale.setAlgorithm(scaleAlgorithm);

        bleScale.setMac(bleDevice.getMac());
        // Type 160 gets category 126; any other device gets 130 when it supports WiFi, else 100.
        bleScale.setScaleCategory(
                bleDevice.getDeviceType() == 160 ?
                        126 :
                        bleDevice.isSupportWifi() ? 130 : 100);
        bleScale.setModelId(bleDevice.getModeId());

        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());

        // The handler receives the built scale and user, the original device, the delegate and the
        // application context; this method starts no connection service itself.
        return new QNBleProtocolHandler(bleScale, bleUser, bleDevice, delegate, appContext);
    }

    /**
     * <p>
     * 构建用户实例
     * </p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId       用户ID
     * @param height       身高
     * @param gender       性别,male:男,female:女
     * @param birthDay     出生日期
     * @param athleteType  是否开启专业模式,0不开启,1开启
     * @param userShape    休闲模式（不是专业模式）下选择的体型
     * @param userGoal     休闲模式（不是专业模式）下选择的目标
     * @param clothesWeight 衣服重量
     * @param index        WSP用户的index，有效值为1 - 8
     * @param secret       WSP用户的secret，有效值为1 - 9999
     * @param callback     结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            int athleteType,
                            UserShape userShape,
                            UserGoal userGoal,
                            double clothesWeight,
                            int index,
                            int secret,
                            QNResultCallback callback) {
        // Passes a null indicate config; each shorter buildUser overload ends in the full version
        // below through this one.
        return buildUser(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, clothesWeight, index, secret, null, callback);
    }


    /**
     * <p>
     * 构建用户实例 ,用于配置个性化信息
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId       用户ID
     * @param height       身高
     * @param gender       性别,male:男,female:女
     * @param birthDay     出生日期
     * @param athleteType  是否开启专业模式,0不开启,1开启
     * @param userShape    休闲模式（不是专业模式）下选择的体型
     * @param userGoal     休闲模式（不是专业模式）下选择的目标
     * @param clothesWeight 衣服重量
     * @param index        WSP用户的index，有效值为1 - 8
     * @param secret       WSP用户的secret，有效值为1 - 9999
     * @param indicateConfig 指标配置
     * @param callback     结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            int athleteType,
                            UserShape userShape,
                            UserGoal userGoal,
                            double clothesWeight,
                            int index,
                            int secret,
                            QNIndicateConfig indicateConfig,
                            QNResultCallback callback) {
        // The order of checks decides which error a caller sees when several fields are wrong:
        // initialization, shape, goal, gender, id, birthday, athlete type, shape and goal pairing,
        // clothes weight, index, then secret.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--callback==null");
            return null;
        }
        if (!sdkReady) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--还未初始化SDK就调用了此方法");
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (userShape == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--userShape==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (userGoal == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--userGoal==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (gender == null || !(gender.equals("male") || gender.equals("female"))) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--设置gender异常;gender:" + gender);
            sdkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (userId == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--userId==null");
            sdkStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (birthDay == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--birthDay==null");
            sdkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (DateUtils.compare(birthDay) < 0) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "buildUser--设置birthDay异常;birthDay:" + DateUtils.format(birthDay));
            sdkStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (athleteType != 0 && athleteType != 1) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--模式设置参数异常");
            sdkStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (AlgorithmUtils.matchAlgorithm(userShape, userGoal) == -1) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--算法匹配失败:userShape:" + userShape.getCode()
                    + ";userGoal:" + userGoal.getCode());
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (clothesWeight < 0) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--clothesWeight小于0:" + clothesWeight);
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (index < 0) {
            // Index and secret are only required to be non-negative here, which lets the shorter
            // overloads pass 0; the ranges 1 to 8 for index and 1 to 9999 for secret are enforced
            // when a WSP or user scale connection uses them.
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--index:" + index);
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else if (secret < 0) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "buildUser--secret:" + secret);
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return null;
        } else {
            // The indicate config may be null and is passed to QNUser.build as given.
            QNUser qnUser = new QNUser().build(
                    userId, height, gender, birthDay, athleteType,
                    userShape, userGoal, clothesWeight, index, secret, indicateConfig);

            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "构建用户:" + qnUser);
            // Success uses a local status and leaves the static sdkStatus as it was, unlike every
            // failure path in this method.
            CheckStatus status = CheckStatus.OK;
            callback.onResult(status.getCode(), status.getMsg());
            return qnUser;
        }
    }

    /**
     * <p>
     * 构建用户实例
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId       用户ID
     * @param height       身高
     * @param gender       性别,male:男,female:女
     * @param birthDay     出生日期
     * @param athleteType  是否开启专业模式,0不开启,1开启
     * @param userShape    休闲模式（不是专业模式）下选择的体型
     * @param userGoal     休闲模式（不是专业模式）下选择的目标
     * @param clothesWeight 衣服重量
     * @param callback     结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            int athleteType,
                            UserShape userShape,
                            UserGoal userGoal,
                            double clothesWeight,
                            QNResultCallback callback) {
        // Defaults index and secret to 0, which pass the non-negative checks of the full overload.
        return buildUser(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, clothesWeight, 0, 0, callback);
    }

    /**
     * <p>
     * 构建用户实例
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId      用户ID
     * @param height      身高
     * @param gender      性别,male:男,female:女
     * @param birthDay    出生日期
     * @param athleteType 是否开启专业模式,0不开启,1开启
     * @param userShape   休闲模式（不是专业模式）下选择的体型
     * @param userGoal    休闲模式（不是专业模式）下选择的目标
     * @param callback    结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            int athleteType,
                            UserShape userShape,
                            UserGoal userGoal,
                            QNResultCallback callback) {
        // Defaults clothes weight, index and secret to zero.
        return buildUser(userId, height, gender, birthDay, athleteType,
                userShape, userGoal, 0.0, 0, 0, callback);
    }

    /**
     * <p>
     * 构建用户实例
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId      用户ID
     * @param height      身高
     * @param gender      性别,male:男,female:女
     * @param birthDay    出生日期
     * @param athleteType 是否开启专业模式,0不开启,1开启
     * @param callback    结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            int athleteType,
                            QNResultCallback callback) {
        // Uses SHAPE_NONE and GOAL_NONE together with zero clothes weight, index and secret.
        return buildUser(userId, height, gender, birthDay, athleteType,
                UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, callback);
    }

    /**
     * <p>
     * 构建用户实例
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId      用户ID
     * @param height      身高
     * @param gender      性别,male:男,female:女
     * @param birthDay    出生日期
     * @param userShape   休闲模式（不是专业模式）下选择的体型
     * @param userGoal    休闲模式（不是专业模式）下选择的目标
     * @param callback    结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            UserShape userShape,
                            UserGoal userGoal,
                            QNResultCallback callback) {
        // Athlete type 0 with the caller's shape and goal, and zero clothes weight, index and
        // secret.
        return buildUser(userId, height, gender, birthDay, 0, userShape, userGoal, 0.0, 0, 0, callback);
    }

    /**
     * <p>
     * 构建用户实例,不进入专业模式，不自定选择目标和体型
     * </p>
     * <p>
     * <p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     *
     * @param userId   用户ID
     * @param height   身高
     * @param gender   性别,male:男,female:女
     * @param birthDay 出生日期
     * @param callback 结果的回调方法
     * @return {@link QNUser}
     */
    public QNUser buildUser(String userId, int height,
                            String gender,
                            Date birthDay,
                            QNResultCallback callback) {
        // Athlete type 0, SHAPE_NONE and GOAL_NONE, with zero clothes weight, index and secret.
        return buildUser(userId, height, gender, birthDay, 0,
                UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, callback);
    }


    //---------------------------------实现设备连接--------------------------------------------------

    /**
     * <p>
     * 开启厨房称设备蓝牙连接服务
     * </p>
     *
     * @param bleDevice 待连接设备
     * @param callback 连接结果回调
     *                 <p>
     *                 回调方法的返回 {@link CheckStatus}
     *                 <p>
     */
    public void connectBleKitchenDevice(QNBleKitchenDevice bleDevice,
                                        final QNResultCallback callback) {

        // Checks run in the order callback, initialization, device and mac, kitchen listener,
        // Bluetooth state, so setKitchenDataListener must be called before this.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice--callback==null");
            return;
        }

        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice");
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice--" + sdkStatus.getMsg());
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice--device==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (kitchenReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice--mKitchenEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (!checkBluetoothState(callback)) {
            return;
        }

        // Stored before the connection starts; from here on disconnectMac takes the kitchen branch
        // for any disconnect request.
        kitchenDevice = bleDevice;
        kitchenReceiver.setDevice(bleDevice);

        BleScale bleScale = new BleScale();
        bleScale.setMac(bleDevice.getMac());
        // Any kitchen device is connected with category 101, whichever scan type built it in
        // buildKitchenDevice.
        bleScale.setScaleCategory(101);

        ScaleFoodietManager.getInstance(appContext).startConnect(bleScale);

        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectBleKitchenDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * <p>
     * 开启SDK体重称蓝牙连接服务
     * </p>
     *
     * @param bleDevice 待连接设备
     * @param qnUser    当前使用的 user
     * @param callback  连接结果回调
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void connectDevice(QNBleDevice bleDevice,
                              QNUser qnUser,
                              final QNResultCallback callback) {

        // Unlike buildProtocolHandler, a null user does not fail here but is replaced by a default
        // one further down.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--callback==null");
            return;
        }

        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice还未初始化就调用了此方法");
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--" + sdkStatus.getMsg());
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--device==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (qnUser == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--qnUser==null,构建默认user");
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -30);
            // Default user: height 170, male, born 30 years before the current time, no shape or
            // goal, no athlete mode and no clothes weight, index, secret or indicate config.
            qnUser = new QNUser().build("123456789", 170, "male", calendar.getTime(),
                    0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0, 0, 0, null);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "构建用户:" + qnUser);
        }

        if (dataReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--mDataEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (scaleReceiver == null) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "connectDevice--mScaleEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        // Bluetooth is checked before any field changes, so a closed adapter leaves
        // connectedDevice and currentUser as they were.
        if (!checkBluetoothState(callback)) {
            return;
        }

        BleUser bleUser = qnUser.toBleUser(qnUser);
        if (bleUser == null) {
            QNLogUtils.logAndWrite("QNUser", "connectDevice--qnUser中的性别设置异常");
            sdkStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        // From here on connectedDevice and currentUser refer to the new device even when the
        // algorithm check below fails and no service starts.
        connectedDevice = bleDevice;
        currentUser = qnUser;

        if (connectionReceiver != null) {
            connectionReceiver.setDevice(bleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(bleDevice);
            dataReceiver.setUser(qnUser);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(bleDevice);
            scaleReceiver.setUser(qnUser);
        }

        QNConfig config = QNConfigManager.getInstance().getConfig();
        int unit = 0;
        if (config != null) {
            unit = config.getUnit();
        }

        // The same unit propagation as in buildProtocolHandler: the converted unit goes into the
        // shared ScaleConfigManager before any service starts.
        int scaleUnit = UnitUtils.convert(unit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();
        // 固件算法
        int scaleAlgorithm = AlgorithmUtils.matchAlgorithm(qnUser.getUserShape(), qnUser.getUserGoal());
        // The same algorithm choice as in buildProtocolHandler: -1 fails, 0 or 10 fall back to the
        // device default, and a valid selfhood replaces the result.
        if (scaleAlgorithm == -1) {
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--匹配算法失败:" + sdkStatus.getMsg());
            return;
        } else if (scaleAlgorithm == 0 || scaleAlgorithm == 10) {
            scaleAlgorithm = bleDevice.getDefaultAlgorithm();
        }
        scaleAlgorithm = qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : scaleAlgorithm;
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "selfhood:" + qnUser.getSelfhood() + " fmf: " + Constants.fmfValue);
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--使用算法:" + scaleAlgorithm);
        bleScale.setAlgorithm(scaleAlgorithm);

        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());

        int category;
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--秤类型:" + bleDevice.getDeviceType());
        // Category rule: type 120 without one-to-one gives 120, or 121 for a new broadcast scale;
        // any one-to-one device gives 124; all others give 130 with WiFi support, else 100. Type
        // 140 replaces this below with the device's own category.
        if (bleDevice.getDeviceType() == 120 &&
                !(bleDevice.getOneToOne())) {
            if (!bleDevice.isNewBroadcastScale())
                category = 120;
            else
                category = 121;
        } else {
            if (bleDevice.getOneToOne()) {
                category = 124;
            } else {
                category = bleDevice.isSupportWifi() ? 130 : 100;
            }
        }
        bleScale.setScaleCategory(category);

        // Devices that are neither type 120 nor one-to-one go to a BLE service chosen by type;
        // type 120 and one-to-one devices go to ScaleBroadcastService in the else branch.
        if (bleDevice.getDeviceType() != 120 && !(bleDevice.getOneToOne())) {
            if (bleDevice.getDeviceType() == 140) {
                // The WiFi config comes from connectionReceiver, where connectDeviceSetWiFi stores
                // it; without it no WiFi info is attached to the scale.
                ConnectionReceiver cr = connectionReceiver;
                if (cr != null) {
                    QNWiFiConfig qnWiFiConfig = cr.getWifiConfig();
                    if (qnWiFiConfig != null) {
                        // The OTA url and encryption key come from a default QNUserScaleConfig,
                        // not from the caller; only the SSID, password and server url come from
                        // the stored WiFi config.
                        QNUserScaleConfig wspConfig = new QNUserScaleConfig();// 目前wifi配置全部使用userScale配置环境
                        WSPWiFIInfo info = new WSPWiFIInfo();
                        info.setWifiName(qnWiFiConfig.getSsid());
                        info.setWifiPassword(qnWiFiConfig.getPwd());
                        info.setServerUrl(qnWiFiConfig.getServeUrl());
                        info.setFotaUrl(wspConfig.getOtaUrl());
                        info.setEncryptionKey(wspConfig.getEncryption());
                        bleScale.setWspWiFIInfo(info);
                    }
                }
                bleScale.setScaleCategory(bleDevice.getScaleCategory());
                bleScale.setResistanceDisrupt(true);
                bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
                // For type 140 the user's algorithm is converted from the athlete type and the
                // chosen algorithm, and visitor mode with user info sync is always requested.
                // Eight-electrode support then forces algorithm 7 on the user and enables the
                // eight-electrode flag on the scale.
                bleUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(bleUser.getAthleteType(), scaleAlgorithm));
                bleUser.setNeedSyncUserInfo(true);
                bleUser.setVisitorMode(true);
                if (bleDevice.isSupportEightElectrodes()) {
                    bleScale.setSupportWSPEight(true);
                    bleUser.setAlgorithm(7);
                }
                if(bleDevice.isVaScale()) {
                    ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, bleUser);
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启va蓝牙体脂秤连接服务");
                }else{
                    // Non-VA type 140 devices go to ScaleWspBleService, the same service that
                    // disconnectMac stops for them.
                    ScaleWspBleService.start(appContext, bleScale, bleUser);
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启wsp蓝牙体脂秤连接服务");
                }
            } else if (bleDevice.isBlockedScale()) {
                try {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
                } catch (Exception e) {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--乐福秤连接服务不存在");
                }
            } else if (bleDevice.getDeviceType() == 160) {
                // Type 160 uses HeightScaleBleService with the category 100 or 130 chosen above,
                // unlike buildProtocolHandler, which gives type 160 category 126.
                HeightScaleBleService.start(appContext,bleScale,bleUser);
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启身高一体机连接服务");
            } else {
                // Category 127 forces algorithm 7 on both scale and user and keeps the device's
                // own category instead of 130 or 100.
                if (bleDevice.getScaleCategory() == 127) {
                    bleScale.setAlgorithm(7);
                    bleUser.setAlgorithm(7);
                    bleScale.setScaleCategory(bleDevice.getScaleCategory());
                }
                ScaleBleService.start(appContext, bleScale, bleUser);
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启蓝牙体脂秤连接服务");
            }
        } else {
            // 广播秤或一对一秤
            QNConfig qnConfig = QNConfigManager.getInstance().getConfig();
            boolean isNotCheckGPS = false;
            if (qnConfig != null) {
                isNotCheckGPS = qnConfig.isNotCheckGPS();
                // Broadcast and one-to-one connections start the enhanced advertisement when it is
                // configured, as discovery does. setDuration(0) changes the shared QNConfig, so
                // the value stays set for later calls as well.
                if (qnConfig.isEnhanceBleBroadcast()) {
                    startEnhancedAdvertise(qnConfig);
                }
                qnConfig.setDuration(0);
            }
            // GPS checking follows only the config flag here; the Android version rule from
            // startBleDeviceDiscovery is not applied on this path.
            ScaleBroadcastService.start(appContext, bleScale, bleUser, isNotCheckGPS);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--开启蓝牙广播秤连接服务");
        }

        // OK means a service was asked to start; the connection outcome arrives later through the
        // connection broadcasts that connectionReceiver handles.
        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接设备并配置WiFi，连接之前先要设置wifi名和密码
     */
    public void connectDeviceSetWiFi(QNBleDevice bleDevice, QNUser qnUser,
                                     QNWiFiConfig joinConfig, QNResultCallback callback) {
        // Checks run before anything is stored: the type 140 server check, WiFi support, then
        // password and SSID validity, each failing with its own status and no state change.
        if (bleDevice.getDeviceType() == 140 && joinConfig.checkServerVail()) {
            CheckStatus status = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectDeviceSetWiFi--参数错误，是wsp双模秤，但是wifi信息不对：" +
                            CheckStatus.ERROR_DEVICE_TYPE.getMsg() +
                            "  serveUrl：" + joinConfig.getServeUrl());
            return;
        }
        // 只有支持WiFi的设备才能配网
        if (!bleDevice.isSupportWifi()) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectDeviceSetWiFi--设备异常，非双模称：" + status.getMsg());
            return;
        }
        if (!joinConfig.checkPWDVail() || !joinConfig.checkSSIDVail()) {
            CheckStatus status = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectDeviceSetWiFi--参数错误：" + status.getMsg());
            return;
        }
        // The WiFi config is stored on connectionReceiver before connectDevice, which reads it
        // back for type 140 devices. connectionReceiver exists only after initSdk (or
        // setBleStateListener) has registered the receivers.
        connectionReceiver.setWifiConfig(joinConfig);
        connectDevice(bleDevice, qnUser, callback);
    }

    /**
     * <p>
     * 开启用户管理秤蓝牙连接服务
     * </p>
     *
     * @param bleDevice 待连接设备
     * @param config 用户管理秤的配置，包含user信息
     * @param callback  连接结果回调
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void connectUserScaleDevice(QNBleDevice bleDevice,
                                       QNUserScaleConfig config, QNResultCallback callback) {

        // Checks up to the Bluetooth check change no state; the later secret, index and WiFi
        // checks run after connectedDevice and the receivers have already been updated.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--device==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (config == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "QNWspConfig--config==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        // Only type 140 devices are accepted; isVaScale later picks between the VA manager and
        // ScaleWspBleService.
        if (bleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectUserScaleDevice--设备异常，该方法只支持用户管理秤：" + status.getMsg());
            return;
        }
        // Outside visitor mode, isChange and isRegist cannot both be true; in visitor mode the
        // combination is allowed.
        if (!config.isVisitor() && config.isChange() && config.isRegist()) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        if (dataReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--mDataEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (scaleReceiver == null) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--mScaleEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        QNBleOTAConfig otaConfig = config.getOtaConfig();
        // 如果设置了OTA配置，没有设置OTA监听，就提示错误，如果没有设置OTA配置，就不判断OTA监听
        if (otaConfig != null && otaReceiver == null) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--mQNBleOTAEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (!checkBluetoothState(callback)) {
            return;
        }
        QNUser user = config.getCurUser();
        BleUser bleUser;
        // Without a user a placeholder is built with index and key -1, birthday now, no visitor
        // mode and no user sync, and copied into a QNUser so the receivers and the algorithm check
        // still get a user.
        if (user == null) {
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);
            bleUser.setBirthday(new Date());
            user = new QNUser();
            user.fromBleUser(bleUser);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = user.toBleUser(user);
        }

        connectedDevice = bleDevice;
        currentUser = user;

        if (connectionReceiver != null) {
            connectionReceiver.setDevice(bleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(bleDevice);
            dataReceiver.setUser(user);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(bleDevice);
            scaleReceiver.setUser(user);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(bleDevice);
        }
        QNConfig qnConfig = QNConfigManager.getInstance().getConfig();
        int unit = 0;
        if (qnConfig != null) {
            unit = qnConfig.getUnit();
        }
        int scaleUnit = UnitUtils.convert(unit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        // The placeholder user's shape and goal also go through matchAlgorithm, so the -1 check
        // applies even when the config carries no user.
        int scaleAlgorithm = AlgorithmUtils.matchAlgorithm(user.getUserShape(), user.getUserGoal());
        if (scaleAlgorithm == -1) {
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--匹配算法失败:" + sdkStatus.getMsg());
            return;
        } else if (scaleAlgorithm == 0 || scaleAlgorithm == 10) {
            scaleAlgorithm = bleDevice.getDefaultAlgorithm();
        }
        scaleAlgorithm = user.isSelfhoodValid() ? user.getSelfhood() : scaleAlgorithm;
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "selfhood:" + user.getSelfhood() + " fmf: " + Constants.fmfValue);
        bleScale.setAlgorithm(scaleAlgorithm);

        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());
        bleScale.setResistanceDisrupt(true);
        // 通用参数设置
        bleScale.setSupportBow(bleDevice.isSupportBow()); // 是否支持位置
        bleScale.setDelayScreenOff(config.isDelayScreenOff());
        bleScale.setReadSN(config.isReadSN());
        bleScale.setSupportWSPReadSN(bleDevice.isSupportReadSN());
        if (otaConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(otaConfig.getOTAData());
            wspOTAInfo.setOTAVer(otaConfig.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                "connectUserScaleDevice--秤类型:" + bleDevice.getDeviceType());
        bleScale.setScaleCategory(bleDevice.getScaleCategory());
        // The user's algorithm becomes the form converted for the athlete type, while the scale
        // keeps the unconverted value set above; eight-electrode support then forces 7 on the
        // user.
        bleUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(bleUser.getAthleteType(), scaleAlgorithm));
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                "connectUserScaleDevice--使用算法:" + scaleAlgorithm +
                        ", 转化后的用户管理秤算法：" + bleUser.getAlgorithm());
        if (bleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }

        // 未出现在已注册列表中的坑位（1 - 8）都需要删除
        if (config.getUserlist() != null) {
            // Every slot from 1 to 8 missing from the registered user list is queued for deletion;
            // for example users at indexes 1 and 3 queue 2, 4, 5, 6, 7 and 8. A null list queues
            // nothing here.
            List<VisitUser> deleteUser = new ArrayList<>();
            List<Integer> registerUsers = new ArrayList<>();
            for (QNUser qnuser : config.getUserlist()) {
                registerUsers.add(qnuser.getIndex());
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "当前已注册用户坑位" + qnuser.getIndex());
            }

            List<Integer> integers = new ArrayList<>();
            for (Integer integer : Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)) {
                if (!registerUsers.contains(integer)) {
                    integers.add(integer);
                }
            }
            for (Integer integer : integers) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(integer);
                deleteUser.add(visitUser);
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "当前需删除的用户坑位" + integer);

            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }
        // 按传入的坑位删除用户
        if (!config.getDeleteUsers().isEmpty()) {
            // An explicit delete list is written after the computed one through the same
            // setDeleteUser call, so when both are present the explicit list is the last value
            // set.
            List<VisitUser> deleteUser = new ArrayList<>();
            for (Integer integer : config.getDeleteUsers()) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(integer);
                deleteUser.add(visitUser);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }

        // These rules apply only when a real user was given: visitor mode wins over registration;
        // registration sets the index to -1 and needs a secret from 1 to 9999, so 0 and 10000
        // fail; otherwise a non-visitor user needs an index from 1 to 8, and isChange requests a
        // user info sync.
        if (config.getCurUser() != null) {
            if (config.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else if (config.isRegist()) {
                bleUser.setUserIndex(-1);
                if (config.getCurUser().getSecret() < 1 ||
                        config.getCurUser().getSecret() > 9999) {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                            "connectUserScaleDevice--传入的用户secret错误：" +
                                    config.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_USER_SECRET;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!bleUser.isVisitorMode()) {
                if (config.getCurUser().getIndex() < 1 ||
                        config.getCurUser().getIndex() > 8) {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                            "connectUserScaleDevice--QNWspConfig中传入的用户index错误：" +
                                    config.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_USER_INDEX;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                } else if (config.isChange()) {
                    bleUser.setNeedSyncUserInfo(true);
                }
            }
        }
        // WiFi setup needs an SSID, a server url, an OTA url and an encryption key of exactly 16
        // characters; the password is not checked. For example a 15-character key fails with
        // ERROR_ILLEGAL_ARGUMENT.
        if (config.getWifiConfig() != null) {
            if (TextUtils.isEmpty(config.getWifiConfig().getSsid())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-dataUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getOtaUrl())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getEncryption())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (config.getEncryption().length() != 16) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            // Kept in the wifiInfo field as well as attached to the scale.
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(config.getEncryption());
            wifiInfo.setFotaUrl(config.getOtaUrl());
            wifiInfo.setServerUrl(config.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(config.getWifiConfig().getPwd());
            wifiInfo.setWifiName(config.getWifiConfig().getSsid());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            // Without a WiFi config any WiFi info on the scale is cleared explicitly, and the
            // wifiInfo field keeps its earlier value.
            bleScale.setWspWiFIInfo(null);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice-配网信息为空");
        }
        // VA scales also carry the config's fat measurement and long-term validity choices on the
        // user before the VA manager connects.
        if (bleDevice.isVaScale()) {
            VaCustomConfig vaCustomConfig = new VaCustomConfig();
            vaCustomConfig.setCloseMeasureFat(config.isCloseMeasureFat());
            vaCustomConfig.setEffectDurable(config.isLongTimeValid());
            bleUser.setVaCustomConfig(vaCustomConfig);
            ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, bleUser);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--开启va蓝牙体脂秤连接服务");
        } else {
            ScaleWspBleService.start(appContext, bleScale, bleUser);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--开启wsp蓝牙体脂秤连接服务");
        }
        // OK means the service was asked to start; as in connectDevice, the connection itself is
        // reported later.
        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 删除秤上的用户
     *
     * @param userIndexes 需要删除的用户坑位
     * @param callback    删除结果
     */
    public void deleteScaleUsers(List<Integer> userIndexes, QNResultCallback callback) {
        // Dispatches on the connected device's scale category: 128 and 129 go to the VA manager,
        // 131 to ScaleWspBleService and 132 to ScaleNewWspService. Any other category, no
        // connected device, or a false result from the service is reported as ERROR_DEVICE_TYPE.
        QNBleDevice device = connectedDevice;
        boolean deleteUser;
        if (device != null) {
            switch (device.getScaleCategory()) {
                case 128:
                case 129:
                    deleteUser = ScaleVAManagerService.getInstance(appContext).deleteUser(userIndexes);
                    break;
                case 131:
                    deleteUser = ScaleWspBleService.deleteUser(appContext, userIndexes);
                    break;
                case 132:
                    deleteUser = ScaleNewWspService.deleteUser(appContext, userIndexes);
                    break;
                default:
                    deleteUser = false;
                    break;
            }
        } else {
            deleteUser = false;
        }
        CheckStatus status = deleteUser ? CheckStatus.OK : CheckStatus.ERROR_DEVICE_TYPE;
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 更新模式开关
     *
     * @param isSupport     第一个开关
     * @param isSupportPreg 第二个开关
     * @param listener      设置结果
     */
    public void setFatMeasurementSwitch(boolean isSupport, boolean isSupportPreg, QNResultCallback listener) {
        // Needs a user, a connected device and a VA scale; a false from the VA manager is reported
        // the same way as a missing device, as ERROR_DEVICE_TYPE.
        boolean result = false;
        if (currentUser != null && connectedDevice != null &&
                connectedDevice.isVaScale()) {
            result = ScaleVAManagerService.getInstance(appContext).setFatMeasurementSwitch(isSupport, isSupportPreg);
        }
        listener.onResult(result ? CheckStatus.OK.getCode() : CheckStatus.ERROR_DEVICE_TYPE.getCode(), result ? CheckStatus.OK.getMsg() : CheckStatus.ERROR_DEVICE_TYPE.getMsg());
    }

    /**
     * 更新称识别重量
     *
     * @param weight   识别重量
     * @param listener 称识别重量设置结果
     */
    public void updateUserScaleIdentifyWeight(double weight, QNResultCallback listener) {
        // Only currentUser is checked here; the VA manager's identifyWeight decides the result,
        // and its false maps to ERROR_DEVICE_TYPE.
        boolean result = false;
        if (currentUser != null) {
            result = ScaleVAManagerService.getInstance(appContext).identifyWeight(weight);
        }
        listener.onResult(result ? CheckStatus.OK.getCode() : CheckStatus.ERROR_DEVICE_TYPE.getCode(), result ? CheckStatus.OK.getMsg() : CheckStatus.ERROR_DEVICE_TYPE.getMsg());
    }

    /**
     * 用户管理秤切换用户
     *
     * @param curUser  切换后的用户
     * @param listener 切换结果
     */
    public void switchUserScaleUser(QNUser curUser, QNResultCallback listener) {

        // Needs a connected device. The new user's algorithm is chosen as in the connect methods,
        // converted for the athlete type, forced to 7 for eight-electrode devices and sent to the
        // VA manager's switchUser; currentUser itself is not replaced.
        if (connectedDevice != null
        ) {
            BleUser bleUser = curUser.toBleUser(curUser);
            // 固件算法
            int scaleAlgorithm = AlgorithmUtils.matchAlgorithm(curUser.getUserShape(), curUser.getUserGoal());
            if (scaleAlgorithm != -1) {
                if (scaleAlgorithm == 0 || scaleAlgorithm == 10) {
                    scaleAlgorithm = connectedDevice.getDefaultAlgorithm();
                }
                scaleAlgorithm = curUser.isSelfhoodValid() ? curUser.getSelfhood() : scaleAlgorithm;
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "selfhood:" + curUser.getSelfhood() + " fmf: " + Constants.fmfValue);
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                        "switchUserScaleUser--秤类型:" + connectedDevice.getDeviceType());
                bleUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(bleUser.getAthleteType(), scaleAlgorithm));
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                        "switchUserScaleUser--使用算法:" + scaleAlgorithm +
                                ", 转化后的用户管理秤算法：" + bleUser.getAlgorithm());
                if (connectedDevice.isSupportEightElectrodes()) {
                    bleUser.setAlgorithm(7);
                }
                boolean result = ScaleVAManagerService.getInstance(appContext).switchUser(bleUser);
                listener.onResult(result ? CheckStatus.OK.getCode() : CheckStatus.ERROR_DEVICE_TYPE.getCode(), result ? CheckStatus.OK.getMsg() : CheckStatus.ERROR_DEVICE_TYPE.getMsg());
                return;
            }
            // A shape and goal pair with no algorithm is also recorded in sdkStatus, unlike the
            // switchUser outcome above.
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            listener.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectUserScaleDevice--匹配算法失败:" + sdkStatus.getMsg());
            return;
        }
        listener.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
    }

    /**
     * <p>
     * 开启WSP设备蓝牙连接服务
     * </p>
     *
     * @param bleDevice 待连接设备
     * @param wspConfig WSP秤的配置，包含user信息
     * @param callback  连接结果回调
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void connectWspDevice(QNBleDevice bleDevice,
                                 QNWspConfig wspConfig, QNResultCallback callback) {

        // Follows connectUserScaleDevice, but always starts ScaleWspBleService with category 131,
        // handles bow coordinates and the dataUrl fallback, builds deletions only from the
        // explicit list and reports the WSP-specific secret and index statuses.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--device==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (wspConfig == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "QNWspConfig--config==null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (bleDevice.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectWspDevice--设备异常，该方法只支持wsp双模秤：" + status.getMsg());
            return;
        }

        // Outside visitor mode, isChange and isRegist cannot both be true, the same rule as in
        // connectUserScaleDevice.
        if (!wspConfig.isVisitor() && wspConfig.isChange() && wspConfig.isRegist()) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        if (dataReceiver == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--mDataEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (scaleReceiver == null) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--mScaleEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        QNBleOTAConfig otaConfig = wspConfig.getOtaConfig();
        // 如果设置了OTA配置，没有设置OTA监听，就提示错误，如果没有设置OTA配置，就不判断OTA监听
        if (otaConfig != null && otaReceiver == null) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--mQNBleOTAEventReceiver==null");
            sdkStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (!checkBluetoothState(callback)) {
            return;
        }
        QNUser user = wspConfig.getCurUser();
        BleUser bleUser;
        if (user == null) {
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);

            bleUser.setBirthday(new Date());
            user = new QNUser();
            user.fromBleUser(bleUser);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = user.toBleUser(user);
        }
        // The body fat, indicator, weight and heart rate flags are copied onto the user before the
        // coordinate and state steps, from the user and from the config respectively.
        bleUser.setCloseMeasureBodyFat(user.isMeasureFat());
        bleUser.setHideIndicator(user.isIndicateDis());
        bleUser.setHideWeight(wspConfig.isHideWeight());
        bleUser.setCloseHeartRate(wspConfig.isCloseHeartRate());
        // 设置WSP bow秤的经纬度信息
        if (bleDevice.isSupportBow()) {
            // For bow scales, if either coordinate is missing the method only logs and continues;
            // if both are valid they are converted in place on the caller's wspConfig; any other
            // value fails with ERROR_ILLEGAL_ARGUMENT before state changes.
            String wspEncryptedLongitude = wspConfig.getLongitude();
            String wspEncryptedLatitude = wspConfig.getLatitude();
            if (TextUtils.isEmpty(wspEncryptedLongitude) || TextUtils.isEmpty(wspEncryptedLatitude)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                        "connectWspDevice--bow秤QNWspConfig没有同时设置经纬度");
            } else if (CoordinateUtils.isValidCoordinate(wspEncryptedLongitude) &&
                    CoordinateUtils.isValidCoordinate(wspEncryptedLatitude)) {
                wspConfig.setLongitude(CoordinateUtils.convertCoordinate(wspEncryptedLongitude));
                wspConfig.setLatitude(CoordinateUtils.convertCoordinate(wspEncryptedLatitude));
            } else {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                        "connectWspDevice--bow秤QNWspConfig设置的经纬度格式不匹配");
                sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                return;
            }
        }


        // Failures after this line, in the algorithm, secret, index or WiFi checks, leave the new
        // device and user recorded in the fields and receivers.
        connectedDevice = bleDevice;
        currentUser = user;

        if (connectionReceiver != null) {
            connectionReceiver.setDevice(bleDevice);
        }
        if (dataReceiver != null) {
            dataReceiver.setDevice(bleDevice);
            dataReceiver.setUser(user);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(bleDevice);
            scaleReceiver.setUser(user);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(bleDevice);
        }
        QNConfig config = QNConfigManager.getInstance().getConfig();
        int unit = 0;
        if (config != null) {
            unit = config.getUnit();
        }
        int scaleUnit = UnitUtils.convert(unit);
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);
        BleScale bleScale = new BleScale();
        // 固件算法
        int scaleAlgorithm = AlgorithmUtils.matchAlgorithm(user.getUserShape(), user.getUserGoal());
        if (scaleAlgorithm == -1) {
            sdkStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--匹配算法失败:" + sdkStatus.getMsg());
            return;
        } else if (scaleAlgorithm == 0 || scaleAlgorithm == 10) {
            scaleAlgorithm = bleDevice.getDefaultAlgorithm();
        }
        scaleAlgorithm = user.isSelfhoodValid() ? user.getSelfhood() : scaleAlgorithm;
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "selfhood:" + user.getSelfhood() + " fmf: " + Constants.fmfValue);
        bleScale.setAlgorithm(scaleAlgorithm);

        bleScale.setMac(bleDevice.getMac());
        bleScale.setModelId(bleDevice.getModeId());
        bleScale.setResistanceDisrupt(true);
        // 通用参数设置
        bleScale.setSupportBow(bleDevice.isSupportBow()); // 是否支持位置
        // Coordinates are read back from wspConfig, so converted values are used when the
        // conversion above ran and the values as given otherwise.
        bleScale.setLongitude(wspConfig.getLongitude());
        bleScale.setLatitude(wspConfig.getLatitude());
        bleScale.setReadSN(wspConfig.isReadSN());
        bleScale.setDelayScreenOff(wspConfig.isDelayScreenOff());
        bleScale.setSupportWSPReadSN(bleDevice.isSupportReadSN());

        if (otaConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(otaConfig.getOTAData());
            wspOTAInfo.setOTAVer(otaConfig.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                "connectWspDevice--秤类型:" + bleDevice.getDeviceType());
        // Category is fixed at 131 here whatever the device reports, unlike
        // connectUserScaleDevice, which uses the device's own category.
        bleScale.setScaleCategory(131);
        bleUser.setAlgorithm(AlgorithmUtils.convertAlgorithm(bleUser.getAthleteType(), scaleAlgorithm));
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--使用算法:" + scaleAlgorithm +
                ", 转化后的wsp算法：" + bleUser.getAlgorithm());

        if (bleDevice.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }
        // 按传入的坑位删除用户
        if (!wspConfig.getDeleteUsers().isEmpty()) {
            // Only the explicit list is used; unlike connectUserScaleDevice, no slots are derived
            // from a registered user list.
            List<VisitUser> deleteUser = new ArrayList<>();
            for (Integer integer : wspConfig.getDeleteUsers()) {
                VisitUser visitUser = new VisitUser();
                visitUser.setUserIndex(integer);
                deleteUser.add(visitUser);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }


        // The same user rules as connectUserScaleDevice, reported with ERROR_WSP_USER_SECRET and
        // ERROR_WSP_USER_INDEX instead.
        if (wspConfig.getCurUser() != null) {
            if (wspConfig.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else if (wspConfig.isRegist()) {
                bleUser.setUserIndex(-1);
                if (wspConfig.getCurUser().getSecret() < 1 ||
                        wspConfig.getCurUser().getSecret() > 9999) {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                            "connectWspDevice--传入的用户secret错误：" +
                                    wspConfig.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_SECRET;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!bleUser.isVisitorMode()) {
                if (wspConfig.getCurUser().getIndex() < 1 ||
                        wspConfig.getCurUser().getIndex() > 8) {
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                            "connectWspDevice--QNWspConfig中传入的用户index错误：" +
                                    wspConfig.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_WSP_USER_INDEX;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                } else if (wspConfig.isChange()) {
                    bleUser.setNeedSyncUserInfo(true);
                }
            }
        }
        if (wspConfig.getWifiConfig() != null) {
            if (TextUtils.isEmpty(wspConfig.getWifiConfig().getSsid())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            // At least one of the WiFi server url and dataUrl must be set; when only dataUrl is
            // set, it is copied into the caller's WiFi config as the server url and then sent.
            if (TextUtils.isEmpty(wspConfig.getWifiConfig().getServeUrl()) &&
                    TextUtils.isEmpty(wspConfig.getDataUrl())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-dataUrl和ServeUrl 均为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(wspConfig.getWifiConfig().getServeUrl()) &&
                    !TextUtils.isEmpty(wspConfig.getDataUrl())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-将dataUrl赋值给ServeUrl");
                wspConfig.getWifiConfig().setServeUrl(wspConfig.getDataUrl());
            }
            if (TextUtils.isEmpty(wspConfig.getOtaUrl())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(wspConfig.getEncryption())) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            // As in connectUserScaleDevice, the key must be exactly 16 characters long; an SSID,
            // an OTA url and a non-empty key are also required.
            if (wspConfig.getEncryption().length() != 16) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(wspConfig.getEncryption());
            wifiInfo.setFotaUrl(wspConfig.getOtaUrl());
            wifiInfo.setServerUrl(wspConfig.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(wspConfig.getWifiConfig().getPwd());
            wifiInfo.setWifiName(wspConfig.getWifiConfig().getSsid());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice-配网信息为空");
        }

        // Always the WSP service, with no VA branch; disconnectMac still picks between VA and WSP
        // by isVaScale when stopping.
        ScaleWspBleService.start(appContext, bleScale, bleUser);
        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--开启wsp蓝牙体脂秤连接服务");

        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "connectWspDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * <p>
     * 断开设备连接
     * </p>
     *
     * @param bleDevice 待断开连接的设备
     * @param callback  连接结果回调
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void disconnectDevice(QNBleDevice bleDevice, final QNResultCallback callback) {
        // Validates callback, initialization and device; disconnectMac then compares the device's
        // mac with the connected one.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--callback==null");
            return;
        }
        if (!sdkReady) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--未初始化就调用了此方法");
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (bleDevice == null) {
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--设置断开的设备为Null");
            return;
        }

        String mac = bleDevice.getMac();
        disconnectMac(mac, callback);
    }

    /**
     * <p>
     * 断开设备连接
     * </p>
     *
     * @param mac      待断开连接的设备的mac地址
     * @param callback 连接结果回调
     *                 <p>
     *                 回调方法的返回 {@link CheckStatus}
     *                 <p>
     */
    public void disconnectDevice(String mac, final QNResultCallback callback) {
        // The same checks as the device overload, with an empty or null mac refused like a null
        // device.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--callback==null");
            return;
        }
        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "disconnectDevice--还未初始化就调用了此方法");
            return;
        }

        if (TextUtils.isEmpty(mac)) {
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "设置断开的设备mac为Null");
            return;
        }

        disconnectMac(mac, callback);
    }

    //---------------------------------------------------------------------------------


    /**
     * <p>
     * 生成符合服务器校验的BLE测量数据
     * </p>
     *
     * @param qnUser        用户
     * @param modeId        设备型号
     * @param weight        测量的体重
     * @param resistance    阻抗，与resistance_50校验
     * @param secResistance 阻抗，与resistance_500校验
     * @param heartRate     heartRate
     * @param hmacEncoded   加密的数据字符串
     * @param measureTime   测量时间
     * @return QNScaleData
     */
    public QNScaleData generateScaleData(QNUser qnUser, String modeId, double weight, int resistance, int secResistance,
                                         int heartRate, String hmacEncoded, Date measureTime) {
        // Returns scale data only when each checked field of the decoded JSON matches the caller's
        // values; any mismatch, a null decode or a missing required key gives null.
        QNScaleStoreData storeData = new QNScaleStoreData();
        String hmac_decode = NewUtils.jiem(hmacEncoded);
        QNLogUtils.error("dataJson=", hmac_decode);
        // A null from NewUtils.jiem ends here with null before any JSON parsing.
        if (hmac_decode == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "hmac 不合法，无法进行解析");
            return null;
        }
        try {
            JSONObject dataJson = new JSONObject(hmac_decode);
            String modelId = dataJson.getString("model_id");
            Double hWeight = dataJson.getDouble("weight");
            Object hMeaureTime = dataJson.get("measure_time");
            int hResistance50 = dataJson.getInt("resistance_50");
            int hResistance500 = dataJson.getInt("resistance_500");
            int hHeartRate = dataJson.getInt("heart_rate");
            // mac and category are optional in the JSON and default to an empty mac and category
            // 0; the other keys are required, and a missing one throws JSONException, which is
            // caught below.
            String hMac = "";
            if (dataJson.has("mac")) {
                hMac = dataJson.getString("mac");
            }
            int category = 0;
            if (dataJson.has("category")) {
                category = dataJson.getInt("category");
            }
            // Weight must match exactly as a double, so 70.0 and 70.00001 are treated as
            // different.
            if (!(hWeight.doubleValue() == weight)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "体重不一致,weight=" + weight + ",hWeight=" + hWeight);
                return null;
            }
            String measureTimeStr;
            // The comparison form follows the JSON type: a string time is compared with
            // measureTime formatted as yyyy-MM-dd HH:mm:ss in the default time zone, any other
            // value with measureTime in whole epoch seconds, so 5,999 ms gives 5.
            if (hMeaureTime instanceof String) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTimeStr = sdf.format(measureTime);
            } else {
                measureTimeStr = String.valueOf(measureTime.getTime() / 1000);
            }
            // Compared as text ignoring case, so a numeric JSON time must print exactly as the
            // seconds value.
            if (!String.valueOf(hMeaureTime).equalsIgnoreCase(measureTimeStr)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "上传时间不一致,measureTime=" + measureTimeStr + ",hMeaureTime=" + hMeaureTime);
                return null;
            }

            // The JSON model id must be non-empty and equal the caller's modeId, case included.
            if (TextUtils.isEmpty(modelId) || !modelId.equals(modeId)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "服务器返回设备型号为空或者与modelId不一致,hModel_id=" + modelId + "modeId： " + modeId);
                return null;
            }

            if (!(hHeartRate == heartRate)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "心率不一致,heartRate=" + heartRate + ",hHeartRate=" + hHeartRate);
                return null;
            }
            // Both resistances are ints, so a difference of at most 0.5 means exact equality; 500
            // against 501 fails.
            if (!(Math.abs(resistance - hResistance50) <= 0.5 && Math.abs(secResistance - hResistance500) <= 0.5)) {
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "阻抗不一致,resistance=" + resistance + ",hResistance_50=" + hResistance50);
                QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "阻抗不一致,secResistance=" + secResistance + ",hResistance_500=" + hResistance500);
                return null;
            }

            // The device is rebuilt from the JSON mac and the caller's model id, which has just
            // been shown to equal the JSON one.
            QNBleDevice data = new QNBleDevice().buildFromInfo(hMac, modeId);
            storeData.setUser(qnUser);
            storeData.setWeight(weight);
            // The stored pair is derived from both inputs and rounded half up. With
            // resistance 401 and secResistance 500, resistance50 = 1500 - 601.5 = 898.5, which
            // becomes 899. Going through String.valueOf keeps the BigDecimal at the printed value
            // of the double, so the .5 rounds as written.
            storeData.setResistance50(new BigDecimal(String.valueOf(secResistance * 3 - resistance * 1.5)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            storeData.setResistance500(new BigDecimal(String.valueOf(resistance * 1.5 - secResistance)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            storeData.setHeartRate(heartRate);
            storeData.setScaleCategory(category);
            storeData.setBleDevice(data);
            // Only weight, the two derived resistances, heart rate, category, user and device are
            // set on the store data before the scale data is generated.
            return storeData.generateScaleData();
        } catch (JSONException e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "generateScaleData 加密字符串解析错误:" + e.getMessage());
            return null;
        }
    }

    /**
     * <p>
     * 将体重转换为目标单位的显示字符串
     * </p>
     *
     * @param weight     体重
     * @param targetUnit 目标单位
     * @return {@link String}
     */
    public String convertWeightWithTargetUnit(double weight, int targetUnit) {
        // targetUnit is an SDK unit constant, converted by UnitUtils into the BLE unit that
        // WeightFormatter expects, the same conversion the connect methods apply to QNConfig's
        // unit.
        int bleUnit = UnitUtils.convert(targetUnit);
        return WeightFormatter.format(weight, bleUnit);
    }

    /**
     * <p>
     * 体质推算
     * </p>
     *
     * @param qnUser   用户
     * @param areaType 地区类型
     * @param weight   体重
     * @param testDate 测量时间
     * @return {@link QNScaleData}
     */
    public QNScaleData physiqueCalculation(QNUser qnUser, int areaType, double weight, Date testDate) {
        // Returns null unless the applied configuration enables physique calculation; qnUser must
        // be non-null because it is converted at once.
        if (!Constants.isPhysiqueSupported()) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "当前配置不支持体质推算");
            return null;
        }
        BleUser bleUser = qnUser.toBleUser(qnUser);
        BleScaleData scaleData = new BleScaleData();
        scaleData.setWeight(weight);
        scaleData.setMeasureTime(testDate);
        // The Asia area type passes 8 as the first argument of initWithAthlete and any other area
        // passes 1, together with height, age from calcAge, gender and athlete type.
        scaleData.initWithAthlete(areaType == QNAreaType.AreaTypeAsia.getCode() ? 8 : 1, bleUser.getHeight(), bleUser.calcAge(), bleUser.getGender(), bleUser.getAthleteType());
        return new QNScaleData().convertDataWithPhysiqueCalculation(scaleData);
    }

    /**
     * 发起WiFi设备的注册请求
     *
     * @param bleDevice 待注册的设备
     * @param callback  注册结果
     */
    public void registerWiFiBleDevice(QNBleDevice bleDevice, final QNResultCallback callback) {
        // 本方法不支持用户管理秤
        if (bleDevice.getDeviceType() == 140) {
            // Type 140 is refused; only type 100 with WiFi support is registered, and anything
            // else gets ERROR_DEVICE_TYPE.
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "connectDeviceSetWiFi--设备异常，该方法不支持用户管理秤：" + status.getMsg());
            return;

        } else if (bleDevice.getDeviceType() == 100
                && bleDevice.isSupportWifi()) {
            // A mac already in registeredMacs is reported OK with no request; otherwise
            // WifiRegisterTask gets this instance, the callback and the list, and is run with the
            // app id, mac and model id.
            if (registeredMacs.size() > 0 && registeredMacs.contains(bleDevice.getMac())) {
                sdkStatus = CheckStatus.OK;
                callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            } else {
                try {
                    new WifiRegisterTask(QNBleApi.this, callback, registeredMacs)
                            .execute(appId, bleDevice.getMac(), bleDevice.getModeId());
                } catch (Exception e) {
                    // Only an exception while creating or starting the task is handled here, as
                    // ERROR_REGISTER_DEVICE.
                    e.printStackTrace();
                    QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "registerWiFiBleDevice--注册请求异常：" + e.toString());
                    sdkStatus = CheckStatus.ERROR_REGISTER_DEVICE;
                    callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                }
            }
        } else {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "registerWiFiBleDevice--设备异常，非双模称：" + status.getMsg());
        }
    }


    //---------------------------------实现接口--------------------------------------------------

    /**
     * <p>
     * 初始化api，需要在连接蓝牙设备前调用此方法，返回SDK 错误码
     * </p>
     *
     * @param appId     项目AppID
     * @param firstDataFile 初始化配置文件地址
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void initSdk(final String appId, String firstDataFile, final QNResultCallback callback) {
        // Checks run in the order callback, app id, file path, BLE support; a failure at any of
        // them returns before receivers are registered.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--appId为null");
            sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (firstDataFile == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--firstDataFile为null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            sdkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        // appId and initCallback are stored before the task starts because handleFileData reads
        // this.appId and InitFileTask reads initCallback from the instance.
        this.appId = appId;
        try {
            this.initCallback = callback;
            // Configuration loading runs in InitFileTask, and its result reaches the caller
            // through the stored callback from the loading steps rather than from this method.
            new InitFileTask(this).execute(firstDataFile);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "读取文件数据异常：" + e.toString());
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        }
        // Receivers are registered whether or not the task started, so connection and adapter
        // broadcasts are handled even before sdkReady is true.
        registerReceivers();
    }

    /**
     * <p>
     * 初始化api，需要在连接蓝牙设备前调用此方法，返回SDK 错误码
     * </p>
     *
     * @param appId  项目AppID
     * @param fileData   初始化配置文件data
     * @param isLocalData 是否是本地文件
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void initSdk(String appId, String fileData, boolean isLocalData, final QNResultCallback callback) {
        // Applies a configuration string in the calling thread, with no file reading, no server
        // refresh and no change to allowedPackageNames.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--appId为null");
            sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (TextUtils.isEmpty(fileData)) {
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "initSdk--fileContent为null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            sdkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        this.initCallback = callback;
        // Newlines are stripped and the text trimmed before NewUtils.jiem, the same preparation
        // loadConfigFile applies to a file.
        String fileDataDecode = NewUtils.jiem(fileData.replaceAll("\\n", "").trim());
        QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "decodeFileData：" + fileDataDecode);
        FileData data = FileDecoder.decode(fileDataDecode);
        if (data == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "decodeFileData--解析出来的数据异常：" + fileDataDecode);
            sdkStatus = CheckStatus.ERROR_INIT_FILE;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        // The same case-insensitive app id comparison as handleFileData, reported immediately with
        // ERROR_INVALIDATE_APP_ID.
        if (!this.appId.equalsIgnoreCase(data.getAppId())) {
            sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "decodeFileData--APPID异常：" + data.getAppId());
            // SDK APPID错误
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        // The same substring package test as handleFileData; an empty package string accepts any
        // package.
        if (!TextUtils.isEmpty(data.getPackageNameArray()) && !data.getPackageNameArray().contains(appContext.getPackageName())) {
            sdkStatus = CheckStatus.ERROR_PACKAGE_NAME;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "decodeFileData--包名异常：");
            // 设置包名异常
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        // Unlike the path overloads, receivers are registered only after the configuration has
        // passed these checks.
        Constants.applyFileData(data);
        onPackageVerified(callback);
        registerReceivers();
    }


    /**
     * <p>
     * 初始化api，需要在连接蓝牙设备前调用此方法，返回SDK 错误码
     * </p>
     *
     * @param appId     项目AppID
     * @param uri       初始化配置文件Uri，一个可用的路径地址，不能是服务器的地址
     *                  <p>
     *                  回调方法的返回 {@link CheckStatus}
     *                  <p>
     */
    public void initSdk(final String appId, URI uri, final QNResultCallback callback) {
        // Behaves like the path overload once the URI has been turned into an absolute file path.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--callback为null");
            return;
        }

        if (appId == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--appId为null");
            sdkStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }
        if (uri == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "initSdk--uri为null");
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            sdkStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.error("QNBleApi-qnsdkX-2.7.2", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        this.appId = appId;
        try {
            // new File(URI) throws IllegalArgumentException for a URI that is not an absolute file
            // URI, such as an http one, and the catch below turns that into
            // ERROR_ILLEGAL_ARGUMENT.
            File file = new File(uri);
            String firstDataFile = file.getAbsolutePath();
            this.initCallback = callback;
            new InitFileTask(this).execute(firstDataFile);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "uri异常：" + e.toString());
            sdkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        }
        registerReceivers();
    }

    /**
     * <p>
     * 设置蓝牙连接监听器，用于设置状态回调
     * </p>
     *
     * @param listener 连接状态回调
     *                 <p>
     */
    public void setBleConnectionChangeListener(final QNBleConnectionChangeListener listener) {
        // Requires BLE support, initialization and a non-null listener; a null listener only logs
        // and does not clear the one already set.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (!sdkReady) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleConnectionChangeListener--还未初始化就调用了此方法");
            return;
        }
        if (listener == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleConnectionChangeListener--listener==null");
            return;
        }

        QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleConnectionChangeListener--设置连接状态监听");
        if (connectionReceiver != null) {
            connectionReceiver.setListener(listener);
            // The receiver is also given the current device, which is null until
            // buildProtocolHandler or a connect method has stored one.
            connectionReceiver.setDevice(connectedDevice);
        }
    }

    /**
     * <p>
     * 针对厨房秤的配置
     * </p>
     *
     * @param config 配置文件
     *               <p>
     */
    public void setBleKitchenDeviceConfig(QNBleKitchenConfig config) {
        // Stores the kitchen config in KitchenConfigManager with no initialization or null check.
        KitchenConfigManager.getInstance().setConfig(config);
    }

    /**
     * <p>
     * 设置蓝牙搜索监听器，用于开启、停止搜索，手机蓝牙状态的变化
     * </p>
     *
     * @param listener 连接状态回调
     *                 <p>
     */
    public void setBleDeviceDiscoveryListener(final QNBleDeviceDiscoveryListener listener) {
        // A null listener stops discovery, unregisters the receiver and drops it but keeps
        // discoveryListener, so startBleDeviceDiscovery still fails with
        // ERROR_MISS_DISCOVERY_LISTENER because the receiver is null.
        if (listener == null) {
            if (discoveryReceiver != null) {
                discoveryReceiver.stop();
                try {
                    LocalBroadcastManager.getInstance(appContext)
                            .unregisterReceiver(discoveryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                discoveryReceiver = null;
            }
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
        } else {
            // Replacing a listener unregisters the old receiver without calling stop on it, then
            // registers a new one for device appear, scan start, scan stop and scan failure
            // actions.
            if (discoveryReceiver != null) {
                try {
                    LocalBroadcastManager.getInstance(appContext)
                            .unregisterReceiver(discoveryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            discoveryListener = listener;
            discoveryReceiver = new DiscoveryReceiver(listener, contextHandler, appContext);
            IntentFilter discoveryFilter = new IntentFilter();
            discoveryFilter.addAction("action_device_appear");
            discoveryFilter.addAction("action_start_scan");
            discoveryFilter.addAction("action_stop_scan");
            discoveryFilter.addAction("action_scan_fail");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(discoveryReceiver, discoveryFilter);
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
        }
    }

    /**
     * <p>
     * 设置系统蓝牙状态监听
     * </p>
     *
     * @param listener 连接状态回调
     *                 <p>
     */
    public void setBleStateListener(final QNBleStateListener listener) {
        // Unsupported hardware or a missing Bluetooth permission is reported straight to the
        // listener and nothing is registered; otherwise a null listener unregisters the adapter
        // receiver, and a non-null one makes sure receivers exist before it is attached.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleStateListener--手机设备不支持蓝牙BLE");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unsupported);
            }
        } else if (!BleUtils.hasBlePermission(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleStateListener--手机未打开蓝牙权限");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unauthiorized);
            }
        } else if (listener == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setBleStateListener--listener==null");
            if (bluetoothStateReceiver != null) {
                appContext.unregisterReceiver(bluetoothStateReceiver);
                bluetoothStateReceiver = null;
            }
        } else {
            if (bluetoothStateReceiver == null) {
                // Recreates the adapter receiver after an earlier null listener removed it; if a
                // receiver is still registered, only its listener is replaced.
                registerReceivers();
            }
            bluetoothStateReceiver.setListener(listener);
        }
    }

    /**
     * <p>
     * 设置数据监听器
     * </p>
     *
     * @param listener 数据上传的监听器
     *                 <p>
     */
    public void setDataListener(final QNScaleDataListener listener) {
        // Both the measurement and the scale event receivers are replaced together and share the
        // listener; each starts with the current device and user, and the connect methods update
        // them afterwards.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (listener == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setDataListener--listener==null");
            if (dataReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(dataReceiver);
                dataReceiver = null;
            }
            if (scaleReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scaleReceiver);
                scaleReceiver = null;
            }
        } else {
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "setDataListener--设置蓝牙数据监听");
            if (dataReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(dataReceiver);
            }
            // dataReceiver must be assigned before registerScaleReceivers, which registers
            // whatever the field holds at that moment.
            dataReceiver = new DataEventReceiver(connectedDevice, currentUser, listener);
            // 测量数据监听
            registerScaleReceivers();

            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "setDataListener--设置秤事件监听");
            if (scaleReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scaleReceiver);
            }
            // scaleReceiver must likewise be assigned before registerUserReceivers registers it.
            scaleReceiver = new ScaleEventReceiver(connectedDevice, currentUser, listener);
            // 用户操作监听
            registerUserReceivers();
        }
    }

    /**
     * <p>
     * 设置厨房秤数据监听器
     * </p>
     *
     * @param listener 数据上传的监听器
     *                 <p>
     */
    public void setKitchenDataListener(QNBleKitchenDataListener listener) {
        // A null listener unregisters the kitchen receiver; a new listener replaces the old
        // receiver and listens for food scale data, connection state and error actions.
        // connectBleKitchenDevice fails while no such receiver exists.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setKitchenDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (listener == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setKitchenDataListener--listener==null");
            if (kitchenReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(kitchenReceiver);
                kitchenReceiver = null;
            }
        } else {
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "setKitchenDataListener--设置蓝牙数据监听");
            if (kitchenReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(kitchenReceiver);
            }
            kitchenReceiver = new KitchenEventReceiver(listener);

            // 测量数据监听
            IntentFilter intentFilter = new IntentFilter("com.qingniu.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
            intentFilter.addAction("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
            intentFilter.addAction("com.qingniu.ble.BROADCAST_ERROR");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(kitchenReceiver, intentFilter);
        }
    }

    /**
     * <p>
     * 开启设备搜索，返回接口调用结果
     * </p>
     *
     * @param callback 接口调用结果回调
     *                 <p>
     *                 回调方法的返回 {@link CheckStatus}
     *                 <p>
     */
    public void startBleDeviceDiscovery(final QNResultCallback callback) {
        // Needs initialization, a discovery listener and its receiver. A failed Bluetooth check
        // has already been reported by checkBluetoothState, so the last else branch only logs.
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "startBleDeviceDiscovery--callback为null");
            return;
        }

        if (!sdkReady) {
            sdkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "startBleDeviceDiscovery还未初始化就调用了此方法");
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        } else if (discoveryListener == null || discoveryReceiver == null) {
            sdkStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "startBleDeviceDiscovery--但是没有设置扫描监听");
        } else if (checkBluetoothState(callback)) {
            boolean isNotCheckGPS = false;
            QNConfig qnConfig = QNConfigManager.getInstance().getConfig();
            if (qnConfig != null) {
                isNotCheckGPS = qnConfig.isNotCheckGPS();
                if (qnConfig.isEnhanceBleBroadcast()) {
                    startEnhancedAdvertise(qnConfig);
                }
            }
            // On Android above R with a target above R the GPS check is always skipped, the same
            // rule checkBluetoothState uses; only then, or when QNConfig asks, is the overload
            // with the flag used.
            if (appContext.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.R &&
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                isNotCheckGPS = true;
            }

            if (isNotCheckGPS) {
                BleScanService.startScan(appContext, SCAN_ID, isNotCheckGPS);
            } else {
                BleScanService.startScan(appContext, SCAN_ID);
            }
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "startBleDeviceDiscovery--开始蓝牙扫描");
            sdkStatus = CheckStatus.OK;
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        } else {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2",
                    "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
        }
    }

    /**
     * <p>
     * 停止设备搜索，返回接口调用结果
     * </p>
     * 回调方法的返回 {@link CheckStatus}
     * <p>
     */
    public void stopBleDeviceDiscovery(final QNResultCallback callback) {
        // The enhanced advertisement is stopped whenever it is configured, even on the path below
        // that leaves the scan running.
        QNConfig qnConfig = QNConfigManager.getInstance().getConfig();
        if (qnConfig != null && qnConfig.isEnhanceBleBroadcast()) {
            stopEnhancedAdvertise();
        }
        // With a connected device of type 124, 121, 120 or 123, the scan is not stopped here; it
        // only gets onStopScan and the last stored status.
        if (connectedDevice != null) {
            // 已有连接设备时，部分类型只回调停止扫描
            if (discoveryListener != null && (connectedDevice.getDeviceType() == 124 ||
                    connectedDevice.getDeviceType() == 121 ||
                    connectedDevice.getDeviceType() == 120 ||
                    connectedDevice.getDeviceType() == 123)) {
                discoveryListener.onStopScan();
                if (callback != null) {
                    callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
                }
                return;
            }
        }
        // The callback, which may be null here, receives whatever sdkStatus the last operation
        // stored rather than a fresh OK.
        if (discoveryReceiver != null) {
            discoveryReceiver.stop();
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "stopBleDeviceDiscovery--停止蓝牙扫描");
        }

        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "stopBleDeviceDiscovery--callback==null");
        } else {
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
        }
    }

    /**
     * <p>
     * 设置手机端的日志输出
     * </p>
     *
     * @param listener 日志监听
     */
    public void setLogListener(final QNLogListener listener) {
        // A wrapper is always installed, so a null listener silently drops every log line instead
        // of removing the log hook; maxFileSave is reported as 1.
        QNExternalLogManager.getInstance().setQnExternalLogListener(new QNExternalLogListener() {
            @Override
            public void onExternalLog(String log) {
                if (listener != null) {
                    listener.onLog(log);
                }
            }

            @Override
            public int maxFileSave() {
                return 1;
            }
        });
    }

    /**
     * <p>
     * 设置通知的标题和内容
     * </p>
     *
     * @param title    标题
     * @param content  消息内容
     * @param callback 方法回调
     *                 <p>
     *                 回调方法的返回 {@link CheckStatus}
     *                 <p>
     */
    public void setNotificationInfo(String title, String content, final QNResultCallback callback) {
        if (callback == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setNotificationInfo--callback==null");
            return;
        }
        // Before initialization the callback receives the stored sdkStatus, which holds whatever
        // the last check recorded, not necessarily ERROR_NOT_INIT_SDK.
        if (!sdkReady) {
            callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setNotificationInfo--" + sdkStatus.getMsg());
            return;
        }
        this.notificationTitle = title;
        this.notificationContent = content;
        sdkStatus = CheckStatus.OK;
        callback.onResult(sdkStatus.getCode(), sdkStatus.getMsg());
    }

    /**
     * <p>
     * 设置常规OTA升级的监听
     * </p>
     *
     * @param qNBleOTAListener OTA监听
     */
    public void setQNBleOTAListener(QNBleOTAListener qNBleOTAListener) {
        // Replaces the OTA receiver and registers it for OTA start, upgrading, completed, failed
        // and progress actions plus the SDK error action; a null listener unregisters it and
        // clears the field.
        if (!BleUtils.isSupportBLE(appContext)) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setQNBleOTAListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (qNBleOTAListener == null) {
            QNLogUtils.logAndWrite("QNBleApi-qnsdkX-2.7.2", "setQNBleOTAListener--listener==null");
            if (otaReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(otaReceiver);
                otaReceiver = null;
            }
        } else {
            QNLogUtils.log("QNBleApi-qnsdkX-2.7.2", "setQNBleOTAListener--设置蓝牙数据监听");
            if (otaReceiver != null) {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(otaReceiver);
            }
            otaReceiver = new OtaEventReceiver(qNBleOTAListener);

            // OTA事件监听
            IntentFilter intentFilter = new IntentFilter("action_ota_start");
            intentFilter.addAction("action_ota_upgrading");
            intentFilter.addAction("action_ota_completed");
            intentFilter.addAction("action_ota_failed");
            intentFilter.addAction("action_ota_progress");
            intentFilter.addAction("com.qingniu.ble.BROADCAST_ERROR");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(otaReceiver, intentFilter);
        }
    }

    /**
     * 获取当前蓝牙开关状态 {@link QNBLEState}
     */
    public int getCurSystemBleState() {
        // Returns the enum ordinal, so reordering the constants of QNBLEState changes the numbers
        // callers see; an exception from the adapter lookup gives Unknown.
        QNBLEState bleState;
        if (!BleUtils.isSupportBLE(appContext)) {
            bleState = QNBLEState.Unsupported;
        } else if (!BleUtils.hasBlePermission(appContext)) {
            bleState = QNBLEState.Unauthiorized;
        } else {
            try {
                if (BleUtils.getBluetoothAdapter(appContext).isEnabled()) {
                    bleState = QNBLEState.PoweredOn;
                    return bleState.ordinal();
                } else {
                    bleState = QNBLEState.PoweredOff;
                    return bleState.ordinal();
                }
            } catch (Exception ignored) {
            }
            bleState = QNBLEState.Unknown;
        }
        return bleState.ordinal();
    }

    /**
     * <p>
     * 获取SDK的配置文件 {@link QNConfig}
     * </p>
     */
    public QNConfig getConfig() {
        // The constructor installs a config, so this is normally that one; a fallback default is
        // returned without being installed, and changes made to it do not reach QNConfigManager.
        QNConfig config = QNConfigManager.getInstance().getConfig();
        if (config != null) {
            return config;
        }
        return new QNConfig();
    }

    /**
     * 恢复出厂
     */
    public void restoreFactorySettingsCallback(QNResultCallback callback) {
        // Only ScaleWspBleService is asked to reset, whatever device is connected, and a false
        // result is reported as ERROR_DEVICE_TYPE.
        boolean result = ScaleWspBleService.reset(appContext);
        CheckStatus status = result ? CheckStatus.OK : CheckStatus.ERROR_DEVICE_TYPE;
        callback.onResult(status.getCode(), status.getMsg());
    }


    //---------------------------检测和FIRST-DATA文件读取验证----------------
    private static class InitFileTask extends QNAsyncTask<String, Integer, Void, QNBleApi> {

        /**
         * The task is given this QNBleApi and receives it back as weakObject in each of its steps.
         */
        public InitFileTask(QNBleApi api) {
            super(api);
        }

        @Override
        protected void onPreExecute(QNBleApi weakObject) {

        }

        @Override
        protected Void doInBackground(QNBleApi weakObject, String... params) {
            String fileUrl = params[0];
            // Loading is skipped when the path is empty or initCallback is null, and in that case
            // nothing is reported to the caller.
            if (!TextUtils.isEmpty(fileUrl) && weakObject.initCallback != null) {
                // Loads with isLocalData false, so a file marked for online use can reach
                // fetchServerConfig and its network request from this step.
                weakObject.loadConfigFile(params[0], false, weakObject.initCallback);
            } else {
                QNLogUtils.logAndWrite("QNAsyncTask",
                        "doInBackground中数据异常:" + fileUrl);
            }
            return null;
        }

        @Override
        protected void onPostExecute(QNBleApi weakObject, Void aVoid) {
            // The stored callback is dropped after loading has run, so the instance no longer
            // keeps it for a later initSdk to overwrite.
            weakObject.initCallback = null;
        }
    }

}
