/* Stand-in for the TitleBar library (com.hjq.bar), which no registry serves: only the members this app calls. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a left part (back icon and/or text), a centred title and a right text, styled by the
 * default ITitleBarStyle. Taps on each part go to the OnTitleBarListener. In a layout, attributes
 * named title, leftTitle and rightTitle (any namespace, text or string reference) fill the texts.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarStyle sDefaultStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public static void setDefaultStyle(ITitleBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarStyle style = sDefaultStyle != null ? sDefaultStyle : new DefaultStyle();
        int padding = style.getChildHorizontalPadding(context);
        setMinimumHeight(dp(48));

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setTextColor(style.getLeftTitleColor(context));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getLeftTitleSize(context));
        leftView.setSingleLine(true);
        leftView.setCompoundDrawablePadding(dp(4));
        setLeftIcon(style.getBackButtonDrawable(context));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(style.getTitleColor(context));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setTextColor(style.getRightTitleColor(context));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getRightTitleSize(context));
        rightView.setSingleLine(true);

        lineView = new View(context);
        Drawable line = style.getLineDrawable(context);
        lineView.setBackground(line);
        lineView.setVisibility(line != null ? VISIBLE : GONE);

        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }

        // Only the title, leftTitle and rightTitle texts are read here, matched by name in any
        // namespace; any other attribute given to the bar in a layout, such as one for an icon or
        // a colour, has no effect in this stub, whereas the TitleBar library reads a wider set of
        // its own declared attributes.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("title".equals(name)) {
                    titleView.setText(attributeText(attrs, i));
                } else if ("leftTitle".equals(name)) {
                    leftView.setText(attributeText(attrs, i));
                } else if ("rightTitle".equals(name)) {
                    rightView.setText(attributeText(attrs, i));
                }
            }
        }

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        showIfSet(titleView);
        showIfSet(rightView);
    }

    /** A title or right side with no text shows nothing, so it takes no room and no taps. */
    private static void showIfSet(TextView view) {
        view.setVisibility(view.getText().length() > 0 ? VISIBLE : GONE);
    }

    private CharSequence attributeText(AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return getResources().getText(res);
        }
        return attrs.getAttributeValue(index);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(this);
        } else if (v == rightView) {
            listener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        showIfSet(titleView);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        showIfSet(rightView);
        return this;
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dp(20),
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dp(20));
        }
        leftView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Used when no default style was set: white bar, dark text, a drawn back arrow.
     */
    private static final class DefaultStyle implements ITitleBarStyle {

        private static float px(Context context, int unit, float value) {
            return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        }

        @Override
        public Drawable getTitleBarBackground(Context context) {
            return new ColorDrawable(Color.WHITE);
        }

        @Override
        public Drawable getBackButtonDrawable(Context context) {
            return new BackArrowDrawable((int) px(context, TypedValue.COMPLEX_UNIT_DIP, 20));
        }

        @Override
        public int getTitleColor(Context context) {
            return Color.parseColor("#333333");
        }

        @Override
        public int getLeftTitleColor(Context context) {
            return Color.parseColor("#666666");
        }

        @Override
        public int getRightTitleColor(Context context) {
            return Color.parseColor("#666666");
        }

        @Override
        public float getTitleSize(Context context) {
            return px(context, TypedValue.COMPLEX_UNIT_SP, 16);
        }

        @Override
        public float getLeftTitleSize(Context context) {
            return px(context, TypedValue.COMPLEX_UNIT_SP, 14);
        }

        @Override
        public float getRightTitleSize(Context context) {
            return px(context, TypedValue.COMPLEX_UNIT_SP, 14);
        }

        @Override
        public int getChildHorizontalPadding(Context context) {
            return (int) px(context, TypedValue.COMPLEX_UNIT_DIP, 12);
        }

        @Override
        public Drawable getLineDrawable(Context context) {
            return new ColorDrawable(Color.parseColor("#ECECEC"));
        }
    }

    /**
     * A "<" drawn with two strokes.
     */
    private static final class BackArrowDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int size) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(2, size / 10f));
            paint.setColor(Color.parseColor("#333333"));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            path.rewind();
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
            path.lineTo(b.left + b.width() * 0.35f, b.centerY());
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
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
