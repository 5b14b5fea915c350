/*
 * Connects ChooseUserActivity's annotated fields to the views in its layout and wires the cancel
 * button's click to onViewClicked; unbind undoes both. The one-argument constructor looks the
 * views up under the window's decor view. Each lookup requires the id to exist and the view to
 * match the field's type. unbind may run only once, since it nulls the stored target first and a
 * second call throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseUserActivity_ViewBinding implements Unbinder {
  private ChooseUserActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View chooseUserSearchCancelView;

  @UiThread
  public ChooseUserActivity_ViewBinding(ChooseUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserActivity_ViewBinding(final ChooseUserActivity target, View source) {
    this.target = target;

    View view;
    target.advanceAboutSearchIm = Utils.findRequiredViewAsType(source, R.id.advance_about_search_im, "field 'advanceAboutSearchIm'", ImageView.class);
    target.chooseUserSearchEd = Utils.findRequiredViewAsType(source, R.id.choose_user_search_ed, "field 'chooseUserSearchEd'", EditText.class);
    target.chooseUserSearchLayout = Utils.findRequiredViewAsType(source, R.id.choose_user_search_layout, "field 'chooseUserSearchLayout'", RelativeLayout.class);
    // The cancel view is looked up once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.choose_user_search_cancel, "field 'chooseUserSearchCancel' and method 'onViewClicked'");
    target.chooseUserSearchCancel = Utils.castView(view, R.id.choose_user_search_cancel, "field 'chooseUserSearchCancel'", TextView.class);
    chooseUserSearchCancelView = view;
    // Routes taps through ButterKnife's debouncing listener, which drops clicks arriving in quick
    // succession before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chooseUserSearchRecycler = Utils.findRequiredViewAsType(source, R.id.choose_user_search_recycler, "field 'chooseUserSearchRecycler'", RecyclerView.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", ProgressBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceAboutSearchIm = null;
    target.chooseUserSearchEd = null;
    target.chooseUserSearchLayout = null;
    target.chooseUserSearchCancel = null;
    target.chooseUserSearchRecycler = null;
    target.searchProgress = null;
    target.emptyLayout = null;

    // Clearing the listener removes the view's reference back to the activity through it.
    chooseUserSearchCancelView.setOnClickListener(null);
    chooseUserSearchCancelView = null;
  }
}
