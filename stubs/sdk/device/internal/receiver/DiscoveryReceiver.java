/* Stand-in for the body-fat scale SDK's DiscoveryReceiver (sdk.device.internal.receiver), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.qingniu.qnble.scanner.BleScanService;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;

/**
 * Passes the scanner's broadcasts to the app's discovery listener. The scan stand-in finds no
 * scale, so only the start and the end of a scan arrive.
 */
public class DiscoveryReceiver extends BroadcastReceiver {

    private final QNBleDeviceDiscoveryListener listener;
    private final Handler handler;
    private final Context context;

    public DiscoveryReceiver(QNBleDeviceDiscoveryListener listener, Handler handler, Context context) {
        this.listener = listener;
        this.handler = handler;
        this.context = context;
    }

    /**
     * Stops the running scan, if any.
     */
    public void stop() {
        BleScanService.stopScan(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_start_scan".equals(action)) {
            listener.onStartScan();
        } else if ("action_stop_scan".equals(action)) {
            listener.onStopScan();
        }
    }
}
