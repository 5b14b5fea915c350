/*
 * Looks up the template screen's six views under a source view and stores them on the activity's
 * fields. The back and go-to views also get debounced click handlers that both call onViewClicked.
 * unbind undoes each step, and it may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.aries.ui.view.tab.SegmentTabLayout;

/**
 * Binds the views of DistributionPosterTemplateActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class DistributionPosterTemplateActivity_ViewBinding implements Unbinder {
    private DistributionPosterTemplateActivity target;

    private View viewDistributionGoTo;
    private View viewToolbarGeneralBack;

    public DistributionPosterTemplateActivity_ViewBinding(DistributionPosterTemplateActivity target) {
        // Uses the window's decor view, so the content view must be set first or the lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionPosterTemplateActivity_ViewBinding(final DistributionPosterTemplateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab layout is bound by type only. Its tab listener is set by the activity in
        // initView, not here.
        target.distributionClassification = Utils.findRequiredViewAsType(source, R.id.distribution_classification, "field 'distributionClassification'", SegmentTabLayout.class);
        // A missing distribution_go_to view throws IllegalStateException here, naming both the
        // field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.distribution_go_to, "field 'distributionGoTo' and method 'onViewClicked'");
        target.distributionGoTo = Utils.castView(view, R.id.distribution_go_to, "field 'distributionGoTo'", TextView.class);
        viewDistributionGoTo = view;
        // Shares one static debounce flag with the back listener, so a go-to click that comes
        // before the re-enable posted by an earlier click is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.posterTemplateIm = Utils.findRequiredViewAsType(source, R.id.poster_template_im, "field 'posterTemplateIm'", ImageView.class);
        target.posterTemplateRc = Utils.findRequiredViewAsType(source, R.id.poster_template_rc, "field 'posterTemplateRc'", RecyclerView.class);
        target.rl_blank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rl_blank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DistributionPosterTemplateActivity target = this.target;
        // Throws on a second call, because this.target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.distributionClassification = null;
        target.distributionGoTo = null;
        target.posterTemplateIm = null;
        target.posterTemplateRc = null;
        target.rl_blank = null;

        // Removing the listeners drops the views' references to the activity that the anonymous
        // classes captured.
        viewDistributionGoTo.setOnClickListener(null);
        viewDistributionGoTo = null;
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
    }
}
