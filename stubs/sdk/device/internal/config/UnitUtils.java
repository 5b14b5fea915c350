/* Stand-in for the body-fat scale SDK's UnitUtils (sdk.device.internal.config), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.config;

import com.qn.device.constant.QNUnit;

/**
 * Maps a QNUnit code to the code the scale side uses. This stand-in uses QNUnit's codes on every
 * side, so a known unit maps to itself and any other value to kg.
 */
public class UnitUtils {

    public static int convert(int unit) {
        switch (unit) {
            case QNUnit.WEIGHT_UNIT_LB:
            case QNUnit.WEIGHT_UNIT_JIN:
            case QNUnit.WEIGHT_UNIT_ST:
                return unit;
            default:
                return QNUnit.WEIGHT_UNIT_KG;
        }
    }
}
