/*
 * Binds an AddNewAndEditorSecondsKillActivity to its layout with ButterKnife. The constructor
 * looks up each required view by resource id, stores it in the matching activity field, and sends
 * clicks on ten of those views to the activity's one onViewClicked(View). Those ten click targets
 * are also kept in this object's own fields, so unbind can detach their listeners later. Binding
 * happens once, in the constructor. unbind clears the activity's fields and the listeners, and it
 * may run only once, because it sets target to null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill;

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

public class AddNewAndEditorSecondsKillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private AddNewAndEditorSecondsKillActivity target;

  /**
   * Each View field below holds a view that received a click listener. It stays set until unbind,
   * which needs it to remove that listener. The activity's fields alone would not do, since unbind
   * nulls them first.
   */
  private View toolbarGeneralBackView;

  private View addSecondKillGoodsView;

  private View addSecondKillGoodsPicView;

  private View addSecondKillDetailsImageView;

  private View addSecondKillStartTimeView;

  private View addSecondKillEndTimeView;

  private View addSecondKillBuyMemberView;

  private View addSecondKillBuyVisitorsView;

  private View addSecondKillOpenSettingView;

  private View addSecondsSaveView;

  public AddNewAndEditorSecondsKillActivity_ViewBinding(
      AddNewAndEditorSecondsKillActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAndEditorSecondsKillActivity_ViewBinding(
      final AddNewAndEditorSecondsKillActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view between the lookup, the cast, the
    // save into a field and the listener registration.
    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // both the field and the method, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView. If the layout declares a
    // different widget under this id, it throws with the field description instead of causing a
    // bare ClassCastException later.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all of its instances
    // and re-enables it with a post to the main thread. A rapid double tap, even across two of
    // these buttons, therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view. The activity must branch
        // on v.getId() to tell the back button, the pickers, the checkboxes and the save button
        // apart.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for every
    // view that needs no click handler.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addSecondKillName = Utils.findRequiredViewAsType(source, R.id.add_second_kill_name, "field 'addSecondKillName'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_second_kill_goods, "field 'addSecondKillGoods' and method 'onViewClicked'");
    target.addSecondKillGoods = Utils.castView(view, R.id.add_second_kill_goods, "field 'addSecondKillGoods'", TextView.class);
    addSecondKillGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addSecondKillGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_layout, "field 'addSecondKillGoodsLayout'", LinearLayout.class);
    target.addSecondKillGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_pic_hint, "field 'addSecondKillGoodsPicHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_second_kill_goods_pic, "field 'addSecondKillGoodsPic' and method 'onViewClicked'");
    target.addSecondKillGoodsPic = Utils.castView(view, R.id.add_second_kill_goods_pic, "field 'addSecondKillGoodsPic'", ImageView.class);
    addSecondKillGoodsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_second_kill_details_image, "field 'addSecondKillDetailsImage' and method 'onViewClicked'");
    target.addSecondKillDetailsImage = Utils.castView(view, R.id.add_second_kill_details_image, "field 'addSecondKillDetailsImage'", TextView.class);
    addSecondKillDetailsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_second_kill_start_time, "field 'addSecondKillStartTime' and method 'onViewClicked'");
    target.addSecondKillStartTime = Utils.castView(view, R.id.add_second_kill_start_time, "field 'addSecondKillStartTime'", TextView.class);
    addSecondKillStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addSecondKillStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_second_kill_start_time_layout, "field 'addSecondKillStartTimeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_second_kill_end_time, "field 'addSecondKillEndTime' and method 'onViewClicked'");
    target.addSecondKillEndTime = Utils.castView(view, R.id.add_second_kill_end_time, "field 'addSecondKillEndTime'", TextView.class);
    addSecondKillEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addSecondKillPrice = Utils.findRequiredViewAsType(source, R.id.add_second_kill_price, "field 'addSecondKillPrice'", AutoRightEditText.class);
    target.addSecondKillInventory = Utils.findRequiredViewAsType(source, R.id.add_second_kill_inventory, "field 'addSecondKillInventory'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_second_kill_buy_member, "field 'addSecondKillBuyMember' and method 'onViewClicked'");
    // A CheckBox toggles its checked state before it dispatches the click. When onViewClicked
    // runs, isChecked() already returns the new state.
    target.addSecondKillBuyMember = Utils.castView(view, R.id.add_second_kill_buy_member, "field 'addSecondKillBuyMember'", CheckBox.class);
    addSecondKillBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_second_kill_buy_visitors, "field 'addSecondKillBuyVisitors' and method 'onViewClicked'");
    // Bound the same way as the member checkbox. Both boxes can be checked at once, because
    // nothing here makes them exclusive.
    target.addSecondKillBuyVisitors = Utils.castView(view, R.id.add_second_kill_buy_visitors, "field 'addSecondKillBuyVisitors'", CheckBox.class);
    addSecondKillBuyVisitorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addSecondKillSoldCountTitle = Utils.findRequiredViewAsType(source, R.id.add_second_kill_sold_count_title, "field 'addSecondKillSoldCountTitle'", TextView.class);
    target.addSecondKillSoldCountTitleHint = Utils.findRequiredViewAsType(source, R.id.add_second_kill_sold_count_title_hint, "field 'addSecondKillSoldCountTitleHint'", TextView.class);
    target.addSecondKillSoldCountHint = Utils.findRequiredViewAsType(source, R.id.add_second_kill_sold_count_hint, "field 'addSecondKillSoldCountHint'", TextView.class);
    target.addSecondKillSoldCount = Utils.findRequiredViewAsType(source, R.id.add_second_kill_sold_count, "field 'addSecondKillSoldCount'", AutoRightEditText.class);
    target.addSecondKillContent = Utils.findRequiredViewAsType(source, R.id.add_second_kill_content, "field 'addSecondKillContent'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_second_kill_open_setting, "field 'addSecondKillOpenSetting' and method 'onViewClicked'");
    target.addSecondKillOpenSetting = Utils.castView(view, R.id.add_second_kill_open_setting, "field 'addSecondKillOpenSetting'", TextView.class);
    addSecondKillOpenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like every other clickable view, the save button goes through the shared debounce. A fast
    // repeated tap triggers one onViewClicked call for that burst, not one per tap.
    view = Utils.findRequiredView(source, R.id.add_seconds_save, "field 'addSecondsSave' and method 'onViewClicked'");
    target.addSecondsSave = Utils.castView(view, R.id.add_seconds_save, "field 'addSecondsSave'", TextView.class);
    addSecondsSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addSecondPrice = Utils.findRequiredViewAsType(source, R.id.add_second_price, "field 'addSecondPrice'", AutoRightEditText.class);
    // These two radio buttons and their group get no listener here. Their state changes reach the
    // activity only through listeners it registers itself, or when it reads the views directly.
    target.addSecondKillBuyLimitCk = Utils.findRequiredViewAsType(source, R.id.add_second_kill_buy_limit_ck, "field 'addSecondKillBuyLimitCk'", RadioButton.class);
    target.addSecondKillBuyNotLimitCk = Utils.findRequiredViewAsType(source, R.id.add_second_kill_buy_not_limit_ck, "field 'addSecondKillBuyNotLimitCk'", RadioButton.class);
    target.addSecondKillBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.add_second_kill_buy_limit_count, "field 'addSecondKillBuyLimitCount'", AutoRightEditText.class);
    target.addSecondKillBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.add_second_kill_buy_limit_group, "field 'addSecondKillBuyLimitGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local and nulled before any clearing. A second unbind then hits
    // the null check and throws IllegalStateException instead of dereferencing released views.
    AddNewAndEditorSecondsKillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still touches a bound field gets a
    // NullPointerException. So unbind must come after the last use of the views, typically during
    // teardown.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addSecondKillName = null;
    target.addSecondKillGoods = null;
    target.addSecondKillGoodsLayout = null;
    target.addSecondKillGoodsPicHint = null;
    target.addSecondKillGoodsPic = null;
    target.addSecondKillDetailsImage = null;
    target.addSecondKillStartTime = null;
    target.addSecondKillStartTimeLayout = null;
    target.addSecondKillEndTime = null;
    target.addSecondKillPrice = null;
    target.addSecondKillInventory = null;
    target.addSecondKillBuyMember = null;
    target.addSecondKillBuyVisitors = null;
    target.addSecondKillSoldCountTitle = null;
    target.addSecondKillSoldCountTitleHint = null;
    target.addSecondKillSoldCountHint = null;
    target.addSecondKillSoldCount = null;
    target.addSecondKillContent = null;
    target.addSecondKillOpenSetting = null;
    target.addSecondsSave = null;
    target.addSecondPrice = null;
    target.addSecondKillBuyLimitCk = null;
    target.addSecondKillBuyNotLimitCk = null;
    target.addSecondKillBuyLimitCount = null;
    target.addSecondKillBuyLimitGroup = null;

    // Each anonymous listener captured the final target parameter, so the view kept the activity
    // reachable. Passing null removes that link, and the field is then dropped so this object no
    // longer holds the view either.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addSecondKillGoodsView.setOnClickListener(null);
    addSecondKillGoodsView = null;
    addSecondKillGoodsPicView.setOnClickListener(null);
    addSecondKillGoodsPicView = null;
    addSecondKillDetailsImageView.setOnClickListener(null);
    addSecondKillDetailsImageView = null;
    addSecondKillStartTimeView.setOnClickListener(null);
    addSecondKillStartTimeView = null;
    addSecondKillEndTimeView.setOnClickListener(null);
    addSecondKillEndTimeView = null;
    addSecondKillBuyMemberView.setOnClickListener(null);
    addSecondKillBuyMemberView = null;
    addSecondKillBuyVisitorsView.setOnClickListener(null);
    addSecondKillBuyVisitorsView = null;
    addSecondKillOpenSettingView.setOnClickListener(null);
    addSecondKillOpenSettingView = null;
    // The last of the ten click targets. Every view that got a listener in the constructor is
    // cleared here, so the set of views bound with onViewClicked and the set cleared must stay in
    // step when views are added or removed.
    addSecondsSaveView.setOnClickListener(null);
    addSecondsSaveView = null;
  }
}
