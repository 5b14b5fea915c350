/*
 * Binds HomePageActivity's pager, bottom navigation bar, floating invite image, its close button
 * and their layout from a root view, and clears all five on unbind. Binding happens in the
 * constructor, and unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        // The decor view is the search root, so the activity's content view has to be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // under source; the class argument casts the found view to the field's type.
        target.groupOrderPage = Utils.findRequiredViewAsType(source, R.id.group_order_page, "field 'groupOrderPage'", NoScrollViewPager.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
        target.shareGift = Utils.findRequiredViewAsType(source, R.id.share_gift, "field 'shareGift'", AppCompatImageView.class);
        target.shareGiftClose = Utils.findRequiredViewAsType(source, R.id.share_gift_close, "field 'shareGiftClose'", AppCompatImageView.class);
        target.shareGiftLayout = Utils.findRequiredViewAsType(source, R.id.share_gift_layout, "field 'shareGiftLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target before clearing the fields makes a second unbind call throw instead of
        // silently running again.
        this.target = null;

        target.groupOrderPage = null;
        target.bottomNavigation = null;
        target.shareGift = null;
        target.shareGiftClose = null;
        target.shareGiftLayout = null;
    }
}
