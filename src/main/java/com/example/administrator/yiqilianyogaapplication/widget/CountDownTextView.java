package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * A "get code" button: shows its normal text, and after startCountDown(n) shows
 * prefix + remaining + suffix each interval until the count ends, then the normal text again.
 */
public class CountDownTextView extends AppCompatTextView {
    private CharSequence normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setNormalText(CharSequence text) {
        normalText = text;
        setText(text);
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix;
        countDownSuffix = suffix;
        return this;
    }

    /** Whether the count goes on after the view leaves the window. */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    /** Whether the view takes clicks while counting. */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /** Whether the remaining time shows as hh:mm:ss instead of a plain number. */
    public CountDownTextView setShowFormatTime(boolean show) {
        showFormatTime = show;
        return this;
    }

    /** The unit of one step of the count. */
    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit;
        return this;
    }

    /** Counts down from time units of the interval unit. */
    public void startCountDown(long time) {
        cancelCountDown();
        final long stepMillis = intervalUnit.toMillis(1);
        setEnabled(countDownClickable);
        showRemaining(time);
        timer = new CountDownTimer(time * stepMillis, stepMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining((millisUntilFinished + stepMillis - 1) / stepMillis);
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(normalText);
            }
        };
        timer.start();
    }

    private void showRemaining(long remaining) {
        String value;
        if (showFormatTime) {
            long seconds = intervalUnit.toSeconds(remaining);
            value = String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        } else {
            value = String.valueOf(remaining);
        }
        setText(countDownPrefix + value + countDownSuffix);
    }

    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown) {
            cancelCountDown();
            setEnabled(true);
            setText(normalText);
        }
    }
}
