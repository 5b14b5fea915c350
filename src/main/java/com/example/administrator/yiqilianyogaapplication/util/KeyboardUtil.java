package com.example.administrator.yiqilianyogaapplication.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when its soft keyboard opens or closes, from how much of the window stays
 * visible.
 */
public class KeyboardUtil {

    /**
     * A covered part taller than this share of the screen counts as an open keyboard; smaller gaps
     * are system bars.
     */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int keyBoardHeight, boolean isShow);
    }

    /**
     * Reports every change of the keyboard's state to the listener, until the returned observer is
     * removed or the window goes away.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity,
                                                                            final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean lastShow;
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                boolean isShow = keyboardHeight > screenHeight * KEYBOARD_MIN_SHARE;
                if (!isShow) {
                    keyboardHeight = 0;
                }
                if (isShow != lastShow || keyboardHeight != lastHeight) {
                    lastShow = isShow;
                    lastHeight = keyboardHeight;
                    listener.onSoftKeyBoardChange(keyboardHeight, isShow);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeSoftKeyboardObserver(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener == null) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
