/*
 * Fills WecharCourseShowSettingActivity's annotated view fields from its layout and routes clicks
 * on the back icon and the save text to onViewClicked. The toolbar menu view is bound but gets no
 * listener here. Each lookup is required and throws if the view is missing or has the wrong type.
 * unbind nulls the fields and detaches both listeners once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class WecharCourseShowSettingActivity_ViewBinding implements Unbinder {
  private WecharCourseShowSettingActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View toolbarGeneralBackView;

  private View wxCourseShowSaveView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public WecharCourseShowSettingActivity_ViewBinding(WecharCourseShowSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WecharCourseShowSettingActivity_ViewBinding(final WecharCourseShowSettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.wxCourseShowHint = Utils.findRequiredViewAsType(source, R.id.wx_course_show_hint, "field 'wxCourseShowHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_course_show_save, "field 'wxCourseShowSave' and method 'onViewClicked'");
    target.wxCourseShowSave = Utils.castView(view, R.id.wx_course_show_save, "field 'wxCourseShowSave'", TextView.class);
    wxCourseShowSaveView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled,
    // which keeps a double tap from posting the setting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wxCourseShowCheck = Utils.findRequiredViewAsType(source, R.id.wx_course_show_check, "field 'wxCourseShowCheck'", CheckBox.class);
  }

  /**
   * A second call throws. Detaching the listeners drops the references they hold to the activity.
   */
  @Override
  public void unbind() {
    WecharCourseShowSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.wxCourseShowHint = null;
    target.wxCourseShowSave = null;
    target.wxCourseShowCheck = null;

    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    wxCourseShowSaveView.setOnClickListener(null);
    wxCourseShowSaveView = null;
  }
}
