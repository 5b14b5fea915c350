/* Stand-in for the RxFFmpeg wrapper (io.microshow.rxffmpeg), which no registry serves: only the members this app calls. The native FFmpeg is not available, so every command fails. */
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Receives a command's progress (percent) and its end: onFinish when it ran, onError(String) when it
 * failed, onCancel when it was stopped.
 */
public abstract class RxFFmpegSubscriber extends DisposableSubscriber<Integer> {

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(Integer progress) {
        onProgress(progress, 0);
    }

    @Override
    public void onError(Throwable t) {
        onError(String.valueOf(t.getMessage()));
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
