/* Stand-in for the body-fat scale SDK's QNScaleStoreData (com.qn.device.out), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.out;

/**
 * A measurement kept on the scale (or rebuilt from signed data), turned into QNScaleData.
 */
public class QNScaleStoreData {

    private QNUser user;
    private double weight;
    private int resistance50;
    private int resistance500;
    private int heartRate;
    private int scaleCategory;
    private QNBleDevice bleDevice;

    public void setUser(QNUser user) {
        this.user = user;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public void setBleDevice(QNBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public QNScaleData generateScaleData() {
        QNScaleData data = new QNScaleData();
        data.setQnUser(user);
        data.fill(weight, user == null ? 0 : user.getHeight());
        return data;
    }
}
