/* Stand-in for the body-fat scale SDK's QNConfigManager (sdk.device.internal.config), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.config;

import com.qn.device.out.QNConfig;

/**
 * Holds the QNConfig that scanning and connecting read.
 */
public class QNConfigManager {

    private static final QNConfigManager INSTANCE = new QNConfigManager();

    private volatile QNConfig config;

    public static QNConfigManager getInstance() {
        return INSTANCE;
    }

    public QNConfig getConfig() {
        return config;
    }

    public void setConfig(QNConfig config) {
        this.config = config;
    }
}
