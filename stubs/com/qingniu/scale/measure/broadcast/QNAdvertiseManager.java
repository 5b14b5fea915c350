/* Stand-in for the body-fat scale SDK's QNAdvertiseManager (com.qingniu.scale.measure.broadcast), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.measure.broadcast;

import android.content.Context;

import com.qingniu.scale.decoder.AdvertiseStatusCallback;

/**
 * The phone's "enhanced" advertisement to broadcast scales. This stand-in does not advertise, so
 * every start reports failure.
 */
public class QNAdvertiseManager {

    private static final QNAdvertiseManager INSTANCE = new QNAdvertiseManager();

    private AdvertiseStatusCallback callback;

    public static QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        INSTANCE.callback = callback;
        return INSTANCE;
    }

    public void advertise(Context context, String mac, String model, int unit) {
        if (callback != null) {
            callback.onStartFailure();
        }
    }

    public void stop(Context context) {
    }
}
