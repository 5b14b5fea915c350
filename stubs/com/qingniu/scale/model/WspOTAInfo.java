/* Stand-in for the body-fat scale SDK's WspOTAInfo (com.qingniu.scale.model), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.model;

public class WspOTAInfo {

    private byte[] otaData;
    private int otaVer;

    public void setOTAData(byte[] otaData) {
        this.otaData = otaData;
    }

    public void setOTAVer(int otaVer) {
        this.otaVer = otaVer;
    }
}
