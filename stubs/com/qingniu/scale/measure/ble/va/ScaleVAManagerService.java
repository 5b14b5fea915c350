/* Stand-in for the body-fat scale SDK's ScaleVAManagerService (com.qingniu.scale.measure.ble.va), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.measure.ble.va;

import android.content.Context;

import com.qingniu.qnble.utils.BleUtils;
import com.qingniu.scale.model.BleScale;
import com.qingniu.scale.model.BleUser;

import java.util.List;

/**
 * Connection to a VA user-management scale. No scale answers here, so every command to a
 * connected scale reports false.
 */
public class ScaleVAManagerService {

    private static ScaleVAManagerService instance;

    private final Context context;

    private ScaleVAManagerService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService(context);
        }
        return instance;
    }

    public void startConnect(Context context, BleScale bleScale, BleUser bleUser) {
        BleUtils.reportNoScale(context);
    }

    public void stopConnect() {
    }

    public boolean deleteUser(List<Integer> userIndexes) {
        return false;
    }

    public boolean setFatMeasurementSwitch(boolean isSupport, boolean isSupportPreg) {
        return false;
    }

    public boolean identifyWeight(double weight) {
        return false;
    }

    public boolean switchUser(BleUser bleUser) {
        return false;
    }
}
