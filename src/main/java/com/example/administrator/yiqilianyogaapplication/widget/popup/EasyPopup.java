package com.example.administrator.yiqilianyogaapplication.widget.popup;

import android.view.View;

/**
 * A {@link BasePopup} set up entirely by its caller: the content layout and settings come from
 * the builder calls, and the views are wired in an {@link OnViewListener}.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    private OnViewListener onViewListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
        if (onViewListener != null) {
            onViewListener.initViews(view, popup);
        }
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
