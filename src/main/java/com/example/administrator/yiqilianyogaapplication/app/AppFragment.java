/*
 * Lets a fragment hosted by an AppActivity check, show or hide the host's dialog by forwarding
 * each call to the attached activity. While no activity is attached, each call does nothing, and
 * the query returns false.
 */
package com.example.administrator.yiqilianyogaapplication.app;

import com.example.administrator.yiqilianyogaapplication.action.ToastAction;
import com.hjq.base.BaseFragment;

/**
 * 带Activity基类的Fragment，里面已经封装了一些常用的功能
 */
public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A>
        implements ToastAction {

    public boolean isShowDialog(){
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return false;
        }
        return activity.isShowDialog();
    }
    public void showDialog(){
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.showDialog();
    }
    public void hideDialog(){
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity == null) {
            return;
        }
        activity.hideDialog();
    }

}
