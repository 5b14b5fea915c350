/*
 * Connects IntegralSettingActivity's view fields to views found under a root view. Clicks from
 * four of them (the back arrow, the save button, the evaluation check box and the obtain-setting
 * row) all go to the activity's single onViewClicked handler. The constructor looks up every view
 * once by id and assigns it straight into the activity's fields, so those fields hold views only
 * from construction until unbind. Each clickable view is also kept in a private field here so
 * unbind can later detach its listener. unbind reverses the work and may run only once per
 * binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class IntegralSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is what makes a
   * second unbind call fail.
   */
  private IntegralSettingActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the activity's own fields
   * are cleared separately.
   */
  private View viewToolbarGeneralBack;

  private View viewIntegralEvaluationEnableClock;

  private View viewIntegralObtainSettingLayout;

  private View viewIntegralSaveSetting;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public IntegralSettingActivity_ViewBinding(IntegralSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredView and findRequiredViewAsType throw an
   * IllegalStateException naming the field from the description string when an id is absent, and
   * castView throws when the view is not of the stated class.
   */
  public IntegralSettingActivity_ViewBinding(final IntegralSettingActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split so the raw View can be stored and
    // given a listener; views that need no listener use the one-call findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // The debouncing listener filters repeated rapid clicks before forwarding, so a double tap
    // does not run onViewClicked twice. The clicked view is passed on so the handler can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The toolbar menu is bound as a field only and gets no click listener here, unlike the back
    // arrow.
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.integralGroupObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_group_obtain_input, "field 'integralGroupObtainInput'", AutoRightEditText.class);
    target.integralPrivateObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_private_obtain_input, "field 'integralPrivateObtainInput'", AutoRightEditText.class);
    target.integralSmallObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_small_obtain_input, "field 'integralSmallObtainInput'", AutoRightEditText.class);
    target.integralTeachingCultureObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_teaching_culture_obtain_input, "field 'integralTeachingCultureObtainInput'", AutoRightEditText.class);
    target.integralGoodsObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_goods_obtain_input, "field 'integralGoodsObtainInput'", AutoRightEditText.class);
    target.integralEvaluationObtainInput = Utils.findRequiredViewAsType(source, R.id.integral_evaluation_obtain_input, "field 'integralEvaluationObtainInput'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.integral_save_setting, "field 'integralSaveSetting' and method 'onViewClicked'");
    target.integralSaveSetting = Utils.castView(view, R.id.integral_save_setting, "field 'integralSaveSetting'", TextView.class);
    viewIntegralSaveSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralAcquisitionRuleInput = Utils.findRequiredViewAsType(source, R.id.integral_acquisition_rule_input, "field 'integralAcquisitionRuleInput'", AutoRightEditText.class);
    target.integralUseRuleInput = Utils.findRequiredViewAsType(source, R.id.integral_use_rule_input, "field 'integralUseRuleInput'", AutoRightEditText.class);
    // Taps on this check box reach onViewClicked just like the buttons, with the check box itself
    // as the argument.
    view = Utils.findRequiredView(source, R.id.integral_evaluation_enable_clock, "field 'integralEvaluationEnableClock' and method 'onViewClicked'");
    target.integralEvaluationEnableClock = Utils.castView(view, R.id.integral_evaluation_enable_clock, "field 'integralEvaluationEnableClock'", CheckBox.class);
    viewIntegralEvaluationEnableClock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralEvaluationClockInInput = Utils.findRequiredViewAsType(source, R.id.integral_evaluation_clock_in_input, "field 'integralEvaluationClockInInput'", AutoRightEditText.class);
    target.integralEvaluationClockInSevenInput = Utils.findRequiredViewAsType(source, R.id.integral_evaluation_clock_in_seven_input, "field 'integralEvaluationClockInSevenInput'", AutoRightEditText.class);
    target.integralEvaluationShareInput = Utils.findRequiredViewAsType(source, R.id.integral_evaluation_share_input, "field 'integralEvaluationShareInput'", AutoRightEditText.class);
    target.integralObtainTypeTv = Utils.findRequiredViewAsType(source, R.id.integral_obtain_type_tv, "field 'integralObtainTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_obtain_setting_layout, "field 'integralObtainSettingLayout' and method 'onViewClicked'");
    target.integralObtainSettingLayout = Utils.castView(view, R.id.integral_obtain_setting_layout, "field 'integralObtainSettingLayout'", RelativeLayout.class);
    viewIntegralObtainSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralGroupTitle = Utils.findRequiredViewAsType(source, R.id.integral_group_title, "field 'integralGroupTitle'", TextView.class);
    target.integralPrivateTitle = Utils.findRequiredViewAsType(source, R.id.integral_private_title, "field 'integralPrivateTitle'", TextView.class);
    target.integralSmallTitle = Utils.findRequiredViewAsType(source, R.id.integral_small_title, "field 'integralSmallTitle'", TextView.class);
    target.integralTeachingTitle = Utils.findRequiredViewAsType(source, R.id.integral_teaching_title, "field 'integralTeachingTitle'", TextView.class);
    target.integralGoodsTitle = Utils.findRequiredViewAsType(source, R.id.integral_goods_title, "field 'integralGoodsTitle'", TextView.class);
  }

  /**
   * Copies target to a local and nulls the field first, so a second call hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    IntegralSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree, so any use of these
    // fields after unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.integralGroupObtainInput = null;
    target.integralPrivateObtainInput = null;
    target.integralSmallObtainInput = null;
    target.integralTeachingCultureObtainInput = null;
    target.integralGoodsObtainInput = null;
    target.integralEvaluationObtainInput = null;
    target.integralSaveSetting = null;
    target.integralAcquisitionRuleInput = null;
    target.integralUseRuleInput = null;
    target.integralEvaluationEnableClock = null;
    target.integralEvaluationClockInInput = null;
    target.integralEvaluationClockInSevenInput = null;
    target.integralEvaluationShareInput = null;
    target.integralObtainTypeTv = null;
    target.integralObtainSettingLayout = null;
    target.integralGroupTitle = null;
    target.integralPrivateTitle = null;
    target.integralSmallTitle = null;
    target.integralTeachingTitle = null;
    target.integralGoodsTitle = null;

    // Listeners are also removed from the stored views, because each listener reaches the activity
    // through target and would otherwise keep it reachable from those views.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewIntegralSaveSetting.setOnClickListener(null);
    viewIntegralSaveSetting = null;
    viewIntegralEvaluationEnableClock.setOnClickListener(null);
    viewIntegralEvaluationEnableClock = null;
    viewIntegralObtainSettingLayout.setOnClickListener(null);
    viewIntegralObtainSettingLayout = null;
  }
}
