/*
 * Gives each screen a fixed setup order and two ways to get a result back. A caller can pass an
 * OnActivityCallback, which is kept in a SparseArray under a generated request code. A caller can
 * also use a plain request code and receive successful results through doActivityResult.
 * onActivityResult checks the callback table first, so a registered callback consumes its result
 * whatever the result code.
 */
package com.example.administrator.yiqilianyogaapplication.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yiqilianyogaapplication.action.ToastAction;
import com.example.administrator.yiqilianyogaapplication.common.action.BundleAction;
import com.example.administrator.yiqilianyogaapplication.common.action.ClickAction;
import com.example.administrator.yiqilianyogaapplication.common.action.HandlerAction;

/**
 * Base of the app's screens: sets the layout that getLayoutResId names, binds its views, then calls
 * initView. A result that comes back RESULT_OK is handed to doActivityResult.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements ClickAction, HandlerAction, BundleAction, ToastAction {

    /**
     * Set to this in onCreate before the layout, so subclasses can use it from initView on.
     */
    protected Activity _context;
    private Unbinder unbinder;
    /** Callbacks of startActivityForResult(Intent, OnActivityCallback), by request code. */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void doActivityResult(int requestCode, Intent data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = this;
        // The layout must be set before ButterKnife.bind looks the views up in it, and initView
        // runs last so bound fields are already filled.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle extras) {
        startActivity(new Intent(this, clazz).putExtras(extras));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, Bundle extras, int requestCode) {
        startActivityForResult(new Intent(this, clazz).putExtras(extras), requestCode);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            // Created on first use only; screens that never pass a callback keep it null, which
            // onActivityResult checks.
            mActivityCallbacks = new SparseArray<>(1);
        }
        // A request code of its own for each call, in the 16 bits that FragmentActivity allows.
        int requestCode = (int) (Math.random() * 0xFFFF);
        // Stored before launching, so the entry exists whenever the result arrives.
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        OnActivityCallback callback;
        if (mActivityCallbacks != null && (callback = mActivityCallbacks.get(requestCode)) != null) {
            // Removed before the call, so each callback runs once and is not kept after its
            // result.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        // Reached only when no callback is registered for the code; a cancelled or failed result
        // then goes no further than the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            doActivityResult(requestCode, data);
        }
    }

    public Context getContext() {
        return this;
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        // Runs HandlerAction's removeCallbacks before unbinding; unbinder is then nulled so a
        // second onDestroy does not unbind again.
        removeCallbacks();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Receives the result of startActivityForResult(Intent, OnActivityCallback) for any result
     * code, RESULT_OK or not.
     */
    public interface OnActivityCallback {

        void onActivityResult(int resultCode, Intent data);
    }
}
