/* Stand-in for the body-fat scale SDK's KitchenConfigManager (com.qn.device.out), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.out;

/**
 * Keeps the kitchen-scale settings.
 */
class KitchenConfigManager {

    private static final KitchenConfigManager INSTANCE = new KitchenConfigManager();

    private QNBleKitchenConfig config;

    static KitchenConfigManager getInstance() {
        return INSTANCE;
    }

    void setConfig(QNBleKitchenConfig config) {
        this.config = config;
    }
}
