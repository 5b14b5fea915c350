/*
 * Draws String text line by line, stretching each full line to the view's width with equal extra
 * gaps between characters and drawing the last line as laid out. onDraw takes line bounds and
 * widths from the TextView's Layout and hands lines to drawScaledText; non-String text falls back
 * to normal drawing.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.administrator.yiqilianyogaapplication.R;

public class AlignTextView extends AppCompatTextView {
    /**
     * Read from the first AlignTextView attribute; when true, text that fits on one line is
     * stretched too, instead of being treated as a plain last line.
     */
    private boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String s = (String) text;
        Layout layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Layout baselines are measured from the top of the text area, so the top padding
            // shifts them into view coordinates.
            int lineBaseline = layout.getLineBaseline(i) + getPaddingTop();
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Without the flag, a single line would reach the last-line branch below, since index
            // 0 equals line count minus one.
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                String lineText = s.substring(lineStart, lineEnd);
                float desiredWidth = StaticLayout.getDesiredWidth(s, lineStart, lineEnd, getPaint());
                drawScaledText(canvas, lineText, lineBaseline, desiredWidth);
                continue;
            }
            //If the last line, draw it directly
            if (i == layout.getLineCount() - 1) {
                String lastLineText = s.substring(lineStart);
                canvas.drawText(lastLineText, getPaddingLeft(), lineBaseline, getPaint());
                break;
            }
            String lineText = s.substring(lineStart, lineEnd);
            float desiredWidth = StaticLayout.getDesiredWidth(s, lineStart, lineEnd, getPaint());
            drawScaledText(canvas, lineText, lineBaseline, desiredWidth);
        }
    }


    private void drawScaledText(Canvas canvas, String line, float lineBaseline, float lineWidth) {
        float x = getPaddingLeft();
        if (line.length() < 1) {
            return;
        }
        // A line ending in a newline closes a paragraph and is drawn without stretching, like the
        // last line.
        boolean isLastLine = line.charAt(line.length() - 1) == '\n';
        int charsCount = line.length() - 1;
        // If this line is last line, or only one char in this line
        if (isLastLine || charsCount == 0) {
            canvas.drawText(line, x, lineBaseline, getPaint());
            return;
        }

        //expand space
        float measuredWidth = getMeasuredWidth();
        // For a 300 px wide view with 10 px padding on each side, a 200 px line of 6 characters
        // leaves 80 px spread over 5 gaps, so each gap grows by 16 px.
        float allExpandSpace = measuredWidth - lineWidth - getPaddingLeft() - getPaddingRight();
        float oneExpandSpace = allExpandSpace / charsCount;
        //draw
        for (int i = 0; i < line.length(); i++) {
            String character = String.valueOf(line.charAt(i));
            float characterWidth = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, x, lineBaseline, getPaint());
            x += characterWidth + oneExpandSpace;
        }
    }
}
