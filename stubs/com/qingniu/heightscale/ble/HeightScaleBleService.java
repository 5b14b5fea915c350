/* Stand-in for the body-fat scale SDK's HeightScaleBleService (com.qingniu.heightscale.ble), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.heightscale.ble;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

/**
 * Connection to a height-and-weight station. No scale answers here.
 */
public class HeightScaleBleService {

    public static void start(Context context, BleScale bleScale, BleUser bleUser) {
        BleUtils.reportNoScale(context);
    }

    public static void stop(Context context) {
    }
}
