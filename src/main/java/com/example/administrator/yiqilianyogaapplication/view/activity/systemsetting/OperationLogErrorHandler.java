/*
 * Reports request errors by writing each error's code and message to XLog at error level, through
 * one shared instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Stateless shared instance; every error is logged, as OperationLogActivity's own error callback
 * does.
 */
public final class OperationLogErrorHandler implements OnError
{
    public static final OperationLogErrorHandler INSTANCE = new OperationLogErrorHandler();

    /**
     * Private, so INSTANCE is the only instance that can exist.
     */
    private OperationLogErrorHandler()
    {

    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception
    {
        // Code 500 with message "timeout" logs as 500<><><>timeout; the error is only logged and
        // nothing is rethrown.
        XLog.e(errorInfo.getErrorCode() + "<><><>" + errorInfo.getErrorMsg());
    }
}
