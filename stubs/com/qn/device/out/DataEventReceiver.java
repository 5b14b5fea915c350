/* Stand-in for the body-fat scale SDK's DataEventReceiver (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.BleUtils;
import com.qn.device.listener.QNScaleDataListener;

/**
 * Hands the connection services' broadcasts to the app's data listener. With no scale here the
 * services send no readings, only the state that ends a connection attempt.
 */
class DataEventReceiver extends BroadcastReceiver {

    private QNBleDevice device;
    private QNUser user;
    private final QNScaleDataListener listener;

    DataEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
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
        if ("com.qingniu.ble.BROADCAST_CONNECTION_STATE".equals(intent.getAction())) {
            listener.onScaleStateChange(device,
                    intent.getIntExtra(BleUtils.EXTRA_CONNECTION_STATE, BleUtils.STATE_DISCONNECTED));
        }
    }
}
