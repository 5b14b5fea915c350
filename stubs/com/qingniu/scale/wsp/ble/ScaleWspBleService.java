/* Stand-in for the body-fat scale SDK's ScaleWspBleService (com.qingniu.scale.wsp.ble), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.wsp.ble;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

import java.util.List;

/**
 * Connection to a WSP dual-mode scale. No scale answers here, so commands to a connected scale
 * report false.
 */
public class ScaleWspBleService {

    public static void start(Context context, BleScale bleScale, BleUser bleUser) {
        BleUtils.reportNoScale(context);
    }

    public static void stop(Context context) {
    }

    public static boolean deleteUser(Context context, List<Integer> userIndexes) {
        return false;
    }

    public static boolean reset(Context context) {
        return false;
    }
}
