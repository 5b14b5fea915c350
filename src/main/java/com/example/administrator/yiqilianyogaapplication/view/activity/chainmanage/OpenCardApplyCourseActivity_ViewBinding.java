/*
 * Connects the activity's ButterKnife fields and click handler to real views. The constructor
 * looks up each required view under the given root, casts it to the field's type and stores it in
 * the activity. The back, menu and select-all views also get a DebouncingOnClickListener that
 * passes the clicked view to onViewClicked, which switches on its id. unbind reverses all of this
 * and may be called only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class OpenCardApplyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private OpenCardApplyCourseActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field has been cleared.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  private View cardChooseCourseItemCheckView;

  public OpenCardApplyCourseActivity_ViewBinding(OpenCardApplyCourseActivity target) {
    // This form binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenCardApplyCourseActivity_ViewBinding(final OpenCardApplyCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener passes only one click through at a time, which limits double taps on
    // back and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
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
    target.openCardVenuesRecycler = Utils.findRequiredViewAsType(source, R.id.open_card_venues_recycler, "field 'openCardVenuesRecycler'", RecyclerView.class);
    target.openCardChooseCourseItemRecycler = Utils.findRequiredViewAsType(source, R.id.open_card_choose_course_item_recycler, "field 'openCardChooseCourseItemRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_choose_course_item_check, "field 'cardChooseCourseItemCheck' and method 'onViewClicked'");
    target.cardChooseCourseItemCheck = Utils.castView(view, R.id.card_choose_course_item_check, "field 'cardChooseCourseItemCheck'", CheckBox.class);
    cardChooseCourseItemCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCardApplyCourseActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.openCardVenuesRecycler = null;
    target.openCardChooseCourseItemRecycler = null;
    target.cardChooseCourseItemCheck = null;

    // Listeners are detached so the views no longer reach the activity through them.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    cardChooseCourseItemCheckView.setOnClickListener(null);
    cardChooseCourseItemCheckView = null;
  }
}
