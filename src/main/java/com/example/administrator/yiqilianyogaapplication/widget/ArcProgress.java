/*
 * Draws a 270-degree ring track with a rounded-end progress arc over it and the value centred as
 * text. setProgress clamps and stores the value, then calls invalidate. onDraw recomputes the
 * square arc bounds from the current size on each pass, so the ring follows resizes without extra
 * state. onMeasure falls back to a 150dp square when the layout leaves the size open.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * An open arc (270 degrees, gap at the bottom) that fills up to the progress, 0 to 100, with the
 * value written in its middle. The body-fat screen shows the member's score with it.
 */
public class ArcProgress extends View {

    private static final float MAX = 100f;
    /**
     * Canvas angles run clockwise from three o'clock, so 135 starts at bottom-left and a 270 sweep
     * ends at bottom-right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float strokeWidth = ConvertUtils.dp2px(8);
    private final int defaultSize = ConvertUtils.dp2px(150);

    private float progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ConvertUtils.sp2px(36));
    }

    /**
     * Values outside 0..100 are held at the nearest end.
     */
    public void setProgress(float progress) {
        // Example: setProgress(120) stores 100 and setProgress(-5) stores 0, so onDraw never
        // sweeps past the track.
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by half the stroke on each side so the stroke's outer edge stays
        // inside the view; for a 300x200 view the square is 200 wide and sits 50 in from the left.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + strokeWidth / 2f;
        float top = (getHeight() - size) / 2f + strokeWidth / 2f;
        arcRect.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // The sweep is proportional: progress 50 gives 135 degrees, half the track.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);
        // Whole values drop the decimal, so 75.0 shows as 75 while 72.5 stays 72.5.
        String text = progress == (int) progress ? String.valueOf((int) progress) : String.valueOf(progress);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs' vertical
        // middle on the ring's centre.
        float baseline = arcRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, arcRect.centerX(), baseline, textPaint);
    }
}
