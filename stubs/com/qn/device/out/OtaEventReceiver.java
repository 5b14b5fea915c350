/* Stand-in for the body-fat scale SDK's OtaEventReceiver (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNBleOTAListener;

/**
 * Receives firmware-update broadcasts. The OTA listener has no methods here (the app implements
 * none), so nothing is passed on.
 */
class OtaEventReceiver extends BroadcastReceiver {

    private final QNBleOTAListener listener;
    private QNBleDevice device;

    OtaEventReceiver(QNBleOTAListener listener) {
        this.listener = listener;
    }

    void setDevice(QNBleDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
