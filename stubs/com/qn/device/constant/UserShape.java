/* Stand-in for the body-fat scale SDK's UserShape (com.qn.device.constant), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.constant;

public enum UserShape {
    SHAPE_NONE(0);

    private final int code;

    UserShape(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
