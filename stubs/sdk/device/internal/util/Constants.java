/* Stand-in for the body-fat scale SDK's Constants (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import com.qn.device.bean.FileData;

/**
 * What the last accepted config file set. Until one is accepted, no appId is known.
 */
public class Constants {

    public static String sdkAppId = "";
    public static long lastUpdate;
    public static int fmfValue;

    public static void applyFileData(FileData data) {
        sdkAppId = data.getAppId();
        lastUpdate = data.getUpdateTimeStamp();
    }

    /**
     * The physique estimate is granted by a config file; this stand-in reads none.
     */
    public static boolean isPhysiqueSupported() {
        return false;
    }
}
