/*
 * Connects the spell-group add/edit screen's views to the activity's fields and sends clicks on
 * eleven of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a source view and casts it to the widget type the field expects. For
 * each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind reverses this: it nulls every field set on the activity, then detaches the
 * listeners and drops the kept views, and it may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddNewAndEditorSpellGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AddNewAndEditorSpellGroupActivity target;

  /**
   * Each of these views received a click listener below; they are kept only so unbind can remove
   * that listener after the activity's own fields are nulled.
   */
  private View toolbarGeneralBackView;
  private View addSpellGroupGoodsView;
  private View addSpellGroupGoodsPicView;
  private View addSpellGroupDetailsImageView;
  private View addSpellGroupStartTimeView;
  private View addSpellGroupEndTimeView;
  private View addSpellGroupSaleStepsSettingLayoutView;
  private View addSpellGroupBuyMemberView;
  private View addSpellGroupBuyVisitorsView;
  private View addSpellOpenSettingView;
  private View addSpellGroupSaveView;

  /**
   * Searches the whole window by using its decor view as the root, so it must run after the
   * activity's content view is set or the first required lookup fails.
   */
  public AddNewAndEditorSpellGroupActivity_ViewBinding(
      AddNewAndEditorSpellGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains all the ids, for example an inflated layout rather than
   * the window.
   */
  public AddNewAndEditorSpellGroupActivity_ViewBinding(
      final AddNewAndEditorSpellGroupActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener.
    View view;
    // The description string ends up in the IllegalStateException that findRequiredView throws
    // when the id is absent from source, naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws with the same kind of message if the found view is not an ImageView, so a
    // layout change to another widget type fails here at bind time rather than later in the
    // activity.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener ignores a second click, on this or any other debounced view, until
    // the main thread has run its re-enable step, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method with itself as the argument, so
        // onViewClicked has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and cast in one
    // step; nothing is kept here because there is no listener to remove later.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addSpellGroupName = Utils.findRequiredViewAsType(source, R.id.add_spell_group_name, "field 'addSpellGroupName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_spell_group_goods, "field 'addSpellGroupGoods' and method 'onViewClicked'");
    target.addSpellGroupGoods = Utils.castView(view, R.id.add_spell_group_goods, "field 'addSpellGroupGoods'", TextView.class);
    addSpellGroupGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addSpellGroupGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_spell_group_goods_pic_hint, "field 'addSpellGroupGoodsPicHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_spell_group_goods_pic, "field 'addSpellGroupGoodsPic' and method 'onViewClicked'");
    target.addSpellGroupGoodsPic = Utils.castView(view, R.id.add_spell_group_goods_pic, "field 'addSpellGroupGoodsPic'", ImageView.class);
    addSpellGroupGoodsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spell_group_details_image, "field 'addSpellGroupDetailsImage' and method 'onViewClicked'");
    // Cast to TextView, so the layout must declare a TextView or a subclass under this id.
    target.addSpellGroupDetailsImage = Utils.castView(view, R.id.add_spell_group_details_image, "field 'addSpellGroupDetailsImage'", TextView.class);
    addSpellGroupDetailsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spell_group_start_time, "field 'addSpellGroupStartTime' and method 'onViewClicked'");
    target.addSpellGroupStartTime = Utils.castView(view, R.id.add_spell_group_start_time, "field 'addSpellGroupStartTime'", TextView.class);
    addSpellGroupStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spell_group_end_time, "field 'addSpellGroupEndTime' and method 'onViewClicked'");
    target.addSpellGroupEndTime = Utils.castView(view, R.id.add_spell_group_end_time, "field 'addSpellGroupEndTime'", TextView.class);
    addSpellGroupEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addSpellGroupValidTime = Utils.findRequiredViewAsType(source, R.id.add_spell_group_valid_time, "field 'addSpellGroupValidTime'", AutoRightEditText.class);
    // Only the text showing the step setting is bound here; clicks are taken by its surrounding
    // layout on the next lookup.
    target.addSpellGroupSaleStepsSetting = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_setting, "field 'addSpellGroupSaleStepsSetting'", TextView.class);
    // The whole row is the tap target, so taps anywhere in the layout, including on the text
    // above, reach onViewClicked with this layout as the argument.
    view = Utils.findRequiredView(source, R.id.add_spell_group_sale_steps_setting_layout, "field 'addSpellGroupSaleStepsSettingLayout' and method 'onViewClicked'");
    target.addSpellGroupSaleStepsSettingLayout = Utils.castView(view, R.id.add_spell_group_sale_steps_setting_layout, "field 'addSpellGroupSaleStepsSettingLayout'", LinearLayout.class);
    addSpellGroupSaleStepsSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three fixed tiers of number, price and row layout are bound with no listeners; the activity
    // reads or updates them through these fields.
    target.addSpellGroupSaleStepsFirstNum = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_first_num, "field 'addSpellGroupSaleStepsFirstNum'", TextView.class);
    target.addSpellGroupSaleStepsFirstPrice = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_first_price, "field 'addSpellGroupSaleStepsFirstPrice'", TextView.class);
    target.addSpellGroupSaleStepsFirstLayout = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_first_layout, "field 'addSpellGroupSaleStepsFirstLayout'", LinearLayout.class);
    target.addSpellGroupSaleStepsSecondNum = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_second_num, "field 'addSpellGroupSaleStepsSecondNum'", TextView.class);
    target.addSpellGroupSaleStepsSecondPrice = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_second_price, "field 'addSpellGroupSaleStepsSecondPrice'", TextView.class);
    target.addSpellGroupSaleStepsSecondLayout = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_second_layout, "field 'addSpellGroupSaleStepsSecondLayout'", LinearLayout.class);
    target.addSpellGroupSaleStepsThirdNum = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_third_num, "field 'addSpellGroupSaleStepsThirdNum'", TextView.class);
    target.addSpellGroupSaleStepsThirdPrice = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_third_price, "field 'addSpellGroupSaleStepsThirdPrice'", TextView.class);
    target.addSpellGroupSaleStepsThirdLayout = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sale_steps_third_layout, "field 'addSpellGroupSaleStepsThirdLayout'", LinearLayout.class);
    target.addSpellGroupInventory = Utils.findRequiredViewAsType(source, R.id.add_spell_group_inventory, "field 'addSpellGroupInventory'", AutoRightEditText.class);
    // Android toggles a CheckBox's checked state before calling its click listener, so
    // onViewClicked sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.add_spell_group_buy_member, "field 'addSpellGroupBuyMember' and method 'onViewClicked'");
    target.addSpellGroupBuyMember = Utils.castView(view, R.id.add_spell_group_buy_member, "field 'addSpellGroupBuyMember'", CheckBox.class);
    addSpellGroupBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_spell_group_buy_visitors, "field 'addSpellGroupBuyVisitors' and method 'onViewClicked'");
    target.addSpellGroupBuyVisitors = Utils.castView(view, R.id.add_spell_group_buy_visitors, "field 'addSpellGroupBuyVisitors'", CheckBox.class);
    addSpellGroupBuyVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound as a plain field, with no listener, after the two check boxes.
    target.addSpellGroupRootView = Utils.findRequiredViewAsType(source, R.id.add_spell_group_root_view, "field 'addSpellGroupRootView'", RelativeLayout.class);
    target.addSpellGroupContent = Utils.findRequiredViewAsType(source, R.id.add_spell_group_content, "field 'addSpellGroupContent'", AutoRightEditText.class);
    target.addSpellGroupSoldCount = Utils.findRequiredViewAsType(source, R.id.add_spell_group_sold_count, "field 'addSpellGroupSoldCount'", AutoRightEditText.class);
    // These radio buttons and their group get no listener here, so the buy-limit choice is
    // available only through these fields.
    target.addSpellGroupBuyNotLimitCk = Utils.findRequiredViewAsType(source, R.id.add_spell_group_buy_not_limit_ck, "field 'addSpellGroupBuyNotLimitCk'", RadioButton.class);
    target.addSpellGroupBuyLimitCk = Utils.findRequiredViewAsType(source, R.id.add_spell_group_buy_limit_ck, "field 'addSpellGroupBuyLimitCk'", RadioButton.class);
    target.addSpellGroupBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.add_spell_group_buy_limit_group, "field 'addSpellGroupBuyLimitGroup'", RadioGroup.class);
    target.addSpellGroupBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.add_spell_group_buy_limit_count, "field 'addSpellGroupBuyLimitCount'", AutoRightEditText.class);
    target.addSpellGroupStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_spell_group_start_time_layout, "field 'addSpellGroupStartTimeLayout'", LinearLayout.class);
    target.addSpellGroupGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_spell_group_goods_layout, "field 'addSpellGroupGoodsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_spell_open_setting, "field 'addSpellOpenSetting' and method 'onViewClicked'");
    target.addSpellOpenSetting = Utils.castView(view, R.id.add_spell_open_setting, "field 'addSpellOpenSetting'", TextView.class);
    addSpellOpenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save control is debounced like the others, so a rapid second tap does not call
    // onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.add_spell_group_save, "field 'addSpellGroupSave' and method 'onViewClicked'");
    target.addSpellGroupSave = Utils.castView(view, R.id.add_spell_group_save, "field 'addSpellGroupSave'", TextView.class);
    addSpellGroupSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups are independent, but a missing id throws partway through and leaves the fields
    // assigned so far set on the activity.
    target.addSpellGroupPrice = Utils.findRequiredViewAsType(source, R.id.add_spell_group_price, "field 'addSpellGroupPrice'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the activity's fields are
    // nulled through it.
    AddNewAndEditorSpellGroupActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call reaches the exception above.
    this.target = null;

    // Nulling every field that the constructor set leaves the activity holding no reference into
    // the view tree after unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addSpellGroupName = null;
    target.addSpellGroupGoods = null;
    target.addSpellGroupGoodsPicHint = null;
    target.addSpellGroupGoodsPic = null;
    target.addSpellGroupDetailsImage = null;
    target.addSpellGroupStartTime = null;
    target.addSpellGroupEndTime = null;
    target.addSpellGroupValidTime = null;
    target.addSpellGroupSaleStepsSetting = null;
    target.addSpellGroupSaleStepsSettingLayout = null;
    target.addSpellGroupSaleStepsFirstNum = null;
    target.addSpellGroupSaleStepsFirstPrice = null;
    target.addSpellGroupSaleStepsFirstLayout = null;
    target.addSpellGroupSaleStepsSecondNum = null;
    target.addSpellGroupSaleStepsSecondPrice = null;
    target.addSpellGroupSaleStepsSecondLayout = null;
    target.addSpellGroupSaleStepsThirdNum = null;
    target.addSpellGroupSaleStepsThirdPrice = null;
    target.addSpellGroupSaleStepsThirdLayout = null;
    target.addSpellGroupInventory = null;
    target.addSpellGroupBuyMember = null;
    target.addSpellGroupBuyVisitors = null;
    target.addSpellGroupRootView = null;
    target.addSpellGroupContent = null;
    target.addSpellGroupSoldCount = null;
    target.addSpellGroupBuyNotLimitCk = null;
    target.addSpellGroupBuyLimitCk = null;
    target.addSpellGroupBuyLimitGroup = null;
    target.addSpellGroupBuyLimitCount = null;
    target.addSpellGroupStartTimeLayout = null;
    target.addSpellGroupGoodsLayout = null;
    target.addSpellOpenSetting = null;
    target.addSpellGroupSave = null;
    target.addSpellGroupPrice = null;

    // Each listener is an anonymous class that captures target, so removing it cuts the view's
    // path back to the activity; the kept reference is then dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addSpellGroupGoodsView.setOnClickListener(null);
    addSpellGroupGoodsView = null;
    addSpellGroupGoodsPicView.setOnClickListener(null);
    addSpellGroupGoodsPicView = null;
    addSpellGroupDetailsImageView.setOnClickListener(null);
    addSpellGroupDetailsImageView = null;
    addSpellGroupStartTimeView.setOnClickListener(null);
    addSpellGroupStartTimeView = null;
    addSpellGroupEndTimeView.setOnClickListener(null);
    addSpellGroupEndTimeView = null;
    addSpellGroupSaleStepsSettingLayoutView.setOnClickListener(null);
    addSpellGroupSaleStepsSettingLayoutView = null;
    addSpellGroupBuyMemberView.setOnClickListener(null);
    addSpellGroupBuyMemberView = null;
    addSpellGroupBuyVisitorsView.setOnClickListener(null);
    addSpellGroupBuyVisitorsView = null;
    addSpellOpenSettingView.setOnClickListener(null);
    addSpellOpenSettingView = null;
    addSpellGroupSaveView.setOnClickListener(null);
    addSpellGroupSaveView = null;
  }
}
