/* Stand-in for the body-fat scale SDK's BleScanService (com.qingniu.qnble.scanner), which no registry serves: only the members QNBleApi calls, plus the stop its discovery receiver uses. */
package com.qingniu.qnble.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qn.device.out.QNConfig;

import sdk.device.internal.config.QNConfigManager;

/**
 * Scanning for scales. This stand-in drives no radio, so no scale ever appears: a scan announces
 * its start and ends after QNConfig's duration (or when stopped), having found nothing.
 */
public class BleScanService {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context scanContext;
    private static boolean scanning;

    private static final Runnable END_SCAN = new Runnable() {
        @Override
        public void run() {
            stopScan(scanContext);
        }
    };

    public static void startScan(Context context, String scanId) {
        startScan(context, scanId, false);
    }

    public static void startScan(Context context, String scanId, boolean notCheckGPS) {
        HANDLER.removeCallbacks(END_SCAN);
        scanContext = context.getApplicationContext();
        scanning = true;
        LocalBroadcastManager.getInstance(scanContext).sendBroadcast(new Intent("action_start_scan"));
        QNConfig config = QNConfigManager.getInstance().getConfig();
        int duration = config == null ? 0 : config.getDuration();
        if (duration > 0) {
            HANDLER.postDelayed(END_SCAN, duration);
        }
    }

    public static void stopScan(Context context) {
        HANDLER.removeCallbacks(END_SCAN);
        if (scanning) {
            scanning = false;
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_stop_scan"));
        }
    }
}
