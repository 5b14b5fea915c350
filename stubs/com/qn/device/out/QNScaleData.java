/* Stand-in for the body-fat scale SDK's QNScaleData (com.qn.device.out), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.out;

import com.qingniu.scale.model.BleScaleData;

import java.util.HashMap;
import java.util.Map;

/**
 * One measurement: its user and its items by type code (1 weight in kg, 2 BMI). The vendor's
 * body-composition algorithms are not part of this stand-in, so only those two items are
 * computed; any other item reads 0.
 */
public class QNScaleData {

    private QNUser qnUser;
    private final Map<Integer, Double> items = new HashMap<>();

    public QNUser getQnUser() {
        return qnUser;
    }

    public double getItemValue(int type) {
        Double value = items.get(type);
        return value == null ? 0 : value;
    }

    public QNScaleData convertDataWithPhysiqueCalculation(BleScaleData scaleData) {
        fill(scaleData.getWeight(), scaleData.getHeight());
        return this;
    }

    void setQnUser(QNUser qnUser) {
        this.qnUser = qnUser;
    }

    void fill(double weight, int height) {
        items.put(1, weight);
        if (height > 0) {
            double meters = height / 100.0;
            items.put(2, Math.round(weight / (meters * meters) * 10) / 10.0);
        }
    }
}
