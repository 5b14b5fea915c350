/* Stand-in for the body-fat scale SDK's WifiRegisterTask (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;

import java.util.List;

import sdk.device.internal.util.QNAsyncTask;

/**
 * Registers a WiFi scale with the vendor's server (params: appId, mac, model id). That server is
 * not part of this stand-in, so registration fails with ERROR_REGISTER_DEVICE and no mac is
 * added to the registered list.
 */
class WifiRegisterTask extends QNAsyncTask<String, Void, Void, QNBleApi> {

    private final QNResultCallback callback;
    private final List<String> registeredMacs;

    WifiRegisterTask(QNBleApi api, QNResultCallback callback, List<String> registeredMacs) {
        super(api);
        this.callback = callback;
        this.registeredMacs = registeredMacs;
    }

    @Override
    protected void onPreExecute(QNBleApi api) {
    }

    @Override
    protected Void doInBackground(QNBleApi api, String... params) {
        return null;
    }

    @Override
    protected void onPostExecute(QNBleApi api, Void result) {
        CheckStatus status = CheckStatus.ERROR_REGISTER_DEVICE;
        callback.onResult(status.getCode(), status.getMsg());
    }
}
