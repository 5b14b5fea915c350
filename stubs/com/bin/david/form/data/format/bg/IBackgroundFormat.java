/* Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: only the members this app calls. */
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Paints the background of an area of the table. The canvas is clipped to the rect.
 */
public interface IBackgroundFormat {

    void drawBackground(Canvas canvas, Rect rect, Paint paint);
}
