package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.parser.OnError$_CC;

/**
 * Stateless OnError kept as one shared INSTANCE. onError passes the ErrorInfo to
 * AddLiveActivity._lambda$getLivePlaybackConfig$9, and both accept overloads use OnError's default
 * handling.
 */
public final class _$$Lambda$AddLiveActivity$HlQj5LjEym6C0lKLnWNNtg8LQco implements OnError {
    public static final _$$Lambda$AddLiveActivity$HlQj5LjEym6C0lKLnWNNtg8LQco INSTANCE = new _$$Lambda$AddLiveActivity$HlQj5LjEym6C0lKLnWNNtg8LQco();

    private _$$Lambda$AddLiveActivity$HlQj5LjEym6C0lKLnWNNtg8LQco() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        OnError$_CC.$default$accept(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AddLiveActivity._lambda$getLivePlaybackConfig$9(errorInfo);
    }
}
