/* Stand-in for the body-fat scale SDK's QNExternalLogListener (com.qingniu.qnble.utils), which no registry serves: only the members QNBleApi overrides. */
package com.qingniu.qnble.utils;

public interface QNExternalLogListener {
    void onExternalLog(String log);

    int maxFileSave();
}
