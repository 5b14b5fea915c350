/* Stand-in for the body-fat scale SDK's VaCustomConfig (com.qingniu.scale.model), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.model;

public class VaCustomConfig {

    private boolean closeMeasureFat;
    private boolean effectDurable;

    public void setCloseMeasureFat(boolean closeMeasureFat) {
        this.closeMeasureFat = closeMeasureFat;
    }

    public void setEffectDurable(boolean effectDurable) {
        this.effectDurable = effectDurable;
    }
}
