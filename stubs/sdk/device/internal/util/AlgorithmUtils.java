/* Stand-in for the body-fat scale SDK's AlgorithmUtils (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

/**
 * Picks the scale's body-fat algorithm. The vendor's algorithm table is not part of this
 * stand-in: a missing shape or goal is rejected (-1), any pair otherwise leaves the choice to the
 * device's default (0), and conversion keeps the algorithm as it is.
 */
public class AlgorithmUtils {

    public static int matchAlgorithm(UserShape userShape, UserGoal userGoal) {
        return userShape == null || userGoal == null ? -1 : 0;
    }

    public static int convertAlgorithm(int athleteType, int algorithm) {
        return algorithm;
    }
}
