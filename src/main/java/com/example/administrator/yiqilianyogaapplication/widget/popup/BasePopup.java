package com.example.administrator.yiqilianyogaapplication.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up builder-style: the setters return the popup itself, apply() builds the
 * window (calling initAttributes first and initViews once the content view exists), and the
 * show methods place it. With background dimming on, the activity behind is darkened while the
 * popup shows.
 *
 * @param <T> the concrete popup type, returned by the setters
 */
public abstract class BasePopup<T extends BasePopup<T>> implements PopupWindow.OnDismissListener {

    /** Vertical placement for {@link #showAtAnchorView}: centred on the anchor. */
    public static final int VERTICAL_CENTER = 0;
    /** Above the anchor. */
    public static final int VERTICAL_ABOVE = 1;
    /** Below the anchor. */
    public static final int VERTICAL_BELOW = 2;
    /** Top edges aligned. */
    public static final int VERTICAL_ALIGN_TOP = 3;
    /** Bottom edges aligned. */
    public static final int VERTICAL_ALIGN_BOTTOM = 4;
    /** Horizontal placement for {@link #showAtAnchorView}: centred on the anchor. */
    public static final int HORIZONTAL_CENTER = 0;
    /** Left of the anchor. */
    public static final int HORIZONTAL_LEFT = 1;
    /** Right of the anchor. */
    public static final int HORIZONTAL_RIGHT = 2;
    /** Left edges aligned. */
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    /** Right edges aligned. */
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private ViewGroup dimParent;
    private Drawable dimDrawable;

    /**
     * Sets the popup's own defaults (content layout, size, ...) before the window is built.
     */
    protected abstract void initAttributes();

    /**
     * Called once the content view is inflated, to find views and set listeners.
     */
    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return self();
    }

    /**
     * Whether the popup takes focus and is dismissed by a touch outside it.
     */
    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        this.focusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return self();
    }

    /**
     * How dark the background gets, from 0 (not at all) to 1 (black).
     */
    public T setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return self();
    }

    /**
     * Builds the window; later calls do nothing.
     */
    public T apply() {
        if (popupWindow == null) {
            initAttributes();
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popupWindow = new PopupWindow(contentView, width, height);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setOnDismissListener(this);
            initViews(contentView, self());
        }
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        dimBackground();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup next to anchor, placed by the VERTICAL_* and HORIZONTAL_* constants, then
     * moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        apply();
        contentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int offsetY;
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                offsetY = -(anchorHeight + popupHeight);
                break;
            case VERTICAL_ALIGN_TOP:
                offsetY = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                offsetY = -popupHeight;
                break;
            case VERTICAL_CENTER:
                offsetY = -(anchorHeight + popupHeight) / 2;
                break;
            default:
                offsetY = 0;
                break;
        }
        int offsetX;
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                offsetX = -popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                offsetX = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                offsetX = anchorWidth - popupWidth;
                break;
            case HORIZONTAL_CENTER:
                offsetX = (anchorWidth - popupWidth) / 2;
                break;
            default:
                offsetX = 0;
                break;
        }
        dimBackground();
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    private static int measureSpec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (dimParent != null) {
            dimParent.getOverlay().remove(dimDrawable);
            dimParent = null;
        }
    }

    private void dimBackground() {
        if (!backgroundDimEnable || !(context instanceof Activity) || dimParent != null) {
            return;
        }
        dimParent = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, dimParent.getWidth(), dimParent.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimParent.getOverlay().add(dimDrawable);
    }
}
