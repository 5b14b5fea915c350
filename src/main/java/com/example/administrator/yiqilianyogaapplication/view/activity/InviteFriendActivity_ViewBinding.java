/*
 * Connects InviteFriendActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id, casts it to the field's type and assigns it into the
 * activity. The back button, menu icon and invite button also get a click listener that forwards
 * the clicked view to onViewClicked, which then switches on the view's id. unbind reverses this
 * work and may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.example.administrator.yiqilianyogaapplication.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;
    private View inviteFriendsBtnView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout, findRequiredView throws an exception naming the
        // field and the method instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // The raw view is kept so that unbind can remove its listener later.
        toolbarGeneralBackView = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one has
        // been handled, which helps keep a fast double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", AppCompatImageView.class);
        toolbarGeneralMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.inviteFriendsShowImage = Utils.findRequiredViewAsType(source, R.id.invite_friends_show_image, "field 'inviteFriendsShowImage'", AppCompatImageView.class);
        target.inviteFriendsTable = Utils.findRequiredViewAsType(source, R.id.invite_friends_table, "field 'inviteFriendsTable'", SmartTable.class);
        view = Utils.findRequiredView(source, R.id.invite_friends_btn, "field 'inviteFriendsBtn' and method 'onViewClicked'");
        target.inviteFriendsBtn = Utils.castView(view, R.id.invite_friends_btn, "field 'inviteFriendsBtn'", AppCompatTextView.class);
        inviteFriendsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.inviteFriendsEmpty = Utils.findRequiredViewAsType(source, R.id.invite_friends_empty, "field 'inviteFriendsEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // The first call sets target to null, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled and listeners removed, so the views no longer refer to the activity
        // and the activity no longer holds its views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.inviteFriendsShowImage = null;
        target.inviteFriendsTable = null;
        target.inviteFriendsBtn = null;
        target.inviteFriendsEmpty = null;

        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
        inviteFriendsBtnView.setOnClickListener(null);
        inviteFriendsBtnView = null;
    }
}
