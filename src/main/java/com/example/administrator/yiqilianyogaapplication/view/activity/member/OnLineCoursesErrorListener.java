/*
 * Adapts the OnError callback to an OnLineCoursesActivity: each reported ErrorInfo has its message
 * shown through the activity's toast method, with nothing else done.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

public final class OnLineCoursesErrorListener implements OnError {
    public final OnLineCoursesActivity activity;

    public OnLineCoursesErrorListener(OnLineCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        activity.toast(error.getErrorMsg());
    }
}
