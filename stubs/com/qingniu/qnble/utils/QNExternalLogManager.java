/* Stand-in for the body-fat scale SDK's QNExternalLogManager (com.qingniu.qnble.utils), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.qnble.utils;

/**
 * Keeps the listener that QNLogUtils hands each written log line to.
 */
public class QNExternalLogManager {

    private static final QNExternalLogManager INSTANCE = new QNExternalLogManager();

    private volatile QNExternalLogListener listener;

    public static QNExternalLogManager getInstance() {
        return INSTANCE;
    }

    public void setQnExternalLogListener(QNExternalLogListener listener) {
        this.listener = listener;
    }

    QNExternalLogListener getListener() {
        return listener;
    }
}
