/*
 * Interpolator that overshoots the end value and wobbles before settling.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.view.animation.LinearInterpolator;

public class JellyInterpolator extends LinearInterpolator {
    private float factor = 0.15F;

    // Damped sine wave that overshoots and settles at 1
    @Override
    public float getInterpolation(float input) {
        // Input 0 gives sin(-π/2)+1 = 0; each wobble lasts factor = 0.15 of the input.
        return (float) (Math.pow(2.0, -10.0F * input) * Math.sin((input - factor / 4.0F) * (2.0 * Math.PI) / factor) + 1.0);
    }
}
