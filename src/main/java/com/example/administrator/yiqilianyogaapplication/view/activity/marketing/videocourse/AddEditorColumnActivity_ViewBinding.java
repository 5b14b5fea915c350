/*
 * Wires the column add/edit screen's views into the activity. Each required view is found in the
 * source hierarchy, cast to its field's type and stored on the activity. Fifteen of them also get
 * a click listener that forwards to the activity's single onViewClicked handler, which receives
 * the clicked view and must tell the sources apart itself. Every view with a listener is also kept
 * in a private field here so unbind can detach it. The two commission check views are kept only
 * for that and never reach the activity. Binding runs once the content holds these ids, and unbind
 * clears fields and listeners and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddEditorColumnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on unbind; a null value marks the binding as already
   * released, which the unbind guard relies on.
   */
  private AddEditorColumnActivity target;

  /**
   * This and the following view fields each hold a view that was given a click listener; they
   * exist only so unbind can remove those listeners.
   */
  private View viewToolbarGeneralBack;

  private View viewToolbarGeneralMenu;

  private View viewAddColumnIllustrationLayout;

  private View viewAddColumnBuyMember;

  private View viewAddColumnBuyVisitors;

  private View viewAddColumnMemberPriceFree;

  private View viewAddColumnMemberPriceCharge;

  private View viewAddColumnVisitorsPriceFree;

  private View viewAddColumnVisitorsPriceCharge;

  private View viewAddColumnPayType;

  private View viewAddColumnCourse;

  private View viewAddColumnDescribe;

  private View viewAddColumnSave;

  private View viewAddColumnOneCommissionCk;

  private View viewAddColumnTwoCommissionCk;

  /**
   * Searches the whole window through its decor view, so the toolbar ids are found along with the
   * content; the content view must already be set or the first required lookup throws.
   */
  public AddEditorColumnActivity_ViewBinding(AddEditorColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing view, or one of the wrong class, makes the lookup throw with
   * the quoted field or method name in the message. Binding then stops at that view and every
   * later field stays unset.
   */
  public AddEditorColumnActivity_ViewBinding(final AddEditorColumnActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view the lookup happens once: the raw view is cast for the activity's field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been let through, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one step and get no private field, since
    // unbind has no listener to remove from them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    viewToolbarGeneralMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The name, price, course count and commission inputs are AutoRightEditText widgets and are
    // bound here without listeners.
    target.addColumnName = Utils.findRequiredViewAsType(source, R.id.add_column_name, "field 'addColumnName'", AutoRightEditText.class);
    target.addColumnIllustration = Utils.findRequiredViewAsType(source, R.id.add_column_illustration, "field 'addColumnIllustration'", RoundedImageView.class);
    target.addVideoCourseIllustrationPic = Utils.findRequiredViewAsType(source, R.id.add_video_course_illustration_pic, "field 'addVideoCourseIllustrationPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_column_illustration_layout, "field 'addColumnIllustrationLayout' and method 'onViewClicked'");
    target.addColumnIllustrationLayout = Utils.castView(view, R.id.add_column_illustration_layout, "field 'addColumnIllustrationLayout'", RelativeLayout.class);
    viewAddColumnIllustrationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy-member and buy-visitors checkboxes report through a click listener rather than a
    // checked-change listener; the platform toggles a compound button before calling its click
    // listener, so the handler sees the new checked state.
    view = Utils.findRequiredView(source, R.id.add_column_buy_member, "field 'addColumnBuyMember' and method 'onViewClicked'");
    target.addColumnBuyMember = Utils.castView(view, R.id.add_column_buy_member, "field 'addColumnBuyMember'", AppCompatCheckBox.class);
    viewAddColumnBuyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_column_buy_visitors, "field 'addColumnBuyVisitors' and method 'onViewClicked'");
    target.addColumnBuyVisitors = Utils.castView(view, R.id.add_column_buy_visitors, "field 'addColumnBuyVisitors'", AppCompatCheckBox.class);
    viewAddColumnBuyVisitors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Free and charge radio buttons, first for members and below for visitors, all report to the
    // same handler; the price input and layout bound after each pair carry no listener.
    view = Utils.findRequiredView(source, R.id.add_column_member_price_free, "field 'addColumnMemberPriceFree' and method 'onViewClicked'");
    target.addColumnMemberPriceFree = Utils.castView(view, R.id.add_column_member_price_free, "field 'addColumnMemberPriceFree'", RadioButton.class);
    viewAddColumnMemberPriceFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_column_member_price_charge, "field 'addColumnMemberPriceCharge' and method 'onViewClicked'");
    target.addColumnMemberPriceCharge = Utils.castView(view, R.id.add_column_member_price_charge, "field 'addColumnMemberPriceCharge'", RadioButton.class);
    viewAddColumnMemberPriceCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addColumnMemberPrice = Utils.findRequiredViewAsType(source, R.id.add_column_member_price, "field 'addColumnMemberPrice'", AutoRightEditText.class);
    target.addColumnMemberPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_column_member_price_layout, "field 'addColumnMemberPriceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_column_visitors_price_free, "field 'addColumnVisitorsPriceFree' and method 'onViewClicked'");
    target.addColumnVisitorsPriceFree = Utils.castView(view, R.id.add_column_visitors_price_free, "field 'addColumnVisitorsPriceFree'", RadioButton.class);
    viewAddColumnVisitorsPriceFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_column_visitors_price_charge, "field 'addColumnVisitorsPriceCharge' and method 'onViewClicked'");
    target.addColumnVisitorsPriceCharge = Utils.castView(view, R.id.add_column_visitors_price_charge, "field 'addColumnVisitorsPriceCharge'", RadioButton.class);
    viewAddColumnVisitorsPriceCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addColumnVisitorsPrice = Utils.findRequiredViewAsType(source, R.id.add_column_visitors_price, "field 'addColumnVisitorsPrice'", AutoRightEditText.class);
    target.addColumnVisitorsPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_column_visitors_price_layout, "field 'addColumnVisitorsPriceLayout'", RelativeLayout.class);
    // Pay type, course and description are text views that act as tap targets, each reporting to
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.add_column_pay_type, "field 'addColumnPayType' and method 'onViewClicked'");
    target.addColumnPayType = Utils.castView(view, R.id.add_column_pay_type, "field 'addColumnPayType'", AppCompatTextView.class);
    viewAddColumnPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addColumnCourseCount = Utils.findRequiredViewAsType(source, R.id.add_column_course_count, "field 'addColumnCourseCount'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_column_course, "field 'addColumnCourse' and method 'onViewClicked'");
    target.addColumnCourse = Utils.castView(view, R.id.add_column_course, "field 'addColumnCourse'", AppCompatTextView.class);
    viewAddColumnCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_column_describe, "field 'addColumnDescribe' and method 'onViewClicked'");
    target.addColumnDescribe = Utils.castView(view, R.id.add_column_describe, "field 'addColumnDescribe'", AppCompatTextView.class);
    viewAddColumnDescribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button shares the single handler too, so any save logic lives in onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_column_save, "field 'addColumnSave' and method 'onViewClicked'");
    target.addColumnSave = Utils.castView(view, R.id.add_column_save, "field 'addColumnSave'", Button.class);
    viewAddColumnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addColumnOneCommission = Utils.findRequiredViewAsType(source, R.id.add_column_one_commission, "field 'addColumnOneCommission'", AutoRightEditText.class);
    target.addColumnTwoCommission = Utils.findRequiredViewAsType(source, R.id.add_column_two_commission, "field 'addColumnTwoCommission'", AutoRightEditText.class);
    target.addColumnPayTypeLayout = Utils.findRequiredViewAsType(source, R.id.add_column_pay_type_layout, "field 'addColumnPayTypeLayout'", LinearLayout.class);
    target.addColumnCommissionLayout = Utils.findRequiredViewAsType(source, R.id.add_column_commission_layout, "field 'addColumnCommissionLayout'", LinearLayout.class);
    // The two commission check views are wanted only for their clicks, so they are found without a
    // cast and never assigned to the activity; the private fields keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.add_column_one_commission_ck, "method 'onViewClicked'");
    viewAddColumnOneCommissionCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_column_two_commission_ck, "method 'onViewClicked'");
    viewAddColumnTwoCommissionCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The first call nulls target so a repeat throws IllegalStateException. Activity fields are
   * cleared first, then each kept view loses its listener.
   */
  @Override
  public void unbind() {
    AddEditorColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled here, including display-only ones; a
    // newly bound field needs a matching line, or the activity keeps holding that view after
    // unbind.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addColumnName = null;
    target.addColumnIllustration = null;
    target.addVideoCourseIllustrationPic = null;
    target.addColumnIllustrationLayout = null;
    target.addColumnBuyMember = null;
    target.addColumnBuyVisitors = null;
    target.addColumnMemberPriceFree = null;
    target.addColumnMemberPriceCharge = null;
    target.addColumnMemberPrice = null;
    target.addColumnMemberPriceLayout = null;
    target.addColumnVisitorsPriceFree = null;
    target.addColumnVisitorsPriceCharge = null;
    target.addColumnVisitorsPrice = null;
    target.addColumnVisitorsPriceLayout = null;
    target.addColumnPayType = null;
    target.addColumnCourseCount = null;
    target.addColumnCourse = null;
    target.addColumnDescribe = null;
    target.addColumnSave = null;
    target.addColumnOneCommission = null;
    target.addColumnTwoCommission = null;
    target.addColumnPayTypeLayout = null;
    target.addColumnCommissionLayout = null;

    // Removing each listener breaks the link from the view back to the activity captured by its
    // anonymous listener; the private reference is dropped right after.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewToolbarGeneralMenu.setOnClickListener(null);
    viewToolbarGeneralMenu = null;
    viewAddColumnIllustrationLayout.setOnClickListener(null);
    viewAddColumnIllustrationLayout = null;
    viewAddColumnBuyMember.setOnClickListener(null);
    viewAddColumnBuyMember = null;
    viewAddColumnBuyVisitors.setOnClickListener(null);
    viewAddColumnBuyVisitors = null;
    viewAddColumnMemberPriceFree.setOnClickListener(null);
    viewAddColumnMemberPriceFree = null;
    viewAddColumnMemberPriceCharge.setOnClickListener(null);
    viewAddColumnMemberPriceCharge = null;
    viewAddColumnVisitorsPriceFree.setOnClickListener(null);
    viewAddColumnVisitorsPriceFree = null;
    viewAddColumnVisitorsPriceCharge.setOnClickListener(null);
    viewAddColumnVisitorsPriceCharge = null;
    viewAddColumnPayType.setOnClickListener(null);
    viewAddColumnPayType = null;
    viewAddColumnCourse.setOnClickListener(null);
    viewAddColumnCourse = null;
    viewAddColumnDescribe.setOnClickListener(null);
    viewAddColumnDescribe = null;
    viewAddColumnSave.setOnClickListener(null);
    viewAddColumnSave = null;
    // These two views have no activity field, so detaching their listeners here is the only
    // cleanup they get.
    viewAddColumnOneCommissionCk.setOnClickListener(null);
    viewAddColumnOneCommissionCk = null;
    viewAddColumnTwoCommissionCk.setOnClickListener(null);
    viewAddColumnTwoCommissionCk = null;
  }
}
