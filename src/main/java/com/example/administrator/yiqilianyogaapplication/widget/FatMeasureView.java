/*
 * Animated display of a reading: a filled centre circle with a large number and a "kg" unit under
 * it, a three-segment outer ring, and a gradient half-ring just inside the ring. onMeasure sizes
 * the view, 250dp by default, and centres the half-ring's sweep gradient. onSizeChanged works out
 * the ring rectangles and the circle radius, and onDraw paints everything from rotation and alpha
 * fields. Those fields are written only by ValueAnimator update listeners created in
 * createAnimation and pauseRotate, and each listener calls invalidate. startRotate fades the
 * half-ring in and spins both rings; pauseRotate fades it out and then pauses the spin.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.example.administrator.yiqilianyogaapplication.R;

public class FatMeasureView extends View {

    public FatMeasureView(Context context) {
        super(context);
        initPaint();
    }

    public FatMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public FatMeasureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private Paint mOutsideArcPaint;//外弧画笔
    private RectF rectF = new RectF();//外弧Rect
    private RectF mInsideArcRectF = new RectF();//内弧Rect

    /**
     * Stroke width of the inner half-ring; it is also used to inset that ring's rectangle.
     */
    private float mInsideArcStrokeWidth = ConvertUtils.dp2px(25);

    private float strokeWidth = ConvertUtils.dp2px(10);
    /**
     * The field initialisers call getContext(), which works because they run after super(context)
     * in each constructor and before initPaint.
     */
    private final int default_unfinished_color = ContextCompat.getColor(getContext(), R.color.color_ea6b02);//默认外弧颜色

    /**
     * Degrees, animated from 360 down to 0; onDraw applies it on top of mOutsideArcRotate.
     */
    private float mInsideArcRotate = 0;//内弧旋转角度
    /**
     * 0 to 255, applied to the inner paint on each draw; it starts at 0, so the half-ring is
     * invisible until the fade-in runs.
     */
    private int mInsideArcAlpha = 0;//内弧透明度
    /**
     * Degrees, animated from 0 to 360; it rotates both rings in onDraw.
     */
    private float mOutsideArcRotate;//外弧旋转角度

    private String suffixText = "kg";


    private Paint mInsideArcPaint;//内弧画笔
    /**
     * Built once, on the first startRotate call, then paused and resumed; it holds the two
     * rotation animators.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * The fade-out currently in progress. onAnimationEnd checks against this field so that only
     * the latest, uncancelled fade-out pauses the spin.
     */
    private ValueAnimator mFadeOutAnimator;

    private String mCurrentWeight = "00.00";

    /**
     * Radius of the centre circle, taken from the width alone in onSizeChanged.
     */
    private float mRadius;


    private Paint mCenterCirclePaint;//中心圆画笔
    private Paint mTextPaint;//文字画笔

    private void initPaint() {
        //画外圆弧
        mOutsideArcPaint = new Paint();
        mOutsideArcPaint.setColor(default_unfinished_color);
        mOutsideArcPaint.setAntiAlias(true);
        mOutsideArcPaint.setStrokeWidth(strokeWidth);
        mOutsideArcPaint.setStyle(Paint.Style.STROKE);
        mOutsideArcPaint.setStrokeCap(Paint.Cap.ROUND);


        //画中间小圆
        mCenterCirclePaint = new Paint();
        mCenterCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FEE0C9));
        mCenterCirclePaint.setAntiAlias(true);
        mCenterCirclePaint.setStyle(Paint.Style.FILL);


        //画内圆弧
        mInsideArcPaint = new Paint();
        mInsideArcPaint.setStrokeWidth(mInsideArcStrokeWidth);//设置画笔的宽度
        mInsideArcPaint.setStyle(Paint.Style.STROKE);// 设置画笔的样式为画线
        mInsideArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mInsideArcPaint.setAntiAlias(true);

        //画中心文字
        mTextPaint = new TextPaint();
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        mTextPaint.setTextSize(ConvertUtils.dp2px(50));
        mTextPaint.setAntiAlias(true);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // The gradient is centred on the measured size, so the half-ring's colours sweep around
        // the view's centre.
        mInsideArcPaint.setShader(new SweepGradient(measureWidth(widthMeasureSpec) / 2, measureHeight(heightMeasureSpec) / 2, doughnutColors, null));
    }


    //测量自定义View宽度
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int defaultSize = ConvertUtils.dp2px(250);
        switch (specWidthMode) {
            case MeasureSpec.EXACTLY:
                result = specWidthSize;
                break;
            case MeasureSpec.AT_MOST:
                // wrap_content, for example: inside a 300dp limit this gives 250dp, and inside a
                // 200dp limit it gives 200dp.
                result = Math.min(defaultSize, specWidthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;

        }
        return result;
    }


    //测量自定义View高度
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int defaultSize = ConvertUtils.dp2px(250);
        switch (specHeightMode) {
            case MeasureSpec.EXACTLY:
                result = specHeightSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultSize, specHeightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the 10dp outer stroke stays inside the bounds; at a width of
        // 250dp the ring's centreline runs from 5dp to 245dp.
        rectF.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        // Inset by 30dp plus half of the 25dp stroke. At a width of 250dp the half-ring's
        // centreline radius is 82.5dp, so its stroke covers radii 70dp to 95dp.
        mInsideArcRectF.set(ConvertUtils.dp2px(30) + mInsideArcStrokeWidth / 2, ConvertUtils.dp2px(30) + mInsideArcStrokeWidth / 2,
                w - (ConvertUtils.dp2px(30) + mInsideArcStrokeWidth / 2), h - (ConvertUtils.dp2px(30) + mInsideArcStrokeWidth / 2));

        // At a width of 250dp this is 95dp, the same as the outer edge of the half-ring's stroke,
        // so the half-ring is painted over the rim of the circle.
        mRadius = w / 2 - ConvertUtils.dp2px(30);
    }


    /**
     * Spread evenly around the sweep: one colour at alpha 255, one at alpha 20, one at alpha 0, so
     * the half-ring fades along its length.
     */
    private final static int[] doughnutColors = {Color.argb(255, 245, 168, 110), Color.argb(20, 254, 224, 201), Color.argb(0, 254, 224, 201)};

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawCenterCircle(canvas);

        //计算文字的高度
        mTextPaint.setTextSize(ConvertUtils.dp2px(50));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;

        // Equals (height + text height) / 2 minus the descent, which puts the baseline where the
        // 50dp text block is vertically centred.
        float tempY = getHeight() - (getHeight() - fontTotalHeight) / 2 - fontMetrics.bottom;

        //draw 当前体重
        canvas.drawText(mCurrentWeight, (getWidth() - mTextPaint.measureText(mCurrentWeight)) / 2, tempY, mTextPaint);

        //draw 单位
        mTextPaint.setTextSize(ConvertUtils.dp2px(20));
        // The unit is centred horizontally and drawn 30dp below the number's baseline.
        canvas.drawText(suffixText, (getWidth() - mTextPaint.measureText(suffixText)) / 2, tempY + ConvertUtils.dp2px(30), mTextPaint);

        canvas.save();
        // Rotating the canvas about the view's centre spins the segments without recomputing their
        // angles.
        canvas.rotate(mOutsideArcRotate, getWidth() / 2, getHeight() / 2);//通过rotate 来驱动旋转
        drawOutsideArc(canvas);
        // The saves are nested, so the half-ring turns by the sum of both angles: +120° per second
        // from the outer animator and −240° per second from its own, which nets to −120° per
        // second.
        canvas.save();
        mInsideArcPaint.setAlpha(mInsideArcAlpha);
        canvas.rotate(mInsideArcRotate, getWidth() / 2, getHeight() / 2);//通过rotate来驱动旋转
        drawInsideArc(canvas);
        canvas.restore();
        canvas.restore();
    }

    private void drawCenterCircle(Canvas canvas) {
        //画中间小圆
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mCenterCirclePaint);
    }

    private void drawOutsideArc(Canvas canvas) {
        // Segments cover 5–90°, 115–200° and 225–340°, leaving three equal 25° gaps.
        canvas.drawArc(rectF, 5, 85, false, mOutsideArcPaint);
        canvas.drawArc(rectF, 115, 85, false, mOutsideArcPaint);
        canvas.drawArc(rectF, 225, 115, false, mOutsideArcPaint);
    }

    private void drawInsideArc(Canvas canvas) {
        // A 180° sweep starting at 10°; the gradient shader gives it colour.
        canvas.drawArc(mInsideArcRectF, 10, 180, false, mInsideArcPaint);
    }


    public void startRotate() {
        if (mFadeOutAnimator != null) {
            // The field is cleared before cancel, so the cancelled fade's onAnimationEnd fails the
            // identity check and does not pause the set.
            ValueAnimator fadeOut = mFadeOutAnimator;
            mFadeOutAnimator = null;
            fadeOut.cancel();
        }
        createAnimation();
        // A set paused by an earlier fade-out continues from its current angles rather than
        // starting again from 0.
        if (mAnimatorSet.isPaused()) {
            mAnimatorSet.resume();
        } else {
            mAnimatorSet.start();
        }
    }

    public void pauseRotate() {
        // Does nothing unless the set exists and is running.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            // Fades the half-ring from fully opaque to invisible over 3500ms; the rotation stops
            // only once the fade ends.
            ValueAnimator mValueAnimatorTwo = ValueAnimator.ofInt(255, 0);
            mFadeOutAnimator = mValueAnimatorTwo;
            mValueAnimatorTwo.setRepeatCount(0);
            mValueAnimatorTwo.setDuration(3500);
            mValueAnimatorTwo.setInterpolator(new LinearInterpolator());
            mValueAnimatorTwo.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A fade-out that startRotate cancelled, or that a later pauseRotate call
                    // replaced, no longer matches the field and leaves the set running.
                    if (animation == mFadeOutAnimator) {
                        mAnimatorSet.pause();
                    }
                }
            });
            mValueAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mInsideArcAlpha = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mValueAnimatorTwo.start();
        }
    }

    /**
     * No invalidate here: the new text appears on the next draw, which the running animators
     * trigger on each frame.
     */
    public void setCurrentWeight(String currentFatRate) {
        this.mCurrentWeight = currentFatRate;
    }

    private void createAnimation() {
        // The outer arc turns clockwise once every 3000ms, repeating indefinitely.
        ValueAnimator mValueAnimatorOne = ValueAnimator.ofFloat(0, 360);
        mValueAnimatorOne.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimatorOne.setDuration(3000);
        mValueAnimatorOne.setInterpolator(new LinearInterpolator());
        mValueAnimatorOne.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOutsideArcRotate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Counter-clockwise, one turn every 1500ms, repeating indefinitely.
        ValueAnimator mValueAnimatorTwo = ValueAnimator.ofFloat(360, 0);
        mValueAnimatorTwo.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimatorTwo.setDuration(1500);
        mValueAnimatorTwo.setInterpolator(new LinearInterpolator());
        mValueAnimatorTwo.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mInsideArcRotate = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // One-shot fade-in from invisible to opaque over 3000ms. It runs on its own, outside the
        // set, and starts on every call.
        ValueAnimator mValueAnimatorThree = ValueAnimator.ofInt(0, 255);
        mValueAnimatorThree.setRepeatCount(0);
        mValueAnimatorThree.setDuration(3000);
        mValueAnimatorThree.setInterpolator(new LinearInterpolator());
        mValueAnimatorThree.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mInsideArcAlpha = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimatorThree.start();
        // The set is built only on the first call; later calls reuse it with the rotation
        // animators it already holds.
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mValueAnimatorOne, mValueAnimatorTwo);
        }
    }
}
