/* Stand-in for the body-fat scale SDK's BleScaleConfig (com.qingniu.scale.model), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.model;

public class BleScaleConfig {

    private int scaleUnit;

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }
}
