/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.interfaces;

/**
 * Hears a popup's lifecycle.
 */
public interface XPopupCallback {

    /** Once, after the popup's content is built. */
    void onCreated();

    /** Before every show. */
    void beforeShow();

    void onShow();

    void onDismiss();

    /** Return true to consume the back key, so the popup stays open. */
    boolean onBackPressed();
}
