/*
 * Attaches PostersPreviewActivity's seven views to its fields when constructed. Four of them (the
 * back arrow, the 完成 menu text, save and share) get debounced listeners that all call
 * onViewClicked, which tells them apart by id. The title, toolbar layout and preview image are
 * bound as fields only. Those four views are also kept here so unbind can remove their listeners;
 * unbind then clears the activity's fields and may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Binds the views of PostersPreviewActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class PostersPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a later unbind throw rather than clear twice.
     */
    private PostersPreviewActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View viewToolbarGeneralBack;
    private View viewToolbarGeneralMenu;
    private View viewPostersPreviewSave;
    private View viewPostersPreviewShare;

    public PostersPreviewActivity_ViewBinding(PostersPreviewActivity target) {
        // Starts lookups at the decor view, which needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PostersPreviewActivity_ViewBinding(final PostersPreviewActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names both the field and the method and is used only to build the
        // exception message if the id is absent.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // Shares ButterKnife's single static debounce switch with every other
        // DebouncingOnClickListener, so a tap on another bound view right after this one can also
        // be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        viewToolbarGeneralMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // Type-checked lookup; if the posters_preview_pic view isn't an ImageView it throws an
        // IllegalStateException naming the field.
        target.postersPreviewPic = Utils.findRequiredViewAsType(source, R.id.posters_preview_pic, "field 'postersPreviewPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.posters_preview_save, "field 'postersPreviewSave' and method 'onViewClicked'");
        target.postersPreviewSave = Utils.castView(view, R.id.posters_preview_save, "field 'postersPreviewSave'", TextView.class);
        viewPostersPreviewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.posters_preview_share, "field 'postersPreviewShare' and method 'onViewClicked'");
        target.postersPreviewShare = Utils.castView(view, R.id.posters_preview_share, "field 'postersPreviewShare'", TextView.class);
        viewPostersPreviewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PostersPreviewActivity target = this.target;
        // Reading into a local first lets the null check and the clearing of this.target happen
        // before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.postersPreviewPic = null;
        target.postersPreviewSave = null;
        target.postersPreviewShare = null;

        // Removing the listeners drops each view's reference to its listener, which itself holds
        // the target activity.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewToolbarGeneralMenu.setOnClickListener(null);
        viewToolbarGeneralMenu = null;
        viewPostersPreviewSave.setOnClickListener(null);
        viewPostersPreviewSave = null;
        viewPostersPreviewShare.setOnClickListener(null);
        viewPostersPreviewShare = null;
    }
}
