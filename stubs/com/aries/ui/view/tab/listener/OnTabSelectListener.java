/* Stand-in for the UIWidget tab-layout library (com.aries.ui), which no registry serves: only the members this app calls. */
package com.aries.ui.view.tab.listener;

/**
 * Told when a tab is picked: onTabSelect for a new tab, onTabReselect when the current one is
 * tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
