/* Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), served only as a support-library build that cannot link with androidx here: only the members this app calls. */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One tab: a title and an icon (a state list may change with selection), as resource ids. The colour is
 * for the coloured bar style, which this app does not use.
 */
public class AHBottomNavigationItem {

    private final int titleRes;
    private final int drawableRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    String getTitle(Context context) {
        return context.getString(titleRes);
    }

    Drawable getDrawable(Context context) {
        return context.getDrawable(drawableRes);
    }
}
