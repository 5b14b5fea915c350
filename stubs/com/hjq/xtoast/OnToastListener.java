/* Stand-in for the XToast library (com.hjq.xtoast), which no registry serves: only the members this app calls. */
package com.hjq.xtoast;

/**
 * Told when an XToast appears and when it goes away.
 */
public interface OnToastListener {

    void onShow(XToast<?> toast);

    void onDismiss(XToast<?> toast);
}
