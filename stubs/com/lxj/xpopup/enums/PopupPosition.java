/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.enums;

/**
 * Where an attached popup opens relative to its anchor. Only the position the app asks for.
 */
public enum PopupPosition {
    Bottom
}
