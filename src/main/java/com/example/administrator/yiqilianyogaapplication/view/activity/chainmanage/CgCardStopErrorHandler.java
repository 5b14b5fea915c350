package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Error callback of stopping a card, handed on to CGCardActivity.
 */
public final class CgCardStopErrorHandler implements OnError {
    /**
     * A stateless singleton, so one instance serves every call.
     */
    public static final CgCardStopErrorHandler INSTANCE = new CgCardStopErrorHandler();

    private CgCardStopErrorHandler() {
    }

    @Override
    public void accept(Throwable th) throws Exception {
        // accept uses OnError's default.
        OnError.super.accept(th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Forwards the parsed error to CGCardActivity.onStopCardError. This class has no logic
        // of its own.
        CGCardActivity.onStopCardError(errorInfo);
    }
}
