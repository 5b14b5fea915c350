/* Stand-in for the RxFFmpeg wrapper (io.microshow.rxffmpeg), which no registry serves: only the members this app calls. The native FFmpeg is not available, so every command fails. */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.Executor;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command: with no native FFmpeg here, it ends in an error naming the command, delivered
     * on the main thread as the wrapper delivers its results.
     */
    public Flowable<Integer> runCommandRxJava(String[] command) {
        final Handler main = new Handler(Looper.getMainLooper());
        Executor mainExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                main.post(runnable);
            }
        };
        return Flowable.<Integer>error(new UnsupportedOperationException(
                "FFmpeg is not available: " + Arrays.toString(command)))
                .observeOn(Schedulers.from(mainExecutor));
    }

    /** Stops the running command: none ever runs here. */
    public void exit() {
    }
}
