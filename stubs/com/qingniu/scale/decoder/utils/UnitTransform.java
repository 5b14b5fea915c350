/* Stand-in for the body-fat scale SDK's UnitTransform (com.qingniu.scale.decoder.utils), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.decoder.utils;

import sdk.device.internal.config.UnitUtils;

/**
 * Unit codes for the broadcast protocol; this stand-in uses the same codes on every side.
 */
public class UnitTransform {

    public static int bleToBroadcast(int unit) {
        return UnitUtils.convert(unit);
    }
}
