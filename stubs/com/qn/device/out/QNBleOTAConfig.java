/* Stand-in for the body-fat scale SDK's QNBleOTAConfig (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

/**
 * A firmware image for a user-management scale.
 */
public class QNBleOTAConfig {

    private byte[] otaData;
    private int otaVer;

    public byte[] getOTAData() {
        return otaData;
    }

    public int getOTAVer() {
        return otaVer;
    }
}
