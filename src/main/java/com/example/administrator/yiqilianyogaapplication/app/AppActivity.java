/*
 * Gives each screen a fixed start-up order in onCreate: set the layout, pick the status bar icon
 * colour, find and wire the title bar, and only then run initView and initData, so both can use
 * the views and the title bar is already listening. One loading dialog is created on the first
 * showDialog and reused afterwards. onDestroy dismisses it, drops it and calls HandlerAction's
 * removeCallbacks before the activity goes.
 */
package com.example.administrator.yiqilianyogaapplication.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.yiqilianyogaapplication.action.ToastAction;
import com.example.administrator.yiqilianyogaapplication.common.action.BundleAction;
import com.example.administrator.yiqilianyogaapplication.common.action.ClickAction;
import com.example.administrator.yiqilianyogaapplication.common.action.HandlerAction;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Base of the screens with a title bar: sets the layout that getLayoutId names, listens to the
 * first TitleBar in it (left goes back), then runs initView and initData. It also owns the
 * loading dialog that AppFragment shows and hides.
 */
public abstract class AppActivity extends AppCompatActivity
        implements ClickAction, HandlerAction, BundleAction, ToastAction, OnTitleBarListener {

    /**
     * Null when the layout has no TitleBar; setTitle then changes only the window title.
     */
    private TitleBar mTitleBar;
    /**
     * Created by the first showDialog, reused after that, and nulled in onDestroy.
     */
    private Dialog mDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the TitleBar search, which walks the content view set here.
        setContentView(getLayoutId());
        if (isStatusBarDarkFont()) {
            // Replaces the whole set of system UI visibility flags with this single flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Depth-first in child order, so the first bar found wins; for example, a bar nested
        // inside the first child beats one that is a later direct child.
        mTitleBar = findTitleBar((ViewGroup) findViewById(android.R.id.content));
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        initView();
        initData();
    }

    /** Whether the status bar shows dark icons (for a light title bar). */
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    private static TitleBar findTitleBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            } else if (view instanceof ViewGroup) {
                TitleBar titleBar = findTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mTitleBar is null before onCreate finds it, or when the layout has none.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The left button acts like the back key, so any onBackPressed override also applies here.
        onBackPressed();
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    public void showDialog() {
        // A dialog cannot be shown on a window that is going away, so the call does nothing then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(this);
            mDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so the back key and outside taps leave it up; only hideDialog
            // dismisses it.
            mDialog.setCancelable(false);
        }
        // A second showDialog while it is showing does nothing, so the dialog appears once.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (isShowDialog()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so no dialog stays attached to a destroyed activity.
        hideDialog();
        mDialog = null;
        removeCallbacks();
        super.onDestroy();
    }
}
