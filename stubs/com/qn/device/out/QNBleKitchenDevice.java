/* Stand-in for the body-fat scale SDK's QNBleKitchenDevice (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import com.qingniu.qnble.scanner.ScanResult;

/**
 * A kitchen scale.
 */
public class QNBleKitchenDevice {

    private String mac;
    private int rssi;
    // true for a type-101 scale, false for a type-123 one
    private boolean type101;

    public void buildData(ScanResult scanResult, boolean type101) {
        this.mac = scanResult.getDevice().getAddress();
        this.rssi = scanResult.getRssi();
        this.type101 = type101;
    }

    public String getMac() {
        return mac;
    }
}
