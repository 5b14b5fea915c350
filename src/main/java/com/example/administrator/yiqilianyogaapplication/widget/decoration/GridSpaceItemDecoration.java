/*
 * Sets item offsets so the cells of a RecyclerView grid get equal gaps. The span count comes from
 * the GridLayoutManager, or is 1 for any other layout manager. Each cell gets a share of the
 * spacing on its left and right that depends on its column, so every pair of neighbouring cells
 * adds up to one full gap. Rows after the first get a top gap. With includeEdge, the first row
 * also gets a top gap, every row gets a bottom gap, and the outer columns keep a full gap at the
 * edge.
 */
package com.example.administrator.yiqilianyogaapplication.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid; with includeEdge the outer edges get the same gap.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;
    /** How many items at the end of the list get no gaps (a footer, say). */
    private int endFromSize;

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setEndFromSize(int endFromSize) {
        this.endFromSize = endFromSize;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed may have no adapter position, so its layout position is
        // used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        // The last endFromSize items keep a zero rect; with the default of 0 no valid position
        // reaches this.
        if (position >= state.getItemCount() - endFromSize) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // For example, with spacing 30 and 3 spans: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, and column 2 gets 10 and 30, so each inner gap is 10+20 or 20+10,
            // which is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same example gives columns 0, 1 and 2 the pairs 0/20, 10/10 and
            // 20/0, so the inner gaps are still 30 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
