/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a cell's text centred in the cell. The paint arrives set up with the cell's size and
 * colour; a subclass may change it in drawText before calling super.
 */
public class TextDrawFormat<T> {

    public int measureWidth(String value, Paint paint) {
        return (int) Math.ceil(paint.measureText(value == null ? "" : value));
    }

    public void draw(Canvas canvas, String value, Rect rect, Paint paint) {
        drawText(canvas, value == null ? "" : value, rect, paint);
    }

    protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(value, rect.centerX(), baseline, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
