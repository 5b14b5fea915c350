/* Stand-in for the body-fat scale SDK's QNResultCallback (com.qn.device.listener), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.listener;

public interface QNResultCallback {
    void onResult(int code, String msg);
}
