/* Stand-in for the body-fat scale SDK's QNBleStateListener (com.qn.device.listener), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.listener;

import com.qn.device.constant.QNBLEState;

public interface QNBleStateListener {
    void onBleSystemState(QNBLEState state);
}
