/*
 * Connects ClassFeesActivity's annotated fields, including the tab bar and ViewPager, to its
 * layout views and sends back-button clicks to onViewClicked. The one-argument constructor looks
 * the views up from the window's decor view, so setContentView must already have run. unbind
 * clears each bound field and the back button's listener; calling it twice throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.tab.CommonTabLayout;
import com.example.administrator.yiqilianyogaapplication.R;

public class ClassFeesActivity_ViewBinding implements Unbinder {
  private ClassFeesActivity target;

  /**
   * Held so unbind can remove the click listener it installed.
   */
  private View toolbarGeneralBackView;

  @UiThread
  public ClassFeesActivity_ViewBinding(ClassFeesActivity target) {
    // Searches from the decor view, which contains the whole inflated content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFeesActivity_ViewBinding(final ClassFeesActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the id is absent, naming both the field and the click method in
    // the message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Typed lookup; a view of another class under this id throws instead of returning null.
    target.feesCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.fees_common_tab_layout, "field 'feesCommonTabLayout'", CommonTabLayout.class);
    target.courseViewPage = Utils.findRequiredViewAsType(source, R.id.course_view_page, "field 'courseViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFeesActivity target = this.target;
    // Guards against a second unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.feesCommonTabLayout = null;
    target.courseViewPage = null;

    // Removing the listener releases its reference to the activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
  }
}
