/* Stand-in for the body-fat scale SDK's UserGoal (com.qn.device.constant), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.constant;

public enum UserGoal {
    GOAL_NONE(0);

    private final int code;

    UserGoal(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
