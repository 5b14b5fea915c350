/*
 * Binds VenueAlbumShowActivity's toolbar views and its album RecyclerView into the activity's
 * fields. It also forwards clicks on the back icon and the menu text to onViewClicked, which
 * closes the screen or toggles edit mode. Lookups happen once in the constructor and fail for any
 * missing required view. unbind clears the fields and detaches the two listeners held in
 * view7f0911b0 and view7f0911b2.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class VenueAlbumShowActivity_ViewBinding implements Unbinder {
  private VenueAlbumShowActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Searches from the decor view, so this must run after the activity has set its layout.
   */
  public VenueAlbumShowActivity_ViewBinding(VenueAlbumShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenueAlbumShowActivity_ViewBinding(final VenueAlbumShowActivity target, View source) {
    this.target = target;

    View view;
    // The same local view is reused: it is cast into the field, kept for unbinding, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    // Menu clicks share onViewClicked with the back icon, and the handler tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.venueAlbumRecycler = Utils.findRequiredViewAsType(source, R.id.venue_album_recycler, "field 'venueAlbumRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VenueAlbumShowActivity target = this.target;
    // Bindings can be cleared only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.venueAlbumRecycler = null;

    // Detaching the listeners drops the references from these views back to the activity.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
