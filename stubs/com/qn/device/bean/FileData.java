/* Stand-in for the body-fat scale SDK's FileData (com.qn.device.bean), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.bean;

/**
 * What an accepted config file grants. This stand-in reads no config file (FileDecoder knows no
 * format), so nothing fills these fields.
 */
public class FileData {

    private String appId;
    private String packageNameArray;
    private long updateTimeStamp;
    private int serverType;

    public String getAppId() {
        return appId;
    }

    public String getPackageNameArray() {
        return packageNameArray;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public int getServerType() {
        return serverType;
    }
}
