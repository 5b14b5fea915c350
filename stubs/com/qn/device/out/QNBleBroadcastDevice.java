/* Stand-in for the body-fat scale SDK's QNBleBroadcastDevice (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.content.Context;

import com.qingniu.qnble.scanner.ScanResult;

/**
 * A scale that only advertises its readings.
 */
public class QNBleBroadcastDevice {

    private String mac;
    private int rssi;

    public void buildData(Context context, ScanResult scanResult) {
        this.mac = scanResult.getDevice().getAddress();
        this.rssi = scanResult.getRssi();
    }
}
