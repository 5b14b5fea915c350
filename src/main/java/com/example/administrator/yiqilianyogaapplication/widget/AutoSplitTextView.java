/*
 * Rewrites its own text before measuring, so that any line wider than the content width is broken
 * into several lines at the character where it overflows, while existing line breaks are kept. The
 * rewrite runs only when both measure specs are exact, the view already has a size, and
 * setAutoSplitEnabled has not turned it off.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动折行
 */
public class AutoSplitTextView extends AppCompatTextView {
    private boolean mEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAutoSplitEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // getWidth and getHeight are 0 before the first layout, so the first measure pass never
        // splits.
        if (widthModel == MeasureSpec.EXACTLY &&
                heightModel == MeasureSpec.EXACTLY &&
                getWidth() > 0 &&
                getHeight() > 0 && mEnabled) {
            String s = autoSplitText(this);
            if (!TextUtils.isEmpty(s)) {
                setText(s);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(TextView view) {
        final String rawText = view.getText().toString();
        final Paint paint = view.getPaint();
        final float tvWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // 去掉"\r"后按"\n"分行
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText  = new StringBuilder();
        for (String line : rawTextLines) {
            if (paint.measureText(line) <= tvWidth) {
                // 如果没超度换行
                sbNewText.append(line);
            } else {
                // 如果超过，按字符分隔
                float textLineWidth = 0; // 这行的宽度
                for (int cnt = 0; cnt != line.length(); ++cnt) {
                    final char ch = line.charAt(cnt);
                    textLineWidth += paint.measureText(String.valueOf(ch));
                    // A character that starts the text or a new line is always kept, even if it is
                    // wider than tvWidth; without this the retry below would loop forever.
                    if (textLineWidth <= tvWidth || sbNewText.length() == 0
                            || sbNewText.charAt(sbNewText.length() - 1) == '\n') {
                        sbNewText.append(ch);
                    } else { //另起一行
                        sbNewText.append("\n");
                        textLineWidth = 0;
                        // Step back so the same character is retried at the start of the new line.
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }
        // split drops trailing empty strings, so "ab\ncd" is built as "ab\ncd\n" and loses that
        // extra newline here, while "ab\n" keeps its one.
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length()-1);
        }

        return sbNewText.toString();
    }
}
