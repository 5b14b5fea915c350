/*
 * Binds SearchAdvanceAboutMemberActivity's views by id into its fields and wires the cancel view
 * to onViewClicked. unbind reverses this. Lookups use Utils.findRequiredViewAsType or
 * findRequiredView with castView, so each id must exist in the layout and have the expected type.
 * The cancel view is also held in view7f090242, so unbind can detach its listener after clearing
 * the target's fields.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SearchAdvanceAboutMemberActivity_ViewBinding implements Unbinder {
  private SearchAdvanceAboutMemberActivity target;

  private View view7f090242;

  public SearchAdvanceAboutMemberActivity_ViewBinding(SearchAdvanceAboutMemberActivity target) {
    // Binds from the window's decor view, so every id is searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdvanceAboutMemberActivity_ViewBinding(final SearchAdvanceAboutMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.advanceAboutSearchIm = Utils.findRequiredViewAsType(source, R.id.advance_about_search_im, "field 'advanceAboutSearchIm'", ImageView.class);
    target.advanceAboutSearchEd = Utils.findRequiredViewAsType(source, R.id.advance_about_search_ed, "field 'advanceAboutSearchEd'", EditText.class);
    target.advanceAboutSearchLayout = Utils.findRequiredViewAsType(source, R.id.advance_about_search_layout, "field 'advanceAboutSearchLayout'", RelativeLayout.class);
    // The cancel view is found once and then cast, because the same view is both stored in a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.advance_about_search_cancel, "field 'advanceAboutSearchCancel' and method 'onViewClicked'");
    target.advanceAboutSearchCancel = Utils.castView(view, R.id.advance_about_search_cancel, "field 'advanceAboutSearchCancel'", TextView.class);
    view7f090242 = view;
    // DebouncingOnClickListener forwards clicks to target.onViewClicked, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.advanceAboutSearchRecycler = Utils.findRequiredViewAsType(source, R.id.advance_about_search_recycler, "field 'advanceAboutSearchRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAdvanceAboutMemberActivity target = this.target;
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceAboutSearchIm = null;
    target.advanceAboutSearchEd = null;
    target.advanceAboutSearchLayout = null;
    target.advanceAboutSearchCancel = null;
    target.advanceAboutSearchRecycler = null;

    // The listener is removed before the reference is dropped, so the view no longer holds onto
    // the target.
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
