/*
 * Wraps View.OnClickListener so that a click counts only when more than timeInterval ms (1500 by
 * default) have passed since the last accepted click; other clicks go to onFastClick.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener {
    private long mLastClickTime;
    private long timeInterval = 1500L;

    public CustomClickListener() {
    }

    public CustomClickListener(long interval) {
        this.timeInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // Rejected clicks don't move mLastClickTime; after an accepted click at t, clicks at
        // t+1000 and t+1600 give fast, then single.
        if (nowTime - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = nowTime;
        } else {
            onFastClick();
        }
    }

    protected abstract void onFastClick();

    protected abstract void onSingleClick();
}
