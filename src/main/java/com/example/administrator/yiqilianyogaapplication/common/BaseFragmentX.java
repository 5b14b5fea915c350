package com.example.administrator.yiqilianyogaapplication.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.administrator.yiqilianyogaapplication.action.ToastAction;
import com.example.administrator.yiqilianyogaapplication.common.action.BundleAction;
import com.example.administrator.yiqilianyogaapplication.common.action.HandlerAction;

/**
 * Base of the fragments that belong to one activity type A: inflates getLayoutId, then
 * initFragment runs initView and initData once the view exists.
 */
public abstract class BaseFragmentX<A extends BaseActivity> extends RootViewFragment
        implements HandlerAction, BundleAction, ToastAction {

    protected Context _context;
    private A mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
        _context = context;
    }

    @Override
    public void onDetach() {
        removeCallbacks();
        mActivity = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    protected void initFragment() {
        initView();
        initData();
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    public void startActivity(Class<? extends android.app.Activity> clazz) {
        startActivity(new android.content.Intent(getContext(), clazz));
    }
}

/**
 * Holds the root view and its lookup outside the generic class, so that a subclass that extends
 * UIFragment raw still gets findViewById typed by the caller.
 */
abstract class RootViewFragment extends Fragment {

    View mRootView;

    public <V extends View> V findViewById(int id) {
        return mRootView.findViewById(id);
    }
}
