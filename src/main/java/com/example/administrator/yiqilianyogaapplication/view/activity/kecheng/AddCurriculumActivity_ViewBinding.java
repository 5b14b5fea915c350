/*
 * Binds the views of the add-course screen into an AddCurriculumActivity and routes clicks on
 * eight of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by resource id under a root view, checks its type, and stores it in the matching
 * activity field. For each clickable view it also keeps a private reference, so the listener can
 * be detached later. unbind reverses all of this by clearing the activity's fields and the stored
 * listeners, and it can run only once per binding; every lookup here is required, so the layout
 * must be in place before binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class AddCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set in the constructor and nulled by unbind, which uses that
   * null to detect a second unbind call.
   */
  private AddCurriculumActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; unbind nulls the
   * activity's own fields first, so it could not reach the views through them afterwards.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View addCurriculumIvShopView;

  private View addCurriculumCoachLayoutView;

  private View addCurriculumCourseColorLayoutView;

  private View addCurriculumSupportCardLayoutView;

  private View addCurriculumDetailsPicturesLayoutView;

  private View addCurriculumSaveBtnView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content; the content view must already be set, or the required lookups fail.
   */
  public AddCurriculumActivity_ViewBinding(AddCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it; each listener therefore holds
   * the activity until unbind detaches it.
   */
  public AddCurriculumActivity_ViewBinding(final AddCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent under source; castView then fails the same way if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after an
    // earlier debounced click, so a double tap does not fire onViewClicked twice. The clicked view
    // is passed through, and the activity must tell the eight sources apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_curriculum_iv_shop, "field 'addCurriculumIvShop' and method 'onViewClicked'");
    target.addCurriculumIvShop = Utils.castView(view, R.id.add_curriculum_iv_shop, "field 'addCurriculumIvShop'", ImageView.class);
    addCurriculumIvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCurriculumShowFigureLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_show_figure_layout, "field 'addCurriculumShowFigureLayout'", RelativeLayout.class);
    // The text inputs are AutoRightEditText, a project widget; the cast fails if the layout
    // declares a different class for these ids.
    target.addCurriculumCourseNameEdInput = Utils.findRequiredViewAsType(source, R.id.add_curriculum_course_name_ed_input, "field 'addCurriculumCourseNameEdInput'", AutoRightEditText.class);
    target.addCurriculumCourseNameLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_course_name_layout, "field 'addCurriculumCourseNameLayout'", LinearLayout.class);
    target.addCurriculumCoachName = Utils.findRequiredViewAsType(source, R.id.add_curriculum_coach_name, "field 'addCurriculumCoachName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_curriculum_coach_layout, "field 'addCurriculumCoachLayout' and method 'onViewClicked'");
    target.addCurriculumCoachLayout = Utils.castView(view, R.id.add_curriculum_coach_layout, "field 'addCurriculumCoachLayout'", RelativeLayout.class);
    addCurriculumCoachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCurriculumCourseDurationInput = Utils.findRequiredViewAsType(source, R.id.add_curriculum_course_duration_input, "field 'addCurriculumCourseDurationInput'", AutoRightEditText.class);
    target.addCurriculumCourseDurationLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_course_duration_layout, "field 'addCurriculumCourseDurationLayout'", LinearLayout.class);
    target.addCurriculumPeopleNumInput = Utils.findRequiredViewAsType(source, R.id.add_curriculum_people_num_input, "field 'addCurriculumPeopleNumInput'", AutoRightEditText.class);
    target.addCurriculumPeopleNumLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_people_num_layout, "field 'addCurriculumPeopleNumLayout'", LinearLayout.class);
    // ZzRatingBar comes from an external rating-bar library; this id must point at that class in
    // the layout, or binding fails.
    target.addCurriculumDifficultyStart = Utils.findRequiredViewAsType(source, R.id.add_curriculum_difficulty_start, "field 'addCurriculumDifficultyStart'", ZzRatingBar.class);
    target.addCurriculumDifficultyStartLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_difficulty_start_layout, "field 'addCurriculumDifficultyStartLayout'", RelativeLayout.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.addCurriculumCourseColor = Utils.findRequiredViewAsType(source, R.id.add_curriculum_course_color, "field 'addCurriculumCourseColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_curriculum_course_color_layout, "field 'addCurriculumCourseColorLayout' and method 'onViewClicked'");
    target.addCurriculumCourseColorLayout = Utils.castView(view, R.id.add_curriculum_course_color_layout, "field 'addCurriculumCourseColorLayout'", RelativeLayout.class);
    addCurriculumCourseColorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCurriculumSupportCardTitle = Utils.findRequiredViewAsType(source, R.id.add_curriculum_support_card_title, "field 'addCurriculumSupportCardTitle'", TextView.class);
    target.addCurriculumSupportCardCount = Utils.findRequiredViewAsType(source, R.id.add_curriculum_support_card_count, "field 'addCurriculumSupportCardCount'", TextView.class);
    target.addCurriculumSupportCardIvGo = Utils.findRequiredViewAsType(source, R.id.add_curriculum_support_card_iv_go, "field 'addCurriculumSupportCardIvGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_curriculum_support_card_layout, "field 'addCurriculumSupportCardLayout' and method 'onViewClicked'");
    target.addCurriculumSupportCardLayout = Utils.castView(view, R.id.add_curriculum_support_card_layout, "field 'addCurriculumSupportCardLayout'", RelativeLayout.class);
    addCurriculumSupportCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.course = Utils.findRequiredViewAsType(source, R.id.course, "field 'course'", TextView.class);
    target.addCurriculumBriefDescriptionInput = Utils.findRequiredViewAsType(source, R.id.add_curriculum_brief_description_input, "field 'addCurriculumBriefDescriptionInput'", AutoRightEditText.class);
    target.addCurriculumBriefDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_brief_description_layout, "field 'addCurriculumBriefDescriptionLayout'", LinearLayout.class);
    target.addCurriculumDetailsPictures = Utils.findRequiredViewAsType(source, R.id.add_curriculum_details_pictures, "field 'addCurriculumDetailsPictures'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_curriculum_details_pictures_layout, "field 'addCurriculumDetailsPicturesLayout' and method 'onViewClicked'");
    target.addCurriculumDetailsPicturesLayout = Utils.castView(view, R.id.add_curriculum_details_pictures_layout, "field 'addCurriculumDetailsPicturesLayout'", RelativeLayout.class);
    addCurriculumDetailsPicturesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound as a TextView, not a Button, and goes to the same onViewClicked
    // handler as the rows above.
    view = Utils.findRequiredView(source, R.id.add_curriculum_save_btn, "field 'addCurriculumSaveBtn' and method 'onViewClicked'");
    target.addCurriculumSaveBtn = Utils.castView(view, R.id.add_curriculum_save_btn, "field 'addCurriculumSaveBtn'", TextView.class);
    addCurriculumSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups come after the save button's listener, but lookup order has no
    // effect because each call only reads from source.
    target.addCurriculumFeesInput = Utils.findRequiredViewAsType(source, R.id.add_curriculum_fees_input, "field 'addCurriculumFeesInput'", AutoRightEditText.class);
    target.addCurriculumFeesLayout = Utils.findRequiredViewAsType(source, R.id.add_curriculum_fees_layout, "field 'addCurriculumFeesLayout'", LinearLayout.class);
    target.addCurriculumDetailsPicturesCount = Utils.findRequiredViewAsType(source, R.id.add_curriculum_details_pictures_count, "field 'addCurriculumDetailsPicturesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCurriculumActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the field resets, so the binding counts as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field lets the views be released with the activity's view tree; activity
    // code that reads these fields afterwards gets null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addCurriculumIvShop = null;
    target.addCurriculumShowFigureLayout = null;
    target.addCurriculumCourseNameEdInput = null;
    target.addCurriculumCourseNameLayout = null;
    target.addCurriculumCoachName = null;
    target.ivSex = null;
    target.addCurriculumCoachLayout = null;
    target.addCurriculumCourseDurationInput = null;
    target.addCurriculumCourseDurationLayout = null;
    target.addCurriculumPeopleNumInput = null;
    target.addCurriculumPeopleNumLayout = null;
    target.addCurriculumDifficultyStart = null;
    target.addCurriculumDifficultyStartLayout = null;
    target.ivColor = null;
    target.addCurriculumCourseColor = null;
    target.addCurriculumCourseColorLayout = null;
    target.addCurriculumSupportCardTitle = null;
    target.addCurriculumSupportCardCount = null;
    target.addCurriculumSupportCardIvGo = null;
    target.addCurriculumSupportCardLayout = null;
    target.course = null;
    target.addCurriculumBriefDescriptionInput = null;
    target.addCurriculumBriefDescriptionLayout = null;
    target.addCurriculumDetailsPictures = null;
    target.addCurriculumDetailsPicturesLayout = null;
    target.addCurriculumSaveBtn = null;
    target.addCurriculumFeesInput = null;
    target.addCurriculumFeesLayout = null;
    target.addCurriculumDetailsPicturesCount = null;

    // Removing each listener breaks the reference from the view back to the activity captured by
    // that listener; the stored view reference is then dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    addCurriculumIvShopView.setOnClickListener(null);
    addCurriculumIvShopView = null;
    addCurriculumCoachLayoutView.setOnClickListener(null);
    addCurriculumCoachLayoutView = null;
    addCurriculumCourseColorLayoutView.setOnClickListener(null);
    addCurriculumCourseColorLayoutView = null;
    addCurriculumSupportCardLayoutView.setOnClickListener(null);
    addCurriculumSupportCardLayoutView = null;
    addCurriculumDetailsPicturesLayoutView.setOnClickListener(null);
    addCurriculumDetailsPicturesLayoutView = null;
    addCurriculumSaveBtnView.setOnClickListener(null);
    addCurriculumSaveBtnView = null;
  }
}
