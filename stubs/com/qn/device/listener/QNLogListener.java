/* Stand-in for the body-fat scale SDK's QNLogListener (com.qn.device.listener), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.listener;

public interface QNLogListener {
    void onLog(String log);
}
