/*
 * Adapts the OnError callback to one PendingFragment instance, so a failed request is handled by
 * that fragment's own instance method.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Sends getData request errors for the given PendingFragment to that fragment's
 * onGetDataError method.
 */
public final class PendingFragmentGetDataErrorHandler implements OnError {
    /**
     * Set once in the constructor and held for as long as this handler lives.
     */
    public final PendingFragment fragment;

    public PendingFragmentGetDataErrorHandler(PendingFragment pendingFragment) {
        this.fragment = pendingFragment;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        this.fragment.onGetDataError(errorInfo);
    }
}
