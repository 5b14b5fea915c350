/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A full-width popup that opens just below the builder's atView (above it when the anchor is in
 * the lower half of the window), with the shadow only on that side of the anchor, so what is on the
 * other side stays clear.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeInWindow(FrameLayout root) {
        int top = 0;
        int bottom = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            top = location[1];
            bottom = location[1] + anchor.getHeight();
        }
        int windowHeight = XPopupUtils.getWindowHeight(getContext());
        // An anchor in the lower half of the window opens the popup upwards, above the anchor.
        boolean up = anchor != null && (top + bottom) / 2 > windowHeight / 2;
        View shadow = new View(getContext());
        shadow.setBackgroundColor(SHADOW_COLOR);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (up) {
            int margin = Math.max(0, windowHeight - top - popupInfo.offsetY);
            shadowParams.bottomMargin = margin;
            params.bottomMargin = margin;
            params.gravity = Gravity.BOTTOM;
        } else {
            shadowParams.topMargin = Math.max(0, bottom + popupInfo.offsetY);
            params.topMargin = shadowParams.topMargin;
        }
        root.addView(shadow, shadowParams);
        root.addView(this, params);
    }
}
