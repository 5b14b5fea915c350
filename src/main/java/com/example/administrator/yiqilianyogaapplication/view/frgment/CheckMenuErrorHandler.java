/*
 * Singleton error callback that shows the message carried by an ErrorInfo as a long toast; its
 * private constructor keeps INSTANCE the only instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;

public final class CheckMenuErrorHandler implements OnError {
    public static final CheckMenuErrorHandler INSTANCE = new CheckMenuErrorHandler();

    private CheckMenuErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo info) throws Exception {
        ToastUtil.showLong(info.getErrorMsg());
    }
}
