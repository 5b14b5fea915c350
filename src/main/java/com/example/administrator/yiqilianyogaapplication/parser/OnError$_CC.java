package com.example.administrator.yiqilianyogaapplication.parser;

/**
 * OnError's default method as a static call, the form that a few desugared callback classes of the
 * sources call.
 */
public final class OnError$_CC {

    private OnError$_CC() {
    }

    public static void $default$accept(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }
}
