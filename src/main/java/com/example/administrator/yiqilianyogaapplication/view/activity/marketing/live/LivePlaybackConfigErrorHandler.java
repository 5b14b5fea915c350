package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;

/**
 * Stateless OnError kept as one shared INSTANCE. onError passes the ErrorInfo to
 * AddLiveActivity.onLivePlaybackConfigError, and both accept overloads use OnError's default
 * handling.
 */
public final class LivePlaybackConfigErrorHandler implements OnError {
    public static final LivePlaybackConfigErrorHandler INSTANCE = new LivePlaybackConfigErrorHandler();

    private LivePlaybackConfigErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError.super.accept(throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AddLiveActivity.onLivePlaybackConfigError(errorInfo);
    }
}
