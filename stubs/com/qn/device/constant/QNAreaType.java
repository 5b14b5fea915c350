/* Stand-in for the body-fat scale SDK's QNAreaType (com.qn.device.constant), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.constant;

public enum QNAreaType {
    AreaTypeAsia(0);

    private final int code;

    QNAreaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
