package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.example.administrator.yiqilianyogaapplication.R;
import com.hjq.bar.ITitleBarStyle;

/**
 * The app's title bars: white, dark title text, a dark back arrow and a thin line underneath.
 */
public class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public Drawable getBackButtonDrawable(Context context) {
        return new BackArrowDrawable(ContextCompat.getColor(context, R.color.color_333333), dp(context, 20));
    }

    @Override
    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.color_333333);
    }

    @Override
    public int getLeftTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.color_333333);
    }

    @Override
    public int getRightTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.color_333333);
    }

    @Override
    public float getTitleSize(Context context) {
        return sp(context, 17);
    }

    @Override
    public float getLeftTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public float getRightTitleSize(Context context) {
        return sp(context, 14);
    }

    @Override
    public int getChildHorizontalPadding(Context context) {
        return dp(context, 12);
    }

    @Override
    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, R.color.divider_color));
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A "<" chevron drawn with a stroke. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int color, int size) {
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            path.reset();
            path.moveTo(left + w * 0.65f, top + h * 0.2f);
            path.lineTo(left + w * 0.35f, top + h * 0.5f);
            path.lineTo(left + w * 0.65f, top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
