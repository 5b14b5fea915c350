/* Stand-in for the ZLoading library (com.zyao89.view.zloading), which no registry serves: only the members this app calls. */
package com.zyao89.view.zloading;

/**
 * The loading animations a ZLoadingDialog can show.
 */
public enum Z_TYPE {
    SINGLE_CIRCLE
}
