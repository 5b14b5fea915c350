/*
 * Connects CourseTypeSettingActivity to its layout. Each required view is looked up by id under a
 * root view, cast to the matching field type and stored in that field. The seventeen clickable
 * views (the back button, fifteen radio buttons and the save button) each get a debouncing
 * listener that forwards to target.onViewClicked. Those views are also kept in private fields so
 * that unbind can detach their listeners. unbind reverses the constructor: it clears the
 * activity's fields, removes each listener and drops the held views, and it may run only once per
 * instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * 类型设置
 */
public class CourseTypeSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CourseTypeSettingActivity target;

  /**
   * Back button, kept only so unbind can remove its listener; each following view field does the
   * same for one radio button or for the save button.
   */
  private View view7f0911b0;

  private View view7f0908ac;

  private View view7f0908ab;

  private View view7f0908aa;

  private View view7f090cf4;

  private View view7f090cf3;

  private View view7f090cf2;

  private View view7f0911c8;

  private View view7f0911c7;

  private View view7f0911c6;

  private View view7f091089;

  private View view7f091088;

  private View view7f091087;

  private View view7f090341;

  private View view7f090340;

  private View view7f09033f;

  /**
   * Save button; the last clickable view bound here and the last one released in unbind.
   */
  private View view7f0905a9;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * its window; any required id not found there makes Utils.findRequiredView throw
   * IllegalStateException.
   */
  public CourseTypeSettingActivity_ViewBinding(CourseTypeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it;
   * source is the root searched for every id.
   */
  public CourseTypeSettingActivity_ViewBinding(final CourseTypeSettingActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable widget: it holds the raw lookup, is cast into the activity
    // field, then is saved into its own member for unbind.
    View view;
    // The quoted description is only used to build the exception message when the id is missing or
    // the view is not of the cast type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the tapped view itself, so the single onViewClicked method serves
        // all seventeen clickable views.
        target.onViewClicked(v);
      }
    });
    // Title, menu and layout have no click handler, so they are only looked up, cast and assigned,
    // and no member keeps them.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // From here the radio buttons come in groups of three per course category (show, hide,
    // arranging), each bound the same way as the back button.
    view = Utils.findRequiredView(source, R.id.group_course_show_ck, "field 'groupCourseShowCk' and method 'onViewClicked'");
    target.groupCourseShowCk = Utils.castView(view, R.id.group_course_show_ck, "field 'groupCourseShowCk'", RadioButton.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_course_hide_ck, "field 'groupCourseHideCk' and method 'onViewClicked'");
    target.groupCourseHideCk = Utils.castView(view, R.id.group_course_hide_ck, "field 'groupCourseHideCk'", RadioButton.class);
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_course_arranging_ck, "field 'groupCourseArrangingCk' and method 'onViewClicked'");
    target.groupCourseArrangingCk = Utils.castView(view, R.id.group_course_arranging_ck, "field 'groupCourseArrangingCk'", RadioButton.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Personal training category: the same show, hide, arranging triple.
    view = Utils.findRequiredView(source, R.id.personal_training_course_show_ck, "field 'personalTrainingCourseShowCk' and method 'onViewClicked'");
    target.personalTrainingCourseShowCk = Utils.castView(view, R.id.personal_training_course_show_ck, "field 'personalTrainingCourseShowCk'", RadioButton.class);
    view7f090cf4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_training_course_hide_ck, "field 'personalTrainingCourseHideCk' and method 'onViewClicked'");
    target.personalTrainingCourseHideCk = Utils.castView(view, R.id.personal_training_course_hide_ck, "field 'personalTrainingCourseHideCk'", RadioButton.class);
    view7f090cf3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_training_course_arranging_ck, "field 'personalTrainingCourseArrangingCk' and method 'onViewClicked'");
    target.personalTrainingCourseArrangingCk = Utils.castView(view, R.id.personal_training_course_arranging_ck, "field 'personalTrainingCourseArrangingCk'", RadioButton.class);
    view7f090cf2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Training category triple, bound in the same order.
    view = Utils.findRequiredView(source, R.id.training_course_show_ck, "field 'trainingCourseShowCk' and method 'onViewClicked'");
    target.trainingCourseShowCk = Utils.castView(view, R.id.training_course_show_ck, "field 'trainingCourseShowCk'", RadioButton.class);
    view7f0911c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_course_hide_ck, "field 'trainingCourseHideCk' and method 'onViewClicked'");
    target.trainingCourseHideCk = Utils.castView(view, R.id.training_course_hide_ck, "field 'trainingCourseHideCk'", RadioButton.class);
    view7f0911c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.training_course_arranging_ck, "field 'trainingCourseArrangingCk' and method 'onViewClicked'");
    target.trainingCourseArrangingCk = Utils.castView(view, R.id.training_course_arranging_ck, "field 'trainingCourseArrangingCk'", RadioButton.class);
    view7f0911c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Small class category triple.
    view = Utils.findRequiredView(source, R.id.small_class_course_show_ck, "field 'smallClassCourseShowCk' and method 'onViewClicked'");
    target.smallClassCourseShowCk = Utils.castView(view, R.id.small_class_course_show_ck, "field 'smallClassCourseShowCk'", RadioButton.class);
    view7f091089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_class_course_hide_ck, "field 'smallClassCourseHideCk' and method 'onViewClicked'");
    target.smallClassCourseHideCk = Utils.castView(view, R.id.small_class_course_hide_ck, "field 'smallClassCourseHideCk'", RadioButton.class);
    view7f091088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_class_course_arranging_ck, "field 'smallClassCourseArrangingCk' and method 'onViewClicked'");
    target.smallClassCourseArrangingCk = Utils.castView(view, R.id.small_class_course_arranging_ck, "field 'smallClassCourseArrangingCk'", RadioButton.class);
    view7f091087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Boutique category triple, the last group of radio buttons.
    view = Utils.findRequiredView(source, R.id.boutique_course_show_ck, "field 'boutiqueCourseShowCk' and method 'onViewClicked'");
    target.boutiqueCourseShowCk = Utils.castView(view, R.id.boutique_course_show_ck, "field 'boutiqueCourseShowCk'", RadioButton.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boutique_course_hide_ck, "field 'boutiqueCourseHideCk' and method 'onViewClicked'");
    target.boutiqueCourseHideCk = Utils.castView(view, R.id.boutique_course_hide_ck, "field 'boutiqueCourseHideCk'", RadioButton.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boutique_course_arranging_ck, "field 'boutiqueCourseArrangingCk' and method 'onViewClicked'");
    target.boutiqueCourseArrangingCk = Utils.castView(view, R.id.boutique_course_arranging_ck, "field 'boutiqueCourseArrangingCk'", RadioButton.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button is cast to Button rather than RadioButton but shares the same click handler.
    view = Utils.findRequiredView(source, R.id.course_type_setting_save, "field 'courseTypeSettingSave' and method 'onViewClicked'");
    target.courseTypeSettingSave = Utils.castView(view, R.id.course_type_setting_save, "field 'courseTypeSettingSave'", Button.class);
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called once, after the constructor; a second call throws IllegalStateException because
   * target has already been cleared.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the member, so the fields below can still be
    // reached while the binding already counts as released.
    CourseTypeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity, including the three views without listeners, so the
    // activity no longer references its layout through them.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.groupCourseShowCk = null;
    target.groupCourseHideCk = null;
    target.groupCourseArrangingCk = null;
    target.personalTrainingCourseShowCk = null;
    target.personalTrainingCourseHideCk = null;
    target.personalTrainingCourseArrangingCk = null;
    target.trainingCourseShowCk = null;
    target.trainingCourseHideCk = null;
    target.trainingCourseArrangingCk = null;
    target.smallClassCourseShowCk = null;
    target.smallClassCourseHideCk = null;
    target.smallClassCourseArrangingCk = null;
    target.boutiqueCourseShowCk = null;
    target.boutiqueCourseHideCk = null;
    target.boutiqueCourseArrangingCk = null;
    target.courseTypeSettingSave = null;

    // Each listener captures the activity, so a listener left on a view would keep the activity
    // reachable from the view tree; removing it and dropping the held view breaks both links.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f090cf4.setOnClickListener(null);
    view7f090cf4 = null;
    view7f090cf3.setOnClickListener(null);
    view7f090cf3 = null;
    view7f090cf2.setOnClickListener(null);
    view7f090cf2 = null;
    view7f0911c8.setOnClickListener(null);
    view7f0911c8 = null;
    view7f0911c7.setOnClickListener(null);
    view7f0911c7 = null;
    view7f0911c6.setOnClickListener(null);
    view7f0911c6 = null;
    view7f091089.setOnClickListener(null);
    view7f091089 = null;
    view7f091088.setOnClickListener(null);
    view7f091088 = null;
    view7f091087.setOnClickListener(null);
    view7f091087 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f0905a9.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    view7f0905a9 = null;
  }
}
