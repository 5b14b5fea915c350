package com.example.administrator.yiqilianyogaapplication.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * The pop of a gift's count in the live room: the view swells and settles back.
 */
public class NumberAnim {

    private ObjectAnimator lastAnimator;

    /**
     * Plays the pop on view. A pop still running is ended first, so a quick repeat restarts it.
     */
    public void showAnimator(View view) {
        if (view == null) {
            return;
        }
        if (lastAnimator != null && lastAnimator.isRunning()) {
            lastAnimator.end();
        }
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        lastAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        lastAnimator.setDuration(400);
        lastAnimator.start();
    }
}
