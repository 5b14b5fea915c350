/* Stand-in for the body-fat scale SDK's QNWspConfig (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection settings for a WSP dual-mode scale.
 */
public class QNWspConfig {

    private QNUser curUser;
    private final List<Integer> deleteUsers = new ArrayList<>();
    private boolean visitor;
    private boolean change;
    private boolean regist;
    private boolean hideWeight;
    private boolean closeHeartRate;
    private boolean readSN;
    private boolean delayScreenOff;
    private String longitude;
    private String latitude;
    private QNWiFiConfig wifiConfig;
    private QNBleOTAConfig otaConfig;
    private String dataUrl;
    private String otaUrl;
    private String encryption;

    public QNUser getCurUser() {
        return curUser;
    }

    public List<Integer> getDeleteUsers() {
        return deleteUsers;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public boolean isChange() {
        return change;
    }

    public boolean isRegist() {
        return regist;
    }

    public boolean isHideWeight() {
        return hideWeight;
    }

    public boolean isCloseHeartRate() {
        return closeHeartRate;
    }

    public boolean isReadSN() {
        return readSN;
    }

    public boolean isDelayScreenOff() {
        return delayScreenOff;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public QNBleOTAConfig getOtaConfig() {
        return otaConfig;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public String getEncryption() {
        return encryption;
    }
}
