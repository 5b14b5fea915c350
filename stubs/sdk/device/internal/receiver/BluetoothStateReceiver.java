/* Stand-in for the body-fat scale SDK's BluetoothStateReceiver (sdk.device.internal.receiver), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.constant.QNBLEState;
import com.qn.device.listener.QNBleStateListener;

/**
 * Passes the system's Bluetooth on/off changes to the app's listener.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    private QNBleStateListener listener;

    public void setListener(QNBleStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            listener.onBleSystemState(QNBLEState.PoweredOn);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            listener.onBleSystemState(QNBLEState.PoweredOff);
        } else {
            listener.onBleSystemState(QNBLEState.Unknown);
        }
    }
}
