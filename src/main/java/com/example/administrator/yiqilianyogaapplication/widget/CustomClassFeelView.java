/*
 * Draws a header-style background: a gradient-filled rectangle over the top half of the view whose
 * lower edge bulges downward in a curve, plus a thick gradient stroke along a slightly deeper
 * curve. Paints, paths and points are allocated once in initPaint and reused on each onDraw, where
 * drawRectangular recomputes every coordinate from the current width and height. onMeasure
 * supplies a default size of 200 by 90 dp for a dimension measured as wrap_content.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;

public class CustomClassFeelView extends View {
    private Paint mPaint = new Paint();

    private Paint mArcPaint = new Paint();
    private Paint mArc2Paint = new Paint();
    private Path mPath;
    private Path mPath2;
    private Point startPoint;
    private Point endPoint;
    private Point assistPoint;
    private Point assistPoint2;

    public CustomClassFeelView(Context context) {
        this(context, null);
    }

    public CustomClassFeelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomClassFeelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public CustomClassFeelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure has already stored a size; the branches below replace it only when a
        // dimension is AT_MOST, so EXACTLY and UNSPECIFIED specs keep the result computed here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设定默认宽高
        int DEFAULT_WIDTH = DensityUtil.dp2px(getContext(), 200);
        int DEFAULT_HEIGHT = DensityUtil.dp2px(getContext(), 90);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//测量模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//测量宽度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);//测量模式
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);//测量高度

        // WRAP_CONTENT 时使用默认的宽度和高度
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        } else if (widthMode == MeasureSpec.AT_MOST) { // 其中一个为WRAP_CONTENT
            setMeasuredDimension(DEFAULT_WIDTH, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) { // 其中一个为WRAP_CONTENT
            setMeasuredDimension(widthSize, DEFAULT_HEIGHT);
        }
    }

    private void initPaint() {
        //画笔
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        //弧形画笔
        mArcPaint.setStyle(Paint.Style.FILL);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setDither(true);
        mPath = new Path();
        startPoint = new Point();
        endPoint = new Point();
        assistPoint = new Point();

        //弧形画笔
        mArc2Paint.setStyle(Paint.Style.STROKE);
        // Only the stroke width is converted from dp; the offsets in drawRectangular are raw
        // pixels.
        float width = DensityUtil.dp2px(getContext(), 5);
        mArc2Paint.setStrokeWidth(width);
        mArc2Paint.setAntiAlias(true);
        mArc2Paint.setDither(true);
        mPath2 = new Path();
        assistPoint2 = new Point();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRectangular(canvas);
    }

    private void drawRectangular(Canvas canvas) {
        int width = getWidth();
        // The rectangle's bottom is half the height plus 20 px, e.g. a 90 dp view at density 3 is
        // 270 px tall, giving 135 + 20 = 155.
        int height = getHeight() / 2 + 20;
        // The gradient runs horizontally across the full width, so color changes only from left to
        // right, and the rectangle and the filled curve share it so they join without a seam.
        LinearGradient linearGradient = new LinearGradient(0, height, width, height, Color.parseColor("#F36D00"), Color.parseColor("#EA4F03"), Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        canvas.drawRect(new RectF(0, 0, width, height), mPaint);

        mArcPaint.setShader(linearGradient);
        int radius = 10;
        // The curve starts and ends 10 px outside the left and right edges, so where it crosses
        // the edges it already lies slightly below the rectangle's bottom.
        startPoint.set(-radius, height);
        endPoint.set(width + radius, height);
        // For a quadratic curve the mid-width point lies halfway between the chord and the control
        // point: with height 155 and control y 265, (155 + 2·265 + 155) / 4 = 210, a bulge of 55
        // px.
        assistPoint.set(width / 2, height + 110);
        mPath.reset();
        mPath.moveTo(startPoint.x, startPoint.y);
        mPath.quadTo(assistPoint.x, assistPoint.y, endPoint.x, endPoint.y);
        // With FILL style the path is closed along the straight chord, so the filled area is the
        // segment between chord and curve, merging with the rectangle above.
        canvas.drawPath(mPath, mArcPaint);



        //弧形画笔
        LinearGradient linearGradient2 = new LinearGradient(0, height, width, height, Color.parseColor("#EA4F03"), Color.parseColor("#F36E00"), Shader.TileMode.CLAMP);
        mArc2Paint.setShader(linearGradient2);
        // The control point sits 5 px lower than the fill's, so the stroked curve's midpoint is
        // 2.5 px deeper, e.g. y 212.5 when height is 155.
        assistPoint2.set(width / 2, height + 115);
        mPath2.reset();
        mPath2.moveTo(startPoint.x, startPoint.y);
        mPath2.quadTo(assistPoint2.x, assistPoint2.y, endPoint.x, endPoint.y);
        canvas.drawPath(mPath2, mArc2Paint);

    }
}
