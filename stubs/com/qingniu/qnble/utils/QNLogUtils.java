/* Stand-in for the body-fat scale SDK's QNLogUtils (com.qingniu.qnble.utils), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.qnble.utils;

import android.util.Log;

/**
 * Logs to logcat. "Written" lines also go to the app's log listener, if one is set.
 */
public class QNLogUtils {

    private static final String TAG = "QNBleApi";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void companyLog(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logAndWrite(String tag, String... msgs) {
        StringBuilder line = new StringBuilder();
        for (String msg : msgs) {
            line.append(msg);
        }
        Log.i(tag, line.toString());
        QNExternalLogListener listener = QNExternalLogManager.getInstance().getListener();
        if (listener != null) {
            listener.onExternalLog(tag + " " + line);
        }
    }
}
