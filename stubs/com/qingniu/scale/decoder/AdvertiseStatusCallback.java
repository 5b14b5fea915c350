/* Stand-in for the body-fat scale SDK's AdvertiseStatusCallback (com.qingniu.scale.decoder), which no registry serves: only the members QNBleApi overrides. */
package com.qingniu.scale.decoder;

public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
