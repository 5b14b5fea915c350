/*
 * Connects ReturnVisitActivity's annotated fields to views in its layout. Clicks on the back
 * arrow, menu text, check bar and remind-time bar all go to the activity's onViewClicked, which
 * tells them apart by id. The constructor finds each id under the source view and casts it to the
 * field type, failing at once if one is missing or mismatched. The four click sources are kept
 * privately. unbind clears the fields and the listeners once; calling it again throws
 * IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class ReturnVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ReturnVisitActivity target;

  /**
   * Back arrow, kept so unbind can detach its listener.
   */
  private View view7f0911b0;

  /**
   * Menu text that submits the visit, kept so unbind can detach its listener.
   */
  private View view7f0911b2;

  /**
   * Check bar row, kept for listener removal in unbind.
   */
  private View view7f090e9b;

  /**
   * Remind-time bar, kept for listener removal in unbind.
   */
  private View view7f090ea0;

  /**
   * Uses the window's decor view as the root, so the layout must already be inflated into the
   * activity.
   */
  public ReturnVisitActivity_ViewBinding(ReturnVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnVisitActivity_ViewBinding(final ReturnVisitActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debounced listener delivers one call for a rapid double tap, which keeps the menu from
    // sending two visit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The menu text is clickable here, unlike on the renew-card screen, because it triggers the
    // submit path.
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.returnVisitHeadIm = Utils.findRequiredViewAsType(source, R.id.return_visit_head_im, "field 'returnVisitHeadIm'", CircleImageView.class);
    target.returnVisitName = Utils.findRequiredViewAsType(source, R.id.return_visit_name, "field 'returnVisitName'", TextView.class);
    target.returnVisitSex = Utils.findRequiredViewAsType(source, R.id.return_visit_sex, "field 'returnVisitSex'", ImageView.class);
    target.returnVisitPhone = Utils.findRequiredViewAsType(source, R.id.return_visit_phone, "field 'returnVisitPhone'", TextView.class);
    target.memberDetailsInfoLayout = Utils.findRequiredViewAsType(source, R.id.member_details_info_layout, "field 'memberDetailsInfoLayout'", ConstraintLayout.class);
    target.returnVisitContent = Utils.findRequiredViewAsType(source, R.id.return_visit_content, "field 'returnVisitContent'", EditText.class);
    target.returnVisitCheck = Utils.findRequiredViewAsType(source, R.id.return_visit_check, "field 'returnVisitCheck'", CheckBox.class);
    // The whole bar gets the click, and the activity toggles the checkbox in response.
    view = Utils.findRequiredView(source, R.id.return_visit_check_bar, "field 'returnVisitCheckBar' and method 'onViewClicked'");
    target.returnVisitCheckBar = Utils.castView(view, R.id.return_visit_check_bar, "field 'returnVisitCheckBar'", SettingBar.class);
    view7f090e9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This bar both opens the picker and stores the picked date as its right text.
    view = Utils.findRequiredView(source, R.id.return_visit_remind_time, "field 'returnVisitRemindTime' and method 'onViewClicked'");
    target.returnVisitRemindTime = Utils.castView(view, R.id.return_visit_remind_time, "field 'returnVisitRemindTime'", SettingBar.class);
    view7f090ea0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so even a partly finished unbind counts
    // as done.
    ReturnVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any code still running, such as a late
    // network callback, must not touch them.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.returnVisitHeadIm = null;
    target.returnVisitName = null;
    target.returnVisitSex = null;
    target.returnVisitPhone = null;
    target.memberDetailsInfoLayout = null;
    target.returnVisitContent = null;
    target.returnVisitCheck = null;
    target.returnVisitCheckBar = null;
    target.returnVisitRemindTime = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090e9b.setOnClickListener(null);
    view7f090e9b = null;
    view7f090ea0.setOnClickListener(null);
    view7f090ea0 = null;
  }
}
