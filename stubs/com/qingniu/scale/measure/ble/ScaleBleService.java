/* Stand-in for the body-fat scale SDK's ScaleBleService (com.qingniu.scale.measure.ble), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.measure.ble;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

/**
 * Connection to a Bluetooth body-fat scale. No scale answers here.
 */
public class ScaleBleService {

    public static void start(Context context, BleScale bleScale, BleUser bleUser) {
        BleUtils.reportNoScale(context);
    }

    public static void stop(Context context) {
    }
}
