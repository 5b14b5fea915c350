/*
 * Binds the views of a QuickEntryActivity's layout onto its fields and sends clicks on four of
 * them to its onViewClicked method. The constructor looks up every view by id under a root view
 * and casts each one to its field's widget type. It also keeps the four clickable views in fields
 * so that unbind can detach their listeners later. unbind may run only once; afterwards every view
 * field set here is null and the four listeners are removed.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class QuickEntryActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity that receives the bound views. unbind sets it to null, and that null is
   * also how a second unbind call is detected.
   */
  private QuickEntryActivity target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners. Each listener
   * captures the activity, so a listener left attached would keep the activity reachable from its
   * view.
   */
  private View view7f0911b0;

  private View view7f090dbe;

  private View view7f090dc5;

  private View view7f090dc7;

  public QuickEntryActivity_ViewBinding(QuickEntryActivity target) {
    // Using the window's decor view as the root makes the id search cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public QuickEntryActivity_ViewBinding(final QuickEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, naming the field and method from this
    // description, if the layout lacks the id. A missing view therefore fails here instead of as a
    // later null pointer.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click has
    // been re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views forward to the same onViewClicked, which has to tell them apart
        // by the id of the passed view.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.quick_entry_left_pic, "field 'quickEntryLeftPic' and method 'onViewClicked'");
    target.quickEntryLeftPic = Utils.castView(view, R.id.quick_entry_left_pic, "field 'quickEntryLeftPic'", RoundedImageView.class);
    view7f090dbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_entry_right_pic, "field 'quickEntryRightPic' and method 'onViewClicked'");
    target.quickEntryRightPic = Utils.castView(view, R.id.quick_entry_right_pic, "field 'quickEntryRightPic'", RoundedImageView.class);
    view7f090dc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and the two radio groups only get field bindings and no listener is
    // attached to them here, so any handling of selection changes lies with the activity.
    target.quickEntryLeftLinkGroup = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_link_group, "field 'quickEntryLeftLinkGroup'", RadioButton.class);
    target.quickEntryLeftLinkPrivate = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_link_private, "field 'quickEntryLeftLinkPrivate'", RadioButton.class);
    target.quickEntryLeftLinkSmall = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_link_small, "field 'quickEntryLeftLinkSmall'", RadioButton.class);
    target.quickEntryLeftLinkTeach = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_link_teach, "field 'quickEntryLeftLinkTeach'", RadioButton.class);
    target.quickEntryLeftLinkGood = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_link_good, "field 'quickEntryLeftLinkGood'", RadioButton.class);
    target.quickEntryLeftRadioGroup = Utils.findRequiredViewAsType(source, R.id.quick_entry_left_radio_group, "field 'quickEntryLeftRadioGroup'", RadioGroup.class);
    target.quickEntryRightLinkGroup = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_link_group, "field 'quickEntryRightLinkGroup'", RadioButton.class);
    target.quickEntryRightLinkPrivate = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_link_private, "field 'quickEntryRightLinkPrivate'", RadioButton.class);
    target.quickEntryRightLinkSmall = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_link_small, "field 'quickEntryRightLinkSmall'", RadioButton.class);
    target.quickEntryRightLinkTeach = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_link_teach, "field 'quickEntryRightLinkTeach'", RadioButton.class);
    target.quickEntryRightLinkGood = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_link_good, "field 'quickEntryRightLinkGood'", RadioButton.class);
    target.quickEntryRightRadioGroup = Utils.findRequiredViewAsType(source, R.id.quick_entry_right_radio_group, "field 'quickEntryRightRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.quick_entry_save, "field 'quickEntrySave' and method 'onViewClicked'");
    target.quickEntrySave = Utils.castView(view, R.id.quick_entry_save, "field 'quickEntrySave'", TextView.class);
    view7f090dc7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickEntryActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree, so the views are no
    // longer reachable through it.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.quickEntryLeftPic = null;
    target.quickEntryRightPic = null;
    target.quickEntryLeftLinkGroup = null;
    target.quickEntryLeftLinkPrivate = null;
    target.quickEntryLeftLinkSmall = null;
    target.quickEntryLeftLinkTeach = null;
    target.quickEntryLeftLinkGood = null;
    target.quickEntryLeftRadioGroup = null;
    target.quickEntryRightLinkGroup = null;
    target.quickEntryRightLinkPrivate = null;
    target.quickEntryRightLinkSmall = null;
    target.quickEntryRightLinkTeach = null;
    target.quickEntryRightLinkGood = null;
    target.quickEntryRightRadioGroup = null;
    target.quickEntrySave = null;

    // Each saved view is detached from its listener before its reference is cleared. The order
    // matters because the field is the only way this class reaches the view.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090dbe.setOnClickListener(null);
    view7f090dbe = null;
    view7f090dc5.setOnClickListener(null);
    view7f090dc5 = null;
    view7f090dc7.setOnClickListener(null);
    view7f090dc7 = null;
  }
}
