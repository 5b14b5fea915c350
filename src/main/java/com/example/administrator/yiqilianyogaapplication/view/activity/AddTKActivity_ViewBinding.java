/*
 * Binds the views of AddTKActivity with ButterKnife helpers. The constructor finds each required
 * view by id under a root view, casts it to the field's type and stores it on the activity. Eight
 * of these views also get a debouncing click listener that calls target.onViewClicked, and their
 * references are kept here so unbind can remove the listeners. unbind clears every bound field and
 * listener and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddTKActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private AddTKActivity target;

  /**
   * The eight clickable views, kept only so unbind can detach their listeners. Views bound without
   * a listener need no reference here.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View chooseCardTypeLayoutView;
  private View ivPicView;
  private View validityLayoutView;
  private View applyVenueLayoutView;
  private View applyCourseLayoutView;
  private View seniorLayoutView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set before this
   * runs, or the lookups fail.
   */
  public AddTKActivity_ViewBinding(AddTKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final so the anonymous listeners can
   * capture it.
   */
  public AddTKActivity_ViewBinding(final AddTKActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The message names the
    // field and the method, so the error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, so the layout and field types must
    // agree.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same onViewClicked, which gets the clicked view as its
        // argument.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // The toolbar menu text view is also clickable and shares the back button's handler.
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
    target.tvKahao = Utils.findRequiredViewAsType(source, R.id.tv_kahao, "field 'tvKahao'", TextView.class);
    target.tvKahaoStar = Utils.findRequiredViewAsType(source, R.id.tv_kahao_star, "field 'tvKahaoStar'", TextView.class);
    // These input fields are cast to AutoRightEditText, so the layout must declare that widget
    // type for these ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AutoRightEditText.class);
    target.tvKahaoType = Utils.findRequiredViewAsType(source, R.id.tv_kahao_type, "field 'tvKahaoType'", TextView.class);
    target.tvKahaoTypeStar = Utils.findRequiredViewAsType(source, R.id.tv_kahao_type_star, "field 'tvKahaoTypeStar'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // Follows the same pattern as the toolbar back button: bind the view, remember it for unbind,
    // then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.choose_card_type_layout, "field 'chooseCardTypeLayout' and method 'onViewClicked'");
    target.chooseCardTypeLayout = Utils.castView(view, R.id.choose_card_type_layout, "field 'chooseCardTypeLayout'", RelativeLayout.class);
    chooseCardTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvPicchoose = Utils.findRequiredViewAsType(source, R.id.tv_picchoose, "field 'tvPicchoose'", TextView.class);
    // ivPic is both a bound field and a click target, so unbind clears it among the fields and
    // again among the listeners.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShoujia = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvShoujia'", TextView.class);
    target.tvShoujiaButian = Utils.findRequiredViewAsType(source, R.id.tv_shoujia_butian, "field 'tvShoujiaButian'", TextView.class);
    target.tvShoujiaButianStar = Utils.findRequiredViewAsType(source, R.id.tv_shoujia_butian_star, "field 'tvShoujiaButianStar'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AutoRightEditText.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tv_tc, "field 'tvTc'", TextView.class);
    // The id tc and the field tc share a name; the message repeats it, so a missing view is
    // reported as field 'tc'.
    target.tc = Utils.findRequiredViewAsType(source, R.id.tc, "field 'tc'", TextView.class);
    target.etTc = Utils.findRequiredViewAsType(source, R.id.et_tc, "field 'etTc'", AutoRightEditText.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvEduStar = Utils.findRequiredViewAsType(source, R.id.tv_edu_star, "field 'tvEduStar'", TextView.class);
    target.etEdu = Utils.findRequiredViewAsType(source, R.id.et_edu, "field 'etEdu'", AutoRightEditText.class);
    target.rlEdu = Utils.findRequiredViewAsType(source, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    target.bitianStar = Utils.findRequiredViewAsType(source, R.id.bitian_star, "field 'bitianStar'", TextView.class);
    target.generalValidity = Utils.findRequiredViewAsType(source, R.id.general_validity, "field 'generalValidity'", TextView.class);
    // validityLayout is bound as a RelativeLayout and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.validity_layout, "field 'validityLayout' and method 'onViewClicked'");
    target.validityLayout = Utils.castView(view, R.id.validity_layout, "field 'validityLayout'", RelativeLayout.class);
    validityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tvCg'", TextView.class);
    target.tvCgStar = Utils.findRequiredViewAsType(source, R.id.tv_cg_star, "field 'tvCgStar'", TextView.class);
    target.tvChangguan = Utils.findRequiredViewAsType(source, R.id.tv_changguan, "field 'tvChangguan'", TextView.class);
    // applyVenueLayout is the clickable row, while the text views just above only display values.
    view = Utils.findRequiredView(source, R.id.apply_venue_layout, "field 'applyVenueLayout' and method 'onViewClicked'");
    target.applyVenueLayout = Utils.castView(view, R.id.apply_venue_layout, "field 'applyVenueLayout'", RelativeLayout.class);
    applyVenueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textViewStar = Utils.findRequiredViewAsType(source, R.id.textView_star, "field 'textViewStar'", TextView.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.et_course, "field 'etCourse'", TextView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    // applyCourseLayout is the seventh clickable view and uses the same debounced handler.
    view = Utils.findRequiredView(source, R.id.apply_course_layout, "field 'applyCourseLayout' and method 'onViewClicked'");
    target.applyCourseLayout = Utils.castView(view, R.id.apply_course_layout, "field 'applyCourseLayout'", RelativeLayout.class);
    applyCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralHeadline = Utils.findRequiredViewAsType(source, R.id.integral_headline, "field 'integralHeadline'", TextView.class);
    target.fenHeadline = Utils.findRequiredViewAsType(source, R.id.fen_headline, "field 'fenHeadline'", TextView.class);
    target.integralInput = Utils.findRequiredViewAsType(source, R.id.integral_input, "field 'integralInput'", AutoRightEditText.class);
    target.integralLayout = Utils.findRequiredViewAsType(source, R.id.integral_layout, "field 'integralLayout'", RelativeLayout.class);
    target.givingIntegralHeadline = Utils.findRequiredViewAsType(source, R.id.giving_integral_headline, "field 'givingIntegralHeadline'", TextView.class);
    // The CheckBox views are bound here without any listener.
    target.givingIntegralIsopen = Utils.findRequiredViewAsType(source, R.id.giving_integral_isopen, "field 'givingIntegralIsopen'", CheckBox.class);
    target.givingIntegralLayout = Utils.findRequiredViewAsType(source, R.id.giving_integral_layout, "field 'givingIntegralLayout'", RelativeLayout.class);
    target.wxIshideCheck = Utils.findRequiredViewAsType(source, R.id.wx_ishide_check, "field 'wxIshideCheck'", CheckBox.class);
    target.wxIshideLayout = Utils.findRequiredViewAsType(source, R.id.wx_ishide_layout, "field 'wxIshideLayout'", RelativeLayout.class);
    // seniorLayout is the last of the eight clickable views.
    view = Utils.findRequiredView(source, R.id.senior_layout, "field 'seniorLayout' and method 'onViewClicked'");
    target.seniorLayout = Utils.castView(view, R.id.senior_layout, "field 'seniorLayout'", RelativeLayout.class);
    seniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEduUnit is bound last. The order only decides which missing view is reported first, since
    // the first failed lookup throws.
    target.tvEduUnit = Utils.findRequiredViewAsType(source, R.id.tv_edu_unit, "field 'tvEduUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTKActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a call that fails partway counts as done and a repeat
    // call throws.
    this.target = null;

    // Setting each field to null drops the activity's references to the views, so they no longer
    // keep the view tree reachable through the activity.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.tvKahao = null;
    target.tvKahaoStar = null;
    target.etName = null;
    target.tvKahaoType = null;
    target.tvKahaoTypeStar = null;
    target.tvSex = null;
    target.ivSex = null;
    target.chooseCardTypeLayout = null;
    target.tvPic = null;
    target.tvPicchoose = null;
    target.ivPic = null;
    target.tvShoujia = null;
    target.tvShoujiaButian = null;
    target.tvShoujiaButianStar = null;
    target.etPrice = null;
    target.tvTc = null;
    target.tc = null;
    target.etTc = null;
    target.tvEdu = null;
    target.tvEduStar = null;
    target.etEdu = null;
    target.rlEdu = null;
    target.tvQixian = null;
    target.bitianStar = null;
    target.generalValidity = null;
    target.validityLayout = null;
    target.tvCg = null;
    target.tvCgStar = null;
    target.tvChangguan = null;
    target.applyVenueLayout = null;
    target.textView = null;
    target.textViewStar = null;
    target.etCourse = null;
    target.ivCourse = null;
    target.applyCourseLayout = null;
    target.integralHeadline = null;
    target.fenHeadline = null;
    target.integralInput = null;
    target.integralLayout = null;
    target.givingIntegralHeadline = null;
    target.givingIntegralIsopen = null;
    target.givingIntegralLayout = null;
    target.wxIshideCheck = null;
    target.wxIshideLayout = null;
    target.seniorLayout = null;
    target.tvEduUnit = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable; the stored view reference is dropped afterwards.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    chooseCardTypeLayoutView.setOnClickListener(null);
    chooseCardTypeLayoutView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    validityLayoutView.setOnClickListener(null);
    validityLayoutView = null;
    applyVenueLayoutView.setOnClickListener(null);
    applyVenueLayoutView = null;
    applyCourseLayoutView.setOnClickListener(null);
    applyCourseLayoutView = null;
    seniorLayoutView.setOnClickListener(null);
    // After this, none of the eight stored views holds a listener from this binding.
    seniorLayoutView = null;
  }
}
