/* Stand-in for the body-fat scale SDK's CoordinateUtils (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

/**
 * Checks and converts the encrypted coordinates given to a Bow scale. This stand-in decodes
 * nothing, so no coordinate is valid and conversion leaves a value as it is.
 */
public class CoordinateUtils {

    public static boolean isValidCoordinate(String coordinate) {
        return false;
    }

    public static String convertCoordinate(String coordinate) {
        return coordinate;
    }
}
