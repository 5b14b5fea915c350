/* Stand-in for the body-fat scale SDK's QNConfig (com.qn.device.out), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.out;

import com.qn.device.constant.QNUnit;

/**
 * Scan and connection settings, shared through QNConfigManager.
 */
public class QNConfig {

    private boolean allowDuplicates;
    // scan length in ms; 0 scans until stopped
    private int duration;
    private long connectOutTime;
    private int unit = QNUnit.WEIGHT_UNIT_KG;
    private boolean onlyScreenOn;
    private boolean enhanceBleBroadcast;
    private boolean notCheckGPS;

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setConnectOutTime(long connectOutTime) {
        this.connectOutTime = connectOutTime;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }

    public void setEnhanceBleBroadcast(boolean enhanceBleBroadcast) {
        this.enhanceBleBroadcast = enhanceBleBroadcast;
    }

    public boolean isNotCheckGPS() {
        return notCheckGPS;
    }
}
