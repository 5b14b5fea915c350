/*
 * Connects SelectCardActivity's annotated fields to views found under a root view, and sends
 * clicks on back, select-all and confirm to onViewClicked. Each lookup throws if the id is missing
 * or the view is of the wrong class. unbind clears the fields and click listeners, and may be
 * called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SelectCardActivity_ViewBinding implements Unbinder {
  private SelectCardActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View checkView;

  private View confirmView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public SelectCardActivity_ViewBinding(SelectCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCardActivity_ViewBinding(final SelectCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // Clicks pass through a debouncing listener, which drops rapid repeats before onViewClicked
    // sees them. The view's id then picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.selectCardRecycler = Utils.findRequiredViewAsType(source, R.id.select_card_recycler, "field 'selectCardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_select_check, "field 'cardSelectCheck' and method 'onViewClicked'");
    target.cardSelectCheck = Utils.castView(view, R.id.card_select_check, "field 'cardSelectCheck'", CheckBox.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_select_confirm, "field 'cardSelectConfirm' and method 'onViewClicked'");
    target.cardSelectConfirm = Utils.castView(view, R.id.card_select_confirm, "field 'cardSelectConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardSelectCourseBottomLayout = Utils.findRequiredViewAsType(source, R.id.card_select_course_bottom_layout, "field 'cardSelectCourseBottomLayout'", RelativeLayout.class);
    target.selectCardScroll = Utils.findRequiredViewAsType(source, R.id.select_card_scroll, "field 'selectCardScroll'", NestedScrollView.class);
    target.selectCardProgress = Utils.findRequiredViewAsType(source, R.id.select_card_progress, "field 'selectCardProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectCardActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.selectCardRecycler = null;
    target.cardSelectCheck = null;
    target.cardSelectConfirm = null;
    target.cardSelectCourseBottomLayout = null;
    target.selectCardScroll = null;
    target.selectCardProgress = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the handlers.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
