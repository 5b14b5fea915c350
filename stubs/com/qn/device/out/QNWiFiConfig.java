/* Stand-in for the body-fat scale SDK's QNWiFiConfig (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

import android.text.TextUtils;

/**
 * The WiFi network a dual-mode scale is to join.
 */
public class QNWiFiConfig {

    private String ssid;
    private String pwd;
    private String serveUrl;

    public String getSsid() {
        return ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getServeUrl() {
        return serveUrl;
    }

    public void setServeUrl(String serveUrl) {
        this.serveUrl = serveUrl;
    }

    public boolean checkSSIDVail() {
        return !TextUtils.isEmpty(ssid);
    }

    public boolean checkPWDVail() {
        return pwd != null;
    }

    /**
     * True when the server address is missing: QNBleApi rejects a type-140 scale when this
     * returns true.
     */
    public boolean checkServerVail() {
        return TextUtils.isEmpty(serveUrl);
    }
}
