/*
 * Binds the card-choosing screen's views into a DistributionChooseCardActivity and connects the
 * back icon and the save button to its onViewClicked. The constructor finds each required view by
 * id, stores it in the activity's field and attaches a debounced click listener to the two
 * clickable views. It keeps those two views so unbind can later detach their listeners. unbind
 * nulls all six fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class DistributionChooseCardActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value means bindings are already cleared.
   */
  private DistributionChooseCardActivity target;

  /**
   * Back icon; held only so unbind can remove its listener.
   */
  private View view7f0911b0;

  /**
   * Save button; held only so unbind can remove its listener.
   */
  private View view7f090663;

  public DistributionChooseCardActivity_ViewBinding(DistributionChooseCardActivity target) {
    // Looks up views under the decor view, so this needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionChooseCardActivity_ViewBinding(final DistributionChooseCardActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    // The toolbar layout is bound here without a click listener, unlike in the banner screen's
    // binding.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.distributionChooseCardRecycler = Utils.findRequiredViewAsType(source, R.id.distribution_choose_card_recycler, "field 'distributionChooseCardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.distribution_choose_card_save, "field 'distributionChooseCardSave' and method 'onViewClicked'");
    target.distributionChooseCardSave = Utils.castView(view, R.id.distribution_choose_card_save, "field 'distributionChooseCardSave'", TextView.class);
    view7f090663 = view;
    // Save and back both go to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionChooseCardActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.distributionChooseCardRecycler = null;
    target.distributionChooseCardSave = null;

    // Clearing the listeners drops the last references from these views back to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
  }
}
