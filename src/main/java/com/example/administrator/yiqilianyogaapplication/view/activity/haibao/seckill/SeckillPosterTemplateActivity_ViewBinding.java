/*
 * Binds the activity's views and click handlers to its fields and undoes this on unbind. The
 * constructor looks up each required view by id under the given source view, casts it, and stores
 * it in the target. The back and go-to views also get debouncing click listeners that call
 * onViewClicked. These two views are kept in fields so that unbind can remove their listeners
 * later.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class SeckillPosterTemplateActivity_ViewBinding implements Unbinder {
  private SeckillPosterTemplateActivity target;

  private View toolbarGeneralBackView;

  private View seckillGoToView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set,
   * because each lookup here is required.
   */
  public SeckillPosterTemplateActivity_ViewBinding(SeckillPosterTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeckillPosterTemplateActivity_ViewBinding(final SeckillPosterTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.posterTemplateIm = Utils.findRequiredViewAsType(source, R.id.poster_template_im, "field 'posterTemplateIm'", ImageView.class);
    target.posterTemplateRc = Utils.findRequiredViewAsType(source, R.id.poster_template_rc, "field 'posterTemplateRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener forwards the tapped view, so onViewClicked can tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seckillClassification = Utils.findRequiredViewAsType(source, R.id.seckill_classification, "field 'seckillClassification'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.seckill_go_to, "field 'seckillGoTo' and method 'onViewClicked'");
    target.seckillGoTo = Utils.castView(view, R.id.seckill_go_to, "field 'seckillGoTo'", TextView.class);
    seckillGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillPosterTemplateActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterTemplateIm = null;
    target.posterTemplateRc = null;
    target.toolbarGeneralBack = null;
    target.seckillClassification = null;
    target.seckillGoTo = null;

    // Removing the listeners stops them from calling onViewClicked on an activity whose view
    // fields are now null.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    seckillGoToView.setOnClickListener(null);
    seckillGoToView = null;
  }
}
