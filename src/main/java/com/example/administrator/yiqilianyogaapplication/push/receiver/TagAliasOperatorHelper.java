/*
 * Sends JPush's tag, alias, tag-check and mobile-number results through one lazily created
 * instance into log. Each callback describes its operation, and log picks the level by error code:
 * 0 goes to info as success, anything else to error with the code, both with the message's
 * sequence number.
 */
package com.example.administrator.yiqilianyogaapplication.push.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush's tag, alias and mobile-number operations and logs whether each
 * succeeded (error code 0) or failed.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * volatile so a thread that skips the lock in getInstance sees a fully built instance.
     */
    private static volatile TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        // Checked outside the lock to skip it once built, and again inside so two racing threads
        // create only one instance.
        if (instance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (instance == null) {
                    instance = new TagAliasOperatorHelper();
                }
            }
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tags " + message.getTags(), message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number " + message.getMobileNumber(), message);
    }

    private static void log(String what, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            Log.i(TAG, "sequence " + message.getSequence() + ": " + what + " succeeded");
        } else {
            Log.e(TAG, "sequence " + message.getSequence() + ": " + what + " failed, error code "
                    + message.getErrorCode());
        }
    }
}
