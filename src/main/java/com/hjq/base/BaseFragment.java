/*
 * Provides a base Fragment that is tied to one activity type. onAttach stores the host activity
 * and onDetach clears it again. onCreateView inflates the subclass's layout and keeps the root
 * view. onViewCreated then calls initView and initData, in that order, once per created view.
 * findViewById searches that kept root.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the fragments that belong to one activity type A: inflates getLayoutId, then runs
 * initView and initData once the view exists.
 */
public abstract class BaseFragment<A extends FragmentActivity> extends Fragment {

    private A mActivity;
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The unchecked cast does not verify here that the host really is an A.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        // Once detached, getAttachActivity returns null, so callers that may run late must check
        // for it.
        mActivity = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The false flag leaves it to the FragmentManager to add the view to the container.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data code can rely on the views already being found.
        initView();
        initData();
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        // mRootView is null before onCreateView runs, so calling this earlier throws a
        // NullPointerException.
        return mRootView.findViewById(id);
    }
}
