/*
 * Connects PosterTemplateActivity to its layout. The constructor looks up eight views by id and
 * stores each one in the matching activity field. It also attaches debounced click listeners to
 * the back button and the seckill_go_to text, and both call the same onViewClicked. The two
 * clickable views are kept here as well, so unbind can detach their listeners after the activity's
 * fields are nulled. Construct the binding after the layout is inflated and call unbind once,
 * since a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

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
 * Binds the views of PosterTemplateActivity's layout to its fields
 * and routes their clicks to onViewClicked.
 */
public class PosterTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mark that the bindings were
     * already cleared.
     */
    private PosterTemplateActivity target;

    /**
     * Held apart from the target's fields so the listeners can still be removed once those fields
     * are set to null.
     */
    private View viewSeckillGoTo;
    private View viewToolbarGeneralBack;

    public PosterTemplateActivity_ViewBinding(PosterTemplateActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set;
        // any missing id makes the lookups below throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public PosterTemplateActivity_ViewBinding(final PosterTemplateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        viewToolbarGeneralBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast in one step; a view of another class fails with an IllegalStateException
        // whose message uses the quoted field description.
        target.toolbarGeneralPosterTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_poster_title, "field 'toolbarGeneralPosterTitle'", TextView.class);
        target.posterTemplateIm = Utils.findRequiredViewAsType(source, R.id.poster_template_im, "field 'posterTemplateIm'", ImageView.class);
        target.posterTemplateRc = Utils.findRequiredViewAsType(source, R.id.poster_template_rc, "field 'posterTemplateRc'", RecyclerView.class);
        target.seckillClassification = Utils.findRequiredViewAsType(source, R.id.seckill_classification, "field 'seckillClassification'", SegmentTabLayout.class);
        target.rlBlank = Utils.findRequiredViewAsType(source, R.id.rl_blank, "field 'rlBlank'", RelativeLayout.class);
        target.rlBlankText = Utils.findRequiredViewAsType(source, R.id.rl_blank_text, "field 'rlBlankText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.seckill_go_to, "field 'seckillGoTo' and method 'onViewClicked'");
        target.seckillGoTo = Utils.castView(view, R.id.seckill_go_to, "field 'seckillGoTo'", TextView.class);
        viewSeckillGoTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PosterTemplateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralPosterTitle = null;
        target.posterTemplateIm = null;
        target.posterTemplateRc = null;
        target.seckillClassification = null;
        target.rlBlank = null;
        target.rlBlankText = null;
        target.seckillGoTo = null;

        viewSeckillGoTo.setOnClickListener(null);
        viewSeckillGoTo = null;
        viewToolbarGeneralBack.setOnClickListener(null);
        viewToolbarGeneralBack = null;
    }
}
