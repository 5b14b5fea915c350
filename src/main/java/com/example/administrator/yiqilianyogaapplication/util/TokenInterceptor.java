/*
 * Checks each HTTP response in an OkHttp chain by peeking its body as JSON and reading the "code"
 * and "msg" keys, except for requests tagged "download". Code "NO-TOKEN" shows a logout popup on
 * the main thread; otherwise code "17" shows msg as a toast. The msg field carries the message
 * from isTokenExpired to intercept, and basePopupView keeps a single popup for repeated expired
 * responses. Confirming the popup clears the stored login data and opens LoginActivity in a new
 * task.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomOutLoginPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private CustomOutLoginPopup customOutLoginPopup;
    private boolean isFist=true;//是否是第一次请求
    private Context mContext;
    private BasePopupView basePopupView;
    /**
     * Written by isTokenExpired each time it parses a body, then read by intercept.
     */
    private String msg ="";
    public TokenInterceptor(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes out first. Every branch returns this same response, because the checks
        // below only read a peeked copy of the body.
        Response response = chain.proceed(request);
        if (!"download".equals(request.tag())){
            if (isTokenExpired(response)) {
                // msg was filled in by isTokenExpired just above, so it must be read after that
                // check. The popup is built and shown on the main thread.
                String popupMsg = msg;
                ThreadUtils.runOnUiThread(() -> customPopup(popupMsg));

                return response;
            }
            if (isPermissionsCheck(response)){

            }
        }
        return response;
    }

    /**
     * 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(Response response) {
        try {
            // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the body, so
            // the caller can still read the full response afterwards.
            String body1 = response.peekBody(1024 * 1024).string().toString();
            String code = GsonUtil.getJsonFromKey(body1, "code");
            msg = GsonUtil.getJsonFromKey(body1, "msg");
            if ("NO-TOKEN".equals(code)) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // When the body cannot be read, a 404 status is treated as an expired token.
            return response.code() == 404;
        }
    }

    /**
     * 根据Response，判断是否是越权
     */
    private boolean  isPermissionsCheck(Response response) {

        try {
            String body1 = response.peekBody(1024 * 1024).string().toString();
            // This local msg shadows the field, so this check leaves the popup text unchanged.
            String msg = GsonUtil.getJsonFromKey(body1, "msg");
            String code = GsonUtil.getJsonFromKey(body1, "code");
            if ("17".equals(code)){
                ToastUtil.showLong(mContext,msg);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached for any code other than "17" and after a read failure; in those cases only a 404
        // status gives true.
        return response.code() == 404;
    }
    /**
     * Keeps a single popup. It is built when none exists, shown again if it was dismissed and its
     * activity is still in the stack, and otherwise rebuilt on the current top activity. Back and
     * outside touches cannot close it. Runs on the main thread only.
     */
    private void customPopup(String msg){
        // The popup is hosted on whichever activity is on top at this moment.
        Activity activity = ActivityUtils.getTopActivity();
        if (null==basePopupView){
            customOutLoginPopup = new CustomOutLoginPopup(activity, msg, new CustomOutLoginPopup.onConfirmListener() {
                @Override
                public void confirmClick() {
                    outLogin();
                }
            });
            basePopupView = new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(customOutLoginPopup)
                    .show();
        }else if (!basePopupView.isShow()){
            // The popup was built on an activity, so its context casts back to one. If that
            // activity has left the stack, a new popup is built on the current top activity.
            if (ActivityUtils.isActivityExistsInStack(((Activity)basePopupView.getContext()))){
                // A popup that is still dismissing is left alone. A popup shown again keeps the
                // message it was built with, not the new msg.
                if (basePopupView.isDismiss()){
                    basePopupView.show();

                }
            }else {

                customOutLoginPopup = new CustomOutLoginPopup(activity, msg, new CustomOutLoginPopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        outLogin();
                    }
                });
                basePopupView = new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(customOutLoginPopup)
                        .show();
            }
        }
    }
    /**
     * Clears the token, the user id, ven_id and admin_id, and calls setChooseCG with "0". It then
     * stores an empty value under the saved name and starts LoginActivity.
     */
    private void outLogin(){

        /**
         * 退出登录
         * 清除用户名，密码
         */
        MainApplication.cleanTOKEN(mContext);  // 清除TOKEN
        MainApplication.cleanUiD(mContext);

        PreferenceUtil.getInstance().saveData("ven_id","");
        PreferenceUtil.getInstance().saveData("admin_id","");
        MainApplication.setChooseCG(mContext,"0");

        String userName = FileUtil.getName(mContext);
        FileUtil.saveToPre(mContext, userName,"");
        Intent intent;
        // NEW_TASK lets a non-activity context start an activity. CLEAR_TASK removes the
        // activities already in that task, so Back cannot reach earlier screens.
        intent = new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
