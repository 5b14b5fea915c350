package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Stateless shared instance; every error is forwarded unchanged to the static handler in
 * OperationLogActivity.
 */
public final class OperationLogErrorHandler implements OnError
{
    public static final OperationLogErrorHandler INSTANCE = new OperationLogErrorHandler();

    private OperationLogErrorHandler()
    {

    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception
    {
        OperationLogActivity._lambda$getOperationLog$1(errorInfo);
    }
}
