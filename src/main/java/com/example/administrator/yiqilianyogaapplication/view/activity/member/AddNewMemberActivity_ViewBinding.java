/*
 * Binds the new-member form's views to fields of AddNewMemberActivity. It routes eight of those
 * views, the back button, head image, save button and five SettingBar rows, to the activity's
 * onViewClicked. The constructor finds each view by id, casts it to the declared type, stores it
 * on the activity and attaches a debouncing listener where a click is bound. Private copies of the
 * eight clickable views let unbind detach their listeners after clearing the activity's 15 fields.
 * A second unbind throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

public class AddNewMemberActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null and checks it on entry, which is how a repeated unbind is detected.
   */
  private AddNewMemberActivity target;

  /**
   * This and the seven View fields below each hold one clickable view, kept only so unbind can
   * remove its listener.
   */
  private View viewToolbarGeneralBack;

  private View viewHeadIm;

  private View viewSex;

  private View viewBirthday;

  private View viewConsultant;

  private View viewJoiningTime;

  private View viewSource;

  private View viewSave;

  /**
   * The decor view is searched, so the layout must be set before this runs, or the first required
   * lookup throws.
   */
  public AddNewMemberActivity_ViewBinding(AddNewMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener in this constructor captures it.
   */
  public AddNewMemberActivity_ViewBinding(final AddNewMemberActivity target, View source) {
    this.target = target;

    View view;
    // If the back button id is missing, findRequiredView throws with the quoted description and no
    // later view is bound.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    viewToolbarGeneralBack = view;
    // Debouncing ignores taps until its re-enable step runs on the main thread, so one quick
    // double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners share onViewClicked, so that method must switch on the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The toolbar menu is bound by type only and has no listener here.
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The head image must be a CircleImageView; castView throws for any other type.
    view = Utils.findRequiredView(source, R.id.add_new_member_head_im, "field 'addNewMemberHeadIm' and method 'onViewClicked'");
    target.addNewMemberHeadIm = Utils.castView(view, R.id.add_new_member_head_im, "field 'addNewMemberHeadIm'", CircleImageView.class);
    viewHeadIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addNewMemberVenueName = Utils.findRequiredViewAsType(source, R.id.add_new_member_venue_name, "field 'addNewMemberVenueName'", TextView.class);
    target.addNewMemberName = Utils.findRequiredViewAsType(source, R.id.add_new_member_name, "field 'addNewMemberName'", AutoRightEditText.class);
    // The sex, birthday, consultant, joining time and source rows are SettingBar views, and each
    // has its own listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.add_new_member_sex, "field 'addNewMemberSex' and method 'onViewClicked'");
    target.addNewMemberSex = Utils.castView(view, R.id.add_new_member_sex, "field 'addNewMemberSex'", SettingBar.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The mobile field is bound as a RegexEditText with no listener; its input is read by the
    // activity.
    target.addNewMemberMobile = Utils.findRequiredViewAsType(source, R.id.add_new_member_mobile, "field 'addNewMemberMobile'", RegexEditText.class);
    view = Utils.findRequiredView(source, R.id.add_new_member_birthday, "field 'addNewMemberBirthday' and method 'onViewClicked'");
    target.addNewMemberBirthday = Utils.castView(view, R.id.add_new_member_birthday, "field 'addNewMemberBirthday'", SettingBar.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_member_consultant, "field 'addNewMemberConsultant' and method 'onViewClicked'");
    target.addNewMemberConsultant = Utils.castView(view, R.id.add_new_member_consultant, "field 'addNewMemberConsultant'", SettingBar.class);
    viewConsultant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_member_joining_time, "field 'addNewMemberJoiningTime' and method 'onViewClicked'");
    target.addNewMemberJoiningTime = Utils.castView(view, R.id.add_new_member_joining_time, "field 'addNewMemberJoiningTime'", SettingBar.class);
    viewJoiningTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_member_source, "field 'addNewMemberSource' and method 'onViewClicked'");
    target.addNewMemberSource = Utils.castView(view, R.id.add_new_member_source, "field 'addNewMemberSource'", SettingBar.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Remark is an AutoRightEditText and, like the name field, is bound without a listener.
    target.addNewMemberRemark = Utils.findRequiredViewAsType(source, R.id.add_new_member_remark, "field 'addNewMemberRemark'", AutoRightEditText.class);
    // Save is the last view bound, so a lookup failure anywhere above leaves it without a
    // listener.
    view = Utils.findRequiredView(source, R.id.add_new_member_save, "field 'addNewMemberSave' and method 'onViewClicked'");
    target.addNewMemberSave = Utils.castView(view, R.id.add_new_member_save, "field 'addNewMemberSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewMemberActivity target = this.target;
    // Fails fast if bindings were already cleared, rather than dereferencing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 15 bound fields so the activity drops its references to the form's views.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addNewMemberHeadIm = null;
    target.addNewMemberVenueName = null;
    target.addNewMemberName = null;
    target.addNewMemberSex = null;
    target.addNewMemberMobile = null;
    target.addNewMemberBirthday = null;
    target.addNewMemberConsultant = null;
    target.addNewMemberJoiningTime = null;
    target.addNewMemberSource = null;
    target.addNewMemberRemark = null;
    target.addNewMemberSave = null;

    // Each listener keeps the activity reachable through its captured reference, so all eight are
    // removed and their fields cleared.
    viewToolbarGeneralBack.setOnClickListener(null);
    viewToolbarGeneralBack = null;
    viewHeadIm.setOnClickListener(null);
    viewHeadIm = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewConsultant.setOnClickListener(null);
    viewConsultant = null;
    viewJoiningTime.setOnClickListener(null);
    viewJoiningTime = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
