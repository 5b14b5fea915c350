/*
 * Draws a ring chart as a custom View. The view measures to a default 80dp square unless the
 * parent's specs say otherwise. In onDraw it fits the largest centred square inside the padding
 * and draws the full background ring. It then draws a round-capped arc starting at the top whose
 * sweep is value divided by maxValue, clamped to 0..1. Both setters call invalidate so the next
 * frame redraws.
 */
package com.example.administrator.yiqilianyogaapplication.widget.fitchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring chart: a grey full ring with an arc over it from the top, clockwise, whose sweep is the
 * value's share of the range 0..maxValue. For example, maxValue 100 and value 25 draw a quarter.
 */
public class FitChart extends View {
    private static final int DEFAULT_SIZE_DP = 80;
    private static final int STROKE_DP = 8;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue = 100;
    private float value;

    public FitChart(Context context) {
        this(context, null);
    }

    public FitChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 8dp stroke is turned into pixels once and shared by both paints, so the two rings
        // line up exactly.
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(stroke);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setColor(Color.parseColor("#E66D28"));
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Values outside 0..maxValue are drawn as an empty or a full ring.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 80dp default under AT_MOST or UNSPECIFIED specs and takes the
        // parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on its path, so the
        // outer half would otherwise be clipped at the square's edge.
        float half = backPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // For example, a 200x100 view with no padding gives side 100, left 50 and top 0; with a
        // 16px stroke the oval becomes 58,8 to 142,92.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2;
        oval.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // A maxValue of 0 or less draws no arc; value 150 with maxValue 100 clamps to 1, a full
        // ring.
        float share = maxValue > 0 ? Math.max(0, Math.min(value / maxValue, 1)) : 0;
        if (share > 0) {
            // Canvas angles start at 3 o'clock and go clockwise, so -90 starts the arc at 12
            // o'clock.
            canvas.drawArc(oval, -90, 360 * share, false, valuePaint);
        }
    }
}
