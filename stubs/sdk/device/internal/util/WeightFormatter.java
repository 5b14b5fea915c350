/* Stand-in for the body-fat scale SDK's WeightFormatter (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import com.qn.device.constant.QNUnit;

import java.util.Locale;

/**
 * Shows a weight in kg in the given unit, e.g. 72.5 kg as "72.50kg", "159.8lb", "145.00斤" or
 * "11.42st".
 */
public class WeightFormatter {

    private static final double LB_PER_KG = 2.20462262;

    public static String format(double weight, int unit) {
        switch (unit) {
            case QNUnit.WEIGHT_UNIT_LB:
                return String.format(Locale.US, "%.1flb", weight * LB_PER_KG);
            case QNUnit.WEIGHT_UNIT_JIN:
                return String.format(Locale.US, "%.2f斤", weight * 2);
            case QNUnit.WEIGHT_UNIT_ST:
                return String.format(Locale.US, "%.2fst", weight * LB_PER_KG / 14);
            default:
                return String.format(Locale.US, "%.2fkg", weight);
        }
    }
}
