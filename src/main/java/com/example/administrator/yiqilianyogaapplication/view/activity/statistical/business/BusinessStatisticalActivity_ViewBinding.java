/*
 * Binds the statistics screen's views to the activity's fields and routes clicks from two of them
 * to the activity. The constructor looks up every view by id under one root view and casts it to
 * its field's type, and it attaches click listeners to the back button and the menu container.
 * unbind() clears those same fields and listeners. The binding keeps the target from construction
 * until unbind(), and unbind() may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Created once per activity instance, and unbind() undoes everything the constructor set up.
 */
public class BusinessStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Points at the activity until unbind() clears it; a null value means the bindings are already
   * cleared.
   */
  private BusinessStatisticalActivity target;

  /**
   * Keeps the back button view so unbind() can detach the click listener set on it.
   */
  private View view2131231189;

  /**
   * Keeps the menu container view for the same listener cleanup as the back button.
   */
  private View view2131231190;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or every required lookup fails.
   */
  public BusinessStatisticalActivity_ViewBinding(BusinessStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; each id below must exist under it.
   */
  public BusinessStatisticalActivity_ViewBinding(final BusinessStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout type change shows up here
    // at bind time.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131231189 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, which must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and fails the same way as
    // the two-step form above.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenuText = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu_text, "field 'toolbarGeneralMenuText'", TextView.class);
    target.toolbarGeneralMenuPic = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu_pic, "field 'toolbarGeneralMenuPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    // Here the menu is a LinearLayout, while the title, text and picture inside it are bound
    // separately.
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", LinearLayout.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // The current and last fields form matching pairs, each taken from its own id, so adding a
    // metric means adding both ids to the layout.
    target.businessCurrentThatDay = Utils.findRequiredViewAsType(source, R.id.business_current_that_day, "field 'businessCurrentThatDay'", TextView.class);
    // The divider is bound as a plain View with no cast, so any view type is accepted.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.businessCurrentAttendanceCount = Utils.findRequiredViewAsType(source, R.id.business_current_attendance_count, "field 'businessCurrentAttendanceCount'", TextView.class);
    target.businessCurrentGroupCourse = Utils.findRequiredViewAsType(source, R.id.business_current_group_course, "field 'businessCurrentGroupCourse'", TextView.class);
    target.businessCurrentGoods = Utils.findRequiredViewAsType(source, R.id.business_current_goods, "field 'businessCurrentGoods'", TextView.class);
    target.businessCurrentShopMemberHint = Utils.findRequiredViewAsType(source, R.id.business_current_shop_member_hint, "field 'businessCurrentShopMemberHint'", TextView.class);
    target.businessCurrentMemberCard = Utils.findRequiredViewAsType(source, R.id.business_current_member_card, "field 'businessCurrentMemberCard'", TextView.class);
    target.businessCurrentExperienceCard = Utils.findRequiredViewAsType(source, R.id.business_current_experience_card, "field 'businessCurrentExperienceCard'", TextView.class);
    target.businessCurrentAddMember = Utils.findRequiredViewAsType(source, R.id.business_current_add_member, "field 'businessCurrentAddMember'", TextView.class);
    target.businessCurrentAddVisitors = Utils.findRequiredViewAsType(source, R.id.business_current_add_visitors, "field 'businessCurrentAddVisitors'", TextView.class);
    target.businessLastThatDay = Utils.findRequiredViewAsType(source, R.id.business_last_that_day, "field 'businessLastThatDay'", TextView.class);
    target.lastDivide = Utils.findRequiredView(source, R.id.last_divide, "field 'lastDivide'");
    target.businessLastAttendanceCount = Utils.findRequiredViewAsType(source, R.id.business_last_attendance_count, "field 'businessLastAttendanceCount'", TextView.class);
    target.businessLastGroupCourse = Utils.findRequiredViewAsType(source, R.id.business_last_group_course, "field 'businessLastGroupCourse'", TextView.class);
    target.businessLastGoods = Utils.findRequiredViewAsType(source, R.id.business_last_goods, "field 'businessLastGoods'", TextView.class);
    target.businessLastShopMemberHint = Utils.findRequiredViewAsType(source, R.id.business_last_shop_member_hint, "field 'businessLastShopMemberHint'", TextView.class);
    target.businessLastMemberCard = Utils.findRequiredViewAsType(source, R.id.business_last_member_card, "field 'businessLastMemberCard'", TextView.class);
    target.businessLastExperienceCard = Utils.findRequiredViewAsType(source, R.id.business_last_experience_card, "field 'businessLastExperienceCard'", TextView.class);
    target.businessLastAddMember = Utils.findRequiredViewAsType(source, R.id.business_last_add_member, "field 'businessLastAddMember'", TextView.class);
    target.businessLastAddVisitors = Utils.findRequiredViewAsType(source, R.id.business_last_add_visitors, "field 'businessLastAddVisitors'", TextView.class);
    // Each lookup is independent, so this pair can be bound after the others without affecting
    // them.
    target.businessCurrentPrivate = Utils.findRequiredViewAsType(source, R.id.business_current_private, "field 'businessCurrentPrivate'", TextView.class);
    target.businessLastPrivate = Utils.findRequiredViewAsType(source, R.id.business_last_private, "field 'businessLastPrivate'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessStatisticalActivity target = this.target;
    // A second unbind() fails here rather than setting fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call see the bindings as cleared.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenuText = null;
    target.toolbarGeneralMenuPic = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.businessCurrentThatDay = null;
    target.divide = null;
    target.businessCurrentAttendanceCount = null;
    target.businessCurrentGroupCourse = null;
    target.businessCurrentGoods = null;
    target.businessCurrentShopMemberHint = null;
    target.businessCurrentMemberCard = null;
    target.businessCurrentExperienceCard = null;
    target.businessCurrentAddMember = null;
    target.businessCurrentAddVisitors = null;
    target.businessLastThatDay = null;
    target.lastDivide = null;
    target.businessLastAttendanceCount = null;
    target.businessLastGroupCourse = null;
    target.businessLastGoods = null;
    target.businessLastShopMemberHint = null;
    target.businessLastMemberCard = null;
    target.businessLastExperienceCard = null;
    target.businessLastAddMember = null;
    target.businessLastAddVisitors = null;
    target.businessCurrentPrivate = null;
    target.businessLastPrivate = null;

    // The listeners capture the final target parameter, so leaving them attached would keep the
    // activity reachable through these views.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
  }
}
