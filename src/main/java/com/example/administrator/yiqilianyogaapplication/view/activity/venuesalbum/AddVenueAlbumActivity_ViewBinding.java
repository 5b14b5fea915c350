/*
 * Connects the views in AddVenueAlbumActivity's layout to its fields and sends clicks on the back
 * icon and the save button to its onViewClicked. The constructor looks up each id in the source
 * view and casts it to the field's type. It keeps the two clickable views so that unbind can later
 * detach their listeners. unbind clears all six fields and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AddVenueAlbumActivity_ViewBinding implements Unbinder {
  private AddVenueAlbumActivity target;

  private View view7f0911b0;

  private View view7f09020e;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AddVenueAlbumActivity_ViewBinding(AddVenueAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVenueAlbumActivity_ViewBinding(final AddVenueAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // The debouncing listener guards against a quick double tap, so tapping save twice rapidly
    // does not send two add requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener; only the back icon and the save button are routed to
    // onViewClicked.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.addVenueTitle = Utils.findRequiredViewAsType(source, R.id.add_venue_title, "field 'addVenueTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_venue_save, "field 'addVenueSave' and method 'onViewClicked'");
    target.addVenueSave = Utils.castView(view, R.id.add_venue_save, "field 'addVenueSave'", TextView.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVenueAlbumActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.addVenueTitle = null;
    target.addVenueSave = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
  }
}
