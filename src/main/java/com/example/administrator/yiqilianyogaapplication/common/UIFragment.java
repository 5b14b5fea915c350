/*
 * Binds ButterKnife views to the fragment's root view before the base class runs its own setup, so
 * that setup can use the bound fields; getView must already be non-null here.
 */
package com.example.administrator.yiqilianyogaapplication.common;

import butterknife.ButterKnife;

public abstract class UIFragment<A extends BaseActivity> extends BaseFragmentX<A> {

    @Override
    protected void initFragment() {
        ButterKnife.bind(this, getView());
        super.initFragment();
    }

}
