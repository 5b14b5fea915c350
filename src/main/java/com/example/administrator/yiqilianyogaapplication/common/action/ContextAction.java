/*
 * Builds resource, intent and system-service helpers on top of the single getContext method that
 * implementers supply.
 */
package com.example.administrator.yiqilianyogaapplication.common.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public interface ContextAction {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * {@link Context#getResources()}
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * {@link Context#getString(int)}
     */
    default String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * {@link Context#getString(int, Object...)}
     */
    default String getString(int id, Object... formatArgs) {
        // Goes through getResources so the format arguments are applied by the resource lookup.
        return getResources().getString(id, formatArgs);
    }

    /**
     * {@link Context#getDrawable(int)}
     */
    default Drawable getDrawable(int id) {
        // ContextCompat keeps the lookup working on API levels below the Context method.
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * {@link Context#getColor(int)}
     */
    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * {@link Context#startActivity(Intent)}
     */
    default void startActivity(Class<? extends Activity> clazz) {
        // Builds an explicit intent for clazz and routes it through the flag check below.
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * {@link Context#startActivity(Intent)}
     */
    default void startActivity(Intent intent) {
        // The flag is added to the caller's own Intent object, so it stays on if that intent is
        // reused.
        if (!(getContext() instanceof Activity)) {
            // 如果当前的上下文不是 Activity，调用此方法必须加入新任务栈的标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * {@link Context#getSystemService(String)}
     */
    default <S> S getSystemService(Class<S> clazz) {
        // ContextCompat.getSystemService returns null when the platform has no service for the
        // class.
        return ContextCompat.getSystemService(getContext(), clazz);
    }
}
