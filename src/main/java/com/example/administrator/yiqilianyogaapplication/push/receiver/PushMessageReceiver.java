/*
 * Handles JPush callbacks for the yoga app: it reacts to custom messages and to taps on
 * notifications, and only logs the other events. A custom message whose extra has type "12" shows
 * a logout popup on the top activity and, at the same time, posts a logout request that clears the
 * stored session when the server answers "200". Tapping a notification reads "type" and "ven_id"
 * from its extras. It opens the matching screen on top of the home page, but first switches venue
 * through two chained requests if the venue differs from the current one. Tag, alias and
 * mobile-number results go to TagAliasOperatorHelper before the parent class runs.
 */
package com.example.administrator.yiqilianyogaapplication.push.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.HuiFangTixingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.LeaveExpireRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemBirthActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemDaoQiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.NoClassActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.OpenCardRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.PrivateAppointmentRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.QuXiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.RuHuiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.SendCardListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.YuEActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomOutLoginPopup;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 极光推送信息处理
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The whole message is logged before anything is parsed, so every custom message leaves a
        // trace even if its extra is empty or invalid.
        XLog.e("自定义消息: " + customMessage);
        String message = customMessage.message;
        String extraJson = customMessage.extra;
        // Messages with no extra payload are only logged; the popup and logout depend entirely on
        // the extra JSON.
        if (!StringUtil.isEmpty(extraJson)) {
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                // getString throws JSONException when "type" is missing, and the catch below
                // swallows it, so such messages are dropped after logging.
                String type = jsonObject.getString("type");
                // Type "12" is the only custom message type acted on; any other type falls through
                // with no effect.
                if ("12".equals(type)) {
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();
                    if (activity instanceof MainActivity) {
                        // IS_JUMP is cleared only when MainActivity is on top; the confirm handler
                        // in logOutPopup sets it back to true.
                        MainActivity.IS_JUMP = false;
                    }
                    // The popup and the logout request start together, and loginOut does not wait
                    // for the user to press confirm, so local data may be cleared while the popup
                    // is still showing.
                    logOutPopup(message, activity);
                    loginOut(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a popup that back presses and outside touches do not dismiss, so the confirm callback
     * is the way out of it. The callback restores MainActivity.IS_JUMP and opens the login screen
     * from the same activity the popup was shown on.
     */
    private void logOutPopup(String messages,Activity activity) {
        //退出登录
        new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new CustomOutLoginPopup(activity, messages, new CustomOutLoginPopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                MainActivity.IS_JUMP = true;
                LoginActivity.start(activity,true);
            }
        })).show();
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        XLog.e("收到通知信息:" + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        /**
         * 点击通知打开应用界面,这个方法会将消息内容传递给应用
         * 根据传递的type进行跳转
         * ven_id 不同的场馆的超级管理员接收到通知跳转需界面需要先切换场馆。
         */
        XLog.e("打开通知消息:" + notificationMessage);
        // The catch below covers the parsing and the synchronous screen switch. Errors inside the
        // later network callbacks of switchVenues are reported to their own error handlers
        // instead.
        try {
            String extra = notificationMessage.notificationExtras;
            String type = GsonUtil.getJsonFromKey(extra, "type");
            String ven_id = GsonUtil.getJsonFromKey(extra, "ven_id");
            // With no venue id, the notification is not tied to a venue and the screen opens at
            // once for the current session.
            if (StringUtil.isEmpty(ven_id)) {
                switchActivity(type, context);
            } else {
                // For example, if the extra has ven_id "7" and the stored venue is "7", the screen
                // opens directly. With a stored "5", switchVenues first logs in to venue "7" and
                // opens the screen afterwards.
                if (ven_id.equals(MainApplication.getven_id(context))) {
                    //如果相同 直接跳转
                    switchActivity(type, context);

                } else {
                    //切换场馆 请求adminId 登录
                    switchVenues(context, ven_id, type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        XLog.e("解除通知消息" + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        XLog.e("注册" + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        XLog.e("连接" + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        XLog.e("命令结果:" + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each operator-result callback forwards to the shared helper first and then to the JPush
        // base class, keeping that order in all four methods.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 通知栏按钮被点击时调用
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        XLog.e("[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra key is read exactly as JPush spells it; a notification button without
        // that extra ends at the null check below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分别处理不同的通知栏按钮被点击事件。
        if (nActionExtra == null) {
            XLog.e("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // The three known button extras only produce distinct log lines; no screen is opened for
        // any of them.
        if (nActionExtra.equals("my_extra1")) {
            XLog.e("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            XLog.e("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            XLog.e("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            XLog.e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * 请求退出登录，成功后清除本地登录信息
     */
    private void loginOut(Context context) {
        // Every request in this class sends the same form fields: an "Android" flag, the current
        // token and an "MCA" action name. The venue requests add a JSON "pdata" field.
        Map<String, String> data = new HashMap<>();
        data.put("Android", "Y");
        data.put("_token", MainApplication.getTOKEN(context));
        data.put("MCA", "admin_logout");
        // The response is read as a raw string and handled on the Android main thread, where the
        // stored values are then changed.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(data)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only code "200" clears local data; any other code leaves the stored session
                    // as it was. Network errors are only logged.
                    switch (code) {
                        case "200":
                            //清除token
                            FileUtil.saveToPre(context, FileUtil.getName(context), "");
                            PreferenceUtil.getInstance().saveData("ven_id", "");
                            PreferenceUtil.getInstance().saveData("admin_id", "");
                            MainApplication.cleanUiD(context);
                            MainApplication.setTOKEN(context, "");
                            //清除直播带货第一次登录进入的标记
                            SPStaticUtils.remove("isLiveFirst");
                            //清除视频带货第一次登录进入的标记
                            SPStaticUtils.remove("isVideoFirst");
                            break;
                    }
                }, throwable -> XLog.e("退出登录失败:" + throwable));

    }


    /**
     * 根据传递过来的code分别跳转不同界面。
     */
    private void switchActivity(String code, Context context) {
        Intent intent = new Intent();
        // Codes 1–9, 13 and 14 each pick one reminder screen; other codes leave the intent without
        // a target class.
        switch (code) {
            case "1":
                intent.setClass(context, MemDaoQiActivity.class);
                break;
            case "2":
                intent.setClass(context, YuEActivity.class);
                break;
            case "3":
                intent.setClass(context, MemBirthActivity.class);
                break;
            case "4":
                intent.setClass(context, NoClassActivity.class);
                break;
            case "5":
                intent.setClass(context, RuHuiActivity.class);
                break;
            case "6":
                intent.setClass(context, QuXiaoActivity.class);
                break;
            case "7":
                intent.setClass(context, SendCardListActivity.class);
                break;
            case "8":
                intent.setClass(context, HuiFangTixingActivity.class);
                break;
            case "9":
                intent.setClass(context, PrivateAppointmentRemindActivity.class);
                break;
            case "13":
                intent.setClass(context, OpenCardRemindActivity.class);
                break;
            case "14":
                intent.setClass(context, LeaveExpireRemindActivity.class);
                break;
        }
        // The home intent is first in the array, so it sits under the target screen, and pressing
        // back from the target lands on the home page.
        Intent homeIntent = new Intent(context, HomePageActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity.
        // CLEAR_TOP removes instances already above an existing copy of the same screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent[] intents = {homeIntent, intent};
        context.startActivities(intents);
    }

    /**
     * 以场馆id请求adminId
     *
     * @param ven_id 场馆id
     * @param code   跳转界面的code
     */
    private void switchVenues(Context context, String ven_id, String code) {
        // First step of a venue switch: asks the server for the admin id that the saved phone
        // number has in the target venue.
        Map<String, String> data = new HashMap<>();
        data.put("Android", "Y");
        data.put("_token", MainApplication.getTOKEN(context));
        data.put("MCA", "admin_getAdminId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", MainApplication.getPhone(context));
            jsonObject.put("ven_id", ven_id);
            LogUtils.e(jsonObject.toString());
            // If building the JSON failed, the empty catch below leaves "pdata" out and the
            // request is still sent without it.
            data.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(data)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // On "200" the "tdata" field is taken as the admin id and passed on with the
                    // original screen code. Any other code stops the switch silently, and no
                    // screen is opened.
                    String code1 = GsonUtil.getJsonFromKey(s, "code");
                    switch (code1) {
                        case "200":
                            //请求成功，获取adminId
                            String adminId = GsonUtil.getJsonFromKey(s, "tdata");
                            chooseID(ven_id, adminId, context, code);
                            break;
                        default:

                            break;
                    }
                }, throwable -> XLog.e("获取adminId失败:" + throwable));
    }

    /**
     * 以上方获取的adminId再次登录
     *
     * @param ven_id 场馆id
     * @param code   跳转界面code
     */
    private void chooseID(String ven_id, String adminId, Context context, String code) {
        // Second step of a venue switch: logs in again with the target venue id, the saved
        // password and the admin id from switchVenues.
        Map<String, String> data = new HashMap<>();
        data.put("Android", "Y");
        data.put("_token", MainApplication.getTOKEN(context));
        data.put("MCA", "admin_Login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", ven_id);
            jsonObject.put("passwd", FileUtil.getPass(context));
            jsonObject.put("admin_id", adminId);
            data.put("pdata", jsonObject.toString());
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(data)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    String code1 = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // "200" stores the new session, "1" sends the user to the login screen, and
                    // any other code opens the venue chooser and shows the server message.
                    switch (code1) {
                        case "200":
                            //存储信息
                            String uid = GsonUtil.getJsonFromKey(tdata, "UID");
                            String brandLogo = GsonUtil.getJsonFromKey(tdata, "brandlogo");
                            // The venue id saved below comes from this response, not from the
                            // notification, so the stored venue follows whatever the server
                            // returns.
                            String newVenId = GsonUtil.getJsonFromKey(tdata, "ven_id");
                            String venueName = GsonUtil.getJsonFromKey(tdata, "venuename");
                            String fuid = GsonUtil.getJsonFromKey(tdata, "fuid");
                            String ycode = GsonUtil.getJsonFromKey(tdata, "ycode");
                            String rcode = GsonUtil.getJsonFromKey(tdata, "rcode");
                            String brandName = GsonUtil.getJsonFromKey(tdata, "brandname");
                            MainApplication.setBrandName(context, brandName);
                            Log.d("Yang", "UID" + uid);
                            MainApplication.setUiD(context, uid);
                            MainApplication.setYCode(context, ycode);
                            MainApplication.setRcode(context, rcode);
                            MainApplication.setven_id(context, newVenId);
                            MainApplication.setVenuename(context, venueName);
                            Intent intent = new Intent(context, HomePageActivity.class);
                            // Marks the venue as chosen so later code sees a completed venue
                            // selection.
                            MainApplication.setChooseCG(context, "1");
                            // The home page is started here, and switchActivity then starts
                            // another home intent with the target on top. CLEAR_TOP on that second
                            // home intent clears anything above an existing copy of the home page.
                            ActivityUtils.startActivity(intent);
                            switchActivity(code, context);
                            break;
                        case "1":
                            ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
                            break;
                        default:
                            // The chooser is opened with true, and the toast shows the server's
                            // "msg" so the user sees why the login failed.
                            ChooseActivity.start(context, true);
                            ToastUtil.showLong(context, msg);
                            break;
                    }
                }, throwable -> XLog.e("切换场馆登录失败:" + throwable));

    }
}
