/* Stand-in for the TitleBar library (com.hjq.bar), which no registry serves: only the members this app calls. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The look shared by every TitleBar, set once with TitleBar.setDefaultStyle. Sizes are pixels.
 */
public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);

    /** Icon shown at the left (the back arrow); null for none. */
    Drawable getBackButtonDrawable(Context context);

    int getTitleColor(Context context);

    int getLeftTitleColor(Context context);

    int getRightTitleColor(Context context);

    float getTitleSize(Context context);

    float getLeftTitleSize(Context context);

    float getRightTitleSize(Context context);

    /** Space at the outer side of the left and right parts. */
    int getChildHorizontalPadding(Context context);

    /** Line along the bottom of the bar; null for none. */
    Drawable getLineDrawable(Context context);
}
