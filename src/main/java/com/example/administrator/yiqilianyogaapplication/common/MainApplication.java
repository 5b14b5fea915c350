/*
 * Sets up the app process and shares session state through static members. onCreate stores the
 * application as a static context and instance, then starts preferences, toast, crash reporting,
 * the Bluetooth scale SDK, video playback, logging, image loading and MobSDK. A static activity
 * list lets callers finish chosen screens or all of them at once. Static getter and setter pairs
 * keep session values such as token, uid and venue id in PreferenceUtil or SPStaticUtils. Because
 * those pairs depend on the initialised preference stores, and pduid also needs the static
 * context, they work only after onCreate has run.
 */
package com.example.administrator.yiqilianyogaapplication.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.util.TitleBarStyle;
import com.example.administrator.yiqilianyogaapplication.util.Utils;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.AppUtils;
import com.hjq.bar.TitleBar;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.mob.MobApplication;
import com.mob.MobSDK;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.out.QNBleApi;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MainApplication extends MobApplication {
    /**
     * Holds activities passed to addActivity. Entries leave the list only through removeActivity
     * and closeActivity.
     */
    private static ArrayList<Activity> list = new ArrayList<>();

    private static int count = 0;
    private static long between = 0;
    /**前台后台判断*/
    private static boolean isFrontDesk=true;

    private static String oneDatestr;
    private static String curDatestr;
    private static long s;
    public static String ven_id;
    public static Map<String, Long> map;
    private static SimpleDateFormat formatter;

    /**
     * Assigned in onCreate and returned by getInstance, so getInstance gives null before onCreate
     * runs.
     */
    private static MainApplication instance;
    public Context getContext(){
        return context;
    }
    /**
     * The application object itself, assigned in onCreate; pduid reads preferences through it and
     * fails with a null context if called earlier.
     */
    private static Context context;
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the library setup below, so any static helper those calls reach already has a
        // context.
        context = this;
        ActivityStackManager.getInstance().init(this);
        RxHttpManager.init(this);
        TitleBar.setDefaultStyle(new TitleBarStyle());

        Utils.init(this);
        // Every video view in the process uses this global config: IjkPlayer decoding with player
        // logging on.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .setLogEnabled(true)
                .build());

        instance=this;
        // Must run before any PreferenceUtil getData or saveData call made by the static getters
        // and setters further down.
        PreferenceUtil.init(this);//SharedPreferences用的
        ToastUtils.init(this);

        Utils.init(this);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true );

        // Starts the scale SDK with a config file from the assets folder; the callback only logs
        // the result text it gets back.
        QNBleApi.getInstance(this).initSdk("YOUR_QN_APP_ID", "file:///android_asset/wxba864e10b.qn", new QNResultCallback() {
            @Override
            public void onResult(int i, String s) {
                Log.d("BaseApplication","初始化文件"+s);
            }
        });

        initLog();//打印日志用

        ImageLoader.init(this);//加载图片用的

        MobSDK.init(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // At every trim level the choice flag is reset to "0", so getChooseCG returns "0" after
        // the app has been asked to free memory.
        setChooseCG(context, "0");
        super.onTrimMemory(level);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes that may live in them.
        MultiDex.install(this);
        AppUtils.setBaseContext(base);
    }

    /**
     * The list is static, so activities added through any reference are visible to the static
     * removeActivity and closeActivity.
     */
    public void addActivity(Activity activity){
        list.add(activity);
    }

    /**
     * Finishes each listed activity whose class is exactly one of clzs; subclasses do not match.
     * With list [A, B, A], removeActivity(A.class) finishes both A entries and leaves [B].
     */
    public static void removeActivity(Class<?>... clzs) {
        for (int i=0;i<clzs.length;i++) {
            for (Iterator<Activity> iterator = list.iterator(); iterator.hasNext(); ) {
                Activity next = iterator.next();
                if (next.getClass().equals(clzs[i])) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the loop is still walking the list.
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /** 关闭所有Activity */
    public static void closeActivity() {
        // Finishes each activity, then empties the list.
        for (Activity activity: list) {
            if (activity!=null){
                activity.finish();
            }
        }
        list.clear();
    }
    /**
     * Copies the uid and name saved under "newTeacherUidName" into KEY_UID and KEY_Phone. The
     * stored name goes into the KEY_Phone entry. Nothing is copied when the uid is empty.
     */
    public static void pduid(){
        SharedPreferences teacherNameUid = context.getSharedPreferences("newTeacherUidName", Context.MODE_PRIVATE);
        String adUid  = teacherNameUid.getString("newTeacherbeanuid", "");
        String adName  = teacherNameUid.getString("newTeacherbeanname", "");

        if(!adUid.equals("")){
            setUiD(context, adUid);
            setPhone(context, adName);

        }

    }
    /**
     * Unlike most getters here, the default is "" rather than "0"; "0" comes back only if getData
     * itself returns null.
     */
    public static String getPhone(Context context) {
        String phone = PreferenceUtil.getInstance().getData(
                "KEY_Phone", "");
        if (phone != null) {
            return phone;
        }
        return "0";
    }
    public static void setPhone(Context context, String phone) {
        // Concatenating with "" turns a null phone into the stored text "null".
        PreferenceUtil.getInstance().saveData("KEY_Phone",
                phone + "");
    }
    /**
     * Reads through SPStaticUtils rather than PreferenceUtil, so this value lives in a different
     * store from the token and uid.
     */
    public static String getBrandName(Context context) {
        String brandName = SPStaticUtils.getString("KEY_BrandName");
        if (brandName != null && !StringUtils.isEmpty(brandName)) {
            return brandName;
        }
        return "";
    }
    public static void setBrandName(Context context,String brandName) {
        SPStaticUtils.put("KEY_BrandName", brandName);
    }
    public static String getYCode(Context context) {
        String YCode = PreferenceUtil.getInstance().getData(
                "KEY_YCode", "");
        if (YCode != null) {
            return YCode;
        }
        return "0";
    }
    public static void setYCode(Context context,String YCode) {
        PreferenceUtil.getInstance().saveData("KEY_YCode", YCode + "");
    }
    public static void setChooseCG(Context context, String chooseCG) {
        SPStaticUtils.put("chooseCG", chooseCG);
    }
    /**
     * A missing or empty entry reads as "0", the same value onTrimMemory writes.
     */
    public static String getChooseCG(Context context) {
        String chooseCG = SPStaticUtils.getString("chooseCG");
        if (chooseCG != null && !StringUtils.isEmpty(chooseCG)) {
            return chooseCG;
        }
        return "0";
    }
    public static void setTOKEN(Context context, String TOKEN) {
        PreferenceUtil.getInstance().saveData("Token", TOKEN + "");
    }
    public static String getTOKEN(Context context) {
        // The default is "0", and cleanTOKEN also writes "0", so a cleared token and one never set
        // read the same.
        String TOKEN = PreferenceUtil.getInstance().getData("Token", "0");
        if (TOKEN != null) {
            return TOKEN;
        }
        return "0";
    }
    public static void setRcode(Context context, String Rcode) {
        PreferenceUtil.getInstance().saveData("Rcode", Rcode + "");
    }
    public static String getRcode(Context context) {
        String Rcode = PreferenceUtil.getInstance().getData("Rcode", "0");
        if (Rcode != null) {
            return Rcode;
        }
        return "0";
    }
    public static void setVenuename(Context context, String Venuename) {
        PreferenceUtil.getInstance().saveData("Venuename", Venuename + "");
    }
    public static String getVenuename(Context context) {
        String Venuename = PreferenceUtil.getInstance().getData("Venuename", "0");
        if (Venuename != null) {
            return Venuename;
        }
        return "0";
    }
    public static void setBrandLogo(String URL) {
        PreferenceUtil.getInstance().saveData("brandLogo", URL + "");
    }
    public static String getBrandLogo() {
        String URL = PreferenceUtil.getInstance().getData("brandLogo", "0");
        if (URL!= null) {
            return URL;
        }
        return "0";
    }
    public static void setAddress(String Address) {
        PreferenceUtil.getInstance().saveData("Address", Address + "");
    }
    public static String getAddress() {
        String Address = PreferenceUtil.getInstance().getData("Address", "0");
        if (Address != null) {
            return Address;
        }
        return "0";
    }
    public static void setven_id(Context context,String venId) {
        PreferenceUtil.getInstance().saveData("ven_id", venId);
    }
    public static String getven_id(Context context) {
        String venId = PreferenceUtil.getInstance().getData(
                "ven_id", "0");
        if (venId != null) {
            return venId;
        }
        return "0";
    }
    /**
     * Writes the same "0" that getTOKEN returns when nothing is stored.
     */
    public static void cleanTOKEN(Context context) {
        PreferenceUtil.getInstance().saveData("Token", "0");
    }
    public static String getUiD(Context context) {
        String uid = PreferenceUtil.getInstance().getData(
                "KEY_UID", "0");
        if (uid != null) {
            return uid;
        }
        return "0";
    }

    public static void setUiD(Context context, String uid) {
        PreferenceUtil.getInstance().saveData("KEY_UID", uid + "");
    }

    /**
     * Stores "" rather than "0", so getUiD returns "" after a clear but "0" when no uid was ever
     * saved.
     */
    public static void cleanUiD(Context context) {
        PreferenceUtil.getInstance().saveData("KEY_UID", "");
    }



    public static MainApplication getInstance() {
        return MainApplication.instance;
    }

    /**
     * Returns the static flag, which starts as true.
     */
    public static boolean getIsFrontDesk(){
        return isFrontDesk;
    }

    /**
     * 自定义的XLog
     */
    private void initLog() {
        // XLog setup with tag "li" and a JSON formatter; XLog.init below applies it to every later
        // XLog call in the process.
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Integer.MAX_VALUE)
                .tag("li")
                .jsonFormatter(new DefaultJsonFormatter())
                .b()
                .t()
                .build();

        XLog.init(config);
    }


    private void customAdaptForExternal() {
    }


}
