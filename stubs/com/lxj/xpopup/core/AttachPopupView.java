/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup next to the builder's atView: below it, or above it when there is no room below (unless
 * the builder asked for PopupPosition.Bottom). Aligned to the anchor's left edge, or to its right
 * edge when it would run off the window. offsetX and offsetY move it away from the anchor. It is
 * kept inside the window.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeInWindow(FrameLayout root) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            super.placeInWindow(root);
            return;
        }
        int windowWidth = XPopupUtils.getWindowWidth(getContext());
        int windowHeight = XPopupUtils.getWindowHeight(getContext());
        measure(MeasureSpec.makeMeasureSpec(windowWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(windowHeight, MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0] + popupInfo.offsetX;
        if (x + width > windowWidth) {
            x = location[0] + anchor.getWidth() - width - popupInfo.offsetX;
        }
        int y = location[1] + anchor.getHeight() + popupInfo.offsetY;
        if (y + height > windowHeight && popupInfo.popupPosition != PopupPosition.Bottom
                && location[1] - height - popupInfo.offsetY >= 0) {
            y = location[1] - height - popupInfo.offsetY;
        }
        // Like the library, it stays inside the window, so all of its content shows.
        y = Math.min(y, windowHeight - height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = Math.max(0, x);
        params.topMargin = Math.max(0, y);
        root.setBackgroundColor(SHADOW_COLOR);
        root.addView(this, params);
    }
}
