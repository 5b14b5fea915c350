/*
 * Connects the views in PosterEditorActivity's layout to the activity's fields and sends clicks on
 * four of those views to its onViewClicked method. The two-argument constructor looks up each id
 * under a root view and assigns the result to the matching field on the activity. It keeps the
 * four clickable views in its own fields so that unbind can detach their listeners later. unbind
 * may run once. It clears every bound field on the activity and drops this object's reference to
 * the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class PosterEditorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private PosterEditorActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The next three fields follow
   * the same pattern.
   */
  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090d27;

  private View view7f090d23;

  public PosterEditorActivity_ViewBinding(PosterEditorActivity target) {
    // Searches the window's whole decor view, so the activity's content must already be set when
    // this object is built.
    this(target, target.getWindow().getDecorView());
  }

  public PosterEditorActivity_ViewBinding(final PosterEditorActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and Utils uses it in its error
    // message if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before it forwards a click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked method, and the activity tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // A typed lookup fails if the layout's view is not of the declared class, so any change to the
    // layout must keep these classes.
    target.posterEditorVenueName = Utils.findRequiredViewAsType(source, R.id.poster_editor_venue_name, "field 'posterEditorVenueName'", AutoRightEditText.class);
    target.posterEditorActivityName = Utils.findRequiredViewAsType(source, R.id.poster_editor_activity_name, "field 'posterEditorActivityName'", AutoRightEditText.class);
    target.posterEditorOriginalPrice = Utils.findRequiredViewAsType(source, R.id.poster_editor_original_price, "field 'posterEditorOriginalPrice'", TextView.class);
    target.posterEditorActivityPrice = Utils.findRequiredViewAsType(source, R.id.poster_editor_activity_price, "field 'posterEditorActivityPrice'", TextView.class);
    target.posterEditorStartTime = Utils.findRequiredViewAsType(source, R.id.poster_editor_start_time, "field 'posterEditorStartTime'", TextView.class);
    target.posterEditorEndTime = Utils.findRequiredViewAsType(source, R.id.poster_editor_end_time, "field 'posterEditorEndTime'", TextView.class);
    target.posterEditorPhone = Utils.findRequiredViewAsType(source, R.id.poster_editor_phone, "field 'posterEditorPhone'", AutoRightEditText.class);
    target.posterEditorAddress = Utils.findRequiredViewAsType(source, R.id.poster_editor_address, "field 'posterEditorAddress'", AutoRightEditText.class);
    // The start and end time rows take the clicks on their wrapping LinearLayouts, not on the time
    // TextViews inside them.
    view = Utils.findRequiredView(source, R.id.poster_editor_start_time_layout, "field 'posterEditorStartTimeLayout' and method 'onViewClicked'");
    target.posterEditorStartTimeLayout = Utils.castView(view, R.id.poster_editor_start_time_layout, "field 'posterEditorStartTimeLayout'", LinearLayout.class);
    view7f090d27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poster_editor_end_time_layout, "field 'posterEditorEndTimeLayout' and method 'onViewClicked'");
    target.posterEditorEndTimeLayout = Utils.castView(view, R.id.poster_editor_end_time_layout, "field 'posterEditorEndTimeLayout'", LinearLayout.class);
    view7f090d23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.posterEditorAnniversaryLayout = Utils.findRequiredViewAsType(source, R.id.poster_editor_anniversary_layout, "field 'posterEditorAnniversaryLayout'", LinearLayout.class);
    target.posterEditorAnniversary = Utils.findRequiredViewAsType(source, R.id.poster_editor_anniversary, "field 'posterEditorAnniversary'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    PosterEditorActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read as null, so code that runs after unbind must
    // not touch them.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.posterEditorVenueName = null;
    target.posterEditorActivityName = null;
    target.posterEditorOriginalPrice = null;
    target.posterEditorActivityPrice = null;
    target.posterEditorStartTime = null;
    target.posterEditorEndTime = null;
    target.posterEditorPhone = null;
    target.posterEditorAddress = null;
    target.posterEditorStartTimeLayout = null;
    target.posterEditorEndTimeLayout = null;
    target.posterEditorAnniversaryLayout = null;
    target.posterEditorAnniversary = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090d27.setOnClickListener(null);
    view7f090d27 = null;
    view7f090d23.setOnClickListener(null);
    view7f090d23 = null;
  }
}
