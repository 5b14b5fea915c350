/* Stand-in for the body-fat scale SDK's ScaleBleUtils (com.qingniu.scale.utils), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.utils;

import com.qingniu.qnble.scanner.ScanResult;

/**
 * Reading a scale's type from its advertisement. The vendor's advertisement format is not part
 * of this stand-in, so no scan result is recognised as one of its scales.
 */
public class ScaleBleUtils {

    public static boolean isQNScale(ScanResult scanResult) {
        return false;
    }

    public static int checkScaleType(ScanResult scanResult) {
        return 0;
    }
}
