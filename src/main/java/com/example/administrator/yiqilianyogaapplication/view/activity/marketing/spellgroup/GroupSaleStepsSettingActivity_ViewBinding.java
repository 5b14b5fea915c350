/*
 * Connects the activity's annotated fields and its click handler to views in its layout. The
 * constructor finds each id under the source view, casts it to the field's type and stores it in
 * the target. For the six clickable ids it also keeps the view in a private field and attaches a
 * listener that forwards to onViewClicked. unbind reverses this: it nulls the target's fields and
 * detaches those listeners, and it can succeed only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class GroupSaleStepsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private GroupSaleStepsSettingActivity target;

  /**
   * This field and the next five keep the views that received click listeners, so unbind can
   * detach them without looking them up again.
   */
  private View view7f0b19a8;

  private View view7f0b19ab;

  private View view7f0b05fd;

  private View view7f0b05ff;

  private View view7f0b0601;

  private View view7f0b0a91;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's layout must already be
   * set or the required-view lookups throw.
   */
  public GroupSaleStepsSettingActivity_ViewBinding(GroupSaleStepsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSaleStepsSettingActivity_ViewBinding(final GroupSaleStepsSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree, and its message names
    // the quoted field and method; castView then checks the view against the declared type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0b19a8 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // posted re-enable, so a quick double tap does not, for example, add two tiers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener passes on the clicked view itself, so onViewClicked tells the six apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler are found and cast in a single call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0b19ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.stepFirstLimitEtPeople = Utils.findRequiredViewAsType(source, R.id.step_first_limit_et_people, "field 'stepFirstLimitEtPeople'", AutoRightEditText.class);
    target.stepFirstLimitEtPrice = Utils.findRequiredViewAsType(source, R.id.step_first_limit_et_price, "field 'stepFirstLimitEtPrice'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.step_first_limit_add_ll, "field 'stepFirstLimitAddLl' and method 'onViewClicked'");
    target.stepFirstLimitAddLl = Utils.castView(view, R.id.step_first_limit_add_ll, "field 'stepFirstLimitAddLl'", LinearLayout.class);
    view7f0b05fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stepFirstLl = Utils.findRequiredViewAsType(source, R.id.step_first_ll, "field 'stepFirstLl'", LinearLayout.class);
    target.stepSecondLimitEtPeople = Utils.findRequiredViewAsType(source, R.id.step_second_limit_et_people, "field 'stepSecondLimitEtPeople'", AutoRightEditText.class);
    target.stepSecondLimitEtPrice = Utils.findRequiredViewAsType(source, R.id.step_second_limit_et_price, "field 'stepSecondLimitEtPrice'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.step_second_limit_add_ll, "field 'stepSecondLimitAddLl' and method 'onViewClicked'");
    target.stepSecondLimitAddLl = Utils.castView(view, R.id.step_second_limit_add_ll, "field 'stepSecondLimitAddLl'", LinearLayout.class);
    view7f0b05ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stepSecondLl = Utils.findRequiredViewAsType(source, R.id.step_second_ll, "field 'stepSecondLl'", LinearLayout.class);
    target.stepThirdLimitEtPeople = Utils.findRequiredViewAsType(source, R.id.step_third_limit_et_people, "field 'stepThirdLimitEtPeople'", AutoRightEditText.class);
    target.stepThirdLimitEtPrice = Utils.findRequiredViewAsType(source, R.id.step_third_limit_et_price, "field 'stepThirdLimitEtPrice'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.step_third_limit_add_ll, "field 'stepThirdLimitAddLl' and method 'onViewClicked'");
    target.stepThirdLimitAddLl = Utils.castView(view, R.id.step_third_limit_add_ll, "field 'stepThirdLimitAddLl'", LinearLayout.class);
    view7f0b0601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stepThirdLl = Utils.findRequiredViewAsType(source, R.id.step_third_ll, "field 'stepThirdLl'", LinearLayout.class);
    target.feesAddIv = Utils.findRequiredViewAsType(source, R.id.fees_add_iv, "field 'feesAddIv'", ImageView.class);
    target.feesAddTv = Utils.findRequiredViewAsType(source, R.id.fees_add_tv, "field 'feesAddTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_sale_step_add, "field 'groupSaleStepAdd' and method 'onViewClicked'");
    target.groupSaleStepAdd = Utils.castView(view, R.id.group_sale_step_add, "field 'groupSaleStepAdd'", LinearLayout.class);
    view7f0b0a91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the target's fields in declaration order, then sets each stored clickable view's
   * listener to null and drops the view.
   */
  @Override
  public void unbind() {
    GroupSaleStepsSettingActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.stepFirstLimitEtPeople = null;
    target.stepFirstLimitEtPrice = null;
    target.stepFirstLimitAddLl = null;
    target.stepFirstLl = null;
    target.stepSecondLimitEtPeople = null;
    target.stepSecondLimitEtPrice = null;
    target.stepSecondLimitAddLl = null;
    target.stepSecondLl = null;
    target.stepThirdLimitEtPeople = null;
    target.stepThirdLimitEtPrice = null;
    target.stepThirdLimitAddLl = null;
    target.stepThirdLl = null;
    target.feesAddIv = null;
    target.feesAddTv = null;
    target.groupSaleStepAdd = null;

    // Detaching the listener breaks the link from the view back to this binding and its target
    // activity.
    view7f0b19a8.setOnClickListener(null);
    view7f0b19a8 = null;
    view7f0b19ab.setOnClickListener(null);
    view7f0b19ab = null;
    view7f0b05fd.setOnClickListener(null);
    view7f0b05fd = null;
    view7f0b05ff.setOnClickListener(null);
    view7f0b05ff = null;
    view7f0b0601.setOnClickListener(null);
    view7f0b0601 = null;
    view7f0b0a91.setOnClickListener(null);
    view7f0b0a91 = null;
  }
}
