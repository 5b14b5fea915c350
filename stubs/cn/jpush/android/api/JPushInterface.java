/* Stand-in for the JPush push SDK (cn.jpush.android), which no registry serves: only the members this app calls. No push service runs here. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Nothing to set up: no push service runs here. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    /** Empty, as the SDK gives before the device has registered with the push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
