/* Stand-in for the body-fat scale SDK's ScaleFoodietManager (com.qingniu.scale.measure.ble), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.measure.ble;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;

/**
 * Connection to a kitchen scale. No scale answers here.
 */
public class ScaleFoodietManager {

    private static ScaleFoodietManager instance;

    private final Context context;

    private ScaleFoodietManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager(context);
        }
        return instance;
    }

    public void startConnect(BleScale bleScale) {
        BleUtils.reportNoScale(context);
    }

    public void stopConnect() {
    }
}
