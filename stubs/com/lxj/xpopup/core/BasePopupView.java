/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup: the subclass's layout inflated into this view, shown in a full-window dialog over a
 * shadow. Touching the shadow or pressing back closes it unless the builder said otherwise.
 * As in the library, show() (from any thread) only asks for the popup: the main thread builds its
 * content (initPopupContent, onCreate) and opens it afterwards, so what the caller sets on the popup
 * right after show() is there when onCreate runs.
 */
public abstract class BasePopupView extends FrameLayout {

    protected static final int SHADOW_COLOR = 0x80000000;

    public PopupInfo popupInfo = new PopupInfo();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean created;
    private boolean showing;
    private Dialog dialog;
    private final Runnable attachTask = new Runnable() {
        @Override
        public void run() {
            attach();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        // Taps on the popup itself must not reach the shadow behind it.
        setClickable(true);
    }

    /** The app layout shown in the popup; 0 when the popup builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content: inflates getImplLayoutId() into this view. Runs once, before onCreate. */
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    /** Once, after the content is built: look up views and wire them here. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Largest width in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Adds this popup to the full-window root; by default centred over the shadow. */
    protected void placeInWindow(FrameLayout root) {
        root.setBackgroundColor(SHADOW_COLOR);
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        showing = true;
        MAIN.post(attachTask);
        return this;
    }

    /** Builds the content once and opens the dialog; runs on the main thread. */
    private void attach() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            // As the library does, a popup asked for on a closed screen does not open.
            showing = false;
            return;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout root = new FrameLayout(getContext());
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        placeInWindow(root);

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed()) {
                    return;
                }
                if (popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
        };
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (popupInfo.autoOpenSoftInput) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                afterDismiss();
            }
        });
        dialog.show();

        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromRightTop) {
            AnimationSet enter = new AnimationSet(true);
            enter.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
            enter.addAnimation(new AlphaAnimation(0f, 1f));
            enter.setDuration(200);
            startAnimation(enter);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (showing && dialog != null) {
            dialog.dismiss();
        } else if (showing) {
            // Asked for but not yet open: it won't open.
            MAIN.removeCallbacks(attachTask);
            afterDismiss();
        }
    }

    /** Shows the popup when it is closed, closes it when it is open. */
    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    private void afterDismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dialog = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(measureSpec), max), mode);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
