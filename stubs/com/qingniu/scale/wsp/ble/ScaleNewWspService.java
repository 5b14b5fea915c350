/* Stand-in for the body-fat scale SDK's ScaleNewWspService (com.qingniu.scale.wsp.ble), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.wsp.ble;

import android.content.Context;

import java.util.List;

/**
 * Connection to a newer WSP scale. No scale is connected here, so deleting users reports false.
 */
public class ScaleNewWspService {

    public static boolean deleteUser(Context context, List<Integer> userIndexes) {
        return false;
    }
}
