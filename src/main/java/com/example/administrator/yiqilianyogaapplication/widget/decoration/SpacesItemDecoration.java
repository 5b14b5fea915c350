package com.example.administrator.yiqilianyogaapplication.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured gap between the rows of a vertical list, optionally with side margins, one above the
 * first row, and none around a number of leading and trailing rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int height;
    private float marginLeft;
    private float marginRight;
    private boolean showTopDivider;
    private int headerCount;
    private int footerCount;

    public SpacesItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param colorId the gap's colour resource
     * @param height  the gap in pixels
     */
    public void setParam(int colorId, int height) {
        setParam(colorId, height, 0, 0);
    }

    /**
     * @param marginLeft  left inset of the drawn gap, in dp
     * @param marginRight right inset of the drawn gap, in dp
     */
    public void setParam(int colorId, int height, float marginLeft, float marginRight) {
        paint.setColor(ContextCompat.getColor(context, colorId));
        this.height = height;
        float density = context.getResources().getDisplayMetrics().density;
        this.marginLeft = marginLeft * density;
        this.marginRight = marginRight * density;
    }

    /** Whether a gap is drawn above the first row too. */
    public void setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }

    /**
     * No gap after the first headerCount rows nor after the last footerCount rows; negative
     * counts are 0.
     */
    public void setNoShowDivider(int headerCount, int footerCount) {
        this.headerCount = Math.max(headerCount, 0);
        this.footerCount = Math.max(footerCount, 0);
    }

    /** No gap after the first headerCount rows; negative is 0. */
    public void setHeaderNoShowDivider(int headerCount) {
        this.headerCount = Math.max(headerCount, 0);
    }

    private boolean hasGapBelow(int position, int itemCount) {
        return position >= headerCount && position < itemCount - footerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        int top = showTopDivider && position == 0 ? height : 0;
        int bottom = hasGapBelow(position, itemCount) && position < itemCount - 1 ? height : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float left = parent.getPaddingLeft() + marginLeft;
        float right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (showTopDivider && position == 0) {
                float bottom = child.getTop() - params.topMargin;
                c.drawRect(left, bottom - height, right, bottom, paint);
            }
            if (hasGapBelow(position, itemCount) && position < itemCount - 1) {
                float top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
