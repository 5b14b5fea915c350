/* Stand-in for the body-fat scale SDK's CheckStatus (com.qn.device.constant), which no registry serves: only the members QNBleApi and the app call. */
package com.qn.device.constant;

/**
 * Result codes reported through QNResultCallback. The numbers are this stand-in's own.
 */
public enum CheckStatus {
    OK(0, "成功"),
    ERROR_NOT_INIT_SDK(1001, "SDK未初始化"),
    ERROR_INVALIDATE_APP_ID(1002, "appId不合法"),
    ERROR_PACKAGE_NAME(1003, "包名不合法"),
    ERROR_FIRST_DATA_FILE_URI(1004, "初始化文件地址错误"),
    ERROR_INIT_FILE(1005, "初始化文件无法解析"),
    ERROR_ILLEGAL_ARGUMENT(1006, "参数不合法"),
    ERROR_BLUETOOTH_UNSUPPORTED(1007, "设备不支持蓝牙BLE"),
    ERROR_BLUETOOTH_CLOSED(1008, "蓝牙未开启"),
    ERROR_LOCATION_PERMISSION(1009, "没有定位权限"),
    ERROR_MISS_DISCOVERY_LISTENER(1010, "没有设置扫描监听"),
    ERROR_MISS_DATA_LISTENER(1011, "没有设置数据监听"),
    ERROR_DEVICE_TYPE(1012, "设备类型不支持此操作"),
    ERROR_USER_ID_EMPTY(1013, "用户id为空"),
    ERROR_USER_GENDER(1014, "用户性别不合法"),
    ERROR_USER_BIRTHDAY(1015, "用户生日不合法"),
    ERROR_USER_ATHLETE_TYPE(1016, "用户模式不合法"),
    ERROR_USER_SHAPE_GOAL_TYPE(1017, "用户体型和目标不匹配"),
    ERROR_USER_INDEX(1018, "用户坑位不合法"),
    ERROR_USER_SECRET(1019, "用户密钥不合法"),
    ERROR_WSP_USER_INDEX(1020, "WSP用户坑位不合法"),
    ERROR_WSP_USER_SECRET(1021, "WSP用户密钥不合法"),
    ERROR_WIFI_PARAMS(1022, "WiFi参数不合法"),
    ERROR_REGISTER_DEVICE(1023, "设备注册失败");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
