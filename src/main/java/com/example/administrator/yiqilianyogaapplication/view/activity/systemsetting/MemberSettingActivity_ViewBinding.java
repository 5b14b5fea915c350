/*
 * Binds the member-settings screen's views to fields on a MemberSettingActivity and routes clicks
 * on ten of them to its single onViewClicked handler. The two-argument constructor looks up each
 * view in the given root, casts it into the activity's field, and attaches a click listener where
 * one is needed. It also keeps its own reference to each clickable view. unbind later reverses all
 * of this: it nulls the activity's fields and detaches every listener, and it may run only once
 * per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MemberSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MemberSettingActivity target;

  /**
   * Each of these ten fields holds one clickable view so that unbind can remove its listener even
   * after the activity's own field has been nulled.
   */
  private View view7f0911b0;

  private View view7f0902bc;

  private View view7f090038;

  private View view7f0911be;

  private View view7f0913ba;

  private View view7f0913b1;

  private View view7f0913c0;

  private View view7f0913af;

  private View view7f0905a8;

  private View view7f090b9d;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
   * activity's current content.
   */
  public MemberSettingActivity_ViewBinding(MemberSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id missing from source ends construction with an exception whose
   * message names the field from the description string. Views bound before the failure stay
   * assigned.
   */
  public MemberSettingActivity_ViewBinding(final MemberSettingActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the plain view is fetched first so the same instance can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // The cast fails if the view under this id is not an ImageView, reporting the field name.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // ButterKnife's debouncing listener forwards the click to the activity only through doClick.
    // The handler receives the clicked view, so it must tell the ten sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by the binding,
    // since unbind has no listener to remove from them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.lunBoTu = Utils.findRequiredViewAsType(source, R.id.lun_bo_tu, "field 'lunBoTu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.banner_menu_card, "field 'bannerMenuCard' and method 'onViewClicked'");
    target.bannerMenuCard = Utils.castView(view, R.id.banner_menu_card, "field 'bannerMenuCard'", CardView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aboutClassItemPic = Utils.findRequiredViewAsType(source, R.id.about_class_item_pic, "field 'aboutClassItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.about_menu_card, "field 'aboutMenuCard' and method 'onViewClicked'");
    target.aboutMenuCard = Utils.castView(view, R.id.about_menu_card, "field 'aboutMenuCard'", CardView.class);
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topItemPic = Utils.findRequiredViewAsType(source, R.id.top_item_pic, "field 'topItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_menu_card, "field 'topMenuCard' and method 'onViewClicked'");
    target.topMenuCard = Utils.castView(view, R.id.top_menu_card, "field 'topMenuCard'", CardView.class);
    view7f0911be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wxMenuPic = Utils.findRequiredViewAsType(source, R.id.wx_menu_pic, "field 'wxMenuPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_menu_card, "field 'wxMenuCard' and method 'onViewClicked'");
    target.wxMenuCard = Utils.castView(view, R.id.wx_menu_card, "field 'wxMenuCard'", CardView.class);
    view7f0913ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three cards have no companion picture field here; only the card itself is bound and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.wx_course_show_card, "field 'wxCourseShowCard' and method 'onViewClicked'");
    target.wxCourseShowCard = Utils.castView(view, R.id.wx_course_show_card, "field 'wxCourseShowCard'", CardView.class);
    view7f0913b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_recommend_course_card, "field 'wxRecommendCourseCard' and method 'onViewClicked'");
    target.wxRecommendCourseCard = Utils.castView(view, R.id.wx_recommend_course_card, "field 'wxRecommendCourseCard'", CardView.class);
    view7f0913c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_celebrity_trainer_card, "field 'wxCelebrityTrainerCard' and method 'onViewClicked'");
    target.wxCelebrityTrainerCard = Utils.castView(view, R.id.wx_celebrity_trainer_card, "field 'wxCelebrityTrainerCard'", CardView.class);
    view7f0913af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two cards follow the same find, cast, keep and listen pattern, with onViewClicked
    // again as the single handler.
    view = Utils.findRequiredView(source, R.id.course_type_setting, "field 'courseTypeSetting' and method 'onViewClicked'");
    target.courseTypeSetting = Utils.castView(view, R.id.course_type_setting, "field 'courseTypeSetting'", CardView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_leave_independent_setting, "field 'memberLeaveIndependentSetting' and method 'onViewClicked'");
    target.memberLeaveIndependentSetting = Utils.castView(view, R.id.member_leave_independent_setting, "field 'memberLeaveIndependentSetting'", CardView.class);
    view7f090b9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears target first, so any later call throws instead of touching fields twice. All seventeen
   * activity fields are then nulled, and each stored view loses its listener so it no longer
   * refers back to the activity.
   */
  @Override
  public void unbind() {
    MemberSettingActivity target = this.target;
    // A binding can be unbound only once; this check turns a repeated call into an explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.lunBoTu = null;
    target.bannerMenuCard = null;
    target.aboutClassItemPic = null;
    target.aboutMenuCard = null;
    target.topItemPic = null;
    target.topMenuCard = null;
    target.wxMenuPic = null;
    target.wxMenuCard = null;
    target.wxCourseShowCard = null;
    target.wxRecommendCourseCard = null;
    target.wxCelebrityTrainerCard = null;
    target.courseTypeSetting = null;
    target.memberLeaveIndependentSetting = null;

    // Listeners are removed from the binding's own copies because the activity's fields were
    // already set to null above.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f0911be.setOnClickListener(null);
    view7f0911be = null;
    view7f0913ba.setOnClickListener(null);
    view7f0913ba = null;
    view7f0913b1.setOnClickListener(null);
    view7f0913b1 = null;
    view7f0913c0.setOnClickListener(null);
    view7f0913c0 = null;
    view7f0913af.setOnClickListener(null);
    view7f0913af = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f090b9d.setOnClickListener(null);
    view7f090b9d = null;
  }
}
