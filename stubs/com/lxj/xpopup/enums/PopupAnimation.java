/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.enums;

/**
 * How a popup enters. Only the animation the app asks for.
 */
public enum PopupAnimation {
    ScaleAlphaFromRightTop
}
