/*
 * Binds the template-picker screen's views into BargainPosterTemplateActivity's fields. Clicks on
 * the back button and the go-to button are routed to its onViewClicked. unbind() clears those
 * fields and removes both listeners, and it may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class BargainPosterTemplateActivity_ViewBinding implements Unbinder {
    private BargainPosterTemplateActivity target;

    private View viewToolbarGeneralBack;
    private View viewBargainGoTo;

    /**
     * Searches the whole window's decor view, so the layout must be set before this runs.
     */
    public BargainPosterTemplateActivity_ViewBinding(BargainPosterTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing under source or the view has a different
     * type, naming the field in the message.
     */
    public BargainPosterTemplateActivity_ViewBinding(final BargainPosterTemplateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bargainClassification = Utils.findRequiredViewAsType(source, R.id.bargain_classification, "field 'bargainClassification'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.bargain_go_to, "field 'bargainGoTo' and method 'onViewClicked'");
        target.bargainGoTo = Utils.castView(view, R.id.bargain_go_to, "field 'bargainGoTo'", TextView.class);
        viewBargainGoTo = view;
        // Both clickable views share target.onViewClicked, which switches on the view id; the
        // debouncing listener keeps a quick double tap from starting the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.posterTemplateIm = Utils.findRequiredViewAsType(source, R.id.poster_template_im, "field 'posterTemplateIm'", ImageView.class);
        target.posterTemplateRc = Utils.findRequiredViewAsType(source, R.id.poster_template_rc, "field 'posterTemplateRc'", RecyclerView.class);
        target.rl_blank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rl_blank'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BargainPosterTemplateActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.bargainClassification = null;
        target.bargainGoTo = null;
        target.posterTemplateIm = null;
        target.posterTemplateRc = null;
        target.rl_blank = null;

        // Detaching the listeners stops the views from referring back to the activity through the
        // anonymous listener objects.
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
        viewBargainGoTo.setOnClickListener(null);
        viewBargainGoTo = null;
    }
}
