/* Stand-in for the body-fat scale SDK's QNUserScaleConfig (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection settings for a user-management scale. The vendor's default OTA address and
 * encryption key are not part of this stand-in.
 */
public class QNUserScaleConfig {

    private QNUser curUser;
    private List<QNUser> userlist;
    private final List<Integer> deleteUsers = new ArrayList<>();
    private boolean visitor;
    private boolean change;
    private boolean regist;
    private boolean delayScreenOff;
    private boolean readSN;
    private boolean closeMeasureFat;
    private boolean longTimeValid;
    private QNWiFiConfig wifiConfig;
    private QNBleOTAConfig otaConfig;
    private String otaUrl;
    private String encryption;

    public QNUser getCurUser() {
        return curUser;
    }

    public List<QNUser> getUserlist() {
        return userlist;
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

    public boolean isDelayScreenOff() {
        return delayScreenOff;
    }

    public boolean isReadSN() {
        return readSN;
    }

    public boolean isCloseMeasureFat() {
        return closeMeasureFat;
    }

    public boolean isLongTimeValid() {
        return longTimeValid;
    }

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public QNBleOTAConfig getOtaConfig() {
        return otaConfig;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public String getEncryption() {
        return encryption;
    }
}
