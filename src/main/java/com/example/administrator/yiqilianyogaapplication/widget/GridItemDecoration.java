/*
 * getItemOffsets sizes each cell's gaps from its adapter position and the grid's span count.
 * onDraw fills the same gaps with the paint colour by calling getItemOffsets again for each child,
 * so the reserved space and the painted space always agree. Column gaps are split between the
 * cells on either side, and rows get a gap below them. Column and row are derived as if every item
 * took exactly one span.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured gaps between the cells of a grid: horizontalSpan between columns, verticalSpan between
 * rows, and below the last row only when showLastLine is set. Built with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as a single column, so a linear list gets no side gaps
        // and only bottom gaps.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean inLastRow(int position, int spanCount, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Ceiling division: 7 items in 3 columns give 3 rows, so position 6 is in the last row (6
        // / 3 = 2). With no adapter, rows is 0 and no position matches -1.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound has no adapter position, so it keeps an
        // empty rect and gets no gaps.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int column = position % spanCount;
        // With a span of 10 and 3 columns, column 0 gets 0 and 7, column 1 gets 3 and 4, and
        // column 2 gets 6 and 0. Each gap between columns totals 10, and the outer edges get none.
        int left = column * horizontalSpan / spanCount;
        int right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // Without showLastLine, the cells of the last row get no bottom gap.
        int bottom = !showLastLine && inLastRow(position, spanCount, parent) ? 0 : verticalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // A fresh zero Rect for each child means a child without a position draws nothing.
            getItemOffsets(offsets, child, parent, state);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (offsets.left > 0) {
                // The side strips run down to b + offsets.bottom, so the corner where a column gap
                // meets a row gap is filled as well.
                c.drawRect(l - offsets.left, t, l, b + offsets.bottom, paint);
            }
            if (offsets.right > 0) {
                c.drawRect(r, t, r + offsets.right, b + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(l, b, r, b + offsets.bottom, paint);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * Defaults to true, so the last row keeps its bottom gap unless this is changed.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Gap between columns, as a dimension resource.
         */
        public Builder setHorizontalSpan(int dimenId) {
            // The resource is converted to whole pixels here, so build() only ever receives pixel
            // sizes.
            this.horizontalSpan = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /**
         * Gap between rows, as a dimension resource.
         */
        public Builder setVerticalSpan(int dimenId) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        public Builder setColorResource(int colorId) {
            // The colour is resolved to ARGB at once. A builder that never sets it passes 0, which
            // is fully transparent.
            this.color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
