/* Stand-in for the body-fat scale SDK's ScanFilter (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import com.qingniu.qnble.scanner.ScanResult;

/**
 * Which scale models the accepted config file allows. No config file is read here, so none is
 * allowed.
 */
public class ScanFilter {

    public static boolean isAllowed(ScanResult scanResult) {
        return false;
    }
}
