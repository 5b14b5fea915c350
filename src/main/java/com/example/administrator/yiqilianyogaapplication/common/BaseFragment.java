/*
 * Gives plain fragments a fixed view setup: onCreateView inflates and binds, onViewCreated then
 * sets _context to the host activity and runs initView, and onDestroyView releases the bindings.
 */
package com.example.administrator.yiqilianyogaapplication.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the plain fragments: inflates the layout that getLayoutResId names, binds its views, then
 * calls initView once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context _context;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only once the view exists, so _context is null before onViewCreated.
        _context = getActivity();
        initView();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a view recreated later gets a fresh binding in onCreateView and the old
            // one is not unbound twice.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
