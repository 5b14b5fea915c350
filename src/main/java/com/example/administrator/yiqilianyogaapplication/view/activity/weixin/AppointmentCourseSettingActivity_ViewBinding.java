/*
 * Connects AppointmentCourseSettingActivity to its layout. The constructor looks up each required
 * view by id, casts it, and stores it in the activity's matching field. For the back button and
 * the two images, it also attaches click listeners that all forward to onViewClicked. It keeps its
 * own references to those three clickable views so that unbind can remove their listeners after
 * the activity's fields are cleared.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AppointmentCourseSettingActivity_ViewBinding implements Unbinder {
  private AppointmentCourseSettingActivity target;

  private View toolbarGeneralBackView;

  private View yukeSettingQrcodePicView;

  private View smallProgramPicView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public AppointmentCourseSettingActivity_ViewBinding(
      AppointmentCourseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentCourseSettingActivity_ViewBinding(
      final AppointmentCourseSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, are fetched and cast in one call.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.yukeSettingLink = Utils.findRequiredViewAsType(source, R.id.yuke_setting_link, "field 'yukeSettingLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuke_setting_qrcode_pic, "field 'yukeSettingQrcodePic' and method 'onViewClicked'");
    target.yukeSettingQrcodePic = Utils.castView(view, R.id.yuke_setting_qrcode_pic, "field 'yukeSettingQrcodePic'", ImageView.class);
    yukeSettingQrcodePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_program_pic, "field 'smallProgramPic' and method 'onViewClicked'");
    target.smallProgramPic = Utils.castView(view, R.id.small_program_pic, "field 'smallProgramPic'", ImageView.class);
    smallProgramPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentCourseSettingActivity target = this.target;
    // Calling unbind a second time fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.yukeSettingLink = null;
    target.yukeSettingQrcodePic = null;
    target.smallProgramPic = null;

    // The listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    yukeSettingQrcodePicView.setOnClickListener(null);
    yukeSettingQrcodePicView = null;
    smallProgramPicView.setOnClickListener(null);
    smallProgramPicView = null;
  }
}
