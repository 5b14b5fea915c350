/* Stand-in for the body-fat scale SDK's KitchenEventReceiver (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.listener.QNBleKitchenDataListener;

/**
 * Receives kitchen-scale broadcasts. The kitchen listener has no methods here (the app implements
 * none), so nothing is passed on.
 */
class KitchenEventReceiver extends BroadcastReceiver {

    private final QNBleKitchenDataListener listener;
    private QNBleKitchenDevice device;

    KitchenEventReceiver(QNBleKitchenDataListener listener) {
        this.listener = listener;
    }

    void setDevice(QNBleKitchenDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
