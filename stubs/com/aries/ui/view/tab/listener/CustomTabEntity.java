/* Stand-in for the UIWidget tab-layout library (com.aries.ui), which no registry serves: only the members this app calls. */
package com.aries.ui.view.tab.listener;

/**
 * One tab of a CommonTabLayout: its title and the drawable ids shown when it is selected or not
 * (0 for no icon).
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
