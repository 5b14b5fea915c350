/*
 * Connects the views in AlbumDetailsActivity's layout to its fields and sends clicks on the back
 * icon, the toolbar menu and the add button to its onViewClicked. Each id is looked up in the
 * source view and cast to the field's type, failing if it is missing or of the wrong kind. The
 * three clickable views are kept in fields so that unbind can detach their listeners. unbind
 * clears all eight view fields and throws if it is called a second time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AlbumDetailsActivity_ViewBinding implements Unbinder {
  private AlbumDetailsActivity target;

  private View view7f0911b0;

  private View view7f0911b2;

  private View view7f090251;

  public AlbumDetailsActivity_ViewBinding(AlbumDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumDetailsActivity_ViewBinding(final AlbumDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so it is looked up once and then cast,
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Debounced clicks guard against a quick double tap opening two screens or toggling the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    // A menu click reaches onViewClicked, which opens the rename and delete popup through
    // showQQPop.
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
    target.albumDetailsFirst = Utils.findRequiredViewAsType(source, R.id.album_details_first, "field 'albumDetailsFirst'", ImageView.class);
    target.albumDetailsName = Utils.findRequiredViewAsType(source, R.id.album_details_name, "field 'albumDetailsName'", TextView.class);
    // An add button click reaches onViewClicked, which starts AddPhotoActivity with the album's
    // group_id.
    view = Utils.findRequiredView(source, R.id.album_details_add, "field 'albumDetailsAdd' and method 'onViewClicked'");
    target.albumDetailsAdd = Utils.castView(view, R.id.album_details_add, "field 'albumDetailsAdd'", Button.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no listener here; clicks on its photos are handled by the adapter listener
    // that the activity sets in initView.
    target.albumDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.album_details_recycler, "field 'albumDetailsRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumDetailsActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.albumDetailsFirst = null;
    target.albumDetailsName = null;
    target.albumDetailsAdd = null;
    target.albumDetailsRecycler = null;

    // Each listener is removed before the field is nulled, so the views no longer reference the
    // activity through their click handlers.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
