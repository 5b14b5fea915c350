/*
 * mCurrentSecond doubles as the running flag. start sets it and posts this view as a Runnable, and
 * run shows the value and decrements it once a second. Reaching zero calls resetState, which
 * restores the saved text. Detaching drops the pending callback, and attaching posts it again
 * while a count is left.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：点击后停用并每秒显示剩余秒数，倒数完或 resetState 后恢复原文字。
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    /**
     * 倒计时总秒数
     */
    private static final int TOTAL_SECOND = 60;
    private int mCurrentSecond;
    /**
     * 开始倒计时前的文字，结束时恢复
     */
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts before the click listener runs, so a listener that finds the phone number wrong can
     * stop it again with resetState.
     */
    @Override
    public boolean performClick() {
        start();
        return super.performClick();
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Ignores clicks while a count is running, so mRecordText keeps the original text.
        if (mCurrentSecond > 0) {
            return;
        }
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    /**
     * 结束倒计时，恢复原文字并可再次点击
     */
    public void resetState() {
        removeCallbacks(this);
        // Does nothing when no count is running and the view is enabled.
        if (mCurrentSecond > 0 || !isEnabled()) {
            mCurrentSecond = 0;
            setText(mRecordText);
            setEnabled(true);
        }
    }

    @Override
    public void run() {
        // The label shows 60 down to 1, then the next tick, one second after "1 秒", restores the
        // text.
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond + " 秒");
            mCurrentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCurrentSecond > 0) {
            // Removing first keeps a second callback chain from running alongside one already
            // posted.
            removeCallbacks(this);
            post(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
