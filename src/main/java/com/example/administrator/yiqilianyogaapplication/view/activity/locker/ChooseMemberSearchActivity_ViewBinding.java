/*
 * Binds the two BindView fields of ChooseMemberSearchActivity, the empty-result layout and the
 * progress bar, by looking them up by id in the given root. When only the activity is passed, that
 * root is the window's decor view. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseMemberSearchActivity_ViewBinding implements Unbinder {
  private ChooseMemberSearchActivity target;

  public ChooseMemberSearchActivity_ViewBinding(ChooseMemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMemberSearchActivity_ViewBinding(ChooseMemberSearchActivity target, View source) {
    this.target = target;

    target.kongLayout = Utils.findRequiredViewAsType(source, R.id.kong_layout, "field 'kongLayout'", LinearLayout.class);
    target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChooseMemberSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kongLayout = null;
    target.searchProgress = null;
  }
}
