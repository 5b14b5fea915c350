/* Stand-in for the body-fat scale SDK's ScanConfigManager (com.qingniu.qnble.scanner), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.qnble.scanner;

public class ScanConfigManager {

    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    private ScanConfig config;

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }
}
