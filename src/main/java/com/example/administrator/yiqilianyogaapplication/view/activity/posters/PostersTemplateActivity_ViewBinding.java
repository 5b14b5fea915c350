/*
 * Connects PostersTemplateActivity's annotated fields and click handler to the views of its
 * layout, and removes those connections on unbind. Construction looks up each required id in the
 * source view, casts the view to the field's type and stores it on the activity. The back and next
 * views also get listeners that forward to onViewClicked. unbind may run only once, after
 * construction.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** @noinspection ALL*/
public class PostersTemplateActivity_ViewBinding implements Unbinder {
    private PostersTemplateActivity target;

    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;

    public PostersTemplateActivity_ViewBinding(PostersTemplateActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public PostersTemplateActivity_ViewBinding(final PostersTemplateActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, so layout ids and field
        // names must stay in step.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // The debouncing listener suppresses a rapid repeat click. Accepted clicks reach
        // onViewClicked, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        toolbarGeneralMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.postersTemplateIndicator = Utils.findRequiredViewAsType(source, R.id.posters_template_indicator, "field 'postersTemplateIndicator'", MagicIndicator.class);
        target.postersTemplateVp = Utils.findRequiredViewAsType(source, R.id.posters_template_vp, "field 'postersTemplateVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PostersTemplateActivity target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.postersTemplateIndicator = null;
        target.postersTemplateVp = null;

        // Detaching the listeners and dropping the view references means the views no longer hold
        // onto the activity.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
        toolbarGeneralMenuView.setOnClickListener(null);
        toolbarGeneralMenuView = null;
    }
}
