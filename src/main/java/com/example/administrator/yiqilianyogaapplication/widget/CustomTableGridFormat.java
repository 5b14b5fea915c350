/*
 * Draws the table grid as thin strokes in the grid paint's color, showing horizontal lines and
 * hiding vertical ones for both cells and column titles. drawGridPath reuses one Path and one
 * Paint across calls and clears the path at the start of each call.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.BaseAbstractGridFormat;
import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;

public class CustomTableGridFormat extends BaseAbstractGridFormat {
    private Context mContext;
    // Path 可以描述直线、二次曲线、三次曲线、圆、椭圆、弧形、矩形、圆角矩形
    Path path = new Path();
    /**
     * Own paint that takes only the color of the incoming paint, so the caller's paint keeps its
     * settings.
     */
    Paint newPaint = new Paint();
    public CustomTableGridFormat(Context mContext) {
        this.mContext=mContext;

    }

    @Override
    protected void drawGridPath(Canvas c, Rect rect, Paint paint, boolean drawRight, boolean drawBottom) {
        newPaint.setStyle(Paint.Style.STROKE);
        // Line width is 0.5 dp converted to pixels for this context's screen.
        newPaint.setStrokeWidth(DensityUtil.dp2px(mContext,0.5f));// 线宽
        newPaint.setColor(paint.getColor());
        // 清空路径
        path.rewind();
        // When drawRight is set, this segment runs along the rect's top edge, from left to right.
        if (drawRight) {
            path.moveTo(rect.left, rect.top);
            path.lineTo(rect.right, rect.top);
        }
        if (drawBottom) {
            // After the first segment the pen already sits at the top-right corner. Without it the
            // path is empty, so the pen must be moved there before drawing down the right edge.
            if (!drawRight) {
                path.moveTo(rect.right, rect.top);
            }
            path.lineTo(rect.right, rect.bottom);
        }
        // When both flags are false the path is empty, so drawing is skipped.
        if(drawRight||drawBottom){
            c.drawPath(path, newPaint);
        }
    }

    // 是否需要绘制分割竖线  gone
    @Override
    protected boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
        return false;
    }
    // 是否绘制分割横线   visible
    @Override
    protected boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
        return true;
    }
    // 列标题是否绘制分割竖线 gone
    @Override
    protected boolean isShowColumnTitleVerticalLine(int position, Column column) {
        return false;
    }
    // 列标题是否绘制水平分割线  visible
    @Override
    protected boolean isShowColumnTitleHorizontalLine(int position, Column column) {
        return true;
    }
}
