/*
 * A horizontal swipe row built on ViewGroup. onMeasure sizes the row to its first child and gives
 * the second child the row's inner height. onLayout places that second child just past the right
 * padding edge, so it only comes into view as scrollX grows. onInterceptTouchEvent watches a
 * gesture and takes it over once the motion is mostly horizontal and beyond the touch slop.
 * onTouchEvent then scrolls the row with the finger, clamped between 0 and the menu width. On
 * release it snaps open or shut through showRightMenu or closeMenu, which share a single
 * ValueAnimator. The showMenu flag records the last open or close request.
 */
package com.example.administrator.yiqilianyogaapplication.widget.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row that slides left to show a menu on its right. The first child is the content and fills
 * the row; the second child, if any, is the right menu, laid out just past the right edge at the
 * content's height. A drag past half the menu's width opens it on release, a shorter one closes
 * it. setOpenSliding(false) turns dragging off; showRightMenu and closeMenu still work.
 */
public class CustomEasySwipeMenuLayout extends ViewGroup {
    private static final int ANIMATION_MS = 200;

    /**
     * This is the platform's scaled distance a finger may move before the motion counts as a drag
     * and not a tap.
     */
    private final int touchSlop;
    private boolean openSliding = true;
    private boolean showMenu;
    /**
     * This stays true from the moment a drag is detected until the finger lifts, and intercepting
     * keeps returning it.
     */
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * This is the x of the previous touch event, so each ACTION_MOVE scrolls by only the distance
     * moved since then.
     */
    private float lastX;
    /**
     * There is one animator per row; starting a new scroll or calling resetStatus cancels the
     * running one, so two animations never fight over scrollX.
     */
    private ValueAnimator animator;

    public CustomEasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public CustomEasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOpenSliding(boolean openSliding) {
        this.openSliding = openSliding;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void showRightMenu() {
        showMenu = true;
        smoothScrollTo(getMenuWidth());
    }

    public void closeMenu() {
        showMenu = false;
        smoothScrollTo(0);
    }

    /**
     * Closes the menu at once, without animation, as a recycled row needs.
     */
    public void resetStatus() {
        // Cancelling first stops a running animation from scrolling the row open again after the
        // jump to 0.
        if (animator != null) {
            animator.cancel();
        }
        showMenu = false;
        scrollTo(0, 0);
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // This reads the measured width, so it is 0 until onMeasure has run. It is also 0 when the
        // menu is missing or GONE, which means dragging then cannot open anything.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current scroll position, so a half-dragged row finishes
        // from where the finger left it.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            // The content is measured with the parent's specs first, only to learn its natural
            // size for this row.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            // The content is measured again at exactly the inner size, so it fills the row even
            // when the parent forced a larger size.
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            // The menu may be as wide as the row at most, following its own layout width, and it
            // gets exactly the row's inner height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null && menu.getVisibility() != GONE) {
            // The left edge of the menu sits at the inner right edge, so at scrollX 0 the menu is
            // fully off-screen.
            int menuLeft = getMeasuredWidth() - getPaddingRight();
            menu.layout(menuLeft, top, menuLeft + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!openSliding) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag is taken only when the horizontal motion passes the slop and is larger
                // than the vertical motion, so vertical scrolling of a parent list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // This stops ancestors, such as a scrolling list, from taking the rest of this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Until a drag starts this returns false, so taps and clicks still reach the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!openSliding) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down is what lets this view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX. For example, with scrollX 0, lastX 300
                // and a new x of 280, the row scrolls to 20, clamped to 0..menu width.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // For example, with a 200px menu, a release at scrollX 101 opens the menu, while a
                // release at 100 or less closes it.
                if (getMenuWidth() > 0 && getScrollX() > getMenuWidth() / 2) {
                    showRightMenu();
                } else {
                    closeMenu();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
