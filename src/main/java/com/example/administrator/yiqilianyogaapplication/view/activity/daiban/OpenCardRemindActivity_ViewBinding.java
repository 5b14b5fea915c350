/*
 * Connects OpenCardRemindActivity to its layout: it finds each view by id, stores it in the
 * activity's fields and routes back-button taps to onViewClicked. unbind reverses this by clearing
 * those fields and the click listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.daiban;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OpenCardRemindActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which marks the bindings as cleared.
     */
    private OpenCardRemindActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View toolbarGeneralBackView;

    public OpenCardRemindActivity_ViewBinding(OpenCardRemindActivity target) {
        // Binds against the window's decor view, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public OpenCardRemindActivity_ViewBinding(final OpenCardRemindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a renamed id shows up as soon as the screen opens.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // The debouncing listener ignores rapid repeat taps, so finish is not called twice in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.openCardRecycler = Utils.findRequiredViewAsType(source, R.id.open_card_recycler, "field 'openCardRecycler'", RecyclerView.class);
        target.replacePrivateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replace_private_refreshLayout, "field 'replacePrivateRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OpenCardRemindActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.openCardRecycler = null;
        target.replacePrivateRefreshLayout = null;

        // The listener is detached before the reference is dropped, so the button no longer points
        // back at the finished activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
