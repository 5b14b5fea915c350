/* Stand-in for the body-fat scale SDK's ScaleBroadcastService (com.qingniu.scale.measure.broadcast), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.measure.broadcast;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

/**
 * Listening to a broadcast (or one-to-one) scale. No scale answers here.
 */
public class ScaleBroadcastService {

    public static void start(Context context, BleScale bleScale, BleUser bleUser, boolean notCheckGPS) {
        BleUtils.reportNoScale(context);
    }

    public static void stop(Context context) {
    }
}
