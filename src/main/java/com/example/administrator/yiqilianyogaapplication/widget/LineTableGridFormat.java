/*
 * Draws table grid lines that keep horizontal rules and drop vertical ones. The table border is
 * reduced to one grey line along the bottom edge, inset 15dp from each side. Every visibility hook
 * returns a fixed answer and ignores its row, column and cell arguments, so the pattern is the
 * same everywhere in the table.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.grid.BaseAbstractGridFormat;
import com.blankj.utilcode.util.ConvertUtils;
import com.example.administrator.yiqilianyogaapplication.R;

public class LineTableGridFormat extends BaseAbstractGridFormat{

    private Context mContext;
    public LineTableGridFormat(Context context) {
        super();
        mContext = context;
    }


    @Override
    public void drawTableBorderGrid(Canvas c, int left, int top, int right, int bottom, Paint paint) {

        // The Paint passed in is changed in place: its colour is set from the colour resource and
        // its stroke width to 1 pixel.
        paint.setColor(ContextCompat.getColor(mContext,R.color.color_CCCCCC));
        paint.setStrokeWidth(1);

        //下边横线
        c.drawLine(left + ConvertUtils.dp2px(15)
                , bottom
                , right - ConvertUtils.dp2px(15)
                , bottom
                , paint);

    }

    @Override
    protected boolean isShowHorizontalLine(int row, int col, CellInfo cellInfo) {
        // Ordinary cells, sequence cells, count rows and column titles all return true for
        // horizontal lines and false for vertical ones.
        return true;
    }

    @Override
    protected boolean isShowVerticalLine(int row, int col, CellInfo cellInfo) {
        return false;
    }

    @Override
    protected boolean isShowYSequenceVerticalLine(int y) {
        return false;
    }

    @Override
    protected boolean isShowYSequenceHorizontalLine(int y) {
        return true;
    }

    @Override
    protected boolean isShowXSequenceVerticalLine(int x) {
        return false;
    }

    @Override
    protected boolean isShowXSequenceHorizontalLine(int x) {
        return true;
    }

    @Override
    protected boolean isShowCountVerticalLine(int countRow, Column column) {
        return false;
    }

    @Override
    protected boolean isShowCountHorizontalLine(int countRow, Column column) {
        return true;
    }

    @Override
    protected boolean isShowColumnTitleVerticalLine(int col, Column column) {
        return false;
    }

    @Override
    protected boolean isShowColumnTitleHorizontalLine(int col, Column column) {
        return true;
    }

}
