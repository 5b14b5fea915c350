/* Stand-in for the body-fat scale SDK's ScanConfig (com.qingniu.qnble.scanner), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.qnble.scanner;

/**
 * Scanner settings. QNBleApi only ever installs the defaults.
 */
public class ScanConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
