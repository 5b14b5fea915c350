/* Stand-in for the body-fat scale SDK's ScaleEventReceiver (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNScaleDataListener;

/**
 * Receives user-management events (register, delete, visit, sync) from a connected scale. No
 * scale connects here and the listener has no methods for these events, so nothing is passed on.
 */
class ScaleEventReceiver extends BroadcastReceiver {

    private QNBleDevice device;
    private QNUser user;
    private final QNScaleDataListener listener;

    ScaleEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
        this.device = device;
        this.user = user;
        this.listener = listener;
    }

    void setDevice(QNBleDevice device) {
        this.device = device;
    }

    void setUser(QNUser user) {
        this.user = user;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
