/* Stand-in for the ToastUtils library (com.hjq.toast), which no registry serves: only the members this app calls. */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

/**
 * Shows short toasts from any thread. The toast view is the default styled text box, or the
 * layout given to setView, whose text goes into its android.R.id.message TextView.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BaseToastStyle sStyle;
    private static int sLayoutId;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sStyle = new BaseToastStyle(application);
        sLayoutId = 0;
        sToast = createToast();
    }

    /**
     * Later toasts use this layout; it must hold a TextView with id android.R.id.message (or be
     * that TextView).
     */
    public static void setView(int layoutId) {
        checkInit();
        sLayoutId = layoutId;
        sToast = createToast();
    }

    public static Toast getToast() {
        return sToast;
    }

    public static void show(int id) {
        checkInit();
        CharSequence text;
        try {
            text = sApplication.getResources().getText(id);
        } catch (Exception e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static synchronized void show(final CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = createToast();
        TextView message = findMessageView(sToast.getView());
        if (message != null) {
            message.setText(text);
        }
        sToast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }

    private static Toast createToast() {
        Toast toast = new Toast(sApplication);
        View view;
        if (sLayoutId != 0) {
            view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
        } else {
            view = createDefaultView();
        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    private static View createDefaultView() {
        TextView textView = new TextView(sApplication);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(sStyle.getTextColor());
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
        textView.setPadding(sStyle.getPaddingStart(), sStyle.getPaddingTop(), sStyle.getPaddingStart(), sStyle.getPaddingTop());
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius());
        textView.setBackground(background);
        textView.setZ(sStyle.getZ());
        return textView;
    }

    private static TextView findMessageView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view == null ? null : view.findViewById(android.R.id.message);
        return message instanceof TextView ? (TextView) message : null;
    }
}
