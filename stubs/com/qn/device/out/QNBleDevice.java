/* Stand-in for the body-fat scale SDK's QNBleDevice (com.qn.device.out), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.out;

import android.bluetooth.BluetoothDevice;

/**
 * A weight scale. The stand-in recognises no scale advertisement, so the only devices it builds
 * are those made from a mac and a model id; their capabilities all stay off.
 */
public class QNBleDevice {

    private String mac;
    private String name;
    private String modeId;
    private int deviceType;
    private int scaleCategory;
    private int defaultAlgorithm;
    private boolean oneToOne;
    private boolean vaScale;
    private boolean supportWifi;
    private boolean newBroadcastScale;
    private boolean supportReadDeviceInfo;
    private boolean supportEightElectrodes;
    private boolean blockedScale;
    private boolean supportBow;
    private boolean supportReadSN;

    /**
     * Returns null: the vendor's advertisement format is not part of this stand-in, so no scan
     * data is recognised as a scale.
     */
    public QNBleDevice buildFromScan(BluetoothDevice device, int rssi, byte[] scanData) {
        return null;
    }

    public QNBleDevice buildFromInfo(String mac, String modeId) {
        this.mac = mac;
        this.modeId = modeId;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getModeId() {
        return modeId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public int getDefaultAlgorithm() {
        return defaultAlgorithm;
    }

    public boolean getOneToOne() {
        return oneToOne;
    }

    public boolean isVaScale() {
        return vaScale;
    }

    public boolean isSupportWifi() {
        return supportWifi;
    }

    public boolean isNewBroadcastScale() {
        return newBroadcastScale;
    }

    public boolean isSupportReadDeviceInfo() {
        return supportReadDeviceInfo;
    }

    public boolean isSupportEightElectrodes() {
        return supportEightElectrodes;
    }

    public boolean isBlockedScale() {
        return blockedScale;
    }

    public boolean isSupportBow() {
        return supportBow;
    }

    public boolean isSupportReadSN() {
        return supportReadSN;
    }
}
