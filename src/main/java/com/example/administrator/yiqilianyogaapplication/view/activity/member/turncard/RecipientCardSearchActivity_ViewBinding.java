/*
 * Binds the two views that RecipientCardSearchActivity declares with @BindView, looking each up by
 * id under a source view, and clears them again in unbind. The one-argument constructor searches
 * the activity's whole window, and a missing id or wrong view type makes the lookup throw. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class RecipientCardSearchActivity_ViewBinding implements Unbinder {
  private RecipientCardSearchActivity target;

  @UiThread
  public RecipientCardSearchActivity_ViewBinding(RecipientCardSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipientCardSearchActivity_ViewBinding(RecipientCardSearchActivity target, View source) {
    this.target = target;

    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", LinearLayout.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientCardSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kongLayout = null;
    target.searchProgress = null;
  }
}
