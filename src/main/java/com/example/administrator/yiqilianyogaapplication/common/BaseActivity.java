package com.example.administrator.yiqilianyogaapplication.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

    protected Context _context;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void doActivityResult(int requestCode, Intent data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = this;
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        removeCallbacks();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
