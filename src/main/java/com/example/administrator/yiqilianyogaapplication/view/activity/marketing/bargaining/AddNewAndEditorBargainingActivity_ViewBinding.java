/*
 * Binds the bargaining add/edit screen's layout to the activity's fields with ButterKnife. The
 * constructor looks up thirty views by ID and casts each one to its declared widget type. Ten of
 * them are clickable: back, goods, goods picture, start time, end time, open setting, details
 * image, buy-member and buy-visitors checkboxes, and save. Each of these gets a debounced listener
 * that passes the clicked view to the activity's single onViewClicked. The ten views are also kept
 * in private fields so that unbind can null the activity's fields first and still detach every
 * listener afterwards.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Binds the views of AddNewAndEditorBargainingActivity to its fields and routes its clickable views to onViewClicked(View).
 */
public class AddNewAndEditorBargainingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Unbind sets it to null, and that null marks the binding as already cleared.
   */
  private AddNewAndEditorBargainingActivity target;

  /**
   * Private handles on the ten clickable views. Unbind needs them after it has nulled the matching
   * activity fields.
   */
  private View toolbarGeneralBackView;

  private View addBargainingEndTimeView;

  private View addBargainingGoodsView;

  private View addBargainingGoodsPicView;

  private View addBargainingSaveView;

  private View addBargainingStartTimeView;

  private View addBargainingOpenSettingView;

  private View addBargainingDetailsImageView;

  private View addBargainingBuyVisitorsView;

  private View addBargainingBuyMemberView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs. Otherwise the first lookup throws.
   */
  public AddNewAndEditorBargainingActivity_ViewBinding(AddNewAndEditorBargainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws IllegalStateException. The
   * fields after it stay unassigned, while the listeners already attached stay in place. Each
   * description string becomes part of that exception's message.
   */
  public AddNewAndEditorBargainingActivity_ViewBinding(final AddNewAndEditorBargainingActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the plain View is reused for the
    // listener and the private field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A fast double tap on back therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Title, menu and toolbar layout get no listener here. On this screen the toolbar menu text
    // does not reach onViewClicked.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Fields declared as AutoRightEditText are cast to that widget. A layout that places another
    // view type under these IDs fails the cast with IllegalStateException.
    target.addBargainingName = Utils.findRequiredViewAsType(source, R.id.add_bargaining_name, "field 'addBargainingName'", AutoRightEditText.class);
    // The goods text is itself the click target, and it forwards to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_bargaining_goods, "field 'addBargainingGoods' and method 'onViewClicked'");
    target.addBargainingGoods = Utils.castView(view, R.id.add_bargaining_goods, "field 'addBargainingGoods'", TextView.class);
    addBargainingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The goods picture is an ImageView with its own click binding. It shares the same handler,
    // which receives this view as its argument.
    view = Utils.findRequiredView(source, R.id.add_bargaining_goods_pic, "field 'addBargainingGoodsPic' and method 'onViewClicked'");
    target.addBargainingGoodsPic = Utils.castView(view, R.id.add_bargaining_goods_pic, "field 'addBargainingGoodsPic'", ImageView.class);
    addBargainingGoodsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start and end times are clickable TextViews. Taps on the time text itself reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_bargaining_start_time, "field 'addBargainingStartTime' and method 'onViewClicked'");
    target.addBargainingStartTime = Utils.castView(view, R.id.add_bargaining_start_time, "field 'addBargainingStartTime'", TextView.class);
    addBargainingStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bargaining_end_time, "field 'addBargainingEndTime' and method 'onViewClicked'");
    target.addBargainingEndTime = Utils.castView(view, R.id.add_bargaining_end_time, "field 'addBargainingEndTime'", TextView.class);
    addBargainingEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These container layouts are bound as fields only, with no click handling.
    target.addSecondKillGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_layout, "field 'addSecondKillGoodsLayout'", LinearLayout.class);
    target.addBargainingStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_bargaining_start_time_layout, "field 'addBargainingStartTimeLayout'", LinearLayout.class);
    // Section start and end, price, least price and inventory are input fields with no listeners.
    // Their contents are only read from the fields.
    target.addBargainingSectionStart = Utils.findRequiredViewAsType(source, R.id.add_bargaining_section_start, "field 'addBargainingSectionStart'", AutoRightEditText.class);
    target.addBargainingSectionEnd = Utils.findRequiredViewAsType(source, R.id.add_bargaining_section_end, "field 'addBargainingSectionEnd'", AutoRightEditText.class);
    target.addBargainingPrice = Utils.findRequiredViewAsType(source, R.id.add_bargaining_price, "field 'addBargainingPrice'", AutoRightEditText.class);
    target.addBargainingLeastPrice = Utils.findRequiredViewAsType(source, R.id.add_bargaining_least_price, "field 'addBargainingLeastPrice'", AutoRightEditText.class);
    target.addBargainingInventory = Utils.findRequiredViewAsType(source, R.id.add_bargaining_inventory, "field 'addBargainingInventory'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_bargaining_open_setting, "field 'addBargainingOpenSetting' and method 'onViewClicked'");
    target.addBargainingOpenSetting = Utils.castView(view, R.id.add_bargaining_open_setting, "field 'addBargainingOpenSetting'", TextView.class);
    addBargainingOpenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bargaining_details_image, "field 'addBargainingDetailsImage' and method 'onViewClicked'");
    target.addBargainingDetailsImage = Utils.castView(view, R.id.add_bargaining_details_image, "field 'addBargainingDetailsImage'", TextView.class);
    addBargainingDetailsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addBargainingContent = Utils.findRequiredViewAsType(source, R.id.add_bargaining_content, "field 'addBargainingContent'", AutoRightEditText.class);
    // Both radio buttons and their group are bound without listeners, so a change of selection
    // never calls onViewClicked. Code that needs the choice must read it from these fields.
    target.addBargainingBuyNotLimitCk = Utils.findRequiredViewAsType(source, R.id.add_bargaining_buy_not_limit_ck, "field 'addBargainingBuyNotLimitCk'", RadioButton.class);
    target.addBargainingBuyLimitCk = Utils.findRequiredViewAsType(source, R.id.add_bargaining_buy_limit_ck, "field 'addBargainingBuyLimitCk'", RadioButton.class);
    target.addBargainingBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.add_bargaining_buy_limit_count, "field 'addBargainingBuyLimitCount'", AutoRightEditText.class);
    target.addBargainingBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.add_bargaining_buy_limit_group, "field 'addBargainingBuyLimitGroup'", RadioGroup.class);
    // A CheckBox toggles its checked state before its click listener runs. onViewClicked therefore
    // sees the new state for both the member and visitor boxes.
    view = Utils.findRequiredView(source, R.id.add_bargaining_buy_member, "field 'addBargainingBuyMember' and method 'onViewClicked'");
    target.addBargainingBuyMember = Utils.castView(view, R.id.add_bargaining_buy_member, "field 'addBargainingBuyMember'", CheckBox.class);
    addBargainingBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bargaining_buy_visitors, "field 'addBargainingBuyVisitors' and method 'onViewClicked'");
    target.addBargainingBuyVisitors = Utils.castView(view, R.id.add_bargaining_buy_visitors, "field 'addBargainingBuyVisitors'", CheckBox.class);
    addBargainingBuyVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save is the last clickable view bound. If a later lookup fails, all ten listeners are
    // already attached.
    view = Utils.findRequiredView(source, R.id.add_bargaining_save, "field 'addBargainingSave' and method 'onViewClicked'");
    target.addBargainingSave = Utils.castView(view, R.id.add_bargaining_save, "field 'addBargainingSave'", TextView.class);
    addBargainingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain lookups after save. Any of them missing still throws, even
    // though every click binding is already in place.
    target.addBargainingSoldCount = Utils.findRequiredViewAsType(source, R.id.add_bargaining_sold_count, "field 'addBargainingSoldCount'", AutoRightEditText.class);
    target.addBargainingSectionTitleHint = Utils.findRequiredViewAsType(source, R.id.add_bargaining_section_title_hint, "field 'addBargainingSectionTitleHint'", TextView.class);
    target.addSecondKillGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_pic_hint, "field 'addSecondKillGoodsPicHint'", TextView.class);
    // Cast to plain View, so any view under this ID passes the type check.
    target.ddBargainingSectionDivider = Utils.findRequiredViewAsType(source, R.id.dd_bargaining_section_divider, "field 'ddBargainingSectionDivider'", View.class);
  }

  @Override
  public void unbind() {
    AddNewAndEditorBargainingActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so any later unbind fails fast even if a step
    // below throws.
    this.target = null;

    // Each bound field of the activity is nulled, including those without listeners. Code that
    // touches them after unbind sees null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addBargainingName = null;
    target.addBargainingGoods = null;
    target.addBargainingGoodsPic = null;
    target.addBargainingStartTime = null;
    target.addBargainingEndTime = null;
    target.addSecondKillGoodsLayout = null;
    target.addBargainingStartTimeLayout = null;
    target.addBargainingSectionStart = null;
    target.addBargainingSectionEnd = null;
    target.addBargainingPrice = null;
    target.addBargainingLeastPrice = null;
    target.addBargainingInventory = null;
    target.addBargainingOpenSetting = null;
    target.addBargainingDetailsImage = null;
    target.addBargainingContent = null;
    target.addBargainingBuyNotLimitCk = null;
    target.addBargainingBuyLimitCk = null;
    target.addBargainingBuyLimitCount = null;
    target.addBargainingBuyLimitGroup = null;
    target.addBargainingBuyMember = null;
    target.addBargainingBuyVisitors = null;
    target.addBargainingSave = null;
    target.addBargainingSoldCount = null;
    target.addBargainingSectionTitleHint = null;
    target.addSecondKillGoodsPicHint = null;
    target.ddBargainingSectionDivider = null;

    // Removing each listener drops the view's link to the anonymous listener that captures the
    // activity. The removal order differs from the binding order, which is harmless because each
    // view is handled independently.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addBargainingEndTimeView.setOnClickListener(null);
    addBargainingEndTimeView = null;
    addBargainingGoodsView.setOnClickListener(null);
    addBargainingGoodsView = null;
    addBargainingGoodsPicView.setOnClickListener(null);
    addBargainingGoodsPicView = null;
    addBargainingSaveView.setOnClickListener(null);
    addBargainingSaveView = null;
    addBargainingStartTimeView.setOnClickListener(null);
    addBargainingStartTimeView = null;
    addBargainingOpenSettingView.setOnClickListener(null);
    addBargainingOpenSettingView = null;
    addBargainingDetailsImageView.setOnClickListener(null);
    addBargainingDetailsImageView = null;
    addBargainingBuyVisitorsView.setOnClickListener(null);
    addBargainingBuyVisitorsView = null;
    addBargainingBuyMemberView.setOnClickListener(null);
    addBargainingBuyMemberView = null;
  }
}
