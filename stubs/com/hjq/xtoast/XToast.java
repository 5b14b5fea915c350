/* Stand-in for the XToast library (com.hjq.xtoast), which no registry serves: only the members this app calls. */
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A toast-like view shown in its own window over an activity for a set time, then removed. The
 * listener hears when it shows and when it goes.
 */
@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private View view;
    private int duration;
    private boolean showing;
    private OnToastListener listener;

    private final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public XToast(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    /**
     * Time shown, in milliseconds; 0 keeps it until cancel.
     */
    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    public X setView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        this.view = view;
        return (X) this;
    }

    public X setText(int id, CharSequence text) {
        View child = view == null ? null : view.findViewById(id);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
        return (X) this;
    }

    public X setOnToastListener(OnToastListener listener) {
        this.listener = listener;
        return (X) this;
    }

    public X show() {
        if (view == null || showing || activity.isFinishing()) {
            return (X) this;
        }
        params.token = activity.getWindow().getDecorView().getWindowToken();
        windowManager.addView(view, params);
        showing = true;
        if (listener != null) {
            listener.onShow(this);
        }
        if (duration > 0) {
            HANDLER.postDelayed(cancelRunnable, duration);
        }
        return (X) this;
    }

    public X cancel() {
        HANDLER.removeCallbacks(cancelRunnable);
        if (!showing) {
            return (X) this;
        }
        windowManager.removeViewImmediate(view);
        showing = false;
        if (listener != null) {
            listener.onDismiss(this);
        }
        return (X) this;
    }
}
