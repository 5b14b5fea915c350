/* Stand-in for the TitleBar library (com.hjq.bar), which no registry serves: only the members this app calls. */
package com.hjq.bar;

/**
 * Told when the left part, the title or the right part of a TitleBar is tapped.
 */
public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
