/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.grid.BaseAbstractGridFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;

import java.util.List;

/**
 * Draws a TableData with Canvas: a row of column titles, then one row per bean, each cell the
 * text of its column's field. Columns are as wide as their widest text; a table wider than the view
 * is dragged sideways (the view's scroll offset, kept within the table), with fixed columns staying
 * put, and a table that fits stays where it is. Its height is that of all its rows.
 */
public class SmartTable<T> extends View {

    private final TableConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final CellInfo cellInfo = new CellInfo();
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int titleHeight;
    private int tableWidth;
    private int tableHeight;
    private float lastTouchX;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new TableConfig(new FontStyle(context, 13, Color.parseColor("#636363")),
                new FontStyle(context, 13, Color.parseColor("#636363")),
                DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 10));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#dddddd"));
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /**
     * Works out every column's width, the title row's height and each row's height.
     */
    private void measureTable() {
        if (tableData == null) {
            columnWidths = new int[0];
            rowHeights = new int[0];
            titleHeight = tableWidth = tableHeight = 0;
            return;
        }
        List<Column> columns = tableData.getColumns();
        int rowCount = tableData.getT().size();
        columnWidths = new int[columns.size()];
        rowHeights = new int[rowCount];
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();

        config.getColumnTitleStyle().fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int titleTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
        titleHeight = 0;
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            int width;
            int height;
            if (titleFormat != null) {
                width = titleFormat.measureWidth(column, paint);
                height = titleFormat.measureHeight(column, paint);
            } else {
                width = (int) Math.ceil(paint.measureText(column.getColumnName()));
                height = titleTextHeight;
            }
            columnWidths[i] = width + 2 * config.getColumnTitleHorizontalPadding();
            titleHeight = Math.max(titleHeight, height + 2 * config.getColumnTitleVerticalPadding());
        }

        config.getContentStyle().fillPaint(paint);
        fm = paint.getFontMetrics();
        int rowTextHeight = (int) Math.ceil(fm.descent - fm.ascent) + 2 * config.getVerticalPadding();
        for (int r = 0; r < rowCount; r++) {
            rowHeights[r] = rowTextHeight;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            column.fillData(tableData.getT());
            for (int r = 0; r < rowCount; r++) {
                String text = textOf(column, r);
                int width = column.getDrawFormat().measureWidth(text, paint) + 2 * config.getHorizontalPadding();
                columnWidths[i] = Math.max(columnWidths[i], width);
                rowHeights[r] = Math.max(rowHeights[r], column.getMinHeight());
            }
        }

        tableWidth = 0;
        for (int width : columnWidths) {
            tableWidth += width;
        }
        if (columnWidths.length > 0 && tableWidth < config.getMinTableWidth()) {
            int extra = config.getMinTableWidth() - tableWidth;
            for (int i = 0; i < columnWidths.length; i++) {
                columnWidths[i] += extra / columnWidths.length + (i < extra % columnWidths.length ? 1 : 0);
            }
            tableWidth = config.getMinTableWidth();
        }
        tableHeight = titleHeight;
        for (int height : rowHeights) {
            tableHeight += height;
        }
    }

    @SuppressWarnings("unchecked")
    private String textOf(Column column, int row) {
        return column.format(column.getDatas().get(row));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        int width = resolveSize(tableWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(tableHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollTo(getScrollX(), 0);
    }

    private int maxScroll() {
        return Math.max(0, tableWidth - computeHorizontalScrollExtent());
    }

    /**
     * The table moves sideways only, and no further than its last column's right edge.
     */
    @Override
    public void scrollTo(int x, int y) {
        // The library's table also scrolls vertically inside its own bounds, but this one always
        // sets the vertical offset to 0 and is instead measured as tall as all its rows.
        super.scrollTo(Math.max(0, Math.min(maxScroll(), x)), 0);
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return tableWidth;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxScroll() == 0) {
            return super.onTouchEvent(event);
        }
        // Only one-finger dragging is handled here. There is no fling after release and no pinch
        // zoom, both of which the library's gesture handling offers.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (lastTouchX - event.getX()), 0);
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureTable();
        if (tableData == null || columnWidths.length == 0) {
            return;
        }
        List<Column> columns = tableData.getColumns();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The canvas comes translated by the scroll offset: the visible part starts at scrollX.
        int scrollX = getScrollX();

        canvas.save();
        canvas.clipRect(scrollX + left, top, scrollX + getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int x = left;
        for (int i = 0; i < columns.size(); i++) {
            if (!columns.get(i).isFixed()) {
                drawColumn(canvas, i, x, top);
            }
            x += columnWidths[i];
        }
        x = left;
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).isFixed()) {
                drawColumn(canvas, i, x + scrollX, top);
            }
            x += columnWidths[i];
        }
        canvas.restore();

        int right = Math.min(left + tableWidth, getWidth() - getPaddingRight());
        config.getTableGridFormat().drawTableBorderGrid(canvas, scrollX + left, top, scrollX + right, top + tableHeight, gridPaint);
    }

    @SuppressWarnings("unchecked")
    private void drawColumn(Canvas canvas, int col, int x, int top) {
        Column column = tableData.getColumns().get(col);
        int width = columnWidths[col];
        BaseAbstractGridFormat grid = config.getTableGridFormat();

        rect.set(x, top, x + width, top + titleHeight);
        drawBackground(canvas, config.getColumnTitleBackground(), rect);
        config.getColumnTitleStyle().fillPaint(paint);
        if (tableData.getTitleDrawFormat() != null) {
            tableData.getTitleDrawFormat().draw(canvas, column, rect, paint);
        } else {
            column.getDrawFormat().draw(canvas, column.getColumnName(), rect, paint);
        }
        grid.drawColumnTitleGrid(canvas, rect, col, column, gridPaint);

        BaseCellBackgroundFormat<CellInfo> cellFormat = config.getContentCellBackgroundFormat();
        int y = top + titleHeight;
        int rowCount = rowHeights.length;
        int row = 0;
        while (row < rowCount) {
            String text = textOf(column, row);
            int span = 1;
            if (column.isAutoMerge()) {
                while (row + span < rowCount && text.equals(textOf(column, row + span))) {
                    span++;
                }
            }
            int height = 0;
            for (int k = 0; k < span; k++) {
                height += rowHeights[row + k];
            }
            rect.set(x, y, x + width, y + height);
            cellInfo.set(column, column.getDatas().get(row), text, row, col);
            drawBackground(canvas, config.getContentBackground(), rect);
            int textColor = 0;
            if (cellFormat != null) {
                cellFormat.drawBackground(canvas, rect, cellInfo, paint);
                textColor = cellFormat.getTextColor(cellInfo);
            }
            config.getContentStyle().fillPaint(paint);
            if (textColor != 0) {
                paint.setColor(textColor);
            }
            column.getDrawFormat().draw(canvas, text, rect, paint);
            grid.drawContentGrid(canvas, col, row, rect, cellInfo, gridPaint);
            y += height;
            row += span;
        }
    }

    private void drawBackground(Canvas canvas, IBackgroundFormat format, Rect area) {
        if (format == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(area);
        format.drawBackground(canvas, area, paint);
        canvas.restore();
    }
}
