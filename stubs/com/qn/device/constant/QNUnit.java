/* Stand-in for the body-fat scale SDK's QNUnit (com.qn.device.constant), which no registry serves: only what QNBleApi and the unit conversions use. */
package com.qn.device.constant;

/**
 * Weight unit codes, as kept in QNConfig.getUnit.
 */
public interface QNUnit {
    int WEIGHT_UNIT_KG = 0;
    int WEIGHT_UNIT_LB = 1;
    int WEIGHT_UNIT_JIN = 2;
    int WEIGHT_UNIT_ST = 3;
}
