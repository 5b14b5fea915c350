/*
 * Gives implementers one process-wide Handler on the main looper, so every posted runnable runs on
 * the UI thread. All posts go through postAtTime with the implementer as token, so removeCallbacks
 * cancels only that object's pending work.
 */
package com.example.administrator.yiqilianyogaapplication.common.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 针对Handler的封装
 */
public interface HandlerAction {
	
	/**
     * 全局Handler，可以执行全局任务
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 获取全局Handler
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 立即执行
     */
    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    /**
     * 延迟一段时间执行
     */
    default boolean postDelayed(Runnable r, long delayMillis) {
        // A negative delay is clamped, so postDelayed(r, -100) runs r as soon as possible.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Turns the relative delay into an uptime deadline: at uptime 5000 ms a 300 ms delay gives
        // 5300.
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定的时间执行
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        // 以当前对象作为token发送，便于统一移除
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    /**
     * 移除与当前对象相关的所有消息回调
     */
    default void removeCallbacks() {
        // Pending runnables keep their token until they run, so calling this when the implementer
        // is destroyed drops its queued work.
        HANDLER.removeCallbacksAndMessages(this);
    }
}
