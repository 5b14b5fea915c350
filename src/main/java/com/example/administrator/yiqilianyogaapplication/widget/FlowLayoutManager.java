/*
 * onLayoutChildren measures every item, records its place in itemRects and the total content
 * height, then positions all children shifted up by the current scroll offset. scrollVerticallyBy
 * moves that offset within 0 to totalHeight minus the visible height and shifts the attached
 * children by the same amount. Every item is bound and kept attached at once, and none are
 * recycled while scrolling, so layout cost grows with the item count. The scroll offset survives a
 * relayout but is clamped to the new content height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out left to right in rows, starting a new row when the next item does not fit
 * in the width left (like tags). The list wraps its content in height and scrolls vertically when
 * its rows are taller than the space it gets.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** Where each item goes, relative to the padded top-left corner, margins included. */
    private final List<Rect> itemRects = new ArrayList<>();
    /**
     * Height of all rows together, without padding; rebuilt on each layout.
     */
    private int totalHeight;
    /**
     * How far the content is scrolled up, in pixels; 0 puts the first row at the top padding.
     */
    private int verticalScrollOffset;

    public FlowLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets a wrap_content RecyclerView size itself to the children this layout
        // places.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view goes back to scrap, so each position is rebound from 0, and itemRects is
        // rebuilt in the same order.
        detachAndScrapAttachedViews(recycler);
        itemRects.clear();
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalScrollOffset = 0;
            return;
        }

        // With an unspecified width there is no row limit, so all items stay in one row.
        boolean wraps = getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        int usableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // The x > 0 check keeps an item wider than the row on its own row instead of wrapping
            // it endlessly. Example: with usableWidth 300 and items 120, 120 and 100, the third
            // would end at 340, so it moves to x 0 and y equal to row one's height.
            if (wraps && x > 0 && x + width > usableWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            itemRects.add(new Rect(x, y, x + width, y + height));
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        // The last row's height is added here, because the loop adds a row's height only when the
        // next row starts.
        totalHeight = y + rowHeight;

        // The offset clamps to 0 when the content is shorter than the view, where the upper bound
        // is negative. Otherwise it clamps to the new bottom, e.g. after items are removed.
        verticalScrollOffset = Math.max(0, Math.min(verticalScrollOffset, totalHeight - getVisibleHeight()));
        // Children were added in position order, so child i belongs to itemRects i.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = itemRects.get(i);
            int left = getPaddingLeft() + rect.left;
            int top = getPaddingTop() + rect.top - verticalScrollOffset;
            layoutDecoratedWithMargins(child, left, top, left + rect.width(), top + rect.height());
        }
    }

    private int getVisibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return totalHeight > getVisibleHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int travel = dy;
        // Travel is cut so the offset stays in range: an offset of 50 with dy -80 gives a travel
        // of -50.
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > totalHeight - getVisibleHeight()) {
            travel = totalHeight - getVisibleHeight() - verticalScrollOffset;
        }
        if (travel == 0) {
            return 0;
        }
        verticalScrollOffset += travel;
        // Content moves against the scroll: a scroll down by 30 moves every child up 30.
        offsetChildrenVertical(-travel);
        return travel;
    }
}
