/*
 * Adapts the OnError callback to a static PendingFragment method, so no fragment reference is kept
 * and one object serves every call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Stateless, so one shared instance passes every setData error to the static
 * PendingFragment.onSetDataError.
 */
public final class PendingFragmentSetDataErrorHandler implements OnError {
    public static final PendingFragmentSetDataErrorHandler INSTANCE = new PendingFragmentSetDataErrorHandler();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private PendingFragmentSetDataErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PendingFragment.onSetDataError(errorInfo);
    }
}
