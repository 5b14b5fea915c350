/*
 * Reserves each item's gap in getItemOffsets and paints the divider drawable into that same gap in
 * onDraw. Both use size(), so the line fills the reserved space. Items judged last by isLast get
 * neither the gap nor the line. The divider comes from the theme's listDivider, a drawable
 * resource, or setDrawable.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider drawn between items but not after the last one.
 */
public class CustomDividerDecorationLast extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable divider;

    /** Uses the theme's list divider (a 1px grey line when the theme has none). */
    public CustomDividerDecorationLast(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        if (divider == null) {
            divider = new LineDrawable();
        }
    }

    public CustomDividerDecorationLast(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * A null drawable makes size() return 0 and onDraw skip drawing.
     */
    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Raises missing or zero intrinsic sizes to 1px; a plain ColorDrawable reports -1, so it
        // still gets a 1px line.
        return Math.max(size, 1);
    }

    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // No adapter, or NO_POSITION such as for a view being removed, counts as last, so such
        // views get no gap.
        return adapter == null || position == RecyclerView.NO_POSITION
                || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists reserve the divider's height below each item; horizontal ones reserve
            // its width to the right.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Decoration space lies outside the item margins, so the line starts after the
                // bottom margin and spans the list's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    /** A 1px light grey line. */
    private static final class LineDrawable extends ColorDrawable {
        /**
         * A ColorDrawable alone reports no intrinsic size; these overrides give size() exactly 1
         * in both orientations.
         */
        LineDrawable() {
            super(0xFFE5E5E5);
        }

        @Override
        public int getIntrinsicHeight() {
            return 1;
        }

        @Override
        public int getIntrinsicWidth() {
            return 1;
        }
    }
}
