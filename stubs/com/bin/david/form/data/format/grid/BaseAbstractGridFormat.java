/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;

/**
 * Draws the table's grid. For each cell a line along its top edge (horizontal) and one along its
 * right edge (vertical) are drawn when the matching isShow... hook says so; the outer border is
 * drawn once around the whole table. Subclasses change the hooks or the drawing.
 */
public abstract class BaseAbstractGridFormat {

    private final Path path = new Path();

    public void drawContentGrid(Canvas c, int col, int row, Rect rect, CellInfo cellInfo, Paint paint) {
        drawGridPath(c, rect, paint, isShowHorizontalLine(row, col, cellInfo), isShowVerticalLine(row, col, cellInfo));
    }

    public void drawColumnTitleGrid(Canvas c, Rect rect, int col, Column column, Paint paint) {
        drawGridPath(c, rect, paint, isShowColumnTitleHorizontalLine(col, column), isShowColumnTitleVerticalLine(col, column));
    }

    public void drawTableBorderGrid(Canvas c, int left, int top, int right, int bottom, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        c.drawRect(left, top, right, bottom, paint);
    }

    /**
     * The first flag adds the top edge, the second the right edge.
     */
    protected void drawGridPath(Canvas c, Rect rect, Paint paint, boolean isShowHorizontal, boolean isShowVertical) {
        path.rewind();
        if (isShowHorizontal) {
            path.moveTo(rect.left, rect.top);
            path.lineTo(rect.right, rect.top);
        }
        if (isShowVertical) {
            if (!isShowHorizontal) {
                path.moveTo(rect.right, rect.top);
            }
            path.lineTo(rect.right, rect.bottom);
        }
        if (isShowHorizontal || isShowVertical) {
            paint.setStyle(Paint.Style.STROKE);
            c.drawPath(path, paint);
        }
    }

    protected boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
        return true;
    }

    protected boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
        return true;
    }

    protected boolean isShowColumnTitleVerticalLine(int col, Column column) {
        return true;
    }

    protected boolean isShowColumnTitleHorizontalLine(int col, Column column) {
        return true;
    }

    // The hooks below are for the row-number, column-letter and count rows, which this stand-in
    // does not draw; they exist so subclasses can override them.

    protected boolean isShowYSequenceVerticalLine(int y) {
        return true;
    }

    protected boolean isShowYSequenceHorizontalLine(int y) {
        return true;
    }

    protected boolean isShowXSequenceVerticalLine(int x) {
        return true;
    }

    protected boolean isShowXSequenceHorizontalLine(int x) {
        return true;
    }

    protected boolean isShowCountVerticalLine(int countRow, Column column) {
        return true;
    }

    protected boolean isShowCountHorizontalLine(int countRow, Column column) {
        return true;
    }
}
