/* Stand-in for the body-fat scale SDK's BleScaleData (com.qingniu.scale.model), which no registry serves: only the members QNBleApi and QNScaleData call. */
package com.qingniu.scale.model;

import java.util.Date;

/**
 * A weight and the person it belongs to, for the physique estimate.
 */
public class BleScaleData {

    private double weight;
    private Date measureTime;
    private int areaFlag;
    private int height;
    private int age;
    private int gender;
    private int athleteType;

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public int getHeight() {
        return height;
    }

    public void initWithAthlete(int areaFlag, int height, int age, int gender, int athleteType) {
        this.areaFlag = areaFlag;
        this.height = height;
        this.age = age;
        this.gender = gender;
        this.athleteType = athleteType;
    }
}
