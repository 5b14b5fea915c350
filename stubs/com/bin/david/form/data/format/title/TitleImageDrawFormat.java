/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bin.david.form.data.column.Column;

/**
 * Draws a column title as its text with an image beside it (left, top, right or bottom). Columns
 * whose getResourceID is 0 get the text alone.
 */
public abstract class TitleImageDrawFormat {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = Math.max(1, imageWidth / 4);
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(Column column);

    public int measureWidth(Column column, Paint paint) {
        int textWidth = (int) Math.ceil(paint.measureText(column.getColumnName()));
        if (getResourceID(column) == 0) {
            return textWidth;
        }
        if (direction == LEFT || direction == RIGHT) {
            return textWidth + drawPadding + imageWidth;
        }
        return Math.max(textWidth, imageWidth);
    }

    public int measureHeight(Column column, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        if (getResourceID(column) == 0) {
            return textHeight;
        }
        if (direction == TOP || direction == BOTTOM) {
            return textHeight + drawPadding + imageHeight;
        }
        return Math.max(textHeight, imageHeight);
    }

    public void draw(Canvas canvas, Column column, Rect rect, Paint paint) {
        String text = column.getColumnName();
        int res = getResourceID(column);
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float contentWidth = res == 0 ? textWidth : measureWidth(column, paint);
        float contentHeight = res == 0 ? textHeight : measureHeight(column, paint);
        float left = rect.centerX() - contentWidth / 2f;
        float top = rect.centerY() - contentHeight / 2f;
        float textLeft = left;
        float textTop = top;
        int imageLeft = (int) left;
        int imageTop = (int) top;
        if (res != 0) {
            switch (direction) {
                case LEFT:
                    textLeft = left + imageWidth + drawPadding;
                    textTop = rect.centerY() - textHeight / 2f;
                    imageTop = rect.centerY() - imageHeight / 2;
                    break;
                case RIGHT:
                    imageLeft = (int) (left + textWidth + drawPadding);
                    textTop = rect.centerY() - textHeight / 2f;
                    imageTop = rect.centerY() - imageHeight / 2;
                    break;
                case TOP:
                    textLeft = rect.centerX() - textWidth / 2f;
                    textTop = top + imageHeight + drawPadding;
                    imageLeft = rect.centerX() - imageWidth / 2;
                    break;
                default:
                    textLeft = rect.centerX() - textWidth / 2f;
                    imageTop = (int) (top + textHeight + drawPadding);
                    imageLeft = rect.centerX() - imageWidth / 2;
                    break;
            }
            Drawable drawable = getContext().getResources().getDrawable(res, getContext().getTheme());
            if (drawable != null) {
                drawable.setBounds(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
                drawable.draw(canvas);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(text, textLeft, textTop - fm.ascent, paint);
    }
}
