package com.example.administrator.yiqilianyogaapplication.parser;

import io.reactivex.functions.Consumer;

/**
 * Error callback of a request: the throwable arrives wrapped as an ErrorInfo, which gives a
 * readable message. Used as {@code subscribe(s -> {...}, (OnError) error -> error.show())}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
