/*
 * Links MillionPersonalTrainerActivity to its layout. The constructor finds each required view by
 * id in the source view and casts it into the matching field. It also sets click listeners on the
 * back, menu and referrals views that all call onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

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

/**
 * Connects the views and clicks of MillionPersonalTrainerActivity to its fields and onViewClicked.
 */
public class MillionPersonalTrainerActivity_ViewBinding implements Unbinder {
  private MillionPersonalTrainerActivity target;

  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View personalTrainerReferralsView;

  public MillionPersonalTrainerActivity_ViewBinding(MillionPersonalTrainerActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MillionPersonalTrainerActivity_ViewBinding(final MillionPersonalTrainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one already handled, so
    // a double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only looked up and cast into their fields.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.personalTrainerRecycler = Utils.findRequiredViewAsType(source, R.id.personal_trainer_recycler, "field 'personalTrainerRecycler'", RecyclerView.class);
    target.personalTrainerRefresh = Utils.findRequiredViewAsType(source, R.id.personal_trainer_refresh, "field 'personalTrainerRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.personal_trainer_referrals, "field 'personalTrainerReferrals' and method 'onViewClicked'");
    target.personalTrainerReferrals = Utils.castView(view, R.id.personal_trainer_referrals, "field 'personalTrainerReferrals'", TextView.class);
    personalTrainerReferralsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MillionPersonalTrainerActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.personalTrainerRecycler = null;
    target.personalTrainerRefresh = null;
    target.personalTrainerReferrals = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    personalTrainerReferralsView.setOnClickListener(null);
    personalTrainerReferralsView = null;
  }
}
