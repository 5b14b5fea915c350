package com.example.administrator.yiqilianyogaapplication.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Clears the live room's controls off the screen with a horizontal swipe: a swipe to the right
 * slides the animation view out, a swipe to the left brings it back.
 */
public class TCSwipeAnimationController {

    private static final long DURATION = 250;

    private final int touchSlop;
    private View animationView;
    private float downX;
    private float downY;
    private boolean shown = true;

    public TCSwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        animationView = view;
    }

    /**
     * Feeds one touch event of the screen's root. Returns true so that the rest of the gesture
     * comes here too; a swipe is taken at ACTION_UP when it went further sideways than up or down.
     */
    public boolean processEvent(MotionEvent event) {
        if (animationView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0 && shown) {
                        slideTo(animationView.getWidth());
                        shown = false;
                    } else if (dx < 0 && !shown) {
                        slideTo(0);
                        shown = true;
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void slideTo(float translationX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(animationView, "translationX",
                animationView.getTranslationX(), translationX);
        animator.setDuration(DURATION);
        animator.start();
    }
}
