/*
 * getItemOffsets reserves size() pixels after each item, and onDraw paints the drawable into that
 * gap. With drawLast false, the last adapter item and any view without an adapter position get
 * neither. With drawLast true, every child gets both. The default divider is a light grey
 * ColorDrawable.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider drawn between items; after the last item only when drawLast is true.
 */
public class CustomDividerDecorationNotLast extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean drawLast;
    /**
     * ColorDrawable has no intrinsic size, so size() turns this default into a 1px line.
     */
    private Drawable divider = new ColorDrawable(0xFFE5E5E5);

    public CustomDividerDecorationNotLast(Context context, int orientation, boolean drawLast) {
        this.orientation = orientation;
        this.drawLast = drawLast;
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int size = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Example: a drawable reporting -1 or 0 gives 1; one reporting 3 gives 3.
        return Math.max(size, 1);
    }

    private boolean skip(View view, RecyclerView parent) {
        // When drawLast is set nothing is skipped, not even views whose position is NO_POSITION.
        if (drawLast) {
            return false;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION
                || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Skipped items get a zero rect, so no empty gap is left where no line is drawn.
        if (skip(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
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
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts after the bottom margin because the decoration gap sits outside the
                // item's margins, and spans the list's inner width.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
