/* Stand-in for the body-fat scale SDK's ConnectionReceiver (sdk.device.internal.receiver), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qingniu.qnble.utils.BleUtils;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNWiFiConfig;

/**
 * Passes the connection services' broadcasts to the app's connection listener, and keeps the
 * WiFi settings for the next connection. With no scale here a connection ends as a connect error
 * followed by a disconnect.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    private QNBleConnectionChangeListener listener;
    private QNBleDevice device;
    private QNWiFiConfig wifiConfig;

    public void setListener(QNBleConnectionChangeListener listener) {
        this.listener = listener;
    }

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public void setWifiConfig(QNWiFiConfig wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME".equals(action)) {
            listener.onConnectError(device, intent.getIntExtra(BleUtils.EXTRA_ERROR_CODE, 0));
        } else if ("com.qingniu.ble.BROADCAST_CONNECTION_STATE".equals(action)
                && intent.getIntExtra(BleUtils.EXTRA_CONNECTION_STATE, -1) == BleUtils.STATE_DISCONNECTED) {
            listener.onDisconnected(device);
        }
    }
}
