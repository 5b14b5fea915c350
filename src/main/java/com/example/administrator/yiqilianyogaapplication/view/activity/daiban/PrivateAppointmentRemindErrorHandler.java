/*
 * Makes one shared, stateless OnError instance that hands every ErrorInfo straight to the static
 * onPrivateAppointmentRemindError handler of PrivateAppointmentRemindActivity, so callers can pass
 * INSTANCE anywhere an error callback is needed.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

public final class PrivateAppointmentRemindErrorHandler implements OnError {
    public static final PrivateAppointmentRemindErrorHandler INSTANCE = new PrivateAppointmentRemindErrorHandler();

    private PrivateAppointmentRemindErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PrivateAppointmentRemindActivity.onPrivateAppointmentRemindError(errorInfo);
    }
}
